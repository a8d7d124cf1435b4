/*
 * Shows the ECOG scale as a two-column table of value and description, built from the list that
 * DataManager's getECOG returns. onCreate sets up an untitled window, the title text and the back
 * button, then calls updateTable once. updateTable clears the table down to its header row and
 * appends one row per ECOG entry, in list order.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.modelos.ECOG;
import com.pelveno.ioncor.util.DataManager;

import java.util.ArrayList;

public class ECOGActivity extends Activity {
	 
	TableLayout dataTable;
	DataManager dm = DataManager.getInstance();
	ArrayAdapter<String> mAdapter;
	ArrayList<ECOG> ecogList = new ArrayList<ECOG>(); 
	ArrayList<String> ecogString = new ArrayList<String>();
	 
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android rejects window
		// features requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    Log.d("ECOGActivity","OnCreateView");
		setContentView(R.layout.listas_escalas_estado_general);
		
		TextView titlebar = (TextView) findViewById(R.id.myTitle);
		titlebar.setText("Escala ECOG");
		
		ImageButton myBackButton = (ImageButton) findViewById(R.id.backButton);
		
		// The back button only finishes this activity, returning to whichever screen started it.
		myBackButton.setOnClickListener(new OnClickListener()    {
	         
			public void onClick(View v) {
				finish();
			}
		});
		
		updateTable();
	}
	
	/**
	 * Rebuilds the rows from scratch, so calling it again replaces them rather than duplicating
	 * them; for example, three ECOG entries leave four children, the header plus three data rows.
	 */
	private void updateTable() {
		this.ecogList = this.dm.getECOG();	
		this.dataTable = (TableLayout) findViewById(R.id.data_table);
		 
		// Keep only the header row
		while (dataTable.getChildCount() > 1)
			dataTable.removeViewAt(1);
		
		for (int position = 0; position < ecogList.size(); position++) {
		   TableRow tableRow = new TableRow(this);
		   ECOG row = ecogList.get(position);
		   
		   TextView valorECOG = new TextView(this);
		   // getValor returns an object, so toString turns it into the left-hand cell text, and
		   // the description fills the right-hand cell.
		   valorECOG.setText(row.getValor().toString());
		   valorECOG.setTextColor(Color.parseColor("#065a94"));   
		   tableRow.addView(valorECOG);
		   valorECOG.setTextSize(16);
		   valorECOG.setGravity(Gravity.CENTER);
		   valorECOG.setBackgroundResource(R.drawable.cell_shape);
		   valorECOG.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		   
		   TextView infoECOG = new TextView(this);
		   infoECOG.setText(row.getDescripcion().toString());
		   infoECOG.setTextColor(Color.parseColor("#065a94"));
		   tableRow.addView(infoECOG);
		   infoECOG.setTextSize(16);
		   infoECOG.setPadding(4, 0, 2, 0);
		   infoECOG.setBackgroundResource(R.drawable.cell_shape);
		   infoECOG.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		   dataTable.addView(tableRow);
		}
	}

}
