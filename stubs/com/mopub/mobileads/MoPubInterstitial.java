// Stand-in for the MoPub interstitial: load makes it ready, and show, when it is ready, reports
// shown and then dismissed to its listener on the main thread, as a person closing the ad would.
// destroy drops the loaded ad and the listener.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {
  public interface InterstitialAdListener {
    void onInterstitialLoaded(MoPubInterstitial interstitial);

    void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

    void onInterstitialShown(MoPubInterstitial interstitial);

    void onInterstitialClicked(MoPubInterstitial interstitial);

    void onInterstitialDismissed(MoPubInterstitial interstitial);
  }

  private InterstitialAdListener listener;
  private boolean ready;

  /**
   * Activity and ad unit id are ignored.
   */
  public MoPubInterstitial(Activity activity, String adUnitId) {
  }

  public void setInterstitialAdListener(InterstitialAdListener listener) {
    this.listener = listener;
  }

  public void load() {
    // Ready at once; onInterstitialLoaded is never called, unlike the real ad.
    ready = true;
  }

  public boolean isReady() {
    return ready;
  }

  public boolean show() {
    if (!ready) {
      return false;
    }
    ready = false;
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (listener != null) {
          listener.onInterstitialShown(MoPubInterstitial.this);
          listener.onInterstitialDismissed(MoPubInterstitial.this);
        }
      }
    });
    return true;
  }

  public void destroy() {
    ready = false;
    listener = null;
  }
}
