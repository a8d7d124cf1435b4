/*
 * Plain holder for one drug entry: five text fields with getters and setters and no validation, so
 * any field may be null or empty. Instances sit in TipoVademecum's drug list, which sits in turn
 * in Vademecum's type list, giving the guide its category, type and drug levels.
 */
package com.pelveno.ioncor.modelos;

/**
 * One drug of the guide.
 */
public class Farmaco {

    private String nombre;
    private String nombreComercial;
    private String posologia;
    private String formulacion;
    private String presentacion;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getNombreComercial() {
        return nombreComercial;
    }

    public void setNombreComercial(String nombreComercial) {
        this.nombreComercial = nombreComercial;
    }

    public String getPosologia() {
        return posologia;
    }

    public void setPosologia(String posologia) {
        this.posologia = posologia;
    }

    public String getFormulacion() {
        return formulacion;
    }

    public void setFormulacion(String formulacion) {
        this.formulacion = formulacion;
    }

    public String getPresentacion() {
        return presentacion;
    }

    public void setPresentacion(String presentacion) {
        this.presentacion = presentacion;
    }
}
