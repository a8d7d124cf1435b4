/*
 * Computes PSA doubling time and PSA velocity from two readings and the interval between them. The
 * calculate listener hides the keyboard, checks that all three fields hold text, and parses them
 * as doubles. It then writes both results, rounded to at most two decimals, into read-out fields;
 * empty or unparsable input shows an error dialog instead. Reset clears inputs and outputs and
 * hides the keyboard, and back closes the screen.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.util.DataManager;

import java.text.DecimalFormat;

public class CalculadoraDuplicacionActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    final CalculadoraDuplicacionActivity context=this;
    DataManager dm = DataManager.getInstance();

    /**
     * Inputs are the first and second PSA value and the interval between them. The interval's unit
     * carries straight through to the doubling time and into the velocity's denominator.
     */
    EditText psa1Field;
    EditText psa2Field;
    EditText intervaloField;
    
    /**
     * Output fields, written only by the calculate listener and cleared by reset.
     */
    EditText tiempoResult;
    EditText velocidadResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.d("CalculadoraDuplicacionActivity", "OnCreateView");
        // SE FIJA EL LAYOUT
        setContentView(R.layout.calculadora_duplicacion);
        TextView headerText = (TextView) findViewById(R.id.myTitle);
        headerText.setText("Duplicación PSA");
        psa1Field = (EditText) findViewById(R.id.psa1Field);
        
        
        psa2Field = (EditText) findViewById(R.id.psa2Field);
        
        
        intervaloField = (EditText) findViewById(R.id.intervaloField);

    	tiempoResult = (EditText) findViewById(R.id.tiempoResult);
    	velocidadResult = (EditText) findViewById(R.id.velocidadResult);
    	
    	
        ImageButton myBackButton = (ImageButton) findViewById(R.id.backButton);
        OnClickListener mBackListener = new OnClickListener() {
            // submenu boton back
            public void onClick(View v) {
                CalculadoraDuplicacionActivity.this.finish();
            }
        };
        myBackButton.setOnClickListener(mBackListener);
        Button myResetButton = (Button) findViewById(R.id.resetDuplicacion);
        OnClickListener mResetListener = new OnClickListener() {
            // submenu boton reset
            public void onClick(View v) {
            	// Outputs are cleared together with inputs, so an old result never sits next to
            	// new, unrelated input.
            	psa1Field.setText("");
            	psa2Field.setText("");
            	intervaloField.setText("");
            	tiempoResult.setText("");
            	velocidadResult.setText("");
                InputMethodManager imm = (InputMethodManager) CalculadoraDuplicacionActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The token of psa1Field identifies this activity's window, so the keyboard closes
                // whichever field had focus.
                imm.hideSoftInputFromWindow(psa1Field.getWindowToken(), 0);
            }
        };
        myResetButton.setOnClickListener(mResetListener);
        Button myCalculateButton = (Button) findViewById(R.id.calcularDuplicacion);
        OnClickListener mCalculateListener = new OnClickListener() {
            public void onClick(View v) {
            	InputMethodManager imm = (InputMethodManager) CalculadoraDuplicacionActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(psa1Field.getWindowToken(), 0);

                // Empty fields and text that does not parse as a number each show an error.
                if (!(psa1Field.getText().toString().equals("")) && !(psa2Field.getText().toString().equals("")) && !(intervaloField.getText().toString().equals(""))) {
                	// All three values are parsed in one try, so a single bad field aborts the
                	// whole calculation with one dialog. Double.parseDouble accepts only a dot as
                	// decimal separator, so "1,5" lands in the catch.
                	double psa1, psa2, intervalo;
                	try {
                		psa1 = Double.parseDouble(psa1Field.getText().toString());
                		psa2 = Double.parseDouble(psa2Field.getText().toString());
                		intervalo = Double.parseDouble(intervaloField.getText().toString());
                	} catch (NumberFormatException e) {
                		new AlertDialog.Builder(CalculadoraDuplicacionActivity.this).setTitle("Error")
                				.setMessage("Introduzca números válidos, con punto decimal").setPositiveButton("OK", null).show();
                		// Returning here skips the formulas and leaves any earlier results in the
                		// output fields unchanged.
                		return;
                	}

                	// Doubling time is ln2 times the interval divided by the difference of natural
                	// logs. With psa1 2, psa2 4 and interval 6 this gives 0.693*6/0.6931 ≈ 6.00,
                	// and velocity is (4-2)/6 ≈ 0.33. Equal readings make the log difference zero
                	// and the result infinite, and a falling PSA gives a negative doubling time.
                	double ln2 = 0.693;
                	// Tiempo de duplicación
                	double doubleTime = (ln2 * intervalo)/(Math.log(psa2) - Math.log(psa1));
                	// Velocidad de PSA
                	double velocidadPSA = (psa2 - psa1) / (intervalo);
                	

                	
                	//Formato de decimales
    		      	String pattern = "#.##";
    		      	// The pattern '#.##' keeps at most two decimals and drops trailing zeros, so
    		      	// 5.999 prints as "6" and 0.3333 as "0.33". The decimal separator follows the
    		      	// device's default locale.
    		      	DecimalFormat formatter = new DecimalFormat(pattern);

    		      	//OUTPUT
    		      	tiempoResult.setText(String.valueOf(formatter.format(doubleTime)));
    		      	velocidadResult.setText(String.valueOf(formatter.format(velocidadPSA)));

                }else {
            		//Alerta
                    AlertDialog alertDialog = new AlertDialog.Builder(CalculadoraDuplicacionActivity.this).create();
                	//Title
                    alertDialog.setTitle("Error");
                    //Message
                    alertDialog.setMessage("Debe rellenar todos los campos");
                    //Action
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Nothing happens, go back to current activity
                        }
                    });
                    alertDialog.show();
            	}
            }
        };
        myCalculateButton.setOnClickListener(mCalculateListener);
    }
}
