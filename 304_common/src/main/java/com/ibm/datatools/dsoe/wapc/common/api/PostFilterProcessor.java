package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * A processor to apply an interested {@link PostFilter} to 
 * a {@link ComparisonResult}, and get the filtered 
 * {@link ComparisonResult}.
 */

public interface PostFilterProcessor {
	/**
	 * 
	 * Apply an interested {@link PostFilter} to a {@link ComparisonResult}, and get the filtered {@link ComparisonResult}
	 * @param comSummary
	 * @param postFilter
	 * @return
	 */
	public ComparisonResult apply( ComparisonResult comSummary, PostFilter postFilter);
}
