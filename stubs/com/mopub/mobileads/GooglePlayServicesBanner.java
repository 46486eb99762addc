// Stand-in for MoPub's Google mediation adapter: only its settings class is used.
package com.mopub.mobileads;

import android.os.Bundle;

public class GooglePlayServicesBanner {
  public static class GooglePlayServicesMediationSettings {
    /**
     * The bundle is ignored.
     */
    public GooglePlayServicesMediationSettings(Bundle bundle) {
    }
  }
}
