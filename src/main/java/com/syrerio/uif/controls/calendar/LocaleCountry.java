/*
 * Holds a locale's display country name, language code and country code as plain strings. toString
 * joins the two codes with an underscore. compareTo orders entries by country code using the
 * default locale's Collator, and breaks ties by display name.
 */
package com.syrerio.uif.controls.calendar;

import java.text.Collator;
import java.util.Locale;

/**
 * Locale Country object
 * Includes Display Country, country and language variables  
 */
class LocaleCountry implements com.syrerio.uif.util.Comparable {

    private String displayCountry;
    private String language;
    private String country;

    public LocaleCountry(Locale aLocale) {
        // getDisplayCountry() names the country in the JVM's default locale, so the same Locale
        // can give different display strings on different machines.
        displayCountry = aLocale.getDisplayCountry();
        language = aLocale.getLanguage();
        country = aLocale.getCountry();
    }

    public LocaleCountry(String displayCountry,String language, String country) {
        this.displayCountry = displayCountry;
        this.language = language;
        this.country = country;
    }

    /**
     * get Language
     */
    public String getLanguage() {
        return this.language;
    }
    
    /**
     * get Country
     */
    public String getCountry() {
        return this.country;
    }
    
    /**
     * get displayCountry
     */
    public String getDisplayCountry() {
        return displayCountry;
    }

    /**
     * get locale
     */
    public String toString() {
        //should be in the form fr_CA
        StringBuffer sb = new StringBuffer();
        sb.append(language);
        sb.append("_");
        // A locale with no country, such as a language-only one, yields a trailing underscore,
        // e.g. "en_".
        sb.append(country);
    
        return sb.toString();
    }    
    
    /**
     * Comparible method
     */
    public int compareTo(com.syrerio.uif.util.Comparable o) {
        // The cast means comparing against any other Comparable type throws ClassCastException.
        LocaleCountry lc = (LocaleCountry)o;
        int iRetVal = Collator.getInstance().compare(this.getCountry(), lc.getCountry());
        if (iRetVal == 0) {
            // The tie-break is on display name, e.g. two entries with code "CA" are ordered by
            // their localized names.
            iRetVal = Collator.getInstance().compare(this.getDisplayCountry(), lc.getDisplayCountry());
        }
        return iRetVal;
    }

}
