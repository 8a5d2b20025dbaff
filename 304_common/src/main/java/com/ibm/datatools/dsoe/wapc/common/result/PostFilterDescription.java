/*
 * Describes a post filter applied to a comparison by keeping the condition list taken from the
 * filter.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFilterDescription;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;

import java.util.List;

public class PostFilterDescription implements ComparisonFilterDescription {
	private List<CompCondition> conditions;

	public PostFilterDescription(PostFilter postFilter) {
		this.conditions = postFilter.getConditions();
	}

	/**
	 * Leaves conditions null until setConditions is called.
	 */
	public PostFilterDescription() {

	}

	@Override
	public List<CompCondition> getConditions() {
		return this.conditions;
	}

	@Override
	public void setConditions(List<CompCondition> conditions) {
		this.conditions = conditions;
	}

}
