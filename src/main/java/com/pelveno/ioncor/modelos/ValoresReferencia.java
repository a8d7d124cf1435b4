/*
 * Pairs an organ name with its CaracteristicasVR rows. CaracteristicasVR stores an organ name as
 * well, and nothing here keeps the two the same.
 */
package com.pelveno.ioncor.modelos;

/**
 * Tolerance doses of one organ.
 */
public class ValoresReferencia {

    private String organo;
    private CaracteristicasVR caracteristicasVR;

    public String getOrgano() {
        return organo;
    }

    public void setOrgano(String organo) {
        this.organo = organo;
    }

    public CaracteristicasVR getCaracteristicasVR() {
        return caracteristicasVR;
    }

    public void setCaracteristicasVR(CaracteristicasVR caracteristicasVR) {
        this.caracteristicasVR = caracteristicasVR;
    }
}
