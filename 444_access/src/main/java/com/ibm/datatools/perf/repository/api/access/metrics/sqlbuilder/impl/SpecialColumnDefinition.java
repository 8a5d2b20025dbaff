package com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFunction;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * Necessary for display of e.g. cumulative starting time and the time interval which is represented by a row.
 */
public class SpecialColumnDefinition extends AbstractColumnDefinition {

	private static final String COPYRIGHT = 
		"Licensed Materials - Property of IBM\n5724-Y94\n" 
		+ " Copyright IBM Corp. 2011 All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or" 
		+ "\ndisclosure restricted by GSA ADP Schedule Contract with" + "\nIBM Corp.";

	/**
	 * For cumulative statements, the start time of the query has to be selected with the col. name
	 * {@value #CUMULATIVE_START_TIME_COLUMN_NAME}.
	 */
	public static final String CUMULATIVE_START_TIME_COLUMN_NAME = "INTERVAL_FROM";
	
	/**
	 * Constant for "Interval End time - Interval start time".
	 */
    private static final String TIMESTAMPINTERVAL = "TIMESTAMPDIFF(4, CHAR(%1$s - %2$s))";
	
	/**
	 * The special column identifier.
	 */
	private ColumnIdentifier columnIdentifier;
	
	/**
	 * @param columnIdentifier the concrete identifier
	 * @param deepestNestingLevel the deepest nesting level of the query
	 */
	public SpecialColumnDefinition(ColumnIdentifier columnIdentifier, StatementNestingLevel deepestNestingLevel){
		
		super();
		
		this.columnIdentifier = columnIdentifier;
		setDeepestNestingLevel(deepestNestingLevel);
	}
	
	
	/**
	 * @return the placeholder for the time column
	 */
	public static String getTimeColumnName() {
		
		// This is a placeholder, not a real column name; it has to be replaced with the actual
		// time column before the SQL runs.
		return "$TIME_COLUMN$";
	}

	/**
	 * Returns the column names with an aggregation function on all levels except the innermost one.
	 * 
	 * @param level the level for which the column name(s) are requested
	 * 
	 * @return collection of aggregated columns
	 */
	@Override
	public Collection<String> getColumnNamesWithAggregationFunction(StatementNestingLevel level){

		// no aggregation on the innermost query level
		if(level == StatementNestingLevel.SINGLE){
			// The SINGLE level reads raw rows from the metric table with no GROUP BY, so an
			// aggregate there would be invalid.
			return getColumnNames(level, false);
		}

		return getColumnNames(level, true);
		
	}
	
	/**
	 * @param level the level for which the column name(s) are requested
	 * @return the column name(s) for level
	 */
	public Collection<String> getColumnNames(StatementNestingLevel level) {
		
		return getColumnNames(level, false);
	}
	
	/**
	 * @param nestingLevel the beyond-metric-table query nesting level
	 * @param withAggregationfunction specifies whether an aggregation function should be added to the 
	 * columns
	 * @return the column names of the selection statement
	 */
	public Collection<String> getColumnNames(StatementNestingLevel nestingLevel, boolean withAggregationfunction) {
		Collection<String> colNames = new LinkedHashSet<String>();
		// Only three identifiers are handled here; any other identifier, MIN_TIME included, throws
		// unless a subclass overrides this method as MinTimeColumnDefinition does.
		if (columnIdentifier == ColumnIdentifier.TIME_SERIES_INTERVAL) {
			colNames.add(createTimeIntervalColumnName(nestingLevel, withAggregationfunction));
			

		} else if (columnIdentifier == ColumnIdentifier.TIME_FROM) {
			colNames.add(createTimeFromColumnName(nestingLevel, withAggregationfunction));
	
		} else if (columnIdentifier == ColumnIdentifier.COUNT_TIME_FROM) {
			
			colNames.add(createCountTimeFromColumnName(nestingLevel, withAggregationfunction));

		} else {
			// A null identifier also lands here and shows up as "null" in the message.
			throw new IllegalArgumentException(new StringBuilder("unknown column identifier: ").append(columnIdentifier).toString());
		}
		return colNames;
	}
	
	/**
	 * Creates a column name for the INTERVAL_FROM column used by cumulative queries.
	 * During aggregation, the MAX function is applied on the aggregated nestingLevel.
	 * 
	 * @param nestingLevel the beyond-metric-table query nesting level
	 * @param withAggregationFunction specifies whether an aggregation function should be added to the column name or not.
	 * @return column name, e.g. "MAX(INTERVAL_FROM)"
	 */
	private String createTimeFromColumnName(StatementNestingLevel nestingLevel, boolean withAggregationFunction) {

		return createDefaultColumnName(
			     nestingLevel,
			     getColumnDisambiguationAlias(nestingLevel),
			     CUMULATIVE_START_TIME_COLUMN_NAME,
			     getAlias(), 
			     MetricAggregationFunction.MAX,
			     withAggregationFunction);
	}


	/**
	 * @param nestingLevel the beyond-metric-table query nesting level
	 * @param withAggregationFunction specifies whether an aggregation function should be added to the column name or not
	 * @return column name, e.g. "COUNT(INTERVAL_FROM)"
	 */
	private String createCountTimeFromColumnName(StatementNestingLevel nestingLevel, boolean withAggregationFunction) {
	
		return createDefaultColumnName(
			     nestingLevel,
			     getColumnDisambiguationAlias(nestingLevel),
			     CUMULATIVE_START_TIME_COLUMN_NAME,
			     getAlias(), 
			     MetricAggregationFunction.COUNT,
			     withAggregationFunction);
	}
	
	/**
	 * @param nestingLevel the beyond-metric-table query nesting level
	 * @param withAggregationFunction specifies whether an aggregation function should be added to the time columns
	 * @return the difference between the maximum and the minimum time column
	 */
	private String createTimeIntervalColumnName(StatementNestingLevel nestingLevel, boolean withAggregationFunction) {
		
		
		// Both sides use the same nesting level and aggregation flag, so the result is either
		// MAX(t) - MIN(t) or the plain difference of columns at one level.
		return String.format(TIMESTAMPINTERVAL, 
				createTimeColumnName(nestingLevel, MetricAggregationFunction.MAX, withAggregationFunction),
				createTimeColumnName(nestingLevel, MetricAggregationFunction.MIN, withAggregationFunction));
	}
	
	/**
	 * @param nestingLevel the beyond-metric-table query nesting level
	 * @param aggrFunc the aggregation function for time (MIN, MAX)
	 * @param withAggregationFunction added to the column name or not
	 * @return the time column name
	 */
	protected String createTimeColumnName(StatementNestingLevel nestingLevel, MetricAggregationFunction aggrFunc, boolean withAggregationFunction){
		
		return createDefaultColumnName(nestingLevel, getColumnDisambiguationAlias(nestingLevel), getTimeColumnName(), getAlias(), 
				aggrFunc, withAggregationFunction);
	}

	/**
	 * @return the column identifier
	 */
	public ColumnIdentifier getColumnIdentifier() {

		return this.columnIdentifier;
	}

	/**
	 * @return the columnIdentifier as a string
	 */
	@Override
	public String toString() {

		return getColumnIdentifier().toString();
	}
	

    /**
     * The alias is the identifier's enum name, so two special columns with the same identifier get
     * the same alias.
     */
    public String getAlias() {
        return columnIdentifier.toString();
    }

}
