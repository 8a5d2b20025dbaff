package com.ibm.datatools.dsoe.eo.zos.preanalyze;

/** How the filter factor of a predicate is found: from EXPLAIN, by a CASE count over its table, or by a direct count. */
public enum FFQueryType {
	EXPLAIN, CASECOUNTING, DIRECTCOUNTING
}
