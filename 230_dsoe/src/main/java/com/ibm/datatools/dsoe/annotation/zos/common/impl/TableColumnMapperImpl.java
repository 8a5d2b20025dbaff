/*
 * Matches the parsed statement's table references and accessed columns to the explain data's table
 * references and columns for one query, and keeps the results in two mapping objects. For any
 * stage other than "AFTER", match runs the superclass matching first. It then indexes explain
 * TableRefs by table number and query block, maps each TabRef to one TableRef that compareTabRef
 * confirms, and maps each accessed column to every explain column that compareColumn reports as
 * "true". For the "AFTER" stage, matchAfter maps tables by table number alone and columns by name.
 * Each call replaces both mappings, and dispose releases them.
 */
package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.TableColumnMapper;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAExplainInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAUnsupportedDB2VersionException;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Columns;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.WorkFile;
import com.ibm.datatools.dsoe.parse.zos.impl.FormatObjectFactory;
import com.ibm.datatools.dsoe.parse.zos.impl.TabRefImpl;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefIterator;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefs;

import java.sql.Connection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TableColumnMapperImpl extends QBlockPredMapperImpl implements
		TableColumnMapper {

	private static final String CLASS_NAME = TableColumnMapperImpl.class
			.getName();

	/**
	 * Null until match or matchAfter runs; each call replaces it with a new mapping sized to the
	 * total number of accessed columns, and dispose sets it back to null.
	 */
	private ColumnMapping colMapping;

	/**
	 * Built before colMapping in every matching pass, because the column pass looks up each
	 * TabRef's TableRef through it.
	 */
	private TableRefMapping tabMapping;

	/**
	 * dispose of this
	 */
	public void dispose() {
		// Releases the superclass state first, then both mappings; the null checks let dispose run
		// safely before any match or more than once.
		super.dispose();
		if (colMapping != null) {
			colMapping.dispose();
			colMapping = null;
		}
		if (tabMapping != null) {
			tabMapping.dispose();
			tabMapping = null;
		}
		FormatObjectFactory.drop(this);
	}

	public ColumnMapping getColumnMapping() {
		return this.colMapping;
	}

	@SuppressWarnings("unchecked")
	private HashMap getTableRefHash(ExplainInfo explainInfo) {
		HashMap etnoTableRefHash = new HashMap();

		Query equery = explainInfo.getQuery();
		QueryBlocks equeryBlocks = equery.getQueryBlocks();
		QueryBlockIterator equeryBlockIter = equeryBlocks.iterator();
		while (equeryBlockIter.hasNext()) {
			QueryBlock equeryBlock = (QueryBlock) equeryBlockIter.next();
			Plans eplans = equeryBlock.getPlans();
			PlanIterator eplanIterator = eplans.iterator();
			while (eplanIterator.hasNext()) {
				Plan eplan = (Plan) eplanIterator.next();
				TableRef etabRef = eplan.getTableRef();
				if (etabRef != null) {
					int etno = etabRef.getTabNo();
					HashMap tempHash = (HashMap) etnoTableRefHash
							.get(new Integer(etno));
					if (tempHash == null)
						tempHash = new HashMap();
					tempHash.put(new Integer(equeryBlock.getNo()), etabRef);
					// Needed when tempHash was just created; for an existing inner map it re-puts
					// the same object.
					etnoTableRefHash.put(new Integer(etno), tempHash);
				}
			}
		}
		return etnoTableRefHash;
	}

	/*
	 * Get the corresponding TableRef in explainInfo based on the TNO of this
	 * tabRef in parseInfo. If there are multiple TableRefs with the same TNO in
	 * explainInfo, the one with the smallest query block no. is returned if
	 * this tabRef is within a Select, otherwise the one with the largest query
	 * block no. is returned.
	 */
	private TableRef getTableRefInExplainInfo(HashMap etnoTableRefHash,
			TabRef tabRef) {
		Integer i = new Integer(tabRef.getTNO());
		HashMap tableRefs = (HashMap) etnoTableRefHash.get(i);
		// A TabRef whose table number never appears in any plan gets no TableRef, so it and its
		// columns stay unmapped.
		if (tableRefs == null)
			return null;

		int smallQBNO = -1;
		int bigQBNO = -1;
		Set qbnos = tableRefs.keySet();
		if (qbnos == null)
			return null;

		// get the smallest and biggest query block no.
		Iterator iter = qbnos.iterator();
		// The first key seeds both bounds. Example: keys {3, 1, 5} end with smallQBNO 1 and
		// bigQBNO 5.
		if (iter.hasNext()) {
			Integer firstQBNO = (Integer) iter.next();
			smallQBNO = firstQBNO.intValue();
			bigQBNO = firstQBNO.intValue();
		}
		while (iter.hasNext()) {
			Integer secondQBNO = (Integer) iter.next();
			int temp = secondQBNO.intValue();
			if (temp < smallQBNO)
				smallQBNO = temp;
			if (temp > bigQBNO)
				bigQBNO = temp;
		}
		// Requires the TabRef to be a TabRefImpl; any other implementation fails the cast with
		// ClassCastException.
		if (((TabRefImpl) tabRef).isWithinSelect()) {
			TableRef tableRef = (TableRef) tableRefs
					.get(new Integer(smallQBNO));
			return tableRef;
		} else {
			TableRef tableRef = (TableRef) tableRefs.get(new Integer(bigQBNO));
			return tableRef;
		}
	}

	public TableRefMapping getTableRefMapping() {
		return this.tabMapping;
	}

	public void match(SQL sql, Connection connection, ParseInfo parseInfo,
			ExplainInfo explainInfo, String parseStage, int viewDegree)
			throws QAExplainInfoMissingException,
			QAParseTreeInfoMissingException, OSCSQLException,
			QAUnsupportedDB2VersionException {
		// Used only as the method label in trace output.
		String METHOD_NAME = "public void match(Connection, ParseInfo, ExplainInfo, String, int) throws QAExplainInfoMissingException, QAParseTreeInfoMissingException, OSCSQLException, QAUnsupportedDB2VersionException";

		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to match query tables and columns in query no."
							+ explainInfo.getNo());
		}
		if (!parseStage.equals("AFTER")) {

			// The superclass matching runs before the table and column mapping below, which build
			// their own mappings from scratch.
			super.match(sql, connection, parseInfo, explainInfo, parseStage,
					viewDegree);
			HashMap etnoTableRefHash = getTableRefHash(explainInfo);
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"got tableRefs from explainInfo");
			}

			TabRefs tabRefs = parseInfo.getStatement().getTabRefs();
			if (parseStage.equals("AFTER"))
				tabRefs = parseInfo.getStatementAfter().getTabRefs();
			// Capacity is the number of parse TabRefs, the most table mappings this pass can add.
			tabMapping = new TableRefMappingImpl(tabRefs.size());
			int colCount = 0;
			TabRefIterator tabRefIter = tabRefs.iterator();
			while (tabRefIter.hasNext()) {
				TabRef tabRef = (TabRef) tabRefIter.next();
				// Counts the columns of every TabRef, matched or not, so the total is an upper
				// bound used as the column mapping's capacity.
				colCount += tabRef.getAllAccessedColumns().size();
				TableRef tableRef = getTableRefInExplainInfo(
						etnoTableRefHash, tabRef);
				if (tableRef != null) {
					// confirm that the TableRef found by query block no. is
					// the same table reference
					if (compareTabRef(tabRef, tableRef, null)) {
						if (AnnotateConst.isTraceEnabled()) {
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"match TableRef " + tableRef.getTabNo()
											+ " and TabRef " + tabRef.getTNO());
						}
						((TableRefMappingImpl) tabMapping).addMapping(
								tableRef, tabRef);
					}
				}
			}
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger
						.traceInfo(CLASS_NAME, METHOD_NAME,
								"get " + colCount + " columns matched");
			}
			// Second pass: it must follow the table pass because each column is matched only
			// within its TabRef's mapped TableRef.
			colMapping = new ColumnMappingImpl(colCount);
			tabRefIter = tabRefs.iterator();
			while (tabRefIter.hasNext()) {
				TabRef tabRef = (TabRef) tabRefIter.next();
				// Null when the TabRef was not mapped above, in which case none of its columns are
				// matched.
				TableRef tableRef = tabMapping
						.getTableRefInExplainTable(tabRef);
				FMColumns oriColumns = tabRef.getAllAccessedColumns();
				FMColumnIterator colIter = oriColumns.iterator();
				while (colIter.hasNext()) {
					FMColumn col = (FMColumn) colIter.next();
					// For a work file, a column that carries its real TabRef is matched against
					// that real TabRef's TableRef; the reassigned tableRef then stays in effect
					// for the following columns of the same work file.
					if (tabRef instanceof WorkFile
							&& col.getRealTabRef() != null)
						tableRef = tabMapping
								.getTableRefInExplainTable(col.getRealTabRef());
					if (tableRef != null) {
						Columns expColumns = tableRef.getTable().getColumns();
						ColumnIterator expColumnIter = expColumns.iterator();
						while (expColumnIter.hasNext()) {
							Column expColumn = (Column) expColumnIter.next();
							// compareColumn returns a String and only "true" counts. The loop does
							// not stop at the first hit, so one FMColumn can be mapped to several
							// explain columns.
							if (compareColumn(col, tabRef, expColumn,
									tableRef, false, null, new HashSet(),
									new HashSet(), true).equals("true")) {
								if (AnnotateConst.isTraceEnabled()) {
									QATraceLogger.traceInfo(CLASS_NAME,
											METHOD_NAME, "match Column "
													+ expColumn.getName()
													+ " and FMColumn "
													+ col.getName());
								}
								((ColumnMappingImpl) colMapping)
										.addOrigToExplainedMapping(col,
												expColumn);
							}
						}
					}
				}
			}
		} else
			matchAfter(connection, parseInfo, explainInfo);

		// Runs on both paths, after either the mapping above or matchAfter.
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger
					.traceExit(
							CLASS_NAME,
							METHOD_NAME,
							"Finish matching tables and columns in statement with query no."
									+ explainInfo.getNo());
		}
	}

	// The matching for after statements is different from that for before
	// statements.
	// Super's match() is not called for after statements. TabRefs are matched
	// to TableRefs by TNO and query block no.
	// Then the columns of the tabRef are matched to the columns of the
	// tableRef by name.
	public void matchAfter(Connection connection, ParseInfo parseInfo,
			ExplainInfo explainInfo) throws QAExplainInfoMissingException,
			QAParseTreeInfoMissingException, OSCSQLException,
			QAUnsupportedDB2VersionException {
		// Used only as the method label in log and trace output.
		String METHOD_NAME = "public void matchAfter(Connection, ParseInfo, ExplainInfo) throws QAExplainInfoMissingException, QAParseTreeInfoMissingException, OSCSQLException, QAUnsupportedDB2VersionException";

		// Entry and exit are logged when either logging or tracing is enabled, unlike match, which
		// checks tracing only.
		if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled()) {
			QATraceLogger.logEntry(CLASS_NAME, METHOD_NAME,
					"Starts to match query tables and columns in query no."
							+ explainInfo.getNo());
		}
		HashMap etnoTableRefHash = getTableRefHash(explainInfo);
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"got tableRefs from explainInfo");
		}

		// Always reads the after statement's TabRefs, regardless of how the caller reached this
		// method.
		TabRefs tabRefs = parseInfo.getStatementAfter().getTabRefs();
		tabMapping = new TableRefMappingImpl(tabRefs.size());
		int colCount = 0;
		TabRefIterator tabRefIter = tabRefs.iterator();
		while (tabRefIter.hasNext()) {
			TabRef tabRef = (TabRef) tabRefIter.next();
			colCount += tabRef.getAllAccessedColumns().size();
			TableRef tableRef = getTableRefInExplainInfo(etnoTableRefHash,
					tabRef);
			// Unlike match, there is no compareTabRef check; any TableRef found by table number
			// and query block is mapped.
			if (tableRef != null) {
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"match TableRef " + tableRef.getTabNo()
									+ " and TabRef " + tabRef.getTNO());
				}
				((TableRefMappingImpl) tabMapping).addMapping(tableRef, tabRef);
			}
		}
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get " + colCount
					+ " columns matched");
		}
		// Same upper bound as in match: the accessed-column count summed over all TabRefs.
		colMapping = new ColumnMappingImpl(colCount);
		tabRefIter = tabRefs.iterator();
		while (tabRefIter.hasNext()) {
			TabRef tabRef = (TabRef) tabRefIter.next();
			TableRef tableRef = tabMapping.getTableRefInExplainTable(tabRef);
			FMColumns oriColumns = tabRef.getAllAccessedColumns();
			FMColumnIterator colIter = oriColumns.iterator();
			while (colIter.hasNext()) {
				FMColumn col = (FMColumn) colIter.next();
				boolean match = false;
				// Guards against a mapped TableRef with no table, which would otherwise fail on
				// getColumns.
				if (tableRef != null && tableRef.getTable() != null) {
					Columns expColumns = tableRef.getTable().getColumns();
					ColumnIterator expColumnIter = expColumns.iterator();
					while (!match && expColumnIter.hasNext()) {
						Column expColumn = (Column) expColumnIter.next();
						// Exact, case-sensitive String comparison between the column name resolved
						// through the correlation and the explain column name.
						if (getColumnNameByCorr(col, tabRef, tableRef).equals(
								expColumn.getName())) {
							if (AnnotateConst.isTraceEnabled()) {
								QATraceLogger.traceInfo(CLASS_NAME,
										METHOD_NAME, "match Column "
												+ expColumn.getName()
												+ " and FMColumn "
												+ col.getName());
							}
							((ColumnMappingImpl) colMapping)
									.addOrigToExplainedMapping(col, expColumn);
							// Stops the scan at the first name match, so each FMColumn maps to at
							// most one explain column.
							match = true;
						}
					}
				}
			}
		}

		if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled()) {
			QATraceLogger
					.logExit(
							CLASS_NAME,
							METHOD_NAME,
							"Finish matching tables and columns in statement with query no."
									+ explainInfo.getNo());
		}
	}
}
