/*
 * Two-level browser for tumour staging entries held by DataManager. inicioView shows ten fixed
 * categories; a category tap filters the TNM list into lista, swaps in a new adapter and listener,
 * and sets dm.avanzaLista so the back button and back key return to the categories instead of
 * closing. At the second level, the tapped string chooses one of four screens:
 * TNMGinecologicosActivity if the gynaecological category was picked, TNMEspecialDetallesActivity
 * for "Ver tabla de grados", TNMTablaDetallesActivity when the description has neither N nor T,
 * and TNMDetalleActivity otherwise. The level flag sits on the DataManager instance, not in this
 * activity.
 */
package com.pelveno.ioncor.controladores;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.modelos.Descripcion;
import com.pelveno.ioncor.modelos.TNM;
import com.pelveno.ioncor.util.DataManager;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressLint("NewApi")
@TargetApi(11)
public class TNMActivity extends Activity 
{
	
	DataManager dm = DataManager.getInstance();
	/**
	 * Replaced with dm.getTnms() on every call to inicioView, so each category tap filters the
	 * latest list.
	 */
	private ArrayList<TNM> tnmList = new ArrayList<TNM>();
	/**
	 * Backing list for the second-level adapter. It is reused across taps: each case clears it
	 * before refilling it.
	 */
	private ArrayList<String> lista = new ArrayList<String>();
	/**
	 * Ids of entries in the "Tumores Ginecológicos" category, gathered when position 5 is tapped
	 * and handed to DataManager before TNMGinecologicosActivity starts.
	 */
	private ArrayList<String> listaGinecologicos = new ArrayList<String>();
	/**
	 * Second-level adapter, rebuilt on each category tap; mAdapter holds the fixed category rows.
	 */
	private ArrayAdapter<String> adapterListAdapter;
	private ArrayAdapter<String> mAdapter;
	TextView titlebar;
	/**
	 * Reset to false on every category tap and set true only for position 5, and it decides the
	 * first branch of the second-level listener.
	 */
	private boolean ginecologicosSelected =  false;
	
	
	@SuppressLint("NewApi")
	@Override
    public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		  requestWindowFeature(Window.FEATURE_NO_TITLE);
		  Log.d("TNMActivity", "OnCreateView");
		  setContentView(R.layout.tnm);
		  
		  
		  // Kept as a field because onKeyDown and the category cases change the title after
		  // onCreate.
		  titlebar = (TextView)findViewById(R.id.myTitle);
		  titlebar.setText("Estadificación tumoral");
    	
		  final ImageButton myBackButton = (ImageButton) findViewById(R.id.backButton);
		  myBackButton.setOnClickListener( new View.OnClickListener() {
		   	        public void onClick(View v) 
		   	        {
		   	        	// Inside a category, return to the category list
		   	        	if(dm.avanzaLista)
		   	        		inicioView();
		   	        	else
		   	        		finish();
		   	        }
		  		});
		  
		  
		 
