/*
 * Lets the user pick T, N and M values, plus B, S, Grado, Ubicación, Tasa or G values where the
 * Descripcion loaded for the intent's "item" extra offers those categories, then looks up the
 * matching stage through DataManager. onCreate loads the Descripcion, adds one tab to radioGroup1
 * per extra category, fills the list with the first available category and wires the result
 * button. addListenerOnButton swaps the list and its click handler whenever another tab is
 * checked. Each list click stores its value in a tx* field and shows it in radioGroup2; the result
 * button fills gaps through checkEmptyStates and calls getEstadio or getEstadioP, while
 * onLongClick shows extra text for tabs whose label ends in *.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.modelos.Descripcion;
import com.pelveno.ioncor.util.DataManager;

import java.util.ArrayList;

/**
 * Registered as the long-click listener of the T, N and M tabs and of every tab added in onCreate,
 * so onLongClick receives all of them.
 */
public class TNMDetalleActivity extends Activity implements OnLongClickListener {
	
	/**
	 * The same DataManager instance serves both the Descripcion lookup in onCreate and every stage
	 * query from the result button.
	 */
	DataManager dm = DataManager.getInstance();
	
	/**
	 * Assigned once in onCreate from idTNM and read by every listener afterwards; onCreate calls
	 * its getters straight away, so the lookup must return an object.
	 */
	Descripcion des; //Objeto Descripcion utilizado para todo el codigo

	/**
	 * Assigned in addListenerOnButton; the blocks in onCreate declare local variables with the
	 * same name that look up the same radioGroup1.
	 */
	RadioGroup rg; //Radio group utilizado para mostrar las opciones T, N, M, ...
	/**
	 * Receives the result buttons for B, S, Grado, Ubicación, Tasa and G; some click handlers
	 * below look up radioGroup2 again into a local of the same name.
	 */
	RadioGroup rg2; //Radio group utilizado para mostrar las opciones de resultado
	ListView lv; //Listview mostrado
	RadioButton rt; //Radio button de la opción T
	RadioButton rt2;
	RadioButton rm2;
	RadioButton rn2;
	/**
	 * Current selections, where null means nothing chosen yet and checkEmptyStates turns null into
	 * "-" before a lookup. txT, txN, txM, txB and txS hold the text before the first colon of the
	 * clicked item, while txGrados, txUbicaciones, txTasas and txG hold the whole item text.
	 */
	String txT; //Cadenas utilizadas para las opciones T, N, M, ...
	String txN;
	String txM;
	String txB;
	String txS;
	String txGrados;
	String txUbicaciones;
	String txTasas;
	String txG;
	/**
	 * These start as empty lists but are replaced by the lists returned from des each time their
	 * tab is loaded.
	 */
	ArrayList<String> listT = new ArrayList<String>(); //Listas de strings para las diferentes opciones
	ArrayList<String> listN = new ArrayList<String>();
	ArrayList<String> listM = new ArrayList<String>();
	ArrayList<String> listB = new ArrayList<String>();
	ArrayList<String> listS = new ArrayList<String>();
	ArrayList<String> listG = new ArrayList<String>();
	ArrayList<String> listGrados = new ArrayList<String>();
	ArrayList<String> listUbicaciones = new ArrayList<String>();
	ArrayList<String> listTasas = new ArrayList<String>();
	TextView tvT;
	TextView tvN;
	TextView tvM;
	TextView tvB;
	TextView tvS;
	TextView tvG;
	TextView tvGrado;
	TextView tvUbicaciones;
	TextView tvTasas;
	/**
	 * Looked up again before each use; every list click empties it, so a previously shown stage
	 * disappears once a selection changes.
	 */
	TextView txEstadio;
	ArrayAdapter<String> mAdapter;  
	/**
	 * Holds the same string as the title bar and is passed as the last argument of every
	 * DataManager stage query.
	 */
	String idTNM;
	/**
	 * Gives the anonymous listeners the activity as context for adapters and dialogs, since inside
	 * them `this` is the listener.
	 */
	final Context mContext = this;
	//Radio Buttons utilizados para mostrar las diferentes opciones como extra en el radio group de resultado
	RadioButton [] rbU2 = new RadioButton [1];
	RadioButton [] rbG2 = new RadioButton [1];
	RadioButton [] rbS2 = new RadioButton [1];
	RadioButton [] rbB2 = new RadioButton [1];
	RadioButton [] rbTasa2 = new RadioButton [1];
	RadioButton [] rbLetraG2 = new RadioButton [1];
	//Controles para ver si se han añadido ya radio buttons de los anteriores para que no se añada mas
	//Y se muestre el siguiente item en el botón añadido ya al radio group.
	Integer controlB = 0;
	Integer controlS = 0;
	Integer controlU = 0;
	Integer controlG = 0;
	Integer controlTasa = 0;
	Integer controlLetraG = 0;
	
	/**
	 * Set true by whichever option branch runs so the plain T/N/M lookup at the end of the press
	 * is skipped; reset to false at the end of every press.
	 */
	boolean calculado = false; //Control para indicar que ya se ha hecho un calculo del estadio
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {

      super.onCreate(savedInstanceState);
      
      // requestWindowFeature has to be called before setContentView; Android rejects it once
      // content has been set.
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.tnm_detalle);
      
      // rt is kept as a field because the checked-change listener may remove it from the group; rn
      // and rm are only needed here.
      rt = (RadioButton) this.findViewById(R.id.radioT);
      RadioButton rn = (RadioButton) this.findViewById(R.id.radioN);
      RadioButton rm = (RadioButton) this.findViewById(R.id.radioM);
      
      // The long-click listener lets a user holding a tab read its extra information, which
      // onLongClick only shows for labels ending in *.
      rt.setOnLongClickListener(this);
      rn.setOnLongClickListener(this);
      rm.setOnLongClickListener(this);
      
      rg2 = (RadioGroup) findViewById(R.id.radioGroup2);  
      lv = (ListView) findViewById(R.id.listView1);
      // A cache colour hint of 0 is transparent, so the list's background stays visible while it
      // scrolls.
      lv.setCacheColorHint(0);
      
      // The "item" extra is used twice: as the visible title and, copied into idTNM, as the key
      // for the Descripcion and every stage query.
      String titulo = this.getIntent().getStringExtra("item");
      
