package com.pelveno.ioncor.shadows;

import android.app.ActivityGroup;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Empty shadow: replaces Robolectric's fake ActivityGroup so that the framework's own
 * LocalActivityManager starts the tab activities, as on a device.
 */
@Implements(ActivityGroup.class)
public class ShadowActivityGroupReal extends ShadowActivity {
}
