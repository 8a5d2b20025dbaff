package com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFunction;
import com.ibm.datatools.perf.repository.api.legacy.peclient.util.MetricCalculationUtils;
import com.ibm.db2pm.hostconnection.rsapi.MetricDefinitionFactory;
import com.ibm.db2pm.hostconnection.rsapi.MetricTable;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TimeZone;

/**
 * This class creates the definition for a MIN_TIME column.
 * 
 * By default the column is handled like a simple time column wrapped by MIN.
 * 
 * If the column is requested on the outer level, it will be transformed to a left boundary time series column (according
 * to interval and start time) and optionally wrapped by an aggregation function (e.g. 'MIN(INTERVAL_FROM_63)').
 */
public class MinTimeColumnDefinition extends SpecialColumnDefinition {

	private static final String COPYRIGHT = 
		"Licensed Materials - Property of IBM\n5724-Y94\n" 
		+ " Copyright IBM Corp. 2011 All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or" 
		+ "\ndisclosure restricted by GSA ADP Schedule Contract with" + "\nIBM Corp.";

	private static final char CR = MetricAggregationSqlBuilder.CR;
	/**
	 * This statement handles the special case, where the minimal timestamp necessarily is the
	 * timestamp of the current row. It is only necessary, if the group by statement generally
	 * produces two timestamps for one interval and one- or more-counter-reset-values
	 * are involved (this leads to multiple result sets for one interval).
	 * Format arguments: 1 - OR combination of the key columns, 2 - order by columns, 3 - start timestamp.
	 */
	private static final String INNER_SELECT_COLUMN = 
		new StringBuilder("CASE ")
			.append(CR)
			.append("  WHEN MAX(MAX_TIME) <> MIN(MIN_TIME)")
			.append(CR)
			.append("  OR  MAX(TIME_FROM) < '%3$s' ")
			.append(CR)
			.append("  OR  MIN(%1$s) ")
			.append(CR)
			.append("    OVER (ORDER BY %2$s ROWS BETWEEN 1 FOLLOWING AND 1 FOLLOWING) ")
			.append(CR)
			.append("      = (%1$s) ")
			.append(CR)
			.append("  OR  MIN(%1$s) ")
			.append(CR)
			.append("    OVER (ORDER BY %2$s ROWS BETWEEN 1 PRECEDING  AND 1 PRECEDING ) ")
			.append(CR)
			.append("      = (%1$s) ")
			.append(CR)
			.append("  THEN MIN(MIN_TIME)")
			.append(CR)
			.append("  ELSE TIME_FROM")
			.append(CR)
			.append("  END ")
		.toString();
	
	private Calendar startTime;
	private Double intervalSize;
	private TimeZone managedDatabaseTimeZone;
	private MetricTable table;
	
	
	/**
	 * Creates a MIN_TIME column without time series information; all levels produce the default column.
	 * 
	 * @param deepestNestingLevel the deepest nesting level of the query
	 */
	public MinTimeColumnDefinition(
			StatementNestingLevel deepestNestingLevel){
		
		// Without start time, interval and time zone, no level can build the time series boundary
		// column.
		super(ColumnIdentifier.MIN_TIME, deepestNestingLevel);
		
	}
	
	
	/**
	 * @param startTime start time stamp
	 * @param intervalSize interval size
	 * @param deepestNestingLevel the deepest nesting level of the query
	 * @param managedDatabaseTimeZone the time zone of the managed database - required to calculate the correct sql
	 * 	timestamps
	 * @param table the metric table used to determine the key columns
	 */
	public MinTimeColumnDefinition(
			Calendar startTime,
			Double intervalSize,
			StatementNestingLevel deepestNestingLevel, 
			TimeZone managedDatabaseTimeZone, 
			MetricTable table){
		super(ColumnIdentifier.MIN_TIME, deepestNestingLevel);
		this.startTime = startTime;
		this.intervalSize = intervalSize;
		this.managedDatabaseTimeZone = managedDatabaseTimeZone;
		this.table = table;
		
	}
	
	/**
	 * If the column needs to appear in the selection of the outer query and start time, interval size
	 * and time zone are known, the interval start time is calculated as the left boundary.
	 * 
	 * On the DELTACONV_INNER level of a query whose deepest level is SERIES_POINT_REDUCTION,
	 * the {@link #INNER_SELECT_COLUMN} expression is used.
	 * 
	 * Otherwise the default time column wrapped by MIN is created.
	 */
	@Override
	public Collection<String> getColumnNames(
			StatementNestingLevel nestingLevel,
			boolean withAggregationFunction){
		
		String colName;
		// The time series branch needs all three of start time, interval size and time zone; the
		// short constructor leaves them null, so OUTER then falls through to the default MIN
		// column.
		if (nestingLevel.equals(StatementNestingLevel.OUTER) && startTime != null && intervalSize != null
				&& managedDatabaseTimeZone != null) {
			
			// The interval size is truncated to an int here, so a size of 900.7 is passed on as
			// 900.
			colName = MetricCalculationUtils.getLeftBoundaryColumnForTimeSeriesPointReduction
				(getAlias(), 
						intervalSize.intValue(), 
						startTime,
						managedDatabaseTimeZone);
			
			if(withAggregationFunction){
				colName = MetricDefinitionFactory.createColumnNameWithAggregationFunction(
						MetricAggregationFunction.MIN, colName);
			}
			
		} else if (nestingLevel.equals(StatementNestingLevel.DELTACONV_INNER) 
				&& getDeepestNestingLevel().equals(StatementNestingLevel.SERIES_POINT_REDUCTION)
				&& startTime != null && table != null) {
           
			List <String> keyColumns = MetricColumnDefinition.createKeyColumnAliases(table);
			String orCombination = MetricColumnDefinition.createOrCombination(keyColumns);
			String orderBy = MetricColumnDefinition.createOrderByColumns(keyColumns);
			// The start timestamp is formatted with the managed database time zone, as on the
			// OUTER level; the start time's own time zone is used only if that one is unknown.
			Timestamp tsFrom = new Timestamp(startTime.getTimeInMillis());
			TimeZone tsZone = managedDatabaseTimeZone != null ? managedDatabaseTimeZone : startTime.getTimeZone();
			
			// The start time is inlined into the SQL as a literal in argument 3, not passed as a
			// parameter marker.
			colName = String.format(INNER_SELECT_COLUMN, orCombination, orderBy, 
					MetricCalculationUtils.getSQLTimestamp(tsFrom, tsZone));

		} else {
				colName = createDefaultColumnName(
						     nestingLevel,
						     getColumnDisambiguationAlias(nestingLevel),
						     getTimeColumnName(),
						     getAlias(), 
						     MetricAggregationFunction.MIN,
						     withAggregationFunction);
		}
		// A one-element set is returned so the caller can treat this like any other column
		// definition.
		Collection<String> colNames = new LinkedHashSet<String>();
		colNames.add(colName);
		return colNames;
	}

}
