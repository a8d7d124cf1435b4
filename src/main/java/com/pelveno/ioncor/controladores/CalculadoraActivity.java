/*
 * Shows a fixed list of four calculators and opens the activity for the tapped one. Each row's
 * position in calculadorasList selects the target class in the switch, so the list and the cases
 * must stay in the same order. The last row opens CalculadoraAclaramientoActivity. No data is
 * passed to the calculators, since each starts from an Intent that carries only its class.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.util.DataManager;

import java.util.ArrayList;

public class CalculadoraActivity extends Activity {

	public static final String EXTRA_TITLE = "title";
	final CalculadoraActivity context = this;
	DataManager dm = DataManager.getInstance();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android requires window features to be
		// requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Log.d("CalculadoraActivity", "OnCreateView");

		setContentView(R.layout.calculadora);

		TextView titlebar = ((TextView) findViewById(R.id.myTitle));
		titlebar.setText("Calculadoras");

		ImageButton myBackButton = (ImageButton)findViewById(R.id.backButton);
		myBackButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				finish();
			}
		});

		ArrayList<String> calculadorasList = new ArrayList<String>();

		ListView lv = (ListView)this.findViewById(R.id.listCalculadoras);
		lv.setCacheColorHint(0); 

		// Position 0 here is case 0 below. Appending a fifth entry without adding a new case and
		// raising the bound would leave its row doing nothing.
		calculadorasList.add("Cálculo de dosis equivalente");
		calculadorasList.add("Superficie corporal");
		calculadorasList.add("Duplicación PSA");
		calculadorasList.add("Aclaramiento Creatinina");

		ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(this, R.layout.simplerow, calculadorasList);
		lv.setAdapter(mAdapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {

				Intent intent = new Intent();

				switch (position) {
				case 0: {	
					intent.setClass(getBaseContext(), CalculadoraDosisActivity.class);
					break;
				}
				case 1: {
					intent.setClass(getBaseContext(), CalculadoraSuperficieActivity.class);
					break;
				}
				case 2: {
					intent.setClass(getBaseContext(), CalculadoraDuplicacionActivity.class);
					break;
				}
				case 3: {
					intent.setClass(getBaseContext(), CalculadoraAclaramientoActivity.class);
					break;
				}

				default:
					break;
				}
				// Guards startActivity so that an Intent left without a class by the default
				// branch is never launched.
				if (position >= 0 && position < 4) {

					startActivity(intent);
				}
			}
		});
	}
}
