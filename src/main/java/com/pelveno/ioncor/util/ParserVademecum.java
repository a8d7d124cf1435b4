package com.pelveno.ioncor.util;

import android.util.Log;

import com.pelveno.ioncor.modelos.Farmaco;
import com.pelveno.ioncor.modelos.TipoVademecum;
import com.pelveno.ioncor.modelos.Vademecum;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the drug catalogue: categories, each with subcategorias, each with farmacos. The result
 * goes to DataManager.
 */
public class ParserVademecum {
    public void parserVademecum (InputStream is) {
        ArrayList<Vademecum> listaVademecum= new ArrayList<>();

        try {
            BufferedReader reader=new BufferedReader(new InputStreamReader(is, "UTF-8"));
            StringBuilder string_builder=new StringBuilder();

            String line=null;

            while((line=reader.readLine())!=null){
                string_builder.append(line);
            }
            is.close();

            JSONArray json = new JSONArray(string_builder.toString());

            for (int i = 0; i<json.length(); i++){
                JSONObject jsonObj = json.getJSONObject(i);
                // The top-level "nombre" is stored as the category.
                Vademecum tnm = new Vademecum();

                ArrayList<TipoVademecum> listaTVademecum= new ArrayList<>();
                if (jsonObj.has("nombre")){
                    tnm.setCategoria(jsonObj.getString("nombre").toString());
                }

                // setListaTipos is never called when "subcategorias" is missing.
                if (jsonObj.has("subcategorias")) {
                    JSONArray descArray= jsonObj.getJSONArray("subcategorias");

                    for (int j=0;j<descArray.length();j++){
                        // Every subcategory is added, even one with neither nombre nor farmacos.
                        TipoVademecum descr= new TipoVademecum();
                        JSONObject descObject = descArray.getJSONObject(j);
                        if (descObject.has("nombre")){
                            String tinfo=new String();
                            tinfo=descObject.getString("nombre");
                            descr.setTipo(tinfo);
                        }
                        // setListaFarmacos is called only when "farmacos" is present; an empty
                        // array still yields an empty list.
                        if (descObject.has("farmacos")){
                            ArrayList<Farmaco> arrayEstadio = new ArrayList<>();
                            JSONArray descArray2= descObject.getJSONArray("farmacos");
                            for (int k=0;k<descArray2.length();k++){
                                JSONObject descObject2=descArray2.getJSONObject(k);
                                Farmaco farmaco= new Farmaco();
                                if (descObject2.has("formulaciones")){
                                    String formulacion= new String();
                                    formulacion=descObject2.getString("formulaciones").toString();
                                    farmaco.setFormulacion(formulacion);
                                }
                                if (descObject2.has("nombre")){
                                    String nombre= new String();
                                    // get(...).toString() keeps non-string values as text, e.g. a
                                    // number or the JSON text of an array.
                                    nombre=descObject2.get("nombre").toString();
                                    farmaco.setNombre(nombre);
                                }
                                if (descObject2.has("nombreComercial")){
                                    String nombreComercial= new String();
                                    nombreComercial=descObject2.get("nombreComercial").toString();
                                    farmaco.setNombreComercial(nombreComercial);
                                }
                                if (descObject2.has("posologia")){
                                    String posologia= new String();
                                    posologia=descObject2.get("posologia").toString();
                                    farmaco.setPosologia(posologia);
                                }
                                if (descObject2.has("presentaciones")){
                                    String presentacion= new String();
                                    presentacion=descObject2.get("presentaciones").toString();
                                    farmaco.setPresentacion(presentacion);
                                }
                                arrayEstadio.add(farmaco);
                            }
                            descr.setListaFarmacos(arrayEstadio);
                        }
                        listaTVademecum.add(descr);

                    }
                    tnm.setListaTipos(listaTVademecum);

                }
                listaVademecum.add(tnm);
            }

        }
        catch(Exception e) {
            // Errors are only logged; categories completed before the failure are still published
            // below, possibly none.
            Log.e("excepcion", e.toString());
        }
        DataManager dm = DataManager.getInstance();
        dm.setVademmecum(listaVademecum);

    }

}
