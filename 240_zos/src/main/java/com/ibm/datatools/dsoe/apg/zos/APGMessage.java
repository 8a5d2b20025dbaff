/*
 * Wraps a message resource ID and optional substitution tokens as an OSCMessage tied to the bundle
 * name in APG_MESSAGE; the one-argument form passes null tokens.
 */
package com.ibm.datatools.dsoe.apg.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class APGMessage extends OSCMessage{
    
    private static final long serialVersionUID = 723735938068942563L;
    public static String APG_MESSAGE = "com.ibm.datatools.dsoe.common.resource.message";
    
    public APGMessage(String resourceID) {
        super(resourceID, null, APG_MESSAGE);
    }
    
    public APGMessage(String resourceID, Object[] tokens) {
        super(resourceID, tokens, APG_MESSAGE);
    }
}
