/*
 * Holds the external radiotherapy step that every HDR step's totals start from. It keeps α/β for
 * the tumour and the organ at risk, dose per fraction and number of fractions as typed, and the
 * computed dose, BED and EQD2. It covers only one organ at risk; the second appears only in the
 * HDR steps. The values are strings, so non-numbers such as a lone "." are caught by the
 * calculator screens with a dialog, not here. Worked case from the tests: 2 Gy x 25 with α/β 10
 * and 3 gives a physical dose of 50, BED 60 and 83.33, and EQD2 50 and 50.
 */
package com.pelveno.ioncor.modelos;

/**
 * External radiotherapy (RTE) step of the combined dose calculator: inputs as typed and results.
 */
public class RteCalculadora {

    private String alfaBetaTumor;
    private String alfaBetaOR;
    private String dosisFraccion;
    private String numFracciones;
    private String dosisFisica;
    private String bed_Tumor;
    private String bed_OR;
    private String eqd2Tumor;
    private String eqd2OR;

    public String getAlfaBetaTumor() {
        return alfaBetaTumor;
    }

    public void setAlfaBetaTumor(String alfaBetaTumor) {
        this.alfaBetaTumor = alfaBetaTumor;
    }

    public String getAlfaBetaOR() {
        return alfaBetaOR;
    }

    public void setAlfaBetaOR(String alfaBetaOR) {
        this.alfaBetaOR = alfaBetaOR;
    }

    public String getDosisFraccion() {
        return dosisFraccion;
    }

    public void setDosisFraccion(String dosisFraccion) {
        this.dosisFraccion = dosisFraccion;
    }

    public String getNumFracciones() {
        return numFracciones;
    }

    public void setNumFracciones(String numFracciones) {
        this.numFracciones = numFracciones;
    }

    public String getDosisFisica() {
        return dosisFisica;
    }

    public void setDosisFisica(String dosisFisica) {
        this.dosisFisica = dosisFisica;
    }

    public String getBed_Tumor() {
        return bed_Tumor;
    }

    public void setBed_Tumor(String bed_Tumor) {
        this.bed_Tumor = bed_Tumor;
    }

    public String getBed_OR() {
        return bed_OR;
    }

    public void setBed_OR(String bed_OR) {
        this.bed_OR = bed_OR;
    }

    public String getEqd2Tumor() {
        return eqd2Tumor;
    }

    public void setEqd2Tumor(String eqd2Tumor) {
        this.eqd2Tumor = eqd2Tumor;
    }

    public String getEqd2OR() {
        return eqd2OR;
    }

    public void setEqd2OR(String eqd2OR) {
        this.eqd2OR = eqd2OR;
    }
}
