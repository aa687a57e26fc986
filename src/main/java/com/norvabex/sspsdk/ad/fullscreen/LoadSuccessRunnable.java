/*
 * Delivers a locally rendered full-screen ad to the caller's listener when run, so the load result
 * can be queued on an executor.
 */
package com.norvabex.sspsdk.ad.fullscreen;

import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.IQyFullScreenAd;

public class LoadSuccessRunnable implements Runnable {
  public final IQYNative.FullScreenAdListener wrapper;
  public final IQyFullScreenAd ad;

  public LoadSuccessRunnable(IQYNative.FullScreenAdListener wrapper, IQyFullScreenAd ad) {
    this.wrapper = wrapper;
    this.ad = ad;
  }

  @Override
  public void run() {
    wrapper.onFullScreenAdLoad(ad);
  }
}
