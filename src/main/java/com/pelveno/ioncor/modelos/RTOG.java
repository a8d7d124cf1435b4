/*
 * Groups OrganosRTOG entries under one modality; the organ list is stored and returned by
 * reference, not copied, and is null until setOrganos is called.
 */
package com.pelveno.ioncor.modelos;

import java.util.ArrayList;

/**
 * The RTOG/EORTC organs of one modality (Agudas or Tardías).
 */
public class RTOG {

    private String modalidad;
    private ArrayList<OrganosRTOG> organos;

    public String getModalidad() {
        return modalidad;
    }

    public void setModalidad(String modalidad) {
        this.modalidad = modalidad;
    }

    public ArrayList<OrganosRTOG> getOrganos() {
        return organos;
    }

    public void setOrganos(ArrayList<OrganosRTOG> organos) {
        this.organos = organos;
    }
}
