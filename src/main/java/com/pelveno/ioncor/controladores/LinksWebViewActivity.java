/*
 * Loads a web page inside the app. It reads the "title" and "url" extras from the starting Intent,
 * shows the title in its own title bar and loads the address into the WebView. A progress bar
 * follows loading and is hidden when loading completes.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pridavel.seorandroid.R;

public class LinksWebViewActivity extends Activity{
	
	/**
	 * Kept as a field so the anonymous WebChromeClient below can update it.
	 */
	private ProgressBar progressBar;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.d("LinksWebViewActivity", "OnCreateView");
		setContentView(R.layout.links_webview);
		TextView titlebar = (TextView)findViewById(R.id.myTitle);
		Intent intent = getIntent();
        final String title = intent.getStringExtra("title");
		titlebar.setText(title);
		 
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
		
        final String link = intent.getStringExtra("url");

		WebView mWebView = (WebView)findViewById(R.id.webview);
		// With a WebViewClient set, link clicks keep loading in this WebView instead of being
		// handed to another app.
		mWebView.setWebViewClient(new WebViewClient(){
			@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url){
                        
                        // return true in case you wanna open the page in the default phone browser
						return false;
				}
		});
		// JavaScript is enabled so pages that depend on scripts work, and the built-in zoom
		// controls allow pinch zoom.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.loadUrl(link);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		mWebView.setWebChromeClient(new WebChromeClient() {
		  @Override
		  public void onProgressChanged(WebView view, int newProgress) {
		    // Resetting to zero and then incrementing by newProgress leaves the bar at exactly
		    // newProgress, for example 40 out of 100; at 100 the bar is hidden.
		    progressBar.setProgress(0);
		    progressBar.setVisibility(View.VISIBLE);
		    LinksWebViewActivity.this.setProgress(newProgress * 1000);
		    progressBar.incrementProgressBy(newProgress);
		    if(newProgress == 100){
		     progressBar.setVisibility(View.GONE);
		    }
		  }
		});
	}

}
