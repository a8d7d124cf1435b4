/*
 * Shows the radiation tolerance limits for one organ, chosen by the "item" extra that
 * ValoresReferenciaActivity fills with an organ name. The organ's CaracteristicasVR holds parallel
 * lists of irradiation type, dose, toxicity and incidence, read index by index. onCreate collects
 * the distinct irradiation types into a spinner. Each selection in the spinner stores its type in
 * selected and rebuilds the table through updateTable, showing only the rows of that type. A help
 * button opens a fixed explanatory dialog.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.modelos.CaracteristicasVR;
import com.pelveno.ioncor.modelos.ValoresReferencia;
import com.pelveno.ioncor.util.DataManager;

import java.util.ArrayList;

public class VRDetalleActivity extends Activity {
	DataManager dm = DataManager.getInstance();
	ArrayList<ValoresReferencia> vrArray = new ArrayList<ValoresReferencia>();
	CaracteristicasVR caracteristicas;
	TableLayout dataTable;
	String organo;
	Spinner spinner;
    final Context mContext = this;
	ArrayAdapter<String> madapter;
	ArrayList<String> spinnerArray = new ArrayList<String>();
	ArrayList<ValoresReferencia> VRList = new ArrayList<ValoresReferencia>();
	/**
	 * Holds the irradiation type currently picked in the spinner, which updateTable compares
	 * against each row's type. Until a selection arrives it is null, and equals(null) matches no
	 * row.
	 */
	String selected;
	/**
	 * Holds the organ's irradiation type for each row, index-aligned with its dose, toxicity and
	 * incidence lists.
	 */
	ArrayList<String> irradiacion;
	
	 public void onCreate(Bundle savedInstanceState){
		 super.onCreate(savedInstanceState);
		 
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 Log.d("VRDetalleActivity", "OnCreateView");
		 setContentView(R.layout.valores_ref_detalle);
		 
		 // This string is also the lookup key, because organo is set from it below.
		 String titulo =  getIntent().getStringExtra("item");
		 TextView titlebar = (TextView) findViewById(R.id.myTitle);
		 titlebar.setText(titulo);
		 	
		 
		 ImageButton myBackButton = (ImageButton) findViewById(R.id.backButton);
		 myBackButton.setOnClickListener(new OnClickListener() {
			 public void onClick(View v) {
				 switch (v.getId()) {
				 default:
					 finish();			
				 break;
				 }						
			 }
		 });
		 
		 ImageButton myHelpButton = (ImageButton) findViewById(R.id.helpButton);
			
		 myHelpButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {				
					AlertDialog alertDialog = new AlertDialog.Builder(VRDetalleActivity.this).create();
					alertDialog.setTitle("Información");
					alertDialog.setMessage("Para obtener los valores de referencia en la radiación, viene por defecto, en los casos que existan, el tipo de irradiación RTC-3D. En los casos que existan otras opciones, se podrá cambiar de tipo pulsando sobre el texto.\n\n\nReferido siempre salvo especificación contraria a un fraccionamiento convencional de 1,8-2 Gy/día.\nVx es el volumen de un órgano que recibe ≥x Gy; Dmax = dosis máxima de radioterapia; Dx = mínima dosis recibida por x cc del órgano.\nTodos los datos se estimaron a partir de la literatura  y se resumen en las revisiones QUANTEC a menos que se indique lo contrario. Clínicamente, estos datos deben aplicarse con cautela. Se recomienda encarecidamente utilizar los artículos QUANTEC individuales para comprobar la aplicabilidad de estos límites a la situación clínica actual ya que pueden no reflejar la IMRT moderna.\nAbreviaturas: RTC-3D = radioterapia conformada 3D, SRS = radiocirugía estereotáxica, BED = Dosis biológicamente efectiva, SBRT = radioterapia estereotáxica extracraneal, RILD = hepatopatía radioinducida (incluye la aparición de hepatomegalia sin ictericia y ascitis con elevación de fosfatasa alcalina típicamente entre 2 semanas y 3 meses tras la irradiación). RTOG = Radiation Therapy Oncology Group.\n\n· Marks LB, Yorke ED, Jackson A, Ten Haken RK, Constine LS, Eisbruch A, Bentzen  SM, Nam J, Deasy JO. Use of normal tissue complication probability models in the clinic. Int J Radiat Oncol Biol Phys. 2010 Mar 1;76(3 Suppl):S10-9.");
					// The button only dismisses the dialog; its handler does nothing else.
					alertDialog.setButton("OK", new DialogInterface.OnClickListener()  {
						public void onClick(DialogInterface dialog, int which) {
							return;
						}});
					alertDialog.show();							
				}
			});
		 
		 //cojo todos los valores de referencia
		 vrArray = dm.getVr();
		 
		 //obtengo las caracteristicas para el organo indicado
		 organo = titulo;
		 // Characteristics must exist for this organ name, since the irradiation list is read
		 // straight from the result.
		 caracteristicas = dm.getVRByOrgano(organo);
		 irradiacion = caracteristicas.getIrradiacion();
		 
		 //pongo en el spinner, los tipos de irradiacion a mostrar para este órgano
		 for(int i =0; i<irradiacion.size(); i++){
			 
			 // Adds each type once, in the order it is first met, so a type repeated across rows
			 // appears only once in the spinner. For example, types [RTC-3D, SRS, RTC-3D] give the
			 // spinner entries [RTC-3D, SRS].
			 if(!spinnerArray.contains(irradiacion.get(i).toString()))
			 spinnerArray.add(irradiacion.get(i).toString());
			
		 }
		 
		 spinner = (Spinner) findViewById(R.id.spinner1);
		 madapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item,spinnerArray); 
		 spinner.setAdapter(madapter);
        
		 // A Spinner also reports its initial selection, so the rows for the first entry fill the
		 // table without any user action, and each later pick refills it.
		 spinner.setOnItemSelectedListener(new OnItemSelectedListener() {          
			 @Override
	        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
			 // The value is read from the spinner rather than from position. The two agree because
			 // the adapter shows spinnerArray in order.
			 selected = spinner.getSelectedItem().toString();		
	        
	    	 updateTable();
	        }

	        @Override
	        public void onNothingSelected(AdapterView<?> parentView) {
	        }

	    });
	 }
	 
	//con esta funcion, relleno la tabla con los valores del tipo de irradiacion seleccionado.
		private void updateTable(){		
		
			dataTable = (TableLayout)findViewById(R.id.tablaVR);	    
			// Keeps the layout's first child and drops every row left from the previous selection
			// before new rows are added.
			while(dataTable.getChildCount()>1) {
				dataTable.removeViewAt(1);
			}
	    
			// Scans every row index rather than the spinner entries. With types [RTC-3D, SRS,
			// RTC-3D] and selected set to RTC-3D, rows 0 and 2 are shown, each taking its dose,
			// toxicity and incidence from that same index. The other three lists must therefore be
			// at least as long as the irradiation list.
			for (int position = 0; position<caracteristicas.getIrradiacion().size(); ++position){		    	
			 	    	
				if(caracteristicas.getIrradiacion().get(position).equals(selected)){			
					TableRow tableRow= new TableRow(this);
			    	
			    	TextView valorDosis = new TextView(this);
					valorDosis.setText(caracteristicas.getDosis().get(position).toString());
					valorDosis.setTextColor(Color.parseColor("#065a94"));
					// The cell is added to the row before it is styled. The styling still applies,
					// because the row holds this same view object.
					tableRow.addView(valorDosis);
					valorDosis.setTextSize(16);
					valorDosis.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
					valorDosis.setBackgroundResource(R.drawable.cell_shape);
					valorDosis.setLayoutParams(new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
					
					
					
					
					TextView infoToxicidad = new TextView(this);
					infoToxicidad.setText(caracteristicas.getToxicidad().get(position).toString());
					infoToxicidad.setTextColor(Color.parseColor("#065a94"));
					infoToxicidad.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
					tableRow.addView(infoToxicidad);
					infoToxicidad.setTextSize(16);
					infoToxicidad.setPadding(4, 0, 2, 0);
					infoToxicidad.setBackgroundResource(R.drawable.cell_shape);
					infoToxicidad.setLayoutParams(new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
					
					
					
					TextView infoIncidencia = new TextView(this);
					infoIncidencia.setText(caracteristicas.getIncidencia().get(position).toString());
					infoIncidencia.setTextColor(Color.parseColor("#065a94"));
					tableRow.addView(infoIncidencia);
					infoIncidencia.setTextSize(16);
					infoIncidencia.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
					infoIncidencia.setPadding(4, 0, 2, 0);
					infoIncidencia.setBackgroundResource(R.drawable.cell_shape);
					infoIncidencia.setLayoutParams(new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
									
					
					
					
					// Only a matching row is added to the table, so a type with no rows leaves
					// just the kept first child.
					dataTable.addView(tableRow);				    				    			
		}}
	}	
}
