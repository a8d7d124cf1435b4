/*
 * Drives the real activities under Robolectric the way a user would. Robolectric does not launch
 * started activities itself, so after each click the helpers read the Intent recorded on the
 * application's shadow and build that activity from it. The new screen thus gets exactly the
 * extras the previous screen sent. Tab contents live inside TabSample's activity manager instead
 * of being started, so they are read through content.
 */
package com.pelveno.ioncor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelveno.ioncor.controladores.MenuActivity;
import com.pelveno.ioncor.controladores.TabSample;
import com.pridavel.seorandroid.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the app as a user would: the start screen loads the data, the menu opens the tabs,
 * screens start the next screen.
 */
final class App {

    private App() {
    }

    /** The start screen, which parses every asset into DataManager. */
    static MainActivity start() {
        // setup() runs create, start, post-create, resume and visible, so the screen is fully up
        // when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Loads the data, then touches a block of the main menu: the tab screen it opens. */
    static TabSample tab(int block) {
        // Runs first so that the data is loaded before the menu or any tab needs it.
        start();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(block).performClick();
        return (TabSample) next(TabSample.class);
    }

    /** The activity shown inside the tab screen's current tab. */
    static Activity content(TabSample tabs) {
        return tabs.getLocalActivityManager().getCurrentActivity();
    }

    /** Starts the activity that the app asked for last, after checking its class. */
    static Activity next(Class<? extends Activity> expected) {
        // getNextStartedActivity removes the Intent it returns, so each started screen can be
        // taken only once; when none is left it returns null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the same Intent hands the screen its extras, such as tabselected.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static String title(Activity activity) {
        return text(activity, R.id.myTitle);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Clicks may post work to the main looper, such as showing a dialog; idling the looper
        // runs that work so the next assertion sees its result.
        ShadowLooper.idleMainLooper();
    }

    /** Touches the row of a list that shows this text, or this label before its ":". */
    static void row(Activity activity, int list, String text) {
        ListView lv = (ListView) activity.findViewById(list);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            String shown = lv.getAdapter().getItem(i).toString();
            // Matching the text plus ":" as a prefix lets a "label: value" row be found by its
            // label, while the colon keeps "Dosis" from matching a row "Dosis total: 5".
            if (shown.equals(text) || shown.startsWith(text + ":")) {
                View view = lv.getAdapter().getView(i, null, lv);
                lv.performItemClick(view, i, lv.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + rows(activity, list));
    }

    static String rows(Activity activity, int list) {
        ListView lv = (ListView) activity.findViewById(list);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            all.append(i == 0 ? "" : "|").append(lv.getAdapter().getItem(i));
        }
        return all.toString();
    }

    /** The message of the dialog shown last. */
    static String dialog() {
        // Robolectric keeps the latest dialog until another is shown, so a check after an action
        // that showed no dialog reads the older message.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog shown", dialog);
        return shadowOf(dialog).getMessage().toString();
    }
}
