/*
 * Builds a SELECT clause model from a parsed XML element, annotates its list items, and writes the
 * clause as laid-out text. buildComponent or buildComponentInCTEorTabExpr must run first. They
 * walk the element's children and hand each SEL-LIST to a SelList, copying back its list items,
 * asterisk flag and text. They also detect DISTINCT inside a FUNCTION wrapper and keep the
 * caller's lookup maps. setAnnotation and formatModel then iterate those list items, while
 * getDistinctColumns caches a deduplicated column list and dispose drops the state.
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
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.SelClause;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.ListItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.ListItems;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.ListItemsImpl;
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

/**
 * class SelClause Impl
 * 
 */
public class SelClauseImpl extends AnnotationImpl implements SelClause, BuildProcess,
		FormatInterface, SetAnnotationInterface {

	/**
	 * Class name passed to every trace entry, info and exit call in this class.
	 */
	private static String CLASS_NAME = SelClauseImpl.class.getName();

	/**
	 * Items copied from the most recent SelList; stays null until a SEL-LIST child has been built,
	 * and setAnnotation and formatModel dereference it whenever isAsterisk is false.
	 */
	private ListItems listItems;

	/**
	 * Set only from a SEL-LIST that is a direct child of the clause node; a SEL-LIST nested in a
	 * FUNCTION element leaves it unchanged.
	 */
	private boolean hasFakeColumn;

	/**
	 * Copied from the SelList; when true, setAnnotation does nothing and formatModel writes a
	 * literal asterisk instead of the items.
	 */
	private boolean isAsterisk;

	/**
	 * Set only when a text child of a FUNCTION (or, for table expressions, UDF) element contains
	 * DISTINCT; a text node directly under the clause never sets it.
	 */
	private boolean isDistinct;

	/**
	 * If the node has several SEL-LIST children, each one replaces this reference and the list
	 * items, so the last one wins.
	 */
	private SelList selList;

	/**
	 * method dispose, remove component references
	 * 
	 */
	public void dispose() {
		// Parent cleanup runs first, then this class's own fields are reset.
		super.dispose();

		this.hasFakeColumn = false;
		this.isAsterisk = false;
		this.isDistinct = false;
		if (this.listItems != null) {
			((ListItemsImpl) this.listItems).dispose();
			this.listItems = null;
		}
		if (this.selList != null) {
			this.selList = null;
		}

		// Hands this instance back to the factory; it should not be used after this call.
		FormatObjectFactory.drop(this);
	}

	/** 
	 * method buildComponent, builds the select clause from its XML node
	 * 
	 * @exception DSOEException
	 */
	public void buildComponent(SQL sqlObj, Node outerQBlock, Node node, Connection connection,
			int QBlockNO, Timestamp releaseInfo, HashMap viewDefinitionHash,
			TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String queryStage, IndexClass classIndex, Subquery subPredQuery, String xmlFileName,
			StringBuffer xmlBuf, String stmtType, Properties paras, HashMap tnoQBNOHash,
			HashMap QBHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit)
			throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build SelClause");

		// Any statement type other than exactly "SELECT" marks the clause as nested; a null
		// stmtType would throw here before any node is read.
		this.withinSelect = !stmtType.equals("SELECT") ? true : false;
		String name = "";
		// Children are handled in document order, so text and SEL-LIST output are appended to the
		// text field in the order they appear.
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			name = child.getNodeName();

			// "#text" is the DOM node name for character data; its trimmed value is appended with
			// one trailing space.
			if (name.equals("#text")) {
				this.text = this.text + child.getNodeValue().trim() + " ";
			} else if (name.equals("SEL-LIST")) {
				selList = new SelList();
				selList.buildComponent(sqlObj, outerQBlock, child, connection, QBlockNO,
						releaseInfo, viewDefinitionHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex,
						subPredQuery, xmlFileName, xmlBuf, stmtType, paras, tnoQBNOHash, QBHash,
						predicateSet, viewDegree, disableAutoCommit);

				// Text is appended after the SelList is built because getText reflects what the
				// build produced.
				this.text = this.text + selList.getText();
				listItems = selList.getListItems();
				isAsterisk = selList.isAsterisk();
				hasFakeColumn = selList.hasFakeColumn();
			} else if (name.equals("FUNCTION")) {
				for (Node function = child.getFirstChild(); function != null; function = function
						.getNextSibling()) {
					name = function.getNodeName();

					if (name.equals("#text")) {
						String str = function.getNodeValue().trim();
						this.text = this.text + str + " ";
						// A substring test, so any text containing DISTINCT, not only the bare
						// keyword, turns DISTINCT on.
						if (str.indexOf("DISTINCT") > -1)
							this.isDistinct = true;
					} else if (name.equals("SEL-LIST")) {
						selList = new SelList();
						selList.buildComponent(sqlObj, outerQBlock, function, connection, QBlockNO,
								releaseInfo, viewDefinitionHash, tabRefHash, subqueryHash,
								tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
								queryStage, classIndex, subPredQuery, xmlFileName, xmlBuf,
								stmtType, paras, tnoQBNOHash, QBHash, predicateSet, viewDegree,
								disableAutoCommit);

						this.text = this.text + selList.getText();
						listItems = selList.getListItems();
						isAsterisk = selList.isAsterisk();
					} else {
						// Message arguments are the FUNCTION element name and the unexpected child
						// name.
						String[] temp = new String[2];
						temp[0] = child.getNodeName();
						temp[1] = name;
						if (FormatConst.isTraceEnabled()) {
							FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<"
									+ temp[0] + ">" + "followed by " + "XML tag<" + temp[1] + ">");
						}
						// An unknown child inside FUNCTION aborts the whole build with message
						// 16010501; fields already set by earlier children are left as they are.
						throw new MalformedException(null, new OSCMessage("16010501", temp));
					}
				}
			} else {
				// Here the arguments are the clause node's own name and the unexpected child, so
				// any tag other than text, SEL-LIST or FUNCTION is rejected.
				String[] temp = new String[2];
				temp[0] = node.getNodeName();
				temp[1] = name;
				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + temp[0] + ">"
							+ "followed by " + "XML tag<" + temp[1] + ">");
				}
				throw new MalformedException(null, new OSCMessage("16010501", temp));
			}
		}

		// Fields are stored only after all children parse; on a MalformedException they keep their
		// earlier values. The maps are stored by reference, so later changes by other components
		// are visible here.
		this.tabRefHash = tabRefHash;
		this.tnoQBNOHash = tnoQBNOHash;
		this.viewDefHash = viewDefinitionHash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tabColHash;
		this.cteHash = cteHash;
		this.workfileHash = workfileHash;
		this.columnList = columnList;
		this.etnoTabRefHash = etnoTabRefHash;
		this.qblockHash = QBHash;
		this.predicateSet = predicateSet;

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build SelClause");
	}

	/** 
	 * method buildComponentInCTEorTabExpr, builds the select clause of a common
	 * table expression or table expression from its XML node
	 * 
	 * @exception DSOEException
	 */
	public void buildComponentInCTEorTabExpr(SQL sqlObj, Node outerQBlock, Node node,
			Connection connection, int QBlockNO, Timestamp releaseInfo, HashMap viewDefinitionHash,
			TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			FMColumns columns, boolean isCTE, String queryStage, IndexClass classIndex,
			Subquery subPredQuery, String xmlFileName, StringBuffer xmlBuf, String stmtType,
			Properties paras, HashMap tnoQBNOHash, HashMap QBHash, HashSet tabColSet, int viewDegree,
			StringBuffer disableAutoCommit) throws DSOEException {
		final String METHOD_NAME = "public void buildComponentInCTEorTabExpr(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, FMColumns, boolean, String) throws OSCException";

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build SelClause");

		// Same DISTINCT, text and SEL-LIST handling as buildComponent, but the SelList receives
		// the target columns and the CTE flag.
		this.withinSelect = !stmtType.equals("SELECT") ? true : false;
		String name = "";
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			name = child.getNodeName();

			if (name.equals("#text")) {
				this.text = this.text + child.getNodeValue().trim() + " ";
			} else if (name.equals("SEL-LIST")) {
				selList = new SelList();
				selList.buildComponentInCTEorTabExpr(sqlObj, outerQBlock, child, connection,
						QBlockNO, releaseInfo, viewDefinitionHash, tabRefHash, subqueryHash,
						tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, columns,
						isCTE, queryStage, classIndex, subPredQuery, xmlFileName, xmlBuf, stmtType,
						paras, tnoQBNOHash, QBHash, tabColSet, viewDegree, disableAutoCommit);

				listItems = selList.getListItems();
				isAsterisk = selList.isAsterisk();
				hasFakeColumn = selList.hasFakeColumn();
				this.text = this.text + selList.getText();
			} else if (name.equals("FUNCTION") || name.equals("UDF")) {
				for (Node function = child.getFirstChild(); function != null; function = function
						.getNextSibling()) {
					name = function.getNodeName();

					if (name.equals("#text")) {
						String str = function.getNodeValue().trim();
						this.text = this.text + str + " ";
						if (str.indexOf("DISTINCT") > -1)
							this.isDistinct = true;
					} else if (name.equals("SEL-LIST")) {
						selList = new SelList();
						selList.buildComponentInCTEorTabExpr(sqlObj, outerQBlock, function,
								connection, QBlockNO, releaseInfo, viewDefinitionHash, tabRefHash,
								subqueryHash, tabColHash, cteHash, workfileHash, columnList,
								etnoTabRefHash, columns, isCTE, queryStage, classIndex,
								subPredQuery, xmlFileName, xmlBuf, stmtType, paras, tnoQBNOHash,
								QBHash, tabColSet, viewDegree, disableAutoCommit);

						listItems = selList.getListItems();
						isAsterisk = selList.isAsterisk();
						this.text = this.text + selList.getText();
					} else {
						String[] temp = new String[2];
						temp[0] = child.getNodeName();
						temp[1] = name;
						if (FormatConst.isTraceEnabled()) {
							FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<"
									+ temp[0] + ">" + "followed by " + "XML tag<" + temp[1] + ">");
						}
						throw new MalformedException(null, new OSCMessage("16010501", temp));
					}
				}
			}
		}

		this.tabRefHash = tabRefHash;
		this.tnoQBNOHash = tnoQBNOHash;
		this.viewDefHash = viewDefinitionHash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tabColHash;
		this.cteHash = cteHash;
		this.workfileHash = workfileHash;
		this.columnList = columnList;
		this.etnoTabRefHash = etnoTabRefHash;
		this.qblockHash = QBHash;
		// The tabColSet argument is stored in the same predicateSet field that buildComponent
		// fills from its predicateSet argument.
		this.predicateSet = tabColSet;

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build SelClause");
	}

	public void setAnnotation(TableRefMapping tabRef, ColumnMapping column,
			QueryBlockMapping queryBlock, PredicateMapping pred, boolean isCTE, String queryStage,
			Properties saDefaultValues) {
		// Each non-asterisk item is annotated first, and only then are its table references
		// merged, so the merged set reflects that item's annotation.
		if (!isAsterisk()) {
			ListItemIterator pIter = this.listItems.iterator();
			while (pIter.hasNext()) {
				ListItemImpl par = (ListItemImpl) pIter.next();
				par.setAnnotation(tabRef, column, queryBlock, pred, isCTE, queryStage,
						saDefaultValues);
				this.tabRefSet.addAll(par.tabRefSet);
			}
		}
	}

	/**
	 * method formatModel, writes the select clause into textHash
	 */
	public void formatModel(int clausePosition, int lineStartNo, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap tableRefWriteNameHash,
			HashMap tableRefColumnsWriteNameHash, HashMap oneTableTypeHash, boolean outputFormatModel,
			boolean outputRIS, Properties formatModel, boolean condenseOutput, SQL statement,
			Connection connect, boolean outputColumn, boolean markCurrent,
			PredicateBasicOperator currentOperator, QueryStage annotionStage,
			boolean psWarningStatus, boolean selectDegreeOne, boolean outPutQueryVerticalBar,
			HashMap relevantRowsHash, int viewDegree, HashMap clauseEndLineNo, boolean modifyIndex,
			HashMap tabColStats, HashMap dataSkewedStats, HashMap defaultValues) {

		// Clearing first keeps line numbers from an earlier formatModel call from mixing with this
		// layout.
		lines.clear();
		this.startPosition = clausePosition;
		this.endPosition = clausePosition;
		this.startLine = lineStartNo;

		// Starts one line before lineStartNo so that the lineNum + 1 lookups address lineStartNo
		// for the first item.
		int lineNum = lineStartNo - 1;
		if (!isAsterisk()) {
			ListItemIterator pIter = this.listItems.iterator();
			//format first parameter
			if (pIter.hasNext()) {
				// textHash maps Integer line numbers to line text; the clause is appended to
				// whatever that line already holds, padded with blanks to clausePosition.
				String line = (String) textHash.get(new Integer(lineNum + 1));
				if (line == null) {
					line = new String();
				}
				line += FormatUtil.getBlanks(clausePosition - line.length()) + "SELECT ";
				if (this.isDistinct)
					line += "DISTINCT ";
				textHash.put(new Integer(lineNum + 1), line);

				// The first item starts right after the keyword: with clausePosition 4 it starts
				// at column 11, or 20 with DISTINCT, because "SELECT " has 7 characters and
				// "SELECT DISTINCT " has 16.
				ListItemImpl par = (ListItemImpl) pIter.next();
				if (this.isDistinct) {
					par.formatModel(clausePosition + "SELECT DISTINCT ".length(), lineNum + 1,
							textHash, annotationHash, subqueryEndLineHash, tableRefWriteNameHash,
							tableRefColumnsWriteNameHash, oneTableTypeHash, outputFormatModel,
							outputRIS, formatModel, condenseOutput, statement, connect, outputColumn,
							markCurrent, currentOperator, annotionStage, false, false, false,
							relevantRowsHash, viewDegree, clauseEndLineNo, modifyIndex, tabColStats,
							dataSkewedStats, defaultValues);
				} else {
					par.formatModel(clausePosition + "SELECT ".length(), lineNum + 1, textHash,
							annotationHash, subqueryEndLineHash, tableRefWriteNameHash,
							tableRefColumnsWriteNameHash, oneTableTypeHash, outputFormatModel,
							outputRIS, formatModel, condenseOutput, statement, connect, outputColumn,
							markCurrent, currentOperator, annotionStage, false, false, false,
							relevantRowsHash, viewDegree, clauseEndLineNo, modifyIndex, tabColStats,
							dataSkewedStats, defaultValues);
				}
				// The clause end position is the widest end reported by any item, starting from
				// clausePosition.
				int tempEndPos = par.getEndPosition();
				if (this.endPosition < tempEndPos) {
					this.endPosition = tempEndPos;
				}

				int size = par.getLines().size();
				// The next item goes on the line after the last line this item used, so items that
				// span several lines do not overlap.
				lineNum = ((Integer) par.getLines().get(size - 1)).intValue();
				this.lines.addAll(par.getLines());
			}

			//format rest of parameter
			while (pIter.hasNext()) {
				// Each later item starts its line with a comma under the first item's start
				// column. With clausePosition 4, ", " sits at column 11 and the item starts at 13,
				// since "SELECT , " has 9 characters.
				String line = (String) textHash.get(new Integer(lineNum + 1));
				if (line == null) {
					line = new String();
				}
				if (this.isDistinct)
					line += FormatUtil.getBlanks(clausePosition + "SELECT DISTINCT ".length()
							- line.length())
							+ ", ";
				else
					line += FormatUtil.getBlanks(clausePosition + "SELECT ".length()
							- line.length())
							+ ", ";
				textHash.put(new Integer(lineNum + 1), line);

				ListItemImpl par = (ListItemImpl) pIter.next();
				// The three flags after annotionStage are passed to the item as false rather than
				// as this clause's own values, just as for the first item.
				if (this.isDistinct) {
					par.formatModel(clausePosition + "SELECT DISTINCT , ".length(), lineNum + 1,
							textHash, annotationHash, subqueryEndLineHash, tableRefWriteNameHash,
							tableRefColumnsWriteNameHash, oneTableTypeHash, outputFormatModel,
							outputRIS, formatModel, condenseOutput, statement, connect, outputColumn,
							markCurrent, currentOperator, annotionStage, false, false, false,
							relevantRowsHash, viewDegree, clauseEndLineNo, modifyIndex, tabColStats,
							dataSkewedStats, defaultValues);
				} else {
					par.formatModel(clausePosition + "SELECT , ".length(), lineNum + 1, textHash,
							annotationHash, subqueryEndLineHash, tableRefWriteNameHash,
							tableRefColumnsWriteNameHash, oneTableTypeHash, outputFormatModel,
							outputRIS, formatModel, condenseOutput, statement, connect, outputColumn,
							markCurrent, currentOperator, annotionStage, false, false, false,
							relevantRowsHash, viewDegree, clauseEndLineNo, modifyIndex, tabColStats,
							dataSkewedStats, defaultValues);
				}
				int tempEndPos = par.getEndPosition();
				if (this.endPosition < tempEndPos) {
					this.endPosition = tempEndPos;
				}

				int size = par.getLines().size();
				lineNum = ((Integer) par.getLines().get(size - 1)).intValue();
				this.lines.addAll(par.getLines());
			}

		} else {
			// The asterisk form always fits on one line, which is the only line recorded.
			String line = (String) textHash.get(new Integer(lineNum + 1));
			if (line == null) {
				line = new String();
			}
			line += FormatUtil.getBlanks(clausePosition - line.length()) + "SELECT ";
			if (this.isDistinct)
				line += "DISTINCT *";
			else
				line += "*";
			textHash.put(new Integer(lineNum + 1), line);
			this.lines.add(new Integer(lineNum + 1));
			// endPosition began at clausePosition and grows by 10 ("DISTINCT *".length()) or by 1
			// here.
			if (this.isDistinct)
				this.endPosition += "DISTINCT *".length();
			else
				this.endPosition++;
		}

		// Maps the clause's first line to its last line; this needs at least one recorded line,
		// which the asterisk form or a first list item provides.
		clauseEndLineNo.put(new Integer(startLine), lines.get(lines.size() - 1));
	}

	/**
	 * Built on the first call and cached, so later calls return the same object even if the list
	 * items change.
	 */
	public FMColumns getDistinctColumns() {
		if (this.distinctColumns == null) {
			this.distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class
					.getName());
			HashSet hSet = new HashSet();

			if (this.listItems != null) {
				ListItemIterator pIter = this.listItems.iterator();
				while (pIter.hasNext()) {
					ListItem par = pIter.next();
					FMColumns cols = ((ListItemImpl) par).getDistinctColumns();
					FMColumnIterator colIter = cols.iterator();
					while (colIter.hasNext()) {
						FMColumn col = colIter.next();
						// Columns are keyed by table number followed directly by column name; for
						// example TNO 2 with column C1 gives "2C1", and only the first column seen
						// with a given key is kept.
						if (!hSet.contains(new StringBuilder(String.valueOf(col.getTabRef()
								.getTNO())).append(col.getName()).toString())) {
							((FMColumnsImpl) distinctColumns).add(col);
							hSet
									.add(new StringBuilder(String.valueOf(col.getTabRef().getTNO()))
											.append(col.getName()).toString());
						}
					}
				}
			}
		}

		return distinctColumns;
	}

	public ListItems getListItems() {
		return listItems;
	}

	/**
	 * Package-private accessor.
	 */
	boolean hasFakeColumn() {
		return hasFakeColumn;
	}

	public boolean isAsterisk() {
		return isAsterisk;
	}

	public boolean isDistinct() {
		return isDistinct;
	}
}
