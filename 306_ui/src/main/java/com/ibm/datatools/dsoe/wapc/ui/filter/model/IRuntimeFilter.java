package com.ibm.datatools.dsoe.wapc.ui.filter.model;

import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;

/**
 * The runtime metric conditions of a workload post filter: for each metric key, the threshold the
 * user entered (null when none) and its operator, in the same order.
 */
public interface IRuntimeFilter
{
	public CompFilterKeys[] getFilterKeys();

	public String[] getFilterMetrics();

	public Filter.NumberOperator[] getFilterOperators();
}
