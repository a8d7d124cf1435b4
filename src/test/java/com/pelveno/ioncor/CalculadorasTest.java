/*
 * Reaches every calculator through the real tabs and menus and checks its figures, error dialogs
 * and reset. The simple calculators share calculate for this. The combined dose tests move through
 * the RTE screen and a chain of HDR screens. They check that the running totals and the steps
 * stored in the DataManager singleton survive going forward, going back, editing, deleting and
 * leaving. Robolectric does not resume a screen when the one above it closes, so the tests pause
 * and resume the earlier step's controller to make it react as it would on showing again.
 */
package com.pelveno.ioncor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelveno.ioncor.controladores.CalculadoraAclaramientoActivity;
import com.pelveno.ioncor.controladores.CalculadoraDosisActivity;
import com.pelveno.ioncor.controladores.CalculadoraDosisCombinadaActivity;
import com.pelveno.ioncor.controladores.CalculadoraDosisDirectaActivity;
import com.pelveno.ioncor.controladores.CalculadoraDosisHdrActivity;
import com.pelveno.ioncor.controladores.CalculadoraDosisResultadoActivity;
import com.pelveno.ioncor.controladores.CalculadoraDuplicacionActivity;
import com.pelveno.ioncor.controladores.CalculadoraImcActivity;
import com.pelveno.ioncor.controladores.CalculadoraSuperficieActivity;
import com.pelveno.ioncor.util.DataManager;
import com.pridavel.seorandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CalculadorasTest {

    /**
     * Dialog text shown for any input that does not parse as a number, such as a lone ".".
     */
    private static final String NO_NUMERO = "Introduzca números válidos, con punto decimal";

    /**
     * Opens the Calculadoras tab, touches the row with this text and builds the screen it starts,
     * failing if a different class was started.
     */
    private Activity calculadora(String fila, Class<? extends Activity> screen) {
        Activity menu = App.content(App.tab(R.id.calculadora));
        App.row(menu, R.id.listCalculadoras, fila);
        return App.next(screen);
    }

    /**
     * Both equivalent dose modes sit behind one menu screen; this opens that screen, presses the
     * mode button and builds whatever it starts.
     */
    private Activity dosis(int boton, Class<? extends Activity> screen) {
        Activity menu = calculadora("Cálculo de dosis equivalente", CalculadoraDosisActivity.class);
        App.click(menu, boton);
        return App.next(screen);
    }

    /**
     * Types the inputs and calculates, checks the results; empties the first input, then gives it a
     * lone ".", and checks each error; then resets and checks that every field is empty.
     */
    private void calculate(Activity calc, int[] inputs, String[] values, int calcular, int borrar, int[] outputs, String... expected) {
        // inputs pair with values, and outputs with expected, by index. inputs needs at least one
        // entry, because inputs[0] is reused below for the error checks.
        for (int i = 0; i < inputs.length; i++) {
            App.type(calc, inputs[i], values[i]);
        }
        App.click(calc, calcular);
        for (int i = 0; i < outputs.length; i++) {
            assertEquals(expected[i], App.text(calc, outputs[i]));
        }
        App.type(calc, inputs[0], "");
        App.click(calc, calcular);
        assertEquals("Debe rellenar todos los campos", App.dialog());
        App.type(calc, inputs[0], ".");
        App.click(calc, calcular);
        assertEquals(NO_NUMERO, App.dialog());

        App.click(calc, borrar);
        for (int id : inputs) {
            assertEquals("", App.text(calc, id));
        }
        for (int id : outputs) {
            assertEquals("", App.text(calc, id));
        }
    }

    @Test
    public void eachRowOfTheMenuOpensItsCalculator() {
        Activity dosis = calculadora("Cálculo de dosis equivalente", CalculadoraDosisActivity.class);
        App.click(dosis, R.id.helpButton);
        assertTrue(App.dialog().startsWith("ACERCA DEL USO DE ESTA CALCULADORA"));
        assertEquals("Superficie Corporal", App.title(calculadora("Superficie corporal", CalculadoraSuperficieActivity.class)));
        assertEquals("Duplicación PSA", App.title(calculadora("Duplicación PSA", CalculadoraDuplicacionActivity.class)));
        assertEquals("Aclaramiento Creatinina", App.title(calculadora("Aclaramiento Creatinina", CalculadoraAclaramientoActivity.class)));
    }

    @Test
    public void directDoseGivesBedAndEqd2ForTumourAndOrganAtRisk() {
        Activity directa = dosis(R.id.calcDirecto, CalculadoraDosisDirectaActivity.class);
        // 2 Gy x 25 is 50 Gy. BED is 50 x (1 + 2/10) = 60 for the tumour and 50 x (1 + 2/3) =
        // 83.33 for the organ at risk. Dividing each by (1 + 2 / α/β) gives EQD2 50 for both.
        calculate(directa,
                new int[] {R.id.dosisFraccion_directa, R.id.numFracciones_directa, R.id.alfaBetaTumor_directa, R.id.alfaBetaOR_directa},
                new String[] {"2", "25", "10", "3"}, R.id.calcularDosisDirecta, R.id.resetDosisDirecta,
                new int[] {R.id.bed_Tumor_directa, R.id.bed_OR_directa, R.id.eqd2Tumor_directa, R.id.eqd2OR_directa},
                "60", "83.33", "50", "50");
        App.click(directa, R.id.helpButton);
        assertTrue(App.dialog().startsWith("ACERCA DEL USO DE ESTA CALCULADORA"));
    }

    /** The RTE step: the dose per fraction given, 25 fractions, α/β 10 and 3. */
    private static void rte(Activity rte, String dosis) {
        App.type(rte, R.id.dosisFraccion_combinada, dosis);
        App.type(rte, R.id.numFracciones_combinada, "25");
        App.type(rte, R.id.alfaBetaTumor_combinada, "10");
        App.type(rte, R.id.alfaBetaOR_combinada, "3");
    }

    /**
     * Types one HDR step. Passing "" leaves the second dmf empty, which adds nothing to the second
     * organ's totals; passing "." forces the number error.
     */
    private static void hdr(Activity hdr, String dosis, String fracciones, String dmf, String dmf2) {
        App.type(hdr, R.id.dosis_fraccion_hdr, dosis);
        App.type(hdr, R.id.num_fracciones_hdr, fracciones);
        App.type(hdr, R.id.dmf_hdr, dmf);
        App.type(hdr, R.id.dmf_2_hdr, dmf2);
    }

    @Test
    public void combinedDoseAddsHdrStepsToTheRte() {
        Activity rte = dosis(R.id.calcCombinado, CalculadoraDosisCombinadaActivity.class);
        // With "." as the dose per fraction, adding an HDR step fails with the number dialog.
        rte(rte, ".");
        App.click(rte, R.id.addHdr_combinada);
        assertEquals(NO_NUMERO, App.dialog());
        App.type(rte, R.id.dosisFraccion_combinada, "2");
        App.click(rte, R.id.actualizarRdo_combinada);
        assertEquals("83.33", App.text(rte, R.id.bed_OR_combinada));
        App.click(rte, R.id.addHdr_combinada);

        Activity hdr1 = App.next(CalculadoraDosisHdrActivity.class);
        assertEquals("HDR 1", App.title(hdr1));
        // A "." in the second dmf fails even though that field may be left empty.
        hdr(hdr1, "7", "4", "0.7", ".");
        App.click(hdr1, R.id.addHdr_hdr);
        assertEquals(NO_NUMERO, App.dialog());
        hdr(hdr1, "7", "4", "0.7", "");
        App.click(hdr1, R.id.actualizar_rdo_hdr);
        // The totals include the RTE: 50 + 7 x 4 = 78 Gy, and tumour EQD2 = (60 + 28 x 1.7) / 1.2
        // = 89.67.
        assertEquals("78", App.text(hdr1, R.id.dosisFisica_hdr));
        assertEquals("89.67", App.text(hdr1, R.id.eqd2Tumor_hdr));
        // For the organ at risk each fraction is 7 x 0.7 = 4.9 Gy, so EQD2 = (83.33 + 19.6 x (1 +
        // 4.9/3)) / (1 + 2/3) = 80.97.
        assertEquals("80.97", App.text(hdr1, R.id.eqd2OR_hdr));
        App.click(hdr1, R.id.addHdr_hdr);

        Activity hdr2 = App.next(CalculadoraDosisHdrActivity.class);
        assertEquals("HDR 2", App.title(hdr2));
        hdr(hdr2, "7", "1", "0.7", "0.5");
        App.click(hdr2, R.id.addHdr_hdr);

        // HDR 3 is left empty and deleted; previous on HDR 2 stores it and steps back to HDR 1
        Activity hdr3 = App.next(CalculadoraDosisHdrActivity.class);
        App.click(hdr3, R.id.btnDeleteHDR);
        assertTrue(hdr3.isFinishing());
        App.click(hdr2, R.id.anterior_hdr);
        assertTrue(hdr2.isFinishing());
        DataManager dm = DataManager.getInstance();
        // hdrActual is 0-based, so 0 is HDR 1. The list holds only HDR 1 and HDR 2; the deleted
        // HDR 3 was not kept.
        assertEquals(0, dm.getHdrActual());
        assertEquals(2, dm.getHdrListCalc().size());

        // next from HDR 1 reopens HDR 2 with its stored values and totals
        App.click(hdr1, R.id.addHdr_hdr);
        Activity hdr2b = App.next(CalculadoraDosisHdrActivity.class);
        // The reopened step shows its stored second dmf and the total 50 + 28 + 7 = 85.
        assertEquals("0.5", App.text(hdr2b, R.id.dmf_2_hdr));
        assertEquals("85", App.text(hdr2b, R.id.dosisFisica_hdr));
        App.click(hdr2b, R.id.terminar_hdr);

        Activity resultado = App.next(CalculadoraDosisResultadoActivity.class);
        int[] ids = {R.id.dosisFisica_resultado, R.id.bed_Tumor_resultado, R.id.bed_OR_resultado, R.id.bed_OR_2_resultado,
            R.id.eqd2Tumor_resultado, R.id.eqd2OR_resultado, R.id.eqd2OR_2_resultado};
        // Only HDR 2 has a second dmf, so it alone counts for the second organ: 7 x 0.5 = 3.5 Gy
        // gives BED 3.5 x (1 + 3.5/3) = 7.58 and EQD2 7.58 / (1 + 2/3) = 4.55.
        String[] totals = {"85", "119.5", "147.85", "7.58", "99.58", "88.71", "4.55"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(totals[i], App.text(resultado, ids[i]));
        }

        // Back on the RTE screen ends the calculation: the screen closes and the stored RTE is
        // cleared from DataManager.
        App.click(rte, R.id.calculadorasBack);
        assertTrue(rte.isFinishing());
        assertNull(dm.getRteCalc());
    }

    /** The HDR step started last, kept with its controller to resume it when the step above closes. */
    private static ActivityController<CalculadoraDosisHdrActivity> nextHdr() {
        // Builds from the recorded Intent like App.next but without its null check, so a missing
        // Intent fails with a NullPointerException rather than a message.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CalculadoraDosisHdrActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CalculadoraDosisHdrActivity.class, intent).setup();
    }

    @Test
    public void editingDeletingAndLeavingHdrStepsKeepTheTotalsRight() {
        Activity rte = dosis(R.id.calcCombinado, CalculadoraDosisCombinadaActivity.class);
        rte(rte, "2");
        App.click(rte, R.id.addHdr_combinada);
        ActivityController<CalculadoraDosisHdrActivity> paso1 = nextHdr();
        Activity hdr1 = paso1.get();
        hdr(hdr1, "7", "4", "0.7", "");
        App.click(hdr1, R.id.addHdr_hdr);

        // the system Back key on HDR 2 returns to HDR 1, which counts from the RTE again
        Activity hdr2 = App.next(CalculadoraDosisHdrActivity.class);
        hdr2.onBackPressed();
        assertTrue(hdr2.isFinishing());
        // The resume replays what HDR 1 gets when it shows again. The total of 78 then shows that
        // HDR 2, never saved, is not counted.
        paso1.pause().resume();
        App.click(hdr1, R.id.actualizar_rdo_hdr);
        assertEquals("78", App.text(hdr1, R.id.dosisFisica_hdr));

        // HDR 2 is saved, then HDR 1 is changed from 7 x 4 to 6 x 4 and finished there
        App.click(hdr1, R.id.addHdr_hdr);
        hdr2 = App.next(CalculadoraDosisHdrActivity.class);
        hdr(hdr2, "7", "1", "0.7", "0.5");
        App.click(hdr2, R.id.addHdr_hdr);
        // Opens HDR 3 and steps straight back from it, then steps back from HDR 2, which stores
        // HDR 2 before HDR 1 shows again.
        App.click(App.next(CalculadoraDosisHdrActivity.class), R.id.anterior_hdr);
        App.click(hdr2, R.id.anterior_hdr);
        paso1.pause().resume();
        App.type(hdr1, R.id.dosis_fraccion_hdr, "6");
        App.click(hdr1, R.id.terminar_hdr);
        Activity resultado = App.next(CalculadoraDosisResultadoActivity.class);
        // 50 + 6 x 4 + 7 = 81 Gy, and tumour EQD2 = (60 + 24 x 1.6 + 11.9) / 1.2 = 91.92, so the
        // edited HDR 1 and the stored HDR 2 are both counted. HDR 2's second-organ value stays
        // 4.55.
        assertEquals("81", App.text(resultado, R.id.dosisFisica_resultado));
        assertEquals("91.92", App.text(resultado, R.id.eqd2Tumor_resultado));
        assertEquals("4.55", App.text(resultado, R.id.eqd2OR_2_resultado));

        // deleting HDR 1 leaves HDR 2 first, counting from the RTE alone
        App.click(resultado, R.id.anterior_resultado);
        paso1.pause().resume();
        App.click(hdr1, R.id.btnDeleteHDR);
        App.click(rte, R.id.addHdr_combinada);
        ActivityController<CalculadoraDosisHdrActivity> paso2 = nextHdr();
        Activity nuevo1 = paso2.get();
        assertEquals("HDR 1", App.title(nuevo1));
        // 57 = 50 + 7 x 1, and tumour EQD2 = (60 + 7 x 1.7) / 1.2 = 59.92. Only the former HDR 2
        // is left, now titled HDR 1.
        assertEquals("57", App.text(nuevo1, R.id.dosisFisica_hdr));
        assertEquals("59.92", App.text(nuevo1, R.id.eqd2Tumor_hdr));

        // leaving from the step above drops the RTE: the step below closes when it shows again
        App.click(nuevo1, R.id.addHdr_hdr);
        App.click(App.next(CalculadoraDosisHdrActivity.class), R.id.calculadorasBack);
        // Without this resume the first step would never react, because Robolectric leaves it
        // paused; once resumed, it finds the RTE gone and finishes.
        paso2.pause().resume();
        assertTrue(nuevo1.isFinishing());
    }

    @Test
    public void bodySurfacePsaDoublingAndCreatinineClearance() {
        // A size of 200 and a weight of 118 give 2.54 in the adult field and 2.56 in the child
        // field.
        calculate(calculadora("Superficie corporal", CalculadoraSuperficieActivity.class),
                new int[] {R.id.sizeField, R.id.weightField}, new String[] {"200", "118"},
                R.id.calcularSuperficie, R.id.resetSuperficie, new int[] {R.id.adultResult, R.id.childResult}, "2.54", "2.56");
        // PSA going from 2 to 4 doubles once in the interval of 6, giving a doubling time of 6;
        // the velocity shown is (4 - 2) / 6 = 0.33.
        calculate(calculadora("Duplicación PSA", CalculadoraDuplicacionActivity.class),
                new int[] {R.id.psa1Field, R.id.psa2Field, R.id.intervaloField}, new String[] {"2", "4", "6"},
                R.id.calcularDuplicacion, R.id.resetDuplicacion, new int[] {R.id.tiempoResult, R.id.velocidadResult}, "6", "0.33");
        // (140 - 60) x 70 / (72 x 1) = 77.78 for men, and 0.85 of that, 66.11, for women.
        calculate(calculadora("Aclaramiento Creatinina", CalculadoraAclaramientoActivity.class),
                new int[] {R.id.weightField, R.id.ageField, R.id.creatininaField}, new String[] {"70", "60", "1"},
                R.id.calcularCreatinina, R.id.resetCreatinina, new int[] {R.id.hombresResult, R.id.mujeresResult}, "77.78", "66.11");
    }

    @Test
    public void bmiFromTheNutritionTab() {
        Activity nutricion = App.content(App.tab(R.id.nutricion));
        App.click(nutricion, R.id.calculadoraImc);
        // 70 / 1.7² = 24.22, which the screen labels "Peso Normal".
        calculate(App.next(CalculadoraImcActivity.class),
                new int[] {R.id.sizeImcField, R.id.weightImcField}, new String[] {"170", "70"},
                R.id.calcularIMC, R.id.resetIMC, new int[] {R.id.imcResult, R.id.estadoResult}, "24.22", "Peso Normal");
    }
}
