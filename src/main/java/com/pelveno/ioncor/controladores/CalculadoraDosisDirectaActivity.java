/*
 * Computes biologically effective dose (BED) and equivalent dose in 2 Gy fractions (EQD2) for a
 * tumor and for an organ at risk, from a dose per fraction, a number of fractions and one α/β
 * ratio per tissue. onCreate inflates the layout, binds eight text fields to instance fields and
 * attaches listeners to four buttons. The calculate listener reads the four inputs, checks and
 * parses them, applies the linear-quadratic formulas and writes rounded results into the four
 * output fields. The reset listener empties all eight fields. The back button finishes the
 * activity and the help button shows a fixed information dialog.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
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

import java.text.DecimalFormat;

public class CalculadoraDosisDirectaActivity extends Activity {

	public final static String EXTRA_TITLE = "title";
	/**
	 * The four *_out fields are EditText views used as result displays: only the calculate
	 * listener writes them and only the reset listener clears them.
	 */
	EditText bed_Tumor_out;
	EditText bed_OR_out;
	EditText eqd2Tumor_out;
	EditText eqd2OR_out;
	/**
	 * Inputs are the α/β ratios for tumor and organ at risk, the dose per fraction and the
	 * fraction count. All are parsed as double, so a fractional fraction count is accepted.
	 */
	EditText alfaBetaTumor_in;
	EditText alfaBetaOR_in;
	EditText dosisFraccion_in;
	EditText numFracciones_in;

	final CalculadoraDosisDirectaActivity context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because requesting a window feature after the
		// content is set throws at runtime.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		Log.d("CalculadoraDosisDirectaActivity", "OnCreateView");

		setContentView(R.layout.calculadora_dosis_directa);
		
		// Input fields
		alfaBetaTumor_in = (EditText) findViewById(R.id.alfaBetaTumor_directa);
		alfaBetaOR_in = (EditText) findViewById(R.id.alfaBetaOR_directa);
		dosisFraccion_in = (EditText) findViewById(R.id.dosisFraccion_directa);
		numFracciones_in = (EditText) findViewById(R.id.numFracciones_directa);

		// Output fields
		bed_Tumor_out = (EditText) findViewById(R.id.bed_Tumor_directa);
		bed_OR_out = (EditText) findViewById(R.id.bed_OR_directa);
		eqd2Tumor_out = (EditText) findViewById(R.id.eqd2Tumor_directa);
		eqd2OR_out = (EditText) findViewById(R.id.eqd2OR_directa);

		Button myCalculateButton = (Button) findViewById(R.id.calcularDosisDirecta);
		myCalculateButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Hides the soft keyboard before a result or an error appears. Any field's window
				// token works here, since all the fields sit in the same window.
				InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(alfaBetaOR_in.getWindowToken(), 0);
				
				// All four inputs must be non-empty before any parsing. Only the empty string is
				// rejected here; text that does not parse, whitespace-only included, gets its own
				// error below.
				if (alfaBetaOR_in.getText().toString().equals("")
						|| alfaBetaTumor_in.getText().toString().equals("")
						|| dosisFraccion_in.getText().toString().equals("")
						|| numFracciones_in.getText().toString().equals("")) {

					// The OK listener is empty because an AlertDialog button dismisses its dialog
					// by itself after the click.
					AlertDialog alertDialog = new AlertDialog.Builder(
							CalculadoraDosisDirectaActivity.this).create();
					alertDialog.setTitle("Error");
					alertDialog.setMessage("Debe rellenar todos los campos");
					alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					alertDialog.show();

				} else {
					// Convert Strings to doubles
					double alfaBetaTumor, alfaBetaOr, dosisFraccion, numFracciones;
					// All four values are parsed in one block, so the first bad field stops the
					// calculation, and the return leaves any earlier results on screen unchanged.
					// Double.parseDouble ignores the locale, so input with a comma such as "2,5"
					// fails here.
					try {
						alfaBetaTumor = Double.parseDouble(alfaBetaTumor_in
								.getText().toString());
						alfaBetaOr = Double.parseDouble(alfaBetaOR_in
								.getText().toString());
						dosisFraccion = Double
								.parseDouble(dosisFraccion_in.getText().toString());
						numFracciones = Double
								.parseDouble(numFracciones_in.getText().toString());
					} catch (NumberFormatException e) {
						// Passing a null listener to the positive button still gives an OK that
						// only dismisses the dialog.
						new AlertDialog.Builder(CalculadoraDosisDirectaActivity.this).setTitle("Error")
								.setMessage("Introduzca números válidos, con punto decimal").setPositiveButton("OK", null).show();
						return;
					}

					// Calculate results:
					double bedTumorTmp = dosisFraccion * numFracciones
							* (1 + dosisFraccion / alfaBetaTumor);
					// BED = d·n·(1 + d/(α/β)). For example, d = 3 and n = 10 with α/β = 10 give 30
					// × 1.3 = 39, and with α/β = 3 they give 30 × 2 = 60. A zero α/β is not
					// rejected: the double division yields Infinity instead of throwing.
					double bedOrTmp = dosisFraccion * numFracciones
							* (1 + dosisFraccion / alfaBetaOr);
					// EQD2 divides BED by the BED per Gy of 2 Gy fractions, 1 + 2/(α/β).
					// Continuing the example, 39 / 1.2 = 32.5 for α/β = 10, and 60 / (5/3) = 36
					// for α/β = 3. With α/β = 0 the numerator and the denominator are both
					// infinite, so the result is NaN.
					double eqd2TumorTmp = bedTumorTmp / (1 + 2 / alfaBetaTumor);
					double eqd2OrTmp = bedOrTmp / (1 + 2 / alfaBetaOr);

					// The "#.##" pattern keeps at most two decimals and drops trailing zeros, so
					// 32.5 shows as "32.5" and 36 as "36". DecimalFormat rounds half-even by
					// default and uses the device locale's decimal separator, which may not be the
					// dot that the inputs require.
					bed_Tumor_out.setText(String.valueOf(new DecimalFormat(
							"#.##").format(bedTumorTmp)));
					bed_OR_out.setText(String.valueOf(new DecimalFormat("#.##")
							.format(bedOrTmp)));
					eqd2Tumor_out.setText(String.valueOf(new DecimalFormat(
							"#.##").format(eqd2TumorTmp)));
					eqd2OR_out.setText(String.valueOf(new DecimalFormat("#.##")
							.format(eqd2OrTmp)));
				}
			}
		});

		// Reset clears inputs and outputs together, so no result stays on screen beside inputs it
		// was not computed from.
		Button resetBut = (Button) findViewById(R.id.resetDosisDirecta);
		resetBut.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Clear all inputs
				alfaBetaTumor_in.setText("");
				alfaBetaOR_in.setText("");
				dosisFraccion_in.setText("");
				numFracciones_in.setText("");
				
				// Clear all outputs
				bed_Tumor_out.setText("");
				bed_OR_out.setText("");
				eqd2Tumor_out.setText("");
				eqd2OR_out.setText("");
			}
		});
		
		// The title is fixed text set in code; nothing is read from the launching intent.
		TextView myTitle = (TextView) findViewById(R.id.myTitle);
		myTitle.setText("C\u00e1lculo de dosis equivalente");

		ImageButton myBackButton = (ImageButton) findViewById(R.id.backButton);
		myBackButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// finish closes this screen without setting a result, which returns the user to
				// the activity below it on the back stack.
				finish();

			}

		});

		ImageButton myHelpButton = (ImageButton) findViewById(R.id.helpButton);
		myHelpButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// The help text is fixed. As with the validation dialog, its empty OK listener
				// relies on the button dismissing the dialog by itself.
				AlertDialog alertDialog = new AlertDialog.Builder(
						CalculadoraDosisDirectaActivity.this).create();
				alertDialog.setTitle("Informaci\u00f3n");
				alertDialog
						.setMessage("ACERCA DEL USO DE ESTA CALCULADORA:\n"
								+ "La utilizaci\u00f3n de esta calculadora es responsabilidad exclusiva del profesional que realice la prescripci\u00f3n. Los creadores de la misma declinan la responsabilidad derivada de su utilizaci\u00f3n.\n\n\n"
								+ "INFORMACI\u00d3N AL USUARIO:\n"
								+ "El objetivo de esta calculadora es ofrecer una herramienta sencilla para realizar conversiones entre esquemas que emplean diferentes fraccionamientos y para seleccionar la combinaci\u00f3n de radioterapia externa y braquiterapia que se ajuste a un valor de isoefecto deseado, pero no debe ser nunca un sustituto del buen juicio cl\u00ednico ni ser empleado sin conocer los rudimentos de la braquiterapia HDR ni como sustituto de las recomendaciones de un experto en braquiterapia HDR.\n\n"
								+ "Esta calculadora se basa en la aplicaci\u00f3n de un formalismo simplificado del modelo linear-cuadr\u00e1tico (LQ) de acuerdo a lo propuesto por Nag et al (1). El modelo LQ implementado en esta calculadora ha demostrado su utilidad en la mayor\u00eda de situaciones cl\u00ednicas habituales (2, 3).\n\n"
								+ "Esta calculadora ofrece 2 posibilidades de utilizaci\u00f3n. El m\u00f3dulo de \u201cC\u00e1lculo directo\u201d permite obtener los valores de dosis biol\u00f3gica efectiva (BED) y la dosis equivalente a un fraccionamiento convencional de 2 Gy/d\u00eda (EQD2Gy) tanto para el volumen blanco tumoral como  para los \u00f3rganos de riesgo para cualquier esquema de radioterapia. El usuario deber\u00e1 introducir los datos de dosis por fracci\u00f3n, n\u00famero de fracciones y los valores de a/\u00df seleccionados tanto para el tumor como para los \u00f3rganos de riesgo, y la calculadora proporciona los resultados solicitados. El m\u00f3dulo de \u201cC\u00e1lculo combinado\u201d est\u00e1 dise\u00f1ado con el objetivo de permitir sumar las dosis administradas en un tratamiento multimodal que comprenda tanto radioterapia externa como una o m\u00e1s fracciones de braquiterapia HDR, y estimar las dosis finales resultantes de la combinaci\u00f3n de todos los tratamientos. Al igual que en el m\u00f3dulo de \u201cC\u00e1lculo directo\u201d, el usuario deber\u00e1 introducir los datos de dosis por fracci\u00f3n, n\u00famero de fracciones y los valores de a/\u00df seleccionados tanto para el tumor como para los \u00f3rganos de riesgo en la primera pesta\u00f1a correspondiendo al tratamiento con radioterapia externa (RTE) teniendo la posibilidad de a\u00f1adir uno o m\u00e1s prescripciones de tratamiento con braquiterapia HDR aportando la dosis por fracci\u00f3n, el n\u00famero de fracciones a administrar y los valores de DMF para los \u00f3rganos de riesgo de inter\u00e9s.\n\n"
								+ "La utilizaci\u00f3n del modelo LQ ha demostrado ser \u00fatil en una variedad de escenarios cl\u00ednicos. Sin embargo, es necesario tener en cuenta que est\u00e1 sujeto a incertidumbres importantes en la estimaci\u00f3n de los par\u00e1metros que pueden afectar a su uso en todas las circunstancias (4).\n\n"
								+ "Notas:\n"
								+ "BED (biologically effective dose): dosis efectiva de radiaci\u00f3n que debe ser administrado a un \u00f3rgano o tejido diana para tener un efecto terap\u00e9utico deseado,\n"
								+ "DMF (dose modifying factor): las dosis administradas a los tejidos normales en tratamientos de braquiterapia HDR son diferentes de las dadas a un tumor, por lo que ser aplica un factor de modificaci\u00f3n de dosis para tener en cuenta este hecho. Por ejemplo, si la dosis al tejido normal se estima que es 70% de la dosis prescrita al tumor en la braquiterapia HDR, ser\u00eda necesario un factor de reducci\u00f3n de la dosis (DMF) de 0,7 a aplicar para obtener los efectos sobre tejidos normales, proporcionando as\u00ed un efecto equivalente m\u00e1s realista (en radioterapia externa DMF = 1 ya que se asume que la dosis administrada a los tejidos normales es igual a la dosis administrada al tumor).\n\n\n"
								+ "1.\tNag S, Gupta N. A simple method of obtaining equivalent doses for use in HDR brachytherapy. Int J Radiat Oncol Biol Phys. 2000 Jan 15;46(2):507-13.\n"
								+ "2.\tJones B, Dale R. Mathematical Models of Tumour and Normal Tissue Response. Acta Oncologica 1999;38:883\u2013893\n"
								+ "3.\tGeorg P, P\u00f6tter R, Georg D, Lang S, Dimopoulos JC, Sturdza AE, Berger D, Kirisits C, D\u00f6rr W. Dose effect relationship for late side effects of the rectum and urinary bladder in magnetic resonance image-guided adaptive cervix cancer brachytherapy. Int J Radiat Oncol Biol Phys. 2012 Feb 1;82(2):653-7.\n"
								+ "4.\tFowler JF. 21 years of biologically effective dose. Br J Radiol. 2010 Jul;83(991):554-68.");
				alertDialog.setButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
				alertDialog.show();
			}

		});
	}
}
