package com.ibm.datatools.dsoe.wtaa;

/**
 * The key of the table acceleration advisors' run setting its callers name here (the workflow's
 * run action puts the SQLID under SQLID); the other settings are under the WTAAConst names.
 */
public class WTAAParameterKey {

	/** the SQLID the advisor's connection is switched to for its run */
	public static final String SQLID = "SQLID";

	private WTAAParameterKey() {
	}
}
