/*
 * While the pet is at location 4, plays a randomly chosen pose and finishes after a time based on
 * that pose's frame count. With no poses, or at any other location, it falls back at once. Pose
 * names are the frame-map keys that contain "pose", gathered at construction.
 */
package app.pet.behavior;

import com.prisavia.shimeji.utils.Effect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.pet.resource.PetFrame;
import pet.action.PetPoseAction;
import pet.view.PetViewHost;

public class PetPoseBehavior extends PetBehavior {
    public final ArrayList<String> poses;
    public Effect poseHandle;

    public PetPoseBehavior(PetViewHost petView) {
        super(petView);
        poses = new ArrayList<>(2);
        Map<String, List<PetFrame>> animations = config.getFrameMap();
        // A null or empty frame map leaves the list empty, so perform falls back.
        if (animations == null || animations.isEmpty()) return;
        Set<String> actions = animations.keySet();
        for(String action : actions) {
            if (action.contains("pose")) {
                poses.add(action);
            }
        }
    }

    @Override
    public void onResume() {
        // ignored
    }

    @Override
    public void onStop() {
        if (poseHandle != null)
            poseHandle.runOnce();
    }

    @Override
    public void onPause() {
        // ignored
    }

    @Override
    public void perform() {
        if (poses.isEmpty()) {
            fallback();
            return;
        }
        if (controller.getPetLocation() == 4) {
            String name = poses.get((int) (Math.random() * poses.size()));
            int loops = getActionId(name);
            // Example: a pose with 8 frames waits (8 + 2) × 200 = 2000 ms.
            final int duration = (loops + 2) * 200;
            controller.setTransform(new PetPoseAction(name));
            poseHandle = scheduleAction(duration);
        } else {
            fallback();
        }
    }
}
