/*
 * Covers the shake note screen: unlocking a note costs coins, and a paid note is put over other
 * apps as a PetShakeView window carrying both texts. The first test drives the whole purchase
 * through the stub server. The second checks that a stopped ShakeView in the list keeps a live
 * frame after the text changes, and the third that captions set before a type wait for that type.
 * note() walks WindowManagerGlobal's root views to find the overlay.
 */
package com.prisavia.shimeji.module.shake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ViewBindingAdapters;

import com.prisavia.shimeji.AppTestSupport;
import com.prisavia.shimeji.R;
import com.prisavia.shimeji.databinding.ActivityShakeBinding;
import com.prisavia.shimeji.dialog.CoinInsufficientDialog;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.widget.PetShakeView;
import com.prisavia.shimeji.widget.ShakeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** The shake note: unlocked with coins, then put over other apps with the two notes. */
@RunWith(RobolectricTestRunner.class)
public class ShakeActivityTest extends AppTestSupport {
    /**
     * One phone for the whole purchase, so the server's coin balance can be set and read for it.
     */
    private static final String PHONE = "13800000171";

    @Test
    public void noteIsUnlockedWithCoinsAndPutOnScreen() throws Exception {
        // Needed before the note can be put over other apps.
        ShadowSettings.setCanDrawOverlays(true);
        launch(MainActivity.class);
        login(PHONE);
        for (Dialog shown; (shown = ShadowDialog.getLatestDialog()) != null && shown.isShowing(); idle()) {
            shown.dismiss(); // the sign-in rewards
        }
        ShakeActivity shake = launch(ShakeActivity.class).get();
        ActivityShakeBinding binding = shake.binding;
        // The price of 30 is shown once the screen has loaded.
        waitFor("the price", () -> "30".contentEquals(binding.tvCount.getText()));
        // The generate button stays hidden until the note is paid for.
        assertFalse(shake.findViewById(R.id.tv_shake_generate).isShown());

        // With too few coins, the tap opens the coin dialog instead of buying.
        tapShown(binding.tvSubmit);
        waitFor("the coin dialog", () -> ShadowDialog.getLatestDialog() instanceof CoinInsufficientDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // The balance is raised on the server; after the price of 30 it ends at 70, as asserted
        // below.
        server.setCoins(PHONE, 100);
        Thread.sleep(ViewBindingAdapters.DEBOUNCE_INTERVAL_MS); // the button takes one tap at a time
        tapShown(binding.tvSubmit);
        waitFor("the start button", () -> shake.findViewById(R.id.tv_shake_generate).isShown());
        assertEquals(70, server.coins(PHONE));

        binding.inputName.setText("周末去爬山"); // five characters: the notes take no length limit
        binding.inputContent.setText("晚安");
        tapShown(shake.findViewById(R.id.tv_shake_generate));
        // Waits for the overlay window and for the first drawable of its shake view.
        waitFor("the note over other apps", () -> note() != null && note().shakeView.imageView.getDrawable() != null);
        // The content text goes to the left caption and the name to the right one.
        assertEquals("晚安", note().shakeView.leftText);
        assertEquals("周末去爬山", note().shakeView.rightText);
    }

    @Test
    public void aStoppedNoteTakesNewTextWithoutShowingAFreedFrame() {
        ShakeActivity shake = launch(ShakeActivity.class).get();
        RecyclerView list = shake.binding.recyclerView;
        waitFor("the first row", () -> list.getChildCount() > 0);
        ShakeView first = list.getChildAt(0).findViewById(R.id.shake_view);
        // The shown drawable must be a bitmap from the view's own frame list, proving the note is
        // playing its frames.
        waitFor("a frame of the first note", () -> first.imageView.getDrawable() instanceof BitmapDrawable
                && first.getBitmapList().contains(((BitmapDrawable) first.imageView.getDrawable()).getBitmap()));
        shake.viewModel.selectBean(shake.viewModel.getBeans().get(1)); // a tap on the second note: it plays, the first stops
        shake.binding.inputName.setText("晚安");
        idle();
        Drawable shown = first.imageView.getDrawable();
        // The stopped note must not be showing a bitmap that has been recycled.
        assertFalse(shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().isRecycled());
    }

    @Test
    public void captionsSetBeforeTheTypeWaitForIt() {
        ShakeView view = new ShakeView(RuntimeEnvironment.getApplication());
        view.setTexts("晚安", "周末去爬山");
        idle(); // no type yet, so no frames to build
        view.setType(ShakeView.ShakeType.TYPE_CAT);
        // The cat type builds twelve frames once its captions are present.
        waitFor("the cat's frames", () -> view.getBitmapList().size() == 12);
    }

    private static void tapShown(View view) {
        // Asserting visibility first keeps a tap on a hidden view from passing unnoticed.
        assertTrue(view.isShown());
        view.performClick();
    }

    private static PetShakeView note() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            // Returns the first root window that is a PetShakeView, or null if there is none.
            if (windows.getRootView(name) instanceof PetShakeView) return (PetShakeView) windows.getRootView(name);
        }
        return null;
    }
}
