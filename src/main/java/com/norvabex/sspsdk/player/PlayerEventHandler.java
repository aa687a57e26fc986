/*
 * Reacts to system events for a PlayerController. A volume change syncs the controller's mute
 * state and is forwarded to its event listener. Any other event is read as an app foreground flag
 * that either resumes playback or pauses and releases the player.
 */
package com.norvabex.sspsdk.player;

public class PlayerEventHandler implements SystemEventMonitor.EventObserver {

    public final PlayerController controller;

    public PlayerEventHandler(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onEvent(String event, Object info) {
        int id = controller.getAdOrder().getIndex();
        // Events without info are ignored.
        if (info == null) {
            return;
        }
        if ("android.media.VOLUME_CHANGED_ACTION".equals(event)) {
            float current = (Float) info;
            // Mute follows whether the volume truncates to 0. Example: 0.4f gives (int) 0, so the
            // controller is muted, while 1.0f unmutes it.
            if (controller.isMuted() != ((int) current == 0)) {
                controller.setMuted((int) current == 0);
            }

            if (controller.getEventListener() != null) {
                controller.getEventListener().onVolumeChanged(controller.getAdOrder(), current);
            }
        } else {
            // Any other event name is taken as a foreground change, so its info must be a Boolean.
            controller.setAppForeground((Boolean) info);
            if (controller.isAppForeground()) {
                controller.resumePlayback();
            } else {
                // app inactive.
                controller.pausePlayback();
                controller.release();
            }
        }
    }
}
