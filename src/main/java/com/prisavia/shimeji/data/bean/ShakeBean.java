package com.prisavia.shimeji.data.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * One shake style in the shake screen: its ShakeView type and whether it is the
 * selected, shaking one.
 */
public class ShakeBean extends BaseObservable {

    private final int shakeType;

    private boolean shaking;

    public ShakeBean(int shakeType) {
        this.shakeType = shakeType;
    }

    public int getShakeType() {
        return shakeType;
    }

    @Bindable
    public boolean isShaking() {
        return shaking;
    }

    /** Notifies bound views (property id 58, the one ItemShakeViewBindingImpl listens for). */
    public void setShaking(boolean shaking) {
        this.shaking = shaking;
        notifyPropertyChanged(58);
    }
}
