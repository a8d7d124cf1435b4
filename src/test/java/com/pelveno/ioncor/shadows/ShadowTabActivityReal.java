package com.pelveno.ioncor.shadows;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;

/**
 * Empty shadow: replaces Robolectric's fake TabActivity so that the framework's tab code runs.
 */
@Implements(TabActivity.class)
public class ShadowTabActivityReal extends ShadowActivityGroupReal {
}
