/*
 * Models one VALUES row of an insert as an ordered list of row items, one per expression child of
 * an XML node. buildComponent walks the children in order and collects unary plus or minus signs,
 * which it hands to the next item built. The same item order is relied on later. removeQuotes
 * pairs items by position with column metadata, getDistinctColumns merges the items' columns
 * without duplicates, and setAnnotation forwards to each item. formatModel writes the row as
 * "VALUES( " followed by the items, one per line after the first, and a closing parenthesis, into
 * the shared line map. The item list stays null until buildComponent finds an expression child.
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
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.ValuesRow;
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
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

public class ValuesRowImpl extends InsertValueImpl implements ValuesRow {

	private static String CLASS_NAME = ValuesRowImpl.class.getName();

	/**
	 * Created lazily on the first expression child, so it is non-null only when it holds at least
	 * one item.
	 */
	private ValuesRowItems valuesRowItems;

	public ValuesRowImpl() {

	}

	/**
	 * Pairs the i-th column with the i-th item, driven by the column count; items past the last
	 * column are left untouched. Precondition: the item list is non-null and has at least as many
	 * items as there are columns.
	 */
	public void removeQuotes(FMColumns columns) {
		FMColumnIterator colItr = columns.iterator();
		ValuesRowItemIterator itemItr = valuesRowItems.iterator();

		while (colItr.hasNext()) {
			FMColumn col = (FMColumn) colItr.next();
			ValuesRowItem valueRowItem = (ValuesRowItem) itemItr.next();
			((ValuesRowItemImpl) valueRowItem).removeQuotes(col);
		}
	}

	/**
	 * Same positional pairing, but with column types; the same preconditions apply.
	 */
	public void removeQuotes(List columnTypes) {
		Iterator<?> typeItr = columnTypes.iterator();
		ValuesRowItemIterator itemItr = valuesRowItems.iterator();

		while (typeItr.hasNext()) {
			ColumnType columnType = (ColumnType) typeItr.next();
			ValuesRowItem valueRowItem = (ValuesRowItem) itemItr.next();
			((ValuesRowItemImpl) valueRowItem).removeQuotes(columnType);
		}
	}

	/**
	 * Disposes the item list and nulls it, then hands this object to FormatObjectFactory.drop.
	 */
	public void dispose() {
		super.dispose();
		if (valuesRowItems != null) {
			((ValuesRowItemsImpl) valuesRowItems).dispose();
			valuesRowItems = null;
		}
		FormatObjectFactory.drop(this);
	}

	public ValuesRowItems getValuesRowItems() {
		return valuesRowItems;
	}

	/**
	 * Computed once and cached, keeping the first occurrence of each column in item order. The
	 * duplicate key joins the table number and column name as one string, for example table number
	 * 1 and column "C1" give "1C1". Every column must have a non-null table reference.
	 */
	public FMColumns getDistinctColumns() {
		if (distinctColumns == null) {
			distinctColumns = (FMColumns) FormatObjectFactory
					.generate(FMColumnsImpl.class.getName());

			HashSet hSet = new HashSet();

			if (valuesRowItems != null) {
				ValuesRowItemIterator opItr = valuesRowItems.iterator();
				while (opItr.hasNext()) {
					ValuesRowItem item = (ValuesRowItem) opItr.next();

					FMColumns columns = ((ValuesRowItemImpl) item)
							.getDistinctColumns();
					FMColumnIterator iter = columns.iterator();
					while (iter.hasNext()) {
						FMColumn col = (FMColumn) iter.next();
						if (!hSet.contains("" + col.getTabRef().getTNO()
								+ col.getName())) {
							((FMColumnsImpl) distinctColumns).add(col);
							hSet.add("" + col.getTabRef().getTNO()
									+ col.getName());
						}
					}
				}
			}
		}

		return distinctColumns;
	}

	/**
	 * Walks the children of the node in document order. Expression tags become items, MINUS and
	 * PLUS record a pending sign, and "#text" adds to the text.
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
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build ValuesRow");
		}

		withinSelect = !stmtType.equals("SELECT");

		// Signs seen since the last item; for children MINUS then LIT, the literal's item receives
		// ["-"].
		ArrayList uOps = new ArrayList();
		Node nextNode = node.getFirstChild();

		while (nextNode != null) {

			String name = nextNode.getNodeName();

			if (name.equals("#text")) {
				this.text += nextNode.getNodeValue().trim() + " ";
			}
			else
				if (name.equals("LHS") || name.equals("LIT")
						|| name.equals("FUNCTION") || name.equals("CAST")
						|| name.equals("XMLCAST") || name.equals("CASE")
						|| name.equals("UDF") || name.equals("COLUMN")) {

					ValuesRowItem valueRowItem = (ValuesRowItem) FormatObjectFactory
							.generate(ValuesRowItemImpl.class.getName());
					((ValuesRowItemImpl) valueRowItem).buildComponent(sql, rootNode,
							nextNode, conn, source_for_creation, statTS, viewDefHash,
							tabRefHash, subqueryHash, tabColHash, cteHash,
							workfileHash, columnList, etnoTabRefHash, planNo,
							indexClass, subPredQuery, schema, sqlTxt, stmtType, uOps,
							paras, tnoQBNOHash, qblockHash, predicateSet,
							docSeqQBRangeStart, autoCommitNeedRestore);

					// A new list is started instead of clearing the old one, so the list already
					// passed to the item keeps its signs, and each sign applies only to the next
					// item.
					uOps = new ArrayList();

					this.text += valueRowItem.getText();

					if (valuesRowItems == null)
						valuesRowItems = (ValuesRowItems) FormatObjectFactory
								.generate(ValuesRowItemsImpl.class.getName());

					((ValuesRowItemsImpl) valuesRowItems).add(valueRowItem);

					// Siblings after an LHS are skipped up to its RHS; the loop's final step then
					// moves past the RHS. If no RHS follows, nextNode becomes null and getNodeName
					// throws a NullPointerException.
					if (name.equals("LHS")) {
						nextNode = nextNode.getNextSibling();
						while (!nextNode.getNodeName().equals("RHS")) {
							nextNode = nextNode.getNextSibling();
						}
					}
				}
				else
					if (name.equals("MINUS")) {
						uOps.add("-");
						this.text += "- ";
					}
					else
						if (name.equals("PLUS")) {
							uOps.add("+");
							this.text += "+ ";
						}
						else {
							// Any other child tag is rejected; the parent and child tag names
							// become the message parameters.
							String[] tags = new String[2];
							tags[0] = node.getNodeName();
							tags[1] = name;
							if (FormatConst.isTraceEnabled()) {
								FormatTraceLogger
										.traceInfo(
												CLASS_NAME,
												METHOD_NAME,
												"XML tag<" + tags[0]
														+ ">"
														+ "followed by "
														+ "XML tag<" + tags[1]
														+ ">");
							}
							throw new MalformedException(null,
									new OSCMessage("16010501", tags));
						}

			nextNode = nextNode.getNextSibling();
		}

		// Stored by reference so that later steps share the same maps as the items.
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
					"Finished to build ValuesRow");
		}

	}

	/**
	 * Annotates each item in order and merges its table references into this row's set; with no
	 * items nothing happens.
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap, boolean populateTabRefSet,
			String queryStage, Properties saDefaultValues) {

		if (valuesRowItems != null) {
			ValuesRowItemIterator pItr = valuesRowItems.iterator();

			while (pItr.hasNext()) {
				ValuesRowItemImpl par = (ValuesRowItemImpl) pItr.next();
				par.setAnnotation(tmap, cmap, qbmap, predmap, populateTabRefSet, queryStage,
						saDefaultValues);
				this.tabRefSet.addAll(par.tabRefSet);
			}
		}

		return;
	}

	public void formatModel(int endPosition, int formatedLineNumber,
			HashMap formatedLinesMap, HashMap lineTextMap,
			HashMap tabRef2CreatedTimestampMap, HashMap colRef2TabRefMap,
			HashMap columnRef2InitialDefaultValueMap, HashMap viewRef2TabRefMap,
			boolean includeCommentsInline, boolean formatOnlyColumnNames,
			Properties saPaths, boolean isIsolation, SQL sql, Connection connection,
			boolean withinWHERE, boolean withinSubQueryV2, PredicateBasicOperator basicOpp,
			QueryStage stageQuery, boolean withinChainAND, boolean isOnRollbackForColumn,
			boolean ifInsertIsImbeded, HashMap mapFor5Globals, int digits,
			HashMap mapForTopSyntaxClauses, boolean isLastTopOrBranch, HashMap mapForColumnsStats,
			HashMap mapForDataSkewedColumns, HashMap mapForDefaultValueColumns) {
		this.lines.clear();

		this.startPosition = endPosition;
		this.endPosition = endPosition;

		// set current start line number
		this.startLine = formatedLineNumber;

		// maxNumber always holds the last line number used so far; the next item goes on maxNumber
		// + 1.
		int maxNumber = formatedLineNumber - 1;
		int number = 0;

		String tempText = null;

		if (valuesRowItems != null) {
			ValuesRowItemIterator pItr = valuesRowItems.iterator();

			// "VALUES( " is 8 characters wide, so the first item begins at endPosition + 8. For
			// example, with endPosition 10 the keyword fills columns 10 to 17 and the item starts
			// at 18.
			if (pItr.hasNext()) {
				// set formatedLinesMap (maxNumber+1) content

				// for line "VALUES("
				tempText = (String) formatedLinesMap.get(new Integer(maxNumber + 1));
				if (tempText == null)
					tempText = new String();

				// pad with blanks up to the start position
				tempText += FormatUtil.getBlanks(endPosition - tempText.length());

				// append VALUES
				tempText += "VALUES( ";
				formatedLinesMap.put(new Integer(maxNumber + 1), tempText); // fill with blanks and "VALUES("

				ValuesRowItemImpl par = (ValuesRowItemImpl) pItr.next();
				par.formatModel(endPosition + 8, maxNumber + 1, formatedLinesMap,
						lineTextMap, tabRef2CreatedTimestampMap, colRef2TabRefMap,
						columnRef2InitialDefaultValueMap, viewRef2TabRefMap,
						includeCommentsInline, formatOnlyColumnNames, saPaths,
						isIsolation, sql, connection, withinWHERE, withinSubQueryV2,
						basicOpp, stageQuery, false, false, false, mapFor5Globals, digits,
						mapForTopSyntaxClauses, isLastTopOrBranch, mapForColumnsStats,
						mapForDataSkewedColumns, mapForDefaultValueColumns);

				number = par.getEndPosition();
				if (this.endPosition < number)
					this.endPosition = number;

				// The item's last reported line becomes the current line; each item is expected to
				// report at least one line.
				int count = par.getLines().size();

				maxNumber = ((Integer) par.getLines().get(count - 1)).intValue();
				this.lines.addAll(par.getLines());
			}

			// Each later item starts on a new line with ", " at column endPosition + 6, so the
			// item text begins at endPosition + 8 and lines up under the first item.
			while (pItr.hasNext()) {
				// The line may already hold text in formatedLinesMap, so padding is measured from
				// its current length. On an empty line with endPosition 10 that gives 16 blanks,
				// ", " at columns 16 and 17, and the item at 18.
				tempText = (String) formatedLinesMap.get(new Integer(maxNumber + 1));
				if (tempText == null)
					tempText = new String();

				// pad with blanks up to the item column
				tempText += FormatUtil
						.getBlanks(6 + endPosition - tempText.length());

				// append ", "
				tempText += ", ";
				formatedLinesMap.put(new Integer(maxNumber + 1), tempText); // fill with blanks and ", "

				ValuesRowItemImpl par = (ValuesRowItemImpl) pItr.next();
				par.formatModel(endPosition + 8, maxNumber + 1, formatedLinesMap,
						lineTextMap, tabRef2CreatedTimestampMap, colRef2TabRefMap,
						columnRef2InitialDefaultValueMap, viewRef2TabRefMap,
						includeCommentsInline, formatOnlyColumnNames, saPaths,
						isIsolation, sql, connection, withinWHERE, withinSubQueryV2,
						basicOpp, stageQuery, false, false, false, mapFor5Globals, digits,
						mapForTopSyntaxClauses, isLastTopOrBranch, mapForColumnsStats,
						mapForDataSkewedColumns, mapForDefaultValueColumns);

				number = par.getEndPosition();
				if (this.endPosition < number)
					this.endPosition = number;

				int count = par.getLines().size();
				maxNumber = ((Integer) par.getLines().get(count - 1)).intValue();

				this.lines.addAll(par.getLines());
			}

			// For a multi-line row, the start line is mapped to the last item line before the
			// closing line is added. The ")" then goes on a new line at column endPosition + 6,
			// under the commas.
			if (getLineNumbers().length > 1) { // more than one line
				mapForTopSyntaxClauses.put(new Integer(startLine), lines.get(lines.size() - 1));
				// append one line and one line only: ")"
				maxNumber = maxNumber + 1;
				// The closing line is recorded in lines, but endPosition is not widened for it.
				this.lines.add(new Integer(maxNumber));
				tempText = (String) formatedLinesMap.get(new Integer(maxNumber));
				if (tempText == null)
					tempText = new String();

				tempText += FormatUtil.getBlanks(endPosition + 6) + ")"; // fill with blanks
			}
			else { // only one line
				// On a single line the parenthesis is appended to the same line, for example
				// "VALUES( 1" becomes "VALUES( 1 )".
				tempText = (String) formatedLinesMap.get(new Integer(maxNumber));
				if (tempText == null)
					tempText = new String();

				tempText += " )";
			}

			// Written back in both cases so the closing parenthesis lands in the shared map.
			formatedLinesMap.put(new Integer(maxNumber), tempText);
		}
	}

}
