/*
 * Higher-level host around a PetViewController that also returns that controller and drives
 * lifecycle and playback. It moves the pet by float offsets rather than the controller's int
 * coordinates. It loads a pet from a PetInfo together with a PetResource and registers
 * AnimationController objects as listeners.
 */
package pet.view;

import android.content.Context;

import app.pet.resource.PetResource;

import com.prisavia.shimeji.module.pet.PetInfo;

import org.jetbrains.annotations.NotNull;

/**
 * 播放控制器的抽象
 */
public interface PetViewHost {

    /**
     * 获取电子宠物控制器
     */
    PetViewController getPetView();

    void show();

    void start();

    void stop();

    void reset();

    void release();

    Context getContext();

    void addListener(AnimationController listener);

    void removeListener(AnimationController listener);

    void setScale(float scale);

    void setPosition(float dx, float dy);

    void loadPet(PetInfo info, PetResource petResource);

    void setAction(@NotNull String name);

    PetResource getPetController();

    void dismiss();
}
