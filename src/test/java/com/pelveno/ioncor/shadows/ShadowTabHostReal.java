package com.pelveno.ioncor.shadows;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Empty shadow: replaces Robolectric's fake TabHost, so tabs are added, switched and their
 * content started by the framework's own code.
 */
@Implements(TabHost.class)
public class ShadowTabHostReal extends ShadowViewGroup {
}
