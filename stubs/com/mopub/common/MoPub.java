// Stand-in for the MoPub SDK (an ad service, not rebuilt here): initializeSdk reports the SDK
// initialized to the listener it is handed, on the main thread. No network is used.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
  private static boolean initialized;

  public static boolean isSdkInitialized() {
    return initialized;
  }

  /**
   * Context and configuration are ignored here.
   */
  public static void initializeSdk(Context context, SdkConfiguration configuration,
                                   final SdkInitializationListener listener) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        initialized = true;
        listener.onInitializationFinished();
      }
    });
  }
}
