/*
 * Lists the organ of every reference-value entry held by the shared DataManager and opens
 * VRDetalleActivity for the one tapped, passing the organ name as the "item" extra. That screen
 * uses the name both as its title and as the key for getVRByOrgano, so the text shown here is
 * exactly what the detail lookup receives.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.modelos.ValoresReferencia;
import com.pelveno.ioncor.util.DataManager;

import java.util.ArrayList;

public class ValoresReferenciaActivity extends Activity {
	DataManager dm = DataManager.getInstance();
	ArrayAdapter<String> mAdapter;
	ArrayList<ValoresReferencia> vrList = new ArrayList<ValoresReferencia>();
	ArrayList<String> organosArray = new ArrayList<String>();
	
	 public void onCreate(Bundle savedInstanceState){
		 super.onCreate(savedInstanceState);
		 
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 Log.d("ValoresReferenciaActivity", "OnCreateView");
		 setContentView(R.layout.valores_referencia);
		 
		 
		 ListView lv = (ListView) findViewById(R.id.listVR);
		 lv.setCacheColorHint(0);
		 
		 TextView titlebar = (TextView) findViewById(R.id.myTitle);
		 titlebar.setText("Dosis de Tolerancia (QUANTEC)");
		 		 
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
		
		 //cojo todos los valores de referencia
		 vrList = dm.getVr();
		 
		 //por cada uno de ellos, pongo el string del organo a un array
		 for(int i = 0; i<vrList.size();i++){
			 // Names are added in the order DataManager returns them, with no de-duplication, so
			 // two entries for the same organ appear twice.
			 String elem = vrList.get(i).getOrgano();
			 organosArray.add(elem);
		 }
		 
		 
		 //enlazo el array con el listview
		 mAdapter = new ArrayAdapter<String>(this, R.layout.simplerow, organosArray);
		    
		 lv.setAdapter(mAdapter);
		  
		 lv.setOnItemClickListener(new OnItemClickListener() {
			   @Override
			   public void onItemClick(AdapterView<?> arg0, View arg1,
			     int arg2, long arg3) {
				   
		    	 // Logs the tapped organ name under the "item" tag before the detail screen opens.
		    	 Log.d("item",arg0.getItemAtPosition(arg2).toString());
			  
				 Intent intent = new Intent();
				   
		    	 intent.setClass(getBaseContext(), VRDetalleActivity.class);
		    	 // getItemAtPosition returns the organosArray string at that position, which is
		    	 // the same text the row shows.
		    	 intent.putExtra("item", arg0.getItemAtPosition(arg2).toString());
				   
		    	 startActivity(intent);	
	        } 
		 });
	 }
}
