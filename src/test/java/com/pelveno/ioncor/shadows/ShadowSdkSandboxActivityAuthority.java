/*
 * Robolectric shadow that answers false to the SDK sandbox activity check for every context and
 * intent.
 */
package com.pelveno.ioncor.shadows;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * No SDK sandbox runs under Robolectric: no intent is a sandbox activity intent. Needed on SDK 35
 * when LocalActivityManager starts a tab's activity.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

    /**
     * The class is shadowed by name because it is outside the public SDK. Both arguments are
     * ignored.
     */
    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
