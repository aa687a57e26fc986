package com.prisavia.shimeji.data.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * One shake style in the shake screen: its intensity (the ShakeView type) and whether it is the
 * selected, shaking one.
 */
public class ShakeBean extends BaseObservable {

    private final int intensity;

    private boolean shaking;

    public ShakeBean(int intensity) {
        this.intensity = intensity;
    }

    public int getIntensity() {
        return intensity;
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