      TextView titlebar = (TextView) findViewById(R.id.myTitle);
      titlebar.setText(titulo);
      
      final ImageButton myBackButton = (ImageButton) findViewById(R.id.backButton);   
      // Only the back button is registered with this listener, so the switch always reaches
      // finish().
      myBackButton.setOnClickListener(new Button.OnClickListener(){
    	  public void onClick(View v) {
              switch (v.getId()) {
              case R.id.backButton:
                  TNMDetalleActivity.this.finish();
              }
          }
      });     
      
      final ImageButton myHelpButton = (ImageButton) findViewById(R.id.helpButton);    
      myHelpButton.setOnClickListener(new View.OnClickListener()  {
           public void onClick(View view) {
        	    // A fixed help text explains that a value is picked in each tab before pressing
        	    // the result button and that tabs with * show more on a long press.
        	    AlertDialog alertDialog = new AlertDialog.Builder (TNMDetalleActivity.this).create();
        	    alertDialog.setTitle("Información");
        	    String message = "Información provisional.\n\n" +
        	    		"Para obtener el estadio se debe elegir en cada pestaña el estado T, N, M, … y pulsar en resultado.\n" +
        	    		"Las pestañas que tengan un * indican que tienen información adicional para mostrar manteniendo una pulsación prolongada en el mismo título.";
        	    alertDialog.setMessage(message);
        	     // The OK handler does nothing, so pressing it just closes the dialog.
        	     alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
        	           public void onClick(DialogInterface dialog, int which) {
        	         }
        	    });
        	     alertDialog.show();
           }
      });
      
      this.idTNM = titulo;
      
      //Obtenemos el objeto descripcion mediante el id del tnm.
      des = dm.getDescripcionByID(idTNM);
      
      //Incluimos el * indicador de que tiene información adicional
      if (!"".equals(des.getTi()) && des.getTi() != null) {
    	  // A trailing * is appended when the matching info text is non-empty; onLongClick
    	  // compares the full label, so it shows the info only when the label reads exactly "T*",
    	  // "N*" or "M*".
    	  String a = rt.getText().toString();
    	  a = a + "*";
    	  rt.setText(a);
      }
      
      if (!"".equals(des.getNi()) && des.getNi() != null) {
    	  String a = rn.getText().toString();
    	  a = a + "*";
    	  rn.setText(a);
      }
      
      if (!"".equals(des.getMi()) && des.getMi() != null) {
    	  String a = rm.getText().toString();
    	  a = a + "*";
    	  rm.setText(a);
      }
      
      
      //Los siguientes if añaden al radio group un radio button por cada opción adicional
      //que tenga el TNM (B, S, Grado, Ubicación, Tasa, G).
      if (des.getB() != null) {
    	  // Adds a B tab with id 0, which is the id the checked-change listener in
    	  // addListenerOnButton maps to the B list; the blocks below follow the same pattern with
    	  // ids 1 to 5.
    	  RadioButton [] rb = new RadioButton[1];
    	  RadioGroup rg = (RadioGroup) findViewById(R.id.radioGroup1);  
          rg.setOrientation(LinearLayout.HORIZONTAL);

          // The template is inflated without a parent, so its size comes only from the
          // RadioGroup.LayoutParams set a few lines below.
          rb[0] = (RadioButton) this.getLayoutInflater().inflate(R.layout.template_radio_button, null);
  		  rg.addView(rb[0]);
          rb[0].setHeight(48);
          rb[0].setBackgroundResource(R.drawable.estilo_radio_buttons);
          // An empty StateListDrawable draws nothing, which hides the radio circle and leaves the
          // estilo_radio_buttons background to show the checked state.
          rb[0].setButtonDrawable(new StateListDrawable());
          rb[0].setId(0);
          rb[0].setTextColor(Color.parseColor("#065a94"));
          rb[0].setGravity(Gravity.CENTER);
          // Each added tab is 70 pixels high, sizes its width to its text and has weight 1.0, so
          // spare width is shared evenly with the other weighted tabs.
          rb[0].setLayoutParams(new RadioGroup.LayoutParams(
              RadioGroup.LayoutParams.WRAP_CONTENT,
              70, 1.0f));
          rb[0].setOnLongClickListener(this);
          rb[0].setText("B");
          // "B*" is used only when the B info text is non-empty; onLongClick checks for exactly
          // this label.
          if (!"".equals(des.getBi()) && des.getBi() != null) {
        	  rb[0].setText("B*");
          }
      }
      
      // S tab with id 1; its label becomes "S*" when Si is non-empty.
      if (des.getS() != null) {
    	  RadioButton [] rb = new RadioButton[1];
    	  RadioGroup rg = (RadioGroup) findViewById(R.id.radioGroup1);  
          rg.setOrientation(LinearLayout.HORIZONTAL);

          rb[0] = (RadioButton) this.getLayoutInflater().inflate(R.layout.template_radio_button, null);
  		  rg.addView(rb[0]);
          rb[0].setHeight(48);
          rb[0].setBackgroundResource(R.drawable.estilo_radio_buttons);
          rb[0].setButtonDrawable(new StateListDrawable());
          rb[0].setId(1);
          rb[0].setTextColor(Color.parseColor("#065a94"));
          rb[0].setGravity(Gravity.CENTER);
          rb[0].setLayoutParams(new RadioGroup.LayoutParams(
              RadioGroup.LayoutParams.WRAP_CONTENT,
              70, 1.0f));
          rb[0].setOnLongClickListener(this);
          rb[0].setText("S");
          if (!"".equals(des.getSi()) && des.getSi() != null) {
        	  rb[0].setText("S*");
          }
      }
      
      // Grado tab with id 2; the star depends on Gi, which onLongClick also shows for the label
      // "Grado*".
      if (des.getGrados() != null) {
    	  RadioButton [] rb = new RadioButton[1];
    	  RadioGroup rg = (RadioGroup) findViewById(R.id.radioGroup1);  
          rg.setOrientation(LinearLayout.HORIZONTAL);

          rb[0] = (RadioButton) this.getLayoutInflater().inflate(R.layout.template_radio_button, null);
  		  rg.addView(rb[0]);
          rb[0].setHeight(48);
          rb[0].setBackgroundResource(R.drawable.estilo_radio_buttons);
          rb[0].setButtonDrawable(new StateListDrawable());
          rb[0].setId(2);
          rb[0].setTextColor(Color.parseColor("#065a94"));
          rb[0].setGravity(Gravity.CENTER);
          rb[0].setLayoutParams(new RadioGroup.LayoutParams(
              RadioGroup.LayoutParams.WRAP_CONTENT,
              70, 1.0f));
          rb[0].setOnLongClickListener(this);
          rb[0].setText("Grado");
          if (!"".equals(des.getGi()) && des.getGi() != null) {
        	  rb[0].setText("Grado*");
          }
      }
      
      // Ubicación tab with id 3, starred when Ui is non-empty.
      if (des.getUbicaciones() != null) {
    	  RadioButton [] rb = new RadioButton[1];
    	  RadioGroup rg = (RadioGroup) findViewById(R.id.radioGroup1);  
          rg.setOrientation(LinearLayout.HORIZONTAL);

          rb[0] = (RadioButton) this.getLayoutInflater().inflate(R.layout.template_radio_button, null);
  		  rg.addView(rb[0]);
          rb[0].setHeight(48);
          rb[0].setBackgroundResource(R.drawable.estilo_radio_buttons);
          rb[0].setButtonDrawable(new StateListDrawable());
          rb[0].setId(3);
          rb[0].setTextColor(Color.parseColor("#065a94"));
          rb[0].setGravity(Gravity.CENTER);
          rb[0].setLayoutParams(new RadioGroup.LayoutParams(
              RadioGroup.LayoutParams.WRAP_CONTENT,
              70, 1.0f));
          rb[0].setOnLongClickListener(this);
          rb[0].setText("Ubicación");
          if (!"".equals(des.getUi()) && des.getUi() != null) {
        	  rb[0].setText("Ubicación*");
          }
      }
      
      // Tasa tab with id 4; it never gets a *, so a long press on it shows nothing.
      if (des.getTasas() != null) {
    	  RadioButton [] rb = new RadioButton[1];
    	  RadioGroup rg = (RadioGroup) findViewById(R.id.radioGroup1);  
          rg.setOrientation(LinearLayout.HORIZONTAL);

          rb[0] = (RadioButton) this.getLayoutInflater().inflate(R.layout.template_radio_button, null);
  		  rg.addView(rb[0]);
          rb[0].setHeight(48);
          rb[0].setBackgroundResource(R.drawable.estilo_radio_buttons);
          rb[0].setButtonDrawable(new StateListDrawable());
          rb[0].setId(4);
          rb[0].setTextColor(Color.parseColor("#065a94"));
          rb[0].setGravity(Gravity.CENTER);
          rb[0].setLayoutParams(new RadioGroup.LayoutParams(
              RadioGroup.LayoutParams.WRAP_CONTENT,
              70, 1.0f));
          rb[0].setOnLongClickListener(this);
          rb[0].setText("Tasa");
      }
      
      // G tab with id 5; like Tasa it is never starred and shows no info on a long press.
      if (des.getG() != null) {
    	  RadioButton [] rb = new RadioButton[1];
    	  RadioGroup rg = (RadioGroup) findViewById(R.id.radioGroup1);  
          rg.setOrientation(LinearLayout.HORIZONTAL);

          rb[0] = (RadioButton) this.getLayoutInflater().inflate(R.layout.template_radio_button, null);
  		  rg.addView(rb[0]);
          rb[0].setHeight(48);
          rb[0].setBackgroundResource(R.drawable.estilo_radio_buttons);
          rb[0].setButtonDrawable(new StateListDrawable());
          rb[0].setId(5);
          rb[0].setTextColor(Color.parseColor("#065a94"));
          rb[0].setGravity(Gravity.CENTER);
          rb[0].setLayoutParams(new RadioGroup.LayoutParams(
              RadioGroup.LayoutParams.WRAP_CONTENT,
              70, 1.0f));
          rb[0].setOnLongClickListener(this);
          rb[0].setText("G");
      }
      
      //Comprobamos si no existe T, en este caso cargaremos primero N desde el principio.
      listT = des.getT();
      // When the category has a T list it is shown first; otherwise the else branch hides T and
      // starts on N.
      if (listT != null) {
          // The adapter wraps the Descripcion's list and renders each entry with the simplerow
          // layout.
          mAdapter = new ArrayAdapter<String>(mContext, R.layout.simplerow, listT);

          lv.setAdapter(mAdapter);
          
          // Handles clicks on the initial T list until a tab change installs a different handler.
          lv.setOnItemClickListener(new OnItemClickListener() {
        	   public void onItemClick(AdapterView<?> arg0, View arg1,
        	     int position, long arg3) {
                 //Carga del item clicado.
        		String value = lv.getItemAtPosition(position).toString(); 
	            // Builds res from every character before the first ":" and trims it: "T1: texto"
	            // collects T and 1, stops at the colon and gives "T1"; "T2a : x" gives "T2a " and
	            // then "T2a"; text with no colon is kept whole and trimmed.
	            String res = null;
	            //Cogemos todas las letras del item hasta el primer ":" que indica la descripcion.
	            for (int l=0; l < value.length(); l++) {
	            	String aux = value.substring(l,l+1);
	            	if (aux.equals(":")) {
	            		break;
	            	} else if (l == 0) {
	            			res = aux;
	            	} else {
	            		res = res+aux;
	            	}
	            }
	            res = res.trim();
	            
	            // The short code becomes the T selection for the next lookup and is shown in the T
	            // result button.
	            txT = res;
	            rt2 = (RadioButton) findViewById(R.id.radioT2);
	            rt2.setText(res);
	            // Clears any stage shown for the previous selection.
	            txEstadio = (TextView) findViewById(R.id.textEstadio);
				txEstadio.setText("");
	         }
	
	       });
      } else {
    	  //Sin T ocultamos sus radio buttons y cargamos la lista de N.
    	  rt.setVisibility(View.GONE);
    	  // Without T, both the T tab and its result button are removed from the layout, so the
    	  // first visible list is N.
    	  rt2 = (RadioButton) findViewById(R.id.radioT2);
    	  rt2.setVisibility(View.GONE);
    	  listN = des.getN();
    	  // If N is missing too, no adapter is set and the list stays empty.
    	  if (listN != null) {
    		  //Rellenamos la listview de la parte inferior con la lista de la posición N
    		  mAdapter = new ArrayAdapter<String>(mContext, R.layout.simplerow, listN);
              lv.setAdapter(mAdapter);
              lv.setOnItemClickListener(new OnItemClickListener() {
            	   public void onItemClick(AdapterView<?> arg0, View arg1,
            	     int position, long arg3) {
            		   //Mostramos el item clicado en el radio button de resultado de N.
            		   String value = lv.getItemAtPosition(position).toString(); 
    	               // Same prefix rule as for T: characters up to the first colon, trimmed, for
    	               // example "N1: texto" gives "N1".
    	               String res = null;
    	               for (int l=0; l < value.length(); l++) {
    		            	String aux = value.substring(l,l+1);
    		            	if (aux.equals(":")) {
    		            		break;
    		            	} else {
    		            		if (l == 0) {
    		            			res = aux;
    		            		} else {
    		            			res = res+aux;
    		            		}
    		            	}
    		           }
    	               res = res.trim();

    	               rn2 = (RadioButton) findViewById(R.id.radioN2); 

    	               rn2.setText(res);
    	               
    	               // Stored as the N selection read by the result button.
    	               txN = res;
    	               
    	               txEstadio = (TextView) findViewById(R.id.textEstadio);
    				   txEstadio.setText("");

            	   }
            	});
    	  }
    	  
      }
      
      //Si existe T o la combinación N y M, escuchamos la selección de las pestañas.
      if ((des.getT() != null) || (des.getN() != null && des.getM() != null)) {
    	  
    	  // Tab switching is only wired when T exists or both N and M exist; otherwise checking a
    	  // tab does not change the list.
    	  addListenerOnButton();
    	  
      }
      

      // The result button chooses one lookup from whichever option value is set, in the order B,
      // S, Grado, Grado with Ubicación, Tasa, G, and falls back to T/N/M alone.
      Button btEstadio = (Button) findViewById(R.id.buttonEstadio);
      btEstadio.setOnClickListener(new View.OnClickListener() {			   
			@Override
			public void onClick(View v) {
				
				//Según la opción seleccionada (B, S, Grado, Ubicación, Tasa o G) se calcula
				//el estadio junto con T, N y M.
				if (txB != null) { //Comprobamos si hay valor de B.
					// B branch: checkEmptyStates first replaces any unset value with "-", so with
					// only N chosen and B set, T and M are sent as "-".
					checkEmptyStates();
					// getEstadio is called twice, once for the label and once for the null check;
					// if it returns "II" the label reads "Estadio II", and if it returns null a
					// toast is shown instead and the label is not changed.
					String numEstadio = "Estadio " + dm.getEstadio(txT, txN, txM, txB, null, idTNM);
					if (dm.getEstadio(txT, txN, txM, txB, null, idTNM) == null){
						Toast.makeText(TNMDetalleActivity.this, "No existe Estadio para los valores seleccionados", Toast.LENGTH_SHORT).show();
					} else {
						txEstadio = (TextView) findViewById(R.id.textEstadio);
						txEstadio.setText(numEstadio);
					}
					// checkEmptyStates set the other option fields to "-", so they are put back to
					// null here; that makes the later branches of this same press skip, while txB
					// keeps its value for the next press.
					txS = null;
					txGrados = null;
					txUbicaciones = null;
					txTasas = null;
					txG = null;
					// Marks that a stage was computed so the plain T/N/M branch at the end does
					// not run in this press.
					calculado = true;
				}
				
				if (txS != null) { //Comprobamos si hay valor de S.
					// S branch: it can only run in this press if txB was null, since the B branch
					// sets txS back to null.
					checkEmptyStates();
					String numEstadio = "Estadio " + dm.getEstadio(txT, txN, txM, null, txS, idTNM);
					if (dm.getEstadio(txT, txN, txM, null, txS, idTNM) == null){
						Toast.makeText(TNMDetalleActivity.this, "No existe Estadio para los valores seleccionados", Toast.LENGTH_SHORT).show();
					} else {
						txEstadio = (TextView) findViewById(R.id.textEstadio);
						txEstadio.setText(numEstadio);
					}
					txB = null;
					txGrados = null;
					txUbicaciones = null;
					txTasas = null;
					txG = null;
					calculado = true;
				}
				
				// Grado alone: the grade goes in the sixth argument of getEstadioP and the
				// Ubicación argument is null.
				if ((txGrados != null) && (txUbicaciones == null)) { //Comprobamos si hay valor de Grados sin Ubicaciones.
					checkEmptyStates();
					String numEstadio = "Estadio " + dm.getEstadioP(txT, txN, txM, null,null, txGrados, null, null, null, idTNM);
					if (dm.getEstadioP(txT, txN, txM, null,null, txGrados, null, null, null, idTNM) == null){
						Toast.makeText(TNMDetalleActivity.this, "No existe Estadio para los valores seleccionados", Toast.LENGTH_SHORT).show();
					} else {
						txEstadio = (TextView) findViewById(R.id.textEstadio);
						txEstadio.setText(numEstadio);
					}
					// Resetting txUbicaciones to null after checkEmptyStates filled it with "-" is
					// what keeps the next branch, which needs both values, from running in the
					// same press.
					txB = null;
					txS = null;
					txUbicaciones = null;
					txTasas = null;
					txG = null;
					calculado = true;
				}
				
				// Grado together with Ubicación: both go to getEstadioP, and neither field is
				// cleared afterwards.
				if (txGrados != null && txUbicaciones != null) { //Comprobamos si hay valor de Grados y Ubicaciones.
					checkEmptyStates();
					String numEstadio = "Estadio " + dm.getEstadioP(txT, txN, txM, null,null, txGrados, txUbicaciones, null, null, idTNM);
					if (dm.getEstadioP(txT, txN, txM, null,null, txGrados, txUbicaciones, null, null, idTNM) == null){
						Toast.makeText(TNMDetalleActivity.this, "No existe Estadio para los valores seleccionados", Toast.LENGTH_SHORT).show();
					} else {
						txEstadio = (TextView) findViewById(R.id.textEstadio);
						txEstadio.setText(numEstadio);
					}
					txB = null;
					txS = null;
					txTasas = null;
					txG = null;
					calculado = true;
				}
				
				// Tasa branch: the rate goes in the eighth argument of getEstadioP and the other
				// option arguments are null.
				if (txTasas != null) { //Comprobamos si hay valor de Tasas.
					checkEmptyStates();
					String numEstadio = "Estadio " + dm.getEstadioP(txT, txN, txM, null,null, null, null, txTasas, null, idTNM);
					if (dm.getEstadioP(txT, txN, txM, null,null, null, null, txTasas, null, idTNM) == null){
						Toast.makeText(TNMDetalleActivity.this, "No existe Estadio para los valores seleccionados", Toast.LENGTH_SHORT).show();
					} else {
						txEstadio = (TextView) findViewById(R.id.textEstadio);
						txEstadio.setText(numEstadio);
					}
					txB = null;
					txS = null;
					txGrados = null;
					txUbicaciones = null;
					txG = null;
					calculado = true;
				}
				
				// G branch: the G value goes in the ninth argument of getEstadioP.
				if (txG != null) { //Comprobamos si hay valor de letra g.
					checkEmptyStates();
					String numEstadio = "Estadio " + dm.getEstadioP(txT, txN, txM, null,null, null,null, null, txG, idTNM);
					if (dm.getEstadioP(txT, txN, txM, null,null, null,null, null, txG, idTNM) == null){
						Toast.makeText(TNMDetalleActivity.this, "No existe Estadio para los valores seleccionados", Toast.LENGTH_SHORT).show();
					} else {
						txEstadio = (TextView) findViewById(R.id.textEstadio);
						txEstadio.setText(numEstadio);
					}
					// The G branch clears B, S, Grados and Ubicaciones; txTasas is not cleared
					// here.
					txB = null;
					txS = null;
					txGrados = null;
					txUbicaciones = null;
					calculado = true;
				}

				//Si no se ha calculado con ninguna otra opción calculamos solo con T, N y M.
				if (des.getN() != null && des.getM() != null && !calculado) {
					// Runs only when no option branch ran in this press and the category has both
					// N and M lists; all option arguments are null.
					checkEmptyStates();
					String numEstadio = "Estadio " + dm.getEstadioP(txT, txN, txM, null,null, null,null, null, null, idTNM);
					if (dm.getEstadioP(txT, txN, txM, null,null, null,null, null, null, idTNM) == null){
						Toast.makeText(TNMDetalleActivity.this, "No existe Estadio para los valores seleccionados", Toast.LENGTH_SHORT).show();
					} else {
						txEstadio = (TextView) findViewById(R.id.textEstadio);
						txEstadio.setText(numEstadio);
					}
					// All option fields go back to null so that the next press again decides from
					// fresh selections.
					txB = null;
					txS = null;
					txG = null;
					txGrados = null;
					txUbicaciones = null;
					txTasas = null;
				}
				
				// Reset so the next press starts undecided.
				calculado = false;
				 
			}
		
		});
    }

    /**
     * Sets one checked-change listener on radioGroup1; each branch swaps the list's adapter and
     * installs a new item-click handler, which replaces the previous one. The T, N and M tabs are
     * matched by their layout ids, the added tabs by ids 0 to 5 set in onCreate.
     */
    public void addListenerOnButton() {
    	//Según el radio button seleccionado cargamos su lista en la listview.
    	rg = (RadioGroup) findViewById(R.id.radioGroup1);
    	rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener (){    	
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				
				if (checkedId == R.id.radioT) {
					//Carga del item T.
					listT = des.getT();
					if(listT != null) {
						// Re-reads the T list from des each time the T tab is checked.
						mAdapter = new ArrayAdapter<String>(mContext, R.layout.simplerow, listT);
						
						lv.setAdapter(mAdapter);
						
						
						// Clicks store the prefix before the first colon in txT and show it in the
						// T result button, after clearing the stage text.
						lv.setOnItemClickListener(new OnItemClickListener() {
			         	   public void onItemClick(AdapterView<?> arg0, View arg1,
			         	     int position, long arg3) {
			                  //Carga del item clicado.
			         	   		txEstadio = (TextView) findViewById(R.id.textEstadio);
								txEstadio.setText("");
			         	   		String value = lv.getItemAtPosition(position).toString(); 
			 		            String res = null;
			 		            //Cogemos todas las letras del item T hasta el primer ":" que indica la descripcion.
			 		            for (int l=0; l < value.length(); l++) {
			 		            	String aux = value.substring(l,l+1);
			 		            	if (aux.equals(":")) {
			 		            		break;
			 		            	} else {
			 		            		if (l == 0) {
			 		            			res = aux;
			 		            		} else {
			 		            			res = res+aux;
			 		            		}
			 		            	}
			 		            }
			 		            res = res.trim();
			 		            
			 		            txT = res;
			 		            rt2 = (RadioButton) findViewById(R.id.radioT2);
			 		            rt2.setText(res);	         	 
			 		         }
			 		
			 		       });
					} else {
			    		  // When there is no T list, the T tab is taken out of the group entirely.
			    		  rg.removeView(rt);
				    }
					
				} 
				else if (checkedId == R.id.radioN) {
					//Carga del item N.
					
				  	listN = des.getN();
	            	// N tab: loads the N list and installs a handler that writes txN.
	            	mAdapter = new ArrayAdapter<String>(mContext, R.layout.simplerow, listN);
	
	                lv.setAdapter(mAdapter);
	                lv.setOnItemClickListener(new OnItemClickListener() {
	              	   public void onItemClick(AdapterView<?> arg0, View arg1,
	              	     int position, long arg3) {
	              	   
	              		   // Clears the stage text before the new N value is taken.
	              		   txEstadio = (TextView) findViewById(R.id.textEstadio);
	              		   txEstadio.setText("");
	              		   
	                     String value = lv.getItemAtPosition(position).toString(); 
	     		         String res = null;
	     		         for (int l=0; l < value.length(); l++) {
	     		            	String aux = value.substring(l,l+1);
	     		            	if (aux.equals(":")) {
	     		            		break;
	     		            	} else {
	     		            		if (l == 0) {
	     		            			res = aux;
	     		            		} else {
	     		            			res = res+aux;
	     		            		}
	     		            	}
	     		         }
	     		         res = res.trim();
	     		            
	     		         // The trimmed prefix becomes the label of the N result button and the N
	     		         // selection.
	     		         rn2 = (RadioButton) findViewById(R.id.radioN2);
	     		         rn2.setText(res);
	     		         txN = res;
	     		    }
	
	     		});
				}
				else if (checkedId == R.id.radioM) {
					//Carga del item M.
					listM = des.getM();
	            	// M tab: same flow as N, writing txM and the M result button.
	            	mAdapter = new ArrayAdapter<String>(mContext, R.layout.simplerow, listM);
	
	                lv.setAdapter(mAdapter);
	                lv.setOnItemClickListener(new OnItemClickListener() {
	              	   public void onItemClick(AdapterView<?> arg0, View arg1,
	              	     int position, long arg3) {
	                     //Carga del item clicado.
	                     txEstadio = (TextView) findViewById(R.id.textEstadio);
	                     txEstadio.setText("");
	                     
	              		   
	                     String value = lv.getItemAtPosition(position).toString(); 
	     		         String res = null;
	     		         for (int l=0; l < value.length(); l++) {
	     		            	String aux = value.substring(l,l+1);
	     		            	if (aux.equals(":")) {
	     		            		break;
	     		            	} else {
	     		            		if (l == 0) {
	     		            			res = aux;
	     		            		} else {
	     		            			res = res+aux;
	     		            		}
	     		            	}
	     		         }
	     		         res = res.trim();
	     		         
	     		         // Shows the selected M code in its result button.
	     		         rm2 = (RadioButton) findViewById(R.id.radioM2);
	     		         rm2.setText(res);
	     		         
	     		         txM = res;
	     		    }
	
	     		});
				} else if (checkedId == 0) {
					//Carga del item B.
					
					listB = des.getB();
					
	            	// Added B tab (id 0): loads the B list and installs a handler that writes txB
	            	// and manages the B result button.
	            	mAdapter = new ArrayAdapter<String>(mContext, R.layout.simplerow, listB);
	
	                lv.setAdapter(mAdapter);
	                
	                lv.setOnItemClickListener(new OnItemClickListener() {
	              	   public void onItemClick(AdapterView<?> arg0, View arg1,
	              	     int position, long arg3) {
	                     //Carga del item clicado.
	              		 txEstadio = (TextView) findViewById(R.id.textEstadio);
	                     txEstadio.setText("");
	                     
	              		   
	                     String value = lv.getItemAtPosition(position).toString(); 
	     		         String res = null;
	     		         for (int l=0; l < value.length(); l++) {
	     		            	String aux = value.substring(l,l+1);
	     		            	if (aux.equals(":")) {
	     		            		break;
	     		            	} else {
	     		            		if (l == 0) {
	     		            			res = aux;
	     		            		} else {
	     		            			res = res+aux;
	     		            		}
	     		            	}
	     		         }
	     		         res = res.trim();
	     		            
	     		         // Like T, N and M, B keeps only the text before the first colon.
	     		         txB = res;
	     		        rg2.setOrientation(LinearLayout.HORIZONTAL);

	     		       // The first B click creates the result button in radioGroup2 and sets
	     		       // controlB to 1; later clicks only change its text.
	     		       if (controlB == 0) {
	     		    	 	rbB2[0] = (RadioButton) getLayoutInflater().inflate(R.layout.template_radio_button, null);
	     				  	rg2.addView(rbB2[0]);
	     				  	rbB2[0].setHeight(48);
	     				  	rbB2[0].setBackgroundResource(R.drawable.estilo_radio_buttons);
	     				  	rbB2[0].setButtonDrawable(new StateListDrawable());
	     				 	rbB2[0].setId(3);
	     				 	rbB2[0].setTextColor(Color.parseColor("#065a94"));
	     				 	rbB2[0].setGravity(Gravity.CENTER);
	     				 	// Not focusable or clickable, so the result button only displays the
	     				 	// choice and cannot be checked by touch.
	     				 	rbB2[0].setFocusable(false);
	     				 	rbB2[0].setFocusableInTouchMode(false);
	     				 	rbB2[0].setClickable(false);
	     				 	rbB2[0].setLayoutParams(new RadioGroup.LayoutParams(
	     			                RadioGroup.LayoutParams.WRAP_CONTENT,
	     			                70, 1.0f));
	     				  	rbB2[0].setText(res);
	     				  	controlB = 1;
	     		       } else {
	     		    	   rbB2[0].setText(res);
	     		       }
	     		   }

	     		});
								
				} else if (checkedId == 1) {
//					Carga del item S.
					listS = des.getS();
					
	            	// Added S tab (id 1): same flow as B, writing txS.
	            	mAdapter = new ArrayAdapter<String>(mContext, R.layout.simplerow, listS);
	
	                lv.setAdapter(mAdapter);
	                
	                lv.setOnItemClickListener(new OnItemClickListener() {
	              	   public void onItemClick(AdapterView<?> arg0, View arg1,
	              	     int position, long arg3) {
	                     //Carga del item clicado.
	              		 txEstadio = (TextView) findViewById(R.id.textEstadio);
	                     txEstadio.setText("");
	                     
	              		   
	                     String value = lv.getItemAtPosition(position).toString(); 
	     		         String res = null;
	     		         for (int l=0; l < value.length(); l++) {
	     		            	String aux = value.substring(l,l+1);
	     		            	if (aux.equals(":")) {
	     		            		break;
	     		            	} else {
	     		            		if (l == 0) {
	     		            			res = aux;
	     		            		} else {
	     		            			res = res+aux;
	     		            		}
	     		            	}
	     		         }
	     		         res = res.trim();
	     		            
	     		         txS = res;
	     		        rg2.setOrientation(LinearLayout.HORIZONTAL);

	     		       // Creates the S result button once, then only relabels it.
	     		       if (controlS == 0) {
	     		    	 	rbS2[0] = (RadioButton) getLayoutInflater().inflate(R.layout.template_radio_button, null);
	     				  	rg2.addView(rbS2[0]);
	     				  	rbS2[0].setHeight(48);
	     				  	rbS2[0].setBackgroundResource(R.drawable.estilo_radio_buttons);
	     				  	rbS2[0].setButtonDrawable(new StateListDrawable());
	     				 	rbS2[0].setId(3);
	     				 	rbS2[0].setTextColor(Color.parseColor("#065a94"));
	     				 	rbS2[0].setGravity(Gravity.CENTER);
	     				 	rbS2[0].setFocusable(false);
	     				 	rbS2[0].setFocusableInTouchMode(false);
	     				 	rbS2[0].setClickable(false);
	     				 	rbS2[0].setLayoutParams(new RadioGroup.LayoutParams(
	     			                RadioGroup.LayoutParams.WRAP_CONTENT,
	     			                70, 1.0f));
	     				  	rbS2[0].setText(res);
	     				  	controlS = 1;
	     		       } else {
	     		    	   rbS2[0].setText(res);
	     		       }
	     		   }

	     		});
				} else if (checkedId == 2) {
//					Carga del item GRADOS.
					listGrados = des.getGrados();
					
	            	// Added Grado tab (id 2): loads the grade list.
	            	mAdapter = new ArrayAdapter<String>(mContext, R.layout.simplerow, listGrados);
	
	                lv.setAdapter(mAdapter);
	                
	                lv.setOnItemClickListener(new OnItemClickListener() {
	              	   public void onItemClick(AdapterView<?> arg0, View arg1,
	              	     int position, long arg3) {
	                     //Carga del item clicado.
	              		 txEstadio = (TextView) findViewById(R.id.textEstadio);
	                     txEstadio.setText("");
	                              		   
	                     // Unlike the T/N/M/B/S handlers, the full item text is stored, so "G2:
	                     // texto" stays "G2: texto".
	                     String value = lv.getItemAtPosition(position).toString(); 	     		         
	     		         txGrados = value;
	     		         
	     		         rg2.setOrientation(LinearLayout.HORIZONTAL);

	     		       // The grade result button is created once, then relabelled on later clicks.
	     		       if (controlG == 0) {
	     		    	 	rbG2[0] = (RadioButton) getLayoutInflater().inflate(R.layout.template_radio_button, null);
	     				  	rg2.addView(rbG2[0]);
	     				  	rbG2[0].setHeight(48);
	     				  	rbG2[0].setBackgroundResource(R.drawable.estilo_radio_buttons);
	     				  	rbG2[0].setButtonDrawable(new StateListDrawable());
	     				 	rbG2[0].setId(3);
	     				 	rbG2[0].setTextColor(Color.parseColor("#065a94"));
	     				 	rbG2[0].setGravity(Gravity.CENTER);
	     				 	rbG2[0].setFocusable(false);
	     				 	rbG2[0].setFocusableInTouchMode(false);
	     				 	rbG2[0].setClickable(false);
	     				 	rbG2[0].setLayoutParams(new RadioGroup.LayoutParams(
	     			                RadioGroup.LayoutParams.WRAP_CONTENT,
	     			                70, 1.0f));
	     				  	rbG2[0].setText(value);
	     				  	controlG = 1;
	     		       } else {
	     		    	   rbG2[0].setText(value);
	     		       }
	     		   }
	     		});
				} else if (checkedId == 3) {
//					Carga del item Ubicaciones.
					listUbicaciones = des.getUbicaciones();
		          	// Added Ubicación tab (id 3): loads the location list.
		          	mAdapter = new ArrayAdapter<String>(mContext, R.layout.simplerow, listUbicaciones);
		
		            lv.setAdapter(mAdapter);
		            
		            lv.setOnItemClickListener(new OnItemClickListener() {
		          	   public void onItemClick(AdapterView<?> arg0, View arg1,
		          	     int position, long arg3) {
		                 //Carga del item clicado.
		          		 txEstadio = (TextView) findViewById(R.id.textEstadio);
		                 txEstadio.setText("");

		                 String value = lv.getItemAtPosition(position).toString(); 	     		         
		     		     // The whole item text is kept as the location value.
		     		     txUbicaciones = value;
		     		     
		     		    RadioGroup rg2= (RadioGroup) findViewById(R.id.radioGroup2);
		     		     rg2.setOrientation(LinearLayout.HORIZONTAL);
		     		     
		     		    // Creates the location result button on the first click only.
		     		    if (controlU == 0) {
		     		    	rbU2[0] = (RadioButton) getLayoutInflater().inflate(R.layout.template_radio_button, null);
		     				rg2.addView(rbU2[0]);
	     					rbU2[0].setHeight(48);
	     					rbU2[0].setBackgroundResource(R.drawable.estilo_radio_buttons);
	     					rbU2[0].setButtonDrawable(new StateListDrawable());
	     					rbU2[0].setId(3);
	     					rbU2[0].setTextColor(Color.parseColor("#065a94"));
	     					rbU2[0].setGravity(Gravity.CENTER);
	     					rbU2[0].setFocusable(false);
	     					rbU2[0].setFocusableInTouchMode(false);
	     					rbU2[0].setClickable(false);
	     					rbU2[0].setLayoutParams(new RadioGroup.LayoutParams(
	     			            RadioGroup.LayoutParams.WRAP_CONTENT,
	     			            70, 1.0f));
		     				rbU2[0].setText(value);
		     				controlU = 1;
		    		     } else {
		    		    	 rbU2[0].setText(value);
		    		     }
		     		   }
		     		});
				} else if (checkedId == 4) {
//					Carga del item Tasa.
					listTasas = des.getTasas();
		          	// Added Tasa tab (id 4): loads the rate list and keeps the whole item text as
		          	// txTasas.
		          	mAdapter = new ArrayAdapter<String>(mContext, R.layout.simplerow, listTasas);
		
		            lv.setAdapter(mAdapter);
		            
		            lv.setOnItemClickListener(new OnItemClickListener() {
		          	   public void onItemClick(AdapterView<?> arg0, View arg1,
		          	     int position, long arg3) {
		                 //Carga del item clicado.
		          		 txEstadio = (TextView) findViewById(R.id.textEstadio);
		                 txEstadio.setText("");
		                 
		                 String value = lv.getItemAtPosition(position).toString(); 	     		         
		     		     txTasas = value;
		     		     
		     		    RadioGroup rg2= (RadioGroup) findViewById(R.id.radioGroup2);
		     		     rg2.setOrientation(LinearLayout.HORIZONTAL);
		     		     
		     		    // The rate result button is created once, then relabelled.
		     		    if (controlTasa == 0) {
		     		    	rbTasa2[0] = (RadioButton) getLayoutInflater().inflate(R.layout.template_radio_button, null);
		     				rg2.addView(rbTasa2[0]);
	     					rbTasa2[0].setHeight(48);
	     					rbTasa2[0].setBackgroundResource(R.drawable.estilo_radio_buttons);
	     					rbTasa2[0].setButtonDrawable(new StateListDrawable());
	     					rbTasa2[0].setId(4);
	     					rbTasa2[0].setTextColor(Color.parseColor("#065a94"));
	     					rbTasa2[0].setGravity(Gravity.CENTER);
	     					rbTasa2[0].setFocusable(false);
	     					rbTasa2[0].setFocusableInTouchMode(false);
	     					rbTasa2[0].setClickable(false);
	     					rbTasa2[0].setLayoutParams(new RadioGroup.LayoutParams(
	     			            RadioGroup.LayoutParams.WRAP_CONTENT,
	     			            70, 1.0f));
		     				rbTasa2[0].setText(value);
		     				controlTasa = 1;
		    		     } else {
		    		    	 rbTasa2[0].setText(value);
		    		     }
		     		   }
		     		});
				}else if (checkedId == 5) {
//					Carga del item G.
					listG = des.getG();
		          	// Added G tab (id 5): loads the G list and keeps the whole item text as txG.
		          	mAdapter = new ArrayAdapter<String>(mContext, R.layout.simplerow, listG);
		
		            lv.setAdapter(mAdapter);
		            
		            lv.setOnItemClickListener(new OnItemClickListener() {
		            	
		          	   public void onItemClick(AdapterView<?> arg0, View arg1,
		          	     int position, long arg3) {
		                 //Cargamos el item clicado.
		          		 txEstadio = (TextView) findViewById(R.id.textEstadio);
		                 txEstadio.setText("");
		                 
		                 String value = lv.getItemAtPosition(position).toString(); 	     		         
		     		     txG = value;
		     		     
		     		     RadioGroup rg2= (RadioGroup) findViewById(R.id.radioGroup2);
		     		     rg2.setOrientation(LinearLayout.HORIZONTAL);
		     		     
		     		    // The G result button is created once, then relabelled.
		     		    if (controlLetraG == 0) {
		     		    	rbLetraG2[0] = (RadioButton) getLayoutInflater().inflate(R.layout.template_radio_button, null);
		     				rg2.addView(rbLetraG2[0]);
	     					rbLetraG2[0].setHeight(48);
	     					rbLetraG2[0].setBackgroundResource(R.drawable.estilo_radio_buttons);
	     					rbLetraG2[0].setButtonDrawable(new StateListDrawable());
	     					rbLetraG2[0].setId(5);
	     					rbLetraG2[0].setTextColor(Color.parseColor("#065a94"));
		     				rbLetraG2[0].setGravity(Gravity.CENTER);
	     					rbLetraG2[0].setFocusable(false);
	     					rbLetraG2[0].setFocusableInTouchMode(false);
	     					rbLetraG2[0].setClickable(false);
	     					rbLetraG2[0].setLayoutParams(new RadioGroup.LayoutParams(
	     			            RadioGroup.LayoutParams.WRAP_CONTENT,
	     			            70, 1.0f));
		     				rbLetraG2[0].setText(value);
		     				controlLetraG = 1;
		    		     } else {
		    		    	 rbLetraG2[0].setText(value);
		    		     }
		     		   }
		     		});
				}
				
			}	
    	});
    }

	/**
	 * Shows the extra information for the long-pressed tab when its label ends in * and the
	 * matching text is non-empty.
	 */
	@Override
	public boolean onLongClick(View v) {
		// Cargamos la información adicional desde los atributos del TNM seleccionado.
		// Primero comprobamos si tiene información adicional.
		RadioButton r = (RadioButton) v;
		String message = "";
		
		// Labels are compared exactly, so "T" without a star, and the Tasa and G tabs, leave
		// message empty and no dialog appears.
		if (r.getText().equals("T*")) {
			message = des.getTi();
		} else if (r.getText().equals("N*")) {
			message = des.getNi();
		} else if (r.getText().equals("M*")) {
			message = des.getMi();
		} else if (r.getText().equals("S*")) {
			message = des.getSi();
		} else if (r.getText().equals("B*")) {
			message = des.getBi();
		} else if (r.getText().equals("Grado*")) {
			message = des.getGi();
		} else if (r.getText().equals("Ubicación*")) {
			message = des.getUi();
		}
		
		// Both checks are needed: the info getters can return null or an empty string, and either
		// means there is nothing to show.
		if (!"".equals(message) && message != null) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
	 
			// establecemos el mensaje y el título del dialogo
			alertDialogBuilder.setTitle("Información Adicional");

			// With setCancelable(false), the back key does not close the dialog; only the Aceptar
			// button does.
			alertDialogBuilder.setMessage(message)
				.setCancelable(false)
				.setPositiveButton("Aceptar",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						//cerramos la ventana
					}
				});

			// Creamos el dialog y lo mostraremos
			AlertDialog alertDialog = alertDialogBuilder.create();
	 
			alertDialog.show();
			
			// The message TextView is looked up after show(), once the dialog's views exist, and
			// its text is set to 14 sp.
			TextView textView = (TextView) alertDialog  
		            .findViewById(android.R.id.message);  
		        
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		}
		
		// Returning false reports the long press as not consumed.
		return false;
	}
	
	/**
	 * Replaces each null selection with "-" and leaves set ones unchanged, so the stage queries
	 * always receive a value; with only txN = "N1" set, T, M and every option become "-". Because
	 * the option fields are filled too, each caller sets the ones it does not use back to null
	 * afterwards.
	 */
	public void checkEmptyStates() {
		if (txT == null) {
			txT = "-";
		}
		if (txN == null) {
			txN = "-";
		}
		if (txM == null) {
			txM = "-";
		}
		if (txB == null) {
			txB = "-";
		}
		if (txS == null) {
			txS = "-";
		}
		if (txGrados == null) {
			txGrados = "-";
		}
		if (txUbicaciones == null) {
			txUbicaciones = "-";
		}
		if (txTasas == null) {
			txTasas = "-";
		}
		if (txG == null) {
			txG = "-";
		}
	}

}
