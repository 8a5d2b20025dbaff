/*
 * Defines four aggregation levels, each pairing an index from 1 to 4 with a string suffix and an
 * interval length in minutes (1, 15, 60 and 1440, the last being one day). getAggregationLevel
 * turns a stored index back into its constant.
 */
package com.ibm.datatools.perf.repository.api.end2end;

public enum AggregationLevel {

	AGG_LEVEL_1 ( 1, "_1", 1 ),
	AGG_LEVEL_2 ( 2, "_2", 15 ),
	AGG_LEVEL_3 ( 3, "_3", 60 ),
	AGG_LEVEL_4 ( 4, "_4", 1440 );

	private static final String COPYRIGHT = new String(
			"Licensed Materials - Property of Example Corp.\n" +
			"5724-Y94\n"+
			" Copyright Example Corp. 2011 All Rights Reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"Example Corp.");
	
	private final int levelIndex;
	private final String tablePostFix;
	private final int levelMinutes;
	
	private AggregationLevel( int _levelIndex, final String _tablePostFix, final int _minutes ) {
		this.levelIndex = _levelIndex;
		this.tablePostFix = _tablePostFix;
		this.levelMinutes = _minutes;
	}
	
	public final int getLevelIndex() {
		return this.levelIndex;
	}
	
	public final String getTablePostFix() {
		return this.tablePostFix;
	}
	
	/**
	 * Scans all constants for a matching index; an index outside 1 to 4, such as 0 or 5, yields
	 * null, so callers must check the result.
	 */
	public final static AggregationLevel getAggregationLevel( final int levelIndex ) {
		AggregationLevel[] all = AggregationLevel.values();
		AggregationLevel result = null;
		for ( AggregationLevel level : all ) {
			if ( level.getLevelIndex() == levelIndex ) {
				result = level;
			}
		}
		return result;
	}
	
	public final int getLengthInMinutes() {
		return this.levelMinutes;
	}
}
