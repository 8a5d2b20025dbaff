/*
 * Mutable holder for the settings of an access plan comparison: two collection names, an operator
 * string and an optional package filter, each set and read through plain accessors with no checks.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

/**
 * Condition for comparing access plans between a source and a target collection.
 *
 */
public class AccessPlanCompareCondition {
	
	private String sourceCollName; 
	private String targetCollName;

	private String operator;
	
	/**
	 * May be null or blank; the accessors store it unchanged.
	 */
	private String packageFilter;
	
	public String getSourceCollName() {
		return sourceCollName;
	}
	public void setSourceCollName(String sourceCollName) {
		this.sourceCollName = sourceCollName;
	}
	public String getTargetCollName() {
		return targetCollName;
	}
	public void setTargetCollName(String targetCollName) {
		this.targetCollName = targetCollName;
	}
	public String getOperator() {
		return operator;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	
	public String getPackageFilter() {
		return packageFilter;
	}
	
	public void setPackageFilter(String packageFilter) {
		this.packageFilter = packageFilter;
	}
	
	/**
	 * A filter counts as present only when it has a non-whitespace character, so null, "" and "  "
	 * all give false.
	 */
	public boolean isPackageFilterExists(){
		if(packageFilter == null || "".equals(packageFilter.trim()))
			return false;
		return true;
	}

}
