/*
 * Shows a fixed menu of four nutritional-assessment entries and opens a screen for the tapped one.
 * Rows 0 to 2 all open AlgoritmoValoracionActivity and differ only in a key stored on DataManager
 * before the launch. Row 3 opens NecesidadesNutricionalesActivity and stores nothing. The row text
 * comes from a local list, so each switch case depends on that list's order.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.util.DataManager;

import java.util.ArrayList;

public class AlgoritmosValoracionNutricionalActivity extends Activity {

    public static final String EXTRA_TITLE = "title";
    final AlgoritmosValoracionNutricionalActivity context = this;
    DataManager dm = DataManager.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Log.d("Algoritmos de Valoracion Nutricional", "OnCreateView");

        this.setContentView(R.layout.algoritmos_valoracion_nutricional);

        TextView titlebar = ((TextView) findViewById(R.id.myTitle));
        titlebar.setText("Algoritmos de Valoracion Nutricional");

        ImageButton myBackButton = (ImageButton) findViewById(R.id.backButton);
        myBackButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Closes this screen and returns to whichever activity started it.
                finish();
            }
        });

        ArrayList<String> algoritmosValoracionList = new ArrayList<String>();

        ListView lv = (ListView) this.findViewById(R.id.listAlgoritmosValoracion);
        // A zero (transparent) cache colour hint stops the list from drawing a solid background
        // while it scrolls.
        lv.setCacheColorHint(0);

        // The order of these rows is the position the switch below uses, so inserting or moving an
        // entry changes which screen each row opens.
        algoritmosValoracionList.add("Evaluación riesgo nutricional");
        algoritmosValoracionList.add("Selección de fórmula de nutrición enteral-suplementos");
        algoritmosValoracionList.add("Decisión de vía admisión y pauta");
        algoritmosValoracionList.add("Necesidades nutricionales del paciente oncológico");

        ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(this, R.layout.simplerow, algoritmosValoracionList);
        lv.setAdapter(mAdapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {

                Intent intent = new Intent();

                // The chosen algorithm travels through DataManager rather than as an Intent extra,
                // so the setter must run before startActivity. For example, tapping row 1 stores
                // "seleccion" and then launches the shared screen.
                switch (position) {
                    case 0: {
                        dm.setNombreAlgoritmoValoracion("evaluacion");
                        intent.setClass(getBaseContext(), AlgoritmoValoracionActivity.class);
                        break;
                    }
                    case 1: {
                        dm.setNombreAlgoritmoValoracion("seleccion");
                        intent.setClass(getBaseContext(), AlgoritmoValoracionActivity.class);
                        break;
                    }
                    case 2: {
                        dm.setNombreAlgoritmoValoracion("decision");
                        intent.setClass(getBaseContext(), AlgoritmoValoracionActivity.class);
                        break;
                    }
                    case 3: {
                        intent.setClass(getBaseContext(), NecesidadesNutricionalesActivity.class);
                        break;
                    }
                    default:
                        break;
                }

                // Only positions with a case have a target class set, so an Intent with no
                // component is never started.
                if (position >= 0 && position < 4) {
                    startActivity(intent);
                }
            }
        });
    }
}
