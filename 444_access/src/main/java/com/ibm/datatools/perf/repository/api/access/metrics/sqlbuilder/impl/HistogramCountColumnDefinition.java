package com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl;

import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;

import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * A column definition for the group-by count of metric values.
 * 
 * 
 */
public class HistogramCountColumnDefinition extends MetricColumnDefinition {
	private static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n5724-Y94\n Copyright Examplesoft 2011 All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExamplesoft.";
		
	/** Creates a column definition for the aggregate function <b>count</b>.
	 * 
	 * @param metricDefinition The metric definition.
	 * @param deepestNestingLevel The nesting level of the deepest subselect where the column is used for the first time.
	 */
	public HistogramCountColumnDefinition(IMetricDefinitionForMonitoringType metricDefinition, StatementNestingLevel deepestNestingLevel, Calendar requestedStartTime) {
		super(metricDefinition, deepestNestingLevel, requestedStartTime);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl.MetricColumnDefinition#getColumnNamesWithAggregationFunction(com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl.StatementNestingLevel)
	 */
	@Override
	public Collection<String> getColumnNamesWithAggregationFunction(StatementNestingLevel nestingLevel) {
		Collection<String> colNames = new LinkedHashSet<String>();

		// The count ignores the metric column and counts every row in the group, which gives the
		// histogram frequency of each bin.
		colNames.add("count(*)");

		return colNames;
	}	
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl.AbstractColumnDefinition#getColumnNamesWithAliases(com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl.StatementNestingLevel)
	 */
	public Collection<String> getColumnNamesWithAliases(StatementNestingLevel nestingLevel) {
		Collection<String> colsWithAlias = new LinkedHashSet<String>();
		
		// The single-name check runs against the parent class's names, while the expression
		// emitted below is always "count(*)".
		Collection<String> colNames = super.getColumnNamesWithAggregationFunction(nestingLevel);
		if (colNames.size() != 1) {
			throw new IllegalArgumentException("expecting only one column name");
		}
		String colName = getColumnNamesWithAggregationFunction(nestingLevel).iterator().next();			
		colsWithAlias.add(colName + " AS " + getAlias());

		return colsWithAlias;
	}	
}
