/*
 * Stores an organ's rows column by column, one string list per column, so a row exists only as the
 * same index across all four lists. Nothing here checks that the lists have equal length or order.
 * Whoever fills them must keep them aligned, or reading index i can pair values from different
 * rows or throw IndexOutOfBoundsException.
 */
package com.pelveno.ioncor.modelos;

import java.util.ArrayList;

/**
 * Parallel lists of an organ's tolerance rows: index i of each list is one row.
 */
public class CaracteristicasVR {

    private String organo;
    private ArrayList<String> irradiacion;
    private ArrayList<String> dosis;
    private ArrayList<String> toxicidad;
    private ArrayList<String> incidencia;

    public String getOrgano() {
        return organo;
    }

    public void setOrgano(String organo) {
        this.organo = organo;
    }

    public ArrayList<String> getIrradiacion() {
        return irradiacion;
    }

    public void setIrradiacion(ArrayList<String> irradiacion) {
        this.irradiacion = irradiacion;
    }

    public ArrayList<String> getDosis() {
        return dosis;
    }

    public void setDosis(ArrayList<String> dosis) {
        this.dosis = dosis;
    }

    public ArrayList<String> getToxicidad() {
        return toxicidad;
    }

    public void setToxicidad(ArrayList<String> toxicidad) {
        this.toxicidad = toxicidad;
    }

    public ArrayList<String> getIncidencia() {
        return incidencia;
    }

    public void setIncidencia(ArrayList<String> incidencia) {
        this.incidencia = incidencia;
    }
}
