package com.ibm.datatools.dsoe.ui.tunesql;

/**
 * The kind of a statistics advisor recommendation: re-optimize with variables (REOPT), the
 * consolidated RUNSTATS of the statement's objects, or the repair of conflicting statistics.
 */
public enum SARecommendType
{
	RE_OPT_VAR, CONSOLIDATE, REPAIR
}
