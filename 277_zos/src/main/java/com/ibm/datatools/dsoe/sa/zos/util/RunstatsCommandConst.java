/*
 * Default values for RUNSTATS options, as implicitly static final interface fields.
 */
package com.ibm.datatools.dsoe.sa.zos.util;

/*
 * runstats command constants
 */
public interface RunstatsCommandConst {
	int DEFAULT_NUMQUANTILES = 10;

	String DEFAULT_SORTDEVT = null;

	int DEFAULT_SORTNUM = 0;

}
