/*
 * Top level of the drug guide: a category name with its TipoVademecum list, which in turn holds
 * the Farmaco entries; the list is stored and returned by reference.
 */
package com.pelveno.ioncor.modelos;

import java.util.ArrayList;

/**
 * One category of the drug guide with its types.
 */
public class Vademecum {

    private String categoria;
    private ArrayList<TipoVademecum> listaTipos;

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public ArrayList<TipoVademecum> getListaTipos() {
        return listaTipos;
    }

    public void setListaTipos(ArrayList<TipoVademecum> listaTipos) {
        this.listaTipos = listaTipos;
    }
}
