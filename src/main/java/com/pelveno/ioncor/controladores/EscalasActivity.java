/*
 * Presents a fixed menu of two scale categories and opens the matching screen when one is tapped.
 * The strings are added in the order the click switch expects, so position 0 opens
 * ToxicidadActivity and position 1 opens EstadoActivity. Reordering the strings without changing
 * the switch would open the wrong screen.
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

import java.util.ArrayList;

public class EscalasActivity extends Activity {
	
	 
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android rejects the feature
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    Log.d("EscalasActivity","OnCreateView");
		setContentView(R.layout.escalas);
		
		TextView titlebar = (TextView) findViewById(R.id.myTitle);
		titlebar.setText("Escalas");
		
		ImageButton myBackButton = (ImageButton) findViewById(R.id.backButton);
		
		 myBackButton.setOnClickListener(new OnClickListener()    {
	         
			public void onClick(View v) {
				finish();
			}
		});
		
	    ArrayList<String> escalasList = new ArrayList<String>(); 
    	ListView lv = (ListView) findViewById(R.id.listEscalas);
    	// A cache colour hint of 0 (transparent) lets the layout's own background show through
    	// while the list scrolls.
    	lv.setCacheColorHint(0);

    	escalasList.add("Toxicidad");
        escalasList.add("Estado General");
    	    	
		ArrayAdapter <String> mAdapter = new ArrayAdapter<String>(this, R.layout.simplerow, escalasList);	
		lv.setAdapter(mAdapter);
		
        lv.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
			
			Intent intent = new Intent();
	        // arg2 is the tapped position; tapping "Estado General" gives 1, which selects
	        // EstadoActivity.
	        switch (arg2)
	        {
	        case 0:
	                intent.setClass(getBaseContext(), ToxicidadActivity.class);
	                
	                break;
	        case 1:
	                intent.setClass(getBaseContext(), EstadoActivity.class);   
	                break;
	        }
			// The range check starts the activity only for positions that set a target class, so a
			// position outside 0 to 1 does nothing.
			if (arg2 >= 0 && arg2 < 2)
				startActivity(intent);
		}});
		
    	       
	}

}
