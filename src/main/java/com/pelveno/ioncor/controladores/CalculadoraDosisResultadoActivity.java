/*
 * Displays an already computed dose result held in the shared DataManager. onCreate reads one
 * ResultadoCalculadora from the singleton and copies its physical dose, BED and EQD2 values into
 * seven read-out fields; nothing is calculated on this screen. Two navigation buttons change the
 * same singleton before closing, so the screen underneath sees the change: the arrow steps
 * hdrActual back by one, and the header back button sets RteCalc to null. A help button opens a
 * static information dialog.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.modelos.ResultadoCalculadora;
import com.pelveno.ioncor.util.DataManager;

/**
 * No state is written to savedInstanceState, so every onCreate rereads the result from DataManager
 * and refills the fields from scratch.
 */
public class CalculadoraDosisResultadoActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
	/**
	 * Self reference kept as a field; the listeners below reach the activity through
	 * CalculadoraDosisResultadoActivity.this instead.
	 */
	final CalculadoraDosisResultadoActivity context=this;
	/**
	 * Obtained through getInstance when the activity object is constructed. The result read in
	 * onCreate and the values the buttons change all go through this one reference.
	 */
	DataManager dm = DataManager.getInstance();
	/**
	 * Read-out fields, one per value of the result. They are bound in onCreate after the layout is
	 * set, and they are null before that.
	 */
	EditText dosisFisica_out;
	EditText bed_Tumor_out;
	EditText bed_OR_out;
	/**
	 * bed_OR_2_out and eqd2OR_2_out are written only when their values are non-empty. Otherwise
	 * they keep whatever text the layout gives them.
	 */
	EditText bed_OR_2_out;
	EditText eqd2Tumor_out;
	EditText eqd2OR_out;
	EditText eqd2OR_2_out;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features once content
        // has been added; moving it below the layout call would throw when the screen opens.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.d("CalculadoraDosisResultadoActivity", "OnCreateView");
        // SE FIJA EL LAYOUT
        setContentView(R.layout.calculadora_dosis_resultado);
        
        // RESULTADOS
        dosisFisica_out = (EditText) findViewById(R.id.dosisFisica_resultado);
        // Each lookup depends on setContentView having run above. An id missing from
        // calculadora_dosis_resultado leaves the field null, and the setText calls below would
        // then throw.
        bed_Tumor_out = (EditText) findViewById(R.id.bed_Tumor_resultado);
        bed_OR_out = (EditText) findViewById(R.id.bed_OR_resultado);
        bed_OR_2_out = (EditText) findViewById(R.id.bed_OR_2_resultado);
        eqd2Tumor_out = (EditText) findViewById(R.id.eqd2Tumor_resultado);
        eqd2OR_out = (EditText) findViewById(R.id.eqd2OR_resultado);
        eqd2OR_2_out = (EditText) findViewById(R.id.eqd2OR_2_resultado);
        
        // The result is read once, here. Later changes to it in DataManager do not reach this
        // screen until it is created again.
        ResultadoCalculadora rdo = dm.getResultadoCalc();
        
        dosisFisica_out.setText(rdo.getDosisFisica());
		bed_Tumor_out.setText(rdo.getBed_Tumor());
		bed_OR_out.setText(rdo.getBed_OR());
		// An empty second value is skipped rather than written, so the field is left as the layout
		// set it instead of being cleared.
		if(!(rdo.getBed_OR_2().equals(""))){
			bed_OR_2_out.setText(rdo.getBed_OR_2());
		}
		eqd2Tumor_out.setText(rdo.getEqd2Tumor());
		eqd2OR_out.setText(rdo.getEqd2OR());
		// Same rule as for bed_OR_2: only a non-empty eqd2OR_2 is written.
		if(!(rdo.getEqd2OR_2().equals(""))){
			eqd2OR_2_out.setText(rdo.getEqd2OR_2());
		}
        
		Button terminar = (Button) findViewById(R.id.finalizar_resultado);
        terminar.setBackgroundResource(R.drawable.border_calc);
        OnClickListener mClickListener = new OnClickListener() {
            // finalizar: sin accion
            public void onClick(View v) {
            }
        };
        terminar.setOnClickListener(mClickListener);
		
        ImageButton anterior = (ImageButton)findViewById(R.id.anterior_resultado);
        OnClickListener anteriorClickListener = new OnClickListener() {
            // anterior
            public void onClick(View v) {
                // Decrements the shared hdrActual counter before closing, so the previous screen
                // resumes at the earlier index (3 becomes 2). No lower bound is checked here, so 0
                // would become -1.
                dm.setHdrActual(dm.getHdrActual()-1);
                // finish returns to the activity that started this one. No intent result is sent,
                // so the counter change in DataManager is the only thing passed back.
                CalculadoraDosisResultadoActivity.this.finish();
            }
        };
        anterior.setOnClickListener(anteriorClickListener);

        // SE FIJA EL TITULO
        TextView headerText = (TextView) findViewById(R.id.myTitle);
        // The title is set in code, replacing whatever text the layout gives myTitle.
        headerText.setText("Dosis equivalente");
        ImageButton myBackButton = (ImageButton) findViewById(R.id.calculadorasBack);
        OnClickListener mBackListener = new OnClickListener() {
            // submenu boton back
            public void onClick(View v) {
                // Unlike the arrow, this button leaves hdrActual unchanged and instead sets
                // RteCalc to null on the singleton before closing.
                dm.setRteCalc(null);
                CalculadoraDosisResultadoActivity.this.finish();
            }
        };
        myBackButton.setOnClickListener(mBackListener);
        
        // A new dialog is built on each tap, and its text does not depend on the result shown.
        ImageButton myHelpButton = (ImageButton) findViewById(R.id.helpButton);
        OnClickListener mHelpListener = new OnClickListener() {
            public void onClick(View v) {
            	//Alerta
                AlertDialog alertDialog = new AlertDialog.Builder(CalculadoraDosisResultadoActivity.this).create();
                //Title
                alertDialog.setTitle("Información");
                //Message
                alertDialog.setMessage("ACERCA DEL USO DE ESTA CALCULADORA:" +
                		"\nLa utilización de esta calculadora es responsabilidad exclusiva del profesional que realice la prescripción. Los creadores de la misma declinan la responsabilidad derivada de su utilización." +
                		"\n\n\nINFORMACIÓN AL USUARIO:" +
                		"\nEl objetivo de esta calculadora es ofrecer una herramienta sencilla para realizar conversiones entre esquemas que emplean diferentes fraccionamientos y para seleccionar la combinación de radioterapia externa y braquiterapia que se ajuste a un valor de isoefecto deseado, pero no debe ser nunca un sustituto del buen juicio clínico ni ser empleado sin conocer los rudimentos de la braquiterapia HDR ni como sustituto de las recomendaciones de un experto en braquiterapia HDR.\n" +
                		"\nEsta calculadora se basa en la aplicación de un formalismo simplificado del modelo linear-cuadrático (LQ) de acuerdo a lo propuesto por Nag et al (1). El modelo LQ implementado en esta calculadora ha demostrado su utilidad en la mayoría de situaciones clínicas habituales (2, 3).\n" +
                		"\nEsta calculadora ofrece 2 posibilidades de utilización. El módulo de “Cálculo directo” permite obtener los valores de dosis biológica efectiva (BED) y la dosis equivalente a un fraccionamiento convencional de 2 Gy/día (EQD2Gy) tanto para el volumen blanco tumoral como  para los órganos de riesgo para cualquier esquema de radioterapia. El usuario deberá introducir los datos de dosis por fracción, número de fracciones y los valores de a/ß seleccionados tanto para el tumor como para los órganos de riesgo, y la calculadora proporciona los resultados solicitados. El módulo de “Cálculo combinado” está diseñado con el objetivo de permitir sumar las dosis administradas en un tratamiento multimodal que comprenda tanto radioterapia externa como una o más fracciones de braquiterapia HDR, y estimar las dosis finales resultantes de la combinación de todos los tratamientos. Al igual que en el módulo de “Cálculo directo”, el usuario deberá introducir los datos de dosis por fracción, número de fracciones y los valores de a/ß seleccionados tanto para el tumor como para los órganos de riesgo en la primera pestaña correspondiendo al tratamiento con radioterapia externa (RTE) teniendo la posibilidad de añadir uno o más prescripciones de tratamiento con braquiterapia HDR aportando la dosis por fracción, el número de fracciones a administrar y los valores de DMF para los órganos de riesgo de interés.\n" +
                		"\nLa utilización del modelo LQ ha demostrado ser útil en una variedad de escenarios clínicos. Sin embargo, es necesario tener en cuenta que está sujeto a incertidumbres importantes en la estimación de los parámetros que pueden afectar a su uso en todas las circunstancias (4).\n" +
                		"\nNotas:\n" +
                		"BED (biologically effective dose): dosis efectiva de radiación que debe ser administrado a un órgano o tejido diana para tener un efecto terapéutico deseado,\n" +
                		"DMF (dose modifying factor): las dosis administradas a los tejidos normales en tratamientos de braquiterapia HDR son diferentes de las dadas a un tumor, por lo que ser aplica un factor de modificación de dosis para tener en cuenta este hecho. Por ejemplo, si la dosis al tejido normal se estima que es 70% de la dosis prescrita al tumor en la braquiterapia HDR, sería necesario un factor de reducción de la dosis (DMF) de 0,7 a aplicar para obtener los efectos sobre tejidos normales, proporcionando así un efecto equivalente más realista (en radioterapia externa DMF = 1 ya que se asume que la dosis administrada a los tejidos normales es igual a la dosis administrada al tumor).\n" +
                		"\n\n1.\tNag S, Gupta N. A simple method of obtaining equivalent doses for use in HDR brachytherapy. Int J Radiat Oncol Biol Phys. 2000 Jan 15;46(2):507-13.\n" +
                		"2.\tJones B, Dale R. Mathematical Models of Tumour and Normal Tissue Response. Acta Oncologica 1999;38:883–893\n" +
                		"3.\tGeorg P, Pötter R, Georg D, Lang S, Dimopoulos JC, Sturdza AE, Berger D, Kirisits C, Dörr W. Dose effect relationship for late side effects of the rectum and urinary bladder in magnetic resonance image-guided adaptive cervix cancer brachytherapy. Int J Radiat Oncol Biol Phys. 2012 Feb 1;82(2):653-7.\n" +
                		"4.\tFowler JF. 21 years of biologically effective dose. Br J Radiol. 2010 Jul;83(991):554-68.");
                //Action
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"Ok", new DialogInterface.OnClickListener() {
                    // Dismissing is the only action; pressing Ok changes no state.
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // show returns immediately, and the dialog stays open until Ok or a back press
                // closes it.
                alertDialog.show();               
            }
        };
        myHelpButton.setOnClickListener(mHelpListener);

    }
}
