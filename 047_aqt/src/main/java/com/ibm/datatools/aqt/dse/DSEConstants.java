package com.ibm.datatools.aqt.dse;

/**
 * Shared constants for the stored procedure calls.
 */
public interface DSEConstants {

	/**
	 * The default stored procedure schema.
	 */
	public static final String SP_SCHEMA = "SYSPROC"; //$NON-NLS-1$
}
