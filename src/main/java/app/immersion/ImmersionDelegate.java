/*
 * Drives an ImmersionOwner fragment's lazy-load, visibility and immersion-bar callbacks from
 * forwarded fragment lifecycle events, each gated on the fragment's user-visible hint. Two flags
 * make onLazyBeforeView and onLazyAfterView fire at most once each. isCreated keeps
 * onHiddenChanged from touching the bar or calling onLazyAfterView, onVisible or onInvisible
 * before onCreate. After clearReferences every callback is skipped and isUserVisible returns
 * false.
 */
package app.immersion;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ImmersionDelegate {

    public Fragment mFragment;
    public ImmersionOwner mOwner;

    /**
     * Once-only guards for the two lazy callbacks, shared by onCreate, onActivityCreated and
     * onHiddenChanged.
     */
    public boolean isAfterLazyDone = false, isBeforeLazyDone = false, isCreated;

    /**
     * Rejects any fragment that does not implement ImmersionOwner, so mOwner is set whenever
     * mFragment is.
     */
    public ImmersionDelegate(Fragment fragment) {
        mFragment = fragment;
        if (fragment instanceof ImmersionOwner) {
            mOwner = (ImmersionOwner) fragment;
        } else {
            throw new IllegalArgumentException("Fragment请实现ImmersionOwner接口");
        }
    }

    public void onPause() {
        if (mFragment != null) {
            mOwner.onInvisible();
        }
    }

    public boolean isUserVisible() {
        if (mFragment != null) {
            return mFragment.getUserVisibleHint();
        }
        return false;
    }

    public void clearReferences() {
        mFragment = null;
        mOwner = null;
    }

    /**
     * The argument is inverted: passing true clears the visible hint.
     */
    public void setUserVisible(boolean hidden) {
        if (mFragment != null) {
            mFragment.setUserVisibleHint(!hidden);
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        isCreated = true;
        if (mFragment != null && mFragment.getUserVisibleHint()) {
            if (mOwner.isImmersionBarEnabled()) {
                mOwner.initImmersionBar();
            }
            if (!isAfterLazyDone) {
                mOwner.onLazyAfterView();
                isAfterLazyDone = true;
            }
        }
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (mFragment != null && mFragment.getUserVisibleHint()) {
            if (!isBeforeLazyDone) {
                mOwner.onLazyBeforeView();
                isBeforeLazyDone = true;
            }
        }
    }

    public void onResume() {
        if (mFragment != null && mFragment.getUserVisibleHint()) {
            mOwner.onVisible();
        }
    }

    /**
     * Visibility is read from the user-visible hint; when it is set, onLazyBeforeView may run even
     * before onCreate, while the bar, onLazyAfterView and onVisible wait for isCreated.
     */
    public void onHiddenChanged(boolean hidden) {
        if (mFragment != null) {
            if (mFragment.getUserVisibleHint()) {
                if (!isBeforeLazyDone) {
                    mOwner.onLazyBeforeView();
                    isBeforeLazyDone = true;
                }
                if (isCreated && mFragment.getUserVisibleHint()) {
                    if (mOwner.isImmersionBarEnabled()) {
                        mOwner.initImmersionBar();
                    }
                    if (!isAfterLazyDone) {
                        mOwner.onLazyAfterView();
                        isAfterLazyDone = true;
                    }
                    mOwner.onVisible();
                }
            } else if (isCreated) {
                mOwner.onInvisible();
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (mFragment != null && mFragment.getUserVisibleHint()) {
            if (mOwner.isImmersionBarEnabled()) {
                mOwner.initImmersionBar();
            }
            mOwner.onVisible();
        }
    }

}
