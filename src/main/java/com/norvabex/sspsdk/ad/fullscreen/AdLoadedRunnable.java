/*
 * Hands a loaded full-screen ad to the caller's listener when run, so the callback can be queued
 * on an executor instead of being called inline.
 */
package com.norvabex.sspsdk.ad.fullscreen;

import com.norvabex.sspsdk.IQYNative;
import com.norvabex.sspsdk.IQyFullScreenAd;

public class AdLoadedRunnable implements Runnable {
  public final IQYNative.FullScreenAdListener listenerWrapper;
  public final IQyFullScreenAd ad;

  public AdLoadedRunnable (IQYNative.FullScreenAdListener listenerWrapper, IQyFullScreenAd ad) {
    this.listenerWrapper = listenerWrapper;
    this.ad = ad;
  }

  @Override
  public void run() {
    listenerWrapper.onFullScreenAdLoad(ad);
  }
}
