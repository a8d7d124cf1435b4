/*
 * Shows the five grade descriptions for one organ under one RTOG modality. The "organo" and
 * "modalidad" extras sent by RTOGDetalleActivity are read, the organ name becomes the title, and
 * DataManager returns the matching OrganosRTOG record. Its grade 1 to 5 texts each fill their own
 * TextView.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.modelos.OrganosRTOG;
import com.pelveno.ioncor.util.DataManager;

public class RTOGItemActivity extends Activity
{

/**
 * Set once in onCreate from the DataManager lookup and read straight away by the five setText
 * calls.
 */
OrganosRTOG organoRTOG;

DataManager dm = DataManager.getInstance();

	
@Override
public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  requestWindowFeature(Window.FEATURE_NO_TITLE);
	  Log.d("RTOGItemActivity", "OnCreateView");
	 
	  setContentView(R.layout.tabla_toxicidad);
	 
	  // The same "organo" extra is read again below as the lookup key, so the title and the record
	  // always match.
	  String titulo = getIntent().getStringExtra("organo");
	  TextView titlebar = (TextView)findViewById(R.id.myTitle);
	 
	  titlebar.setText(titulo);
	  ImageButton myBackButton = (ImageButton) findViewById(R.id.backButton);
	  myBackButton.setOnClickListener( new View.OnClickListener() {
     	        public void onClick(View v) 
     	        {
     	        	finish();
     	    }});
	  
	  String organo = getIntent().getStringExtra("organo");
	  String modalidad = getIntent().getStringExtra("modalidad");
	  
	  // The result is dereferenced below with no null check, so every organ and modality pair
	  // passed in has to resolve to a record.
	  organoRTOG = dm.getItemRTOGByOrganoModalidad(organo ,modalidad);
	  
	  TextView grad1 = (TextView)findViewById(R.id.infoGrado1);
	  // Each grade value is converted with toString before display; a null grade would stop
	  // onCreate at that line.
	  grad1.setText(organoRTOG.getGrado1().toString());
	  
	  TextView grad2 = (TextView)findViewById(R.id.infoGrado2);
	  grad2.setText(organoRTOG.getGrado2().toString());
	  
	  TextView grad3 = (TextView)findViewById(R.id.infoGrado3);
	  grad3.setText(organoRTOG.getGrado3().toString());
	  
	  TextView grad4 = (TextView)findViewById(R.id.infoGrado4);
	  grad4.setText(organoRTOG.getGrado4().toString());
	  
	  TextView grad5 = (TextView)findViewById(R.id.infoGrado5);
	  grad5.setText(organoRTOG.getGrado5().toString());
	
}
}
