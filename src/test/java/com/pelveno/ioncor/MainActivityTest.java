/*
 * Checks the start screen: its enter button opens the menu, back is ignored, and starting it fills
 * the DataManager singleton from the shipped assets. The counts of each loaded list are tied to
 * that shipped data, and a second start must not make the algorithm list grow.
 */
package com.pelveno.ioncor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pelveno.ioncor.controladores.MenuActivity;
import com.pelveno.ioncor.util.DataManager;
import com.pridavel.seorandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void entrarOpensTheMenuAndBackDoesNothing() {
        MainActivity main = App.start();
        App.click(main, R.id.botonEntrar);
        App.next(MenuActivity.class);
        // The screen must still not be finishing after back, which shows that back is swallowed.
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    @Test
    public void theStartScreenLoadsAllNineAssets() {
        App.start();
        DataManager dm = DataManager.getInstance();
        // These counts depend on the shipped assets, so changing an asset changes the expected
        // numbers.
        assertEquals(14, dm.getTnms().size());
        assertEquals(6, dm.getECOG().size());
        assertEquals(11, dm.getKarnofsky().size());
        assertEquals(4, dm.getVr().size());
        assertEquals(3, dm.getCTCAE().size());
        assertEquals(2, dm.getRTOG().size());
        assertEquals(2, dm.getVademecum().size());
        // evaluation, decision and selection trees in one list
        assertEquals(7 + 7 + 9, dm.getAlgoritmoValoracion().size());

        // a second start parses again without duplicating the appended trees
        App.start();
        // 23 is the 7 + 7 + 9 from the first start. A larger value would mean the trees were
        // appended again.
        assertEquals(23, dm.getAlgoritmoValoracion().size());
    }
}
