/*
 * Menu screen with a title, a back button and three tappable layouts that open EscalasActivity,
 * ValoresReferenciaActivity and LinksConsultaActivity. No data passes between them: each intent
 * only names the target class. The back button calls finish(), which returns to whichever screen
 * started this one.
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

public class ReferenciaActivity extends Activity
{

@Override
public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	
	  // Must come before setContentView; the layout supplies its own title bar instead.
	  requestWindowFeature(Window.FEATURE_NO_TITLE);
	  Log.d("ReferenciaActivity", "OnCreateView");
	
	setContentView(R.layout.referencia);
	
	// Set the Activity Title
	TextView tv = (TextView)findViewById(R.id.myTitle);
    tv.setText("Escalas y Valores de Referencia");
    
    // Set the Back Button 
    ImageButton backButton = (ImageButton)findViewById(R.id.backButton);
    backButton.setOnClickListener( new View.OnClickListener() {
        public void onClick(View v) 
        {
        	finish();
    }});
	   
	    // The whole LinearLayout row is the click target, so a tap anywhere on its text or icon
	    // opens the scales screen.
	    LinearLayout btEscalas = (LinearLayout)findViewById(R.id.btnEscalas);
	    btEscalas.setOnClickListener( new View.OnClickListener() 
	{
		public void onClick(View v) 
		{
			// The intent is built on the base context and carries no extras, because
			// EscalasActivity is opened without arguments.
			Intent intent = new Intent();
			intent.setClass(ReferenciaActivity.this.getBaseContext(), EscalasActivity.class);
			startActivity(intent);
		}
	});	
	    
	    LinearLayout btVR = (LinearLayout)findViewById(R.id.btnValores);
	    btVR.setOnClickListener( new View.OnClickListener() 
	{
		public void onClick(View v) 
		{
			Intent intent = new Intent();
			intent.setClass(ReferenciaActivity.this.getBaseContext(), ValoresReferenciaActivity.class);
			startActivity(intent);
		}
	});	
	    
	    LinearLayout btLC = (LinearLayout)findViewById(R.id.btnLinks);
	    btLC.setOnClickListener( new View.OnClickListener() 
	{
		public void onClick(View v) 
		{
			Intent intent = new Intent();
			// Same pattern as the two rows above: an explicit intent with no extras, started on
			// top of this screen.
			intent.setClass(ReferenciaActivity.this.getBaseContext(), LinksConsultaActivity.class);
			startActivity(intent);
		}
	});	
	    
    }
	    
	
}
