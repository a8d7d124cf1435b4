/*
 * Reads a UTF-8 JSON array of assessment questions from a stream and stores them in the shared
 * DataManager. Each object becomes an AlgoritmosValoracion with optional idPregunta, idPadre,
 * pregunta and info strings, plus a list of answers. Each answer holds optional idHijo and
 * respuesta strings. Type "evaluacion" replaces the stored list and any other type appends to it,
 * so an "evaluacion" load must come first.
 */
package com.pelveno.ioncor.util;

import android.util.Log;

import com.pelveno.ioncor.modelos.AlgoritmosValoracion;
import com.pelveno.ioncor.modelos.Respuesta;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParserAlgoritmosValoracion {


    public ParserAlgoritmosValoracion() {
    }

    public void parserAlgoritmosValoracion(InputStream in, String tipoAlgoritmo) {

        ArrayList<AlgoritmosValoracion> result = new ArrayList<>();

        try {

            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));

            StringBuilder string_builder = new StringBuilder();

            // Lines are joined with no separator; JSON needs no line breaks between tokens.
            for (String line = null; (line = reader.readLine()) != null;) {
                string_builder.append(line);
            }

            in.close();

            JSONArray json = new JSONArray(string_builder.toString());

            for (int i=0; i<json.length(); i++){

                JSONObject jsonObj = json.getJSONObject(i);


                AlgoritmosValoracion av = new AlgoritmosValoracion();

                ArrayList<Respuesta> listaRespuestas = new ArrayList<>();


                if(jsonObj.has("idPregunta")){
                    av.setIdPregunta(jsonObj.getString("idPregunta").toString());
                }
                if(jsonObj.has("idPadre")){
                    av.setIdPadre(jsonObj.getString("idPadre").toString());
                }
                if(jsonObj.has("pregunta")){
                    av.setPregunta(jsonObj.getString("pregunta").toString());
                }
                if(jsonObj.has("info")) {
                    av.setInfo(jsonObj.getString("info").toString());
                }
                // A question without a respuestas key gets no answer list from this method.
                if(jsonObj.has("respuestas")){

                    JSONArray respArray = jsonObj.getJSONArray("respuestas");
                    for (int j=0; j<respArray.length(); j++){

                        Respuesta resp = new Respuesta();
                        JSONObject respObject = respArray.getJSONObject(j);
                        if(respObject.has("idHijo")){
                            resp.setIdHijo(respObject.getString("idHijo").toString());
                        }
                        if(respObject.has("respuesta")){
                            resp.setRespuesta(respObject.getString("respuesta").toString());
                        }
                        listaRespuestas.add(resp);
                    }
                    av.setRespuestas(listaRespuestas);
                }

                result.add(av);
            }

        } catch (Exception e) {
            // Errors are only logged. The questions parsed before the failure are still stored
            // below, and the one being parsed when it failed is dropped.
            Log.e("excepcion", e.toString());
        }

        DataManager dm = DataManager.getInstance();
        if(tipoAlgoritmo.equals("evaluacion")) {
            dm.setAlgoritmoValoracion(result);
        }else{
            // Appends in place to the list already held, which must be non-null, so this needs an
            // earlier "evaluacion" load.
            ArrayList<AlgoritmosValoracion> aux = dm.getAlgoritmoValoracion();
            aux.addAll(result);
            dm.setAlgoritmoValoracion(aux);
        }
    }

}
