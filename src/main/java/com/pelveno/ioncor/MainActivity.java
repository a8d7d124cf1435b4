/*
 * Loads each JSON data asset into parser objects held in static fields, then shows the home
 * screen, whose entry button opens MenuActivity. Each group of assets is opened in its own try
 * block. An unreadable file is therefore logged while the groups after it still load. The back key
 * is ignored, so this screen cannot be left with it.
 */
package com.pelveno.ioncor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.controladores.MenuActivity;
import com.pelveno.ioncor.util.ParserAlgoritmosValoracion;
import com.pelveno.ioncor.util.ParserCTCAE;
import com.pelveno.ioncor.util.ParserEstadoGeneral;
import com.pelveno.ioncor.util.ParserRTOG;
import com.pelveno.ioncor.util.ParserTNM;
import com.pelveno.ioncor.util.ParserVademecum;
import com.pelveno.ioncor.util.ParserValoresRef;

import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends Activity {

    /**
     * Static parsers live as long as the process. Recreating the activity calls the parse methods
     * again on the same objects.
     */
    private static ParserTNM api = new ParserTNM();

    private static ParserEstadoGeneral apiEstGen = new ParserEstadoGeneral();
    private static ParserValoresRef apiVR = new ParserValoresRef();
    private static ParserCTCAE apiCTCAE = new ParserCTCAE();
    private static ParserRTOG apiRTOG = new ParserRTOG();
    private static ParserVademecum apiVademecum = new ParserVademecum();

    private static ParserAlgoritmosValoracion apiAlgoritmos = new ParserAlgoritmosValoracion();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);



        // The three algorithm files share one try block. If one fails to open, the files after it
        // in this block are skipped, while the files in the later blocks still load.
        try {
            InputStream inAlg = getAssets().open("Algoritmo_de_Evaluacion.json");
            // The same parser object receives all three files, each passed with a different second
            // argument string.
            apiAlgoritmos.parserAlgoritmosValoracion(inAlg, "evaluacion");

            inAlg = getAssets().open("Algoritmo_de_Decision.json");
            apiAlgoritmos.parserAlgoritmosValoracion(inAlg, "valoracion");

            inAlg = getAssets().open("Algoritmo_de_Seleccion.json");
            apiAlgoritmos.parserAlgoritmosValoracion(inAlg, "seleccion");
        } catch (IOException e) {
            Log.e("ERROR","ParserAlgoritmosValoracion");
            e.printStackTrace();
        }

        try {
            InputStream in = getAssets().open("TNM.json");
            api.parserTNM(in);
        } catch (IOException e) {
            Log.e("ERROR","ParserTNM");
            e.printStackTrace();
        }

        try {
            // Asset names contain spaces and must match the file names in assets exactly.
            InputStream inEsGen = getAssets().open("Escalas de Actividad.json");
            apiEstGen.parserReferencia(inEsGen);
        } catch (IOException e) {
            Log.e("ERROR","Parser Escalas de Actividad --> Estado General");
            e.printStackTrace();
        }

        try {
            InputStream inVR = getAssets().open("Valores de Referencia.json");
            apiVR.parserValoresRef(inVR);
        } catch (IOException e) {
            Log.e("ERROR","ParserValoresReferencia");
            e.printStackTrace();
        }

        try {
            InputStream inCTCAE = getAssets().open("CTCAE.json");
            apiCTCAE.parserCTCAE(inCTCAE);
        } catch (IOException e) {
            Log.e("ERROR","ParserCTCAE");
            e.printStackTrace();
        }

        try {
            InputStream inRTOG = getAssets().open("RTOG.json");
            apiRTOG.parserRTOG(inRTOG);
        } catch (IOException e) {
            Log.e("ERROR","ParserRTOG");
            e.printStackTrace();
        }

        try {
            InputStream inVADEMECUM = getAssets().open("Vademecum.json");
            apiVademecum.parserVademecum(inVADEMECUM);
        } catch (IOException e) {
            Log.e("ERROR","ParserVademecum");
            e.printStackTrace();
        }

        // The title is set here on the layout's own title view, because the window title bar was
        // removed.
        TextView titulo = (TextView) findViewById(R.id.myTitle);
        titulo.setText("iOncoR");

        ImageButton atras = (ImageButton) findViewById(R.id.backButton);
        // Hidden because this is the top screen of the app's own navigation.
        atras.setVisibility(View.INVISIBLE);

        LinearLayout boton;
        boton = (LinearLayout) findViewById(R.id.botonEntrar);
        boton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent intent = new Intent();
                intent.setClass(getBaseContext(), MenuActivity.class);
                startActivity(intent);
            }

        });

    }

    /**
     * The empty override swallows the back key, so back never leaves this screen, for instance to
     * return to the LoginActivity beneath it.
     */
    @Override
    public void onBackPressed(){

    }

}
