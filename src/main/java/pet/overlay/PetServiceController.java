/*
 * Process-wide singleton, created lazily through the Holder idiom, that starts and stops
 * PetService and passes events on to UI code. startPetService sends an Intent with the CHANGE_PET
 * action and the PetInfo as the pet_info extra. The notify methods call whichever single Listener
 * or ShowCallback was set last, and do nothing while none is set.
 */
package pet.overlay;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.prisavia.shimeji.module.pet.PetInfo;
import com.prisavia.shimeji.module.pet.service.PetService;

/**
 * 悬浮窗管理器
 */
public class PetServiceController {
    public Listener listener;

    public ShowCallback callback;


    public interface ShowCallback {
        void onShow();

        void onHide();
    }

    // 对外公开的获取实例方法
    public static PetServiceController getInstance() {
        return Holder.INSTANCE;
    }

    public interface Listener {
        void onReady();
    }

    private PetServiceController() {
    }

    public static final class Holder {
        public static final PetServiceController INSTANCE = new PetServiceController();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setCallback(ShowCallback callback) {
        this.callback = callback;
    }

    public void startPetService(Context context, PetInfo petInfo) {
        Intent intent = new Intent(context, PetService.class);
        intent.setAction("com.prisavia.shimeji.pet.action.CHANGE_PET");
        intent.putExtra("pet_info",petInfo);
        // From Android O, background apps may not start services with startService, so
        // startForegroundService is used there. The service is then expected to call
        // startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public void stopPetService(Context context) {
        Intent intent = new Intent(context, PetService.class);
        context.stopService(intent);
    }

    public void notifyShow(){
        if (callback != null) {
            callback.onShow();
        }
    }

    public void notifyHide(){
        if (callback != null){
            callback.onHide();
        }
    }

    public void notifyStart(){
        if (listener != null) {
            listener.onReady();
        }
    }
}
