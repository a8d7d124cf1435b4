/*
 * Lists organ names taken from DataManager's CTCAE entries and, on a tap, opens
 * CTCAEDetalleActivity with the tapped name as the "item" extra. That string is the only link
 * between the screens. The detail screen uses it both as its title and as the organ key for its
 * own lookup.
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
import com.pelveno.ioncor.modelos.CTCAE;
import com.pelveno.ioncor.util.DataManager;

import java.util.ArrayList;

public class CTCAEActivity extends Activity {

	ArrayList<CTCAE> ctcaeList;
	ArrayList<String> organosList;
	ArrayAdapter<String> mAdapter;
	DataManager dm = DataManager.getInstance();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// This empty list is replaced by the one returned from dm.getCTCAE() further down and only
		// lives until then.
		ctcaeList = new ArrayList<CTCAE>();
		organosList = new ArrayList<String>();
		
		Log.d("CTCAEActivity", "OnCreateView");

		setContentView(R.layout.ctcae_list);
		
		ListView lv = (ListView)this.findViewById(R.id.listCTCAE);
		lv.setCacheColorHint(0);
		
		TextView titlebar = ((TextView) findViewById(R.id.myTitle));
		titlebar.setText("CTCAE 4.0");

    	ImageButton myBackButton = (ImageButton)findViewById(R.id.backButton);
    	myBackButton.setOnClickListener(new View.OnClickListener()
    	{
    		public void onClick(View v) 
    		{
				finish();
			}
    	});
    	
		ctcaeList = dm.getCTCAE();
		
		// Builds one row per entry, in the order DataManager returns them. Two entries with the
		// same organ name produce two rows that pass the same string.
		for(int i = 0; i < ctcaeList.size(); i++)
		{
			String organo = ctcaeList.get(i).getOrgano();
			organosList.add(organo);
		}
		
		mAdapter = new ArrayAdapter<String>(this,R.layout.simplerow,organosList);
		lv.setAdapter(mAdapter);
		

		// Cuando le das click a un item de la listview, te carga el siguiente Activity, según en el item que estés
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) 
			{
				Intent intent = new Intent();
				
				intent.setClass(getBaseContext(), CTCAEDetalleActivity.class);
				// The extra is the row's displayed text, so it must match the organ names
				// DataManager uses for lookup.
				intent.putExtra("item", parent.getItemAtPosition(position).toString());
				startActivity(intent);
			}	
		});
	}
}
