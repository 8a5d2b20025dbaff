/*
 * Pairs a ConflictReason with an array of detail strings; the array is stored and returned as the
 * same reference, so changes made by the caller show through.
 */
package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.sa.luw.ConflictReason;

public class Conflict {

	private ConflictReason reason;
	private String [] details;
    
    Conflict(ConflictReason reason, String [] details)
    {
        this.reason = reason;
        this.details = details;  
    }
    
    public ConflictReason getReason() 
    {
        return reason;
    }
    
    public String [] getDetails()
    {
        return details;
    }
	
}
