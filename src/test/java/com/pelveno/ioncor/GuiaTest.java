/*
 * Walks the drug guide from the guide tab through the category, type and drug lists to one drug's
 * table, checking each screen's heading along the way. The tests then read the second cell of
 * chosen table rows. The table starts with a header and an empty row, and has one data row for
 * each of the four fields. A missing formulation or presentation shows as a dash.
 */
package com.pelveno.ioncor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.pelveno.ioncor.controladores.GuiaDetallesActivity;
import com.pelveno.ioncor.controladores.GuiaFarmacoTabla;
import com.pelveno.ioncor.controladores.GuiaTiposActivity;
import com.pridavel.seorandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuiaTest {

    /**
     * Returns the text of the second cell (index 1) of the given row, which holds the value; the
     * first cell is left unread.
     */
    private static String value(TableLayout table, int row) {
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(1)).getText().toString();
    }

    /**
     * At each step the named row is picked and the named screen must open next. The heading of
     * each screen carries the path so far, for example "Antieméticos / Antagonistas 5-HT3", and
     * the last screen's title is the drug name.
     */
    private TableLayout farmaco(String categoria, String tipo, String farmaco) {
        Activity guia = App.content(App.tab(R.id.guia));
        App.row(guia, R.id.listGuiaCategorias, categoria);
        Activity tipos = App.next(GuiaTiposActivity.class);
        assertEquals(categoria, App.text(tipos, R.id.typeTitle));
        App.row(tipos, R.id.listGuiaTipos, tipo);
        Activity farmacos = App.next(GuiaDetallesActivity.class);
        assertEquals(categoria + " / " + tipo, App.text(farmacos, R.id.textGuiaDetalles));
        App.row(farmacos, R.id.listGuiaFarmacos, farmaco);
        Activity tabla = App.next(GuiaFarmacoTabla.class);
        assertEquals(farmaco, App.title(tabla));
        return (TableLayout) tabla.findViewById(R.id.tablaFarmaco);
    }

    @Test
    public void categoryTypeDrugAndItsFourRowTable() {
        TableLayout tabla = farmaco("Antieméticos", "Antagonistas 5-HT3", "Ondansetrón");
        // header, the empty row, then the four rows
        assertEquals(2 + 4, tabla.getChildCount());
        // Data starts at row 2. When a cell has several values, they are joined by newlines.
        assertEquals("Zofran\nYatrox", value(tabla, 2));
        assertEquals("8 mg v.o. 1-2 h antes de la radioterapia\n8 mg cada 12 h v.o.", value(tabla, 3));
        assertEquals("Comprimidos\nComprimidos bucodispersables\nSolución inyectable", value(tabla, 4));
        assertEquals("4 mg 6 comprimidos\n8 mg 6 comprimidos\n8 mg/4 ml 1 ampolla", value(tabla, 5));
    }

    @Test
    public void anEmptyFormulationOrPresentationShowsADash() {
        // Row 4 is the formulation and row 5 the presentation. Each shows a single dash when the
        // drug has none.
        assertEquals("-", value(farmaco("Analgésicos", "Opioides mayores", "Fentanilo transdérmico"), 4));
        assertEquals("-", value(farmaco("Analgésicos", "AINE", "Ibuprofeno"), 5));
    }
}
