/*
 * Sets up the immersion bar for a SimpleImmersionOwner fragment whenever onCreate, a visibility
 * change or a configuration change finds it created and user-visible. Unlike ImmersionDelegate it
 * keeps no once-only flags, so initImmersionBar can run again on every such call.
 */
package app.immersion;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SimpleImmersionDelegate {

    public Fragment mFragment;
    public boolean isCreated;

    public SimpleImmersionOwner mOwner;

    public SimpleImmersionDelegate(Fragment fragment) {
        this.mFragment = fragment;
        if (fragment instanceof SimpleImmersionOwner) {
            mOwner = (SimpleImmersionOwner) fragment;
        } else {
            throw new IllegalArgumentException("Fragment请实现SimpleImmersionOwner接口");
        }
    }

    public void onVisibilityChanged(boolean is) {
        checkLazyLoad();
    }

    public boolean isUserVisible() {
        if (mFragment != null) {
            return mFragment.getUserVisibleHint();
        }
        return false;
    }

    /**
     * Inverted argument: passing true clears the visible hint.
     */
    public void setUserVisible(boolean hidden) {
        if (mFragment != null) {
            mFragment.setUserVisibleHint(!hidden);
        }
    }

    /**
     * Does nothing before onCreate sets isCreated, after clearReferences, or while the hint is
     * false.
     */
    public final void checkLazyLoad() {
        if (mFragment != null && isCreated && mFragment.getUserVisibleHint()) {
            if (mOwner.isImmersionBarEnabled()) {
                mOwner.initImmersionBar();
            }
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        isCreated = true;
        checkLazyLoad();
    }

    public void clearReferences() {
        mFragment = null;
        mOwner = null;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        checkLazyLoad();
    }

}
