/*
 * Third level of the drug guide: receives a category and a type through the "categoria" and "tipo"
 * extras, shows them as "categoria / tipo" and lists the names of the Farmaco entries that
 * getFarmacos returns for that pair. A tap opens GuiaFarmacoTabla with the tapped name as
 * "farmaco", passing the same category and type along, because that screen needs all three to look
 * up the drug's details.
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
import com.pelveno.ioncor.modelos.Farmaco;
import com.pelveno.ioncor.modelos.Vademecum;
import com.pelveno.ioncor.util.DataManager;

import java.util.ArrayList;

public class GuiaDetallesActivity extends Activity {
	TableLayout dataTable;
	final GuiaDetallesActivity context = this;
	DataManager dm = DataManager.getInstance();
	ArrayAdapter<String> mAdapter;
	ArrayList<Vademecum> VadeList = new ArrayList<Vademecum>();
	
	public static final String EXTRA_TITLE = "title";
	String tipo = "";
	String categoria = "";

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		    Log.d("GuiaDetallesActivity","OnCreateView");
			setContentView(R.layout.guia_detalles);
			
			// The type string doubles as the title bar text; it is read again below into the tipo
			// field.
			String titulo =  getIntent().getStringExtra("tipo");
			TextView titlebar = (TextView) findViewById(R.id.myTitle);
			titlebar.setText(titulo);
			
			ImageButton myBackButton = (ImageButton) findViewById(R.id.backButton);
			
			 myBackButton.setOnClickListener(new OnClickListener()    {
		         
				public void onClick(View v) {
					finish();
				}
			});
			 
			 // Kept in fields because the click listener below forwards them to the next screen
			 // after onCreate has returned.
			 this.categoria = getIntent().getStringExtra("categoria");
			 this.tipo =  getIntent().getStringExtra("tipo");
			 
			    TextView text = (TextView)findViewById(R.id.textGuiaDetalles);
		    	text.setText(this.categoria + " / " + this.tipo);		
		    	
		    	ListView lv = (ListView) findViewById(R.id.listGuiaFarmacos);
				lv.setCacheColorHint(0);
				
				ArrayList<Farmaco> listFarmacos = this.dm.getFarmacos(this.categoria, this.tipo);		    	
									        
		    	ArrayList<String> farmacos = new ArrayList<String>();				
								
				// Names are collected in the order of listFarmacos, so list position i shows drug
				// i; an empty result leaves the list with no rows.
				for(int i = 0; i < listFarmacos.size(); i++){
					farmacos.add(listFarmacos.get(i).getNombre());
				}
				mAdapter = new ArrayAdapter<String>(this, R.layout.simplerow, farmacos);	
				lv.setAdapter(mAdapter);
				
				lv.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
					
					Intent intent = new Intent();
					intent.setClass(getBaseContext(), GuiaFarmacoTabla.class);
					intent.putExtra("farmaco", arg0.getItemAtPosition(arg2).toString());
					intent.putExtra("categoria", categoria);
					intent.putExtra("tipo", tipo);
					startActivity(intent);

				}});
			
	    	       
		}

	}
