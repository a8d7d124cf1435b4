/*
 * Top-level entry of a staging classification, pairing an id and a category with a Descripcion
 * that carries the value lists and stage rows. Descripcion has an id of its own, and nothing here
 * keeps the two equal.
 */
package com.pelveno.ioncor.modelos;

/**
 * One staging classification: its id, its category and its description.
 */
public class TNM {

    private String id;
    private String categoria;
    private Descripcion descripcion;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public Descripcion getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(Descripcion descripcion) {
        this.descripcion = descripcion;
    }
}
