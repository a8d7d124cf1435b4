/*
 * Drives the login screen through its password field and continue button. It then checks what the
 * screen stores under "pass" in the "MisPreferencias" preferences, and which screen it starts.
 * Accepted passwords are stored and open the start screen. Refused ones raise a toast, start
 * nothing and store nothing. A password that is already stored skips the prompt.
 */
package com.pelveno.ioncor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Menu;
import android.widget.PopupMenu;

import com.pridavel.seorandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Opens the same private preferences file that the login screen reads and writes, through the
     * Robolectric application.
     */
    private SharedPreferences datos() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new login screen and takes it through its whole set-up, then types the password and
     * taps continue.
     */
    private LoginActivity login(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        App.type(login, R.id.password, password);
        App.click(login, R.id.botonContinuar);
        return login;
    }

    @Test
    public void theKeyAndTheKeyWithANumberFrom101To700AreStoredAndOpenTheStartScreen() {
        // The bare key is accepted, and so is the key followed by 250, which lies within the range
        // of 101 to 700 that the test name gives.
        for (String password : new String[] {"NUTAVANT", "NUTAVANT250"}) {
            login(password);
            assertEquals(password, datos().getString("pass", null));
            App.next(MainActivity.class);
        }
    }

    @Test
    public void otherPasswordsAreRefusedAndNothingIsStored() {
        // 100 is below the range, "0101" is refused even though it reads as 101, and an empty
        // field is refused too.
        for (String password : new String[] {"NUTAVANT100", "NUTAVANT0101", ""}) {
            login(password);
            assertEquals("Password incorrecto", ShadowToast.getTextOfLatestToast());
            // No started activity means a refused attempt stays on the login screen.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertNull(datos().getString("pass", null));
        }
    }

    @Test
    public void aStoredPasswordOpensTheStartScreenAtOnce() {
        // commit writes at once, so the value is in place before the screen is created.
        datos().edit().putString("pass", "NUTAVANT").commit();
        // Nothing is typed here: setting up the screen alone must start the main screen.
        Robolectric.buildActivity(LoginActivity.class).setup();
        App.next(MainActivity.class);
    }

    @Test
    public void theOptionsMenuInflates() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A PopupMenu supplies a Menu to inflate into without needing an action bar.
        Menu menu = new PopupMenu(login, login.findViewById(R.id.password)).getMenu();
        assertTrue(login.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.action_settings));
    }
}
