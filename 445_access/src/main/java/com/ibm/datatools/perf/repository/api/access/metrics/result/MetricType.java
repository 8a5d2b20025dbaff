package com.ibm.datatools.perf.repository.api.access.metrics.result;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Indicates the type of Metric.
 * 
 */
public enum MetricType {
	
	/**
	 * Regular (valid) metric.
	 */
	VALID(""),
	
	/**
	 * Indicates that no value has been populated for the requested metric. Use this type instead of for example
	 * <code>null</code> or a specific value like e.g. "-1", since this will lead to unwanted results (like displaying
	 * the value "-1" somewhere in a cube or another table). 
	 */
	NOT_POPULATED("N/P"),
	
	/**
	 * Indicates that an error has occurred during the computation of a metric (e.g. division by 0)
	 */
	CALCULATION_ERROR("N/C");
	
	/**
	 * VALID maps to the empty string, so an empty string counts as a valid representation.
	 */
	private String stringRepresentation;
	
	private MetricType(String stringRepresentation) {
		this.stringRepresentation = stringRepresentation;
	}
	
	/**
	 * 
	 * @return the String representing this type
	 */
	public String getStringRepresenation() {
		return stringRepresentation;
	}
	
	/**
	 * Checks whether the String representation passed is a valid representation of the MetricType.
	 * @param stringRepresenation - a String
	 * @return true, if the String passed is a valid String representation of a MetricType
	 */
	public static boolean isValidStringRepresenation(String stringRepresenation) {
		// Linear scan over all constants. The match is exact and case-sensitive, and null input
		// returns false because equals is called on the constant's string.
		Iterator<MetricType> it = Arrays.asList(values()).iterator();
		while(it.hasNext()) {
			MetricType type = it.next();
			if(type.getStringRepresenation().equals(stringRepresenation))
				return true;
		}
		
		return false;
	}
}
