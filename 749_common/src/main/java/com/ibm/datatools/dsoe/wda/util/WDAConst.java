package com.ibm.datatools.dsoe.wda.util;

/**
 * Constants of the workload design advisor.
 */
public class WDAConst {

	/** Separates the statements of a recommendation's DDL. */
	public static final String LINE_SEP = System.getProperty("line.separator");
}
