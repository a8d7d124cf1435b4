/*
 * Collects one HDR prescription (dose per fraction, number of fractions, and one or two DMF
 * values) and adds its physical dose, BED and EQD2 to running totals, then shows them. The totals
 * start from the RTE results held in the DataManager singleton. DataManager is shared by every
 * screen of the calculation: it holds the RTE entry, the list of saved HdrCalculadora entries and
 * the current index hdrActual. Each button that moves on runs calcularMostrar and then guardar, in
 * that order, because guardar stores the totals that calcularMostrar just filled and then advances
 * hdrActual. The add button opens a new instance of this same screen for the next slot. The finish
 * button copies the last saved entry into a ResultadoCalculadora and opens the result screen. The
 * previous, back and delete buttons adjust the index and close this screen.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.modelos.HdrCalculadora;
import com.pelveno.ioncor.modelos.ResultadoCalculadora;
import com.pelveno.ioncor.modelos.RteCalculadora;
import com.pelveno.ioncor.util.DataManager;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CalculadoraDosisHdrActivity extends Activity {
	
	public static final String EXTRA_TITLE = "title";

	/**
	 * The first four are inputs; dmf_2_in is the only input that may be left empty. The last four
	 * display cumulative totals, formatted to at most two decimals.
	 */
	EditText dosis_fraccion_in,num_fracciones_in, dmf_in, dmf_2_in, dosisFisica_out, eqd2Tumor_out, eqd2OR_out, eqd2OR_2_out;
	
	/**
	 * Running totals filled by calcularMostrar and then read by guardar and the finish button,
	 * which first takes them from the last saved entry. They are valid only after calcularMostrar
	 * has run in the same click.
	 */
	double dosisFisicaTmp, bedTumorTmp, bedOrTmp, bedOr_2Tmp, eqd2TumorTmp, eqd2OrTmp, eqd2Or_2Tmp;
	
	/** This screen's position in the HDR list, read from DataManager when it is created. */
	int posicion;
	
	final CalculadoraDosisHdrActivity context = this;
	
	@Override
	public void onResume(){
		super.onResume();
		DataManager dm = DataManager.getInstance();
		// Leaving from a screen above cleared the RTE these totals start from, so this step
		// closes too.
		if (dm.getRteCalc() == null) {
			finish();
			return;
		}
		// Whatever closed the screen above, the system back key included, this screen's own
		// slot is the current one again.
		dm.setHdrActual(posicion);
    	ImageButton addHDr = (ImageButton) findViewById(R.id.addHdr_hdr);
    	// The list size is greater than the index only when this slot already holds a saved entry,
    	// so the button then shows a forward arrow instead of its default icon. Nothing here
    	// restores the default icon.
    	if(dm.getHdrListCalc().size() > dm.getHdrActual()){
    		addHDr.setImageResource(R.drawable.adelante);
    	}
	}
	
    /**
     * Binds the views, refills them from the saved entry at the current index if there is one, and
     * wires the seven buttons. Every button except help reads or moves the shared index.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.d("CalculadoraDosisHdrActivity", "OnCreateView");
        setContentView(R.layout.calculadora_dosis_hdr);
        
        // Inicializamos los campos de entrada con los datos obtenidos de calculadora. 
        dosis_fraccion_in = (EditText) findViewById(R.id.dosis_fraccion_hdr);
        num_fracciones_in = (EditText) findViewById(R.id.num_fracciones_hdr);
        dmf_in = (EditText) findViewById(R.id.dmf_hdr);
        dmf_2_in = (EditText) findViewById(R.id.dmf_2_hdr);
        dosisFisica_out = (EditText) findViewById(R.id.dosisFisica_hdr);
        eqd2Tumor_out = (EditText) findViewById(R.id.eqd2Tumor_hdr);
        eqd2OR_out = (EditText) findViewById(R.id.eqd2OR_hdr);
        eqd2OR_2_out = (EditText) findViewById(R.id.eqd2OR_2_hdr);
               
        DataManager dm = DataManager.getInstance();
        // Captured before any button can move the index, so that onResume can put this screen's
        // slot back as the current one.
        posicion = dm.getHdrActual();
        // A saved slot is shown with its stored inputs and its stored cumulative totals, so
        // reopening a step does not recompute anything until a button is pressed.
        if(dm.getHdrListCalc().size() > dm.getHdrActual()){
        	HdrCalculadora hdr = dm.getHdrListCalc().get(dm.getHdrActual());
        	
        	dosis_fraccion_in.setText(hdr.getDosisFraccion());
        	num_fracciones_in.setText(hdr.getNumFracciones());
        	dmf_in.setText(hdr.getDmfOR());
        	dmf_2_in.setText(hdr.getDmfOR_2());
        	
        	// A missing or empty stored value is shown as 0 rather than failing in
        	// Double.parseDouble.
        	double dosisFisica=0, eqd2Tumour=0, eqd2OR=0, eqd2OR2=0;
        	String strDosisFisica, strEqd2Tumor, strEqd2OR, strEqd2OR2;
        	strDosisFisica = hdr.getDosisFisica();
        	if(strDosisFisica!=null && strDosisFisica.length() > 0){
        		dosisFisica = Double.parseDouble(strDosisFisica);
        	} 
        	
        	strEqd2Tumor = hdr.getEqd2Tumor();
        	if(strEqd2Tumor!=null && strEqd2Tumor.length() > 0){
        		eqd2Tumour = Double.parseDouble(strEqd2Tumor);
        	} 
        	
        	strEqd2OR = hdr.getEqd2OR();
        	if(strEqd2OR!=null && strEqd2OR.length() > 0){
        		eqd2OR = Double.parseDouble(strEqd2OR);
        	} 
        	
        	strEqd2OR2 = hdr.getEqd2OR_2();
        	if(strEqd2OR2!=null && strEqd2OR2.length() > 0){
        		eqd2OR2 = Double.parseDouble(strEqd2OR2);
        	} 
        	
        	
        	// The "#.##" pattern rounds to at most two decimals and drops trailing zeros, for
        	// example 7.0 shows as "7" and 7.5 as "7.5". It uses the default locale's decimal
        	// separator.
        	dosisFisica_out.setText(String.valueOf((new DecimalFormat("#.##")).format(dosisFisica)));
            eqd2Tumor_out.setText(String.valueOf((new DecimalFormat("#.##")).format(eqd2Tumour)));
            eqd2OR_out.setText(String.valueOf((new DecimalFormat("#.##")).format(eqd2OR)));
            // The second organ-at-risk output is filled only when a value was stored for it;
            // otherwise the field keeps its layout default.
            if(strEqd2OR2!=null && strEqd2OR2.length() > 0){
            	eqd2OR_2_out.setText(String.valueOf((new DecimalFormat("#.##")).format(eqd2OR2)));
            }
        	
        	
        }
                 
        // Recalculates and shows the totals without saving them and without moving the index.
        Button myCalculateButton = (Button) findViewById(R.id.actualizar_rdo_hdr);
        myCalculateButton.setBackgroundResource(R.drawable.border_calc);
        myCalculateButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)getSystemService(
                     Context.INPUT_METHOD_SERVICE);
		         imm.hideSoftInputFromWindow(dosis_fraccion_in.getWindowToken(), 0);
                // Only three fields are required; the second DMF may be empty. Text that is not
                // blank but is not a number passes this check and is caught by the parse in
                // calcularMostrar instead.
                if (!((dosis_fraccion_in.getText().toString()).equals("")) 
                		&& !((num_fracciones_in.getText().toString()).equals("")) 
                		&& !((dmf_in.getText().toString()).equals("")) ){ 
              		  calcularMostrar();
                } 
				else {
					 AlertDialog alertDialog = new AlertDialog.Builder(CalculadoraDosisHdrActivity.this).create();
		             alertDialog.setTitle("Error");
		             alertDialog.setMessage("Debe rellenar todos los campos o solo dejar vacio el campo 'DMF_OAR 2'");
		             // The listener does nothing, so OK only dismisses the dialog and the user
		             // stays on this screen.
		             alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		                 public void onClick(DialogInterface dialog, int which) {
		                	 
		                 }
		             });
		             alertDialog.show(); 
		        
				}
            }
        });
        
        
        // Sets the same forward-arrow icon as onResume, for the case where this slot is already
        // saved.
        ImageButton addHDr = (ImageButton) findViewById(R.id.addHdr_hdr);
        if(dm.getHdrListCalc().size() > dm.getHdrActual()){
        	addHDr.setImageResource(R.drawable.adelante);
        }
        
        // Saves this step and moves to the next one. guardar advances hdrActual, so the new
        // instance's onCreate reads the next index. That instance shows the saved entry for that
        // index if one exists, and an empty form otherwise.
        addHDr.setOnClickListener(new View.OnClickListener() {
                 public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)getSystemService(
                     Context.INPUT_METHOD_SERVICE);
		         imm.hideSoftInputFromWindow(dosis_fraccion_in.getWindowToken(), 0);
                if ( !((dosis_fraccion_in.getText().toString()).equals("")) 
                		&& !((num_fracciones_in.getText().toString()).equals("")) 
                		&& !((dmf_in.getText().toString()).equals("")) ){ 
              		  // On a parse error nothing is saved and the index is not moved.
              		  if (!calcularMostrar()) {
              			  return;
              		  }
              		  guardar();                 		  
                      Intent intent = new Intent();
                      intent.setClass(getBaseContext(), CalculadoraDosisHdrActivity.class);
                      startActivity(intent);
                } else {
					 AlertDialog alertDialog = new AlertDialog.Builder(CalculadoraDosisHdrActivity.this).create();
		             alertDialog.setTitle("Error");
		             alertDialog.setMessage("Debe rellenar todos los campos o solo dejar vacio el campo 'DMF_OAR 2'");
		             alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		                 public void onClick(DialogInterface dialog, int which) {
		                	 
		                 }
		             });
		             alertDialog.show(); 
		        
				}
            }
        });
        
        
           
        Button terminar = (Button) findViewById(R.id.terminar_hdr);
        terminar.setBackgroundResource(R.drawable.border_calc);
        // Saves this step and then builds the final result. The result is built from the last
        // entry in the list, so a step that is not the last still leads to totals that cover every
        // saved step.
        terminar.setOnClickListener(new View.OnClickListener() {
                 public void onClick(View v) {
        	    InputMethodManager imm = (InputMethodManager)getSystemService(
                     Context.INPUT_METHOD_SERVICE);
		        imm.hideSoftInputFromWindow(dosis_fraccion_in.getWindowToken(), 0);
                if ( !((dosis_fraccion_in.getText().toString()).equals("")) 
                		&& !((num_fracciones_in.getText().toString()).equals("")) 
                		&& !((dmf_in.getText().toString()).equals("")) ){ 
              		  if (!calcularMostrar()) {
              			  return;
              		  }
              		  // Saving first means the list holds at least this entry, so the
              		  // list.get(size - 1) call below has an element to read.
              		  guardar();
              		  // The result counts every saved entry: the last one holds the totals of the
              		  // entries after this one too.
              		  ArrayList<HdrCalculadora> lista = DataManager.getInstance().getHdrListCalc();
              		  HdrCalculadora ultimo = lista.get(lista.size() - 1);
              		  dosisFisicaTmp = Double.parseDouble(ultimo.getDosisFisica());
              		  bedTumorTmp = Double.parseDouble(ultimo.getBed_Tumor());
              		  bedOrTmp = Double.parseDouble(ultimo.getBed_OR());
              		  bedOr_2Tmp = Double.parseDouble(ultimo.getBed_OR_2());
              		  eqd2TumorTmp = Double.parseDouble(ultimo.getEqd2Tumor());
              		  eqd2OrTmp = Double.parseDouble(ultimo.getEqd2OR());
              		  eqd2Or_2Tmp = Double.parseDouble(ultimo.getEqd2OR_2());
              		  // The result stores rounded display strings built with the same "#.##"
              		  // pattern, while the list entries keep full precision.
              		  ResultadoCalculadora result = new ResultadoCalculadora();
              		  result.setDosisFisica(String.valueOf((new DecimalFormat("#.##")).format(dosisFisicaTmp)));
              		  result.setBed_Tumor(String.valueOf((new DecimalFormat("#.##")).format(bedTumorTmp)));
              		  result.setBed_OR(String.valueOf((new DecimalFormat("#.##")).format(bedOrTmp)));
              		  result.setBed_OR_2(String.valueOf((new DecimalFormat("#.##")).format(bedOr_2Tmp)));
              		  result.setEqd2Tumor(String.valueOf((new DecimalFormat("#.##")).format(eqd2TumorTmp)));
              		  result.setEqd2OR(String.valueOf((new DecimalFormat("#.##")).format(eqd2OrTmp)));
              		  result.setEqd2OR_2(String.valueOf((new DecimalFormat("#.##")).format(eqd2Or_2Tmp)));  
              		  DataManager dm = DataManager.getInstance();
              		  // The result screen reads this object from DataManager instead of receiving
              		  // it through the Intent.
              		  dm.setResultadoCalc(result);
            		                     		  
                      Intent intent = new Intent();
                      intent.setClass(getBaseContext(), CalculadoraDosisResultadoActivity.class);
                      startActivity(intent);
                } else {
					 AlertDialog alertDialog = new AlertDialog.Builder(CalculadoraDosisHdrActivity.this).create();
		             alertDialog.setTitle("Error");
		             alertDialog.setMessage("Debe rellenar todos los campos o solo dejar vacio el campo 'DMF_OAR 2'");
		             alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		                 public void onClick(DialogInterface dialog, int which) {
		                	 
		                 }
		             });
		             alertDialog.show(); 
		        
				}
            }
        });
        
        ImageButton anteriorButton = (ImageButton) findViewById(R.id.anterior_hdr);
        anteriorButton.setOnClickListener(new View.OnClickListener() {
                 public void onClick(View v) {
                 final DataManager dm = DataManager.getInstance();
            	 // Two cases. If this slot was already saved, the step is recalculated and saved
            	 // again before going back. If it was never saved, its inputs are dropped.
            	 if(dm.getHdrListCalc().size() > dm.getHdrActual()){
		            if ( !((dosis_fraccion_in.getText().toString()).equals("")) 
		            		&& !((num_fracciones_in.getText().toString()).equals("")) 
		            		&& !((dmf_in.getText().toString()).equals("")) ){ 
		          		  if (!calcularMostrar()) {
		          			  return;
		          		  }
		          		  guardar();
		          		  
		          		 // guardar() avanza el índice, por eso se retrocede dos posiciones
		          		 if(dm.getHdrActual() > 0){
		          			// Worked example: on "HDR 3" the index is 2, guardar makes it 3, and
		          			// subtracting 2 gives 1, the slot of the screen below. On "HDR 1" the
		          			// index goes from 0 to 1, and max clamps 1 - 2 to 0.
		          			dm.setHdrActual(Math.max(0, dm.getHdrActual()-2));
		          		 }
		          		 
		                  finish();
		            } else {
						 AlertDialog alertDialog = new AlertDialog.Builder(CalculadoraDosisHdrActivity.this).create();
			             alertDialog.setTitle("Error");
			             alertDialog.setMessage("Debe rellenar todos los campos o solo dejar vacio el campo 'DMF_OAR 2'");
			             alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			                 public void onClick(DialogInterface dialog, int which) {
			                	 
			                 }
			             });
			             alertDialog.show(); 
			        
					}
            	 } else {
            		 // An unsaved slot has nothing to store, so the index only steps back by one,
            		 // clamped at 0.
            		 if(dm.getHdrActual() > 0){
              			dm.setHdrActual(dm.getHdrActual()-1);
              		 }
		             finish();
            	 }
            }
        });
        
        
        TextView titlebar = (TextView) findViewById(R.id.myTitle);
        // The index is zero-based, so index 0 is titled "HDR 1".
        titlebar.setText("HDR " + String.valueOf(dm.getHdrActual() + 1));
        ImageButton myBackButton = (ImageButton) findViewById(R.id.calculadorasBack);
        myBackButton.setOnClickListener(new View.OnClickListener() {
                 public void onClick(View v) {
                 // Leaves the whole combined calculation rather than this one step. The null RTE
                 // is what makes each HDR screen below close when it resumes.
                 DataManager.getInstance().setRteCalc(null);
                 finish();
            }
        });

        ImageButton myHelpButton = (ImageButton) findViewById(R.id.helpButton);
        myHelpButton.setOnClickListener(new View.OnClickListener() {
                 public void onClick(View v) {
                 // Shows static usage text only; it reads no state and changes none.
                 AlertDialog alertDialog = new AlertDialog.Builder(CalculadoraDosisHdrActivity.this).create();
                 alertDialog.setTitle("Información");
                 alertDialog.setMessage("ACERCA DEL USO DE ESTA CALCULADORA:\n" +
				 		"La utilización de esta calculadora es responsabilidad exclusiva del "
				 		+ "profesional que realice la prescripción. Los creadores de la misma "
				 		+ "declinan la responsabilidad derivada de su utilización.\n\n" +
				 		"\n"+	 		
				 		"INFORMACIÓN AL USUARIO:\n" +
				 		"El objetivo de esta calculadora es ofrecer una herramienta sencilla "
				 		+ "para realizar conversiones entre esquemas que emplean diferentes "
				 		+ "fraccionamientos y para seleccionar la combinación de radioterapia "
				 		+ "externa y braquiterapia que se ajuste a un valor de isoefecto deseado, "
				 		+ "pero no debe ser nunca un sustituto del buen juicio clínico ni ser "
				 		+ "empleado sin conocer los rudimentos de la braquiterapia HDR ni como "
				 		+ "sustituto de las recomendaciones de un experto en braquiterapia HDR.\n" +
				 		"\n"+	
				 		"Esta calculadora se basa en la aplicación de un formalismo simplificado "
				 		+ "del modelo linear-cuadrático (LQ) de acuerdo a lo propuesto por Nag et "
				 		+ "al (1). El modelo LQ implementado en esta calculadora ha demostrado "
				 		+ "su utilidad en la mayoría de situaciones clínicas habituales (2, 3).\n" +
				 		"\n"+
				 		"Esta calculadora ofrece 2 posibilidades de utilización. El módulo de “Cálculo directo” "
				 		+ "permite obtener los valores de dosis biológica efectiva (BED) y la dosis "
				 		+ "equivalente a un fraccionamiento convencional de 2 Gy/día (EQD2Gy) tanto "
				 		+ "para el volumen blanco tumoral como  para los órganos de riesgo para "
				 		+ "cualquier esquema de radioterapia. El usuario deberá introducir los datos "
				 		+ "de dosis por fracción, número de fracciones y los valores de a/ß seleccionados "
				 		+ "tanto para el tumor como para los órganos de riesgo, y la calculadora proporciona "
				 		+ "los resultados solicitados. El módulo de “Cálculo combinado” está diseñado con el "
				 		+ "objetivo de permitir sumar las dosis administradas en un tratamiento multimodal "
				 		+ "que comprenda tanto radioterapia externa como una o más fracciones de braquiterapia "
				 		+ "HDR, y estimar las dosis finales resultantes de la combinación de todos los "
				 		+ "tratamientos. Al igual que en el módulo de “Cálculo directo”, el usuario deberá "
				 		+ "introducir los datos de dosis por fracción, número de fracciones y los valores de "
				 		+ "a/ß seleccionados tanto para el tumor como para los órganos de riesgo en la primera "
				 		+ "pestaña correspondiendo al tratamiento con radioterapia externa (RTE) teniendo la "
				 		+ "posibilidad de añadir uno o más prescripciones de tratamiento con braquiterapia "
				 		+ "HDR aportando la dosis por fracción, el número de fracciones a administrar y "
				 		+ "los valores de DMF para los órganos de riesgo de interés.\n" +
				 		"\n" +
				 		"La utilización del modelo LQ ha demostrado ser útil en una variedad de escenarios "
				 		+ "clínicos. Sin embargo, es necesario tener en cuenta que está sujeto a incertidumbres "
				 		+ "importantes en la estimación de los parámetros que pueden afectar a su uso en todas "
				 		+ "las circunstancias (4).\n" +
				 		"\n" +
				 		"Notas:\n" +
				 		"BED (biologically effective dose): dosis efectiva de radiación que debe ser "
				 		+ "administrado a un órgano o tejido diana para tener un efecto terapéutico deseado,\n" +
				 		"DMF (dose modifying factor): las dosis administradas a los tejidos normales en "
				 		+ "tratamientos de braquiterapia HDR son diferentes de las dadas a un tumor, por "
				 		+ "lo que ser aplica un factor de modificación de dosis para tener en cuenta este "
				 		+ "hecho. Por ejemplo, si la dosis al tejido normal se estima que es 70% de la "
				 		+ "dosis prescrita al tumor en la braquiterapia HDR, sería necesario un factor de "
				 		+ "reducción de la dosis (DMF) de 0,7 a aplicar para obtener los efectos sobre tejidos "
				 		+ "normales, proporcionando así un efecto equivalente más realista (en radioterapia "
				 		+ "externa DMF = 1 ya que se asume que la dosis administrada a los tejidos normales "
				 		+ "es igual a la dosis administrada al tumor).\n" +
				 		"\n" +
				 		"\n" +
				 		"1.	Nag S, Gupta N. A simple method of obtaining equivalent doses for use in HDR "
				 		+ "brachytherapy. Int J Radiat Oncol Biol Phys. 2000 Jan 15;46(2):507-13.\n" +
				 		"2.	Jones B, Dale R. Mathematical Models of Tumour and Normal Tissue Response. "
				 		+ "Acta Oncologica 1999;38:883–893\n" +
				 		"3.	Georg P, Pötter R, Georg D, Lang S, Dimopoulos JC, Sturdza AE, Berger D, "
				 		+ "Kirisits C, Dörr W. Dose effect relationship for late side effects of the "
				 		+ "rectum and urinary bladder in magnetic resonance image-guided adaptive "
				 		+ "cervix cancer brachytherapy. Int J Radiat Oncol Biol Phys. 2012 Feb "
				 		+ "1;82(2):653-7.\n" +
				 		"4.	Fowler JF. 21 years of biologically effective dose. "
				 		+ "Br J Radiol. 2010 Jul;83(991):554-68.");

                 alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                    	 
                     }
                 });
                 alertDialog.show();

            }
        });
        
        //BORRADO HDR
        ImageButton deleteButton = (ImageButton) findViewById(R.id.btnDeleteHDR);
        deleteButton.setOnClickListener(new View.OnClickListener() {
                 public void onClick(View v) {
                 final DataManager dm = DataManager.getInstance();
                 // Removes the current entry only if it was saved; DataManager takes its doses out of
                 // the totals of the entries after it. The index then steps back one, clamped at 0.
                 if(dm.getHdrListCalc().size() > dm.getHdrActual()){
	                 HdrCalculadora thisHDR = dm.getHdrListCalc().get(dm.getHdrActual());
	             	 dm.borrarHdr(thisHDR);	             	
		  		 }
	             // The index steps back even when nothing was removed because the slot was
	             // unsaved. With index 0 it stays 0.
	             dm.setHdrActual(Math.max(dm.getHdrActual()-1, 0));
	          	 finish();
            }
        });
        
    }
    
      /**
       * Adds this HDR prescription to the running totals and shows them. The totals are
       * cumulative: they start from the RTE results at index 0, or from the saved entry just
       * before this one, and this entry's contribution is added on top. Each saved HdrCalculadora
       * therefore holds totals up to and including itself, not only its own dose. Returns false,
       * after showing an error, when a field is not a number.
       */
      private boolean calcularMostrar(){
    	
    	// Reads the shared RTE entry; callers reach this only after onResume has confirmed the RTE
    	// is not null.
    	DataManager dm = DataManager.getInstance();
    	//Datos de entrada recogidos de las variables no modificables
    	RteCalculadora rte = dm.getRteCalc();
		// x and y are the tumour and organ-at-risk alpha/beta ratios stored with the RTE, and the
		// formulas below divide by both. A value of 0 would make the BED and EQD2 results infinite
		// or NaN instead of throwing an exception.
		double x = Double.parseDouble(rte.getAlfaBetaTumor());
		double y = Double.parseDouble(rte.getAlfaBetaOR());
		// Callers only check that these fields are non-empty. Text that is not a number shows an
		// error and stops here.
		double wi, zi, vi;
		// When the second DMF is empty, vi_2 stays 0, so the second-organ BED and EQD2 added below
		// are both 0 and its totals carry over unchanged.
		double vi_2=0;
		try {
			wi = Double.parseDouble(dosis_fraccion_in.getText().toString());
			zi = Double.parseDouble(num_fracciones_in.getText().toString());
			vi = Double.parseDouble(dmf_in.getText().toString());
			if(!dmf_2_in.getText().toString().equals("")){
				vi_2 = Double.parseDouble(dmf_2_in.getText().toString());
			}
		} catch (NumberFormatException e) {
			new AlertDialog.Builder(CalculadoraDosisHdrActivity.this).setTitle("Error")
					.setMessage("Introduzca números válidos, con punto decimal").setPositiveButton("OK", null).show();
			return false;
		}
		
		
		// The first HDR step starts from the RTE totals. The RTE supplies no second-organ values,
		// so those two totals start at 0.
		if(dm.getHdrActual() == 0){
			dosisFisicaTmp=Double.parseDouble(rte.getDosisFisica());
			bedTumorTmp=Double.parseDouble(rte.getBed_Tumor());
			bedOrTmp=Double.parseDouble(rte.getBed_OR());
			eqd2TumorTmp=Double.parseDouble(rte.getEqd2Tumor());
			eqd2OrTmp=Double.parseDouble(rte.getEqd2OR());
			eqd2Or_2Tmp = 0;
			bedOr_2Tmp = 0;
		} else {
			// Later steps start from the entry just before this one, which already holds the
			// totals through that step. This is why the list entries must stay in order.
			HdrCalculadora hdrUltimo = dm.getHdrListCalc().get(dm.getHdrActual()-1);
			dosisFisicaTmp=Double.parseDouble(hdrUltimo.getDosisFisica());
			bedTumorTmp=Double.parseDouble(hdrUltimo.getBed_Tumor());
			bedOrTmp=Double.parseDouble(hdrUltimo.getBed_OR());
			eqd2TumorTmp=Double.parseDouble(hdrUltimo.getEqd2Tumor());
			eqd2OrTmp=Double.parseDouble(hdrUltimo.getEqd2OR());
			eqd2Or_2Tmp=Double.parseDouble(hdrUltimo.getEqd2OR_2());
			bedOr_2Tmp=Double.parseDouble(hdrUltimo.getBed_OR_2());
		}
		

		// Physical dose is the dose per fraction times the number of fractions, for example 7 Gy ×
		// 4 = 28 Gy.
		double dosisFISICA = wi*zi ;
		dosisFisicaTmp += dosisFISICA;
		
		// BED for the tumour is n·d·(1 + d/(α/β)). With d = 7, n = 4 and x = 10 this gives 28 ×
		// 1.7 = 47.6.
		double bedTumor = wi * zi *(1 + wi/x ); 
		bedTumorTmp += bedTumor;
		
		// The DMF scales the dose per fraction reaching the organ. With vi = 0.7 and y = 3 the
		// scaled dose is 4.9 Gy per fraction, and BED is 28 × 0.7 × (1 + 4.9/3) ≈ 19.6 × 2.633 ≈
		// 51.61.
		double bedOR = wi * zi * vi * (1 + (wi * vi)/y);
		bedOrTmp += bedOR;
		
		double bedOr_2 = wi * zi * vi_2 * (1 + (wi * vi_2)/y);
		bedOr_2Tmp += bedOr_2;

		// EQD2 converts BED to 2 Gy fractions by dividing by (1 + 2/(α/β)). Continuing the
		// example, 47.6 / 1.2 ≈ 39.67.
		double eqd2Tumor = (bedTumor) / (1 + 2/x);
		eqd2TumorTmp += eqd2Tumor;

		// For the organ in the example, 51.61 / (1 + 2/3) ≈ 30.97.
		double eqd2OR = bedOR / (1 + 2/y);
		eqd2OrTmp += eqd2OR;
		
		double eqd2Or_2 = bedOr_2  / (1 + 2/y);
		eqd2Or_2Tmp += eqd2Or_2;
		
		//Actualizamos los valores de los campos de texto de la activity.
        dosisFisica_out.setText(String.valueOf((new DecimalFormat("#.##")).format(dosisFisicaTmp)));
        eqd2Tumor_out.setText(String.valueOf((new DecimalFormat("#.##")).format(eqd2TumorTmp)));
        eqd2OR_out.setText(String.valueOf((new DecimalFormat("#.##")).format(eqd2OrTmp)));
        // With the second DMF empty, this output keeps whatever text it already had.
        if(!dmf_2_in.getText().toString().equals("")){
           	eqd2OR_2_out.setText(String.valueOf((new DecimalFormat("#.##")).format(eqd2Or_2Tmp)));
        }
        return true;
    }
    
      /**
       * Stores this step's inputs as the raw field text and its totals as full-precision
       * String.valueOf doubles. It then advances hdrActual by one, which each caller corrects for
       * or relies on.
       */
      private void guardar(){
    	  HdrCalculadora hdr = new HdrCalculadora();
    	  hdr.setDosisFraccion(dosis_fraccion_in.getText().toString());
    	  hdr.setNumFracciones(num_fracciones_in.getText().toString());
    	  hdr.setDmfOR(dmf_in.getText().toString());
    	  hdr.setDmfOR_2(dmf_2_in.getText().toString());
    	  // Storing full precision rather than the rounded display text keeps later sums exact
    	  // when calcularMostrar or the finish button parses these strings again.
    	  hdr.setDosisFisica(String.valueOf(dosisFisicaTmp));
    	  hdr.setBed_Tumor(String.valueOf(bedTumorTmp));
    	  hdr.setBed_OR(String.valueOf(bedOrTmp));
    	  // Both branches store zero the same way as far as the readers are concerned: "0" and
    	  // "0.0" parse to the same double.
    	  if(bedOr_2Tmp == 0){
    		  hdr.setBed_OR_2(String.valueOf(0));
    	  } else {
    		  hdr.setBed_OR_2(String.valueOf(bedOr_2Tmp));
    	  }
    	  
    	  hdr.setEqd2Tumor(String.valueOf(eqd2TumorTmp));
    	  hdr.setEqd2OR(String.valueOf(eqd2OrTmp));
    	  hdr.setEqd2OR_2(String.valueOf(eqd2Or_2Tmp));
    	  
    	  DataManager dm = DataManager.getInstance();
    	  // An index equal to the list size means an unsaved slot, so the entry is appended. A
    	  // smaller index replaces the entry already stored there, and DataManager carries the
    	  // change into the totals of the entries after it.
    	  if(dm.getHdrListCalc().size() == dm.getHdrActual()){
    		  dm.addHdr(hdr);
    	  } else { // Modificamos la que había
    		  dm.modifyHdrAtIndex(hdr, dm.getHdrActual());
    	  }
    	  // After this line the index points one past the saved entry. The add button opens the
    	  // next screen at that slot, and the previous button subtracts 2 to reach the slot below.
    	  dm.setHdrActual(dm.getHdrActual()+1);
    	  
      }
            
}
