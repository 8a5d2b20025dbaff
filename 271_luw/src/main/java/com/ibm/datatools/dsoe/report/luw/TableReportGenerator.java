/*
 * Copies one table of an explained LUW statement, and each of its indexes, into a TableContent for
 * the table report. The generator is built for a single table and its explain data. Each call to
 * createOneTableReport returns a new TableContent filled from the table's getters. Index entries
 * follow in the order the table's index list iterates.
 */
package com.ibm.datatools.dsoe.report.luw;

import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.list.IndexIterator;
import com.ibm.datatools.dsoe.report.common.utils.ReportTraceLogger;

/**
 * Builds the table report entry of one table of an explained statement from the table's
 * statistics and its indexes' statistics.
 */
public class TableReportGenerator {
	private final String className = getClass().getName();

	private Table table;

	private ExplainInfo info;

	public TableReportGenerator(Table table, ExplainInfo info) {
		this.table = table;
		this.info = info;
	}

	public TableContent createOneTableReport() {
		String methodName = "createOneTableReport";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		TableContent content = new TableContent();
		content.schema = table.getSchema();
		content.name = table.getName();
		// A table with no table space gets a null name here; save leaves that attribute out and
		// load reads it back as null.
		content.tablespace = table.getTablespace() == null ? null : table.getTablespace().getName();
		content.cardinality = table.getCardinality();
		content.pages = table.getPages();
		content.colCount = table.getColCount();
		content.statsTime = table.getStatsTime();
		// With no index list, the entry keeps the empty index list that TableContent starts with,
		// so readers never meet a null list.
		if (table.getIndexes() != null) {
			for (IndexIterator it = table.getIndexes().iterator(); it.hasNext();) {
				Index index = it.next();
				TableContent.IndexEntry entry = new TableContent.IndexEntry();
				entry.schema = index.getSchema();
				entry.name = index.getName();
				// The index type is kept as its toString text, and a null type stays null.
				entry.type = index.getType() == null ? null : index.getType().toString();
				entry.levels = index.getLevels();
				entry.leafPages = index.getLeafPages();
				entry.clusterRatio = index.getClusterRatio();
				entry.fullKeyCard = index.getFullKeyCard();
				content.indexes.add(entry);
			}
		}
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		return content;
	}
}
