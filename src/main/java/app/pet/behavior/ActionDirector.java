/*
 * Drives the pet's on-screen behaviour as a PetViewHost by running AnimationController actions one
 * at a time through the inner ActionQueue. An action reports that it is done through addListener
 * or removeListener, which both call onActionDone. onActionDone starts the next queued action, or
 * refills the queue with a shuffled set of behaviours when the queue is empty. loadPet stores the
 * pet data and seeds a fixed opening sequence. setPosition turns a release velocity into a drop, a
 * fling or an edge snap. dismiss toggles the pet menu, pausing the queue while the menu is open
 * and resuming it on some menu paths.
 */
package app.pet.behavior;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.Nullable;

import app.hub.ForegroundActivityGuard;
import app.pet.resource.PetResource;
import com.prisavia.shimeji.data.repositories.PetTaskRepository;
import com.prisavia.shimeji.module.chat.ChatFragment;
import com.prisavia.shimeji.module.chat.detail.ChatDetailActivity;
import com.prisavia.shimeji.module.main.MainActivity;
import com.prisavia.shimeji.module.pet.PetInfo;
import com.prisavia.shimeji.module.pet.activity.PetConversationActivity;
import com.prisavia.shimeji.module.pet.widget.PetMenuView;
import pet.action.ClearEvent;
import pet.action.FaceEvent;
import pet.action.MoveEvent;
import app.util.AppLogger;
import pet.view.AnimationController;
import pet.view.PetViewController;
import pet.view.PetViewHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class ActionDirector implements PetViewHost {
    public final Context context;
    public final PetViewController controller;

    public final ActionQueue queue = new ActionQueue();
    /**
     * Null until the first dismiss() builds the menu; later calls reuse it only while it is still
     * attached as a window.
     */
    public PetMenuView menuView;
    public PetInfo petInfo;
    @Nullable
    public PetResource resource;

    public ActionDirector(Context context, PetViewController controller) {
        this.context = context;
        this.controller = controller;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void addListener(AnimationController listener) {
        AppLogger.debug("ActionDirector", "finish action: " + listener.getClass().getSimpleName());
        onActionDone(listener);
    }

    @Override
    public void removeListener(AnimationController listener) {
        AppLogger.debug("ActionDirector", "skip action: " + listener.getClass().getSimpleName());
        onActionDone(listener);
    }

    @Override
    public void release(){
        // Stopping also clears every pending action, so nothing resumes until new actions are
        // queued.
        queue.stop();

        if (menuView != null) {
            menuView.dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Acts as a toggle: an attached menu is closed and the paused action resumed; otherwise
        // the current action is paused and a fresh menu is built and shown.
        if (menuView != null && menuView.isWindowAttached()) {
            menuView.dismiss();
            queue.resume();
        } else {
            queue.pause();

            menuView = new PetMenuView(context);
            menuView.setOnPetMenuClickListener(new PetMenuView.PetMenuListener() {
                @Override
                public void onFirstAction() {
                    menuView.dismiss();

                    // In the foreground the queue stays paused while the conversation screen is
                    // open; only the background path resumes it here.
                    if (!ForegroundActivityGuard.isInBackground()) {
                        PetConversationActivity.start(context, petInfo);
                    } else {
                        ChatDetailActivity.start(context, petInfo);

                        queue.resume();
                    }
                }

                @Override
                public void onSecondAction() {
                    PetTaskRepository.getInstance().reportPickedPet();

                    menuView.dismiss();
                }

                @Override
                public void onThirdAction() {
                    MainActivity.startWithFragment(context, ChatFragment.class);
                    menuView.dismiss();

                    queue.resume();
                }
            });

            menuView.bindPetView(controller);

            // A dragged pet gets the menu in its own window; otherwise the menu is attached to the
            // pet's parent view.
            if (controller.isDragging()) {
                menuView.addAsWindow(context);
            } else {
                menuView.attachToParent(controller.getParentView());
            }
        }
    }

    @Override
    public void show() {
        if (menuView != null && menuView.isWindowAttached()) {
            menuView.dismiss();
        }

        // The current action is stopped and pending ones are dropped, so none of them runs after
        // the ClearEvent below.
        queue.stopCurrent();

        queue.actions.clear();

        controller.setTransform(new ClearEvent());
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void setScale(float scale) {

    }

    @Override
    public PetViewController getPetView() {
        return controller;
    }

    @Override
    public void loadPet(PetInfo info, PetResource resource) {
        petInfo = info;
        this.resource = resource;

        // Stop first so the previous pet's actions cannot run against the new resource; addAll
        // then starts the first entry (the fade) at once.
        queue.stop();

        queue.addAll(UnmodifiableListHelper.toUnmodifiableList(new Object[]{
                new PetFadeBehavior(this),
                new PetIdleBehavior(this),
                new PetWalkBehavior(this),
                new PetPoseBehavior(this),
                new WalkAction(this),
                new JumpAction(this),
                new PetEdgeJumpBehavior(this),
                new JumpAction(this),
                new PetRunBehavior(this)
        }));
    }

    @Override
    public void setPosition(float velocityX, float velocityY) {
        float absX = Math.abs(velocityX);
        float absY = Math.abs(velocityY);
        // Either axis above 800 counts as a throw. For example, (300, 1200) is mostly downward and
        // drops; (1000, -1200) or (1200, 300) flings; (300, 200) snaps.
        if (absX > 800 || absY > 800) {
            if (absX < absY && velocityY > 0) {
                queue.add(new DropAction(this));
            } else {
                queue.add(new FlingAction(this, velocityX, velocityY));
            }
        } else {
            // 速度较小时贴靠到当前所在的边
            Rect bounds = controller.getAnchorBounds();

            int[] position = controller.getPetPosition();
            int x = position[0], y = position[1];

            // dx and dy give the pet's side of the anchor centre and choose the facing value of 2
            // or 1 in each edge case.
            int dx = x - bounds.centerX();
            int dy = y - bounds.centerY();
            if (y == bounds.top) {
                controller.setTransform(
                        new MoveEvent(dx > 0 ? 2 : 1,
                                3,
                                resource.countFrames("topleft")
                        ));
            } else if (y == bounds.bottom) {
                controller.setTransform(
                        new FaceEvent(
                                dx > 0 ? 2 : 1,
                                resource.countFrames("topleft")
                        )
                );
            } else if (x == bounds.left) {
                controller.setTransform(
                        new MoveEvent(dy > 0 ? 2 : 1,
                                1,
                                resource.countFrames("topleft")
                        ));
            } else if (x == bounds.right) {
                controller.setTransform(
                        new MoveEvent(dy > 0 ? 2 : 1,
                                2,
                                resource.countFrames("topleft")
                        ));
            } else {
                // Not on any edge of the anchor bounds, so the pet is left to fall.
                queue.add(new DropAction(this));
            }

            // The snap is applied directly rather than queued, so the queue is advanced by hand to
            // continue or refill.
            onActionDone(null);
        }
    }

    @Override
    public void setAction(String action) {
        PetBubbleBehavior behavior = new PetBubbleBehavior(this, petInfo, action);
        queue.add(behavior);
    }

    @Override
    public PetResource getPetController() {
        return resource == null ? PetResource.EMPTY : resource;
    }

    public void pauseQueue() {
        queue.pause();
    }

    public void resumeQueue() {
        queue.resume();
    }

    /**
     * currentAction may be null, as it is when setPosition advances the queue after a snap.
     */
    public final void onActionDone(@Nullable AnimationController currentAction) {
        // startNext returns false only when nothing is running and nothing is pending; that is the
        // one case that triggers a refill.
        if (!queue.startNext()) {
            enqueueRandomActions(currentAction);
        }
    }

    /**
     * Refills with the same eight behaviours in random order; copying into an ArrayList gives
     * shuffle a mutable list.
     */
    public final void enqueueRandomActions(AnimationController currentAction) {
        // 随机动作队列
        List<AnimationController> actions = new ArrayList<>(ListFactory.listOf(
                new PetPoseBehavior(this),
                new PetWalkBehavior(this),
                new WalkAction(this),
                new JumpAction(this),
                new PetEdgeJumpBehavior(this),
                new JumpAction(this),
                new PetRunBehavior(this),
                new DropAction(this)
        ));

        Collections.shuffle(actions);

        queue.addAll(actions);
    }

    /**
     * An inner class, so it uses the outer director's controller to log the pet's location when
     * each action starts.
     */
    public class ActionQueue {
        public static final String TAG = "ActionQueue";

        public final Queue<AnimationController> actions = new LinkedList<>();
        /**
         * The action that is running, or the last one polled; it becomes null once the queue runs
         * dry.
         */
        public AnimationController current;

        public ActionQueue() {

        }

        public ActionQueue(List<AnimationController> actions) {
            if (actions != null) {
                this.actions.addAll(actions);
            }

            // Starts the first supplied action straight away; a null list just leaves the queue
            // empty.
            startNext();
        }

        public void resume() {
            if (current != null) {
                current.resume();
            }
        }

        public void pause() {
            if (current != null) {
                current.pause();
            }
        }

        /**
         * Unlike stopCurrent, this also discards every pending action.
         */
        public void stop() {
            if (current != null) {
                current.stop();
            }

            actions.clear();
        }

        /**
         * Appending also tries to start work, so an idle queue begins the new action at once,
         * while a busy one keeps it waiting.
         */
        public void add(AnimationController action) {
            AppLogger.debug(TAG, "add action: " + action.getClass().getSimpleName());
            actions.add(action);
            startNext();
        }

        public boolean startNext() {
            AppLogger.debug(TAG, "next action called");
            // Returning true while busy stops onActionDone from queueing random actions on top of
            // an unfinished one.
            if (current != null && !current.isFinished()) {
                AppLogger.debug(TAG, "current action is not finished");
                return true;
            }

            // poll yields null on an empty queue, which both clears current and leads to the false
            // result.
            current = actions.poll();
            if (current != null) {
                final int pos = controller.getPetLocation();
                final int[] posXY = controller.getPetPosition();
                AppLogger.debug(TAG, "start action: "
                        + current.getClass().getSimpleName() + " at " + pos + " " + posXY[0] + " " + posXY[1]);
                current.start();
                return true;
            }

            return false;
        }

        public void stopCurrent() {
            if (current != null) {
                current.stop();
            }
        }

        /**
         * The parameter shadows the field, hence the explicit this.actions.
         */
        public void addAll(List<AnimationController> actions) {
            AppLogger.debug(TAG, "add actions: " + actions.size());
            this.actions.addAll(actions);
            startNext();
        }
    }
}
