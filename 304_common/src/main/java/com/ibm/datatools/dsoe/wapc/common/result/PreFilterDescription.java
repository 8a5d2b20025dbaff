/*
 * Describes a pre-filter applied to a comparison by keeping its type and condition list, taken
 * from the PreFilter given to the constructor.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFilterDescription;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilter;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilterType;

import java.util.List;

public class PreFilterDescription implements ComparisonFilterDescription {
	private PreFilterType preFilterType;
	private List<CompCondition> conditions;

	public PreFilterDescription(PreFilter preFilter) {
		this.preFilterType = preFilter.getPreFilterType();
		this.conditions = preFilter.getConditions();
	}

	/**
	 * Leaves both the type and the conditions null until their setters are called.
	 */
	public PreFilterDescription() {

	}

	/**
	 * Not part of ComparisonFilterDescription, so callers need this concrete class to read the
	 * type.
	 */
	public PreFilterType getPreFilterType() {
		return this.preFilterType;
	}

	@Override
	public List<CompCondition> getConditions() {
		return this.conditions;
	}

	public void setPreFilterType(PreFilterType preFilterType) {
		this.preFilterType = preFilterType;
	}

	@Override
	public void setConditions(List<CompCondition> conditions) {
		this.conditions = conditions;
	}

}
