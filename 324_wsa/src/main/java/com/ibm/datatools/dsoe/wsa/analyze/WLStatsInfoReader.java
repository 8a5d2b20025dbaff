/*
 * Loads statistics for the tables of one query, then copies column statistics onto single-column
 * colgroups that lack uniform statistics. read runs the load pass over every table before the
 * attach pass, so the attach pass only runs after the table, column and colgroup readers have been
 * called. Both passes walk the same table map of the query, but with different filters: global
 * temporary tables are loaded yet never take part in attaching.
 */
package com.ibm.datatools.dsoe.wsa.analyze;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.wsa.exception.InvalidExplainInfoException;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.sql.Connection;
import java.util.Iterator;

class WLStatsInfoReader {
	private static String className = WLStatsInfoReader.class.getName();

	public void read(
			WLCSQuery query,
			WSAParameters parameters,
			Connection conn) throws InvalidExplainInfoException,
			ConnectionFailException, OSCSQLException {
		final String methodName = "read";
		if (WSAConst.isTraceEnabled())
			Tracer.entry(19, className, methodName, null);
		loadStats(query, parameters);
		attachColumnStatisticsToColgroupsForTables(query);
		if (WSAConst.isTraceEnabled())
			Tracer.exit(19, className, methodName, null);
	}

	private void loadStats(WLCSQuery query, WSAParameters parameters)
			throws InvalidExplainInfoException {
		final String methodName = "loadStats";
		if (WSAConst.isTraceEnabled())
			Tracer.entry(19, className, methodName, null);
		//loop all tables in a SQL statement
		Iterator<WLCSTable> it = query.getTables().values().iterator();
		while (it.hasNext()) {
			WLCSTable table = (WLCSTable) it.next();
			// Base tables and MQTs are matched on their access-path type, while global temporary
			// tables are matched on the type of the underlying table object.
			if (table.getType() == TabTypeInAccessPath.TABLE
					|| table.getType() == TabTypeInAccessPath.MQT
					|| table.getTable().getType() == TableType.GLOBAL_TEMP) {
				//statistics information for table
				WLTableStatsInfoReader.read(query, table);
				//statistics information for columns
				WLColumnStatsInfoReader.read(table);
				//statistics information for column_group
				WLColgroupStatsInfoReader.read(table);
			}
		}

		if (WSAConst.isTraceEnabled())
			Tracer.exit(19, className, methodName, null);
	}

	private void attachColumnStatisticsToColgroupsForTables(WLCSQuery query) {
		final String methodName = "attachColumnStatisticsToColgroupsForTables";
		if (WSAConst.isTraceEnabled())
			Tracer.entry(19, className, methodName, null);
		Iterator<WLCSTable> it = query.getTables().values().iterator();
		while (it.hasNext()) {
			WLCSTable table = (WLCSTable) it.next();
			// Only the access-path type is checked here, so a global temporary table with another
			// access-path type gets no attach pass.
			if (table.getType() == TabTypeInAccessPath.TABLE
					|| table.getType() == TabTypeInAccessPath.MQT)
				attachColumnStatisticsToColgroups(table);
		}
		if (WSAConst.isTraceEnabled())
			Tracer.exit(19, className, methodName, null);
	}

	private void attachColumnStatisticsToColgroups(WLCSTable table) {
		final String methodName = "attachColumnStatisticsToColgroups";
		if (WSAConst.isTraceEnabled())
			Tracer.entry(19, className, methodName, null);

		Iterator<WLCSColgroup> it = table.getInterestingColgroups().values()
				.iterator();
		while (it.hasNext()) {
			WLCSColgroup colgroup = (WLCSColgroup) it.next();
			// Only a colgroup with at most one column and no uniform statistics yet goes on;
			// multi-column groups and groups that already hold uniform statistics are left
			// unchanged.
			if (colgroup.getColCount() > 1
					|| !colgroup.getUniformStatisticsList().isEmpty())
				continue;
			// For a group with a column count of one, the first column is its only column.
			WLCSColumn col = (WLCSColumn) colgroup.getColumns().get(0);
			WLCSColumn.Statistics colstats = col.getStatistics();
			// A column whose statistics were not collected adds nothing, so its colgroup keeps an
			// empty uniform list; a collected cardinality of 500 becomes uniform statistics of 500
			// with the column's collection time.
			if (colstats.wasCollected())
				colgroup.addUniformStatisticsByColumn(colstats.getCardinality(),
						colstats.getCollectionTime());
		}
		if (WSAConst.isTraceEnabled())
			Tracer.exit(19, className, methodName, null);
	}

}
