// Stand-in for the MoPub banner view: an empty frame, as loadAd has nothing to show and destroy
// nothing to release.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {
  public MoPubView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * The ad unit id is ignored.
   */
  public void setAdUnitId(String adUnitId) {
  }

  public void loadAd() {
  }

  public void destroy() {
  }
}
