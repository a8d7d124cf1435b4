/*
 * Holds all the data of one TNM classification as plain fields with no logic: lists of values per
 * category, single strings beside them, and the stage rows. Every field starts null and stays null
 * unless its setter runs, so code reading a list must check for null before iterating. Each
 * Estadio row has one field for each of the nine lists here, and that is how a stage is tied to
 * values picked from them.
 */
package com.pelveno.ioncor.modelos;

import java.util.ArrayList;

/**
 * Values, information texts and stage rows of one TNM classification.
 */
public class Descripcion {

    private String id;
    /**
     * Lists are stored and returned by reference, not copied, so an edit made through a getter
     * changes this object.
     */
    private ArrayList<String> t;
    private ArrayList<String> n;
    private ArrayList<String> m;
    private ArrayList<String> b;
    private ArrayList<String> s;
    private ArrayList<String> g;
    private ArrayList<String> grados;
    private ArrayList<String> ubicaciones;
    private ArrayList<String> tasas;
    /**
     * These strings are separate from the lists; nothing derives them from the lists or checks
     * that they agree.
     */
    private String ti;
    private String ni;
    private String mi;
    private String bi;
    private String si;
    private String gi;
    private String ui;
    private String i;
    /**
     * Kept in list order, so when several rows fit the same values, which row a caller takes
     * depends on how it scans this list.
     */
    private ArrayList<Estadio> estadio;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<String> getT() {
        return t;
    }

    public void setT(ArrayList<String> t) {
        this.t = t;
    }

    public ArrayList<String> getN() {
        return n;
    }

    public void setN(ArrayList<String> n) {
        this.n = n;
    }

    public ArrayList<String> getM() {
        return m;
    }

    public void setM(ArrayList<String> m) {
        this.m = m;
    }

    public ArrayList<String> getB() {
        return b;
    }

    public void setB(ArrayList<String> b) {
        this.b = b;
    }

    public ArrayList<String> getS() {
        return s;
    }

    public void setS(ArrayList<String> s) {
        this.s = s;
    }

    public ArrayList<String> getG() {
        return g;
    }

    public void setG(ArrayList<String> g) {
        this.g = g;
    }

    public ArrayList<String> getGrados() {
        return grados;
    }

    public void setGrados(ArrayList<String> grados) {
        this.grados = grados;
    }

    public ArrayList<String> getUbicaciones() {
        return ubicaciones;
    }

    public void setUbicaciones(ArrayList<String> ubicaciones) {
        this.ubicaciones = ubicaciones;
    }

    public ArrayList<String> getTasas() {
        return tasas;
    }

    public void setTasas(ArrayList<String> tasas) {
        this.tasas = tasas;
    }

    public String getTi() {
        return ti;
    }

    public void setTi(String ti) {
        this.ti = ti;
    }

    public String getNi() {
        return ni;
    }

    public void setNi(String ni) {
        this.ni = ni;
    }

    public String getMi() {
        return mi;
    }

    public void setMi(String mi) {
        this.mi = mi;
    }

    public String getBi() {
        return bi;
    }

    public void setBi(String bi) {
        this.bi = bi;
    }

    public String getSi() {
        return si;
    }

    public void setSi(String si) {
        this.si = si;
    }

    public String getGi() {
        return gi;
    }

    public void setGi(String gi) {
        this.gi = gi;
    }

    public String getUi() {
        return ui;
    }

    public void setUi(String ui) {
        this.ui = ui;
    }

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }

    public ArrayList<Estadio> getEstadio() {
        return estadio;
    }

    public void setEstadio(ArrayList<Estadio> estadio) {
        this.estadio = estadio;
    }
}
