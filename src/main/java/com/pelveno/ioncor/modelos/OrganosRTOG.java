/*
 * Holds one organ's RTOG/EORTC grading texts, grades 1 to 5 in separate fields rather than a list,
 * together with its modality. The parent RTOG object stores a modality too; nothing in either
 * class keeps the two equal, and every field is null until its setter runs.
 */
package com.pelveno.ioncor.modelos;

/**
 * One RTOG/EORTC organ with the texts of grades 1 to 5.
 */
public class OrganosRTOG {

    private String modalidad;
    private String organo;
    private String grado1;
    private String grado2;
    private String grado3;
    private String grado4;
    private String grado5;

    public void setModalidad(String modalidad) {
        this.modalidad = modalidad;
    }

    public String getOrgano() {
        return organo;
    }

    public void setOrgano(String organo) {
        this.organo = organo;
    }

    public String getGrado1() {
        return grado1;
    }

    public void setGrado1(String grado1) {
        this.grado1 = grado1;
    }

    public String getGrado2() {
        return grado2;
    }

    public void setGrado2(String grado2) {
        this.grado2 = grado2;
    }

    public String getGrado3() {
        return grado3;
    }

    public void setGrado3(String grado3) {
        this.grado3 = grado3;
    }

    public String getGrado4() {
        return grado4;
    }

    public void setGrado4(String grado4) {
        this.grado4 = grado4;
    }

    public String getGrado5() {
        return grado5;
    }

    public void setGrado5(String grado5) {
        this.grado5 = grado5;
    }
}
