/*
 * First screen of the drug guide: lists the category of every Vademecum entry from the
 * DataManager. On a tap it opens GuiaTiposActivity, passing the tapped category text under the
 * extra key "categ". The list shows one row per Vademecum entry, in the order getVademecum returns
 * them, so entries that share a category each produce their own row.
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
import com.pelveno.ioncor.modelos.Vademecum;
import com.pelveno.ioncor.util.DataManager;

import java.util.ArrayList;

public class GuiaActivity extends Activity {
	TableLayout dataTable;
	final GuiaActivity context = this;
	DataManager dm = DataManager.getInstance();
	ArrayAdapter<String> mAdapter;
	ArrayList<Vademecum> VadeList = new ArrayList<Vademecum>();
	
	public static final String EXTRA_TITLE = "title";

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Must run before setContentView, or Android rejects the window feature.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		    Log.d("GuiaActivity","OnCreateView");
			setContentView(R.layout.guia_categorias);
			
			TextView titlebar = (TextView) findViewById(R.id.myTitle);
			titlebar.setText("Gu\u00eda Farmacol\u00f3gica");
			
			
			ImageButton myBackButton = (ImageButton) findViewById(R.id.backButton);
			
			 myBackButton.setOnClickListener(new OnClickListener()    {
		         
				public void onClick(View v) {
					finish();
				}
			});
	
			
			ListView lv = (ListView) findViewById(R.id.listGuiaCategorias);
	    	lv.setCacheColorHint(0);
	    	
	    	ArrayList<Vademecum> tipos = new ArrayList<Vademecum>();
	    	ArrayList<String> categorias = new ArrayList<String>();
	    	
	    	// getVademecum is called on every pass, for both the bound and the element, and the
	    	// entries are copied into tipos in order.
	    	for (int i = 0; i < this.dm.getVademecum().size(); i++){
	    		tipos.add(this.dm.getVademecum().get(i));
	    	}
	    	// Maps each copied entry to its category string with positions kept aligned, so row i
	    	// of the list is the category of entry i.
	    	for (int j=0; j <tipos.size(); j++){
	    		String item = tipos.get(j).getCategoria();
	    		categorias.add(item);
	    	}
			mAdapter = new ArrayAdapter<String>(this, R.layout.simplerow, categorias);	
			lv.setAdapter(mAdapter);
			
			lv.setOnItemClickListener(new OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
				
				Intent intent = new Intent();
				intent.setClass(getBaseContext(), GuiaTiposActivity.class);
				// The extra carries the displayed string itself, not an index, and
				// GuiaTiposActivity reads it back under the same "categ" key to use as its title
				// and lookup key.
				intent.putExtra("categ", arg0.getItemAtPosition(arg2).toString());
				startActivity(intent);

			}});
			
	    	       
		}

	}
