package com.pelveno.ioncor.shadows;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/**
 * Empty shadow: replaces Robolectric's fake TabSpec, so indicators and intent content are the
 * framework's own.
 */
@Implements(TabHost.TabSpec.class)
public class ShadowTabSpecReal {
}
