/*
 * Nutrition menu screen. Three clickable layouts open AlgoritmosValoracionNutricionalActivity,
 * CalculadoraImcActivity and VademecumActivity, each through an explicit Intent with no extras.
 * The back button finishes the activity.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavel.seorandroid.R;

public class NutricionActivity extends Activity{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.d("NutricionActivity", "OnCreateView");
		setContentView(R.layout.nutricion);
		
		TextView titlebar = (TextView)findViewById(R.id.myTitle);
		titlebar.setText("Nutrición");		
		 
		ImageButton myBackButton = (ImageButton)findViewById(R.id.backButton);
		 
		myBackButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	switch (v.getId()) {
		    	  case R.id.backButton:
		    		// Cierra la activity y vuelve hacia atras
		    		finish();	
		    	  break;
		    		 
		    	    }
		    }
		});
		
		// These section views are LinearLayouts made clickable by the listeners below. Their ids
		// must exist in the nutricion layout, otherwise findViewById returns null.
		LinearLayout algoritmos = (LinearLayout)findViewById(R.id.algoritmos);
	
		algoritmos.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// No extras are passed; the started screen receives only its class.
					Intent i = new Intent();
			         
					i.setClass(getBaseContext(), AlgoritmosValoracionNutricionalActivity.class);
					startActivity(i);
				}
		});
		
		LinearLayout calculadoraImc = (LinearLayout)findViewById(R.id.calculadoraImc);
	
		calculadoraImc.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
			         
					i.setClass(getBaseContext(), CalculadoraImcActivity.class);
					startActivity(i);
				}
		});
		
		LinearLayout vademecum = (LinearLayout)findViewById(R.id.vademecum);
		
		vademecum.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					// This activity is not finished, so the back key returns here from the new
					// screen.
					i.setClass(getBaseContext(), VademecumActivity.class);
					startActivity(i);
				}
		
		});
		
	 
	}
}
