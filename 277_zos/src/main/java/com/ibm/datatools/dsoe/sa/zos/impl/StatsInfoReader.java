/*
 * Loads catalog statistics for the query's base tables and MQTs, then links those statistics to
 * one another in fixed passes. The passes match index keys to columns, attach indexes to the
 * column groups they qualify for, and give column groups uniform cardinality statistics taken from
 * column stats or from full-key index stats. Each pass walks query.getTables() and acts only on
 * TABLE or MQT entries. All results are written into the shared CSTable, CSColgroup and CSIndex
 * objects. Later passes depend on earlier ones: the index-statistics pass reads the qualifying
 * indexes that the colgroup pass attached.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.constants.OrderType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.sa.zos.exception.InvalidExplainInfoException;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.sql.Connection;
import java.util.Iterator;
import java.util.LinkedList;

class StatsInfoReader implements CSDataSkewReason {
	/**
	 * Trace entries and exits from this class are tagged with the name of CSDataSkewReason.
	 */
	private static String className = CSDataSkewReason.class.getName();

	/**
	 * The five passes run in this order on the same query objects, and each one reads what the
	 * passes before it wrote.
	 */
	public void read(CSQuery query, Connection conn) throws InvalidExplainInfoException,
			ConnectionFailException, OSCSQLException {
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, "read", null);
		}

		loadStats(query);

		connectColumnsToIndexesForTables(query);

		connectIndexesToColgroupsForTables(query);

		// Column statistics go in before index statistics. The index pass skips any group whose
		// uniform list is already filled, so a single-column group that got collected column stats
		// keeps them.
		attachColumnStatisticsToColgroupsForTables(query);

		attachIndexStatisticsToColgroupsForTables(query);

		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, "read", null);
		}
	}

	private void loadStats(CSQuery query) throws InvalidExplainInfoException {
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, "loadStats", null);
		}

		for (CSTable table : query.getTables().values()) {
			// Only read the stats info for the table
			if ((table.getType() == TabTypeInAccessPath.TABLE)
					|| (table.getType() == TabTypeInAccessPath.MQT)) {
				// An exception from any of these readers leaves the loop, so tables later in the
				// map are never read.
				TableStatsInfoReader.read(query, table);
				ColgroupStatsInfoReader.read(table);
				ColumnStatsInfoReader.read(table);
			}
		}

		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, "loadStats", null);
		}
	}

	private void connectColumnsToIndexesForTables(CSQuery query) {
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, "connectColumnsToIndexesForTables",
					null);
		}

		for (CSTable table : query.getTables().values()) {
			// Only connect columns to indexes for the table
			if ((table.getType() == TabTypeInAccessPath.TABLE)
					|| (table.getType() == TabTypeInAccessPath.MQT)) {
				connectColumnsToIndexes(table);
			}
		}

		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, "connectColumnsToIndexesForTables",
					null);
		}
	}

	private void connectColumnsToIndexes(CSTable table) {
		if (SAConst.isTraceEnabled()) {
			Tracer
					.entry(7, className, "connectColumnsToIndexes", null);
		}

		// Keys are matched to interesting columns by name. A key with no matching column is left
		// untouched.
		for (CSIndex index : table.getIndexes()) {
			for (CSIndex.Key key : index.getKeys()) {
				CSColumn col = table.getInterestingColumn(key.getName());
				if (col != null)
					key.setColumn(col);
			}
		}

		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, "connectColumnsToIndexes", null);
		}
	}

	private void connectIndexesToColgroupsForTables(CSQuery query) {
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, "connectIndexesToColgroupsForTables",
					null);
		}

		for (CSTable table : query.getTables().values()) {
			// Only connect indexes to colgroups for the table
			if ((table.getType() == TabTypeInAccessPath.TABLE)
					|| (table.getType() == TabTypeInAccessPath.MQT)) {
				connectIndexesToColgroups(table);
			}
		}

		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, "connectIndexesToColgroupsForTables",
					null);
		}
	}

	private void connectIndexesToColgroups(CSTable table) {
		if (SAConst.isTraceEnabled()) {
			Tracer
					.entry(7, className, "connectIndexesToColgroups", null);
		}

		// Plain qualification, where the first keys may appear in any order, runs before the
		// stricter key-sequence check.
		connectQualifyingIndexesToAuxColgroups(table);

		connectKeySeqQualifyingIndexesToAuxColgroups(table);

		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, "connectIndexesToColgroups", null);
		}
	}

	private void connectQualifyingIndexesToAuxColgroups(CSTable table) {
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, "connectQualifyingIndexesToAuxColgroups",
					null);
		}

		// For each interesting base group, every qualifying index is recorded on the base and on
		// each of its auxiliaries. Auxiliaries never run their own plain-qualification check here.
		Iterator<CSColgroup> it = table.getInterestingColgroups().values().iterator();
		while (it.hasNext()) {
			CSColgroup base = it.next();

			// Find all indexes with keys matching if they qualify
			Iterator<CSIndex> idxIt = table.getIndexes().iterator();
			while (idxIt.hasNext()) {
				CSIndex index = idxIt.next();

				// For example, with group {A,B}, index keys (B,A,C) qualify because B and A are
				// both in the group. Keys (A,C,B) do not, because C is not.
				if (index.getKeyCount() >= base.getColCount() && isQualifying(index, base)) {
					base.addQualifyingIndex(index);

					// Also attach this index to all of its auxiliary colgroups
					LinkedList<CSColgroup> auxs = base.getAuxiliaries();
					Iterator<CSColgroup> auxIt = auxs.iterator();
					while (auxIt.hasNext()) {
						CSColgroup aux = auxIt.next();
						aux.addQualifyingIndex(index);
					}
				}
			}
		}

		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, "connectQualifyingIndexesToAuxColgroups",
					null);
		}
	}

	private void connectKeySeqQualifyingIndexesToAuxColgroups(CSTable table) {
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className,
					"connectKeySeqQualifyingIndexesToAuxColgroups", null);
		}

		// Key-sequence qualification is tested only against each base's auxiliaries, never against
		// the base group itself.
		Iterator<CSColgroup> it = table.getInterestingColgroups().values().iterator();
		while (it.hasNext()) {
			CSColgroup base = it.next();
			LinkedList<CSColgroup> auxiliaries = base.getAuxiliaries();

			// Find all indexes with keys matching if they key-sequence qualify
			Iterator<CSColgroup> auxIt = auxiliaries.iterator();
			while (auxIt.hasNext()) {
				CSColgroup aux = auxIt.next();

				Iterator<CSIndex> iter = table.getIndexes().iterator();
				while (iter.hasNext()) {
					CSIndex index = iter.next();
					// The index must match the auxiliary column by column in position and have one
					// ordering across all of its keys. For example, aux (A,B) with index keys A
					// ASC, B ASC, C DESC is rejected because the third key's ordering differs.
					if (index.getKeyCount() >= aux.getColCount() && isKeySeqQualifying(index, aux)
							&& !isMixedOrdering(index))
						aux.addKeySeqQualifyingIndex(index);
				}
			}
		}

		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className,
					"connectKeySeqQualifyingIndexesToAuxColgroups", null);
		}
	}

	/**
	 * Only simple indexes with at least as many keys as the group has columns pass. The test
	 * checks membership, not position. A group with zero columns lets any simple index pass, since
	 * the loop never runs.
	 */
	private boolean isQualifying(CSIndex index, CSColgroup colgroup) {
		if (index.getExtensionType() != IndexExtensionType.SIMPLE_INDEX
				|| index.getKeyCount() < colgroup.getColCount()) {
			return false;
		}

		// check whether first {colCount} keys of {index} can match all columns of {colgroup}
		Iterator<CSIndex.Key> it = index.getKeys().iterator();
		for (int i = 0; it.hasNext() && i < colgroup.getColCount(); i++) {
			CSIndex.Key key = it.next();
			if (!colgroup.contains(key.getName()))
				return false;
		}

		return true;
	}

	/**
	 * Column positions in the group are 1-based, which is why key i is compared with getColumn(i +
	 * 1). For example, aux (A,B) matches keys (A,B,C) but not (B,A,C).
	 */
	private boolean isKeySeqQualifying(CSIndex index, CSColgroup colgroup) {
		if (index.getExtensionType() != IndexExtensionType.SIMPLE_INDEX
				|| index.getKeyCount() < colgroup.getColCount()) {
			return false;
		}

		// Check for exact match on the columns
		Iterator<CSIndex.Key> it = index.getKeys().iterator();
		for (int i = 0; it.hasNext() && i < colgroup.getColCount(); i++) {
			CSIndex.Key key = it.next();
			CSColumn column = colgroup.getColumn(i + 1);
			if (!column.getName().equals(key.getName()))
				return false;
		}

		return true;
	}

	/**
	 * Every key's ordering is compared with the first key's ordering, and the loop stops at the
	 * first difference. An index with no keys or with one key is never mixed.
	 */
	private boolean isMixedOrdering(CSIndex index) {
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, "isMixedOrdering", null);
		}

		boolean mixed = false;
		boolean first = true;
		OrderType ordering = null;

		Iterator<CSIndex.Key> it = index.getKeys().iterator();
		for (int i = 0; it.hasNext(); i++) {
			CSIndex.Key key = it.next();

			if (first) {
				ordering = key.getOrdering();
				first = false;
			} else if (ordering != key.getOrdering()) {
				mixed = true;
				break;
			}
		}

		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, "isMixedOrdering", null);
		}
		return mixed;
	}

	private void attachColumnStatisticsToColgroupsForTables(CSQuery query) {
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, "attachColumnStatisticsToColgroupsForTables",
					null);
		}

		for (CSTable table : query.getTables().values()) {
			// Only attach column statistics to column groups for the table
			if ((table.getType() == TabTypeInAccessPath.TABLE)
					|| (table.getType() == TabTypeInAccessPath.MQT)) {
				attachColumnStatisticsToColgroups(table);
			}
		}

		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, "attachColumnStatisticsToColgroupsForTables",
					null);
		}
	}

	private void attachColumnStatisticsToColgroups(CSTable table) {
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, "attachColumnStatisticsToColgroups",
					null);
		}

		// Only groups of exactly one column that have no uniform statistics yet receive column
		// statistics. That one column is taken as element 0 of the group's column list.
		for (CSColgroup colgroup : table.getInterestingColgroups().values()) {
			// Only copy column stats into a colgroup if there are no
			// uniform stats in the list yet and the colgroup is containing one column
			if (colgroup.getColCount() > 1 || !colgroup.getUniformStatisticsList().isEmpty())
				continue;

			CSColumn col = (CSColumn) colgroup.getColumns().get(0);
			CSColumn.Statistics colstats = col.getStatistics();
			// Column stats that were not collected are not copied. Such a group can still get
			// statistics from an index in the later index pass.
			if (colstats.wasCollected()) {
				colgroup.addUniformStatisticsByColumn(colstats.getCardinality(), colstats
						.getCollectionTime());
			}
		}

		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, "attachColumnStatisticsToColgroups",
					null);
		}
	}

	private void attachIndexStatisticsToColgroupsForTables(CSQuery query) {
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, "attachIndexStatisticsToColgroupsForTables",
					null);
		}

		for (CSTable table : query.getTables().values()) {
			// Only attach index statistics to column groups for the table
			if ((table.getType() == TabTypeInAccessPath.TABLE)
					|| (table.getType() == TabTypeInAccessPath.MQT)) {
				attachIndexStatisticsToColgroups(table);
			}
		}

		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, "attachIndexStatisticsToColgroupsForTables",
					null);
		}
	}

	private void attachIndexStatisticsToColgroups(CSTable table) {
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, "attachIndexStatisticsToColgroups",
					null);
		}

		// Only groups still without uniform statistics are filled here. A group whose column stats
		// were copied in the column pass is skipped.
		Iterator<CSColgroup> it = table.getInterestingColgroups().values().iterator();
		while (it.hasNext()) {
			CSColgroup colgroup = it.next();

			// Only copy index stats into a colgroup if there are no
			// uniform stats in the list yet
			if (!colgroup.getUniformStatisticsList().isEmpty())
				continue;

			// Find one index with corresponding stats
			CSIndex.Statistics idxstats = null;

			Iterator<CSIndex> iter = colgroup.getQualifyingIndexes().iterator();
			while (iter.hasNext()) {
				CSIndex index = iter.next();

				// A qualifying index has the group's columns as its first keys, so an equal key
				// count means its full key is exactly the group. For example, for group {A,B}, an
				// index (A,B,C) is skipped and an index (B,A) is used if its stats were collected.
				// When several indexes fit, the first one in the qualifying list wins.
				if (index.getKeyCount() == colgroup.getColCount()
						&& index.getStatistics().wasCollected()) {
					idxstats = index.getStatistics();
					break;
				}
			}

			// If no index fits, the group is left without uniform statistics.
			if (idxstats != null) {
				colgroup.addUniformStatisticsByIndex(idxstats.getFullKeyCardinality(), idxstats
						.getCollectionTime());
			}
		}

		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, "attachIndexStatisticsToColgroups",
					null);
		}
	}
}
