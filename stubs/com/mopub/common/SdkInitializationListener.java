// Stand-in for the MoPub SDK: told when initializeSdk is done.
package com.mopub.common;

public interface SdkInitializationListener {
  void onInitializationFinished();
}
