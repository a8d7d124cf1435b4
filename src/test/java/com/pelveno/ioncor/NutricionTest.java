/*
 * Drives the nutrition section. The algorithm list opens a question tree drawn as a stack of cards
 * in one layout, with one card per step. Answering on the newest card adds the next card and
 * disables the answered one. Back removes the newest card and re-enables the one before it, and
 * the info and sheet buttons open other screens. The vademecum list opens data-sheet images. Each
 * helper call starts again from a fresh nutrition tab.
 */
package com.pelveno.ioncor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.pelveno.ioncor.controladores.AlgoritmoValoracionActivity;
import com.pelveno.ioncor.controladores.AlgoritmosValoracionNutricionalActivity;
import com.pelveno.ioncor.controladores.InfoNutricionActivity;
import com.pelveno.ioncor.controladores.NecesidadesNutricionalesActivity;
import com.pelveno.ioncor.controladores.NutavantImageViewActivity;
import com.pelveno.ioncor.controladores.VademecumActivity;
import com.pridavel.seorandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NutricionTest {

    // ids the algorithm screen gives the buttons of each card
    private static final int RESPUESTA_A = 111;
    /**
     * These same ids recur on every card, so button lookups are always made within one card.
     */
    private static final int RESPUESTA_B = 222;
    private static final int ATRAS = 444;
    private static final int INFO = 555;
    private static final int FICHA = 666;

    /**
     * Opens the nutrition tab's content, taps the given block, and expects the given screen to
     * open next.
     */
    private Activity nutricion(int bloque, Class<? extends Activity> screen) {
        Activity nutricion = App.content(App.tab(R.id.nutricion));
        App.click(nutricion, bloque);
        return App.next(screen);
    }

    /**
     * Picks a tree by its row text and returns the algorithm screen that opens for it.
     */
    private Activity algoritmo(String fila) {
        Activity algoritmos = nutricion(R.id.algoritmos, AlgoritmosValoracionNutricionalActivity.class);
        App.row(algoritmos, R.id.listAlgoritmosValoracion, fila);
        return App.next(AlgoritmoValoracionActivity.class);
    }

    private static LinearLayout pantalla(Activity algoritmo) {
        // This layout holds the cards in order, with the oldest card at index 0.
        return (LinearLayout) algoritmo.findViewById(R.id.pantalla);
    }

    private static TableLayout card(Activity algoritmo, int i) {
        return (TableLayout) pantalla(algoritmo).getChildAt(i);
    }

    private static String pregunta(Activity algoritmo, int i) {
        // The question text is the first child of the card's first child, which is a LinearLayout.
        return ((TextView) ((LinearLayout) card(algoritmo, i).getChildAt(0)).getChildAt(0)).getText().toString();
    }

    /** Touches a button of the newest card. */
    private static void answer(Activity algoritmo, int boton) {
        // Only the newest card is meant to take answers, so the lookup is limited to the last
        // child.
        card(algoritmo, pantalla(algoritmo).getChildCount() - 1).findViewById(boton).performClick();
    }

    @Test
    public void anAnswerAddsTheNextCardAndBackRemovesIt() {
        Activity evaluacion = algoritmo("Evaluación riesgo nutricional");
        assertEquals("Evaluación riesgo nutricional", App.title(evaluacion));
        assertEquals("¿Ha perdido peso de forma involuntaria en los últimos 3 meses?", pregunta(evaluacion, 0));

        // Answer B on the first question adds a second card with the next question and disables
        // the first card's answers.
        answer(evaluacion, RESPUESTA_B);
        assertEquals(2, pantalla(evaluacion).getChildCount());
        assertEquals("¿Ha disminuido su ingesta en la última semana por falta de apetito?", pregunta(evaluacion, 1));
        assertFalse(card(evaluacion, 0).findViewById(RESPUESTA_A).isEnabled());

        // Back on the newest card removes it and makes the first card's answers usable again.
        answer(evaluacion, ATRAS);
        assertEquals(1, pantalla(evaluacion).getChildCount());
        assertTrue(card(evaluacion, 0).findViewById(RESPUESTA_A).isEnabled());

        // the card reactivated by back leads to its own children again: Sí, then No gives question 3
        answer(evaluacion, RESPUESTA_A);
        answer(evaluacion, RESPUESTA_B);
        assertTrue(pregunta(evaluacion, 2).startsWith("Riesgo nutricional moderado"));
        Button continuar = (Button) card(evaluacion, 2).findViewById(RESPUESTA_A);
        assertEquals("Continuar", continuar.getText().toString());
        // The info button on that result card opens the info screen.
        answer(evaluacion, INFO);
        assertEquals("Info Nutrición", App.title(App.next(InfoNutricionActivity.class)));
    }

    @Test
    public void eachTreeStartsFromItsFirstQuestion() {
        // Every call to algoritmo opens a new screen, so each tree is checked at its own first
        // question.
        Activity seleccion = algoritmo("Selección de fórmula de nutrición enteral-suplementos");
        assertEquals("¿Es funcional el tracto gastrointestinal?", pregunta(seleccion, 0));
        Activity decision = algoritmo("Decisión de vía admisión y pauta");
        assertEquals("Decisión de vía admisión y pauta", App.title(decision));
        assertEquals("¿Puede el paciente alimentarse por vía oral de forma segura?", pregunta(decision, 0));
        // This row is not a tree: it opens the needs screen instead of the algorithm screen.
        Activity algoritmos = nutricion(R.id.algoritmos, AlgoritmosValoracionNutricionalActivity.class);
        App.row(algoritmos, R.id.listAlgoritmosValoracion, "Necesidades nutricionales del paciente oncológico");
        assertEquals("Necesidades Nutricionales", App.title(App.next(NecesidadesNutricionalesActivity.class)));
    }

    @Test
    public void aProductQuestionOpensTheDataSheets() {
        Activity seleccion = algoritmo("Selección de fórmula de nutrición enteral-suplementos");
        // The path A, B, B, A through the selection tree reaches a formula card at index 4, whose
        // sheet button opens a product sheet.
        answer(seleccion, RESPUESTA_A);
        answer(seleccion, RESPUESTA_B);
        answer(seleccion, RESPUESTA_B);
        answer(seleccion, RESPUESTA_A);
        assertEquals("Fórmula hiperproteica:", pregunta(seleccion, 4));
        answer(seleccion, FICHA);
        assertEquals("NutAvant HP", App.title(App.next(NutavantImageViewActivity.class)));
    }

    @Test
    public void eachVademecumRowOpensItsSheetAndContinuarOpensTheDecisionTree() {
        // The three arrays line up by index: list row, screen title, and the drawable the sheet
        // image was created from. Titles do not always match the row's case.
        String[] filas = {"NutAvant ESTANDAR", "NutAvant DIABÉTICA", "NutAvant HP", "NutAvant FIBRA", "NutAvant PLUS",
            "NutAvant ESPESANTE", "NutAvant HP FIBRA", "NutAvant PLUS DIABÉTICA", "NutAvant HC",
            "Códigos Nacionales 1", "Códigos Nacionales 2"};
        String[] titulos = {"NutAvant Estandar", "NutAvant Diabética", "NutAvant HP", "NutAvant Fibra", "NutAvant Plus",
            "NutAvant Espesante", "NutAvant HP Fibra", "NutAvant Plus Diabética", "NutAvant HC",
            "Códigos Nacionales 1", "Códigos Nacionales 2"};
        int[] fichas = {R.drawable.ficha_tecnica_nutavant_estandar, R.drawable.ficha_tecnica_nutavant_diabetica,
            R.drawable.ficha_tecnica_nutavant_hp, R.drawable.ficha_tecnica_nutavant_fibra, R.drawable.ficha_tecnica_nutavant_plus,
            R.drawable.ficha_tecnica_nutavant_espesante, R.drawable.ficha_tecnica_nutavant_hpfibra,
            R.drawable.ficha_tecnica_nutavant_plusdiabetica, R.drawable.ficha_tecnica_nutavant_hc, R.drawable.cod1, R.drawable.cod2};
        Activity vademecum = nutricion(R.id.vademecum, VademecumActivity.class);
        Activity ficha = null;
        // The vademecum screen is reused for every row, and only the last opened sheet is kept in
        // ficha.
        for (int i = 0; i < filas.length; i++) {
            App.row(vademecum, R.id.listVademecum, filas[i]);
            ficha = App.next(NutavantImageViewActivity.class);
            assertEquals(titulos[i], App.title(ficha));
            ImageView imagen = (ImageView) ficha.findViewById(R.id.imageNutavant);
            assertEquals(fichas[i], shadowOf(imagen.getDrawable()).getCreatedFromResId());
        }
        // Continuing from the last sheet opened opens the decision tree at its first question.
        App.click(ficha, R.id.botonContAlg);
        Activity decision = App.next(AlgoritmoValoracionActivity.class);
        assertEquals("Decisión de vía admisión y pauta", App.title(decision));
        assertEquals("¿Puede el paciente alimentarse por vía oral de forma segura?", pregunta(decision, 0));
    }
}
