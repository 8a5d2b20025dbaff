/*
 * Models an OPTIMIZE FOR n ROWS clause read from an XML parse tree of a SQL statement.
 * buildComponent walks the clause node's children. It gathers their text, takes the row count from
 * the LIT child and rejects any other tag with a MalformedException. It then keeps the shared
 * lookup maps it was given. formatModel later writes the canonical "OPTIMIZE FOR n ROWS" into the
 * shared line pool at the given column and line, so it depends on buildComponent having set the
 * count first.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.zos.OptimizeForClause;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

public class OptimizeForClauseImpl extends AdditionalClauseImpl implements
		OptimizeForClause {
	private static String CLASS_NAME = OptimizeForClauseImpl.class.getName();
	/**
	 * Stays 0 when the clause node has no LIT child; if there are several LIT children, the last
	 * one parsed wins.
	 */
	private int count;// the row number in the optimize for clause

	@Override
	public void dispose() {
		super.dispose();
		// Clears the count before the object is passed to FormatObjectFactory.drop, so a later use
		// of the same object does not carry the old row count.
		this.count = 0;
		FormatObjectFactory.drop(this);
	}

	@Override
	public void buildComponent(SQL inputSql, Node root, Node node,
			Connection rc, int subQueryCount, Timestamp timestamp,
			HashMap viewDefHash, TabRefHashMap globalTableRefHash,
			HashMap globalSubqueryHash, HashMap tabcolHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList,
			HashMap etnoTabRefHash, String queryStage, IndexClass indexClass,
			Subquery parentSub, String queryNum, StringBuffer xmlString,
			String queryType, Properties catalogStatementKey,
			HashMap tnoQbnoHash, HashMap globalQblockHash,
			HashSet predicateTree, int ivIsView, StringBuffer disableAutoCommit)
			throws DSOEException {
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Began to build OptimizeForClause");
		}

		// True for any query type that is not exactly "SELECT" (case-sensitive), e.g. "INSERT"
		// gives true.
		this.withinSelect = !(queryType.equals("SELECT"));

		String tag = "";
		Node child = node.getFirstChild();
		while (child != null) {
			tag = child.getNodeName();
			if (tag.equals("#text"))
			{
				// Each text node is trimmed and followed by one space, so a whitespace-only node
				// adds just " ".
				text += child.getNodeValue().trim() + " ";
			}
				 
			else if (tag.equals("LIT")) {
				// Integer.parseInt throws NumberFormatException for a literal that is not a plain
				// int; for example, "  50 " gives count 50 and appends "50 " to text.
				String value = child.getFirstChild().getNodeValue();
				value = value.trim();
				count = Integer.parseInt(value);

				text += value + " ";
			} else {
				String[] inserts = new String[2];
				inserts[0] = node.getNodeName();
				inserts[1] = tag;
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(
							CLASS_NAME,
							METHOD_NAME,
							"XML tag<" + inserts[0] + ">" + "followed by "
									+ "XML tag<" + inserts[1] + ">");
				// Any child tag other than text or LIT aborts the build; the message inserts name
				// the clause node and the unexpected tag.
				throw new MalformedException(null, new OSCMessage(
						"16010501", inserts));
			}
			child = child.getNextSibling();

		}

		// Only reached after every child passed the checks above; these fields hold the caller's
		// own map objects, so later changes made by other components are visible here.
		this.tabRefHash = globalTableRefHash;
		this.tnoQBNOHash = tnoQbnoHash;
		this.viewDefHash = viewDefHash;
		this.subqueryHash = globalSubqueryHash;
		this.tabColHash = tabcolHash;
		this.cteHash = cteHash;
		this.workfileHash = workfileHash;
		this.columnList = columnList;
		this.etnoTabRefHash = etnoTabRefHash;
		this.qblockHash = globalQblockHash;
		this.predicateSet = predicateTree;
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finished to build OptimizeForClause");
		}

	}

	/**
	 * Left empty: this clause adds no table, column, query block or predicate mappings.
	 */
	@Override
	public void setAnnotation(TableRefMapping table_mapping,
			ColumnMapping column_mapping, QueryBlockMapping queryblock_mapping,
			PredicateMapping predicate_mapping, boolean hasSystemCatalog,
			String queryStage, Properties catalogQKValue) {
	}

	@Override
	public void formatModel(int startPosition, int startLine,
			HashMap linetextPool, HashMap colMappingpool,
			HashMap subqueryLastLine, HashMap COSubqueryLineNo,
			HashMap COSubquerySQLTEXT, HashMap subquerySelectLastLine,
			boolean hasSystemCatalog, boolean format, Properties preference,
			boolean isForFormatter, SQL sql, Connection rc,
			boolean isTopPredicate, boolean topLevelSubquery, PredicateBasicOperator ownerPredicate, QueryStage annotionStage, boolean isChangeRow,boolean isXMLExists, boolean isTopLevel,HashMap relevantRowOrderByColumnHash,
			int ivIsView, HashMap ivCorSubquerySelectLastLine,
			boolean valuesForExist, HashMap colStatisticsInfoHash,
			HashMap dataSkewedHash, HashMap hidefaultValueColumnsHash) {
		// Clearing lines first means repeated calls record only the current line. endPosition is
		// the start column plus the clause length; e.g. count 10 at column 20 gives "OPTIMIZE FOR
		// 10 ROWS" (20 chars), so endPosition is 40.
		lines.clear();
		this.startPosition = startPosition;
		String sql_text = "OPTIMIZE FOR " + count + " ROWS";
		endPosition = startPosition + sql_text.length();
		this.startLine = startLine;
		int relativeStartLine = this.startLine - 1;

		// The pool is keyed by line number; relativeStartLine + 1 is simply startLine, and a line
		// not yet in the pool starts as empty text.
		String line = (String) linetextPool.get(new Integer(
				relativeStartLine + 1));
		if (line == null)
			line = new String();
		// getBlanks receives the gap between the line's current length and startPosition, so the
		// clause is placed at that column after any text already on the line.
		line = line
				+ FormatUtil.getBlanks(startPosition - line.length())
				+ "OPTIMIZE FOR " + count + " ROWS";
		linetextPool.put(
				new Integer(relativeStartLine + 1), line);
		lines.add(new Integer(this.startLine));

	}
	
	public int getCount() {
		return count;
	}
	
	/**
	 * Creates the column list through the factory on first use; later calls return the same
	 * instance.
	 */
	public FMColumns getDistinctColumns(){
        if (distinctColumns == null) {
        	distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
        }
        return this.distinctColumns;
    }

}
