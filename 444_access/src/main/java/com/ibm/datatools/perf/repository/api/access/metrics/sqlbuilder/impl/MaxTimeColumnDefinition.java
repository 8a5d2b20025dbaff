package com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFunction;
import com.ibm.datatools.perf.repository.api.legacy.peclient.util.MetricCalculationUtils;
import com.ibm.db2pm.hostconnection.rsapi.MetricDefinitionFactory;
import com.ibm.db2pm.hostconnection.rsapi.MetricTable;

import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TimeZone;

public class MaxTimeColumnDefinition extends SpecialColumnDefinition {
	private static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n5724-Y94\n Copyright Examplesoft 2011 All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExamplesoft.";
	
	private Calendar startTime;
	private Double intervalSize;
	private TimeZone managedDatabaseTimeZone;
	private MetricTable table;
	
	/** @see SpecialColumnDefinition#SpecialColumnDefinition(ColumnIdentifier, StatementNestingLevel)
	 */	
	public MaxTimeColumnDefinition(StatementNestingLevel deepestNestingLevel) {
		// Without the time series parameters, the OUTER branch is never taken, and the default
		// naming is used instead.
		super(ColumnIdentifier.MAX_TIME, deepestNestingLevel);
	}

	/**
	 * @param startTime The start time of the time interval, i.e., the left end.
	 * @param intervalSize The size of the interval.
	 * @param deepestNestingLevel The deepest nesting level where the column was introduced.
	 * 
	 */
	public MaxTimeColumnDefinition(Calendar startTime, Double intervalSize, StatementNestingLevel deepestNestingLevel, TimeZone managedDatabaseTimeZone, MetricTable table) {
		super(ColumnIdentifier.MAX_TIME, deepestNestingLevel);
		this.startTime = startTime;
		this.intervalSize = intervalSize;
		this.managedDatabaseTimeZone = managedDatabaseTimeZone;
		this.table = table;
	}

	private static final char CR = MetricAggregationSqlBuilder.CR;
	// %1$s is the or-combination, %2$s the columns for order-by.
	private static final String INNER_SELECT_COLUMN = 
	    "CASE " + CR + 
		" WHEN MIN(%1$s) " + CR + 
		"   OVER (ORDER BY %2$s ROWS BETWEEN 1 FOLLOWING AND 1 FOLLOWING) " + CR + 
		"      = (%1$s) " + CR + 
		"  THEN  " + CR + 
		"    (MAX(MIN(MIN_TIME)) OVER (" + CR + 
		"    ORDER BY %2$s ROWS BETWEEN 1 FOLLOWING AND 1 FOLLOWING ))" + CR + 
		"  ELSE  MAX(MAX_TIME) " + CR + 
		"  END ";
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl.SpecialColumnDefinition#getColumnNames(com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl.StatementNestingLevel, boolean)
	 */
	@Override
	public Collection<String> getColumnNames(StatementNestingLevel nestingLevel, boolean withAggregationFunction) {
		String colName;
		// Alignment to the requested time series needs all three values. If any one is null, the
		// default name is used.
		if (nestingLevel.equals(StatementNestingLevel.OUTER) && startTime != null && intervalSize != null && managedDatabaseTimeZone != null) {
			// The left boundary of the interval is aligned with the time series.
			colName = MetricCalculationUtils.getLeftBoundaryColumnForTimeSeriesPointReduction (
					getAlias(), 
					intervalSize.intValue(),
					startTime, 
					managedDatabaseTimeZone); 
			if (withAggregationFunction) {
				colName = MetricDefinitionFactory.createColumnNameWithAggregationFunction(MetricAggregationFunction.MAX, colName);
			}
		} else if (nestingLevel.equals(StatementNestingLevel.DELTACONV_INNER) &&
		           getDeepestNestingLevel().equals(StatementNestingLevel.SERIES_POINT_REDUCTION)) {
			// Special case for the inner select of the partial delta conversion: if the following row has the same key, its minimum time is used.
			List<String> keyColumns = MetricColumnDefinition.createKeyColumnAliases(table);
			String orCombination = MetricColumnDefinition.createOrCombination(keyColumns);				
			String orderBy = MetricColumnDefinition.createOrderByColumns(keyColumns);
			// If the next row in key order has the same key, the current row's interval ends where
			// the next one starts, at its minimum MIN_TIME. Otherwise the row's own MAX_TIME is
			// kept.
			colName = String.format(INNER_SELECT_COLUMN, orCombination, orderBy);
		} else {
			// Columns are aggregated with MAX, so the merged interval keeps its latest right
			// boundary.
			colName = this.createDefaultColumnName(nestingLevel, getColumnDisambiguationAlias(nestingLevel), getTimeColumnName(), getAlias(), MetricAggregationFunction.MAX, withAggregationFunction); 
		}

		Collection<String> colNames = new LinkedHashSet<String>();
		colNames.add(colName);
		return colNames;
	}
	
}
