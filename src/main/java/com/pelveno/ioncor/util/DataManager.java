/*
 * Holds, in one shared instance, the reference tables set through its setters and the state of a
 * dose calculator; the parsers here fill in the CTCAE, ECOG, Karnofsky and assessment-algorithm
 * tables. Setters replace whole lists. The lookup methods then scan those lists linearly and
 * return the first match or null, so each list must be set before its lookups run. The HDR list
 * stores running totals: each entry's doses already include the RTE baseline and every earlier
 * entry. Removing or replacing an entry therefore shifts the totals of all entries after it by the
 * difference.
 */
package com.pelveno.ioncor.util;

import com.pelveno.ioncor.modelos.AlgoritmosValoracion;
import com.pelveno.ioncor.modelos.CTCAE;
import com.pelveno.ioncor.modelos.CaracteristicasVR;
import com.pelveno.ioncor.modelos.Descripcion;
import com.pelveno.ioncor.modelos.ECOG;
import com.pelveno.ioncor.modelos.Estadio;
import com.pelveno.ioncor.modelos.Farmaco;
import com.pelveno.ioncor.modelos.HdrCalculadora;
import com.pelveno.ioncor.modelos.ItemsCTCAE;
import com.pelveno.ioncor.modelos.Karnofsky;
import com.pelveno.ioncor.modelos.OrganosRTOG;
import com.pelveno.ioncor.modelos.RTOG;
import com.pelveno.ioncor.modelos.ResultadoCalculadora;
import com.pelveno.ioncor.modelos.RteCalculadora;
import com.pelveno.ioncor.modelos.TNM;
import com.pelveno.ioncor.modelos.TipoVademecum;
import com.pelveno.ioncor.modelos.Vademecum;
import com.pelveno.ioncor.modelos.ValoresReferencia;

import java.util.ArrayList;

public class DataManager {

    /**
     * These tables are read directly by the lookup methods below, which assume they have already
     * been set.
     */
    public ArrayList<TNM> tnm;
    public ArrayList<ECOG> ecog;
    public ArrayList<Karnofsky> karnofsky;
    public ArrayList<ValoresReferencia> vr;
    public ArrayList<CTCAE> ctcae;
    public ArrayList<RTOG> rtog;
    public ArrayList<Vademecum> vademecum;
    private ArrayList<AlgoritmosValoracion> algoritmoValoracion;
    /**
     * Calculator entries in order. Each entry holds cumulative totals as text, which is read back
     * with Double.parseDouble.
     */
    private ArrayList<HdrCalculadora> hdrListCalc;
    private ArrayList<String> listaGinecologicos;
    private String  nombreAlgoritmoValoracion;
    private String tipoNutavant;
    private RteCalculadora rteCalc;
    private ResultadoCalculadora resultadoCalc;
    private int hdrActual;
    public boolean avanzaLista = false;

    /**
     * Created on the first getInstance call and then shared, so every parser and caller reads and
     * writes the same tables.
     */
    private static DataManager instance=null;

    DataManager(){

    }

    /**
     * Creates the instance only when none exists yet. Later calls return the same object with
     * whatever tables were set on it.
     */
    public static DataManager getInstance(){
        if(instance==null){
            instance= new DataManager();
        }
        return instance;
    }

    public ArrayList<TNM> getTnms() {
        return tnm;
    }

    /**
     * Compares the string form of each TNM id with idTNM and returns the first equal entry, or
     * null if none matches.
     */
    public TNM getTNMByID(String idTNM){
        for(int i=0; i<tnm.size(); i++){
            TNM auxTNM = tnm.get(i);
            String id = auxTNM.getId().toString();
            if(id.equals(idTNM)){
                return auxTNM;
            }
        }
        return null;
    }

    public void setTNM(ArrayList<TNM> tnm) {
        this.tnm = tnm;
    }

