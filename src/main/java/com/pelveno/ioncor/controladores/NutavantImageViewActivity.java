/*
 * Shows one product data sheet image, chosen by a type key stored in the shared DataManager.
 * onCreate reads the key once and maps it to a drawable and a matching title. A continue button
 * stores "decision" as the valuation algorithm name in DataManager and opens
 * AlgoritmoValoracionActivity. The back button finishes the activity.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.util.DataManager;

public class NutavantImageViewActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.nutavant_generica);
		
		TextView titlebar = (TextView)findViewById(R.id.myTitle);
		// Generic title, kept when the type key matches none of the branches below.
		titlebar.setText("NutAvant");
		 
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
		
		Button continuarAlg = (Button)findViewById(R.id.botonContAlg);
		continuarAlg.setTextColor(Color.parseColor("#065a94"));
		continuarAlg.setBackgroundResource(R.drawable.border3);
		
		ImageView imagen = (ImageView)findViewById(R.id.imageNutavant);

		DataManager dm = DataManager.getInstance();
        // Read once in onCreate; changing the key afterwards has no effect on this screen until it
        // is created again.
        String tipo = dm.getTipoNutavant();
        continuarAlg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DataManager dm = DataManager.getInstance();
				Intent i = new Intent();
			    // The algorithm name is stored in the singleton before startActivity, so it is
			    // already set when the started activity is created.
			    dm.setNombreAlgoritmoValoracion("decision");
				
				i.setClass(getBaseContext(), AlgoritmoValoracionActivity.class);
				startActivity(i);
			}
		});
        // Keys are matched exactly and case-sensitively with equals. For example, "hp_fibra"
        // selects the combined sheet, while "HP_fibra" matches nothing and leaves the image as the
        // layout defines it, with the generic title.
        if(tipo.equals("estandar"))
        {
        	imagen.setImageResource(R.drawable.ficha_tecnica_nutavant_estandar);
        	titlebar.setText("NutAvant Estandar");
        }
        else if(tipo.equals("diabetica"))
        {
        	imagen.setImageResource(R.drawable.ficha_tecnica_nutavant_diabetica);
        	titlebar.setText("NutAvant Diabética");
        }
        else if(tipo.equals("hp"))
        {
        	imagen.setImageResource(R.drawable.ficha_tecnica_nutavant_hp);
        	titlebar.setText("NutAvant HP");
        }
        else if(tipo.equals("fibra"))
        {
        	imagen.setImageResource(R.drawable.ficha_tecnica_nutavant_fibra);
        	titlebar.setText("NutAvant Fibra");
        }
        else if(tipo.equals("plus"))
        {
        	imagen.setImageResource(R.drawable.ficha_tecnica_nutavant_plus);
        	titlebar.setText("NutAvant Plus");
        }
        else if(tipo.equals("espesante"))
        {
        	imagen.setImageResource(R.drawable.ficha_tecnica_nutavant_espesante);
        	titlebar.setText("NutAvant Espesante");
        }
        else if(tipo.equals("hp_fibra"))
        {
        	imagen.setImageResource(R.drawable.ficha_tecnica_nutavant_hpfibra);
        	titlebar.setText("NutAvant HP Fibra");
        }
        else if(tipo.equals("plus_diabetica"))
        {
        	imagen.setImageResource(R.drawable.ficha_tecnica_nutavant_plusdiabetica);
        	titlebar.setText("NutAvant Plus Diabética");
        }
        else if(tipo.equals("hc"))
        {
        	imagen.setImageResource(R.drawable.ficha_tecnica_nutavant_hc);
        	titlebar.setText("NutAvant HC");
        }
        else if(tipo.equals("cn1"))
        {
        	// The last two keys show code tables instead of a product sheet.
        	imagen.setImageResource(R.drawable.cod1);
        	titlebar.setText("Códigos Nacionales 1");
        }
        else if(tipo.equals("cn2"))
        {
        	imagen.setImageResource(R.drawable.cod2);
        	titlebar.setText("Códigos Nacionales 2");
        }
	}
}
