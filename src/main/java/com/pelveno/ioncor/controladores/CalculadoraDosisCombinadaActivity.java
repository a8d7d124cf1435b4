/*
 * Takes external radiotherapy inputs (α/β for tumour and organ at risk, dose per fraction, number
 * of fractions), computes physical dose, BED and EQD2 with the linear-quadratic formulas, and
 * hands the results on to the HDR screen. calcularMostrar parses the four fields, fills the output
 * fields and leaves the raw results in the *Tmp fields. The add-HDR handler reads those fields
 * right after a successful call. The shared DataManager singleton holds the saved RTE entry, the
 * HDR list and the current HDR index. onCreate restores or resets that state, onResume restyles
 * the add-HDR button from the HDR list size, and the on-screen back button clears the saved RTE so
 * the next visit starts fresh.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.modelos.HdrCalculadora;
import com.pelveno.ioncor.modelos.RteCalculadora;
import com.pelveno.ioncor.util.DataManager;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CalculadoraDosisCombinadaActivity extends Activity{
	final CalculadoraDosisCombinadaActivity context = this;
	public static final String EXTRA_TITLE = "title";
    
    /**
     * Unrounded results of the last successful calcularMostrar call; the add-HDR handler copies
     * them into the RteCalculadora it stores.
     */
    double dosisFisicaTmp;
    double bedTumorTmp;
    double bedOrTmp;
    double eqd2TumorTmp;
    double eqd2OrTmp;
    
    /**
     * Input fields; all four must be non-empty and parse as doubles before any result is computed.
     */
    EditText alfaBetaTumor_in;
    EditText alfaBetaOR_in;
    EditText dosisFraccion_in;
    EditText numFracciones_in;
    /**
     * Output fields; calcularMostrar writes rounded text here, and onCreate refills them from the
     * saved entry.
     */
    EditText bed_Tumor_out;
    EditText bed_OR_out;
    EditText eqd2Tumor_out;
    EditText eqd2OR_out;

    /**
     * Runs after onCreate and again each time the user comes back from the HDR screen, so the
     * button style tracks how many HDR entries are now in the shared list.
     */
    @Override
    public void onResume() {

        super.onResume();
        DataManager dm = DataManager.getInstance();
        
        Button addHdr = (Button) findViewById(R.id.addHdr_combinada);
        ArrayList<HdrCalculadora> hdrList = dm.getHdrListCalc();
        
        // With at least one HDR entry the button loses its label and shows the forward image; with
        // an empty list it goes back to the bordered "Añadir HDR" style.
        if (hdrList.size() > 0) {
        	//Si hay HDR cargadas el boton pasa a ser de avance
        	addHdr.setText("");
        	addHdr.setBackgroundResource(R.drawable.adelante);
        } else {
        	addHdr.setText("Añadir HDR");
        	addHdr.setBackgroundResource(R.drawable.border_calc);
        }
    }
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.d("CalculadoraDosisCombinadaActivity","OnCreateView");

        setContentView(R.layout.calculadora_dosis_combinada);
        
        alfaBetaTumor_in = (EditText) findViewById(R.id.alfaBetaTumor_combinada);
        alfaBetaOR_in = (EditText) findViewById(R.id.alfaBetaOR_combinada);
        dosisFraccion_in = (EditText) findViewById(R.id.dosisFraccion_combinada);
        numFracciones_in = (EditText) findViewById(R.id.numFracciones_combinada);
        
        bed_Tumor_out = (EditText) findViewById(R.id.bed_Tumor_combinada);
        bed_OR_out = (EditText) findViewById(R.id.bed_OR_combinada);
        eqd2Tumor_out = (EditText) findViewById(R.id.eqd2Tumor_combinada);
        eqd2OR_out = (EditText) findViewById(R.id.eqd2OR_combinada);
       
        DataManager dm = DataManager.getInstance();
        //Si hubo cambios de orientacion recuperamos la instancia
        if (dm.getRteCalc() != null) {
        	
        	// A saved entry exists when this screen stored one before opening the HDR screen and
        	// the on-screen back button has not cleared it. The inputs and outputs are then
        	// refilled from its strings.
        	RteCalculadora rteAnt = dm.getRteCalc();

        	alfaBetaTumor_in.setText(rteAnt.getAlfaBetaTumor());
        	alfaBetaOR_in.setText(rteAnt.getAlfaBetaOR());
        	dosisFraccion_in.setText(rteAnt.getDosisFraccion());
        	numFracciones_in.setText(rteAnt.getNumFracciones());

            bed_Tumor_out.setText(rteAnt.getBed_Tumor());
            bed_OR_out.setText(rteAnt.getBed_OR());
            eqd2Tumor_out.setText(rteAnt.getEqd2Tumor());
            eqd2OR_out.setText(rteAnt.getEqd2OR());
        
        } else {
        	// With no saved entry, a fresh empty HDR list and index 0 are installed. onResume then
        	// finds size 0 and shows the "Añadir HDR" style.
        	ArrayList<HdrCalculadora> hdrList = new ArrayList<HdrCalculadora>();
        	dm.setHdrListCalc(hdrList);
        	dm.setHdrActual(0);

        }
        
        //Validación y uso del boton add_hdr
        Button addHdr = (Button) findViewById(R.id.addHdr_combinada);
	    // onResume runs after onCreate and sets the background again, so the style chosen there
	    // from the list size is the one that is shown.
	    addHdr.setBackgroundResource(R.drawable.border_calc);
	    addHdr.setOnClickListener(new View.OnClickListener() {
     		   // Order matters: check for empty fields, compute, save the entry to the singleton,
     		   // then open the HDR screen. The HDR screen can only rely on the saved entry because
     		   // it is stored before the launch.
     		   public void onClick(View v) {
     			   
     			  // Checks that no field is empty here; calcularMostrar shows an error and stops
     			  // when a field does not parse as a double.
     			  if (
			 			!alfaBetaOR_in.getText().toString().equals("") &&
			 			!alfaBetaTumor_in.getText().toString().equals("") &&
			 			!dosisFraccion_in.getText().toString().equals("") &&
			 			!numFracciones_in.getText().toString().equals("")
			 			) {
			 			
			 			//Calculamos los resultados y ajustamos las vistas
			 			if (!calcularMostrar()) {
			 				// Stops here when parsing failed. calcularMostrar has already shown
			 				// its own error, and neither a new entry nor the HDR screen is
			 				// started.
			 				return;
			 			}
			 
			 			//Puede ser utilizada entre cambios de vista como si fuera singleton
			 			RteCalculadora rte = new RteCalculadora();
			 			// The inputs are saved as the raw strings typed, so the onCreate restore
			 			// shows exactly what was entered.
			 			rte.setAlfaBetaOR(alfaBetaOR_in.getText().toString());
			 			rte.setAlfaBetaTumor(alfaBetaTumor_in.getText().toString());
			 			rte.setDosisFraccion(dosisFraccion_in.getText().toString());
			 			rte.setNumFracciones(numFracciones_in.getText().toString());
			 			
			 			// String.valueOf keeps the full double with a '.' separator (for example
			 			// 83.33333333333333), not the two-decimal text shown in the output fields.
			 			rte.setDosisFisica(String.valueOf(dosisFisicaTmp));
			 			rte.setBed_Tumor(String.valueOf(bedTumorTmp));
			 			rte.setBed_OR(String.valueOf(bedOrTmp));
			 			rte.setEqd2Tumor(String.valueOf(eqd2TumorTmp));
			 			rte.setEqd2OR(String.valueOf(eqd2OrTmp));
			 			
			 			
			 			DataManager dm = DataManager.getInstance();
			 			// Replaces any earlier saved entry. The HDR list is left untouched, so HDR
			 			// entries added before survive a recalculation of the RTE values.
			 			dm.setRteCalc(rte);
			 			
			     		Intent intent = new Intent();
			 					    	
			 			// An explicit launch of the HDR screen; this activity stays on the back
			 			// stack beneath it.
			 			intent.setClass(getBaseContext(), CalculadoraDosisHdrActivity.class);
	 					    	
			 			startActivity(intent);

				    } else {
				    	 // Shown when any of the four inputs is empty; nothing is computed or
				    	 // saved on this path.
				    	 AlertDialog alertDialog = new AlertDialog.Builder(CalculadoraDosisCombinadaActivity.this).create();
				 	  
				 			alertDialog.setTitle("Error");
				 			alertDialog.setMessage("Debe rellenar todos los campos");
				 			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,"Ok", new DialogInterface.OnClickListener() {
				 			
				 					public void onClick(DialogInterface dialog, int which) {
				 						dialog.dismiss();
				 			
				 					}
				 				});
				 		    
				 			alertDialog.show();
				    }
	     	}
		 });
	    
	  //Validación y uso del boton actualizarRdo
 		Button actualizarRdo = (Button) findViewById(R.id.actualizarRdo_combinada);
 		actualizarRdo.setBackgroundResource(R.drawable.border_calc);
		actualizarRdo.setOnClickListener(new View.OnClickListener() {
    		// Recalculates and refreshes the output fields only. It does not save an entry to
    		// DataManager or change screens, so the *Tmp fields change while the saved entry keeps
    		// its earlier values.
    		public void onClick(View v) {
    			
    			//Ocultar teclado
		        InputMethodManager imm = (InputMethodManager) CalculadoraDosisCombinadaActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
		        // Hides the soft keyboard using the window token of one input field; all four
		        // fields share the same window.
		        imm.hideSoftInputFromWindow(alfaBetaOR_in.getWindowToken(), 0);

    			
    			// The same empty-field check as the add-HDR button. A parse failure is reported
    			// inside calcularMostrar, so its return value is not needed here.
    			if (
    					!alfaBetaOR_in.getText().toString().equals("") &&
    					!alfaBetaTumor_in.getText().toString().equals("") &&
    					!dosisFraccion_in.getText().toString().equals("") &&
    					!numFracciones_in.getText().toString().equals("")
    			) {
    			
    				//Calculamos los resultados y ajustamos las vistas
    				calcularMostrar();
    			
    			} else {
		    	 	 AlertDialog alertDialog = new AlertDialog.Builder(CalculadoraDosisCombinadaActivity.this).create();
		  
		     		 alertDialog.setTitle("Error");
		     		 alertDialog.setMessage("Debe rellenar todos los campos");
		     		 alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,"Ok", new DialogInterface.OnClickListener() {
		     			
		     				public void onClick(DialogInterface dialog, int which) {
		     					dialog.dismiss();
		     		
		     				}
		     			});
		     		    
		     			alertDialog.show();
			   }
   		   }
		});
	    
	    
	    TextView title = (TextView) findViewById(R.id.myTitle);
	    title.setText("RTE");
	    
	    ImageButton myBackButton = (ImageButton) findViewById(R.id.calculadorasBack);
	    
	    myBackButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
		     	// Clearing the saved entry makes the next onCreate take the reset branch, which
		     	// also replaces the HDR list with an empty one and sets the index to 0.
		     	DataManager dm = DataManager.getInstance();
		           	
		     	//Seteamos null para que se borre todo
		     	dm.setRteCalc(null);
				
	     		// The listener is only attached to calculadorasBack, so this case always matches
	     		// and the activity finishes.
	     		switch(v.getId()){
	     		case R.id.calculadorasBack:{
	     			finish();
	     			break;
	     		}
	     		}
			}
		});
	    
		ImageButton myHelpButton = (ImageButton) findViewById(R.id.helpButton);
	     
     	myHelpButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {

	     		// The same fixed information dialog as on the calculator entry screen, with one
	     		// button that only dismisses it.
	     		AlertDialog alertDialog = new AlertDialog.Builder(CalculadoraDosisCombinadaActivity.this).create();

	     		alertDialog.setTitle("Información");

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
	     		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,"Ok", new DialogInterface.OnClickListener() {
	     		
	     				public void onClick(DialogInterface dialog, int which) {
	     					dialog.dismiss();
	     		
	     				}
	     			});
	     	    
	     			alertDialog.show();
	     		}
     	});
     	
    }
	/**
	 * Returns true for every key, the back key included, so the hardware back key does not close
	 * this screen. Leaving goes through the on-screen back button, which also clears the saved
	 * entry.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    switch (keyCode) {
	    case KeyEvent.KEYCODE_BACK:
	        return true;
	    default:
	    	break;
	    }
	    return true;
	}
    
	////////////////////////////////////////////////////////////
    // Metodo privado para el calculo y ajuste de las vista - formato numérico
	// Returns false, after showing an error, when a field is not a number.
	////////////////////////////////////////////////////////////
	private boolean calcularMostrar() {
		
		// Calculamos los resultados y ajustamos las vistas
			
		double x, y, wi, zi;
		// Double.parseDouble needs '.' as the decimal mark: "2.5" parses, while "2,5" throws and
		// lands in the catch. The number of fractions is parsed as a double too, so fractional
		// counts are accepted.
		try {
			x = Double.parseDouble(alfaBetaTumor_in.getText().toString());
			y = Double.parseDouble(alfaBetaOR_in.getText().toString());
						
			wi = Double.parseDouble(dosisFraccion_in.getText().toString());
			zi = Double.parseDouble(numFracciones_in.getText().toString());
		} catch (NumberFormatException e) {
			// The error dialog passes a null listener for OK, so the button only closes the
			// dialog, and the earlier outputs and *Tmp fields stay as they were.
			new AlertDialog.Builder(CalculadoraDosisCombinadaActivity.this).setTitle("Error")
					.setMessage("Introduzca números válidos, con punto decimal").setPositiveButton("OK", null).show();
			return false;
		}
				
		// Total physical dose D = d·n; for example d=2, n=25 gives 50.
		dosisFisicaTmp = (wi*zi);
		// BED = D·(1 + d/(α/β)). With D=50, d=2 and a tumour α/β of 10, BED = 50·1.2 = 60; with an
		// organ-at-risk α/β of 3, BED = 50·(1+2/3) ≈ 83.33.
		bedTumorTmp = dosisFisicaTmp*(1+(wi/x)); 
		bedOrTmp = dosisFisicaTmp*(1+(wi/y));
		// EQD2 = BED / (1 + 2/(α/β)), the dose in 2 Gy fractions. For the example, 60/1.2 = 50 and
		// 83.33/1.6667 ≈ 50, so a 2 Gy-per-fraction scheme gives back its own physical dose.
		eqd2TumorTmp = bedTumorTmp / (1+(2/x));  
		eqd2OrTmp = bedOrTmp / (1+(2/y)); 
		
		// "#.##" rounds to at most two decimals and drops trailing zeros, so 83.3333 shows as
		// "83.33" and 60.0 as "60". The decimal separator comes from the default locale.
		bed_Tumor_out.setText(String.valueOf(new DecimalFormat("#.##").format(bedTumorTmp)));
		bed_OR_out.setText(String.valueOf(new DecimalFormat("#.##").format(bedOrTmp)));
		eqd2Tumor_out.setText(String.valueOf(new DecimalFormat("#.##").format(eqd2TumorTmp)));
		eqd2OR_out.setText(String.valueOf(new DecimalFormat("#.##").format(eqd2OrTmp)));
		return true;
	}
	
}
