/*
 * Shadows the hidden PackageMonitor class by name, since it is not in the public SDK. Only
 * register is replaced, so every other method keeps its real code.
 */
package com.torvivan.tamilakbrbirbal;

import android.content.Context;
import android.os.Handler;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's package manager at sdk 35 has no registerPackageMonitorCallback, which
 * ShareActionProvider reaches through its activity chooser; the host has no packages to watch, so
 * registering does nothing here.
 */
@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class ShadowPackageMonitor {
  @Implementation
  protected void register(Context context, UserHandle user, Handler handler) {
  }
}
