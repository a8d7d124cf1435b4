/*
 * Main menu screen. Five menu entries each open TabSample with a "tabselected" extra from 0 to 4
 * that picks the starting tab. The first time the screen resumes with no stored flag, a
 * non-cancelable dialog shows the terms of use. A boolean in private shared preferences, loaded in
 * onCreate and checked in onResume, keeps that dialog to a single showing.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavel.seorandroid.R;

public class MenuActivity extends Activity {
	
	/**
	 * Assigned in onCreate; onResume depends on it being set, which holds because onCreate always
	 * runs before onResume.
	 */
	SharedPreferences prefs = null;
		
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.main_menu);
        TextView titlebar = (TextView)findViewById(R.id.myTitle);
        titlebar.setText("iOncoR");
        // MODE_PRIVATE limits the file to this app; any other code reading the firstrun flag must
        // open the same preferences file name.
        prefs = getSharedPreferences("com.mycompany.myAppName", Context.MODE_PRIVATE);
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
		
        LinearLayout buttonTNM = (LinearLayout) findViewById(R.id.tnm);
		
		buttonTNM.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The index follows the order of the menu entries: tnm 0, calculadora 1,
				// referencia 2, guia 3, nutricion 4.
				Intent i = new Intent(MenuActivity.this.getBaseContext(), TabSample.class);
				i.putExtra("tabselected", 0);
				startActivity(i);
			}
		});
		
		LinearLayout buttonCalc = (LinearLayout) findViewById(R.id.calculadora);
		
		buttonCalc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(MenuActivity.this.getBaseContext(), TabSample.class);
				i.putExtra("tabselected", 1);
				startActivity(i);
			}
		});
		
		LinearLayout buttonRef = (LinearLayout) findViewById(R.id.referencia);
	
		buttonRef.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				Intent i = new Intent(MenuActivity.this.getBaseContext(), TabSample.class);
				i.putExtra("tabselected", 2);
				startActivity(i);
			}
		});
		
		LinearLayout buttonGuia = (LinearLayout) findViewById(R.id.guia);
		
		buttonGuia.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(MenuActivity.this.getBaseContext(), TabSample.class);
				i.putExtra("tabselected", 3);
				startActivity(i);
			}
		});
		
		LinearLayout buttonNutr = (LinearLayout) findViewById(R.id.nutricion);
		
		buttonNutr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(MenuActivity.this.getBaseContext(), TabSample.class);
				i.putExtra("tabselected", 4);
				startActivity(i);
			}
		});
		
    }
	@Override
    protected void onResume() {
            super.onResume();
            // En la primera ejecución se muestran las condiciones de uso
            if (prefs.getBoolean("firstrun", true)) {
             // The flag is cleared with commit, which writes synchronously, before the dialog is
             // shown. The dialog therefore does not reappear on later resumes, even if the app is
             // closed while it is open.
             prefs.edit().putBoolean("firstrun", false).commit();

             // Built with create so the button can be attached through setButton on the dialog
             // itself.
             AlertDialog alertDialog = new AlertDialog.Builder(this).create();
             // Not cancelable, so the back key or a touch outside cannot dismiss it; only the
             // Aceptar button closes it.
             alertDialog.setCancelable(false);
             
             alertDialog.setTitle("CONDICIONES DE EMPLEO DE LA APLICACIÓN");
             alertDialog.setMessage("Esta aplicación está diseñada para su uso exclusivo por parte de médicos y " +
             						" profesionales de la salud cualificados. Cualquier paciente que haga uso directo de esta aplicación debe consultar con un médico acerca "
             						+ "del significado de los resultados obtenidos con la misma. Esta aplicación no pretende sustituir el buen juicio profesional ni está "
             						+ "destinado a ser utilizado como la única base para el tratamiento médico. Esta aplicación está destinada únicamente a servir como "
             						+ "una guía o ayuda para la toma independiente de decisiones clínicas. Toda la información contenida en esta aplicación tiene un objetivo "
             						+ "exclusivamente informativo y no sustituye en ningún caso el criterio médico.\n"+
             						"Esta aplicación se proporciona \"tal cual\" y \"según disponibilidad\" sin ningún tipo de garantía expresa o implícita. Sin perjuicio de "
             						+ "lo anterior, los autores de esta solicitud no asumen ninguna garantía de que esta aplicación esté libre de errores o inexactitudes. Los "
             						+ "autores no hacen ninguna mención expresa sobre la exactitud, fiabilidad, actualidad, integridad, utilidad, rendimiento o idoneidad de esta "
             						+ "aplicación para su uso previsto. En ningún caso los autores serán responsables por ningún daño incluyendo daños directos, indirectos, incidentales"
             						+ " o consecuentes, que se originen como consecuencia del uso, imposibilidad de uso o los resultados del uso de esta aplicación, los sitios web vinculados a "
             						+ "la misma o la información o servicios contenidos en cualquiera o en todos estos sitios web. El usuario acepta expresamente que el uso de esta aplicación, "
             						+ "así como la confianza que en los resultados mostrados puede depositar, lo realiza bajo su propia responsabilidad.");
             
             // The listener does nothing because an AlertDialog button dismisses the dialog by
             // itself, so pressing it only closes the dialog.
             alertDialog.setButton("Aceptar",
                     new DialogInterface.OnClickListener() { @Override public void onClick(DialogInterface dialog, 
                                     int which)  { return;} });
             alertDialog.show();
            }
    }
	

	
	
}
