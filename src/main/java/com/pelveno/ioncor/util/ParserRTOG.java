/*
 * Reads a JSON array from the stream, turns each element into an RTOG holding a modalidad and a
 * list of OrganosRTOG built from its "organos" entries, and passes the finished list to
 * DataManager.getInstance() through setRTOG. Parse failures are only logged, so the list handed
 * over holds whatever elements were completed before the failure, possibly none.
 */
package com.pelveno.ioncor.util;

import android.util.Log;

import com.pelveno.ioncor.modelos.OrganosRTOG;
import com.pelveno.ioncor.modelos.RTOG;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParserRTOG {

    public void parserRTOG (InputStream is) {
        ArrayList<RTOG> listaRTOG= new ArrayList<>();

        try {
            BufferedReader reader=new BufferedReader(new InputStreamReader(is, "UTF-8"));
            StringBuilder string_builder=new StringBuilder();

            String line=null;

            // Lines are joined with their terminators dropped, so the whole stream becomes one
            // string before any JSON parsing starts.
            while((line=reader.readLine())!=null){
                string_builder.append(line);
            }
            is.close();

            JSONArray json = new JSONArray(string_builder.toString());

            for (int i = 0; i < json.length(); i++) {
                JSONObject jsonObj = json.getJSONObject(i);
                RTOG rtog = new RTOG();

                if (jsonObj.has("modalidad")) {
                    rtog.setModalidad(jsonObj.getString("modalidad"));

                }
                if (jsonObj.has("organos")) {
                    JSONArray orgArray=jsonObj.getJSONArray("organos");

                    ArrayList<OrganosRTOG> organosRTOGArray = new ArrayList<>();

                    for (int j=0;j<orgArray.length();j++){
                        JSONObject orgObject=orgArray.getJSONObject(j);
                        OrganosRTOG organosRTOG = new OrganosRTOG();
                        // Each organ copies its parent's modalidad, but this getString is not
                        // guarded like the one above, so a parent with "organos" and no
                        // "modalidad" throws here and ends the whole parse at that element.
                        organosRTOG.setModalidad(jsonObj.getString("modalidad"));
                        if (orgObject.has("organo")){
                            organosRTOG.setOrgano(orgObject.getString("organo"));
                        }
                        // Grades one to five are independent optional keys; a missing one is
                        // simply never passed to its setter.
                        if (orgObject.has("grado1")){
                            organosRTOG.setGrado1(orgObject.getString("grado1"));
                        }
                        if (orgObject.has("grado2")){
                            organosRTOG.setGrado2(orgObject.getString("grado2"));
                        }
                        if (orgObject.has("grado3")){
                            organosRTOG.setGrado3(orgObject.getString("grado3"));
                        }
                        if (orgObject.has("grado4")){
                            organosRTOG.setGrado4(orgObject.getString("grado4"));
                        }
                        if (orgObject.has("grado5")){
                            organosRTOG.setGrado5(orgObject.getString("grado5"));
                        }
                        organosRTOGArray.add(organosRTOG);

                    }
                    rtog.setOrganos(organosRTOGArray);

                }

                listaRTOG.add(rtog);
            }

        }
        catch(Exception e) {
            Log.e("excepcion", e.toString());
        }
        // Runs after the catch as well, so the list reaches DataManager even after an error.
        DataManager dm = DataManager.getInstance();
        dm.setRTOG(listaRTOG);

    }
}
