/*
 * Models an ORDER BY item written as a select-list ordinal, optionally followed by a sort
 * direction. buildComponent parses the ordinal from the node's text. It then scans the node's
 * following siblings for an ORDER-DIR element to set isDesc and resolves the ordinal against the
 * owning subquery's select list. formatModel writes the ordinal, with a leading "-" when
 * isNegative holds, followed by ASC or DESC, into the shared line pool. isNegative takes the sign
 * from the inherited unaryOps list.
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
import com.ibm.datatools.dsoe.parse.zos.OrdNum;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.ListItems;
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
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

public class OrdNumImpl extends OrderItemImpl implements
		OrdNum {
	private static String CLASS_NAME = OrdNumImpl.class.getName();
	/**
	 * The ordinal as written, without any sign from unary operators.
	 */
	private int value;
	/**
	 * Select-list entry found for the ordinal; null before buildComponent runs and after dispose.
	 */
	private ListItems listItems;

	@Override
	public void dispose() {
		super.dispose();
		if (listItems != null)
			listItems = null;
		this.value = 0;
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
					"Began to build OrdNum");
		}

		this.withinSelect = !(queryType.equals("SELECT"));

		// The ordinal is the trimmed text of the node's first child; non-numeric text makes
		// Integer.parseInt throw NumberFormatException. For example, " 2 " gives value 2 and
		// appends "2 " to text.
		String temp = node.getFirstChild().getNodeValue().trim();
		this.value = Integer.parseInt(temp);
		this.text = this.text + temp + " ";

		boolean partFound = false;
		// The direction is a sibling of the ordinal node, not a child. Text siblings are appended,
		// the first ORDER-DIR ends the scan, and any other element before it is rejected; siblings
		// after ORDER-DIR are never examined.
		Node series = node.getNextSibling();
		while (series != null) {
			if (series.getNodeName().equals("#text")) {
				text += series.getNodeValue().trim() + " ";
				series = series.getNextSibling();
			} else if (series.getNodeName().equals("ORDER-DIR")) {
				partFound = true;
				break;
			} else {
				String[] inserts = new String[2];
				inserts[0] = node.getNodeName();
				inserts[1] = series.getNodeName();
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(
							CLASS_NAME,
							METHOD_NAME,
							"XML tag<" + inserts[0] + ">" + "followed by "
									+ "XML tag<" + inserts[1] + ">");
				throw new MalformedException(null, new OSCMessage(
						"16010501", inserts));
			}
		}
		if (partFound) {
			// Only an exact trimmed "DESC" sets descending; any other direction text, e.g. "ASC",
			// sets it false. Without an ORDER-DIR sibling, isDesc keeps whatever value it already
			// had.
			String value = series.getFirstChild().getNodeValue();
			value = value.trim();
			if (value.equals("DESC"))
				this.isDesc = true;
			else
				this.isDesc = false;
			text += series.getFirstChild().getNodeValue().trim() + " ";
		}

		// the ordinal refers to an item of the select list of the owning subquery
		listItems = ((SubqueryImpl)parentSub).getListItemsByIndex(value);
		// These fields hold the caller's own map objects rather than copies.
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
					"Finished to build OrdNum");
		}

	}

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
		lines.clear();
		this.startPosition = startPosition;
		String sql_text = this.value + "";
		// At first this counts only the digits, e.g. value 12 gives start + 2; it is widened below
		// once the sign and direction are appended.
		endPosition = startPosition + sql_text.length();
		this.startLine = startLine;
		int relativeStartLine = this.startLine - 1;

		String line = (String) linetextPool.get(new Integer(
				relativeStartLine + 1));
		if (line == null)
			line = new String();
		// Four layouts, each ending in a space; e.g. value 3, descending, with one "-" operator
		// gives "-3 DESC ".
		if (isDesc()) {
			if (isNegative()) {
				line = line
						+ FormatUtil.getBlanks(startPosition - line.length())
						+ "-" + this.value + " DESC ";
			} else {
				line = line
						+ FormatUtil.getBlanks(startPosition - line.length())
						+ this.value + " DESC ";
			}
		} else {
			if (isNegative()) {
				line = line
						+ FormatUtil.getBlanks(startPosition - line.length())
						+ "-" + this.value + " ASC ";
			} else {
				line = line
						+ FormatUtil.getBlanks(startPosition - line.length())
						+ this.value + " ASC ";
			}
		}
		linetextPool
				.put(new Integer(relativeStartLine + 1), line);

		if (this.endPosition < line.length()) {
			this.endPosition = line.length();
		}

		lines.add(new Integer(this.startLine));
	}

	public FMColumns getDistinctColumns(){
        if(distinctColumns == null){
        	distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
        }
        return this.distinctColumns;
    }

	public int getValue() {
		return value;
	}

	private boolean isNegative() {
		// Each "-" flips the flag, so an even number cancels out: ["-", "-"] gives false and ["-",
		// "+", "-"] also gives false because "+" is ignored. A null list means positive.
		boolean flag = false;
		if (this.unaryOps == null)
			return flag;
		Iterator it = this.unaryOps.iterator();
		while (it.hasNext()) {
			String tempUnaryOp = (String) it.next();
			if (tempUnaryOp.equals("-")) {
				flag = !flag;
			}
		}
		return flag;
	}

	public ListItems getListItems() {
		return listItems;
	}

}
