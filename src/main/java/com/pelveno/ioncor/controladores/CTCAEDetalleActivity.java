/*
 * Shows the CTCAE items for the organ named by the incoming "item" extra and forwards a tapped
 * item to CTCAEItemActivity. The organ string arrives from CTCAEActivity and serves as both title
 * and lookup key. It is then passed on again as "organo" so the next screen can repeat the same
 * lookup.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.modelos.ItemsCTCAE;
import com.pelveno.ioncor.util.DataManager;

import java.util.ArrayList;

public class CTCAEDetalleActivity extends Activity {

	/**
	 * Kept in a field so the click listener created inside onCreate can forward it.
	 */
	String organoItem;
	
	DataManager dm = DataManager.getInstance();
	ArrayList<String> itemList = new ArrayList<String>();
	ArrayAdapter<String> mAdapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	
		Log.d("CTCAEDetalleActivity", "OnCreateView");

		setContentView(R.layout.ctcae_detalle_list);

		ListView lv = (ListView)this.findViewById(R.id.listCTCAEDetalle);
		lv.setCacheColorHint(0);
		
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
    	
		organoItem = titulo;
    	// The extra text is used unchanged as the key, so it must exactly match an organ name that
    	// DataManager knows.
    	ArrayList<ItemsCTCAE> items = dm.getItemsCTCAEbyOrgano(organoItem);
		
		for(int i = 0; i < items.size(); i++)
		{
			String item = items.get(i).getItem();
			itemList.add(item);
		}
		
		mAdapter = new ArrayAdapter<String>(this, R.layout.simplerow, itemList);
		lv.setAdapter(mAdapter);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) 
			{
				Intent intent = new Intent();
				
				intent.setClass(getBaseContext(), CTCAEItemActivity.class);
				// "item" carries the item's display name and "organo" carries the organ, and
				// CTCAEItemActivity needs both to find the entry again.
				intent.putExtra("item", parent.getItemAtPosition(position).toString());
				intent.putExtra("organo", organoItem);
				startActivity(intent);
			}	
		});
	}
}
