package com.ibm.datatools.dsoe.wtaa;

import com.ibm.datatools.dsoe.wtaa.util.WTAAConst;

/**
 * The keys of the table acceleration advisors' run settings (written from their callers: the
 * workflow's run action puts the SQLID under SQLID, the other keys are those WTAAConst names).
 */
public class WTAAParameterKey {

	/** the SQLID the advisor's connection is switched to for its run */
	public static final String SQLID = "SQLID";

	public static final String WTAA_USE_VIRTUAL_ACCELERATOR = WTAAConst.WTAA_USE_VIRTUAL_ACCELERATOR;

	public static final String WTAA_VIRTUAL_ACCEL_NAME = WTAAConst.WTAA_VIRTUAL_ACCEL_NAME;

	public static final String WTAA_CURRENT_QUERY_ACCELERATION = WTAAConst.WTAA_CURRENT_QUERY_ACCELERATION;

	private WTAAParameterKey() {
	}
}
