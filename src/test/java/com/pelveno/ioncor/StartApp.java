/*
 * Starts the app's launcher activity under Robolectric and prints the texts its visible screen
 * shows. start() resolves the launcher intent, makes it explicit, loads the activity class by name
 * and lets Robolectric drive the activity up to a visible state. print() then walks the window's
 * decor view depth first.
 */
package com.pelveno.ioncor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does what a phone's launcher does, with Robolectric as the phone. It asks the package
 * manager for the MAIN/LAUNCHER activity, starts it and prints the texts its screen shows.
 * Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Takes the first match. If the package declares no launcher activity, the list is empty
        // and get(0) throws before anything prints.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // asSubclass throws ClassCastException when the resolved class is not an Activity.
        Class<? extends Activity> clase = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // Robolectric's setup() takes the activity through create, start, postCreate, resume and
        // visible, so the views exist before printing.
        Activity activity = Robolectric.buildActivity(clase, main).setup().get();
        System.out.println("== " + launcher.activityInfo.name + " ==");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Skipping here also skips the whole subtree, so children of a hidden group never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field falls back to its hint. A view with neither text nor hint prints
            // nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, so texts print in layout order.
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
