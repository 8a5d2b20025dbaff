/*
 * Models a QUERYNO clause that is parsed from an XML node and printed back as one formatted line.
 * buildComponent walks the node's children: it collects text, reads the number from a LIT child
 * into count, and rejects any other tag. It then keeps the statement-wide maps in inherited
 * fields. formatModel later writes "QUERYNO <count>" into the shared lineHash at a given column
 * and records the line it used. dispose clears the state and hands the object back to
 * FormatObjectFactory.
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
import com.ibm.datatools.dsoe.parse.zos.QuerynoClause;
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

public class QuerynoClauseImpl extends AdditionalClauseImpl implements
		QuerynoClause {
	private static String CLASS_NAME = QuerynoClauseImpl.class.getName();

	/**
	 * Number taken from the LIT child; it is printed by formatModel, returned by getCount and
	 * reset to 0 by dispose.
	 */
	private int count;

	public QuerynoClauseImpl() {
		super();

	}

	/**
	 * Superclass state is released first, then count is cleared, and only then is the object
	 * dropped back into FormatObjectFactory.
	 */
	public void dispose() {
		super.dispose();
		count = 0;
		FormatObjectFactory.drop(this);

	}

	public void buildComponent(SQL sqlObj, Node root, Node node, Connection contn,
			int id, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap stmtHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap ttableHash,
			List columnList, HashMap etnoTabRefHash, String queryStage, IndexClass iClass,
			Subquery subPredQuery, String methodName, StringBuffer xmlString, String stmtType,
			Properties paras, HashMap tnoDisOrGroupbyBlkNoHash, HashMap qblocks,
			HashSet predSet, int viewDegree, StringBuffer explicitCommitFlag) throws DSOEException {

		// Used only as the method label in trace entries.
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build QuerynoClause");

		// True for every statement type except the exact string "SELECT"; the comparison is
		// case-sensitive.
		withinSelect = stmtType.equals("SELECT") ? false : true;

		String tag_name = "";

		for (Node nd = node.getFirstChild(); nd != null; nd = nd.getNextSibling()) {
			tag_name = nd.getNodeName();

			// Text children are trimmed and appended with one trailing space, so text accumulates
			// the clause as written.
			if (tag_name.equals("#text"))
				text += nd.getNodeValue().trim() + " ";

			else if (tag_name.equals("LIT")) {
				String temp = nd.getFirstChild().getNodeValue().trim();
				// Integer.parseInt throws NumberFormatException for non-numeric text; if several
				// LIT children occur, the last one sets count.
				count = Integer.parseInt(temp);

				text += temp + " ";
			} else {
				// Any tag other than text or LIT rejects the clause; the message tokens are the
				// parent tag and the offending tag.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = tag_name;

				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0]
							+ ">" + "followed by " + "XML tag<" + token[1] + ">");

				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
		}

		// The shared maps are stored only after every child parsed, because a malformed child
		// throws before this point.
		this.tabRefHash = stmtHash;
		this.tnoQBNOHash = tnoDisOrGroupbyBlkNoHash;
		this.viewDefHash = viewDefHash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tabColHash;
		this.cteHash = cteHash;
		this.workfileHash = ttableHash;
		this.columnList = columnList;
		this.etnoTabRefHash = etnoTabRefHash;

		this.qblockHash = qblocks;
		this.predicateSet = predSet;

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build QuerynoClause");
	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation,
			String queryStage, Properties saDefaultValues) {

	}

	public void formatModel(int position, int startLineNumber, HashMap lineHash,
			HashMap anoLineHash, HashMap subqueryLineNumberHash,
			HashMap typeHash, HashMap nameHash, HashMap etnoSelectHash,
			boolean fromDelete, boolean forOutputColumns, Properties properties,
			boolean xmlType, SQL oscStmt, Connection contn, boolean parentIsOr,
			boolean fromOrderby, PredicateBasicOperator predOprt, QueryStage stageName,
			boolean isScaler, boolean parentIsUnary, boolean isFoInPre,
			HashMap checkedTabList, int viewDegree, HashMap hasInnerJoinHash,
			boolean rightBracketBehindPreds, HashMap hasRowNumberHash, HashMap rowNumStartLineMap,
			HashMap rowNumEndLineMap) {

		this.lines.clear();
		this.startPosition = position;
		// The width matches the printed text, e.g. position 10 and count 5 give "QUERYNO 5" (9
		// chars), so endPosition is 19.
		this.endPosition = position + ("QUERYNO " + count).length();
		this.startLine = startLineNumber;

		// tempLineNumber + 1 is simply startLineNumber, the key of the line this clause writes to.
		int tempLineNumber = startLineNumber - 1;

		String str = (String) lineHash.get(new Integer(tempLineNumber + 1));
		if (str == null)
			str = new String();

		// The line is padded with blanks from its current length out to column position, and the
		// clause is appended after them.
		str += FormatUtil.getBlanks(position - str.length()) + "QUERYNO " + count;

		lineHash.put(new Integer(tempLineNumber + 1), str);

		// The clause always occupies exactly one line, so only startLine is recorded.
		lines.add(new Integer(this.startLine));
	}

	public int getCount() {
		return count;
	}

	/**
	 * Created lazily from FormatObjectFactory and cached; this class adds no columns to it.
	 */
	public FMColumns getDistinctColumns() {
		if (distinctColumns == null)
			distinctColumns = (FMColumns) FormatObjectFactory
					.generate(FMColumnsImpl.class.getName());
		return distinctColumns;
	}

}
