/*
 * Checks the stage lookups of the DataManager singleton against the stage data shipped with the
 * app. Each lookup takes T, N and M plus optional extra values and a location name, and returns
 * the stage of the first row for that location that fits, or null when none fits. Every test first
 * starts the app so the data is parsed, then queries the shared instance. The last test also
 * changes that instance's row list in place.
 */
package com.pelveno.ioncor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelveno.ioncor.modelos.Estadio;
import com.pelveno.ioncor.util.DataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stage lookups that the stage screen rests on, on the shipped TNM data. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    /**
     * Taken only after the app has started, so the lookups run against data that has been parsed.
     */
    private DataManager dm;

    @Before
    public void load() {
        // Starting the app parses the shipped data, so this must run before any lookup.
        App.start();
        dm = DataManager.getInstance();
    }

    @Test
    public void tnmRowsMatchInOrderWithDashAsWildcard() {
        String laringe = "Laringe - Glotis";
        // getEstadio takes T, N, M, then the blood and serum markers, then the location name.
        // getEstadioP adds grade, position, mitotic rate and G before the location name.
        assertEquals("I", dm.getEstadio("T1", "N0", "M0", null, null, laringe));
        // "T4b - M0" comes before "- N2 M0", so the first fitting row wins
        assertEquals("IVB", dm.getEstadio("T4b", "N2", "M0", null, null, laringe));
        // The longer lookup, with every extra value null, still matches plain TNM rows: T2 N0 M1
        // fits an IVC row.
        assertEquals("IVC", dm.getEstadioP("T2", "N0", "M1", null, null, null, null, null, null, laringe));
        // An M value that no row holds gives null, not the nearest stage.
        assertNull(dm.getEstadio("T1", "N0", "M9", null, null, laringe));
        // An unknown location name also gives null instead of throwing.
        assertNull(dm.getEstadio("T1", "N0", "M0", null, null, "No existe"));
    }

    @Test
    public void bloodAndSerumMarkersAreCompared() {
        // T, N and M are the same in both calls and only B changes: B1 gives IA and B2 gives IVA1,
        // so the blood marker is part of the row match.
        assertEquals("IA", dm.getEstadio("T1", "N0", "M0", "B1", null, "Micosis fungoide"));
        assertEquals("IVA1", dm.getEstadio("T1", "N0", "M0", "B2", null, "Micosis fungoide"));
        // The serum marker is the fifth argument: S0 with T2 N0 M0 gives I, and S2 with T1 N1
        // gives IIIB.
        assertEquals("I", dm.getEstadio("T2", "N0", "M0", null, "S0", "Testículo"));
        assertEquals("IIIB", dm.getEstadioP("T1", "N1", "M0", null, "S2", null, null, null, null, "Testículo"));
    }

    @Test
    public void gradeAloneAndGradeWithLowerCasedLocation() {
        // Grade is the sixth argument: with the same T2 N0 M0, G1 gives IB and G3 gives IIIA.
        assertEquals("IB", dm.getEstadioP("T2", "N0", "M0", null, null, "G1", null, null, null, "Sarcoma de tronco y extremidades"));
        assertEquals("IIIA", dm.getEstadioP("T2", "N0", "M0", null, null, "G3", null, null, null, "Sarcoma de tronco y extremidades"));
        String esofago = "Esófago - Carcinoma escamoso";
        // The position is passed capitalised and still has to match. For the same T3 N0 M0 G2,
        // Inferior gives IIA and Superior gives IIB.
        assertEquals("IIA", dm.getEstadioP("T3", "N0", "M0", null, null, "G2", "Inferior", null, null, esofago));
        assertEquals("IIB", dm.getEstadioP("T3", "N0", "M0", null, null, "G2", "Superior", null, null, esofago));
    }

    @Test
    public void mitoticRateAndGAreCompared() {
        // Mitotic rate is the eighth argument: with T3 N0 M0, Baja gives IB and Alta gives IIIA.
        assertEquals("IB", dm.getEstadioP("T3", "N0", "M0", null, null, null, null, "Baja", null, "GIST gástrico"));
        assertEquals("IIIA", dm.getEstadioP("T3", "N0", "M0", null, null, null, null, "Alta", null, "GIST gástrico"));
        // A rate other than the two the rows hold fits no row, so the result is null.
        assertNull(dm.getEstadioP("T1", "N0", "M0", null, null, null, null, "Media", null, "GIST gástrico"));
        // G is the ninth argument and is separate from grade: on these rows G1 gives IB and G3
        // gives IIB.
        assertEquals("IB", dm.getEstadioP("T2", "N0", "M0", null, null, null, null, null, "G1", "Hueso - Esqueleto apendicular"));
        assertEquals("IIB", dm.getEstadioP("T2", "N0", "M0", null, null, null, null, null, "G3", "Hueso - Esqueleto apendicular"));
    }

    @Test
    public void rowsWithoutTMatchOnNAndM() {
        String desconocido = "Metástasis ganglionar cervical de origen desconocido";
        // T is passed as "-" because this location's rows stage on N and M alone.
        assertEquals("IVA", dm.getEstadioP("-", "N2", "M0", null, null, null, null, null, null, desconocido));
        assertEquals("IVC", dm.getEstadioP("-", "N1", "M1", null, null, null, null, null, null, desconocido));
        // a row that gives N but no M fits no lookup and is passed over
        Estadio soloN = new Estadio();
        soloN.setEstadio("III");
        soloN.setN("N2");
        dm.getDescripcionByID(desconocido).getEstadio().add(0, soloN);
        assertEquals("IVA", dm.getEstadioP("-", "N2", "M0", null, null, null, null, null, null, desconocido));
    }
}
