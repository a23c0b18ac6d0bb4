/*
 * Mutable holder of six option strings, one field for each letter from A to F, each with its own
 * getter and setter. The fields are capitalised, so getA and setA map to A. Nothing groups them
 * into a list, so code that needs every option reads each getter in turn.
 */
package com.zalvetix.common.domain;

public class SelectCBean {
    private String A;
    private String B;
    private String C;
    private String D;
    private String E;
    private String F;

    public String getA() {
        return A;
    }

    public void setA(String A) {
        this.A = A;
    }

    public String getB() {
        return B;
    }

    public void setB(String B) {
        this.B = B;
    }

    public String getC() {
        return C;
    }

    public void setC(String C) {
        this.C = C;
    }

    public String getD() {
        return D;
    }

    public void setD(String D) {
        this.D = D;
    }

    public String getE() {
        return E;
    }

    public void setE(String E) {
        this.E = E;
    }

    public String getF() {
        return F;
    }

    public void setF(String F) {
        this.F = F;
    }
}
