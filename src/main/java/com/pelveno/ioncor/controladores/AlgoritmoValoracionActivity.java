/*
 * Runs an interactive decision tree of questions loaded from the DataManager singleton, showing
 * each step as a bordered card appended to a scrolling screen. onCreate picks a root question id
 * from the selected algorithm name, and anadirPregunta builds the card for one question and wires
 * its buttons. Pressing an answer freezes the current card through prepararSiguientePregunta and
 * appends the child question's card. Two parallel stacks hold the cards and their question
 * indexes, and the back button pops one of each to make the previous card live again. The answer
 * listeners read the button fields and hijo1..hijo3 at click time, so disableEnableControls and
 * the back handler rebind them whenever an earlier card becomes live again.
 */
package com.pelveno.ioncor.controladores;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.pridavel.seorandroid.R;
import com.pelveno.ioncor.modelos.AlgoritmosValoracion;
import com.pelveno.ioncor.modelos.Respuesta;
import com.pelveno.ioncor.util.DataManager;

import java.util.ArrayList;
import java.util.Stack;

/**
 * onCreate ignores the saved state beyond super, so rebuilding the activity restarts the tree at
 * its root question with empty stacks.
 */
public class AlgoritmoValoracionActivity extends Activity {

	TableLayout tablaPreguntas; 	//cada uno de los recuadros con la pregunta y sus respuestas
	LinearLayout pantalla;			//view asociado a la actividad donde se añaden las preguntas
	/**
	 * Point at the answer buttons of the most recently built or re-enabled card; the click
	 * listeners change the background of whichever button these fields hold at click time, not of
	 * the button they were attached to.
	 */
	Button respuestaA, respuestaB, respuestaC;	
	/**
	 * verFichaTecnica2 and verFichaTecnica3 are created anew for every card even when not shown,
	 * so the listeners set on them below always have a target.
	 */
	Button retroceder, info, verFichaTecnica, verFichaTecnica2, verFichaTecnica3;
	/**
	 * hijo1..hijo3 are the child question ids followed by the three answers. They are set while a
	 * card is built and reloaded by the back handler. idFormulaFichaTecnica holds the id of the
	 * last product question shown and picks which datasheet each datasheet button opens.
	 */
	String hijo1, hijo2, hijo3, idFormulaFichaTecnica;
	/**
	 * Cards in the order they were added; the top is the live card and the only one with enabled
	 * controls.
	 */
	Stack<LinearLayout> pilaPreguntas;
	ScrollView algoritmosScroll;
	/**
	 * List positions of the shown questions. One is pushed per anadirPregunta call, before the
	 * range check, so a call with an out-of-range index still pushes.
	 */
	Stack<Integer> numPreguntaActual;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);							
		// Must come before setContentView, because a window feature can only be requested before
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

        Log.d("AlgoritmoValoracionActivity", "OnCreateView");
        
        setContentView(R.layout.algoritmos_valoracion);
		

        ImageButton myBackButton = (ImageButton)this.findViewById(R.id.backButton);
          
        myBackButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
           
    		    // Leaves the screen at any depth of the tree; the stacks are not kept anywhere
    		    // else.
    		    AlgoritmoValoracionActivity.this.finish();
            }
        });
        
        //Guardo el ScrollView para poder moverlo
        algoritmosScroll = (ScrollView) findViewById(R.id.algoritmosScroll);
        //Guardo una pila con todas las preguntas añadidas
        pilaPreguntas = new Stack<LinearLayout>();
        //Guardo una pila con el número de la pregunta actual
        numPreguntaActual = new Stack<Integer>();
        
        TextView titlebar = (TextView) this.findViewById(R.id.myTitle);
        titlebar.setText("Evaluación riesgo nutricional");
        
        // Obtengo información sobre el algoritmo
        DataManager dm = DataManager.getInstance();
        // Must be non-null, since equals is called on it. A name other than the three handled
        // leaves the default title and adds no card.
        String nombreAlgoritmo = dm.getNombreAlgoritmoValoracion(); 
        
        // Selecciono el algoritmo correspondiente y añado la primera pregunta
        
        if (nombreAlgoritmo.equals("evaluacion"))
        {
        	titlebar.setText("Evaluación riesgo nutricional");
        	// Each algorithm enters the tree at its own root id: "0" here, "70" for seleccion and
        	// "50" for decision.
        	anadirPregunta("0");
        }
    	else if (nombreAlgoritmo.equals("seleccion"))
        {
        	titlebar.setText("Selección de fórmula de nutrición enteral-suplementos");
        	anadirPregunta("70");
        }
    	else if (nombreAlgoritmo.equals("decision"))
        {
        	titlebar.setText("Decisión de vía admisión y pauta");
        	anadirPregunta("50");
        }
     
    }
    
    // Añade una pregunta al final de la pantalla con sus respuestas
    public void anadirPregunta(String idPregunta)
    {
    	//Obtengo información sobre la pregunta con idPregunta
    	DataManager dm = DataManager.getInstance();
    	// Turns the id into a list position. When that position is outside 0..size-1, only the
    	// stack push below happens and no card, button or listener is added.
    	ArrayList<AlgoritmosValoracion> preguntas = dm.getAlgoritmoValoracion();
    	int numPregunta = dm.getIndexAlgoritmoValoracion(preguntas, idPregunta);

        // Guardo el número de la pregunta actual
        numPreguntaActual.push(numPregunta);
        
    	// Stays 0 when getRespuestas() is null, so no answer buttons are shown and the card holds
    	// only its statement and the back/info row.
    	int numRespuestas = 0 ;
    	
    	// En el caso de que la pregunta sea menor que cero el hijo no es existente
        if ((numPregunta >= 0) && (numPregunta < preguntas.size()))
        {
        	
        	// Si tiene respuestas obtengo el número de hijos
        	if (preguntas.get(numPregunta).getRespuestas() != null)
        		numRespuestas = preguntas.get(numPregunta).getRespuestas().size() ;
        	// Enunciado de la pregunta
        	String enunciado = preguntas.get(numPregunta).getPregunta(); 
        	// Respuestas de la pregunta
        	String respuesta1 = null;
        	String respuesta2 = null;
        	String respuesta3 = null;
        	// Identificadores de todos los hijos de las respuestas
        	
        	if (numRespuestas > 0)
        	{
        		// A first answer with null text still leads on: its button is labelled Continuar
        		// and opens hijo1.
        		hijo1 = preguntas.get(numPregunta).getRespuestas().get(0).getIdHijo();
        		if (preguntas.get(numPregunta).getRespuestas().get(0).getRespuesta() == null)
        			respuesta1 = "Continuar";
        		else
        			respuesta1 = preguntas.get(numPregunta).getRespuestas().get(0).getRespuesta();
        	}
        	// respuesta2 and respuesta3 stay null when absent, but the matching buttons are then
        	// never added to the card.
        	if (numRespuestas > 1)
        	{
        		respuesta2 = preguntas.get(numPregunta).getRespuestas().get(1).getRespuesta();
        		hijo2 = preguntas.get(numPregunta).getRespuestas().get(1).getIdHijo();
        	}
        	if (numRespuestas > 2)
        	{
        		respuesta3 = preguntas.get(numPregunta).getRespuestas().get(2).getRespuesta();
        		hijo3 = preguntas.get(numPregunta).getRespuestas().get(2).getIdHijo();
        	}
        	
        	
        	// Guardo el lugar donde añadir la pregunta al final de la actividad
        	pantalla = (LinearLayout) findViewById(R.id.pantalla);
        	
        	// Defino la vista de la pregunta
        	
			// Creo una tabla por pregunta para añadir enunciado y respuestas
	    	tablaPreguntas = new TableLayout(getApplicationContext());
	    	// Same border drawable that disableEnableControls restores on re-enable; it swaps in
	    	// border_disabled while the card is frozen.
	    	tablaPreguntas.setBackgroundResource(R.drawable.border);
	        tablaPreguntas.setOrientation(LinearLayout.VERTICAL);
	        LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	        tp.setMargins(10,10,10,10); // margin in LinearLayout
	        tablaPreguntas.setLayoutParams(tp);
	        tablaPreguntas.setPadding(20, 20, 20, 20);

	        
	        //Formateo de los items del interior de la tabla
		       	        
	        // Enunciado
	        LinearLayout.LayoutParams ep = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);  
            // The same params object is given to both the row and the statement text, so each is
            // centred in its parent.
            ep.gravity=Gravity.CENTER;
	        LinearLayout filaPregunta = new LinearLayout(getApplicationContext());
	        filaPregunta.setLayoutParams(ep);
	        
			TextView enunciadoPregunta = new TextView(getApplicationContext());
			enunciadoPregunta.setLayoutParams(ep);
			enunciadoPregunta.setTextColor(Color.parseColor("#065a94"));
			enunciadoPregunta.setPadding(10,0, 0, 20);
			enunciadoPregunta.setGravity(Gravity.CENTER);
			enunciadoPregunta.setTextSize(16);
			enunciadoPregunta.setText(enunciado);
			filaPregunta.addView(enunciadoPregunta);
		
			// Respuesta 1
	        LinearLayout.LayoutParams buttonsLay = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

	        // Vertical column holding, in order, the answer buttons and, for product questions,
	        // the product images and datasheet buttons.
	        LinearLayout  filaRespuestas = new LinearLayout(getApplicationContext());
	        filaRespuestas.setLayoutParams(buttonsLay);
	        filaRespuestas.setOrientation(LinearLayout.VERTICAL);
	        filaRespuestas.setGravity(Gravity.CENTER);
	        filaRespuestas.setPadding(0, 0, 0, 20);
	          	         
	        // All three answer buttons are built every time; below, only as many as the question
	        // has answers are added to the column.
	        respuestaA = new Button(getApplicationContext());
			respuestaA.setText(respuesta1);
			respuestaA.setTextColor(Color.parseColor("#065a94"));
			
			//Respuesta 2
			respuestaB = new Button(getApplicationContext());
			respuestaB.setText(respuesta2);
			respuestaB.setTextColor(Color.parseColor("#065a94"));
			
			//Respuesta 3
			respuestaC = new Button(getApplicationContext());
			respuestaC.setText(respuesta3);
			respuestaC.setTextColor(Color.parseColor("#065a94"));

		
	        // Fixed ids let disableEnableControls find these buttons inside an earlier card and
	        // rebind the fields to them: 111, 222 and 333 are answers, 444 is back, 555 is info
	        // and 666 is the first datasheet.
	        respuestaA.setId(111);
	        respuestaB.setId(222);
	        respuestaC.setId(333);
			
		

			//Color de fondo del botón de respuesta
		
			respuestaA.setBackgroundResource(R.drawable.border2); 
			respuestaB.setBackgroundResource(R.drawable.border2);
			respuestaC.setBackgroundResource(R.drawable.border2);
		
			// Añado las respuestas si es que son definidas
			if (numRespuestas > 0)
				filaRespuestas.addView(respuestaA);
			if (numRespuestas > 1)
				filaRespuestas.addView(respuestaB);
			if (numRespuestas > 2)
				filaRespuestas.addView(respuestaC);

			// Created for every card but added only on product questions; its listener is attached
			// either way.
			verFichaTecnica = new Button(getApplicationContext());
			verFichaTecnica.setText("Ver ficha técnica");
			
			verFichaTecnica.setTextColor(Color.parseColor("#065a94"));
			verFichaTecnica.setBackgroundResource(R.drawable.border2); 
			verFichaTecnica.setId(666);
			
			verFichaTecnica2 = new Button(getApplicationContext());
			verFichaTecnica3 = new Button(getApplicationContext());
		    
		    // Contenedor de la imagen de Nutavant
		    LinearLayout nutavantL = new LinearLayout(getApplicationContext());
		    nutavantL.setOrientation(LinearLayout.VERTICAL);
		    
	        // Fixed height of 150 pixels. This one params object is shared by every image
	        // container on the card.
	        LinearLayout.LayoutParams br2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
	        		150);
	        nutavantL.setLayoutParams(br2);
	        nutavantL.setGravity(Gravity.CENTER);
					
			// Si la pregunta es una de las que aparecen nutavant muestro las imágenes y ficha técnica con la ficha correspondiente
			if (idPregunta.equals("75") || idPregunta.equals("77") || idPregunta.equals("79") || idPregunta.equals("81"))
			{
					    // Column order for 75 is image, datasheet button, second image, second
					    // button, third image, third button. 77 and 79 stop after the second pair
					    // and 81 after the first. All four then get one more image appended after
					    // the branch.
					    if (idPregunta.equals("75"))
					    {
							//Configuro el Botón de nutavant hp
							ImageView iLogo = new ImageView(getApplicationContext());
							
							iLogo.setImageResource(R.drawable.nut_hp);
							nutavantL.addView(iLogo);
							filaRespuestas.addView(nutavantL);
							
							// Stored in a field because the datasheet listeners run later and need
							// to know which product set this card shows.
							idFormulaFichaTecnica = idPregunta;
							filaRespuestas.addView(verFichaTecnica);
							
							LinearLayout persanL2 = new LinearLayout(getApplicationContext());
							persanL2.setOrientation(LinearLayout.VERTICAL);
							persanL2.setLayoutParams(br2);
							
							ImageView iPersan2 = new ImageView(getApplicationContext());
							iPersan2.setImageResource(R.drawable.nut_plus);
							persanL2.addView(iPersan2);
							filaRespuestas.addView(persanL2);
				            
							verFichaTecnica2 = new Button(getApplicationContext());
							verFichaTecnica2.setText("Ver ficha técnica");
							
							verFichaTecnica2.setTextColor(Color.parseColor("#065a94"));
							verFichaTecnica2.setBackgroundResource(R.drawable.border2); 
							verFichaTecnica2.setId(777);
							filaRespuestas.addView(verFichaTecnica2);
							
							LinearLayout persanL3 = new LinearLayout(getApplicationContext());
							persanL3.setOrientation(LinearLayout.VERTICAL);
							persanL3.setLayoutParams(br2);
							
							ImageView iPersan3 = new ImageView(getApplicationContext());
							iPersan3.setImageResource(R.drawable.nut_hpfibra);
							persanL3.addView(iPersan3);
							filaRespuestas.addView(persanL3);
							
				            
					    	verFichaTecnica3 = new Button(getApplicationContext());
					    	
					    	
							verFichaTecnica3.setText("Ver ficha técnica");
							
							verFichaTecnica3.setTextColor(Color.parseColor("#065a94"));
							verFichaTecnica3.setBackgroundResource(R.drawable.border2); 
							verFichaTecnica3.setId(777);
							filaRespuestas.addView(verFichaTecnica3);
					    }
					    else if (idPregunta.equals("77"))
					    {
							//Configuro el Botón de nutavant plus
							ImageView iLogo = new ImageView(getApplicationContext());
							iLogo.setImageResource(R.drawable.nut_plus);
							nutavantL.addView(iLogo);
							filaRespuestas.addView(nutavantL);
							
							idFormulaFichaTecnica = idPregunta;
							filaRespuestas.addView(verFichaTecnica);
							
							LinearLayout persanL2 = new LinearLayout(getApplicationContext());
							persanL2.setOrientation(LinearLayout.VERTICAL);
							persanL2.setLayoutParams(br2);
							
							ImageView iPersan2 = new ImageView(getApplicationContext());
							iPersan2.setImageResource(R.drawable.nut_hc);
							persanL2.addView(iPersan2);
							filaRespuestas.addView(persanL2);
				            
							verFichaTecnica2 = new Button(getApplicationContext());
							verFichaTecnica2.setText("Ver ficha técnica");
							
							verFichaTecnica2.setTextColor(Color.parseColor("#065a94"));
							verFichaTecnica2.setBackgroundResource(R.drawable.border2); 
							verFichaTecnica2.setId(777);
							filaRespuestas.addView(verFichaTecnica2);
							
					    }
					    else if (idPregunta.equals("81"))
					    {
							//Configuro el Botón de nutavant plus
							ImageView iLogo = new ImageView(getApplicationContext());
							iLogo.setImageResource(R.drawable.nut_plus);
							nutavantL.addView(iLogo);
							filaRespuestas.addView(nutavantL);
				            
							idFormulaFichaTecnica = idPregunta;
							filaRespuestas.addView(verFichaTecnica);
							
							
					    }
					    else if (idPregunta.equals("79"))
					    {
							//Configuro el Botón de nutavant diabetica
							ImageView iLogo = new ImageView(getApplicationContext());
							iLogo.setImageResource(R.drawable.nut_diabetica);
							nutavantL.addView(iLogo);
							filaRespuestas.addView(nutavantL);
							
							idFormulaFichaTecnica = idPregunta;
							filaRespuestas.addView(verFichaTecnica);
							
							LinearLayout persanL2 = new LinearLayout(getApplicationContext());
							persanL2.setOrientation(LinearLayout.VERTICAL);
							persanL2.setLayoutParams(br2);
							
							ImageView iPersan2 = new ImageView(getApplicationContext());
							iPersan2.setImageResource(R.drawable.nut_plusdiabetica);
							persanL2.addView(iPersan2);
							filaRespuestas.addView(persanL2);
				            
							verFichaTecnica2 = new Button(getApplicationContext());
							verFichaTecnica2.setText("Ver ficha técnica");
							
							verFichaTecnica2.setTextColor(Color.parseColor("#065a94"));
							verFichaTecnica2.setBackgroundResource(R.drawable.border2); 
							verFichaTecnica2.setId(777);
							filaRespuestas.addView(verFichaTecnica2);
					    }
					
					    // Añado persan
					    LinearLayout persanL = new LinearLayout(getApplicationContext());
					    // Added for all four product questions, after the images and buttons of
					    // their branch.
					    persanL.setOrientation(LinearLayout.VERTICAL);
					    persanL.setLayoutParams(br2);
							
					    ImageView iPersan = new ImageView(getApplicationContext());
					    iPersan.setImageResource(R.drawable.persan);
					    persanL.addView(iPersan);
					    filaRespuestas.addView(persanL);
								
			}	
			
			// Defino formato en cuanto a fila de back e info
			LinearLayout filaBackInfo = new LinearLayout(getApplicationContext());
			filaBackInfo.setOrientation(LinearLayout.HORIZONTAL);
	        LinearLayout.LayoutParams br = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
	                LayoutParams.MATCH_PARENT);
	        filaBackInfo.setLayoutParams(br);
	        // Right gravity plus right padding keep the back and info buttons near the card's
	        // right edge.
	        filaBackInfo.setPadding(0, 0, 10, 0);
	        filaBackInfo.setGravity(Gravity.RIGHT);
			
			// Linear layout donde está el botón retroceder
			LinearLayout lButBack = new LinearLayout(getApplicationContext());
			// Weight 1 on both button containers splits the row width between them.
			lButBack.setLayoutParams(new LinearLayout.LayoutParams(
    		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));
			
			retroceder = new Button(getApplicationContext());
			retroceder.setBackgroundResource(R.drawable.arrow_left); 
			retroceder.setId(444);
			lButBack.addView(retroceder);
			
			// Linear layout donde está disponible el botón de información
			LinearLayout lButInfo = new LinearLayout(getApplicationContext());
			lButInfo.setLayoutParams(new LinearLayout.LayoutParams(
    		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));
			
			info = new Button(getApplicationContext());
			info.setBackgroundResource(R.drawable.infoinferior); 
			info.setId(555);
			
			// Preguntas en las que se puede obtener información sobre la nutrición
			if (idPregunta.equals("3") || idPregunta.equals("15") || idPregunta.equals("43"))
			{
				// Shown only for questions 3, 15 and 43. Elsewhere the button exists with its
				// listener but is never attached to the card.
				lButInfo.addView(info);
			}
				
			// The info container is added before the back container, so the back button ends up on
			// the right.
			filaBackInfo.addView(lButInfo);
			
			lButBack.setGravity(Gravity.RIGHT);
			filaBackInfo.addView(lButBack);
			
    
	        
	        // Añado todas las partes a la tabla asociada a la pregunta
	        tablaPreguntas.addView(filaPregunta);
	        if (numRespuestas >= 0)
	        	tablaPreguntas.addView(filaRespuestas);
			// The back/info row is always the last row of the card.
			tablaPreguntas.addView(filaBackInfo);
	        
	        // Añado la tabla donde tengo la pregunta a la pantalla
	        pantalla.addView(tablaPreguntas);

	        // Guardo un puntero a la última pregunta
	        pilaPreguntas.push(tablaPreguntas);
	        
	        // The order in each answer listener matters. The current card is still the top of
	        // pilaPreguntas when prepararSiguientePregunta freezes it. Freezing after
	        // anadirPregunta would disable the newly pushed card instead.
	        respuestaA.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View v) {

	                // Marco el botón pulsado y deshabilito la pregunta actual
	            	respuestaA.setBackgroundResource(R.drawable.border2pulsed);

	                // hijo1 is evaluated as the argument before anadirPregunta overwrites it with
	                // the children of the new card.
	                prepararSiguientePregunta();
	                
	                //Añado la siguiente pregunta
	                anadirPregunta(hijo1);
	                
	            }
	        });
	        
	        respuestaB.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View v) {

	                // Marco el botón pulsado y deshabilito la pregunta actual
	            	respuestaB.setBackgroundResource(R.drawable.border2pulsed);

	                prepararSiguientePregunta();
	                
	                //Añado la siguiente pregunta
	                anadirPregunta(hijo2);
	                
	            }
	        });
	        
	        respuestaC.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View v) {

	                // Marco el botón pulsado y deshabilito la pregunta actual
	            	respuestaC.setBackgroundResource(R.drawable.border2pulsed);
	                prepararSiguientePregunta();
	                
	                //Añado la siguiente pregunta
	                anadirPregunta(hijo3);

	            }
	        });
	        
	        // Opens the nutrition information screen as a separate activity.
	        info.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View v) {
	            	//Abro la actividad con la información sobre nutrición
            		Intent intent = new Intent();
            		intent.setClass(AlgoritmoValoracionActivity.this.getBaseContext(), InfoNutricionActivity.class);
            		startActivity(intent);
	            }
	        });  
	        
	        // Listener del botón que muestra la ficha técnica de la formula de nutrición enteral
	        verFichaTecnica.setOnClickListener(new OnClickListener() {

	            @Override
	            public void onClick(View v) {
	            	
	            	DataManager dm = DataManager.getInstance();
	        		Intent intent = new Intent();
	        		
	            	// Stores the datasheet type on the DataManager singleton, then launches the
	            	// image viewer: 75 gives hp, 77 and 81 give plus, 79 gives diabetica.
	            	// idFormulaFichaTecnica is read at click time, not when the card was built.
	            	if (idFormulaFichaTecnica.equals("75"))
		            {
	            		dm.setTipoNutavant("hp");
	            		intent.setClass(AlgoritmoValoracionActivity.this.getBaseContext(), NutavantImageViewActivity.class);
		            }
	            	else if (idFormulaFichaTecnica.equals("77") || idFormulaFichaTecnica.equals("81"))
		            {
	            		dm.setTipoNutavant("plus");
		            	intent.setClass(AlgoritmoValoracionActivity.this.getBaseContext(), NutavantImageViewActivity.class);
		            }
	            	else if (idFormulaFichaTecnica.equals("79"))
		            {
	            		dm.setTipoNutavant("diabetica");
	            		intent.setClass(AlgoritmoValoracionActivity.this.getBaseContext(), NutavantImageViewActivity.class);
		            }
	            	startActivity(intent);
	            }
	        });
	        
	        // Listener del botón que muestra la segunda ficha técnica de la formula de nutrición enteral
	        verFichaTecnica2.setOnClickListener(new OnClickListener() {
	        	
	            @Override
	            public void onClick(View v) {
	            	
	            	DataManager dm = DataManager.getInstance();
	        		Intent intent = new Intent();
	        		
	        		// Second datasheet: 75 gives plus, 77 gives hc, 79 gives plus_diabetica. Card
	        		// 81 shows no second button.
	        		if (idFormulaFichaTecnica.equals("75"))
		            {
	            		dm.setTipoNutavant("plus");
		            	intent.setClass(AlgoritmoValoracionActivity.this.getBaseContext(), NutavantImageViewActivity.class);
		            }
	            	else if (idFormulaFichaTecnica.equals("77"))
		            {
	            		dm.setTipoNutavant("hc");
		            	intent.setClass(AlgoritmoValoracionActivity.this.getBaseContext(), NutavantImageViewActivity.class);
		            }
	            	else if (idFormulaFichaTecnica.equals("79"))
		            {
	            		dm.setTipoNutavant("plus_diabetica");
		            	intent.setClass(AlgoritmoValoracionActivity.this.getBaseContext(), NutavantImageViewActivity.class);
		            }
	            	
	    			
	            	startActivity(intent);   
	            }
	        });
	        
	        // Listener del botón que muestra la tercera ficha técnica de la formula de nutrición enteral
	        verFichaTecnica3.setOnClickListener(new OnClickListener() {
	        	
	            @Override
	            public void onClick(View v) {
	            	
	            	DataManager dm = DataManager.getInstance();
	        		Intent intent = new Intent();
	        		// The third datasheet button is shown only on card 75, which gives hp_fibra.
	        		if (idFormulaFichaTecnica.equals("75"))
		            {
	            		dm.setTipoNutavant("hp_fibra");
	            		intent.setClass(AlgoritmoValoracionActivity.this.getBaseContext(), NutavantImageViewActivity.class);
		            }
	            	
	            	startActivity(intent);
	            }
	        });
	        
	        retroceder.setOnClickListener(new OnClickListener() {
	        	
	        	@Override
	        	public void onClick(View v) {
	        		// Si no es la primera pregunta
	        		if (pilaPreguntas.size() > 1){
	        			//Borro la última pregunta
	        			LinearLayout vgBorrando = pilaPreguntas.pop();
	        			pantalla.removeView(vgBorrando);
	        			
	        			//Habilito la pregunta anterior
	        			ViewGroup vgAnterior = pilaPreguntas.peek();
	        			disableEnableControls(true, vgAnterior);
	        			
	        			//Actualizo el hijo1, hijo2 e hijo3 al haber vuelto atrás
	        			if (!numPreguntaActual.isEmpty()){
		        			// Actualizo el número de pregunta, debido a haber vuelto atrás
		        			numPreguntaActual.pop();
		        			// Si no está vacía la pila
		        			if (!numPreguntaActual.isEmpty()){
		        				int numPregunta = numPreguntaActual.peek();
		        				// Obtengo la información de la pregunta
		        		    	DataManager dm = DataManager.getInstance();
		        		    	ArrayList<AlgoritmosValoracion> preguntas = dm.getAlgoritmoValoracion();
		        		    			
		        		    	int respuestasVA = preguntas.get(numPregunta).getRespuestas().size();
		        		    	
		        		    	if (respuestasVA > 0)
		        		    		hijo1 = preguntas.get(numPregunta).getRespuestas().get(0).getIdHijo();
		        		    	
		        		    	if (respuestasVA > 1)
		        		    		hijo2 = preguntas.get(numPregunta).getRespuestas().get(1).getIdHijo();
		        		    	
		        		    	if (respuestasVA > 2)
		        		    		hijo3 = preguntas.get(numPregunta).getRespuestas().get(2).getIdHijo();
	        		    	
		        			}
	        			}
	        		} 
	        	}
	        }); 
	        
        } 
    }
    
    /**
     * Recursively sets the enabled state of every descendant of vg. On enable, each Button except
     * id 555 gets the plain border back, which clears the pressed marker. The fields are also
     * repointed at the buttons with known ids, so listeners that read fields act on this card. For
     * the card itself, a TableLayout, it swaps the border and restyles retroceder.
     */
    private void disableEnableControls(boolean enable, ViewGroup vg){
        for (int i = 0; i < vg.getChildCount(); i++){
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof ViewGroup){
                // Recursion reaches buttons nested inside the row layouts; the card's own children
                // are only containers.
                disableEnableControls(enable, (ViewGroup)child);
            }
            if (child instanceof Button){
            	if (enable)
            	{
            		// Info keeps its icon background, which border2 would otherwise replace.
            		if (child.getId() != 555){
	            		child.setBackgroundResource(R.drawable.border2);
	            		if (child.getId() == 111)
	            			respuestaA = (Button) child;
	            		else if (child.getId() == 222)
	            			respuestaB = (Button) child;
	            		else if (child.getId() == 333)
	            			respuestaC = (Button) child;
	            		else if (child.getId() == 444)
	            			retroceder = (Button) child;
	            		else if (child.getId() == 666)
	            				verFichaTecnica = (Button) child;
            		}
            	}
            }
        }

        // Runs after the loop has rebound retroceder. Going back from card 2 to card 1, the loop
        // points retroceder at card 1's 444 button first, so the arrow is restored on card 1. When
        // freezing from prepararSiguientePregunta, retroceder still holds the frozen card's
        // button, so that button is the one greyed.
        if ( vg instanceof TableLayout){
            if (enable)
              {
                  vg.setBackgroundDrawable(getResources().getDrawable(R.drawable.border));
            	  retroceder.setBackgroundResource(R.drawable.arrow_left);
            }
            else{
            	vg.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_disabled));
            	  retroceder.setBackgroundColor(Color.parseColor("#D8D8D8"));
            }
        }
    }
    
    private void scrollDown() {
       // post delays the scroll until this click handler has returned. prepararSiguientePregunta
       // runs before anadirPregunta in the same click, so the new card is already attached when
       // the scroll runs.
       algoritmosScroll.post(new Runnable() { 
            public void run() { 
            	algoritmosScroll.fullScroll(View.FOCUS_DOWN);
            } 
       }); 
    }
    
    /**
     * Freezes the live card and scrolls to the bottom; does nothing when no card exists yet. Must
     * be called before anadirPregunta, while the live card is still on top of the stack.
     */
    public void prepararSiguientePregunta()
    {
        if(!pilaPreguntas.isEmpty()){
        	
        	LinearLayout vg = pilaPreguntas.peek();
        	// Dehabilito todos los controles
        	disableEnableControls(false, vg);
        	
        	//Bajo el scroll al final de la página
        	scrollDown();
        }
    }

}
