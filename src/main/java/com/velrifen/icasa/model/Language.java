/*
 * Pairs a language's display name, kept in en, with its locale code; the values come only from
 * parsing.
 */
package com.velrifen.icasa.model;

/**
 * A language of assets/language.json: its shown name and locale code.
 */
public class Language {
    private String en;
    private String locale;

    public String getEn() {
        return en;
    }

    public String getLocale() {
        return locale;
    }
}
