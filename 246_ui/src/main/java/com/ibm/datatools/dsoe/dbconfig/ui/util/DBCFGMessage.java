/*
 * Carries a resource key, optional substitution tokens and a bundle name, and passes itself to
 * ResourceReader to produce either the localized text or the English text.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.util;

import java.io.Serializable;

public class DBCFGMessage implements Serializable {
    public static final String GUI_MESSAGE                  = "com.ibm.datatools.dsoe.dbconfig.ui.dbcmsgs";
    public static final String EXCEPTION_MESSAGE            = "com.ibm.datatools.dsoe.dbconfig.ui.dbcmsgs";
    private String resourceBundle = GUI_MESSAGE;

    private final String       resourceID;

    private final Object[]     token;

    public DBCFGMessage(String resourceID) {
        this(resourceID, null, GUI_MESSAGE);
    }

    public DBCFGMessage(String resourceID, Object[] token) {
        // A null bundle leaves the field at its default GUI_MESSAGE, so all three shorter
        // constructors end up with the same bundle.
        this(resourceID, token, null);
    }

    public DBCFGMessage(String resID, String token) {
        this.resourceBundle = GUI_MESSAGE;
        this.resourceID = resID;
        // A single token is wrapped in a one-element array, so getToken returns the same shape as
        // the array constructors; a null token becomes an array holding one null.
        String[] tokens = new String[1];
        tokens[0] = token;
        this.token = tokens;
    }

    public DBCFGMessage(String resID, Object[] token, String resBundle) {
        if (resBundle != null) {
            this.resourceBundle = resBundle;
        }

        this.resourceID = resID;
        this.token = token;
    }

    public String getResourceID() {
        return resourceID;
    }

    public Object[] getToken() {
        return token;
    }

    public String getResourceBundle() {
        return this.resourceBundle;
    }

    public String getString() throws ResourceReaderException {
        return ResourceReader.getResource(this);

    }

    public String getEnglishString() {
        return ResourceReader.getEnResource(this);
    }
}
