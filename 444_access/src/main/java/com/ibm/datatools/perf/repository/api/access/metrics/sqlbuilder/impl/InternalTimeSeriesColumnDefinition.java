package com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFunction;
import com.ibm.datatools.perf.repository.api.legacy.peclient.util.MetricCalculationUtils;
import com.ibm.db2pm.hostconnection.rsapi.MetricDefinitionFactory;

import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.TimeZone;

public class InternalTimeSeriesColumnDefinition extends SpecialColumnDefinition {
	private static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n5724-Y94\n Copyright Examplesoft 2011 All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExamplesoft.";
	
	private Calendar startTime;
	private Double intervalSize;
	private TimeZone managedDatabaseTimeZone;
	
	/** Creates a column definition for internal time series columns, i.e., columns used for the reduction of the number of data points to the values of the requested time series. 
	 * @param deepestNestingLevel The nesting level of the deepest subselect where the column is used for the first time.
	 */
	public InternalTimeSeriesColumnDefinition(Calendar startTime, Double intervalSize, StatementNestingLevel deepestNestingLevel, TimeZone managedDatabaseTimeZone) {
		super(ColumnIdentifier.INTERNAL_TIME_SERIES, deepestNestingLevel);
		this.startTime = startTime;
		this.intervalSize = intervalSize;
		this.managedDatabaseTimeZone = managedDatabaseTimeZone;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl.SpecialColumnDefinition#getColumnNames(com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl.StatementNestingLevel, boolean)
	 */
	public Collection<String> getColumnNames(StatementNestingLevel nestingLevel, boolean withAggregationFunction) {
		String colName;
		// The grouping expression is computed only at the level where the column is introduced.
		// Every other level refers to its alias.
		if (nestingLevel.equals(deepestNestingLevel)) {
			colName = MetricCalculationUtils.getGroupColumnForTimeSeriesPointReduction (
					getTimeColumnName(), 
					intervalSize.intValue(),
					startTime, 
					managedDatabaseTimeZone);
			if (withAggregationFunction) {
				colName = MetricDefinitionFactory.createColumnNameWithAggregationFunction(MetricAggregationFunction.MAX, colName);
			}
		} else {
			// Null is passed as the deepest-level name. That is fine because this branch runs only
			// when the level is not the deepest.
			colName = createDefaultColumnName(nestingLevel, getColumnDisambiguationAlias(nestingLevel), null, getAlias(), MetricAggregationFunction.MAX, withAggregationFunction); 
		}
		Collection<String> colNames = new LinkedHashSet<String>();
		colNames.add(colName);
		return colNames;
	}
}
