/*
 * Offers a fixed two-entry menu of toxicity scales and opens the screen for the chosen scale,
 * while the back button simply closes this screen.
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

public class ToxicidadActivity extends Activity{
		
	 public void onCreate(Bundle savedInstanceState){
		 super.onCreate(savedInstanceState);
		 
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 Log.d("ToxicidadActivity", "OnCreateView");
		 setContentView(R.layout.toxicidad);
		 
		 
		 TextView titlebar = (TextView) findViewById(R.id.myTitle);
		 titlebar.setText("Escalas de Toxicidad");
		 		 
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
		 
		 
		 ArrayList<String> toxiList = new ArrayList<String>(); 
		 ListView lv = (ListView) findViewById(R.id.listToxicidad);
		 lv.setCacheColorHint(0);
		 
		 
		 // The list order must match the switch below: position 0 opens CTCAEActivity and position
		 // 1 opens RTOGActivity.
		 toxiList.add("CTCAE 4.0"); 	
		
		 toxiList.add("RTOG/EORTC"); 	
		
		 ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(this, R.layout.simplerow, toxiList);
		    
		 lv.setAdapter(mAdapter);
		  
		 lv.setOnItemClickListener(new OnItemClickListener() {
			   @Override
			   public void onItemClick(AdapterView<?> arg0, View arg1,
			     int arg2, long arg3) {

				 Intent intent = new Intent();
				   
				 // Any position not covered by a case leaves the intent without a target class.
				 switch (arg2){
				 	case 0:
				 		intent.setClass(getBaseContext(), CTCAEActivity.class);
				 		break;
				 	case 1:
				 		intent.setClass(getBaseContext(), RTOGActivity.class);
				 		break;		
				 }
				  				   
		    	 // The activity is started only for positions 0 and 1, the only ones the switch
		    	 // gave a class. An intent with no target is therefore never launched.
		    	 if (arg2<2&&arg2>=0)
		    		 startActivity(intent);	
	        } 
		 });
		 	  
	 }		    
}
