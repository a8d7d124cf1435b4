/*
 * Shows a two-row menu of RTOG/EORTC scales, "Agudas" and "Tardías", and opens RTOGDetalleActivity
 * for the tapped row. onCreate hides the system title, sets the layout's own title text and wires
 * the back button to finish(). A tap turns the row position into an intent for the detail screen
 * that carries the chosen label in the "item" extra.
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

import java.util.ArrayList;

public class RTOGActivity extends Activity
{

	
@Override
public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	
	  // requestWindowFeature has to run before setContentView, or Android throws; hiding the
	  // system title leaves the layout's myTitle bar as the only header.
	  requestWindowFeature(Window.FEATURE_NO_TITLE);
	  Log.d("RTOGActivity", "OnCreateView");

			    
	  setContentView(R.layout.rtog);
			
	    // Set the Activity Title
	    TextView tv = (TextView)findViewById(R.id.myTitle);
	    tv.setText("Escalas RTOG/EORTC");
	    
	    // Set the Back Button 
	    ImageButton backButton = (ImageButton)findViewById(R.id.backButton);
	    backButton.setOnClickListener( new View.OnClickListener() {
	        public void onClick(View v) 
	        {
	        	finish();
	    }});
	    
			    ArrayList<String> rtogList = new ArrayList<String>();
			    
			    final ListView lv = (ListView)findViewById(R.id.listRTOG);
			    // A zero (transparent) cache colour hint stops the list from painting a solid
			    // background behind its rows while it scrolls.
			    lv.setCacheColorHint(0);
			   	   
			   	rtogList.add("Agudas");
			   	rtogList.add("Tardías");
			   
			   
			   	ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(this, R.layout.simplerow, rtogList);
			   	lv.setAdapter(mAdapter);
			   			     
			   
			   	lv.setOnItemClickListener(new OnItemClickListener() {
					     
				    	
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) 
				{
					
					Intent intent = new Intent();
				        	
					        // The extra repeats the row text because RTOGDetalleActivity passes it
					        // to DataManager as the modality key; tapping position 1, for example,
					        // sends "Tardías".
					        switch(arg2) {
					        case 0: 
					        	 intent.setClass(RTOGActivity.this.getBaseContext(), RTOGDetalleActivity.class);
					        	 intent.putExtra("item", "Agudas");
					        	 break;
					        case 1: 
						    	 intent.setClass(RTOGActivity.this.getBaseContext(), RTOGDetalleActivity.class);
						    	 intent.putExtra("item", "Tardías");
						    	 break;
					        }
				        	
				        	// Only positions 0 and 1 get a target class above, so the range check
				        	// keeps an intent with no class from being started.
				        	if(arg2 >= 0 && arg2 < 2)
								startActivity(intent);
					
					
				}
			     
			   	});        
			    
			    	

}
}
