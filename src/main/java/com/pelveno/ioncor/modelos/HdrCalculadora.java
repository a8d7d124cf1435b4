/*
 * Records one HDR step of the combined calculator as strings: the step's own inputs and the totals
 * after adding it to the RTE and every earlier step. Because the totals are cumulative, the last
 * step already holds the final figures. Changing an earlier step therefore means each later step's
 * totals must be worked out again.
 */
package com.pelveno.ioncor.modelos;

/**
 * One HDR step of the combined dose calculator: its inputs and the cumulative totals up to it.
 */
public class HdrCalculadora {

    private String dosisFraccion;
    private String numFracciones;
    private String dmfOR;
    /**
     * May be left empty, and the tests then add nothing to bed_OR_2 or eqd2OR_2; neither of these
     * has a counterpart in RteCalculadora.
     */
    private String dmfOR_2;
    /**
     * From the tests: the RTE at 2 Gy x 25 gives 50, HDR 1 at 7 x 4 brings this to 78, and HDR 2
     * at 7 x 1 brings it to 85.
     */
    private String dosisFisica;
    private String bed_Tumor;
    private String bed_OR;
    private String bed_OR_2;
    private String eqd2Tumor;
    private String eqd2OR;
    private String eqd2OR_2;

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

    public String getDmfOR() {
        return dmfOR;
    }

    public void setDmfOR(String dmfOR) {
        this.dmfOR = dmfOR;
    }

    public String getDmfOR_2() {
        return dmfOR_2;
    }

    public void setDmfOR_2(String dmfOR_2) {
        this.dmfOR_2 = dmfOR_2;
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

    public String getBed_OR_2() {
        return bed_OR_2;
    }

    public void setBed_OR_2(String bed_OR_2) {
        this.bed_OR_2 = bed_OR_2;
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

    public String getEqd2OR_2() {
        return eqd2OR_2;
    }

    public void setEqd2OR_2(String eqd2OR_2) {
        this.eqd2OR_2 = eqd2OR_2;
    }
}
