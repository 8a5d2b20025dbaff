/*
 * Builds and lays out one ORDER BY item whose sort key is a single column. buildComponent creates
 * an FMColumn from the XML node and appends its text. It then reads the following ORDER-DIR
 * sibling to set the sort direction, and keeps the shared lookup maps it was given. A TNO of zero
 * marks the item as a reference to a list of items, which is resolved by name through the
 * subquery. setAnnotation and formatModel delegate to the column, and formatModel then appends
 * DESC or ASC to the column's last output line; buildComponent must run first, since the other
 * methods read the column it creates.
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
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.OrderItemColumn;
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
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

public class OrderItemColumnImpl extends OrderItemImpl implements
		OrderItemColumn {
	private static String CLASS_NAME = OrderItemColumnImpl.class.getName();

	/**
	 * The column in order item.
	 */
	private FMColumn column;
	
	/**
	 * List of items.
	 */
	private ListItems listItems;

	/**
	 * Disposes the column before handing this object back to the factory. listItems came from the
	 * subquery, so it is only cleared here, never disposed.
	 */
	public void dispose() {
		super.dispose();
		if (column != null) {
			((FMColumnImpl) column).dispose();
			column = null;
		}
		if(listItems != null)
		{
			listItems = null;
		}
		FormatObjectFactory.drop(this);
	}

	public ListItems getListItems() {
		return this.listItems;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean isColumn() {
		// A positive TNO means a real table column and a TNO of zero means a list-items reference,
		// so a negative TNO makes both isColumn and isListItems false.
		if (((FMColumnImpl) column).getTNO() > 0)
			return true;

		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isListItems() {
		if (((FMColumnImpl) column).getTNO() == 0)
			return true;

		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void buildComponent(SQL sqlObj, Node queryNode, Node rootNode,
			Connection connection, int queryNo, Timestamp timestamp,
			HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList,
			HashMap etnoTabRefHash, String queryStage, IndexClass classIndex,
			Subquery subPredQuery, String stmtno, StringBuffer astID,
			String stmtType, Properties paras, HashMap tnoQBNOHash,
			HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit)
			throws DSOEException {
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Began to build OrderItemColumn");

		// withinSelect is true for every statement type except an exact, case-sensitive "SELECT";
		// for example, "UPDATE" gives true.
		this.withinSelect = stmtType.equals("SELECT") ? false : true;

		this.column = (FMColumn) FormatObjectFactory
				.generate(FMColumnImpl.class.getName());

		((FMColumnImpl) this.column).buildComponent(sqlObj, queryNode,
				rootNode, connection, queryNo, timestamp, viewDefHash,
				tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
				columnList, etnoTabRefHash, queryStage, classIndex,
				subPredQuery, stmtno, astID, stmtType, paras, tnoQBNOHash,
				qblockHash, predicateSet, viewDegree, disableAutoCommit);

		// Appends the column's text to whatever this item's text already holds.
		this.text += this.column.getText();

		// Whitespace text nodes after the column are appended and skipped, the first element found
		// must be ORDER-DIR, and the loop stops after it; if no element follows, isDesc keeps its
		// earlier value.
		Node node = rootNode.getNextSibling();
		while (node != null) {
			if (node.getNodeName().equals("#text")) {
				this.text += node.getNodeValue().trim() + " ";
				node = node.getNextSibling();
				continue;
			}

			if (!node.getNodeName().equals("ORDER-DIR")) {
				String[] token = new String[2];

				// The token pairs the column's tag with the unexpected tag, so the error message
				// names both.
				token[0] = rootNode.getNodeName();
				token[1] = node.getNodeName();

				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"XML tag<" + token[0] + ">" + "followed by "
									+ "XML tag<" + token[1] + ">");

				throw new MalformedException(null, new OSCMessage("16010501",
						token));
			}

			// Only the trimmed text DESC selects descending order; any other value, such as ASC,
			// counts as ascending.
			if (node.getFirstChild().getNodeValue().trim().equals("DESC"))
				this.isDesc = true;
			else
				this.isDesc = false;

			this.text += node.getFirstChild().getNodeValue().trim() + " ";

			break;
		}
		// A list-items reference is resolved by the column's name inside subPredQuery, which must
		// be a SubqueryImpl for this cast to succeed.
		if(this.isListItems())
		{
			listItems = ((SubqueryImpl)subPredQuery).getListItemsByName(column.getName());
		}
		// The shared maps are kept by reference, so later calls on this item see the same context
		// the column was built with.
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

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finished to build OrderItemColumn");
	}

	/**
	 * {@inheritDoc}
	 */
	public FMColumn getColumn() {
		return this.column;
	}

	/**
	 * {@inheritDoc}
	 */
	public FMColumns getDistinctColumns() {
		// Built lazily and cached after the first call; for a list-items reference the list stays
		// empty.
		if (this.distinctColumns == null) {
			this.distinctColumns = (FMColumns) FormatObjectFactory
					.generate(FMColumnsImpl.class.getName());

			if (this.isColumn())
				((FMColumnsImpl) this.distinctColumns).add(this.column);
		}

		return this.distinctColumns;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap,
			boolean isFromRecommendation, String type, Properties parasList) {
		if (this.column != null) {
			((FMColumnImpl) this.column).setAnnotation(tmap, cmap, qbmap,
					predmap, isFromRecommendation, type, parasList);

			// Adds the column's table references to this item's own set, so annotations on the
			// column are visible through the item.
			this.tabRefSet.addAll(((FMColumnImpl) this.column).tabRefSet);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void formatModel(int startPosition, int startLine,
			HashMap formatterOutputHash, HashMap annotationHash,
			HashMap lastLineHash, HashMap expParamHash, HashMap column_name,
			HashMap rowLinesHash, boolean inColumn, boolean inSelect,
			Properties options, boolean isModelCopy, SQL sqlObj,
			Connection con, boolean inMultiPred, boolean inReturnLine,
			PredicateBasicOperator compOperator, QueryStage type,
			boolean inTree, boolean inRowChangeExpr, boolean inOrder, HashMap toposortHash, int viewDegree, HashMap orLinesHash, boolean inOrBra,HashMap statHash, HashMap dsHash , HashMap dfColHash) {
		// Clearing lines first stops repeated formatting from piling up line numbers; the column
		// starts on startLine, because currentLine is pre-incremented from startLine - 1.
		this.lines.clear();

		this.startPosition = startPosition;

		this.endPosition = startPosition;
		this.startLine = startLine;
		int currentLine = startLine - 1;

		if (this.column != null) {
			((FMColumnImpl) this.column).formatModel(this.startPosition,
					++currentLine, formatterOutputHash, annotationHash,
					lastLineHash, expParamHash, column_name, rowLinesHash,
					inColumn, inSelect, options, isModelCopy, sqlObj, con,
					inMultiPred, inReturnLine, compOperator, type, false,
					false, false, toposortHash, viewDegree, orLinesHash, inOrBra,statHash, dsHash , dfColHash);

			int line = 0;

			// endPosition ends as the largest of startPosition, the column's end, and the final
			// padded text length.
			int columnEndPosition = ((FMColumnImpl) this.column)
					.getEndPosition();
			if (this.endPosition < columnEndPosition)
				this.endPosition = columnEndPosition;

			int size = ((FMColumnImpl) this.column).getLines().size();

			line = (Integer) ((FMColumnImpl) this.column).getLines()
					.get(size - 1);

			String text = (String) formatterOutputHash.get(new Integer(line));
			if (text == null)
				text = new String();

			// Pads the line out to the column's end position, then appends the direction; for
			// example, text of length 10 with an end position of 14 gets four blanks and then "
			// DESC ".
			if (this.isDesc())
				text += FormatUtil.getBlanks(((FMColumnImpl) this.column)
						.getEndPosition()
						- text.length())
						+ " DESC ";
			else
				text += FormatUtil.getBlanks(((FMColumnImpl) this.column)
						.getEndPosition()
						- text.length())
						+ " ASC ";

			// The suffix can reach past the column's end, so the item's end widens to cover it.
			if (this.endPosition < text.length()) {
				this.endPosition = text.length();
			}

			formatterOutputHash.put(new Integer(line), text);

			// The item occupies exactly the lines its column produced.
			this.lines.addAll(((FMColumnImpl) this.column).getLines());
		}
	}
}
