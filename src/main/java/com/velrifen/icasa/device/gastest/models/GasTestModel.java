/*
 * Holds the readings and display state for one detector screen, which has three sections: gas
 * (equipment type "Ch4CO"), smoke ("Smoke") and air ("AirSensor"). The static factory from picks
 * the section to show by setting its visibility field to View.VISIBLE and the other two to
 * View.GONE. It also seeds that section's readings with "0". Readings are kept as text, and a view
 * model overwrites them through the setters as device reports arrive.
 */
package com.velrifen.icasa.device.gastest.models;

import android.view.View;

public class GasTestModel {
    private String gasCarbon;
    private String gasMethane;
    private boolean gasAlarmOn;
    /**
     * Each of the three visibility fields holds an Android View visibility constant. For each of
     * the three known types, from makes exactly one of them View.VISIBLE.
     */
    private int gasVisibility;

    private String smokeDensity;
    private boolean smokeAlarmOn;
    private int smokeVisibility;

    private String airPm25;
    private String airHumidity;
    private String airTemp;

    private String airHcho;//醛
    private String airCo2;//二氧化碳
    private String airVoc;//挥发性有机化合物
    private int airVisibility;

    /**
     * The type must not be null, since equals is called on it. The match is exact and
     * case-sensitive, so "smoke" takes the no-match path. There every field keeps its Java
     * default: text null, alarms false, and all three visibilities 0, which is the value of
     * View.VISIBLE.
     */
    public static GasTestModel from(String equipmentType) {
        GasTestModel model = new GasTestModel();
        if (equipmentType.equals("Ch4CO")) {
            model.gasVisibility = View.VISIBLE;
            model.smokeVisibility = View.GONE;
            model.airVisibility = View.GONE;

            // The alarm starts off and the readings start at "0", so the section shows values
            // before the first device report arrives.
            model.gasAlarmOn = false;
            model.gasCarbon = "0";
            model.gasMethane = "0";
        } else if (equipmentType.equals("Smoke")) {
            model.smokeVisibility = View.VISIBLE;
            model.gasVisibility = View.GONE;
            model.airVisibility = View.GONE;

            model.smokeAlarmOn = false;
            model.smokeDensity = "0";
        } else if (equipmentType.equals("AirSensor")) {
            model.airVisibility = View.VISIBLE;
            model.gasVisibility = View.GONE;
            model.smokeVisibility = View.GONE;

            model.airPm25 = "0";
            model.airHumidity = "0";
            model.airTemp = "0";

            model.airHcho = "0";//醛
            model.airCo2 = "0";//二氧化碳
            model.airVoc = "0";//挥发性有机化合物
        }

        return model;
    }

    public boolean isGasAlarmOn() {
        return gasAlarmOn;
    }

    public void setGasAlarmOn(boolean gasAlarmOn) {
        this.gasAlarmOn = gasAlarmOn;
    }

    public String getGasCarbon() {
        return gasCarbon;
    }

    public void setGasCarbon(String gasCarbon) {
        this.gasCarbon = gasCarbon;
    }

    public String getGasMethane() {
        return gasMethane;
    }

    public void setGasMethane(String gasMethane) {
        this.gasMethane = gasMethane;
    }

    public int getGasVisibility() {
        return gasVisibility;
    }

    public void setGasVisibility(int gasVisibility) {
        this.gasVisibility = gasVisibility;
    }

    public boolean isSmokeAlarmOn() {
        return smokeAlarmOn;
    }

    public void setSmokeAlarmOn(boolean smokeAlarmOn) {
        this.smokeAlarmOn = smokeAlarmOn;
    }

    public String getSmokeDensity() {
        return smokeDensity;
    }

    public void setSmokeDensity(String smokeDensity) {
        this.smokeDensity = smokeDensity;
    }

    public int getSmokeVisibility() {
        return smokeVisibility;
    }

    public void setSmokeVisibility(int smokeVisibility) {
        this.smokeVisibility = smokeVisibility;
    }

    public String getAirPm25() {
        return airPm25;
    }

    public void setAirPm25(String airPm25) {
        this.airPm25 = airPm25;
    }

    public String getAirHumidity() {
        return airHumidity;
    }

    public void setAirHumidity(String airHumidity) {
        this.airHumidity = airHumidity;
    }

    public String getAirTemp() {
        return airTemp;
    }

    public void setAirTemp(String airTemp) {
        this.airTemp = airTemp;
    }

    public String getAirHcho() {
        return airHcho;
    }

    public void setAirHcho(String airHcho) {
        this.airHcho = airHcho;
    }

    public String getAirCo2() {
        return airCo2;
    }

    public void setAirCo2(String airCo2) {
        this.airCo2 = airCo2;
    }

    public String getAirVoc() {
        return airVoc;
    }

    public void setAirVoc(String airVoc) {
        this.airVoc = airVoc;
    }

    public int getAirVisibility() {
        return airVisibility;
    }

    public void setAirVisibility(int airVisibility) {
        this.airVisibility = airVisibility;
    }
}
