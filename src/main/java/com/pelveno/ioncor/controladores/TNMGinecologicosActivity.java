/*
 * Lists the gynecological staging entries held by the shared DataManager, filtered by the "item"
 * extra. A title of exactly "TNM" shows the entries containing "TNM", and any other title shows
 * the entries containing "FIGO". Tapping an entry passes its text as the "item" extra, either to
 * TNMDetalleActivity for the TNM view or to TNMTablaDetallesActivity otherwise, so each entry
 * string also serves as the lookup id on the next screen.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

public class TNMGinecologicosActivity extends Activity {
	String titulo;
	private ArrayList<String> listaTNM;	
	private ArrayList<String> listaFIGO;
	
	public void onCreate(Bundle savedInstanceState){
		 super.onCreate(savedInstanceState);
		 
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 
		 setContentView(R.layout.tnm_ginecologicos);
		 
		 // titulo is dereferenced by the equals checks below, so the caller must supply this
		 // extra.
		 titulo =  getIntent().getStringExtra("item");
		 
		 TextView titlebar = (TextView) findViewById(R.id.myTitle);
		 titlebar.setText(titulo);
		 		 
		 DataManager dm = DataManager.getInstance();	 	
		 ArrayList<String> listaGinecologicos = dm.getListaGinecologicos();
		 
		 listaTNM = new ArrayList<String>();
		 listaFIGO = new ArrayList<String>();
		 		 
		 // Each entry goes to at most one list. An entry containing both words lands only in
		 // listaTNM, because the TNM test runs first, and an entry containing neither word is
		 // dropped.
		 for (int i=0; i<listaGinecologicos.size(); i++) {
			 if(listaGinecologicos.get(i).contains("TNM")){
				 listaTNM.add(listaGinecologicos.get(i));
			 }
			 else if(listaGinecologicos.get(i).contains("FIGO")){
				 listaFIGO.add(listaGinecologicos.get(i));
			 }
		 }
			 	 	 
		 ListView lv = (ListView) findViewById(R.id.listTNMginecologicos);
		 // A zero (transparent) cache color hint keeps the list from painting a solid background
		 // over its rows while scrolling.
		 lv.setCacheColorHint(0);
		 ArrayAdapter<String> mAdapter;
		 // The same test is repeated in the click handler, so the detail screen opened always
		 // matches the list on show.
		 if(titulo.equals("TNM")){
			 mAdapter = new ArrayAdapter<String>(this, R.layout.simplerow, listaTNM);
		 }
		 else{
			 mAdapter = new ArrayAdapter<String>(this, R.layout.simplerow, listaFIGO);
		 }
		    
		 lv.setAdapter(mAdapter);
		  
		 lv.setOnItemClickListener(new OnItemClickListener() {
			   @Override
			   public void onItemClick(AdapterView<?> arg0, View arg1,
			     int arg2, long arg3) {
				   if(titulo.equals("TNM")){
					   Intent intent = new Intent();
					   
					   intent.setClass(getBaseContext(), TNMDetalleActivity.class);
					   
					   intent.putExtra("item", arg0.getItemAtPosition(arg2).toString());
			    												  
					   startActivity(intent);	
				   }
				   else{
					   Intent intent = new Intent();
					   
					   intent.setClass(getBaseContext(), TNMTablaDetallesActivity.class);
					   
					   intent.putExtra("item", arg0.getItemAtPosition(arg2).toString());
			    												  
					   startActivity(intent);
				   }
	        } 
		 });
		 
		 ImageButton myBackButton = (ImageButton) findViewById(R.id.backButton);
		
		 // The switch has only a default branch, so any click on this button closes the screen and
		 // returns to the previous one.
		 myBackButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				switch (v.getId()) {
				default:
					finish();			
				break;
				}
				
			}
		}); 
	}
}
