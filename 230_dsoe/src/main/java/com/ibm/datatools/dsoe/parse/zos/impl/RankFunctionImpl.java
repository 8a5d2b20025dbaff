/*
 * Models the window functions RANK, DENSE_RANK and ROW_NUMBER with their optional PARTITION BY
 * list and ORDER BY. buildComponent reads the function name from the first text child and builds
 * one ValuesRowItemImpl per partition expression and an OrderByImpl for ORDER-BY, passing all
 * shared maps down. setAnnotation and getDistinctColumns then visit the partition items first and
 * the order-by second, merging their table references or columns. formatModel lays the pieces out
 * over several lines of lineHash, ending with a closing parenthesis. dispose releases the children
 * before dropping this object into FormatObjectFactory.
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
import com.ibm.datatools.dsoe.parse.zos.OrderBy;
import com.ibm.datatools.dsoe.parse.zos.RankFunction;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.ValuesRowItem;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.ValuesRowItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.ValuesRowItems;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.ValuesRowItemsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

public class RankFunctionImpl extends FunctionImpl implements RankFunction, BuildProcess,
		FormatInterface, SetAnnotationInterface {
	private static String CLASS_NAME = RankFunctionImpl.class.getName();

	/**
	 * Set only when an ORDER-BY child is present; null otherwise.
	 */
	private OrderBy orderBy;
	/**
	 * Partition expressions in document order; created on the first expression, so it stays null
	 * when PARTITION BY is absent or empty.
	 */
	private ValuesRowItems partionExpressions;
	/**
	 * Normalised function name printed by formatModel; taken from the first text child only.
	 */
	private String name;

	public RankFunctionImpl() {
		super();

	}

	/**
	 * Children are disposed and nulled before this object is dropped, so a recycled instance does
	 * not keep them.
	 */
	public void dispose() {
		super.dispose();
		name = null;
		if (orderBy != null) {
			((OrderByImpl) orderBy).dispose();
			orderBy = null;
		}

		if (partionExpressions != null) {
			((ValuesRowItemsImpl) partionExpressions).dispose();
			partionExpressions = null;
		}

		FormatObjectFactory.drop(this);

	}

	public void buildComponent(SQL sqlObj, Node root, Node node, Connection contn,
			int id, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap stmtHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap ttableHash,
			List columnList, HashMap etnoTabRefHash, String queryStage, IndexClass iClass,
			Subquery subPredQuery, String methodName, StringBuffer xmlString, String stmtType,
			Properties paras, HashMap tnoDisOrGroupbyBlkNoHash, HashMap qblocks,
			HashSet predSet, int viewDegree, StringBuffer explicitCommitFlag) throws DSOEException {

		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build Function");

		// True for any statement type other than exactly "SELECT".
		withinSelect = stmtType.equals("SELECT") ? false : true;
		for (Node nd = node.getFirstChild(); nd != null; nd = nd.getNextSibling()) {
			String tag_name = nd.getNodeName();

			if (tag_name.equals("#text")) {
				String temp = nd.getNodeValue().trim();
				text += temp + " ";
				// Only the first text child sets the name: text containing RANK becomes DENSE_RANK
				// if it also contains DENSE, otherwise RANK. Text with both ROW and NUMBER becomes
				// ROW_NUMBER, and anything else is kept uppercased. For example, "dense_rank"
				// becomes "DENSE_RANK".
				if (this.name == null) {
					this.name = temp.trim().toUpperCase();
					if (this.name.indexOf("RANK") > -1) {
						if (this.name.indexOf("DENSE") > -1)
							this.name = "DENSE_RANK";
						else
							this.name = "RANK";
					} else if (this.name.indexOf("ROW") > -1
							&& this.name.indexOf("NUMBER") > -1) {
						this.name = "ROW_NUMBER";
					}
				}
			} else if (tag_name.equals("ORDER-BY")) {// order by
				// The order-by is built from the same shared maps, and its text is appended to
				// this function's text.
				orderBy = (OrderBy) FormatObjectFactory
						.generate(OrderByImpl.class.getName());
				((OrderByImpl) orderBy)
						.buildComponent(sqlObj, root, nd, contn, id, timestamp, viewDefHash,
								stmtHash, subqueryHash, tabColHash, cteHash, ttableHash, columnList,
								etnoTabRefHash, queryStage, iClass, subPredQuery, methodName,
								xmlString, stmtType, paras, tnoDisOrGroupbyBlkNoHash, qblocks, predSet,
								viewDegree, explicitCommitFlag);

				text += orderBy.getText();
			} else if (tag_name.equals("PARTITION-BY")) {
				// Children of PARTITION-BY are either text, which is kept in text, or one of the
				// listed expression tags; any other tag throws.
				for (Node n = nd.getFirstChild(); n != null; n = n.getNextSibling()) {
					String name = n.getNodeName();

					if (name.equals("#text")) {
						String temp = n.getNodeValue().trim();
						text += temp + " ";
					} else if (name.equals("LHS")
							||
							name.equals("LIT")
							||
							name.equals("FUNCTION")
							||
							name.equals("CAST")
							||
							name.equals("XMLCAST")
							||
							name.equals("COLUMN")
							||
							name.equals("CASE")
							||
							name.equals("UDF")) {

						// Each expression becomes its own ValuesRowItemImpl, which receives the
						// pending unaryOps list.
						ValuesRowItem valuesRowItem = (ValuesRowItem) FormatObjectFactory
								.generate(ValuesRowItemImpl.class.getName());

						((ValuesRowItemImpl) valuesRowItem).buildComponent(sqlObj, root, n, contn,
								id, timestamp, viewDefHash, stmtHash, subqueryHash, tabColHash,
								cteHash, ttableHash, columnList, etnoTabRefHash, queryStage, iClass,
								subPredQuery, methodName, xmlString, stmtType, unaryOps, paras,
								tnoDisOrGroupbyBlkNoHash, qblocks, predSet, viewDegree,
								explicitCommitFlag);

						// A fresh list is used so that unary operators consumed by this item are
						// not passed to the next one.
						unaryOps = new ArrayList();

						text += valuesRowItem.getText();

						if (partionExpressions == null)
							partionExpressions = (ValuesRowItems) FormatObjectFactory
									.generate(ValuesRowItemsImpl.class.getName());

						((ValuesRowItemsImpl) partionExpressions).add(valuesRowItem);

						// For LHS the loop moves n to the RHS sibling, so the nodes between them
						// and RHS itself are not visited by this loop; the for-step continues
						// after RHS.
						if (name.equals("LHS")) {
							while (!n.getNodeName().equals("RHS"))
								n = n.getNextSibling();
						}

					} else {
						// Here the parent tag in the message is PARTITION-BY, not the function
						// node.
						String[] token = new String[2];
						token[0] = nd.getNodeName();
						token[1] = name;

						if (FormatConst.isTraceEnabled())
							FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<"
									+ token[0] + ">" + "followed by " + "XML tag<" + token[1]
									+ ">");

						throw new MalformedException(null, new OSCMessage("16010501", token));
					}

				}
			} else {
				// Any direct child other than text, ORDER-BY or PARTITION-BY makes the whole
				// function malformed.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = tag_name;

				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0]
							+ ">" + "followed by " + "XML tag<" + token[1] + ">");

				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
		}

		// Reached only when no child threw, so the maps are stored only for a fully parsed
		// function.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build Function");
	}

	/**
	 * Annotates each partition item and then the order-by, adding the table references each of
	 * them collects into this function's tabRefSet.
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation,
			String queryStage, Properties saDefaultValues) {

		if (partionExpressions != null) {
			ValuesRowItemIterator pIter = partionExpressions.iterator();
			while (pIter.hasNext()) {
				ValuesRowItemImpl par = (ValuesRowItemImpl) pIter.next();
				par.setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation,
						queryStage, saDefaultValues);
				tabRefSet.addAll(par.tabRefSet);
			}

		}

		if (orderBy != null) {
			((OrderByImpl) orderBy).setAnnotation(tmap, cmap, qbmap, predmap,
					setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((OrderByImpl) orderBy).tabRefSet);
		}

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
		// endPosition starts at position and only grows, through children's end positions and the
		// closing line's length.
		this.endPosition = position;
		this.startLine = startLineNumber;

		int tempLineNumber = startLineNumber - 1;

		String str = (String) lineHash.get(new Integer(tempLineNumber + 1));
		if (str == null)
			str = new String();
		// The header "NAME() OVER( " is appended to the start line after padding to position; e.g.
		// RANK at position 4 occupies columns 4 to 16.
		str += FormatUtil.getBlanks(position - str.length()) + name + "() OVER( ";
		lineHash.put(new Integer(tempLineNumber + 1), str);

		if (partionExpressions != null) {
			ValuesRowItemIterator pIter = partionExpressions.iterator();

			if (pIter.hasNext()) {
				str = (String) lineHash.get(new Integer(tempLineNumber + 1));
				if (str == null)
					str = new String();
				// PARTITION BY follows the header on the same line, so the first item starts on
				// startLineNumber.
				str += "PARTITION BY ";

				lineHash.put(new Integer(tempLineNumber + 1), str);

				ValuesRowItemImpl par = (ValuesRowItemImpl) pIter.next();

				// Items are placed after "NAME() OVER( PARTITION BY "; for RANK at position 4 that
				// prefix is 26 chars, so items start at column 30.
				par.formatModel((new String(name + "() OVER( PARTITION BY ")).length()
						+ position, tempLineNumber + 1, lineHash, anoLineHash,
						subqueryLineNumberHash, typeHash, nameHash, etnoSelectHash, fromDelete,
						forOutputColumns, properties, xmlType, oscStmt, contn, parentIsOr, fromOrderby,
						predOprt, stageName, false, false, false, checkedTabList, viewDegree,
						hasInnerJoinHash, rightBracketBehindPreds, hasRowNumberHash,
						rowNumStartLineMap, rowNumEndLineMap);

				int tempEndPosition = par.getEndPosition();

				if (endPosition < tempEndPosition)
					endPosition = tempEndPosition;

				int length = par.getLines().size();

				// The last line used by the item becomes the base for whatever is placed next.
				tempLineNumber = ((Integer) ((par.getLines()).get(length - 1))).intValue();

				lines.addAll(par.getLines());

			}

			// Every further item starts on the line after the previous item's last line, aligned
			// to the same column as the first.
			while (pIter.hasNext()) {
				ValuesRowItemImpl par = (ValuesRowItemImpl) pIter.next();

				par.formatModel(
						position + (new String(name + "() OVER( PARTITION BY ")).length(),
						tempLineNumber + 1, lineHash, anoLineHash, subqueryLineNumberHash,
						typeHash, nameHash, etnoSelectHash, fromDelete, forOutputColumns,
						properties, xmlType, oscStmt, contn, parentIsOr, fromOrderby, predOprt,
						stageName, false, false, false, checkedTabList, viewDegree,
						hasInnerJoinHash, rightBracketBehindPreds, hasRowNumberHash,
						rowNumStartLineMap, rowNumEndLineMap);

				int tempEndPosition = par.getEndPosition();

				if (endPosition < tempEndPosition)
					endPosition = tempEndPosition;

				int length = par.getLines().size();
				tempLineNumber = ((Integer) ((par.getLines()).get(length - 1))).intValue();
				lines.addAll(par.getLines());
			}
		}

		// ORDER BY is placed at position plus the length of "NAME() OVER( ", e.g. column 17 for
		// RANK at 4. It goes on the line after the partitions, or on the header line when there
		// are none, since tempLineNumber is still startLineNumber - 1.
		if (orderBy != null) {
			((OrderByImpl) orderBy).formatModel(
					position + (new String(name + "() OVER( ")).length(), tempLineNumber + 1,
					lineHash, anoLineHash, subqueryLineNumberHash, typeHash, nameHash,
					etnoSelectHash, fromDelete, forOutputColumns, properties, xmlType, oscStmt,
					contn, parentIsOr, fromOrderby, predOprt, stageName, false, false, false,
					checkedTabList, viewDegree, hasInnerJoinHash, rightBracketBehindPreds,
					hasRowNumberHash, rowNumStartLineMap, rowNumEndLineMap);

			int tempEndPosition = ((OrderByImpl) orderBy).getEndPosition();

			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;

			int length = ((OrderByImpl) orderBy).getLines().size();
			tempLineNumber = ((Integer) (((OrderByImpl) orderBy).getLines().get(length - 1)))
					.intValue();

			lines.addAll(((OrderByImpl) orderBy).getLines());
		}

		// The closing parenthesis always goes on the line after the last one used. When
		// getLineNumbers reports more than one line, it is indented under the "(" of OVER: for
		// RANK at position 4 that is column 4 + 11 = 15.
		if (getLineNumbers().length > 1) {
			lines.add(new Integer(++tempLineNumber));
			str = (String) lineHash.get(new Integer(tempLineNumber));
			if (str == null)
				str = new String();
			str += FormatUtil.getBlanks(position + (new String(name + "() OVER")).length()) + ")";
		} else {
			// If this branch is taken with no partition or order-by, the increment lands back on
			// the header line, giving "RANK() OVER( )".
			lines.add(new Integer(++tempLineNumber));
			str = (String) lineHash.get(new Integer(tempLineNumber));
			if (str == null)
				str = new String();
			str += ")";
		}

		// The closing line's length counts toward the width, since the header itself did not raise
		// endPosition.
		if (endPosition < str.length())
			endPosition = str.length();

		lineHash.put(new Integer(tempLineNumber), str);
	}

	/**
	 * Computed once and cached. Columns from the partition items come first, then those from the
	 * order-by. A column is kept only the first time its key (the table reference's TNO joined
	 * with the column name) is seen.
	 */
	public FMColumns getDistinctColumns() {
		if (distinctColumns == null) {
			distinctColumns = (FMColumns) FormatObjectFactory
					.generate(FMColumnsImpl.class.getName());

			HashSet hSet = new HashSet();

			if (partionExpressions != null) {
				ValuesRowItemIterator pIter = partionExpressions.iterator();
				while (pIter.hasNext()) {
					ValuesRowItem par = pIter.next();
					FMColumns cols = ((ValuesRowItemImpl) par).getDistinctColumns();

					FMColumnIterator colIter = cols.iterator();
					while (colIter.hasNext()) {
						FMColumn col = colIter.next();

						if (!hSet.contains(col.getTabRef().getTNO() + col.getName())) {
							((FMColumnsImpl) distinctColumns).add(col);
							hSet.add(col.getTabRef().getTNO() + col.getName());
						}
					}

				}
			}

			// The same hSet is reused, so a column already found in a partition expression is not
			// added again from the order-by.
			if (orderBy != null) {
				FMColumns cols = ((OrderByImpl) orderBy).getDistinctColumns();

				FMColumnIterator colIter = cols.iterator();
				while (colIter.hasNext()) {
					FMColumn col = colIter.next();

					if (!hSet.contains(col.getTabRef().getTNO() + col.getName())) {
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add(col.getTabRef().getTNO() + col.getName());
					}
				}
			}
		}

		return distinctColumns;
	}

	public OrderBy getOrderBy() {
		return orderBy;
	}

	public ValuesRowItems getPartionExpressions() {
		return partionExpressions;
	}

}
