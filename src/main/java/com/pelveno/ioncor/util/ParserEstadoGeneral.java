/*
 * Reads one UTF-8 JSON array that mixes ECOG and Karnofsky entries, told apart by their tipo
 * field, and replaces both DataManager lists with what it finds. Entries with any other tipo, or
 * with no tipo, are skipped.
 */
package com.pelveno.ioncor.util;

import android.util.Log;

import com.pelveno.ioncor.modelos.ECOG;
import com.pelveno.ioncor.modelos.Karnofsky;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParserEstadoGeneral {


    public ParserEstadoGeneral() {
    }

    public void parserReferencia(InputStream in) {

        ArrayList<ECOG> resultEcog = new ArrayList<>();
        ArrayList<Karnofsky> resultKars = new ArrayList<>();

        try {

            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));

            StringBuilder string_builder = new StringBuilder();

            for (String line = null; (line = reader.readLine()) != null;) {
                string_builder.append(line);
            }

            in.close();

            JSONArray json = new JSONArray(string_builder.toString());

            for (int i=0; i<json.length(); i++){

                JSONObject jsonObj = json.getJSONObject(i);


                // Both objects are built on every pass, but only the one matching tipo is added.
                ECOG ecog = new ECOG();
                Karnofsky kars = new Karnofsky();

                if(jsonObj.has("tipo")){

                    String tipo = jsonObj.getString("tipo");

                    if(tipo.equals("ECOG")){

                        if(jsonObj.has("valor")){
                            // ECOG values are read as integers with getInt, while Karnofsky values
                            // below are kept as strings.
                            ecog.setValor(jsonObj.getInt("valor"));
                        }
                        if(jsonObj.has("descripcion")){
                            ecog.setDescripcion(jsonObj.getString("descripcion").toString());
                        }

                        resultEcog.add(ecog);

                    } else if(tipo.equals("Karnofsky")){

                        if(jsonObj.has("valor")){
                            kars.setValor(jsonObj.getString("valor"));
                        }
                        if(jsonObj.has("descripcion")){
                            kars.setDescripcion(jsonObj.getString("descripcion"));
                        }
                        resultKars.add(kars);
                    }
                }
            }

        } catch (Exception e) {
            // Errors are only logged. Both lists are still stored with the entries parsed so far,
            // which may leave them empty.
            Log.e("excepcion", e.toString());
        }

        DataManager dm = DataManager.getInstance();
        dm.setECOG(resultEcog);
        dm.setKarnofsky(resultKars);

    }

}
