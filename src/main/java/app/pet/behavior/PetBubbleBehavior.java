/*
 * Shows a speech bubble with the given text beside the pet and ends the behavior after a delay
 * that grows with the text length. Tapping the bubble opens the pet's chat screen. The bubble
 * becomes a separate window while the pet is being dragged; otherwise it attaches to the pet's
 * parent view. Stopping cancels the timer and dismisses the bubble.
 */
package app.pet.behavior;

import com.prisavia.shimeji.module.chat.detail.ChatDetailActivity;
import com.prisavia.shimeji.module.pet.PetInfo;
import com.prisavia.shimeji.module.pet.widget.PetBubbleView;
import com.prisavia.shimeji.utils.Effect;

import pet.view.PetViewHost;

public class PetBubbleBehavior extends PetBehavior {
    public final PetInfo petInfo;
    public final String content;
    public PetBubbleView bubbleView;
    public Effect dismissTimer;

    public PetBubbleBehavior(PetViewHost petView, PetInfo petInfo, String content) {
        super(petView);
        this.petInfo = petInfo;
        this.content = content;
    }

    @Override
    public void onResume() {
        // ignored
    }

    @Override
    public void onStop() {
        if (dismissTimer != null)
            dismissTimer.runOnce();
        if (bubbleView != null)
            bubbleView.dismiss();
    }

    @Override
    public void onPause() {
        // ignored
    }

    /**
     * The timer's finish() lands here, so the bubble is dismissed before the host is told the
     * behavior is done.
     */
    @Override
    public void finish() {
        if (bubbleView != null)
            bubbleView.dismiss();
        super.finish();
    }

    @Override
    public void perform() {
        bubbleView = new PetBubbleView(manager.getContext());
        bubbleView.setContent(content);
        bubbleView.setOnBubbleClickListener(new PetBubbleView.OnBubbleClickListener() {
            @Override
            public void onBubbleClick() {
                // Tapping or closing only dismisses the bubble; the behavior still ends when the
                // timer fires.
                ChatDetailActivity.start(manager.getContext(), petInfo);
                bubbleView.dismiss();
            }

            @Override
            public void onClose() {
                bubbleView.dismiss();
            }
        });
        bubbleView.bindPetView(controller);
        if (controller.isDragging()) {
            bubbleView.addAsWindow(manager.getContext());
        } else {
            bubbleView.attachToParent(controller.getParentView());
        }
        // dismiss after delay
        long dismissDelay = content.length() * 150L;
        // At 150 ms per character, a 40-character message stays 6000 ms; empty content posts
        // finish with no delay.
        dismissTimer = scheduleAction(dismissDelay);
    }
}
