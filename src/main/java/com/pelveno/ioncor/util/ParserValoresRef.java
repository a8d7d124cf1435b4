/*
 * Reads a JSON array of reference values and builds one ValoresReferencia per element, passing the
 * list to DataManager through setVr. Each element's "caracteristicas" entries are collected into
 * one CaracteristicasVR, whose irradiacion, dosis, toxicidad and incidencia lists grow
 * independently. Exceptions are logged, and the elements finished before the error are still
 * stored.
 */
package com.pelveno.ioncor.util;

import android.util.Log;

import com.pelveno.ioncor.modelos.CaracteristicasVR;
import com.pelveno.ioncor.modelos.ValoresReferencia;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParserValoresRef {

    public void parserValoresRef (InputStream is) {
        ArrayList<ValoresReferencia> listaVR= new ArrayList<>();

        try {
            BufferedReader reader=new BufferedReader(new InputStreamReader(is, "UTF-8"));
            StringBuilder string_builder=new StringBuilder();

            String line=null;

            while((line=reader.readLine())!=null){
                string_builder.append(line);
            }
            is.close();

            JSONArray json = new JSONArray(string_builder.toString());

            for (int i=0; i<json.length(); i++){
                JSONObject jsonObject = json.getJSONObject(i);
                ValoresReferencia vr = new ValoresReferencia();
                // The organo is copied into both objects, but cvr reaches vr only when
                // "caracteristicas" exists.
                CaracteristicasVR cvr= new CaracteristicasVR();

                if (jsonObject.has("organo")){
                    vr.setOrgano(jsonObject.getString("organo"));
                    cvr.setOrgano(jsonObject.getString("organo"));
                }
                if (jsonObject.has("caracteristicas")){
                    JSONArray jsArrayCaract=jsonObject.getJSONArray("caracteristicas");
                    ArrayList<String> irradiacionArray= new ArrayList<>();
                    ArrayList<String> dosisArray= new ArrayList<>();
                    ArrayList<String> toxicidadArray= new ArrayList<>();
                    ArrayList<String> incidenciaArray= new ArrayList<>();
                    // The four checks are independent, so one entry can feed several lists and the
                    // lists need not align: [{"irradiacion":"a","dosis":"b"},{"dosis":"c"}] gives
                    // irradiacion [a] and dosis [b, c].
                    for (int j=0; j<jsArrayCaract.length(); j++){
                        JSONObject caractObject = jsArrayCaract.getJSONObject(j);
                        if (caractObject.has("irradiacion")){
                            String irradiacion= caractObject.getString("irradiacion");
                            irradiacionArray.add(irradiacion);
                            // The same list object is passed on every match, so cvr holds the list
                            // that later entries keep appending to; a kind that never appears is
                            // never set.
                            cvr.setIrradiacion(irradiacionArray);
                        }
                        if (caractObject.has("dosis")){
                            String dosis= caractObject.getString("dosis");
                            dosisArray.add(dosis);
                            cvr.setDosis(dosisArray);
                        }
                        if (caractObject.has("toxicidad")){
                            String toxicidad= caractObject.getString("toxicidad");
                            toxicidadArray.add(toxicidad);
                            cvr.setToxicidad(toxicidadArray);

                        }
                        if (caractObject.has("incidencia")){
                            String incidencia= caractObject.getString("incidencia");
                            incidenciaArray.add(incidencia);
                            cvr.setIncidencia(incidenciaArray);
                        }
                    }
                    vr.setCaracteristicasVR(cvr);
                }

                // Added whether or not any key matched, so the list has one entry per parsed array
                // element.
                listaVR.add(vr);

            }
        }
        catch(Exception e) {
            Log.e("excepcion", e.toString());
        }

        // Reached after the catch too, so the list is stored even when parsing stopped early.
        DataManager dm= DataManager.getInstance();
        dm.setVr(listaVR);

    }

}
