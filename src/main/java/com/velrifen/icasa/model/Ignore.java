/*
 * Serializable holder of four independent strings, each read and written through a plain getter
 * and setter with no checks or defaults, so any field never set reads as null.
 */
package com.velrifen.icasa.model;

import java.io.Serializable;

public class Ignore implements Serializable {
    private String ign1;
    private String ign2;
    private String ign3;
    private String ign4;

    public String getIgn1() {
        return ign1;
    }

    public void setIgn1(String ign1) {
        this.ign1 = ign1;
    }

    public String getIgn2() {
        return ign2;
    }

    public void setIgn2(String ign2) {
        this.ign2 = ign2;
    }

    public String getIgn3() {
        return ign3;
    }

    public void setIgn3(String ign3) {
        this.ign3 = ign3;
    }

    public String getIgn4() {
        return ign4;
    }

    public void setIgn4(String ign4) {
        this.ign4 = ign4;
    }
}
