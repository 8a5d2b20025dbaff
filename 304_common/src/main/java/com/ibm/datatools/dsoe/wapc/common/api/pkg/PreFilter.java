package com.ibm.datatools.dsoe.wapc.common.api.pkg;

import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFilter;

/**
 * <p>PreFilter extends ComparisonFilter to filter Tuning Packages before forming package comparison pair.
 *
 *
 */
public interface PreFilter extends ComparisonFilter {

	/**
	 * Integer constants for the two sides of a prefilter, source as 0 and target as 1. The type
	 * itself is read and set through PreFilterType, not through these ints.
	 */
	public static final int SOURCE = 0;
	public static final int TARGET = 1;

	/**
	 * get the type of prefilter.
	 * <p>SOURCE is a prefilter applied on the source package, TARGET is a prefilter applied on the target package.</p>
	 * @return the type of prefilter.
	 */
	public PreFilterType getPreFilterType();

	/**
	 * set the type of prefilter.
	 * @param preFilterType
	 */
	public void setPreFilterType(PreFilterType preFilterType);
}
