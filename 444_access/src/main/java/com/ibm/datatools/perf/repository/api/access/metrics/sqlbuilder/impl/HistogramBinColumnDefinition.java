package com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl;

import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;

import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * A column definition for truncated metric values to be used in histograms.
 * 
 */
public class HistogramBinColumnDefinition extends SpecialColumnDefinition {
	private static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n5724-Y94\n Copyright Examplesoft 2011 All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExamplesoft.";
	
	private Double binSize;
	private Double factor;
	private MetricColumnDefinition metricColumnDefinition;
	
	/** Creates a column definition with the truncated counter values.
	 * 
	 * @param metricDefinition The metric definition.
	 * @param binSize  The bin interval length.
	 * @param factor  The factor used for truncation. For instance, if the factor is 1000 the value will be multiplied by 1000 before truncation, and divided by 1000 after truncation.
	 * @param deepestNestingLevel The nesting level of the deepest subselect where the column is used for the first time.
	 */
	public HistogramBinColumnDefinition(IMetricDefinitionForMonitoringType metricDefinition, Double binSize, Double factor, StatementNestingLevel deepestNestingLevel, Calendar requestedStartTime) {
		// The wrapped metric column is created at the same deepest level as this bin column.
		super(ColumnIdentifier.HISTOGRAM_BIN, deepestNestingLevel);
		metricColumnDefinition = new MetricColumnDefinition(metricDefinition, getDeepestNestingLevel(), requestedStartTime);
		this.binSize = binSize;
		this.factor = factor;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl.AbstractColumnDefinition#getColumnNames(com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl.StatementNestingLevel)
	 */
	public Collection<String> getColumnNames(StatementNestingLevel nestingLevel) {
		Collection<String> colNames = new LinkedHashSet<String>();
		String metricColumn = metricColumnDefinition.getColumnIdentifier().getMetricDefinition().getColumnName();
		// Example: value 2.3456 with factor 1000 gives 2345.6. With bin size 0.5, the integer bin
		// width is 500. Then MOD(2345, 500) = 345, CAST(2345.6 - 345) = 2000, and 2000 / 1000
		// gives a lower bound of 2.0.
		String metricTimesFactor = metricColumn + " * " + factor;
		
		// subtract the remainder modulo the bin size and convert to INT to get the lower boundary of the bin
		StringBuffer generatedColumn = new StringBuffer();
		generatedColumn.append("CAST( CAST(");
		generatedColumn.append(metricTimesFactor);
		generatedColumn.append(" - MOD( CAST ( ");
		generatedColumn.append(metricTimesFactor);
		generatedColumn.append(" AS INTEGER ), ");
		// The bin size times the factor is truncated to an int. It must be at least 1, or MOD
		// divides by zero in SQL.
		generatedColumn.append((int) (binSize * factor));
		generatedColumn.append(") AS INTEGER )");
		// No space is emitted before AS, so the SQL reads ")AS DOUBLE"; the closing parenthesis
		// still separates the tokens.
		generatedColumn.append("AS DOUBLE ) /");
		generatedColumn.append(factor);
		
		colNames.add(generatedColumn.toString());

		return colNames;
	}
	
	/**
	 * Bins are group-by keys, so no aggregate wraps them.
	 */
	public Collection<String> getColumnNamesWithAggregationFunction(StatementNestingLevel nestingLevel) {
		// no aggregation function
		return getColumnNames(nestingLevel);
	}	

}
