/*
 * Shows the entry screen for the dose calculators, with two buttons that open the direct and the
 * combined calculator screens, a back button that closes this screen and a help button that shows
 * an information dialog. onCreate inflates the layout first and then looks up each view and
 * attaches its click listener, because findViewById only finds views once setContentView has run.
 * No result is passed between this screen and the calculators it opens; each launched screen sits
 * above this one on the back stack.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.util.DataManager;

public class CalculadoraDosisActivity extends Activity{
	
	final CalculadoraDosisActivity context = this;
	public static final String EXTRA_TITLE = "title";
	DataManager dm = DataManager.getInstance();

	@Override
    public void onCreate(Bundle savedInstanceState) {
		  
	        super.onCreate(savedInstanceState);
	        // requestWindowFeature must come before setContentView; Android throws if a window
	        // feature is requested after the content is set.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        Log.d("CalculadoraDosisActivity","OnCreateView");

	        setContentView(R.layout.calculadora_dosis);
	        
 		    TextView title = (TextView) findViewById(R.id.myTitle);
		    // Leaves the shared title bar blank on this screen, while the combined calculator
		    // writes its own title into the same view id.
		    title.setText("");
		    
		    ImageButton myBackButton = (ImageButton) findViewById(R.id.backButton);
		    
		    myBackButton.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {

					// The listener is attached only to backButton, so this case is the only one
					// that can be reached and finish() returns to the previous screen.
					switch(v.getId()){
		     		case R.id.backButton:{
		     			finish();
		     			break;
		     		}
		     		}
				}
			});
		    
		    Button calcDirecta = (Button) findViewById(R.id.calcDirecto);
		    
		    calcDirecta.setOnClickListener(new View.OnClickListener() {
		    	
				
				public void onClick(View v) {
					Intent intent = new Intent();
			    	// An explicit intent to the direct calculator; this activity is not finished,
			    	// so leaving the calculator comes back here.
			    	intent.setClass(getBaseContext(), CalculadoraDosisDirectaActivity.class);
					startActivity(intent);
				}
			});

		    Button calcComb = (Button) findViewById(R.id.calcCombinado);
		    
		    calcComb.setOnClickListener(new View.OnClickListener() {
		    	
				
				public void onClick(View v) {
					Intent intent = new Intent();
			    	// Same launch pattern as the direct calculator, here opening the combined RTE
			    	// plus HDR calculator.
			    	intent.setClass(getBaseContext(), CalculadoraDosisCombinadaActivity.class);
					startActivity(intent);
				}
			});

  
	 		ImageButton myHelpButton = (ImageButton) findViewById(R.id.helpButton);
		     
	     	myHelpButton.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {

		     		// The builder takes the activity itself rather than the base context, so the
		     		// dialog is attached to this activity's window.
		     		AlertDialog alertDialog = new AlertDialog.Builder(CalculadoraDosisActivity.this).create();

		     		alertDialog.setTitle("Información");

		     		// The message is a fixed disclaimer and usage text, built as one concatenated
		     		// string literal.
		     		alertDialog.setMessage("ACERCA DEL USO DE ESTA CALCULADORA:\n"+
		     		"La utilización de esta calculadora es responsabilidad exclusiva del profesional que realice la prescripción. Los creadores de la misma declinan la responsabilidad derivada de su utilización.\n\n\n"+
		     		
		     		"INFORMACIÓN AL USUARIO:\n"+
		     		"El objetivo de esta calculadora es ofrecer una herramienta sencilla para realizar conversiones entre esquemas que emplean diferentes fraccionamientos y para seleccionar la combinación de radioterapia externa y braquiterapia que se ajuste a un valor de isoefecto deseado, pero no debe ser nunca un sustituto del buen juicio clínico ni ser empleado sin conocer los rudimentos de la braquiterapia HDR ni como sustituto de las recomendaciones de un experto en braquiterapia HDR.\n\n"+
		     		 
		     		"Esta calculadora se basa en la aplicación de un formalismo simplificado del modelo linear-cuadrático (LQ) de acuerdo a lo propuesto por Nag et al (1). El modelo LQ implementado en esta calculadora ha demostrado su utilidad en la mayoría de situaciones clínicas habituales (2, 3).\n\n"+

		     		"Esta calculadora ofrece 2 posibilidades de utilización. El módulo de “Cálculo directo” permite obtener los valores de dosis biológica efectiva (BED) y la dosis equivalente a un fraccionamiento convencional de 2 Gy/día (EQD2Gy) tanto para el volumen blanco tumoral como  para los órganos de riesgo para cualquier esquema de radioterapia. El usuario deberá introducir los datos de dosis por fracción, número de fracciones y los valores de a/ß seleccionados tanto para el tumor como para los órganos de riesgo, y la calculadora proporciona los resultados solicitados. El módulo de “Cálculo combinado” está diseñado con el objetivo de permitir sumar las dosis administradas en un tratamiento multimodal que comprenda tanto radioterapia externa como una o más fracciones de braquiterapia HDR, y estimar las dosis finales resultantes de la combinación de todos los tratamientos. Al igual que en el módulo de “Cálculo directo”, el usuario deberá introducir los datos de dosis por fracción, número de fracciones y los valores de a/ß seleccionados tanto para el tumor como para los órganos de riesgo en la primera pestaña correspondiendo al tratamiento con radioterapia externa (RTE) teniendo la posibilidad de añadir uno o más prescripciones de tratamiento con braquiterapia HDR aportando la dosis por fracción, el número de fracciones a administrar y los valores de DMF para los órganos de riesgo de interés.\n\n"+

		     		"La utilización del modelo LQ ha demostrado ser útil en una variedad de escenarios clínicos. Sin embargo, es necesario tener en cuenta que está sujeto a incertidumbres importantes en la estimación de los parámetros que pueden afectar a su uso en todas las circunstancias (4).\n\n"+

		     		"Notas:\n"+
		     		"BED (biologically effective dose): dosis efectiva de radiación que debe ser administrado a un órgano o tejido diana para tener un efecto terapéutico deseado,\n"+
		     		"DMF (dose modifying factor): las dosis administradas a los tejidos normales en tratamientos de braquiterapia HDR son diferentes de las dadas a un tumor, por lo que ser aplica un factor de modificación de dosis para tener en cuenta este hecho. Por ejemplo, si la dosis al tejido normal se estima que es 70% de la dosis prescrita al tumor en la braquiterapia HDR, sería necesario un factor de reducción de la dosis (DMF) de 0,7 a aplicar para obtener los efectos sobre tejidos normales, proporcionando así un efecto equivalente más realista (en radioterapia externa DMF = 1 ya que se asume que la dosis administrada a los tejidos normales es igual a la dosis administrada al tumor).\n\n\n"+

		     		"1.\tNag S, Gupta N. A simple method of obtaining equivalent doses for use in HDR brachytherapy. Int J Radiat Oncol Biol Phys. 2000 Jan 15;46(2):507-13.\n"+ 
		     		"2.\tJones B, Dale R. Mathematical Models of Tumour and Normal Tissue Response. Acta Oncologica 1999;38:883–893\n"+
		     		"3.\tGeorg P, Pötter R, Georg D, Lang S, Dimopoulos JC, Sturdza AE, Berger D, Kirisits C, Dörr W. Dose effect relationship for late side effects of the rectum and urinary bladder in magnetic resonance image-guided adaptive cervix cancer brachytherapy. Int J Radiat Oncol Biol Phys. 2012 Feb 1;82(2):653-7.\n"+
		     		"4.\tFowler JF. 21 years of biologically effective dose. Br J Radiol. 2010 Jul;83(991):554-68.");
		     		// A single positive button only dismisses the dialog; it keeps no state and
		     		// triggers no calculation.
		     		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,"Ok", new DialogInterface.OnClickListener() {
		     		
		     				public void onClick(DialogInterface dialog, int which) {
		     					dialog.dismiss();
		     		
		     				}
		     			});
		     	    
		     			alertDialog.show();
		     		}
			});

	}
	
}