    /**
     * Matches on the id of each TNM's Descripcion, not on the TNM's own id, and returns the first
     * such description or null.
     */
    public Descripcion getDescripcionByID(String idTNM){
        for(int i=0; i<tnm.size(); i++){
            Descripcion auxDescripcion = tnm.get(i).getDescripcion();
            String idDescrip = auxDescripcion.getId().toString();
            if(idDescrip.equals(idTNM)){
                return auxDescripcion;
            }
        }
        return null;
    }

    /**
     * Finds the stage for a T, N, M combination in classification idTNM. The extra factor is
     * chosen by which argument is non-null: B first, then S, otherwise plain TNM. A row value of
     * "-" matches any input. Rows are tried in list order, so the first matching row wins.
     * Example: input T2, N0, M0 with B and S null against a row T2, "-", M0 returns that row's
     * stage.
     */
    public String getEstadio(String T, String N, String M, String B, String S,  String idTNM){

        for(int i=0; i<tnm.size(); i++){
            if(tnm.get(i).getId().equals(idTNM)){
                ArrayList<Estadio> auxEstadio = tnm.get(i).getDescripcion().getEstadio();
                for(int j=0; j<auxEstadio.size(); j++){
                    String auxT = auxEstadio.get(j).getT();
                    String auxN = auxEstadio.get(j).getN();
                    String auxM = auxEstadio.get(j).getM();
                    if(B!=null) {
                        String auxB = auxEstadio.get(j).getB();
                        if((auxT.equals(T)||auxT.equals("-"))&&(auxN.equals(N)||auxN.equals("-"))&&(auxM.equals(M)||auxM.equals("-"))
                                &&(auxB.equals(B)||auxB.equals("-"))) {
                            return auxEstadio.get(j).getEstadio();
                        }
                    }else if(S!=null){
                        String auxS = auxEstadio.get(j).getS();
                        if((auxT.equals(T)||auxT.equals("-"))&&(auxN.equals(N)||auxN.equals("-"))&&(auxM.equals(M)||auxM.equals("-"))
                                &&(auxS.equals(S)||auxS.equals("-"))) {
                            return auxEstadio.get(j).getEstadio();
                        }
                    }else{
                        // In the plain case, rows lacking T, N or M are skipped.
                        if(auxT!=null&&auxN!=null&&auxM!=null) {
                            if((auxT.equals(T)||auxT.equals("-"))&&(auxN.equals(N)||auxN.equals("-"))&&(auxM.equals(M)||auxM.equals("-"))) {
                                return auxEstadio.get(j).getEstadio();
                            }
                        }
                    }
                }
            }
        }
        // Null when the classification is not in the list or none of its rows matches.
        return null;
    }

