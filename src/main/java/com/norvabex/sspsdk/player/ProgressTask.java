/*
 * Timer task that, on each tick, passes controller.updateProgress to controller.post instead of
 * running it on the Timer's own thread.
 */
package com.norvabex.sspsdk.player;

import java.util.TimerTask;

public class ProgressTask extends TimerTask {

    public final PlayerController controller;

    public ProgressTask(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.post(new Runnable() {
            @Override
            public void run() {
                controller.updateProgress();
            }
        });
    }
}
