/*
 * Lists the organs rated under one RTOG modality and opens RTOGItemActivity for the tapped organ.
 * The modality arrives as the "item" extra, goes into the title and the modalidad field, and is
 * passed to DataManager to fetch OrganosRTOG records. Each record's organ name becomes one row. A
 * tap forwards that row's organ text and the stored modality as the "organo" and "modalidad"
 * extras.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.modelos.OrganosRTOG;
import com.pelveno.ioncor.util.DataManager;

import java.util.ArrayList;

public class RTOGDetalleActivity extends Activity
{
	/**
	 * The instance comes from DataManager.getInstance() rather than being created here, and it
	 * supplies the organ records.
	 */
	DataManager dm = DataManager.getInstance();
	ArrayAdapter<String> mAdapter;
	/**
	 * Backing list for mAdapter, filled once in onCreate with one organ name per record.
	 */
	ArrayList<String> organosList =  new ArrayList<String>();  
	String modalidad;
	
@Override
public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  requestWindowFeature(Window.FEATURE_NO_TITLE);
	  Log.d("RTOGDetalleActivity", "OnCreateView");
	 
	  setContentView(R.layout.rtog_detalle);
	  
	  final ListView lv = (ListView)findViewById(R.id.listRTOG);
	  lv.setCacheColorHint(0);
		
	  String titulo = getIntent().getStringExtra("item");
	  TextView titlebar = (TextView)findViewById(R.id.myTitle);
	 
	  titlebar.setText("RTOG/EORTC: "+titulo);
	  ImageButton myBackButton = (ImageButton) findViewById(R.id.backButton);
	  myBackButton.setOnClickListener( new View.OnClickListener() {
 	        public void onClick(View v) 
 	        {
 	        	finish();
 	    }});
	  // Kept in a field because the click listener runs after onCreate has returned and still
	  // needs the modality.
	  this.modalidad = titulo;
	  
	  OrganosRTOG oRTOG;
	  ArrayList<OrganosRTOG> organosArray =dm.getOrganosByModalidad(titulo);
	  
	 
	  // Rows keep the order getOrganosByModalidad returns, and a name that appears in two records
	  // shows twice.
	  for(int i =0; i < organosArray.size() ; i++)
	  {
		  oRTOG = organosArray.get(i);
		  String organo = oRTOG.getOrgano();
		  organosList.add(organo);
		  
	  }

		mAdapter = new ArrayAdapter<String>(this, R.layout.simplerow, organosList);
  		lv.setAdapter(mAdapter);
  		    			     
  			     
 	 lv.setOnItemClickListener(new OnItemClickListener() {
		     
	    	
		public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) 
		{
			
			Intent intent = new Intent();
	
			intent.setClass(RTOGDetalleActivity.this.getBaseContext(), RTOGItemActivity.class);
			// getItemAtPosition returns the String held in organosList, so the next screen gets
			// exactly the organ name shown in the row.
			intent.putExtra("organo", arg0.getItemAtPosition(arg2).toString());
	        intent.putExtra("modalidad", modalidad);
	            
				startActivity(intent);
				
				
	

		}
	     
	    });
}
}
