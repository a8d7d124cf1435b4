/*
 * Displays the Karnofsky scale as a table. onCreate sets up the title bar and back button, then
 * updateTable takes the scale entries from the shared DataManager singleton and rebuilds every row
 * below the header. Each entry becomes one row of two cells, its value and its description, with
 * the same color, text size and cell background.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.modelos.Karnofsky;
import com.pelveno.ioncor.util.DataManager;

import java.util.ArrayList;

public class KarnofskyActivity extends Activity{
	
	TableLayout dataTable;
	/**
	 * Shared singleton; updateTable reads the list of scale entries from it on each rebuild.
	 */
	DataManager dm = DataManager.getInstance();
	ArrayList<Karnofsky> karList = new ArrayList<Karnofsky>();
	ArrayList<String> karString = new ArrayList<String>();
	

	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.d("KarnofskyActivity", "OnCreateView");
        setContentView(R.layout.listas_escalas_estado_general);
        TextView titlebar = (TextView)findViewById(R.id.myTitle);
		titlebar.setText("Escala de Karnofsky");
		
		ImageButton myBackButton = (ImageButton)findViewById(R.id.backButton);
		 
		myBackButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	switch (v.getId()) {
		    	  case R.id.backButton:
		    		// Cierra la activity
		    		finish();	
		    	  break;
		    		 
		    	    }
		    }
		});
        updateTable();
    }
	    
	/**
	 * Replaces karList with the DataManager's current list and rebuilds the table from it. It must
	 * run after setContentView, since data_table has to be inflated first. An empty list leaves
	 * only the header row.
	 */
	private void updateTable(){
        karList = dm.getKarnofsky();
        dataTable = (TableLayout) findViewById(R.id.data_table);
        // Deja solo la fila de cabecera
        while(dataTable.getChildCount() > 1){
        	// Index 1 is removed on each pass because the rows after it shift down, while index 0
        	// is the header; a table with 4 children loses 3 rows and keeps 1.
        	dataTable.removeViewAt(1);
        }
        
        for(int position = 0; position < karList.size(); position++){
        TableRow tRow = new TableRow(this);
        Karnofsky row = karList.get(position);
        
        TextView col = new TextView(this);
        col.setText(row.getValor());
        tRow.addView(col);
        col.setTextSize(16);
        col.setTextColor(Color.parseColor("#065a94"));
        col.setGravity(Gravity.CENTER);
        col.setBackgroundResource(R.drawable.cell_shape);
        
        TableRow.LayoutParams params = new TableRow.LayoutParams( 
                TableRow.LayoutParams.FILL_PARENT,
                TableRow.LayoutParams.FILL_PARENT
            );
        // Set after addView, so these params replace the defaults the row generated for the cell;
        // both cells then fill the row's width and height.
        col.setLayoutParams(params);
        col = new TextView(this);
        col.setText(row.getDescripcion().toString());
        col.setTextColor(Color.parseColor("#065a94"));
        tRow.addView(col);
        col.setTextSize(16);
        // Left padding keeps the description text off the cell border, since this cell is not
        // centered like the value cell.
        col.setPadding(4, 0, 2, 0);
        col.setBackgroundResource(R.drawable.cell_shape);
        col.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.FILL_PARENT,
                TableRow.LayoutParams.FILL_PARENT
            ));
        
        dataTable.addView(tRow);  
        }
	}
}
