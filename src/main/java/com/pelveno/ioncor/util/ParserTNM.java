/*
 * Builds TNM records from a JSON array read from the stream and passes them to DataManager through
 * setTNM. Each element's "descripcion" array is folded into a single Descripcion. Entries with
 * "informacion" become "key: text" lines in the t, n, m, b or s list, and single-value keys such
 * as ti or gi overwrite fields. Entries carrying "estadio" become Estadio objects, while the rest
 * feed the grado, ubicacion, tasa and g lists. Errors are logged, and the records parsed so far
 * are still stored.
 */
package com.pelveno.ioncor.util;

import android.util.Log;

import com.pelveno.ioncor.modelos.Descripcion;
import com.pelveno.ioncor.modelos.Estadio;
import com.pelveno.ioncor.modelos.TNM;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParserTNM {

    public void parserTNM (InputStream is) {
        ArrayList<TNM> listaTNM= new ArrayList<>();

        try {
            // The input is read entirely into memory, with line terminators dropped, before the
            // JSON text is parsed.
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
                TNM tnm = new TNM();
                // One Descripcion per top-level element; it is attached to the TNM only when a
                // "descripcion" array exists, so otherwise its id is discarded.
                Descripcion descr=new Descripcion();

                if (jsonObj.has("id")){
                    // The id is copied to both the TNM and its Descripcion; the toString() calls
                    // add nothing, since getString already returns a String.
                    tnm.setId(jsonObj.getString("id").toString());
                    descr.setId(jsonObj.getString("id").toString());
                }
                if (jsonObj.has("categoria")){
                    tnm.setCategoria(jsonObj.getString("categoria").toString());
                }

                if (jsonObj.has("descripcion")) {
                    JSONArray descArray= jsonObj.getJSONArray("descripcion");

                    // These lists are fresh for each element and handed to descr by reference.
                    // Each setter call below passes the same list again, and a setter is only
                    // called once that kind of entry appears, so kinds absent from the data are
                    // never set.
                    ArrayList<String> t= new ArrayList<>();
                    ArrayList<String> n= new ArrayList<>();
                    ArrayList<String> m= new ArrayList<>();
                    ArrayList<String> b=new ArrayList<>();
                    ArrayList<String> s=new ArrayList<>();
                    ArrayList<String> g= new ArrayList<>();
                    ArrayList<String> grados= new ArrayList<>();
                    ArrayList<String> ubicaciones=new ArrayList<>();
                    ArrayList<String> tasas=new ArrayList<>();
                    ArrayList<Estadio> arrayEstadio = new ArrayList<>();

                    for (int j=0;j<descArray.length();j++){
                        JSONObject descObject = descArray.getJSONObject(j);

                        if (descObject.has("informacion")) {
                            // The else-if chain lets only one letter claim an entry, in the order
                            // t, n, m, b, s; an entry with both "t" and "n" is filed under t only.
                            if (descObject.has("t")){
                                // The letter's value goes through get().toString(), so numbers
                                // work too: {"t":1,"informacion":"x"} gives "1: x".
                                String tinfo=descObject.get("t").toString()+": "+descObject.getString("informacion").toString();
                                t.add(tinfo);
                                descr.setT(t);

                            }
                            else if (descObject.has("n")){
                                String ninfo=descObject.get("n").toString()+": "+descObject.get("informacion").toString();
                                n.add(ninfo);
                                descr.setN(n);

                            }
                            else if (descObject.has("m")){
                                String minfo=descObject.get("m").toString()+": "+descObject.get("informacion").toString();
                                m.add(minfo);
                                descr.setM(m);

                            }
                            else if (descObject.has("b")){
                                String binfo=descObject.get("b").toString()+": "+descObject.get("informacion").toString();
                                b.add(binfo);
                                descr.setB(b);

                            }
                            else if (descObject.has("s")){
                                String sinfo=descObject.get("s").toString()+": "+descObject.get("informacion").toString();
                                s.add(sinfo);
                                descr.setS(s);

                            }

                        }
                        // These single-value keys overwrite rather than accumulate: if two entries
                        // carry "ti", the later one's text is what remains.
                        if (descObject.has("ti")){
                            String tinfo=descObject.getString("ti");
                            descr.setTi(tinfo);

                        }
                        if (descObject.has("ni")){
                            String ninfo=descObject.getString("ni");
                            descr.setNi(ninfo);

                        }
                        if (descObject.has("mi")){
                            String minfo=descObject.getString("mi");
                            descr.setMi(minfo);

                        }
                        if (descObject.has("si")){
                            String sinfo=descObject.getString("si");
                            descr.setSi(sinfo);

                        }
                        if (descObject.has("bi")){
                            String binfo=descObject.getString("bi");
                            descr.setBi(binfo);

                        }
                        if (descObject.has("gi")){
                            String ginfo=descObject.getString("gi");
                            descr.setGi(ginfo);

                        }
                        if (descObject.has("ui")){
                            String uinfo=descObject.getString("ui");
                            descr.setUi(uinfo);

                        }
                        if (descObject.has("i")){
                            String informacion=descObject.getString("i");
                            descr.setI(informacion);
                        }

                        // Entries without "estadio" feed the lists shared by the whole
                        // descripcion; an entry with it is handled below instead, so its grado,
                        // ubicacion, tasa and g go only into its Estadio.
                        if (!descObject.has("estadio")){

                            // Each key appends in entry order, so the lists need not line up by
                            // index: [{"grado":"A"},{"grado":"B","ubicacion":"X"}] gives grados
                            // [A, B] and ubicaciones [X], placing X at index 0 although it came
                            // from the second entry.
                            if (descObject.has("grado")){
                                String gradotxt=descObject.getString("grado");
                                grados.add(gradotxt);
                                descr.setGrados(grados);

                            }
                            if (descObject.has("ubicacion")){
                                String ubicaciontxt=descObject.getString("ubicacion");
                                ubicaciones.add(ubicaciontxt);
                                descr.setUbicaciones(ubicaciones);

                            }
                            if (descObject.has("tasa")){
                                String tasatxt=descObject.getString("tasa");
                                tasas.add(tasatxt);
                                descr.setTasas(tasas);

                            }
                            if (descObject.has("g")){
                                String gtxt=descObject.getString("g");
                                g.add(gtxt);
                                descr.setG(g);
                            }
                        }

                        // An entry can be both an "informacion" line above and a stage here, since
                        // the two checks are independent.
                        if (descObject.has("estadio")){
                            Estadio estadioObj= new Estadio();
                            String estadio=descObject.getString("estadio");
                            estadioObj.setEstadio(estadio);
                            // The stage takes its id from the parent element through an unguarded
                            // getString, so a parent lacking "id" makes this throw and stops
                            // parsing at that element.
                            estadioObj.setId(jsonObj.getString("id").toString());
                            // Stage fields are plain strings read with getString, unlike the "key:
                            // text" lines built above for the same letters.
                            if (descObject.has("t")){
                                String estadioT=descObject.getString("t");
                                estadioObj.setT(estadioT);

                            }
                            if (descObject.has("n")){
                                String estadioN=descObject.getString("n");
                                estadioObj.setN(estadioN);
                            }
                            if (descObject.has("m")){
                                String estadioM=descObject.getString("m");
                                estadioObj.setM(estadioM);
                            }
                            if (descObject.has("b")){
                                String estadioB=descObject.getString("b");
                                estadioObj.setB(estadioB);

                            }
                            if (descObject.has("s")){
                                String estadioS=descObject.getString("s");
                                estadioObj.setS(estadioS);
                            }
                            if (descObject.has("grado")){
                                String estadioG=descObject.getString("grado");
                                estadioObj.setGrado(estadioG);
                            }
                            if (descObject.has("ubicacion")){
                                String estadioU=descObject.getString("ubicacion");
                                estadioObj.setUbicacion(estadioU);
                            }
                            if (descObject.has("tasa")){
                                String estadioTasa=descObject.getString("tasa");
                                estadioObj.setTasa(estadioTasa);
                            }
                            if (descObject.has("detalle")){
                                String estadioDetalle=descObject.getString("detalle");
                                estadioObj.setDetalle(estadioDetalle);
                            }
                            if (descObject.has("g")){
                                String estadioLetraG=descObject.getString("g");
                                estadioObj.setG(estadioLetraG);
                            }

                            arrayEstadio.add(estadioObj);
                        }

                    }
                    // Called even when there are no stage entries, so a parsed descripcion always
                    // carries a stage list, possibly empty.
                    descr.setEstadio(arrayEstadio);
                    tnm.setDescripcion(descr);
                }

                // The TNM is added even without a descripcion, leaving only id and categoria set,
                // or nothing.
                listaTNM.add(tnm);
            }

        }
        catch(Exception e) {
            Log.e("excepcion", e.toString());
        }
        // Reached after success or a logged exception alike, so DataManager always receives a
        // list, possibly partial or empty.
        DataManager dm = DataManager.getInstance();
        dm.setTNM(listaTNM);

    }


}
