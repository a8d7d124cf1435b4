/*
 * Holds one Karnofsky row with both score and text as strings, so the score is text rather than a
 * number as in ECOG; any use of it as a number needs parsing.
 */
package com.pelveno.ioncor.modelos;

/**
 * One row of the Karnofsky performance status scale.
 */
public class Karnofsky {

    private String valor;
    private String descripcion;

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