		 inicioView();
		  
  }

	 /**
	  * Only the back key is handled and consumed with true. Every other key returns false, so it
	  * is reported as not handled.
	  */
	 public boolean onKeyDown(int keyCode, KeyEvent event) 
	 {
		 if (keyCode == KeyEvent.KEYCODE_BACK) {
			  if(dm.avanzaLista)
	        		{
	        			 // The title is reset here because inicioView leaves the title text as it
	        			 // is.
	        			 titlebar.setText("Estadificación tumoral");
	        			inicioView();        				
	        		}
	        		else
	        		{
	        			finish();
	        			
	        		}
	         return true;
		  }
		 else 
			 return false; 
			    } 
	 
		/**
		 * Returns the screen to the category level. It clears avanzaLista, reloads tnmList,
		 * installs the category adapter and replaces the click listener. It runs from onCreate and
		 * from both back paths, and each run drops the second-level listener.
		 */
		public void inicioView()
		{
			dm.avanzaLista =  false;
			 
			final ListView lv = (ListView)findViewById(R.id.listTNM);
		    lv.setCacheColorHint(0);
		    
		    
		    tnmList = dm.getTnms();
		    
		    
		    
		    //Coloco las categorias en el listView
		    String [] tnmCategory = new String []
		    {		    		
		    		"Tumores Cerebrales" ,
		    		"Tumores de Cabeza y Cuello",
		    		"Tumores de Tórax" ,
		    		"Tumores Gastrointestinales",
		    		"Tumores Genitourinarios",
		    		"Tumores Ginecológicos",
		    		"Tumores Cutáneos",
		    		"Sarcomas de Partes Blandas",
		    		"Tumores Neuroendocrinos",
		    		"Síndromes Linfoproliferativos"
	    	};
		    
		    	// The switch below selects on row position, so this array's order fixes which case
		    	// each category runs; inserting a name would shift every later case.
		    	ArrayList<String> categoryList = new ArrayList<String>();
		    	categoryList.addAll(Arrays.asList(tnmCategory));
		    	mAdapter = new ArrayAdapter<String>(this, R.layout.simplerow, categoryList);
		    	lv.setAdapter(mAdapter);
			    
			    
			   
		    lv.setOnItemClickListener(new OnItemClickListener() 
		    {
				
				public void onItemClick(AdapterView<?> parentAdapter, View view,int position, long id) 
				{
					
				        TNM item;
				        
				        // Set before the switch so that any category tap, even one matching no
				        // entries, makes back return to the category list.
				        dm.avanzaLista = true;
				        ginecologicosSelected = false;
				        
				        // Each case from 0 to 9 clears lista and rebuilds it from tnmList for one
				        // category; the listener replacement after the switch runs for every
				        // position.
				        switch (position) 
					        {
			            		
					        
					        	case 0:
					        	//Tumores Cerebrales Selected
					        		
					        			lista.clear();
					        		
					        			for(int i = 0; i < tnmList.size() ; i++)
					        			{
					        				item = tnmList.get(i);				
					        				String categoria1 = item.getCategoria().toString();					
					        				
					        				// Case 0 matches on the category text "Ver tabla de
					        				// grados" and adds that text itself rather than an id,
					        				// so the row shows it and routes to
					        				// TNMEspecialDetallesActivity. The title changes only
					        				// if such an entry exists.
					        				if(categoria1 .equals("Ver tabla de grados"))
					        				{		
					        					lista.add(categoria1);
					        					titlebar.setText("Tumores Cerebrales");
					        					Log.d("Tumores Cerebrales", lista.toString());
					        				}
					        			}
					        			
					        			// The adapter wraps lista itself, and the next category
					        			// tap clears and refills that same list.
					        			adapterListAdapter = new ArrayAdapter<String>(TNMActivity.this.getBaseContext(), R.layout.simplerow, lista);
				        			
					        		
					               
					        		break;
					        	case 1:
					        	//Tumores de Cabeza y Cuello Selected
					        		
					        		lista.clear();
				        			
				        			for(int i = 0; i < tnmList.size() ; i++)
				        			{
				        				item = tnmList.get(i);
				        				String categoria1 = item.getCategoria().toString();
				        				
				        				// The other categories list item ids, which are later fed
				        				// back to getDescripcionByID. The title changes only when
				        				// at least one item matches; with none, the list is empty
				        				// and the title stays.
				        				if(categoria1 .equals("Tumores de Cabeza y Cuello"))
				        				{		
				        					lista.add(item.getId().toString());
				        					titlebar.setText("Tumores de Cabeza y Cuello");
				        					Log.d("Tumores de Cabeza y Cuello ", lista.toString());
				        				}
				        			}
				        					        					
				        			adapterListAdapter = new ArrayAdapter<String>(TNMActivity.this.getBaseContext(), R.layout.simplerow, lista);
				        		
					      
						   
					        	break;
					        	case 2:
						        //Tumores de Tórax Selected
					        		
					        		lista.clear();
					        		
				        			for(int i = 0; i < tnmList.size() ; i++)
				        			{
				        				item = tnmList.get(i);
				        				String categoria1 = item.getCategoria().toString();
				        				
				        				if(categoria1 .equals("Tumores de Tórax"))
				        				{		
				        					lista.add(item.getId().toString());
				        					titlebar.setText("Tumores de Tórax");					        					
				        					Log.d("Tumores de Tórax ", lista.toString());
				        				}
				        			}
				        					        					
				        			adapterListAdapter = new ArrayAdapter<String>(TNMActivity.this.getBaseContext(), R.layout.simplerow, lista);
				        		
							      
								   
						        	break;
					            	
					        	case 3:
					        	//Tumores Gastrointestinales Selected
					        		
					        		lista.clear();
				        			
				        			for(int i = 0; i < tnmList.size() ; i++)
				        			{
				        				item = tnmList.get(i);
				        				String categoria1 = item.getCategoria().toString();
				        				
				        				if(categoria1 .equals("Tumores Gastrointestinales"))
				        				{		
				        					lista.add(item.getId().toString());
				        					titlebar.setText("Tumores Gastrointestinales");
				        					Log.d("Tumores Gastrointestinales ", lista.toString());
				        				}
				        			}
				        					        					
				        			adapterListAdapter = new ArrayAdapter<String>(TNMActivity.this.getBaseContext(), R.layout.simplerow, lista);
				        		
								                        
					        	
					        	break;
					        	
					        	case 4:
					        	//Tumores Genitourinarios Selected
					        		
					        		lista.clear();
				        			
				        			for(int i = 0; i < tnmList.size() ; i++)
				        			{
				        				item = tnmList.get(i);
				        				String categoria1 = item.getCategoria().toString();
				        				
				        				if(categoria1 .equals("Tumores Genitourinarios"))
				        				{		
				        					lista.add(item.getId().toString());
				        					titlebar.setText("Tumores Genitourinarios");
				        					Log.d("Tumores Genitourinarios ", lista.toString());
				        				}
				        			}
				        					        					
				        			adapterListAdapter = new ArrayAdapter<String>(TNMActivity.this.getBaseContext(), R.layout.simplerow, lista);
				        		
								                       
					        	
					        	break;
					        	
					        	case 5:
					        	//Tumores Ginecológicos Selected
					        	
					        		
					        		
					        		ginecologicosSelected = true;     		
					        		// Case 5 shows two fixed rows, "TNM" and "FIGO", instead of
					        		// ids; the tapped row's text is what reaches the next screen
					        		// as "item".
					        		lista.clear();
					        		lista.add("TNM");
					        		lista.add("FIGO");
					        		adapterListAdapter = new ArrayAdapter<String>(TNMActivity.this.getBaseContext(), R.layout.simplerow, lista);
				        			titlebar.setText("Tumores Ginecológicos");
				        			listaGinecologicos.clear();
				        			
				        			// The gynaecological ids are collected here whichever of the
				        			// two rows is tapped later, and they go to DataManager only at
				        			// that tap.
				        			for(int i = 0; i < tnmList.size() ; i++)
				        			{
				        				item = tnmList.get(i);
				        				String categoria1 = item.getCategoria().toString();
				        				
				        				if(categoria1 .equals("Tumores Ginecológicos"))
				        				{		
				        					listaGinecologicos.add(item.getId().toString());
				        				}
				        			}
					           
								                        
					        	
					        	break;
					        	
					        	case 6:
					        	//Tumores Cutáneos Selected
					        		
					        		lista.clear();
				        			
				        			for(int i = 0; i < tnmList.size() ; i++)
				        			{
				        				item = tnmList.get(i);
				        				String categoria1 = item.getCategoria().toString();
				        				
				        				if(categoria1 .equals("Tumores Cutáneos"))
				        				{		
				        					lista.add(item.getId().toString());
				        					titlebar.setText("Tumores Cutáneos");
				        					Log.d("Tumores Cutáneos ", lista.toString());
				        				}
				        			}
				        					        					
				        			adapterListAdapter = new ArrayAdapter<String>(TNMActivity.this.getBaseContext(), R.layout.simplerow, lista);
				        		
								                        
					        	
					        	break;
					        	
					        	case 7:
					        	//Sarcomas de Partes Blandas Selected
					        		
					        		lista.clear();
				        			
				        			for(int i = 0; i < tnmList.size() ; i++)
				        			{
				        				item = tnmList.get(i);
				        				String categoria1 = item.getCategoria().toString();
				        				
				        				if(categoria1 .equals("Sarcomas de Partes Blandas"))
				        				{		
				        					lista.add(item.getId().toString());
				        					titlebar.setText("Sarcomas de Partes Blandas");
				        					Log.d("Sarcomas de Partes Blandas ", lista.toString());
				        				}
				        			}
				        					        					
				        			adapterListAdapter = new ArrayAdapter<String>(TNMActivity.this.getBaseContext(), R.layout.simplerow, lista);
				        		
								                        
					        	
					        	break;
					        	
					        	case 8:
					        	//Tumores Neuroendocrinos Selected
					        		
					        		lista.clear();
				        			
				        			for(int i = 0; i < tnmList.size() ; i++)
				        			{
				        				item = tnmList.get(i);
				        				String categoria1 = item.getCategoria().toString();
				        				
				        				if(categoria1 .equals("Tumores Neuroendocrinos"))
				        				{		
				        					lista.add(item.getId().toString());
				        					titlebar.setText("Tumores Neuroendocrinos");
				        					Log.d("Tumores Neuroendocrinos ", lista.toString());
				        				}
				        			}
				        					        					
				        			adapterListAdapter = new ArrayAdapter<String>(TNMActivity.this.getBaseContext(), R.layout.simplerow, lista);
				        		
								                        
					        	
					        	break;
					        	
					        	case 9:
					        	//Síndromes Linfoproliferativos Selected
					        		
					        		lista.clear();
				        			
				        			for(int i = 0; i < tnmList.size() ; i++)
				        			{
				        				item = tnmList.get(i);
				        				String categoria1 = item.getCategoria().toString();
				        				
				        				if(categoria1 .equals("Síndromes Linfoproliferativos"))
				        				{		
				        					lista.add(item.getId().toString());
				        					titlebar.setText("Síndromes Linfoproliferativos");
				        					Log.d("Sindromes Linfoproliferativos ", lista.toString());
				        				}
				        			}
				        					        					
				        			adapterListAdapter = new ArrayAdapter<String>(TNMActivity.this.getBaseContext(), R.layout.simplerow, lista);
				        		
								                        
					        	
					        	break;
					      }
			
				        
				        // The same ListView now shows the second level; this happens after every
				        // case, including an empty filter result.
				        lv.setAdapter(adapterListAdapter);
					     
					    // Replaces the category listener, so from here taps are treated as
					    // second-level until inicioView installs the category listener again.
					    lv.setOnItemClickListener(new OnItemClickListener() 
					    {
						
							public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) 
							{
								Log.d("item", arg0.getItemAtPosition(arg2).toString());
								
								// The lookup runs for every tap, including "TNM", "FIGO" and "Ver
								// tabla de grados", but des is only read in the last two branches.
								Descripcion des = dm.getDescripcionByID(arg0.getItemAtPosition(arg2).toString());
										
								// This test comes first, so "TNM" and "FIGO" never reach the
								// graded-table check or the N/T check.
								if(ginecologicosSelected)
								{
									
									// Hands the collected ids to DataManager before the
									// gynaecological screen starts, since the intent carries only
									// the chosen row text.
									dm.setListaGinecologicos(listaGinecologicos);
									Intent intent = new Intent();
									intent.setClass(TNMActivity.this.getBaseContext(), TNMGinecologicosActivity.class);
									intent.putExtra("item", arg0.getItemAtPosition(arg2).toString());
						        	startActivity(intent);
								
								}			
								
								else
									if(arg0.getItemAtPosition(arg2).toString() .equals("Ver tabla de grados"))
									{
										Intent intent = new Intent();
										intent.setClass(TNMActivity.this.getBaseContext(), TNMEspecialDetallesActivity.class);
										intent.putExtra("item", arg0.getItemAtPosition(arg2).toString());
							        	startActivity(intent);
									}
									else if(des.getN() == null && des.getT() == null)
									{	
										Intent intent = new Intent();
										intent.setClass(TNMActivity.this.getBaseContext(), TNMTablaDetallesActivity.class);
										intent.putExtra("item", arg0.getItemAtPosition(arg2).toString());
							        	startActivity(intent);
									}
									else
									{
										Intent intent = new Intent();
										intent.setClass(TNMActivity.this.getBaseContext(), TNMDetalleActivity.class);
										intent.putExtra("item", arg0.getItemAtPosition(arg2).toString());
							        	startActivity(intent);
									}
							
							
							}
								    
					    });
				        			     
				}
			     
			    });
		        		
	  }
		
			
	    		
}
