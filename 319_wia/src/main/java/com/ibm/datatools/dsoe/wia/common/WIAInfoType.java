package com.ibm.datatools.dsoe.wia.common;

/**
 * The kind of an index analysis result.
 */
public enum WIAInfoType {
	/** workload index analysis on z/OS */
	WIA_ZOS,
	/** a z/OS analysis rerun with changed constraints */
	CHANGE_CHONSTRAIN_ZOS,
	/** what-if analysis of user indexes on z/OS */
	WHATIF_ZOS
}
