package com.ibm.datatools.dsoe.wapc.common.api;

import com.ibm.datatools.dsoe.common.input.Filter;

import java.util.List;

/**
 * A comparison filter: its conditions, kept in the tuning filter it is based on.
 */
public interface ComparisonFilter {

	public Filter getBasedFilter();

	public void addCondition(CompCondition condition);

	public void addConditions(List<CompCondition> conditions);

	public List<CompCondition> getConditions();

	public void removeCondition(CompFilterKeys key);
}
