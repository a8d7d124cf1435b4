/*
 * Presents six reference links as image views. Tapping one opens LinksWebViewActivity with a
 * "title" extra for its title bar and a "url" extra for the page to load. Each listener builds its
 * own explicit Intent, so the six differ only in the view id and the two extra values. The back
 * button finishes the activity.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridavel.seorandroid.R;

public class LinksConsultaActivity extends Activity{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.d("LinksConsultaActivity", "OnCreateView");
		setContentView(R.layout.links_consulta);
		
		TextView titlebar = (TextView)findViewById(R.id.myTitle);
		titlebar.setText("Links de Consulta");
		 
		ImageButton myBackButton = (ImageButton)findViewById(R.id.backButton);
		 
		myBackButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	switch (v.getId()) {
		    	  case R.id.backButton:
		    		// Cierra la activity y vuelve hacia atras
		    		finish();		    	
		    	break;
		    		 
		    	    }
		    }
		});
		
		
		// imageView1 to imageView6 must exist in the links_consulta layout, otherwise findViewById
		// returns null and attaching the listener fails.
		ImageView link1 = (ImageView)findViewById(R.id.imageView1);
	
		link1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The target class is set on an empty Intent. LinksWebViewActivity reads both
				// extras back by name, so the keys "title" and "url" must match the ones used
				// there.
				Intent i = new Intent();
				i.setClass(getBaseContext(), LinksWebViewActivity.class);
				i.putExtra("title", "SEOR");
				// The address reaches WebView.loadUrl unchanged, so it has to be a complete
				// address including its scheme.
				i.putExtra("url", "http://www.seor.es/");
				startActivity(i);
			}
		});
		
		ImageView link2 = (ImageView)findViewById(R.id.imageView2);
		
		 link2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					i.setClass(getBaseContext(), LinksWebViewActivity.class);
					i.putExtra("title", "ESTRO");
					i.putExtra("url", "http://www.estro.org/");
					startActivity(i);
				}
			});
		 
		 ImageView link3 = (ImageView)findViewById(R.id.imageView3);
		 
		 link3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					i.setClass(getBaseContext(), LinksWebViewActivity.class);
					i.putExtra("title", "ASTRO");
					i.putExtra("url", "https://www.astro.org/");
					startActivity(i);
				}
			});
		 
		ImageView link4 = (ImageView)findViewById(R.id.imageView4);
		 
		 link4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					i.setClass(getBaseContext(), LinksWebViewActivity.class);
					i.putExtra("title", "RTOG");
					i.putExtra("url", "http://www.rtog.org/");
					startActivity(i);
				}
			});
		 
		ImageView link5 = (ImageView)findViewById(R.id.imageView5);
		  
		 link5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					i.setClass(getBaseContext(), LinksWebViewActivity.class);
					i.putExtra("title", "PubMed");
					i.putExtra("url", "http://www.ncbi.nlm.nih.gov/pubmed/");
					startActivity(i);
				}
			});
		 
		// The last link follows the same pattern. Adding another one needs a matching view id in
		// the layout and a listener built like these.
		ImageView link6 = (ImageView)findViewById(R.id.imageView6);
		  
		 link6.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					i.setClass(getBaseContext(), LinksWebViewActivity.class);
					i.putExtra("title", "NCCN");
					i.putExtra("url", "http://www.nccn.org");
					startActivity(i);
				}
			});
	}
	
	

}
