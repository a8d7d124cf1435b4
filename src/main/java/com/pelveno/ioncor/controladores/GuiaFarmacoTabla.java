/*
 * Final screen of the drug guide: shows one drug's details as a table of bold labels beside their
 * values. onCreate reads the "categoria", "tipo" and "farmaco" extras into fields and shows the
 * drug name both as the title and in its own text view, with "categoria / tipo" above it. It then
 * calls updateTable, which fetches the Farmaco for those three keys from the DataManager.
 * updateTable appends four label-value rows, for commercial name, posology, formulations and
 * presentations, turning each value's list separators into line breaks so every item sits on its
 * own line.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.modelos.Farmaco;
import com.pelveno.ioncor.util.DataManager;

public class GuiaFarmacoTabla extends Activity {
	/**
	 * Obtained from DataManager.getInstance() and used here only to fetch the one Farmaco being
	 * displayed.
	 */
	DataManager dm = DataManager.getInstance();
	
	TableLayout dataTable;
	
	String categoria = "";
    String tipo = "";
    String farmaco = "";
    
    /**
     * Set by updateTable; holds the drug whose fields fill the value cells.
     */
    Farmaco far;
	
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			
			setContentView(R.layout.guia_tabla_farmaco);
			String titulo =  getIntent().getStringExtra("farmaco");
			TextView titlebar = (TextView) findViewById(R.id.myTitle);
			titlebar.setText(titulo);
			// All three must be read before updateTable, which passes them to getFarmacoDetalles
			// as the lookup key.
			this.categoria = getIntent().getStringExtra("categoria");
		    this.tipo =  getIntent().getStringExtra("tipo");
		    this.farmaco =  getIntent().getStringExtra("farmaco");
		
			
		    TextView desc = (TextView)findViewById(R.id.textDesc);
		    TextView farm = (TextView)findViewById(R.id.textFarmaco);
		    
		    desc.setText(this.categoria + " / " + this.tipo);
		    farm.setText(this.farmaco);

			ImageButton myBackButton = (ImageButton) findViewById(R.id.backButton);
			
			 myBackButton.setOnClickListener(new OnClickListener()    {
		         
				public void onClick(View v) {
					finish();
				}
			});
	    
	    	       
			updateTable();
		}

		
		
		/**
		 * Keeps the header row and rebuilds everything below it, so repeated calls replace rows
		 * rather than stacking them. The order of the appends is the display order: one empty
		 * TableRow, then name, posology, formulations and presentations.
		 */
		private void updateTable() {
			this.far = this.dm.getFarmacoDetalles(this.categoria, this.tipo, this.farmaco);	
	    	this.dataTable = (TableLayout) findViewById(R.id.tablaFarmaco);
	    	this.dataTable.setGravity(Gravity.CENTER);
	    	
			// setMargins takes pixels, so this leaves 20 px on the left and right and 10 px above
			// and below the table.
			LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			tp.setMargins(20, 10, 20, 10);
	    	this.dataTable.setLayoutParams(tp);
			 
			// Keep only the header row
			while (dataTable.getChildCount() > 1)
				dataTable.removeViewAt(1);		
								
				// An empty TableRow with no cells is appended ahead of the four detail rows.
				TableRow tableRowInfo = new TableRow(this);
				
									
				dataTable.addView(tableRowInfo);
			
			TableRow tableRow = new TableRow(this);	
			
			TextView nComerText = new TextView(this);
			// The StyleSpan runs from index 0 to the label's length, so the whole label is bold;
			// the other three labels use the same pattern.
			SpannableString spanString4 = new SpannableString("Nombre Comercial");		
			spanString4.setSpan(new StyleSpan (Typeface.BOLD), 0, spanString4.length(), 0);			
			nComerText.setText(spanString4);
			// Label cells get 8 px of padding on both sides, while value cells get 12 px left and
			// 10 px right; setTextSize(16) is in scaled pixels.
			nComerText.setPadding(8, 0, 8, 0);
			nComerText.setTextColor(Color.parseColor("#065a94"));
			nComerText.setTextSize(16);
			nComerText.setBackgroundResource(R.drawable.cell_shape);
			nComerText.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			tableRow.addView(nComerText);
			
			TextView nComer = new TextView(this);
			// Commercial names separated by ", " go onto separate lines, so "A, B" shows as "A"
			// and "B" on two lines; a comma without a following space, as in "A,B", is left
			// unchanged.
			String nCompletoAdapted = this.far.getNombreComercial().replace(", ", "\n");
			nComer.setText(nCompletoAdapted);
			nComer.setTextColor(Color.parseColor("#065a94"));
			nComer.setTextSize(16);
			nComer.setPadding(12, 0, 10, 0);
			nComer.setBackgroundResource(R.drawable.cell_shape);
			nComer.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			tableRow.addView(nComer);
			
			dataTable.addView(tableRow);
			
			TableRow tableRow2 = new TableRow(this);
			
			TextView posologiaText = new TextView(this);
			SpannableString spanString3 = new SpannableString("Posolog\u00eda");
			spanString3.setSpan(new StyleSpan (Typeface.BOLD), 0, spanString3.length(), 0);			
			posologiaText.setText(spanString3);
			posologiaText.setTextColor(Color.parseColor("#065a94"));
			posologiaText.setTextSize(16);
			posologiaText.setPadding(8, 0, 8, 0);
			posologiaText.setBackgroundResource(R.drawable.cell_shape);
			posologiaText.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			tableRow2.addView(posologiaText);
			
			TextView posologia = new TextView(this);
			// Posology items are split on "; " rather than ", ", so commas inside a single dose
			// stay on one line; for example "x; y" shows as two lines.
			String posAdapted = this.far.getPosologia().replace("; ", "\n");
			posologia.setText(posAdapted);
			posologia.setTextColor(Color.parseColor("#065a94"));
			posologia.setTextSize(16);
			posologia.setPadding(12, 0, 10, 0);
			posologia.setBackgroundResource(R.drawable.cell_shape);
			posologia.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			tableRow2.addView(posologia);
			
			dataTable.addView(tableRow2);
			
			TableRow tableRow3 = new TableRow(this);
			
			TextView formulacionesText = new TextView(this);
			SpannableString spanString1 = new SpannableString("Formulaciones");
			spanString1.setSpan(new StyleSpan (Typeface.BOLD), 0, spanString1.length(), 0);			
			formulacionesText.setText(spanString1);
			formulacionesText.setTextColor(Color.parseColor("#065a94"));
			formulacionesText.setTextSize(16);
			formulacionesText.setPadding(8, 0, 8, 0);
			formulacionesText.setBackgroundResource(R.drawable.cell_shape);
			formulacionesText.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			tableRow3.addView(formulacionesText);
			
			TextView formulaciones = new TextView(this);
			// Formulations use the same ", " separator as the commercial name.
			String forAdapted = this.far.getFormulacion().replace(", ", "\n");
			
			// Replacing a two-character separator with a single newline never empties a non-empty
			// string, so "-" appears only when the formulation itself is empty.
			if(forAdapted.equals(""))
				formulaciones.setText("-");
			else
				formulaciones.setText(forAdapted);
			formulaciones.setTextColor(Color.parseColor("#065a94"));
			formulaciones.setTextSize(16);
			formulaciones.setPadding(12, 0, 10, 0);
			formulaciones.setBackgroundResource(R.drawable.cell_shape);
			formulaciones.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			tableRow3.addView(formulaciones);
			
			dataTable.addView(tableRow3);
			
			TableRow tableRow4 = new TableRow(this);
			
			TextView presentacionesText = new TextView(this);
			SpannableString spanString2 = new SpannableString("Presentaciones");
			spanString2.setSpan(new StyleSpan (Typeface.BOLD), 0, spanString2.length(), 0);
			presentacionesText.setText(spanString2);
			presentacionesText.setTextColor(Color.parseColor("#065a94"));
			presentacionesText.setTextSize(16);
			presentacionesText.setPadding(8, 0, 8, 0);
			presentacionesText.setBackgroundResource(R.drawable.cell_shape);
			presentacionesText.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			tableRow4.addView(presentacionesText);
			
			TextView presentaciones = new TextView(this);		
			// Presentations are split on "; " like posology, and get the same "-" placeholder when
			// empty.
			String preAdapted = this.far.getPresentacion().replace("; ", "\n");
			
			if(preAdapted.equals(""))
				presentaciones.setText("-");
			else
				presentaciones.setText(preAdapted);
			presentaciones.setTextColor(Color.parseColor("#065a94"));
			presentaciones.setTextSize(16);
			presentaciones.setPadding(12, 0, 10, 0);
			presentaciones.setBackgroundResource(R.drawable.cell_shape);
			presentaciones.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			tableRow4.addView(presentaciones);
			
			dataTable.addView(tableRow4);
				
				
							
		}	
		
}
