/*
 * Checks the menu screen. The conditions dialog appears on the first set-up and not on a second.
 * Each of the five blocks opens the tab screen at its own tab, showing that tab's screen class and
 * title. The tab order is TNM, calculators, reference, guide and nutrition, and tabs can also be
 * switched by clicking the tab widget.
 */
package com.pelveno.ioncor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.pelveno.ioncor.controladores.CalculadoraActivity;
import com.pelveno.ioncor.controladores.GuiaActivity;
import com.pelveno.ioncor.controladores.MenuActivity;
import com.pelveno.ioncor.controladores.NutricionActivity;
import com.pelveno.ioncor.controladores.ReferenciaActivity;
import com.pelveno.ioncor.controladores.TNMActivity;
import com.pelveno.ioncor.controladores.TabSample;
import com.pridavel.seorandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void theConditionsShowOnTheFirstRunOnly() {
        // The first set-up shows the conditions dialog, whose text starts with a fixed phrase.
        Robolectric.buildActivity(MenuActivity.class).setup();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        assertTrue(App.dialog().startsWith("Esta aplicación está diseñada"));

        // A second menu screen raises no new dialog, so the latest dialog is still the very same
        // object as before.
        Robolectric.buildActivity(MenuActivity.class).setup();
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void eachBlockOpensItsTabAndTheTabsSwitch() {
        int[] blocks = {R.id.tnm, R.id.calculadora, R.id.referencia, R.id.guia, R.id.nutricion};
        Class<?>[] screens = {TNMActivity.class, CalculadoraActivity.class, ReferenciaActivity.class,
            GuiaActivity.class, NutricionActivity.class};
        String[] titles = {"Estadificación tumoral", "Calculadoras", "Escalas y Valores de Referencia",
            "Guía Farmacológica", "Nutrición"};
        // Block i must open tab index i, so the three arrays must stay in the same order.
        for (int i = 0; i < blocks.length; i++) {
            TabSample tabs = App.tab(blocks[i]);
            assertEquals(i, tabs.getTabHost().getCurrentTab());
            assertSame(screens[i], App.content(tabs).getClass());
            assertEquals(titles[i], App.title(App.content(tabs)));
        }

        TabSample tabs = App.tab(R.id.tnm);
        // Clicking the tab view at index 3, while on the TNM tab, switches to the guide tab and
        // shows its title.
        tabs.getTabHost().getTabWidget().getChildTabViewAt(3).performClick();
        assertEquals(3, tabs.getTabHost().getCurrentTab());
        assertEquals("Guía Farmacológica", App.title(App.content(tabs)));
    }
}
