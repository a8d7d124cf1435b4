/*
 * Holds one question node of an algorithm as plain fields with no logic. Each Respuesta's idHijo
 * names the idPregunta of the next node, so the questions form a tree linked by string ids rather
 * than object references.
 */
package com.pelveno.ioncor.modelos;

import java.util.ArrayList;

/**
 * One question of a nutrition algorithm with its answers.
 */
public class AlgoritmosValoracion {

    private String idPregunta;
    private String idPadre;
    private String pregunta;
    private String info;
    /**
     * The list given to setRespuestas is kept and returned as is, not copied, and it stays null
     * until set.
     */
    private ArrayList<Respuesta> respuestas;

    public String getIdPregunta() {
        return idPregunta;
    }

    public void setIdPregunta(String idPregunta) {
        this.idPregunta = idPregunta;
    }

    public void setIdPadre(String idPadre) {
        this.idPadre = idPadre;
    }

    public String getPregunta() {
        return pregunta;
    }

    public void setPregunta(String pregunta) {
        this.pregunta = pregunta;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public ArrayList<Respuesta> getRespuestas() {
        return respuestas;
    }

    public void setRespuestas(ArrayList<Respuesta> respuestas) {
        this.respuestas = respuestas;
    }
}
