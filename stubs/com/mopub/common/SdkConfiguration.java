// Stand-in for the MoPub SDK: the ad unit and mediation settings that initializeSdk is given.
package com.mopub.common;

public class SdkConfiguration {
  public static class Builder {
    /**
     * Ad unit id and settings are dropped.
     */
    public Builder(String adUnitId) {
    }

    public Builder withMediationSettings(Object... mediationSettings) {
      return this;
    }

    public SdkConfiguration build() {
      return new SdkConfiguration();
    }
  }
}
