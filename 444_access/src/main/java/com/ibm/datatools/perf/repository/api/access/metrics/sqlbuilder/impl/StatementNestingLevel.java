package com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * Nesting levels of the generated aggregation query, each with its nesting depth.
 */
public enum StatementNestingLevel {

	/** If a query is not nested (e.g. columns selected directly from the metric table 
	 * for the innermost query) **/
	SINGLE(0),
	
	/** the outermost query of a nested statement **/
	OUTER(1),
	
	/** perform the reduction of key aliases **/
	KEY_REDUCTION(2),
	
	/** aggregated to evaluate e.g. time series **/
	NON_CUMULATIVE(3),
	
	/** perform deltas for non cumulative values **/
	DELTACONV_OUTER(3),
	
	/** perform deltas for non cumulative values **/
	DELTACONV_INNER(4),
	
	/** nested by series reduction to distribute/aggregate values to fit the requested interval**/
	SERIES_POINT_REDUCTION(5),
	/** latest time, outside the regular nesting **/
	TIME_LATEST(-1);
	
	/**
	 * Depths need not be unique: NON_CUMULATIVE and DELTACONV_OUTER both have depth 3.
	 */
	private int nestingDepth;

	/**
	 * @param depth the nesting depth
	 */
	private StatementNestingLevel(int depth){
		
		nestingDepth = depth;
	}
	
	/**
	 * @param nestingDepth the nesting depth
	 * @return the set of {@link StatementNestingLevel}
	 * to which the nestingDepth applies
	 */
	public static Collection<StatementNestingLevel> getNestingLevels(final int nestingDepth){
		
		// More than one level can be returned for a depth, for example 3 gives NON_CUMULATIVE and
		// DELTACONV_OUTER in declaration order. A depth with no match gives an empty set.
		Collection<StatementNestingLevel> levels = new LinkedHashSet<StatementNestingLevel>();
		for(int i = 0;i< values().length; i++){

			StatementNestingLevel took = values()[i];
			if(took.getNestingDepth() == nestingDepth){
				levels.add(took);
			}
		}
		
		return levels;
	}
	
	/**
	 * @param otherLevel second level
	 * @return difference of <code>otherLevel.getNestingDepth() - this.getNestingDepth()</code>.
	 */
	int getDistanceToLevel(StatementNestingLevel otherLevel){
		
		// A positive result means the other level is nested deeper. For example, OUTER to
		// SERIES_POINT_REDUCTION gives 5 - 1 = 4. TIME_LATEST has depth -1, so distances to it are
		// negative.
		return otherLevel.getNestingDepth() - this.getNestingDepth();
	}

	/**
	 * @return the nesting depth
	 */
	public int getNestingDepth() {
		
		return this.nestingDepth;
	}
}
