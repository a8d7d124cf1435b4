/*
 * Displays the five grade descriptions of one CTCAE item. It receives the item name ("item") and
 * the organ ("organo") as extras. It then reloads that organ's items from DataManager and picks
 * the one whose name equals the item name.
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
import com.pelveno.ioncor.modelos.ItemsCTCAE;
import com.pelveno.ioncor.util.DataManager;

import java.util.ArrayList;

public class CTCAEItemActivity extends Activity {
	
	ArrayList<ItemsCTCAE> itemCTCAE = new ArrayList<ItemsCTCAE>();
	ItemsCTCAE item;
	DataManager dm = DataManager.getInstance();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Log.d("CTCAEItemActivity", "OnCreateView");

		setContentView(R.layout.tabla_toxicidad);

		String titulo = getIntent().getStringExtra("item");

		TextView titlebar = ((TextView) findViewById(R.id.myTitle));
		titlebar.setText(titulo);

		
    	ImageButton myBackButton = (ImageButton)findViewById(R.id.backButton);
    	myBackButton.setOnClickListener(new View.OnClickListener()
    	{
    		public void onClick(View v) 
    		{
				finish();
			}
    	});
    	
		String organo = getIntent().getStringExtra("organo");
    	// The item object itself is not passed between screens. It is found again by rerunning the
    	// organ lookup and matching names.
    	itemCTCAE = dm.getItemsCTCAEbyOrgano(organo);
    	
    	for(int i = 0; i < itemCTCAE.size(); i++)
    	{
    		String itemName = itemCTCAE.get(i).getItem();
    		
    		// The comparison is exact and case-sensitive. The loop does not stop at a match, so if
    		// names repeat, the last equal entry is the one shown.
    		if(itemName.equals(titulo))
    		{
    			item = itemCTCAE.get(i);
    		}
    	}
    	
    	// Each grade's text goes into its own field, grade 1 through grade 5, through toString on
    	// the stored value.
    	TextView grad1 = (TextView)findViewById(R.id.infoGrado1);
    	grad1.setText(item.getGrado1().toString());
    	
    	TextView grad2 = (TextView)findViewById(R.id.infoGrado2);
    	grad2.setText(item.getGrado2().toString());
    	
    	TextView grad3 = (TextView)findViewById(R.id.infoGrado3);
    	grad3.setText(item.getGrado3().toString());
    	
    	TextView grad4 = (TextView)findViewById(R.id.infoGrado4);
    	grad4.setText(item.getGrado4().toString());
    	
    	TextView grad5 = (TextView)findViewById(R.id.infoGrado5);
    	grad5.setText(item.getGrado5().toString());
	}
}
