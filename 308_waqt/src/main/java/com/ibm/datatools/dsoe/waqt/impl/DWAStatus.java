package com.ibm.datatools.dsoe.waqt.impl;

/**
 * This enum defines the statuses of Data Warehouse Accelerator(DWA)
 */
public enum DWAStatus {
	/**
	 * the DWA is in starting status
	 */
	STARTING("STARTING"),
	/**
	 * the DWA is in started status
	 */
	STARTED("STARTED"),
	/**
	 * the DWA is in stopping status
	 */
	STOPPING("STOPPING"),
	/**
	 * the DWA is in stopped
	 */
	STOPPED("STOPPED"),

	 /**
     * the DWA is in unknown status
     */
	UNKNOWN("STATUS_UNKNOWN");
	
	/**
	 * The text returned by toLocalizedString; UNKNOWN maps to "STATUS_UNKNOWN" rather than to its
	 * constant name.
	 */
	private final String mLocalizedString;
    
    DWAStatus(String localizedString)
    {
        mLocalizedString = localizedString;
        
    }
    
    public String toLocalizedString()
    {
        return mLocalizedString;
    }
}
