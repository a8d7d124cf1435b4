/*
 * Holds one row of a staging table as strings: the resulting stage, one criterion per category and
 * a detail text. Its category fields line up with Descripcion's nine value lists (t, n, m, b, s,
 * g, grados, ubicaciones, tasas), and that is how a row is checked against values chosen from
 * those lists.
 */
package com.pelveno.ioncor.modelos;

/**
 * One stage row: the stage and the values that lead to it ("-" matches any value).
 */
public class Estadio {

    private String id;
    private String estadio;
    /**
     * Criteria are stored as given, not parsed. The wildcard is the literal string "-", so a
     * criterion that was never set stays null, which is a different value from "-".
     */
    private String t;
    private String n;
    private String m;
    private String b;
    private String s;
    private String grado;
    private String ubicacion;
    private String tasa;
    private String g;
    private String detalle;

    public void setId(String id) {
        this.id = id;
    }

    public String getEstadio() {
        return estadio;
    }

    public void setEstadio(String estadio) {
        this.estadio = estadio;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getGrado() {
        return grado;
    }

    public void setGrado(String grado) {
        this.grado = grado;
    }

    public String getUbicacion() {
        return ubicacion;
    }

    public void setUbicacion(String ubicacion) {
        this.ubicacion = ubicacion;
    }

    public String getTasa() {
        return tasa;
    }

    public void setTasa(String tasa) {
        this.tasa = tasa;
    }

    public String getG() {
        return g;
    }

    public void setG(String g) {
        this.g = g;
    }

    public String getDetalle() {
        return detalle;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }
}
