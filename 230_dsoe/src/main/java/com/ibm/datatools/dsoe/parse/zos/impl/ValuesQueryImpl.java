/*
 * Wraps one nested query as an insert value and forwards the main steps to it. buildComponent
 * reads a single XML node: a "#text" node adds to the text, and a "QUERY" node builds an
 * FMQueryImpl from it. Both cases store the shared lookup maps. setAnnotation, getDistinctColumns
 * and formatModel then delegate to that query and copy back its table references, columns or
 * output lines. buildComponent must run before these, since while the query is null they add
 * nothing. dispose releases the nested query before dropping this object.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.FMQuery;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.ValuesQuery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

public class ValuesQueryImpl extends InsertValueImpl implements ValuesQuery {

	private static String CLASS_NAME = ValuesQueryImpl.class.getName();

	/**
	 * Nested query; stays null unless buildComponent sees a "QUERY" node, and is disposed together
	 * with this object.
	 */
	private FMQuery query;

	public ValuesQueryImpl() {
		super();
	}

	/**
	 * The field is nulled after disposal, so a second dispose call does not dispose the nested
	 * query again.
	 */
	public void dispose() {
		super.dispose();
		if (query != null) {
			((FMQueryImpl) query).dispose();
			query = null;
		}
		FormatObjectFactory.drop(this);
	}

	public FMQuery getQuery() {
		return query;
	}

	/**
	 * Unlike a row, only the given node itself is examined, not its children. Node names other
	 * than "#text" and "QUERY" change no text and raise no error, but the shared maps are still
	 * stored.
	 */
	public void buildComponent(SQL sql, Node rootNode, Node node, Connection conn,
			int source_for_creation, Timestamp statTS, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String planNo, IndexClass indexClass, Subquery subPredQuery, String schema,
			StringBuffer sqlTxt, String stmtType, Properties paras, HashMap tnoQBNOHash,
			HashMap qblockHash, HashSet predicateSet, int docSeqQBRangeStart,
			StringBuffer autoCommitNeedRestore) throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build ValuesQuery");
		}
		// This local shadows the field; the built query reaches the field only through setQuery.
		FMQuery query;

		// stmtType must be non-null; any value other than "SELECT", for example "INSERT", sets
		// withinSelect to true.
		withinSelect = !stmtType.equals("SELECT");

		String name = node.getNodeName();

		if (name.equals("#text")) {
			this.text += node.getNodeValue().trim() + " ";
		}
		else
			if (name.equals("QUERY")) {
				query = (FMQuery) FormatObjectFactory
						.generate(FMQueryImpl.class.getName());
				((FMQueryImpl) query).buildComponent(sql, rootNode, node, conn,
						source_for_creation, statTS, viewDefHash, tabRefHash, subqueryHash,
						tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
						planNo, indexClass, subPredQuery, schema, sqlTxt, stmtType, paras,
						tnoQBNOHash, qblockHash, predicateSet, docSeqQBRangeStart,
						autoCommitNeedRestore);
				this.setQuery(query);
				this.text += query.getText();
			}

		// These are kept as references, not copies, so later annotation and formatting see the
		// same maps the nested query was built with.
		this.tabRefHash = tabRefHash;
		this.tnoQBNOHash = tnoQBNOHash;
		this.viewDefHash = viewDefHash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tabColHash;
		this.cteHash = cteHash;
		this.workfileHash = workfileHash;
		this.columnList = columnList;
		this.etnoTabRefHash = etnoTabRefHash;
		this.qblockHash = qblockHash;
		this.predicateSet = predicateSet;

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Began to build ValuesQuery");
		}
	}

	/**
	 * Sets only withinSelect and the shared map references. Text and the nested query are left as
	 * they are.
	 */
	public void setUp(SQL sql, Node rootNode, Node node, Connection conn,
			int source_for_creation, Timestamp statTS, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String planNo, IndexClass indexClass, Subquery subPredQuery, String schema,
			StringBuffer sqlTxt, String stmtType, Properties paras, HashMap tnoQBNOHash,
			HashMap qblockHash, HashSet predicateSet, StringBuffer autoCommitNeedRestore)
			throws DSOEException {
		final String METHOD_NAME = "public void setUp(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to copy ValuesQuery");
		}

		withinSelect = !stmtType.equals("SELECT");

		this.tabRefHash = tabRefHash;
		this.tnoQBNOHash = tnoQBNOHash;
		this.viewDefHash = viewDefHash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tabColHash;
		this.cteHash = cteHash;
		this.workfileHash = workfileHash;
		this.columnList = columnList;
		this.etnoTabRefHash = etnoTabRefHash;
		this.qblockHash = qblockHash;
		this.predicateSet = predicateSet;

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Began to copy ValuesQuery");
		}
	}

	/**
	 * Computed once and cached. With a query, the freshly generated empty list is replaced by the
	 * query's own column list. A query set after the first call is therefore not reflected.
	 */
	public FMColumns getDistinctColumns() {
		if (distinctColumns == null) {
			distinctColumns = (FMColumns) FormatObjectFactory
					.generate(FMColumnsImpl.class.getName());
			if (query != null)
				distinctColumns = ((FMQueryImpl) query).getDistinctColumns();
		}
		return distinctColumns;
	}

	/**
	 * Without a query this does nothing. Otherwise the query's table references are merged in
	 * after it has been annotated.
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap, boolean populateTabRefSet,
			String queryStage, Properties saDefaultValues) {
		if (query != null) {
			((FMQueryImpl) query).setAnnotation(tmap, cmap, qbmap, predmap,
					populateTabRefSet, queryStage, saDefaultValues);
			this.tabRefSet.addAll(((FMQueryImpl) query).tabRefSet);
		}
	}

	public void formatModel(int endPosition, int formatedLineNumber,
			HashMap formatedLinesMap, HashMap lineTextMap,
			HashMap tabRef2CreatedTimestampMap, HashMap colRef2TabRefMap,
			HashMap columnRef2InitialDefaultValueMap, HashMap viewRef2TabRefMap,
			boolean includeCommentsInline, boolean formatOnlyColumnNames,
			Properties saPaths, boolean isIsolation, SQL sql, Connection connection,
			boolean withinWHERE, boolean withinSubQueryV2, PredicateBasicOperator basicOpp,
			QueryStage queryStage, boolean withinChainAND, boolean isOnRollbackForColumn,
			boolean ifInsertIsImbeded, HashMap mapFor5Globals, int digits,
			HashMap mapForTopSyntaxClauses, boolean isLastTopOrBranch, HashMap mapForColumnsStats,
			HashMap mapForDataSkewedColumns, HashMap mapForDefaultValueColumns) {
		// Cleared first so that repeated formatting does not accumulate line numbers.
		this.lines.clear();

		// Both start at the given column; the end only moves right if the query ends further out.
		this.startPosition = endPosition;
		this.endPosition = endPosition;

		// set current start line number
		this.startLine = formatedLineNumber;

		int maxNumber = formatedLineNumber - 1;
		int number = 0;

		// The query starts on the same line number it was given, with the chain, rollback and
		// embedded-insert flags forced to false. With no query, lines stay empty and endPosition
		// equals startPosition.
		if (query != null) {
			((FMQueryImpl) query).formatModel(endPosition, maxNumber + 1,
					formatedLinesMap, lineTextMap, tabRef2CreatedTimestampMap,
					colRef2TabRefMap, columnRef2InitialDefaultValueMap, viewRef2TabRefMap,
					includeCommentsInline, formatOnlyColumnNames, saPaths, isIsolation,
					sql, connection, withinWHERE, withinSubQueryV2, basicOpp, queryStage,
					false, false, false, mapFor5Globals, digits, mapForTopSyntaxClauses,
					isLastTopOrBranch, mapForColumnsStats, mapForDataSkewedColumns,
					mapForDefaultValueColumns);
			number = ((FMQueryImpl) query).getEndPosition();
			if (this.endPosition < number)
				this.endPosition = number;

			this.lines.addAll(((FMQueryImpl) query).getLines());
		}

	}

	public void setQuery(FMQuery query) {
		this.query = query;
	}

}
