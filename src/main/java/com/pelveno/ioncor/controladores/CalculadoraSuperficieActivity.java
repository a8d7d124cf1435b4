/*
 * Estimates body surface area from height in centimetres and weight using two separate formulas,
 * one labelled adult and one child, and shows both at once. The calculate listener hides the
 * keyboard, requires both fields to be filled and numeric, then computes the two areas and writes
 * each rounded to at most two decimals. Otherwise an error dialog appears. Reset clears inputs and
 * outputs, and back closes the screen.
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

public class CalculadoraSuperficieActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    final CalculadoraSuperficieActivity context=this;
    DataManager dm = DataManager.getInstance();

    /**
     * Height is in centimetres. The adult formula converts it to metres, while the child formula
     * uses it directly with its own divisor.
     */
    EditText sizeField;
    EditText weightField;
    
    /**
     * Both outputs come from the same two inputs and are written together in one calculation.
     */
    EditText adultResult;
    EditText childResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.d("CalculadoraSuperficieActivity", "OnCreateView");
        // SE FIJA EL LAYOUT
        setContentView(R.layout.calculadora_superficie);
        TextView headerText = (TextView) findViewById(R.id.myTitle);
        headerText.setText("Superficie Corporal");
        sizeField = (EditText) findViewById(R.id.sizeField);
        
        
        weightField = (EditText) findViewById(R.id.weightField);

    	adultResult = (EditText) findViewById(R.id.adultResult);
    	childResult = (EditText) findViewById(R.id.childResult);
    	
    	
        ImageButton myBackButton = (ImageButton) findViewById(R.id.backButton);
        OnClickListener mBackListener = new OnClickListener() {
            // submenu boton back
            public void onClick(View v) {
                CalculadoraSuperficieActivity.this.finish();
            }
        };
        myBackButton.setOnClickListener(mBackListener);
        Button myResetButton = (Button) findViewById(R.id.resetSuperficie);
        OnClickListener mResetListener = new OnClickListener() {
            // submenu boton reset
            public void onClick(View v) {
            	weightField.setText("");
            	sizeField.setText("");
            	adultResult.setText("");
            	childResult.setText("");
            	
                InputMethodManager imm = (InputMethodManager) CalculadoraSuperficieActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(sizeField.getWindowToken(), 0);
            }
        };
        myResetButton.setOnClickListener(mResetListener);
        Button myCalculateButton = (Button) findViewById(R.id.calcularSuperficie);
        OnClickListener mCalculateListener = new OnClickListener() {
            public void onClick(View v) {
            	InputMethodManager imm = (InputMethodManager) CalculadoraSuperficieActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(sizeField.getWindowToken(), 0);

                // Empty fields and text that is not a number each show an error.
                if (!(sizeField.getText().toString().equals("")) && !(weightField.getText().toString().equals(""))) {
                	// A single try covers both parses, so one bad value shows one dialog and skips
                	// both formulas. Only a dot works as the decimal separator.
                	double size, weight;
                	try {
                		size = Double.parseDouble(sizeField.getText().toString());
                		weight = Double.parseDouble(weightField.getText().toString());
                	} catch (NumberFormatException e) {
                		new AlertDialog.Builder(CalculadoraSuperficieActivity.this).setTitle("Error")
                				.setMessage("Introduzca números válidos, con punto decimal").setPositiveButton("OK", null).show();
                		// Returning early leaves the previously computed areas on screen.
                		return;
                	}

                	// Superficie corporal adultos
                	double superficieAdulto = 0.20247 * Math.pow((size/100), 0.725) * Math.pow(weight, 0.425);
                	// Superficie corporal nenes
                	double superficieNene = Math.pow(((size * weight)/3600), 0.5);
                	
                	
                	//Formato de decimales
    		      	String pattern = "#.##";
    		      	// Worked case for 170 cm and 70: the adult formula gives 0.20247 × 1.7^0.725 ×
    		      	// 70^0.425 ≈ 0.20247 × 1.469 × 6.084 ≈ 1.81. The child formula gives sqrt(170
    		      	// × 70 / 3600) = sqrt(3.306) ≈ 1.82. '#.##' keeps at most two decimals and
    		      	// drops trailing zeros.
    		      	DecimalFormat formatter = new DecimalFormat(pattern);

    		      	//OUTPUT
    		      	adultResult.setText(String.valueOf(formatter.format(superficieAdulto)));
    		      	// A negative input makes the fractional powers NaN, and DecimalFormat prints
    		      	// that as its NaN symbol instead of raising an error. A zero input makes both
    		      	// areas 0.
    		      	childResult.setText(String.valueOf(formatter.format(superficieNene)));

                }else {
            		//Alerta
                    AlertDialog alertDialog = new AlertDialog.Builder(CalculadoraSuperficieActivity.this).create();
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
