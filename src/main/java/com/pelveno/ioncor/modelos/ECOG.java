/*
 * Holds one ECOG row with its score as a boxed Integer, which is null until set; Karnofsky's
 * score, by contrast, is a String.
 */
package com.pelveno.ioncor.modelos;

/**
 * One row of the ECOG performance status scale.
 */
public class ECOG {

    private Integer valor;
    private String descripcion;

    public Integer getValor() {
        return valor;
    }

    public void setValor(Integer valor) {
        this.valor = valor;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
