/*
 * Middle level of the drug guide: a type name and its Farmaco list, which is held and returned by
 * reference and is null until set.
 */
package com.pelveno.ioncor.modelos;

import java.util.ArrayList;

/**
 * One type of drug within a category, with its drugs.
 */
public class TipoVademecum {

    private String tipo;
    private ArrayList<Farmaco> listaFarmacos;

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public ArrayList<Farmaco> getListaFarmacos() {
        return listaFarmacos;
    }

    public void setListaFarmacos(ArrayList<Farmaco> listaFarmacos) {
        this.listaFarmacos = listaFarmacos;
    }
}
