/*
 * Second level of the drug guide: reads a category from the "categ" extra and shows it as both the
 * title and the heading. It lists the type strings of the TipoVademecum entries that
 * getTypeVademecum returns for that category. Tapping a type opens GuiaDetallesActivity with the
 * tapped type as "tipo" and the category as "categoria", the two keys that screen reads.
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
import android.widget.TableLayout;
import android.widget.TextView;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.modelos.TipoVademecum;
import com.pelveno.ioncor.modelos.Vademecum;
import com.pelveno.ioncor.util.DataManager;

import java.util.ArrayList;

public class GuiaTiposActivity extends Activity {
	TableLayout dataTable;
	final GuiaTiposActivity context = this;
	DataManager dm = DataManager.getInstance();
	ArrayAdapter<String> mAdapter;
	ArrayList<Vademecum> VadeList = new ArrayList<Vademecum>();
	
	public static final String EXTRA_TITLE = "title";
	/**
	 * Holds the category after onCreate so the click listener can forward it.
	 */
	String categ = "";

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		    Log.d("GuiaTiposActivity","OnCreateView");
			setContentView(R.layout.guia_tipos);
			
			// The extra key "categ" matches the one GuiaActivity writes; the same value is read
			// again into categ below.
			String titulo =  getIntent().getStringExtra("categ");
			TextView titlebar = (TextView) findViewById(R.id.myTitle);
			titlebar.setText(titulo);
			
			ImageButton myBackButton = (ImageButton) findViewById(R.id.backButton);
			
			 myBackButton.setOnClickListener(new OnClickListener()    {
		         
				public void onClick(View v) {
					finish();
				}
			});
			    
			    TextView title = (TextView)findViewById(R.id.typeTitle);
			    this.categ = getIntent().getStringExtra("categ");
			    title.setText(this.categ);
			    
			    ListView lv = (ListView) findViewById(R.id.listGuiaTipos);
				lv.setCacheColorHint(0);
				
						        
		    	ArrayList<String> tipos = new ArrayList<String>();
		    	
		    	ArrayList<TipoVademecum> tipoV = this.dm.getTypeVademecum(this.categ);
		    	
		    	// Types are listed in the order getTypeVademecum returns them, so list position i
		    	// maps to entry i of tipoV.
		    	for(int i=0; i<tipoV.size();i++){
		    		
		    		tipos.add(tipoV.get(i).getTipo());
		    	}
		    			
				mAdapter = new ArrayAdapter<String>(this, R.layout.simplerow, tipos);	
				lv.setAdapter(mAdapter);
				
				lv.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
					
					Intent intent = new Intent();
					intent.setClass(getBaseContext(), GuiaDetallesActivity.class);
					// The type is passed as displayed text; GuiaDetallesActivity uses it as its
					// title and, together with the category, as the key for getFarmacos.
					intent.putExtra("tipo", arg0.getItemAtPosition(arg2).toString());
					intent.putExtra("categoria", categ);
					startActivity(intent);

				}});
	    	       
		}

	}
