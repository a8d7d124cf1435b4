/*
 * Links one answer to the next question: idHijo holds the idPregunta of the AlgoritmosValoracion
 * it leads to, so following answers walks the algorithm one question at a time.
 */
package com.pelveno.ioncor.modelos;

/**
 * One answer of a question and the id of the question it leads to.
 */
public class Respuesta {

    private String idHijo;
    private String respuesta;

    public String getIdHijo() {
        return idHijo;
    }

    public void setIdHijo(String idHijo) {
        this.idHijo = idHijo;
    }

    public String getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(String respuesta) {
        this.respuesta = respuesta;
    }
}
