/*
 * Parses a UTF-8 JSON array of CTCAE groups and replaces DataManager's CTCAE table with the
 * result. Each group has an organ and a list of items; each item carries a name and optional grade
 * 1 to 5 texts. Each item is also given its group's organ, which is the value
 * DataManager.getItemsCTCAEbyOrgano compares when it looks a group up.
 */
package com.pelveno.ioncor.util;

import android.util.Log;

import com.pelveno.ioncor.modelos.CTCAE;
import com.pelveno.ioncor.modelos.ItemsCTCAE;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParserCTCAE {


    public ParserCTCAE() {
    }

    public void parserCTCAE(InputStream in) {

        ArrayList<CTCAE> result = new ArrayList<>();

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

                CTCAE ctcae = new CTCAE();

                if(jsonObj.has("organo")){
                    ctcae.setOrgano(jsonObj.getString("organo"));
                }

                if(jsonObj.has("items")) {

                    JSONArray itemsArray = jsonObj.getJSONArray("items");
                    ArrayList<ItemsCTCAE> items = new ArrayList<>();
                    for (int j = 0; j < itemsArray.length(); j++) {

                        JSONObject itemsObject = itemsArray.getJSONObject(j);

                        // Item objects without an item key are skipped, so a group's item list can
                        // be shorter than its JSON array.
                        if (itemsObject.has("item")) {

                            ItemsCTCAE  items2 = new ItemsCTCAE();

                            items2.setItem(itemsObject.getString("item").toString());
                            // Copies the parent's organ. getString throws JSONException when the
                            // parent has no organo key, which ends parsing at this point.
                            items2.setOrgano(jsonObj.getString("organo"));

                            // Grade fields absent from the JSON stay unset.
                            if (itemsObject.has("grado1")) {
                                items2.setGrado1(itemsObject.getString("grado1").toString());
                            }
                            if (itemsObject.has("grado2")) {
                                items2.setGrado2(itemsObject.getString("grado2").toString());
                            }
                            if (itemsObject.has("grado3")) {
                                items2.setGrado3(itemsObject.getString("grado3").toString());
                            }
                            if (itemsObject.has("grado4")) {
                                items2.setGrado4(itemsObject.getString("grado4").toString());
                            }
                            if (itemsObject.has("grado5")) {
                                items2.setGrado5(itemsObject.getString("grado5").toString());
                            }
                            items.add(items2);
                        }
                    }
                    ctcae.setItems(items);
                }

                result.add(ctcae);
            }

        } catch (Exception e) {
            // Errors are only logged. Groups completed before the failure are still stored, and a
            // failure before the first group stores an empty list.
            Log.e("excepcion", e.toString());
        }

        DataManager dm = DataManager.getInstance();
        dm.setCTCAE(result);
    }

}
