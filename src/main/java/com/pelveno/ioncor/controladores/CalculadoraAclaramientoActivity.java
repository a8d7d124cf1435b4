/*
 * Computes creatinine clearance from weight, age and serum creatinine, and shows a male result and
 * a female result 0.85 times as large. The calculate button checks that the three inputs are not
 * empty, parses them as doubles and then writes both results. The reset button clears the inputs
 * and the results. Both buttons hide the soft keyboard using the weight field's window token,
 * since all the fields share one window.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.util.DataManager;

import java.text.DecimalFormat;

public class CalculadoraAclaramientoActivity extends Activity {
	
	/**
	 * The two result fields are EditTexts as well, but the code only ever writes to them.
	 */
	EditText weightField, ageField, creatininaField, hombresResult, mujeresResult;
	public static final String EXTRA_TITLE = "title";
	final CalculadoraAclaramientoActivity context = this;
	DataManager dm = DataManager.getInstance();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Log.d("CalculadoraAclaramientoActivity", "OnCreateView");

		setContentView(R.layout.calculadora_aclaramiento);

		TextView titlebar = ((TextView) findViewById(R.id.myTitle));
		titlebar.setText("Aclaramiento Creatinina");

		weightField = (EditText)findViewById(R.id.weightField);
		ageField = (EditText)findViewById(R.id.ageField);
		creatininaField = (EditText)findViewById(R.id.creatininaField);
		hombresResult = (EditText)findViewById(R.id.hombresResult);
		mujeresResult = (EditText)findViewById(R.id.mujeresResult);

		ImageButton myBackButton = (ImageButton)findViewById(R.id.backButton);
		myBackButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				finish();
			}
		});

		// Cuando le das click que resetee todos los campos
		Button myResetButton = (Button)findViewById(R.id.resetCreatinina);
		myResetButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				weightField.setText("");
				ageField.setText("");
				creatininaField.setText("");
				hombresResult.setText("");
				mujeresResult.setText("");

				// Any view in the window can supply the token, and the weight field is used by
				// both buttons.
				InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(weightField.getWindowToken(), 0);
			}
		});

		// Cuando le das click que calcule
		Button myCalculateButton = (Button)findViewById(R.id.calcularCreatinina);
		myCalculateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(weightField.getWindowToken(), 0);

				// Verifica que los campos no estén vacios
				if (weightField.getText().toString().equals("") || ageField.getText().toString().equals("") || creatininaField.getText().toString().equals("")) {
					AlertDialog alertDialog = new AlertDialog.Builder(
							CalculadoraAclaramientoActivity.this).create();
					alertDialog.setTitle("Error");
					alertDialog.setMessage("Debe rellenar todos los campos");
					alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});

					// Showing Alert Message
					alertDialog.show();
				}
				else
				{
					// Text that is not a number, such as a lone "." or a decimal comma, shows an
					// error instead.
					double weight, age, creatinina;
					try {
						weight = Double.parseDouble(weightField.getText().toString());
						age = Double.parseDouble(ageField.getText().toString());
						creatinina = Double.parseDouble(creatininaField.getText().toString());
					} catch (NumberFormatException e) {
						new AlertDialog.Builder(CalculadoraAclaramientoActivity.this).setTitle("Error")
								.setMessage("Introduzca números válidos, con punto decimal").setPositiveButton("OK", null).show();
						// Returns without touching the result fields, so results from an earlier
						// calculation stay visible.
						return;
					}
					// This is the Cockcroft-Gault estimate. For example, age 60, weight 70 and
					// creatinine 1.0 give 80 * 70 / 72 = 77.78 for men and 66.11 for women.
					// Because this is double arithmetic, a creatinine of 0 gives Infinity rather
					// than an exception.
					double hombres  = (140 - age) * weight / (72 * creatinina);
					double mujeres = hombres * 0.85;

					// The "#.##" pattern shows at most two decimals and drops trailing zeros, so
					// 50.0 displays as "50". The decimal separator follows the device's default
					// locale.
					hombresResult.setText(String.valueOf(new DecimalFormat("#.##").format(hombres)));
					mujeresResult.setText(String.valueOf(new DecimalFormat("#.##").format(mujeres)));
				}
			}
		});

	}
}
