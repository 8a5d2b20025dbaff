package com.ibm.datatools.dsoe.wapc.common.api;

import java.util.List;

/**
 * The conditions of a pre or post filter as kept with a comparison result.
 */
public interface ComparisonFilterDescription {

	public List<CompCondition> getConditions();

	public void setConditions(List<CompCondition> conditions);
}
