/*
 * Presents a fixed list of eleven product sheets and opens the image viewer for the one tapped.
 * The choice is not sent in the intent. Instead, setTipoNutavant stores a type key in the shared
 * DataManager just before NutavantImageViewActivity is started, so the key travels through that
 * shared instance. The back button only closes the screen.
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
import com.pelveno.ioncor.util.DataManager;

import java.util.ArrayList;

public class VademecumActivity extends Activity {
	final VademecumActivity context = this;
	DataManager dm = DataManager.getInstance();
	
	public static final String EXTRA_TITLE = "title";
	
	 public void onCreate(Bundle savedInstanceState){
		 super.onCreate(savedInstanceState);
		 
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 Log.d("VademecumActivity", "OnCreateView");
		 setContentView(R.layout.vademecum);
		 
		 
		 TextView titlebar = (TextView) findViewById(R.id.myTitle);
		 titlebar.setText("Vademecum");
		 		 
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
		 
		 ArrayList<String> vademecumList = new ArrayList<String>(); 
		 ListView lv = (ListView) findViewById(R.id.listVademecum);
		 lv.setCacheColorHint(0);

		 // Entry order matters, because each index matches a case in the switch below. Inserting
		 // or reordering entries needs the same change made to the keys there, or a tap would
		 // store the key of a different entry.
		 vademecumList.add("NutAvant ESTANDAR"); 
		 vademecumList.add("NutAvant DIABÉTICA"); 
		 vademecumList.add("NutAvant HP"); 
		 vademecumList.add("NutAvant FIBRA"); 
		 vademecumList.add("NutAvant PLUS"); 
		 vademecumList.add("NutAvant ESPESANTE");
		 vademecumList.add("NutAvant HP FIBRA");
		 vademecumList.add("NutAvant PLUS DIABÉTICA");
		 vademecumList.add("NutAvant HC");
		 vademecumList.add("Códigos Nacionales 1");
		 vademecumList.add("Códigos Nacionales 2");
		
		
		 ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(this, R.layout.simplerow, vademecumList);
		    
		 lv.setAdapter(mAdapter);
		  
		 lv.setOnItemClickListener(new OnItemClickListener() {
			   @Override
			   public void onItemClick(AdapterView<?> arg0, View arg1,
			     int arg2, long arg3) {

				 // Every case targets the same activity and differs only in the key it stores.
				 Intent intent = new Intent();

				 switch (arg2){
				 	
				 	// The key is set before startActivity, so the shared instance already names
				 	// the tapped entry when the viewer opens. For example, tapping the seventh
				 	// entry (position 6) stores "hp_fibra".
				 	case 0:
				 		dm.setTipoNutavant("estandar");
				 		intent.setClass(getBaseContext(), NutavantImageViewActivity.class);
				 		break;
				 	case 1:
				 		dm.setTipoNutavant("diabetica");
				 		intent.setClass(getBaseContext(), NutavantImageViewActivity.class);
				 		break;
				 	case 2:
				 		dm.setTipoNutavant("hp");
				 		intent.setClass(getBaseContext(), NutavantImageViewActivity.class);
				 		break;
				 	case 3:
				 		dm.setTipoNutavant("fibra");
				 		intent.setClass(getBaseContext(), NutavantImageViewActivity.class);
				 		break;
				 	case 4:
				 		dm.setTipoNutavant("plus");
				 		intent.setClass(getBaseContext(), NutavantImageViewActivity.class);
				 		break;
				 	case 5:
				 		dm.setTipoNutavant("espesante");
				 		intent.setClass(getBaseContext(), NutavantImageViewActivity.class);
				 		break;
				 	case 6:
				 		dm.setTipoNutavant("hp_fibra");
				 		intent.setClass(getBaseContext(), NutavantImageViewActivity.class);
				 		break;
				 	case 7:
				 		dm.setTipoNutavant("plus_diabetica");
				 		intent.setClass(getBaseContext(), NutavantImageViewActivity.class);
				 		break;
				 	case 8:
				 		dm.setTipoNutavant("hc");
				 		intent.setClass(getBaseContext(), NutavantImageViewActivity.class);
				 		break;
				 	case 9:
				 		dm.setTipoNutavant("cn1");
				 		intent.setClass(getBaseContext(), NutavantImageViewActivity.class);
				 		break;
				 	case 10:
				 		dm.setTipoNutavant("cn2");
				 		intent.setClass(getBaseContext(), NutavantImageViewActivity.class);
				 		break;				
				 		
				 }
				  				   
		    	 // Only positions 0 to 10, the ones the switch handled, start the viewer. Any
		    	 // other position would leave both the key and the target class unset.
		    	 if (arg2<=10&&arg2>=0)
		    		 startActivity(intent);	
	        } 
		 });
		  
		 
	 }
}
