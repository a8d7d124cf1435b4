/*
 * Fixed detail screen reached from the "Ver tabla de grados" row of TNMActivity. It hides the
 * system title, inflates its layout, sets the title to "Tumores Cerebrales" and closes when the
 * back button is pressed. It reads no intent extras, so the "item" extra sent to it has no effect
 * here.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pridavel.seorandroid.R;

public class TNMEspecialDetallesActivity extends Activity 
{
	@Override
	    public void onCreate(Bundle savedInstanceState) 
	    {
		  super.onCreate(savedInstanceState);
		  // Must run before setContentView; the layout supplies its own myTitle bar.
		  requestWindowFeature(Window.FEATURE_NO_TITLE);
		  setContentView(R.layout.tnm_especial_detalles);
		  
		  
		  TextView tv = (TextView)findViewById(R.id.myTitle);
		  tv.setText("Tumores Cerebrales");
		  
		// Set Back Button action 
		    final ImageButton backButton = (ImageButton)findViewById(R.id.backButton);
		    backButton.setOnClickListener( new View.OnClickListener() 
		    {
		        public void onClick(View v) 
		        {
		        	finish();
		        }
		    });
		    
		    
	    }
	 
	
}
