/*
 * Merges a result table whose rows each hold one chunk of a long statement text into a one-row
 * table. It finds the chunk text column, appends the chunks in row order, and checks that every
 * row has the same key metrics as the row before it, ignoring the chunk id key. The new row copies
 * the first row's database, partition, keys and other non-key metrics, and stores the joined text
 * under the derived definition.
 */
package com.ibm.datatools.perf.repository.api.access.impl;

import com.ibm.datatools.perf.repository.api.access.metrics.impl.IMetricPostProcessingHook;
import com.ibm.datatools.perf.repository.api.access.metrics.impl.MetricResultTable;
import com.ibm.datatools.perf.repository.api.access.metrics.impl.MetricResultTableRow;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.StringMetric;
import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class LongStatementMetricProcessing
implements IMetricPostProcessingHook {
	private static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n"
			+ "5724-Y94\n"
			+ " Copyright Examplesoft Corp. 2010 All Rights Reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "Examplesoft Corp.";
	
	private static final String statementMetricId = "opm_stmt_text_long";
    private static final String ChunkItMetricId = "VSTMCHID";

	/**
	 * Joins the statement text chunks of all rows into one statement text metric
	 * and returns a single-row table holding it under the derived definition.
	 */
	public MetricResultTable doPostProcessing(
			final IMetricDefinitionForMonitoringType derivedDef,
			MetricResultTable table) {
		// If several columns carry the statement metric id, the last one found wins; every other
		// column goes into the new column set.
		IMetricDefinitionForMonitoringType chunkTextDef= null;
		Set<IMetricDefinitionForMonitoringType> remainingColDescpriptions= new HashSet<IMetricDefinitionForMonitoringType>();
		Iterator<IMetricDefinitionForMonitoringType> it= table.getColumnDescriptors().iterator();
		while (it.hasNext()) {
			IMetricDefinitionForMonitoringType def= it.next();
			if (def.getMetricId().equals(statementMetricId)) {
				chunkTextDef= def;
			}
			else {
				remainingColDescpriptions.add(def);
			}
		}
		// The derived definition takes the chunk column's place in the new table's columns.
		remainingColDescpriptions.add(derivedDef);
		if (chunkTextDef == null) {
			throw new IllegalArgumentException("No statement text metric " +
					statementMetricId + " found in result");
		}
		// Each row overwrites startTime and endTime, so the joined metric gets the times of the
		// last row.
		Iterator<MetricResultTableRow> rowIter= table.getRowIterator();
		StringBuffer statementBuffer= new StringBuffer();
		Calendar startTime= null;
		Calendar endTime= null;
		Map<IMetricDefinitionForMonitoringType, IMetric> prevKeys= null;
		while (rowIter.hasNext()) {
			MetricResultTableRow row= rowIter.next();
			// The cast expects the chunk column to hold a StringMetric in every row.
			StringMetric textMetric= (StringMetric) row.get(chunkTextDef);
			startTime= textMetric.getStartTime();
			endTime= textMetric.getEndTime();
			statementBuffer.append(textMetric.getStringValue());
			Map<IMetricDefinitionForMonitoringType, IMetric> keys = row.getKeyMetrics();
			// Rows are compared only with the row just before them, so keys A, A, B pass the first
			// two rows and throw on the third.
			if (!isSameStatement(prevKeys, keys)) {
				throw new IllegalArgumentException("Retrieval of " + statementMetricId +
						" returned more than one statement. Please specify a unique statement filter.");
			}
			prevKeys= keys;
		}
		StringMetric statementTextMetric= new StringMetric(statementBuffer.toString(),
				startTime, endTime);
		// An empty table has no first row to copy the remaining metrics from, and gives an
		// empty result.
		Iterator<MetricResultTableRow> firstRowIter= table.getRowIterator();
		if (!firstRowIter.hasNext()) {
			return new MetricResultTable(remainingColDescpriptions);
		}
		MetricResultTableRow firstRow= (MetricResultTableRow) firstRowIter.next();
		// Only the first row supplies the database id, partition and the values of the other
		// metrics.
		MetricResultTableRow newRow= new MetricResultTableRow(firstRow.getDatabaseId(), firstRow.getPartition());
		Iterator<IMetricDefinitionForMonitoringType> metricIter= firstRow.getKeyMetricsIterator();
		while (metricIter.hasNext()) {
			IMetricDefinitionForMonitoringType def= metricIter.next();
			newRow.put(def, firstRow.get(def));
		}
		metricIter= firstRow.getNonKeyMetricsIterator();
		while (metricIter.hasNext()) {
			IMetricDefinitionForMonitoringType def = metricIter.next();
			// The chunk column is skipped by metric id, so the text appears only once, under
			// derivedDef.
			if (!def.getMetricId().equals(statementMetricId)) {
				newRow.put(def, firstRow.get(def));
			}
		}
		newRow.put(derivedDef, statementTextMetric);
		MetricResultTable newTable= new MetricResultTable(remainingColDescpriptions);
		newTable.insertRow(newRow);
		return newTable;
	}

	private boolean isSameStatement(
			Map<IMetricDefinitionForMonitoringType, IMetric> prevKeys,
			Map<IMetricDefinitionForMonitoringType, IMetric> keys) {
		// With no earlier row there is nothing to compare, so the first row always passes.
		if (prevKeys == null) return true; // first of possibly more than one result row
		Iterator<IMetricDefinitionForMonitoringType> it= prevKeys.keySet().iterator();
		while (it.hasNext()) {
			IMetricDefinitionForMonitoringType def= it.next();
			// Rows of one statement may differ only in this key.
			if (def.getMetricId().equals(ChunkItMetricId)) {
				continue; // it's allowed to be different
			}
			// A key that is missing from the new row gives null from keys.get, so a non-null
			// earlier value makes the statements count as different.
			if (!prevKeys.get(def).equals(keys.get(def))) {
				return false;
			}
		}
		return true;
	}

}
