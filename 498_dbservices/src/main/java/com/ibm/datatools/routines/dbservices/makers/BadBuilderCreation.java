package com.ibm.datatools.routines.dbservices.makers;

/**
 * BadBuilderCreation Exception: no builder could be made for a routine.
 */

@SuppressWarnings("serial")
public class BadBuilderCreation extends java.lang.Exception {

    public BadBuilderCreation(String aMsg) {
        super(aMsg);
    }
}
