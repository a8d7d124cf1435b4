/*
 * Groups ItemsCTCAE entries under one organ name; the list is held and returned by reference and
 * is null until setItems is called.
 */
package com.pelveno.ioncor.modelos;

import java.util.ArrayList;

/**
 * One CTCAE organ with its graded items.
 */
public class CTCAE {

    private String organo;
    private ArrayList<ItemsCTCAE> items;

    public String getOrgano() {
        return organo;
    }

    public void setOrgano(String organo) {
        this.organo = organo;
    }

    public ArrayList<ItemsCTCAE> getItems() {
        return items;
    }

    public void setItems(ArrayList<ItemsCTCAE> items) {
        this.items = items;
    }
}
