/*
 * Walks the reference tab. Scales cover toxicity, through CTCAE and RTOG/EORTC, and general state,
 * through ECOG and Karnofsky. It also covers tolerance doses filtered by irradiation type, and the
 * consultation links that open a web screen. Each check moves screen by screen: it picks rows by
 * text, expects a given screen to open next, and reads list rows, table cells, grade texts or the
 * loaded address.
 */
package com.pelveno.ioncor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.pelveno.ioncor.controladores.CTCAEActivity;
import com.pelveno.ioncor.controladores.CTCAEDetalleActivity;
import com.pelveno.ioncor.controladores.CTCAEItemActivity;
import com.pelveno.ioncor.controladores.ECOGActivity;
import com.pelveno.ioncor.controladores.EscalasActivity;
import com.pelveno.ioncor.controladores.EstadoActivity;
import com.pelveno.ioncor.controladores.KarnofskyActivity;
import com.pelveno.ioncor.controladores.LinksConsultaActivity;
import com.pelveno.ioncor.controladores.LinksWebViewActivity;
import com.pelveno.ioncor.controladores.RTOGActivity;
import com.pelveno.ioncor.controladores.RTOGDetalleActivity;
import com.pelveno.ioncor.controladores.RTOGItemActivity;
import com.pelveno.ioncor.controladores.ToxicidadActivity;
import com.pelveno.ioncor.controladores.VRDetalleActivity;
import com.pelveno.ioncor.controladores.ValoresReferenciaActivity;
import com.pridavel.seorandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReferenciaTest {

    /**
     * Each call opens the reference tab afresh from the menu.
     */
    private Activity referencia() {
        return App.content(App.tab(R.id.referencia));
    }

    /**
     * Opens the scales list and picks a scale. Only "Toxicidad" is expected to open the toxicity
     * screen; any other row is expected to open the general-state screen.
     */
    private Activity escala(String escala) {
        App.click(referencia(), R.id.btnEscalas);
        Activity escalas = App.next(EscalasActivity.class);
        App.row(escalas, R.id.listEscalas, escala);
        return App.next(escala.equals("Toxicidad") ? ToxicidadActivity.class : EstadoActivity.class);
    }

    /**
     * Reads one cell's text. Row 0 is the header in the tables checked here.
     */
    private static String cell(TableLayout table, int row, int column) {
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    /**
     * Five grade texts are expected, matched in order to the five grade fields. Passing fewer
     * would throw ArrayIndexOutOfBoundsException.
     */
    private static void assertGrades(Activity item, String... grades) {
        int[] ids = {R.id.infoGrado1, R.id.infoGrado2, R.id.infoGrado3, R.id.infoGrado4, R.id.infoGrado5};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(grades[i], App.text(item, ids[i]));
        }
    }

    @Test
    public void ctcaeOrganItemAndItsFiveGrades() {
        Activity toxicidad = escala("Toxicidad");
        App.row(toxicidad, R.id.listToxicidad, "CTCAE 4.0");
        Activity organos = App.next(CTCAEActivity.class);
        App.row(organos, R.id.listCTCAE, "Trastornos gastrointestinales");
        Activity items = App.next(CTCAEDetalleActivity.class);
        // The list's rows are compared as one string joined by "|", in shown order.
        assertEquals("Diarrea|Mucositis oral|Náuseas", App.rows(items, R.id.listCTCAEDetalle));
        App.row(items, R.id.listCTCAEDetalle, "Náuseas");
        Activity item = App.next(CTCAEItemActivity.class);
        assertEquals("Náuseas", App.title(item));
        // Grades with no text, here 4 and 5, show a dash.
        assertGrades(item, "Pérdida de apetito sin alteración de los hábitos alimentarios",
                "Disminución de la ingesta oral sin pérdida de peso significativa, deshidratación ni malnutrición",
                "Ingesta oral calórica o de líquidos inadecuada; indicada alimentación por sonda, nutrición parenteral u hospitalización",
                "-", "-");
    }

    @Test
    public void rtogAcuteAndLateOrgansAndTheirFiveGrades() {
        Activity toxicidad = escala("Toxicidad");
        App.row(toxicidad, R.id.listToxicidad, "RTOG/EORTC");
        Activity rtog = App.next(RTOGActivity.class);
        // The RTOG screen offers acute and late lists. Each opens a detail screen that reuses the
        // same list id.
        App.row(rtog, R.id.listRTOG, "Agudas");
        Activity agudas = App.next(RTOGDetalleActivity.class);
        assertEquals("RTOG/EORTC: Agudas", App.title(agudas));
        assertEquals("Piel|Mucosa", App.rows(agudas, R.id.listRTOG));

        // The RTOG screen is still held, so the late list is picked from it directly.
        App.row(rtog, R.id.listRTOG, "Tardías");
        Activity tardias = App.next(RTOGDetalleActivity.class);
        App.row(tardias, R.id.listRTOG, "Piel");
        Activity piel = App.next(RTOGItemActivity.class);
        assertGrades(piel, "Atrofia leve; cambios de pigmentación; alguna pérdida de pelo",
                "Atrofia parcheada; telangiectasias moderadas; pérdida total del pelo",
                "Atrofia marcada; telangiectasias marcadas", "Ulceración",
                "Muerte directamente relacionada con la radiación");
    }

    @Test
    public void ecogAndKarnofskyTables() {
        Activity estado = escala("Estado General");
        App.row(estado, R.id.listEstadoGeneral, "Escala ECOG");
        TableLayout ecog = (TableLayout) App.next(ECOGActivity.class).findViewById(R.id.data_table);
        // One header row plus one row per ECOG entry, matching the 6 loaded at start; the last row
        // is grade 5.
        assertEquals(1 + 6, ecog.getChildCount());
        assertEquals("5", cell(ecog, 6, 0));
        assertEquals("Fallecido", cell(ecog, 6, 1));

        App.row(estado, R.id.listEstadoGeneral, "Escala de Karnofsky");
        Activity karnofskyScreen = App.next(KarnofskyActivity.class);
        assertEquals("Escala de Karnofsky", App.title(karnofskyScreen));
        TableLayout karnofsky = (TableLayout) karnofskyScreen.findViewById(R.id.data_table);
        // One header row plus 11 Karnofsky rows, with 100 in the first data row.
        assertEquals(1 + 11, karnofsky.getChildCount());
        assertEquals("100", cell(karnofsky, 1, 0));
    }

    @Test
    public void toleranceDosesFilterByIrradiationType() {
        App.click(referencia(), R.id.btnValores);
        Activity organos = App.next(ValoresReferenciaActivity.class);
        // The four organs appear in the shipped order.
        assertEquals("Médula espinal|Pulmón|Parótida|Hígado", App.rows(organos, R.id.listVR));
        App.row(organos, R.id.listVR, "Médula espinal");
        Activity medula = App.next(VRDetalleActivity.class);
        // The table is read only after the main looper has run its pending work.
        ShadowLooper.idleMainLooper();
        TableLayout dosis = (TableLayout) medula.findViewById(R.id.tablaVR);
        // With the first irradiation type selected, three dose rows follow the header.
        assertEquals(1 + 3, dosis.getChildCount());
        assertEquals("Dmax = 50 Gy", cell(dosis, 1, 0));

        Spinner tipos = (Spinner) medula.findViewById(R.id.spinner1);
        assertEquals(2, tipos.getCount());
        // Picking the second of the two types refills the same table with two rows. The looper is
        // idled again before the table is read.
        tipos.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals(1 + 2, dosis.getChildCount());
        assertEquals("Dmax = 13 Gy (1 fracción)", cell(dosis, 1, 0));
        assertEquals("1%", cell(dosis, 1, 2));

        // The help button opens a dialog explaining how to get the reference values.
        App.click(medula, R.id.helpButton);
        assertTrue(App.dialog().startsWith("Para obtener los valores de referencia"));
    }

    @Test
    public void eachLinkOpensTheWebScreenWithItsTitleAndAddress() {
        App.click(referencia(), R.id.btnLinks);
        Activity links = App.next(LinksConsultaActivity.class);
        // The three arrays line up by index: image tapped, web screen title, and loaded address.
        int[] images = {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5, R.id.imageView6};
        String[] titles = {"SEOR", "ESTRO", "ASTRO", "RTOG", "PubMed", "NCCN"};
        String[] urls = {"http://www.seor.es/", "http://www.estro.org/", "https://www.astro.org/", "http://www.rtog.org/",
            "http://www.ncbi.nlm.nih.gov/pubmed/", "http://www.nccn.org"};
        // The links screen stays open. Each tap starts a new web screen, which is checked by its
        // title and by the last URL its WebView loaded.
        for (int i = 0; i < images.length; i++) {
            App.click(links, images[i]);
            Activity web = App.next(LinksWebViewActivity.class);
            assertEquals(titles[i], App.title(web));
            assertEquals(urls[i], shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }
}
