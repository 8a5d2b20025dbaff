package com.ibm.datatools.metadata.wizards.miti.util;

import java.util.Hashtable;

/**
 * Class used to return parameter data to Service Options page
 */
public class MitiParameter {
	private String paramID = ""; //$NON-NLS-1$
	private String paramDisplayName = ""; //$NON-NLS-1$
	/**
	 * Maps value names to value IDs; adding a name twice keeps only the latest ID.
	 */
	private Hashtable paramValues;

	/**
	 * Creates a tidy placeholder for a parameter  
	 */
	public MitiParameter(String parmID, String displayName) {
		super();
		this.paramID = parmID;
		paramDisplayName = displayName;
		paramValues = new Hashtable();
	}
	
	public void addValue(String paramValueName, String paramValueID) {
		// Hashtable rejects null, so a null name or ID throws here.
		paramValues.put(paramValueName, paramValueID);
	}
		
	public String getParamID() {
		return paramID;
	}
	
	public String getDisplayName() {
		return paramDisplayName;
	}

	/**
	 * The live table is returned, so callers' changes reach this parameter.
	 */
	public Hashtable getValues() {
		return paramValues;
	}
}
