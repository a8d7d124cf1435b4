/*
 * Computes body mass index from height in centimetres and weight, then maps the value onto a named
 * weight category. The calculate listener hides the keyboard, requires both fields to be filled,
 * and parses them as doubles. It then writes the index, rounded to two decimals, and the category
 * text; empty or unparsable input shows an error dialog instead. Reset clears both inputs and both
 * outputs, and back closes the screen without touching shared state.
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

public class CalculadoraImcActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    final CalculadoraImcActivity context=this;
    DataManager dm = DataManager.getInstance();

    /**
     * Height is read in centimetres, and the calculation divides it by 100 to get metres.
     */
    EditText sizeField;
    EditText weightField;
    
    /**
     * Outputs, set only by the calculate listener and cleared by reset.
     */
    EditText imcResult;
    EditText estadoResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.d("CalculadoraImcActivity", "OnCreateView");
        // SE FIJA EL LAYOUT
        setContentView(R.layout.calculadora_imc);
        TextView headerText = (TextView) findViewById(R.id.myTitle);
        headerText.setText("Índice de Masa Corporal");
        sizeField = (EditText) findViewById(R.id.sizeImcField);
        
        
        weightField = (EditText) findViewById(R.id.weightImcField);

    	imcResult = (EditText) findViewById(R.id.imcResult);
    	estadoResult = (EditText) findViewById(R.id.estadoResult);
    	
    	
        ImageButton myBackButton = (ImageButton) findViewById(R.id.backButton);
        OnClickListener mBackListener = new OnClickListener() {
            // submenu boton back
            public void onClick(View v) {
                CalculadoraImcActivity.this.finish();
            }
        };
        myBackButton.setOnClickListener(mBackListener);
        Button myResetButton = (Button) findViewById(R.id.resetIMC);
        OnClickListener mResetListener = new OnClickListener() {
            // submenu boton reset
            public void onClick(View v) {
            	weightField.setText("");
            	sizeField.setText("");
            	imcResult.setText("");
            	estadoResult.setText("");
                InputMethodManager imm = (InputMethodManager) CalculadoraImcActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(sizeField.getWindowToken(), 0);
            }
        };
        myResetButton.setOnClickListener(mResetListener);
        Button myCalculateButton = (Button) findViewById(R.id.calcularIMC);
        OnClickListener mCalculateListener = new OnClickListener() {
            public void onClick(View v) {
            	InputMethodManager imm = (InputMethodManager) CalculadoraImcActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(sizeField.getWindowToken(), 0);

                // Empty fields and text that is not a number each show an error.
                if (!(sizeField.getText().toString().equals("")) && !(weightField.getText().toString().equals(""))) {
                	// Both values are parsed in one try, so either bad field shows the single
                	// parse-error dialog and nothing is computed. A comma decimal such as "70,5"
                	// fails here.
                	double size, weight;
                	try {
                		size = Double.parseDouble(sizeField.getText().toString());
                		weight = Double.parseDouble(weightField.getText().toString());
                	} catch (NumberFormatException e) {
                		new AlertDialog.Builder(CalculadoraImcActivity.this).setTitle("Error")
                				.setMessage("Introduzca números válidos, con punto decimal").setPositiveButton("OK", null).show();
                		// Returns before the index is computed, so the previous outputs stay on
                		// screen.
                		return;
                	}

                	// IMC (talla en cm)
                	double imc = weight / (Math.pow((size/100), 2));
                	// Estado corporal
                	String estado = "";
                	// Categories use half-open ranges, each including its lower bound: 18.5 is
                	// Peso Normal and exactly 25 is Sobrepeso. For example, 170 cm and 70 give 70
                	// / 1.7² = 24.22, which is Peso Normal. The final else catches 40 and above
                	// and also NaN, since NaN fails every comparison; a height of 0 with a
                	// positive weight makes the index infinite, which lands there too.
                	if (imc < 16){
                		estado = "Infrapeso: Delgadez severa";
                	}else if(imc >=16 && imc < 17){
                		estado = "Infrapeso: Delgadez moderada";
                	}else if(imc >=17 && imc < 18.5 ){
                		estado = "Infrapeso: Delgadez aceptable";
                	}else if(imc >=18.5 && imc < 25){
                		estado = "Peso Normal";
                	}else if(imc >= 25 && imc < 30){
                		estado = "Sobrepeso";
                	}else if(imc >= 30 && imc < 35){
                		estado = "Obeso: Tipo I";
                	}else if(imc >= 35 && imc < 40){
                		estado = "Obeso: Tipo II";
                	}else{
                		estado = "Obeso: Tipo III";
                	}
                	
                	
                	//Formato de decimales
    		      	String pattern = "#.##";
    		      	// The pattern '#.##' rounds to at most two decimals with no trailing zeros, so
    		      	// 24.2215 shows as "24.22" and 25.0 as "25". The separator follows the default
    		      	// locale.
    		      	DecimalFormat formatter = new DecimalFormat(pattern);

    		      	//OUTPUT
    		      	imcResult.setText(String.valueOf(formatter.format(imc)));
    		      	estadoResult.setText(estado);

                }else {
            		//Alerta
                    AlertDialog alertDialog = new AlertDialog.Builder(CalculadoraImcActivity.this).create();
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
            		// Only the success branch writes outputs, so results from an earlier
            		// calculation stay visible while this error is shown.
            		alertDialog.show();
            	}
            }
        };
        myCalculateButton.setOnClickListener(mCalculateListener);
    }
}
