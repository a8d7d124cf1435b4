package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.modelos.Descripcion;
import com.pelveno.ioncor.modelos.Estadio;
import com.pelveno.ioncor.util.DataManager;

import java.util.ArrayList;

public class TNMTablaDetallesActivity extends Activity {
	String idTNM;
	DataManager dm = DataManager.getInstance();
	Descripcion des;
	TableLayout dataTable;
	public void onCreate(Bundle savedInstanceState){
		 super.onCreate(savedInstanceState);
		 
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 
		 setContentView(R.layout.tnm_tabla_estadios);
		 
		 //cojo el id que ha seleccionado el usuario
		 idTNM = getIntent().getStringExtra("item");
		 
		 //pongo el titulo en la aplicacion
		 String titulo =  getIntent().getStringExtra("item");
		 TextView titlebar = (TextView) findViewById(R.id.myTitle);
		 titlebar.setText(titulo);
				 
		 
		 //Listener del boton de vuelta		 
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

		 // This call must follow the read of idTNM above, because updateTable looks the
		 // description up by that field.
		 updateTable();
		 
		 //pongo el valor de I encima de la tabla, entre asteriscos
		 TextView txI = (TextView) findViewById(R.id.textI);
		 String auxI = dm.getDescripcionByID(idTNM).getI();
		 if(auxI!=null){
			 txI.setText("**"+auxI+"**");
		 }
	 }

	//con esta funcion, relleno la tabla con los estadios de la descripcion seleccionada.
	private void updateTable(){	 
		// The description must exist for this id, since its stage list is read straight from it.
		des= dm.getDescripcionByID(idTNM);
		
		dataTable = (TableLayout)findViewById(R.id.tabla);
	    
		// Removes every child after the first, so the first row defined in the layout stays and
		// rows from an earlier fill do not pile up.
		while(dataTable.getChildCount()>1) {
			dataTable.removeViewAt(1);
		}
		
		// This empty row is added directly after the kept first row, before any stage row.
		TableRow tableRowInfo=new TableRow(this);
		
		ArrayList<Estadio> data = des.getEstadio();
		
		dataTable.addView(tableRowInfo);
	    	    
	    // Adds one row per Estadio in list order, with the stage value centred on the left and its
	    // detail text padded on the right. An empty list leaves only the kept row and the empty
	    // one.
	    for (int position = 0; position<data.size(); ++position){		    	
	    	
	    	TableRow tableRow= new TableRow(this);
	    	
	    	Estadio row = data.get(position);
	    	
	    	TextView numEstadio = new TextView(this);
			numEstadio.setText(row.getEstadio().toString());
			numEstadio.setTextColor(Color.parseColor("#065a94"));
			numEstadio.setTextSize(16);
			numEstadio.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			numEstadio.setBackgroundResource(R.drawable.cell_shape);
			// Both cells fill the row's width and height, so the cell_shape borders line up across
			// the columns.
			numEstadio.setLayoutParams(new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			tableRow.addView(numEstadio);	
					    			
			TextView info = new TextView(this);
			info.setText(row.getDetalle().toString());
			info.setTextColor(Color.parseColor("#065a94"));
			info.setTextSize(16);
			info.setPadding(4, 0, 2, 0);
			info.setBackgroundResource(R.drawable.cell_shape);
			info.setLayoutParams(new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			tableRow.addView(info);
			
			dataTable.addView(tableRow);
		}
	}		
  }