    /**
     * Uses the same "-" wildcard matching as getEstadio, with more extra factors, tried in this
     * order: B, S, Grado alone, Grado with Ubicacion, Tasa, G. Only when all of these are null
     * does the row itself decide the rule. A row with T, N and M is matched on all three; a row
     * with no T is matched on N and M only.
     */
    public String getEstadioP(String T, String N, String M, String B, String S, String Grado, String Ubicacion, String Tasa,String G, String idTNM){
        for(int i=0; i<tnm.size(); i++){
            if(tnm.get(i).getId().equals(idTNM)){
                ArrayList<Estadio> auxEstadio = tnm.get(i).getDescripcion().getEstadio();
                for(int j=0; j<auxEstadio.size(); j++){
                    String auxT = auxEstadio.get(j).getT();
                    String auxN = auxEstadio.get(j).getN();
                    String auxM = auxEstadio.get(j).getM();
                    if(B!=null) {
                        String auxB = auxEstadio.get(j).getB();
                        if((auxT.equals(T)||auxT.equals("-"))&&(auxN.equals(N)||auxN.equals("-"))&&(auxM.equals(M)||auxM.equals("-"))
                                &&(auxB.equals(B)||auxB.equals("-"))) {
                            return auxEstadio.get(j).getEstadio();
                        }
                    }else if(S!=null){
                        String auxS = auxEstadio.get(j).getS();
                        if((auxT.equals(T)||auxT.equals("-"))&&(auxN.equals(N)||auxN.equals("-"))&&(auxM.equals(M)||auxM.equals("-"))
                                &&(auxS.equals(S)||auxS.equals("-"))) {
                            return auxEstadio.get(j).getEstadio();
                        }
                    }else if(Grado!=null && Ubicacion==null){
                        String auxGrado = auxEstadio.get(j).getGrado();
                        if ((auxT.equals(T) || auxT.equals("-")) && (auxN.equals(N) || auxN.equals("-")) && (auxM.equals(M) || auxM.equals("-"))
                                && (auxGrado.equals(Grado) || auxGrado.equals("-"))) {
                            return auxEstadio.get(j).getEstadio();
                        }
                    }else if(Grado!=null && Ubicacion!=null){
                        String auxGrado = auxEstadio.get(j).getGrado();
                        String auxUbicacion = auxEstadio.get(j).getUbicacion();
                        // Only the input Ubicacion is lower-cased; the row value is compared as
                        // stored. So input "Lateral" matches a row holding "lateral" but not one
                        // holding "Lateral".
                        if ((auxT.equals(T) || auxT.equals("-")) && (auxN.equals(N) || auxN.equals("-")) && (auxM.equals(M) || auxM.equals("-"))
                                && (auxGrado.equals(Grado) || auxGrado.equals("-"))&& (auxUbicacion.equals(Ubicacion.toLowerCase()) || auxUbicacion.equals("-"))) {
                            return auxEstadio.get(j).getEstadio();
                        }
                    }else if(Tasa!=null){
                        String auxTasa = auxEstadio.get(j).getTasa();
                        if ((auxT.equals(T) || auxT.equals("-")) && (auxN.equals(N) || auxN.equals("-")) && (auxM.equals(M) || auxM.equals("-"))
                                && (auxTasa.equals(Tasa) || auxTasa.equals("-"))) {
                            return auxEstadio.get(j).getEstadio();
                        }
                    }else if(G!=null){
                        String auxG = auxEstadio.get(j).getG();
                        if ((auxT.equals(T) || auxT.equals("-")) && (auxN.equals(N) || auxN.equals("-")) && (auxM.equals(M) || auxM.equals("-"))
                                && (auxG.equals(G) || auxG.equals("-"))) {
                            return auxEstadio.get(j).getEstadio();
                        }
                    }else if(auxT!=null&&auxN!=null&&auxM!=null) {
                        if((auxT.equals(T)||auxT.equals("-"))&&(auxN.equals(N)||auxN.equals("-"))&&(auxM.equals(M)||auxM.equals("-"))) {
                            return auxEstadio.get(j).getEstadio();
                        }
                    }else if(auxN!=null&&auxM!=null){
                        if((auxN.equals(N)||auxN.equals("-"))&&(auxM.equals(M)||auxM.equals("-"))) {
                            return auxEstadio.get(j).getEstadio();
                        }
                    } else {
                        // Only this classification is matched further here. N and M must be
                        // exactly equal; "-" is not treated as a wildcard. This row lacks N or M,
                        // which no value given here equals.
                        if(idTNM.equals("Metástasis ganglionar cervical de origen desconocido")){
                            if((N.equals(auxN))&&(M.equals(auxM))) {
                                return auxEstadio.get(j).getEstadio();
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public ArrayList<ECOG> getECOG() {
        return ecog;
    }

    public void setECOG(ArrayList<ECOG> ecog) {
        this.ecog = ecog;
    }

    public ArrayList<Karnofsky> getKarnofsky() {
        return karnofsky;
    }

    public void setKarnofsky(ArrayList<Karnofsky> karnofsky) {
        this.karnofsky = karnofsky;
    }

    public ArrayList<ValoresReferencia> getVr() {
        return vr;
    }

    public void setVr(ArrayList<ValoresReferencia> vr) {
        this.vr = vr;
    }

    /**
     * Returns the first reference-value entry whose organ, as a string, equals organo, or null.
     */
    public CaracteristicasVR getVRByOrgano(String organo){
        for(int i=0; i<vr.size(); i++){
            CaracteristicasVR auxVR = vr.get(i).getCaracteristicasVR();
            String auxOrgano = auxVR.getOrgano().toString();
            if(auxOrgano.equals(organo)){
                return auxVR;
            }
        }
        return null;
    }

    public ArrayList<CTCAE> getCTCAE() {
        return ctcae;
    }

    public void setCTCAE(ArrayList<CTCAE> ctcae) {
        this.ctcae = ctcae;
    }

    /**
     * Each CTCAE group is identified by the organ of its last item, since the inner loop keeps
     * overwriting auxOrgano. ParserCTCAE gives every item its group's organ, so all items of a
     * parsed group agree. Returns the matching group's item list, or null.
     */
    public ArrayList<ItemsCTCAE> getItemsCTCAEbyOrgano(String organo){
        for(int i=0; i<ctcae.size(); i++){
            ArrayList<ItemsCTCAE> auxItems = ctcae.get(i).getItems();
            String auxOrgano = null;
            for(int j=0; j<auxItems.size(); j++){
                auxOrgano = auxItems.get(j).getOrgano().toString();
            }
            if(auxOrgano.equals(organo)){
                return auxItems;
            }
        }
        return null;
    }

    public ArrayList<RTOG> getRTOG() {
        return rtog;
    }

    public void setRTOG(ArrayList<RTOG> rtog) {
        this.rtog = rtog;
    }

    /**
     * Returns the organ list of the first RTOG entry with that modality, or null.
     */
    public ArrayList<OrganosRTOG> getOrganosByModalidad(String modalidad){
        for(int i=0; i<rtog.size(); i++){
            String auxModalidad = rtog.get(i).getModalidad();
            if(auxModalidad.equals(modalidad)){
                ArrayList<OrganosRTOG> organos = rtog.get(i).getOrganos();
                return organos;
            }
        }
        return null;
    }

    /**
     * Unlike getOrganosByModalidad, keeps scanning later entries of the same modality when the
     * first lacks the organ. Returns null only when no entry of that modality holds it.
     */
    public OrganosRTOG getItemRTOGByOrganoModalidad(String organo, String  modalidad){
        for(int i=0; i<rtog.size(); i++){
            ArrayList<OrganosRTOG> auxOrganos = rtog.get(i).getOrganos();
            String auxModalidad = rtog.get(i).getModalidad();
            if(auxModalidad.equals(modalidad)){
                for(int j=0; j<auxOrganos.size(); j++){
                    String auxOrgano = auxOrganos.get(j).getOrgano().toString();
                    if(auxOrgano.equals(organo)){
                        return auxOrganos.get(j);
                    }
                }

            }
        }
        return null;
    }

    public ArrayList<Vademecum> getVademecum() {
        return vademecum;
    }

    public void setVademecum(ArrayList<Vademecum> vademecum) {
        this.vademecum = vademecum;
    }

    /**
     * The first category match wins and its type list is returned; null when no category matches.
     */
    public ArrayList<TipoVademecum> getTypeVademecum(String categoria){
        for(int i=0; i<vademecum.size(); i++){
            if(vademecum.get(i).getCategoria().equals(categoria)){
                ArrayList<TipoVademecum> listaTipos = vademecum.get(i).getListaTipos();
                return listaTipos;
            }
        }
        return null;
    }

    /**
     * Walks category, then type, and returns the first matching type's drug list. Returns null
     * when no category and type pair matches.
     */
    public ArrayList<Farmaco> getFarmacos(String categoria, String tipo){
        for(int i=0; i<vademecum.size(); i++) {
            if (vademecum.get(i).getCategoria().equals(categoria)) {
                for(int j=0; j<vademecum.get(i).getListaTipos().size(); j++){
                    if(vademecum.get(i).getListaTipos().get(j).getTipo().equals(tipo)){
                        return vademecum.get(i).getListaTipos().get(j).getListaFarmacos();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same walk as getFarmacos, then matches the drug by nombre. A category and type found without
     * the drug goes on to later entries with the same names.
     */
    public Farmaco getFarmacoDetalles(String categoria, String tipo, String farmaco){
        for(int i=0; i<vademecum.size(); i++) {
            if (vademecum.get(i).getCategoria().equals(categoria)) {
                for(int j=0; j<vademecum.get(i).getListaTipos().size(); j++){
                    if(vademecum.get(i).getListaTipos().get(j).getTipo().equals(tipo)){
                        for(int k=0; k<vademecum.get(i).getListaTipos().get(j).getListaFarmacos().size(); k++){
                            if(vademecum.get(i).getListaTipos().get(j).getListaFarmacos().get(k).getNombre().equals(farmaco)){
                                return vademecum.get(i).getListaTipos().get(j).getListaFarmacos().get(k);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public ArrayList<AlgoritmosValoracion> getAlgoritmoValoracion() {
        return algoritmoValoracion;
    }

    public void setAlgoritmoValoracion(ArrayList<AlgoritmosValoracion> algoritmoValoracion) {
        this.algoritmoValoracion = algoritmoValoracion;
    }

    /**
     * Searches av, which need not be the stored list, for the first question with that idPregunta.
     * When none matches it returns av.size(), one past the last index, so callers must check the
     * result before passing it to get.
     */
    public int getIndexAlgoritmoValoracion(ArrayList<AlgoritmosValoracion> av, String idPregunta){
        for(int i=0; i<av.size(); i++){
            if(av.get(i).getIdPregunta().equals(idPregunta)){
                return i;
            }
        }
        return av.size();
    }

    public String getNombreAlgoritmoValoracion() {
        return nombreAlgoritmoValoracion;
    }

    public void setNombreAlgoritmoValoracion(String nombreAlgoritmoValoracion) {
        this.nombreAlgoritmoValoracion = nombreAlgoritmoValoracion;
    }

    public String getTipoNutavant() {
        return tipoNutavant;
    }

    public void setTipoNutavant(String tipoNutavant) {
        this.tipoNutavant = tipoNutavant;
    }

    public ArrayList<String> getListaGinecologicos() {
        return listaGinecologicos;
    }

    public void setListaGinecologicos(ArrayList<String> listaGinecologicos) {
        this.listaGinecologicos = listaGinecologicos;
    }

    public RteCalculadora getRteCalc() {
        return rteCalc;
    }

    public void setRteCalc(RteCalculadora rteCalc) {
        this.rteCalc = rteCalc;
    }

    public ArrayList<HdrCalculadora> getHdrListCalc() {
        return hdrListCalc;
    }

    public void setHdrListCalc(ArrayList<HdrCalculadora> hdrListCalc) {
        this.hdrListCalc = hdrListCalc;
    }

    public ResultadoCalculadora getResultadoCalc() {
        return resultadoCalc;
    }

    public void setResultadoCalc(ResultadoCalculadora resultadoCalc) {
        this.resultadoCalc = resultadoCalc;
    }

    /**
     * Appends to the list given to setHdrListCalc, so that setter must run first. The entry's
     * totals are stored as given; earlier entries are not added to them.
     */
    public void addHdr(HdrCalculadora hdr){
        hdrListCalc.add(hdr);
    }

    /**
     * Removes the first element equal to hdr. Does nothing if hdr is absent. The entries after it
     * held its doses in their running totals, so they lose them.
     */
    public void borrarHdr(HdrCalculadora hdr){
        // Index is taken before removal, so after the remove it points at the entry that followed
        // hdr.
        int index = hdrListCalc.indexOf(hdr);
        hdrListCalc.remove(hdr);
        // A result of -1 means hdr was absent. An index equal to the new size means hdr was last,
        // so there are no later totals to shift.
        if (index >= 0 && index < hdrListCalc.size()) {
            // The totals before it: the previous entry's, or the RTE's, which has no second organ
            double[] previos = index > 0 ? totales(hdrListCalc.get(index - 1)) : new double[] {
                    Double.parseDouble(rteCalc.getDosisFisica()), Double.parseDouble(rteCalc.getBed_Tumor()),
                    Double.parseDouble(rteCalc.getBed_OR()), 0, Double.parseDouble(rteCalc.getEqd2Tumor()),
                    Double.parseDouble(rteCalc.getEqd2OR()), 0};
            // Each later entry shifts by previos minus hdr's totals, which removes hdr's own
            // doses. Example: RTE 40, entries 47, 54, 61. Removing 54 gives previos 47, so 61
            // becomes 61 + 47 - 54 = 54.
            desplazarTotales(index, totales(hdr), previos);
        }
    }

    public int getHdrActual() {
        return hdrActual;
    }

    public void setHdrActual(int hdrActual) {
        this.hdrActual = hdrActual;
    }

    //modifica el hdr en la posicion que le indiquemos
    public void modifyHdrAtIndex(HdrCalculadora hdr, int index){
        // set throws IndexOutOfBoundsException for an index outside the list and returns the
        // replaced entry, whose totals serve as the old baseline. Example: replacing 54 with 56
        // makes the next entry 61 become 63.
        HdrCalculadora anterior = hdrListCalc.set(index, hdr);
        // The entries after it carry its running totals, so they change by the same amount
        desplazarTotales(index + 1, totales(anterior), totales(hdr));
    }

    /** The running totals an HDR entry stores, in the order desplazarTotales writes them. */
    private static double[] totales(HdrCalculadora hdr) {
        // Every getter must return numeric text. Double.parseDouble throws NumberFormatException
        // otherwise, and NullPointerException for null.
        return new double[] {Double.parseDouble(hdr.getDosisFisica()), Double.parseDouble(hdr.getBed_Tumor()),
                Double.parseDouble(hdr.getBed_OR()), Double.parseDouble(hdr.getBed_OR_2()),
                Double.parseDouble(hdr.getEqd2Tumor()), Double.parseDouble(hdr.getEqd2OR()),
                Double.parseDouble(hdr.getEqd2OR_2())};
    }

    /** Moves the running totals of the entries from index desde on from antes to despues. */
    private void desplazarTotales(int desde, double[] antes, double[] despues) {
        // Adds despues minus antes to all seven totals of each entry from desde to the end; a
        // desde at or past the size changes nothing. Results are written back with String.valueOf,
        // so 54 comes back as "54.0".
        for (int j = desde; j < hdrListCalc.size(); j++) {
            HdrCalculadora hdr = hdrListCalc.get(j);
            double[] t = totales(hdr);
            hdr.setDosisFisica(String.valueOf(t[0] + despues[0] - antes[0]));
            hdr.setBed_Tumor(String.valueOf(t[1] + despues[1] - antes[1]));
            hdr.setBed_OR(String.valueOf(t[2] + despues[2] - antes[2]));
            hdr.setBed_OR_2(String.valueOf(t[3] + despues[3] - antes[3]));
            hdr.setEqd2Tumor(String.valueOf(t[4] + despues[4] - antes[4]));
            hdr.setEqd2OR(String.valueOf(t[5] + despues[5] - antes[5]));
            hdr.setEqd2OR_2(String.valueOf(t[6] + despues[6] - antes[6]));
        }
    }
}
