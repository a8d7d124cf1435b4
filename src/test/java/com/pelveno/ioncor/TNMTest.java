/*
 * Robolectric tests that drive the TNM tab through the App helpers. Each test starts from the
 * tab's TNMActivity. It taps a category row and then an entry row in the same list, and checks
 * which screen opens next. On a stage screen, values are picked per radio tab and the stage button
 * is pressed. The result is read from a text view, or from the latest toast when no stage matches.
 */
package com.pelveno.ioncor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.pelveno.ioncor.controladores.TNMActivity;
import com.pelveno.ioncor.controladores.TNMDetalleActivity;
import com.pelveno.ioncor.controladores.TNMEspecialDetallesActivity;
import com.pelveno.ioncor.controladores.TNMGinecologicosActivity;
import com.pelveno.ioncor.controladores.TNMTablaDetallesActivity;
import com.pridavel.seorandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TNMTest {

    /**
     * Used both as the row to tap and as the title expected after tapping it.
     */
    private static final String CABEZA = "Tumores de Cabeza y Cuello";

    private TNMActivity tnm() {
        // The cast throws if the content of the tnm tab is not a TNMActivity.
        return (TNMActivity) App.content(App.tab(R.id.tnm));
    }

    /**
     * Both taps go to listTNM, because tapping a category refills that list with its entries. The
     * screen class is what the entry is expected to open.
     */
    private Activity open(String categoria, String entrada, Class<? extends Activity> screen) {
        TNMActivity tnm = tnm();
        App.row(tnm, R.id.listTNM, categoria);
        App.row(tnm, R.id.listTNM, entrada);
        return App.next(screen);
    }

    /** Checks a tab of the stage screen (child i of radioGroup1), then picks a value from its list. */
    private void pick(Activity stage, int tab, String value) {
        ((RadioGroup) stage.findViewById(R.id.radioGroup1)).getChildAt(tab).performClick();
        App.row(stage, R.id.listView1, value);
    }

    /**
     * When no stage matches, textEstadio is not where the answer appears; the test at 131 reads
     * the toast instead.
     */
    private String estadio(Activity stage) {
        App.click(stage, R.id.buttonEstadio);
        return App.text(stage, R.id.textEstadio);
    }

    @Test
    public void aCategoryListsItsEntriesAndBackReturnsToTheCategories() {
        TNMActivity tnm = tnm();
        // The list's rows, split on "|", give ten categories.
        assertEquals(10, App.rows(tnm, R.id.listTNM).split("\\|").length);
        App.row(tnm, R.id.listTNM, CABEZA);
        assertEquals(CABEZA, App.title(tnm));
        assertEquals("Laringe - Glotis|Metástasis ganglionar cervical de origen desconocido", App.rows(tnm, R.id.listTNM));

        // The back button restores the category list, starting again from the first category.
        App.click(tnm, R.id.backButton);
        assertTrue(App.rows(tnm, R.id.listTNM).startsWith("Tumores Cerebrales|" + CABEZA));

        App.row(tnm, R.id.listTNM, "Tumores de Tórax");
        // The hardware back key is handled as well: onKeyDown returns true and the title goes back
        // to the main heading.
        assertTrue(tnm.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("Estadificación tumoral", App.title(tnm));
        assertTrue(App.rows(tnm, R.id.listTNM).startsWith("Tumores Cerebrales|"));
    }

    @Test
    public void pickedTnmValuesGiveTheStageOrTheToast() {
        Activity stage = open(CABEZA, "Laringe - Glotis", TNMDetalleActivity.class);
        assertEquals("Laringe - Glotis", App.title(stage));
        // Pressing the stage button with nothing picked shows the toast.
        App.click(stage, R.id.buttonEstadio);
        assertEquals("No existe Estadio para los valores seleccionados", ShadowToast.getTextOfLatestToast());

        // T is picked without pick(). The T list is the one already showing on entry.
        App.row(stage, R.id.listView1, "T2");
        pick(stage, 1, "N0");
        pick(stage, 2, "M0");
        // After a value is picked, the T tab shows that value instead of its starred label.
        assertEquals("T2", App.text(stage, R.id.radioT2));
        assertEquals("Estadio II", estadio(stage));
    }

    @Test
    public void anEntryWithoutTStagesOnNAndM() {
        Activity stage = open(CABEZA, "Metástasis ganglionar cervical de origen desconocido", TNMDetalleActivity.class);
        // This entry has no T stages, so listView1 starts with the N values. M is still tab 2.
        App.row(stage, R.id.listView1, "N2");
        pick(stage, 2, "M0");
        assertEquals("Estadio IVA", estadio(stage));
    }

    /** Opens an entry, picks T, N and M, then a value in the first extra tab: the stage shown. */
    private Activity staged(String categoria, String entrada, String t, String n, String m, String extra) {
        Activity stage = open(categoria, entrada, TNMDetalleActivity.class);
        App.row(stage, R.id.listView1, t);
        pick(stage, 1, n);
        pick(stage, 2, m);
        // Tab 3 is the first extra tab after T, N and M.
        pick(stage, 3, extra);
        return stage;
    }

    @Test
    public void extraOptionsStageWithTheirValue() {
        Activity testiculo = staged("Tumores Genitourinarios", "Testículo", "T1", "N0", "M0", "S2");
        // The extra tab's label is read by the id of child 3 and still shows "S*" after S2 is
        // picked.
        assertEquals("S*", App.text(testiculo, ((RadioGroup) testiculo.findViewById(R.id.radioGroup1)).getChildAt(3).getId()));
        assertEquals("Estadio IS", estadio(testiculo));

        Activity esofago = staged("Tumores Gastrointestinales", "Esófago - Carcinoma escamoso", "T3", "N0", "M0", "G2");
        assertEquals("Estadio IIA", estadio(esofago));
        // Tab 4 is the esophagus's second extra tab. Picking Superior there moves T3 N0 M0 G2 from
        // IIA to IIB.
        pick(esofago, 3, "G2");
        pick(esofago, 4, "Superior");
        assertEquals("Estadio IIB", estadio(esofago));

        assertEquals("Estadio IIIB", estadio(staged("Tumores Cutáneos", "Micosis fungoide", "T4", "N0", "M0", "B1")));
        assertEquals("Estadio IIIB", estadio(staged("Tumores Gastrointestinales", "GIST gástrico", "T4", "N0", "M0", "Alta")));
        assertEquals("Estadio III", estadio(staged("Sarcomas de Partes Blandas", "Hueso - Esqueleto apendicular", "T3", "N0", "M0", "G2")));
    }

    @Test
    public void aLongPressOnAMarkedTabAndTheHelpButtonShowTheirText() {
        Activity stage = open(CABEZA, "Laringe - Glotis", TNMDetalleActivity.class);
        assertEquals("T*", App.text(stage, R.id.radioT));
        // A long press on the starred N tab opens a dialog with that tab's description.
        stage.findViewById(R.id.radioN).performLongClick();
        assertEquals("N: ganglios linfáticos regionales cervicales (clasificación clínica).", App.dialog());
        App.click(stage, R.id.helpButton);
        assertTrue(App.dialog().startsWith("Información provisional."));
    }

    @Test
    public void anEntryWithoutTAndNShowsItsStageTable() {
        Activity tabla = open("Síndromes Linfoproliferativos", "Linfomas (Ann Arbor - Lugano)", TNMTablaDetallesActivity.class);
        assertTrue(App.text(tabla, R.id.textI).startsWith("**Sufijo A o B"));
        TableLayout rows = (TableLayout) tabla.findViewById(R.id.tabla);
        // header, the empty row, then one row per stage
        assertEquals(2 + 5, rows.getChildCount());
        // Child 4 is the third stage row, after the header at 0, the empty row at 1 and stage rows
        // from 2.
        assertEquals("II bulky", ((TextView) ((TableRow) rows.getChildAt(4)).getChildAt(0)).getText().toString());
    }

    @Test
    public void gynaecologicalTnmAndFigoListsLeadToTheirScreens() {
        TNMActivity tnm = tnm();
        App.row(tnm, R.id.listTNM, "Tumores Ginecológicos");
        // Instead of entries, this category lists two sub-lists.
        assertEquals("TNM|FIGO", App.rows(tnm, R.id.listTNM));
        App.row(tnm, R.id.listTNM, "TNM");
        Activity tnmList = App.next(TNMGinecologicosActivity.class);
        assertEquals("Cérvix TNM", App.rows(tnmList, R.id.listTNMginecologicos));
        App.row(tnmList, R.id.listTNMginecologicos, "Cérvix TNM");
        assertEquals("Cérvix TNM", App.title(App.next(TNMDetalleActivity.class)));

        // Back on the TNM tab, the list still shows TNM|FIGO, so FIGO is tapped without picking
        // the category again.
        App.row(tnm, R.id.listTNM, "FIGO");
        Activity figo = App.next(TNMGinecologicosActivity.class);
        App.row(figo, R.id.listTNMginecologicos, "Cérvix FIGO");
        Activity tabla = App.next(TNMTablaDetallesActivity.class);
        // The FIGO table holds the header, the empty row and four stage rows.
        assertEquals(2 + 4, ((TableLayout) tabla.findViewById(R.id.tabla)).getChildCount());
    }

    @Test
    public void brainTumoursOpenTheGradeTable() {
        Activity grados = open("Tumores Cerebrales", "Ver tabla de grados", TNMEspecialDetallesActivity.class);
        assertEquals("Tumores Cerebrales", App.title(grados));
    }
}
