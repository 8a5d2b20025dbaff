/*
 * Checked exception carrying only a message, constructible only inside this package.
 */
package com.ibm.datatools.routines.dbservices.makers;

/**
 * BadGetterCreation Exception.
 */

@SuppressWarnings("serial")
public class BadGetterCreation extends java.lang.Exception {
    BadGetterCreation(String aMsg) {
        super(aMsg);
    }
}
