/*
 * Shows a static screen on nutritional needs, with a custom title bar whose back button finishes
 * the activity.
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

public class NecesidadesNutricionalesActivity extends Activity{
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    // Requested before setContentView, as the platform requires; the layout draws its own
	    // title bar in place of the system one.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    Log.d("NecesidadesNutricionalesActivity", "OnCreateView");
		setContentView(R.layout.necesidades_nutricionales);
		
		TextView titlebar = (TextView)findViewById(R.id.myTitle);
		titlebar.setText("Necesidades Nutricionales");
		 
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

	}

}
