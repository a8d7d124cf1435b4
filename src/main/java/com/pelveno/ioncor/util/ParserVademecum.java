/*
 * Turns a JSON array of categories into a three-level tree of Vademecum, TipoVademecum and Farmaco
 * objects and passes the resulting list to DataManager through setVademecum. Each category's
 * "nombre" becomes its categoria, each entry in "subcategorias" becomes a TipoVademecum, and each
 * entry of a subcategory's "farmacos" becomes a Farmaco. A parse error is logged, and the
 * categories completed before it are still stored.
 */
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
                Vademecum vademecum = new Vademecum();

                // Built for each category but attached only when "subcategorias" is present;
                // without that key the category's type list is never set.
                ArrayList<TipoVademecum> listaTVademecum= new ArrayList<>();
                if (jsonObj.has("nombre")){
                    vademecum.setCategoria(jsonObj.getString("nombre").toString());
                }

                if (jsonObj.has("subcategorias")) {
                    JSONArray subcategoriasArray= jsonObj.getJSONArray("subcategorias");

                    for (int j=0;j<subcategoriasArray.length();j++){
                        // A subcategory is kept even when it has neither "nombre" nor "farmacos",
                        // so the type list has one entry per element of the subcategorias array.
                        TipoVademecum tipo= new TipoVademecum();
                        JSONObject subcategoriaObject = subcategoriasArray.getJSONObject(j);
                        if (subcategoriaObject.has("nombre")){
                            String nombreTipo=subcategoriaObject.getString("nombre");
                            tipo.setTipo(nombreTipo);
                        }
                        if (subcategoriaObject.has("farmacos")){
                            ArrayList<Farmaco> listaFarmacos = new ArrayList<>();
                            JSONArray farmacosArray= subcategoriaObject.getJSONArray("farmacos");
                            for (int k=0;k<farmacosArray.length();k++){
                                JSONObject farmacoObject=farmacosArray.getJSONObject(k);
                                Farmaco farmaco= new Farmaco();
                                // Only keys that are present are set, and a Farmaco is added even
                                // when none are, with nothing ever passed to its setters.
                                if (farmacoObject.has("formulaciones")){
                                    String formulacion=farmacoObject.getString("formulaciones").toString();
                                    farmaco.setFormulacion(formulacion);
                                }
                                if (farmacoObject.has("nombre")){
                                    String nombre=farmacoObject.get("nombre").toString();
                                    farmaco.setNombre(nombre);
                                }
                                if (farmacoObject.has("nombreComercial")){
                                    String nombreComercial=farmacoObject.get("nombreComercial").toString();
                                    farmaco.setNombreComercial(nombreComercial);
                                }
                                if (farmacoObject.has("posologia")){
                                    String posologia=farmacoObject.get("posologia").toString();
                                    farmaco.setPosologia(posologia);
                                }
                                if (farmacoObject.has("presentaciones")){
                                    // get().toString() keeps non-string values as their JSON text,
                                    // so a "presentaciones" array such as ["a","b"] is stored as
                                    // the single string ["a","b"] and is not split.
                                    String presentacion=farmacoObject.get("presentaciones").toString();
                                    farmaco.setPresentacion(presentacion);
                                }
                                listaFarmacos.add(farmaco);
                            }
                            // Set only inside the "farmacos" branch, so a subcategory without that
                            // key never gets setListaFarmacos called, whereas an empty farmacos
                            // array yields an empty list.
                            tipo.setListaFarmacos(listaFarmacos);
                        }
                        listaTVademecum.add(tipo);

                    }
                    vademecum.setListaTipos(listaTVademecum);

                }
                listaVademecum.add(vademecum);
            }

        }
        catch(Exception e) {
            Log.e("excepcion", e.toString());
        }
        // Runs whether or not parsing failed, so a malformed file leaves DataManager with an empty
        // or partial list.
        DataManager dm = DataManager.getInstance();
        dm.setVademecum(listaVademecum);

    }

}
