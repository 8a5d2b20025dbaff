package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * This class is responsible to manage the Comparison Result, it is currently a Singleton; provide utility methods to
 * apply post filter to a {@link ComparisonResult} etc.
 * 
 * It provides the utility method to acquire {@link ComparisonResultManager} and know how to use it to apply a post
 * filter
 * 
 *
 */
@Deprecated
public enum ComparisonResultManager {


	
	INSTANCE;

	/**
	 * Apply a filter to the original {@link ComparisonResult}, if successfully applied will follow the post filter
	 * process
	 * 
	 * @param result
	 *            the original comparison result
	 * @param postFilter
	 *            the post filter applied to the original comparison result
	 * @return if the comparison result is filtered, returns a new comparison,; otherwise, returns the original
	 *         comparison result
	 */
	public ComparisonResult getFilteredResult(ComparisonResult result, PostFilter postFilter) {

		return null;
	}

}
