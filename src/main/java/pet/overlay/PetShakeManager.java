/*
 * Singleton that shows and dismisses two kinds of shake popup. Global PetShakeView windows go
 * through the system WindowManager. Local LocalShakeView views attach to the current activity's
 * content view. Each kind has its own list, so clearViews dismisses and empties one list without
 * touching the other. Both methods are marked @MainThread and the lists are plain ArrayLists with
 * no locking.
 */
package pet.overlay;

import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;

import com.prisavia.shimeji.widget.LocalShakeView;
import com.prisavia.shimeji.widget.PetShakeView;

import java.util.ArrayList;
import java.util.List;

import app.util.ActivityTracker;
import app.util.AppContext;

public class PetShakeManager {

    public final Context context;
    public final WindowManager windowManager;

    public final List<PetShakeView> petViews = new ArrayList<>();
    public final List<LocalShakeView> localViews = new ArrayList<>();
    /**
     * Global popups are capped at ten tracked views. Once ten are tracked, addShake still builds
     * and configures a PetShakeView but neither adds nor shows it, until clearViews(true) empties
     * the list.
     */
    public final int maxPetViews = 10;

    public static final class Holder {
        public static final PetShakeManager INSTANCE = new PetShakeManager();
    }

    public static PetShakeManager getInstance() {
        return Holder.INSTANCE;
    }

    private PetShakeManager() {
        this.context = AppContext.getContext();
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @MainThread
    public void clearViews(boolean global) {
        if (global) {
            // 处理全局弹窗
            if (!petViews.isEmpty()) {
                for (PetShakeView pet : petViews) {
                    pet.dismiss();
                }
                petViews.clear();
            }
        } else {
            // 处理本地弹窗
            if (!localViews.isEmpty()) {
                for (LocalShakeView local : localViews) {
                    local.dismiss();
                }
                localViews.clear();
            }
        }
    }

    /**
     * @param global  true为全局弹窗，false为本地弹窗
     */
    @MainThread
    public void addShake(boolean global, int type, String hintText, String conText) {
        if (global) {
            // 全局弹窗
            PetShakeView pet = new PetShakeView(context, windowManager);
            pet.setTexts(hintText, conText);
            pet.setType(type);
            if (petViews.size() < maxPetViews) {
                petViews.add(pet);
                pet.show();
            }
        } else {
            // 本地弹窗
            FrameLayout activityRoot = (FrameLayout) ActivityTracker.getCurrentActivity().findViewById(android.R.id.content);
            LocalShakeView local = new LocalShakeView(context, activityRoot);
            local.setTexts(hintText, conText);
            local.setType(type);
            localViews.add(local);
            local.show();
        }
    }
}
