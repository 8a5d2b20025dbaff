/*
 * Builds, annotates and formats an inner join in a parsed SQL model from a DOM element.
 * buildComponent reads the element's children into fromItems (nested joins, table expressions,
 * tables, common table expressions, table functions), reads the siblings that follow the element
 * into onClause, and appends the text of each to text. setAnnotation, getDistinctColumns and
 * getTabRefs then aggregate over those items and the ON clause. formatModel sorts the items and
 * writes them into a text map keyed by line number, wrapped in parentheses and joined by INNER
 * JOIN. buildComponent must run first, because every other method reads fromItems and onClause;
 * getDistinctColumns and getTabRefs cache their result on the first call.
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
import com.ibm.datatools.dsoe.parse.zos.FromItem;
import com.ibm.datatools.dsoe.parse.zos.InnerJoinRef;
import com.ibm.datatools.dsoe.parse.zos.JoinTabRef;
import com.ibm.datatools.dsoe.parse.zos.OnClause;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.FromItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FromItems;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefIterator;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefs;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FromItemsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.TabRefsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.CompFromItem;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * An inner join whose operands are kept in fromItems in DOM order and whose join condition is the
 * inherited onClause field.
 */
public class InnerJoinRefImpl extends JoinTabRefImpl implements InnerJoinRef {
	/**
	 * Identifies this class in trace entries.
	 */
	private static String CLASS_NAME = InnerJoinRefImpl.class.getName();
	/**
	 * Created when the first operand is parsed. It stays null if the element yields no operands.
	 */
	private FromItems fromItems;
	/**
	 * Ordering produced by sortFromItems during formatModel. It holds the same item objects as
	 * fromItems.
	 */
	private FromItems sortFromItems;

	@Override
	public void buildComponent(SQL sqlObj, Node root, Node node,
			Connection conn, int qbno, Timestamp qbTimestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList,
			HashMap etnoTabRefHash, String queryStage, IndexClass classIndex, Subquery subPredQuery,
			String creatorName, StringBuffer xmlString, String stmtType, Properties option, HashMap tnoQBNOHash,
			HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {

		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build InnerJoinRef");
		}
		withinSelect = !stmtType.equals("SELECT");
		Node child = node.getFirstChild();
		String childName = "";
		// Children are read in document order. Each text node is trimmed and appended with one
		// trailing space, so text follows the SQL tokens in order.
		while (child != null) {
			childName = child.getNodeName();
			if (childName.equals("#text"))
				text = text + child.getNodeValue().trim() + " ";
			else if (childName.equals("LHS")) {
				// The left side is built as a plain JoinTabRefImpl from the LHS element itself,
				// with the same shared tables passed on, so nested joins recurse through that
				// class.
				FromItem inside = (FromItem) FormatObjectFactory.generate(JoinTabRefImpl.class.getName());
				((JoinTabRefImpl) inside).buildComponent(sqlObj, root, child, conn,
						qbno, qbTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, classIndex, subPredQuery, creatorName, xmlString, stmtType, option,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);

				// The list is created only when the first operand arrives, so a join without
				// operands keeps fromItems null.
				if (fromItems == null) {
					fromItems = (FromItems) FormatObjectFactory.generate(FromItemsImpl.class.getName());
				}
				((FromItemsImpl) fromItems).add(inside);
				text += inside.getText();

				// the nested join already covers the following siblings, so skip them
				if (queryStage.equals("BEFORE")) {
					// In the BEFORE stage the scan jumps to the ON-CLAUSE sibling, and the
					// getNextSibling at the end of the loop steps past it, so that ON-CLAUSE is
					// not read here. An ON-CLAUSE sibling must follow LHS; otherwise child becomes
					// null.
					while (!child.getNodeName().equals("ON-CLAUSE")) {
						child = child.getNextSibling();
					}
				} else {
					// In other stages the scan jumps to RHS and then one step further. If that
					// sibling is text followed by ON-CLAUSE, it moves onto the ON-CLAUSE, so the
					// loop's next step skips both. Otherwise only the sibling after RHS is
					// skipped.
					while (!child.getNodeName().equals("RHS")) {
						child = child.getNextSibling();
					}
					// now child is at RHS, move to the next
					// either text or onclause
					child = child.getNextSibling();
					if (child.getNodeName().equals("#text")
							&& child.getNextSibling().getNodeName().equals("ON-CLAUSE")) {
						// move to onClause
						child = child.getNextSibling();
					}
				}
			} else if (childName.equals("TABLE-EXPR")) {
				TabRef tab = null;
				boolean isUDF = false;
				
				//check if it is from UDF (which based on TABLE_EXPR)
				Node firstChild = child.getFirstChild();
				// A TABLE-EXPR with a UDF child is built as TableExprImpl when that UDF is an
				// XMLTABLE call and as TableFunctionImpl otherwise. Without a UDF child it is a
				// TableExprImpl. The break leaves firstChild on the UDF node, which isXMLTable
				// then inspects.
				while (firstChild != null) {
					if (firstChild.getNodeName().equals("UDF")) {
						isUDF = true;
						break;
					}
					firstChild = firstChild.getNextSibling();
				}
				if (isUDF) {
					if (isXMLTable(firstChild)) {
						tab = (TabRef) FormatObjectFactory.generate(TableExprImpl.class.getName());
						((TableExprImpl) tab).buildComponent(sqlObj, root, child, conn, qbno, qbTimestamp,
							viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
							queryStage, classIndex, subPredQuery, creatorName, xmlString, stmtType, option, tnoQBNOHash,
							qblockHash, predicateSet, viewDegree, disableAutoCommit);
					} else {
						tab = (TabRef) FormatObjectFactory.generate(TableFunctionImpl.class.getName());
						((TableFunctionImpl) tab).buildComponent(sqlObj, root, child, conn, qbno, qbTimestamp,
							viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
							queryStage, classIndex, subPredQuery, creatorName, xmlString, stmtType, option, tnoQBNOHash,
							qblockHash, predicateSet, viewDegree, disableAutoCommit);
					}
				} else {
					tab = (TabRef) FormatObjectFactory.generate(TableExprImpl.class.getName());
					((TableExprImpl) tab).buildComponent(sqlObj, root, child, conn, qbno, qbTimestamp,
						viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
						queryStage, classIndex, subPredQuery, creatorName, xmlString, stmtType, option, tnoQBNOHash,
						qblockHash, predicateSet, viewDegree, disableAutoCommit);
				}
	
				if (fromItems == null) {
					fromItems = (FromItems) FormatObjectFactory.generate(FromItemsImpl.class.getName());
				}
				((FromItemsImpl) fromItems).add(tab);
				text += tab.getText();
			}
			else if (childName.equals("MAT-VIEW")
					&& queryStage.equals("AFTER")){
				// Reached only in the AFTER stage. In any other stage a MAT-VIEW child falls to
				// the last branch and fails as malformed. The table is built through
				// buildComponentAsMaterializedView, not buildComponent.
				TabRef tabRef = (TabRef) FormatObjectFactory.generate(FMTableImpl.class.getName());
				((FMTableImpl) tabRef).buildComponentAsMaterializedView(sqlObj, root, child,
						conn, qbno, qbTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, classIndex, subPredQuery, creatorName, xmlString, stmtType, option,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);

				if (fromItems == null) {
					fromItems = (FromItems) FormatObjectFactory.generate(FromItemsImpl.class.getName());
				}
				((FromItemsImpl) fromItems).add(tabRef);
				text += tabRef.getText();
			} else if (childName.equals("TAB-REF")) {
				// tabRef's type is not MAT-VIEW
				NamedNodeMap tempattrs = child.getAttributes();
				// Stays empty when the element has no TYPE attribute. The loop does not break, so
				// if several attributes match, the last one counts.
				String type = "";

				if (tempattrs != null) {
					for (int j = 0; j < tempattrs.getLength(); ++j) {
						Node current = tempattrs.item(j);
						if ("TYPE".equals(current.getNodeName()))
							type = current.getNodeValue().trim();

					}
				}
				TabRef tabRef ;
				// Types T, V, M and L become FMTableImpl, C and R become CommonTableExprImpl, and
				// F becomes TableFunctionImpl. Any other type, including the empty default, adds
				// no item and no text and raises no error.
				if (type.equals("T") || type.equals("V") ||	type.equals("M") || type.equals("L")) {
					tabRef = (TabRef) FormatObjectFactory.generate(FMTableImpl.class.getName());
					((FMTableImpl) tabRef).buildComponent(sqlObj, root, child, conn,
							qbno, qbTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,  workfileHash, columnList,
							etnoTabRefHash, queryStage, classIndex, subPredQuery, creatorName, xmlString, stmtType, option,
							tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);

					if (fromItems == null) {
						fromItems = (FromItems) FormatObjectFactory.generate(FromItemsImpl.class.getName());
					}
					((FromItemsImpl) fromItems).add(tabRef);
					text += tabRef.getText();
				} else if (type.equals("C") || type.equals("R")) {
					// Common table expressions are initialised through setup rather than
					// buildComponent.
					tabRef = (TabRef) FormatObjectFactory.generate(CommonTableExprImpl.class.getName());
					((CommonTableExprImpl) tabRef).setup(sqlObj, root, child, conn, qbno, qbTimestamp, viewDefHash, tabRefHash, 
							subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery,
							creatorName, xmlString, stmtType, option, tnoQBNOHash, qblockHash, predicateSet, viewDegree,
							disableAutoCommit);

					if (fromItems == null) {
						fromItems = (FromItems) FormatObjectFactory.generate(FromItemsImpl.class.getName());
					}
					((FromItemsImpl) fromItems).add(tabRef);
					text += tabRef.getText();
				} else if (type.equals("F")) {
					tabRef = (TabRef) FormatObjectFactory.generate(TableFunctionImpl.class.getName());

					((TableFunctionImpl) tabRef).buildComponent(sqlObj, root, child, conn, qbno, qbTimestamp, viewDefHash,
							tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex,
							subPredQuery, creatorName, xmlString, stmtType, option, tnoQBNOHash, qblockHash, predicateSet,
							viewDegree, disableAutoCommit);

					if (fromItems == null) {
						fromItems = (FromItems) FormatObjectFactory.generate(FromItemsImpl.class.getName());
					}
					((FromItemsImpl) fromItems).add(tabRef);
					text += tabRef.getText();
				}
			} else {
				// The message token holds the parent tag and the unexpected child tag for message
				// 16010501. The pair is traced before the throw when tracing is enabled.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = childName;
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0]
							+ ">" + "followed by " + "XML tag<"
							+ token[1] + ">");
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
			child = child.getNextSibling();
		}

		// This second pass reads the siblings of node, not its children. Only text and ON-CLAUSE
		// may follow; anything else is malformed. Each ON-CLAUSE is built and its text appended,
		// and onClause keeps the last one. With no following sibling, onClause is left as it was.
		child = node.getNextSibling();
		while (child != null) {
			childName = child.getNodeName();
			if (childName.equals("#text"))
				text = text + child.getNodeValue().trim() + " ";
			else if (childName.equals("ON-CLAUSE")) {
				onClause = (OnClause) FormatObjectFactory.generate(OnClauseImpl.class.getName());
				((OnClauseImpl) onClause).buildComponent(sqlObj, root, child, conn, qbno, qbTimestamp, viewDefHash,
						tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex,
						subPredQuery, creatorName, xmlString, stmtType, option, tnoQBNOHash, qblockHash, predicateSet,
						viewDegree, disableAutoCommit);
				text += onClause.getText();

			} else {
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = childName;
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0]
							+ ">" + "followed by " + "XML tag<"
							+ token[1] + ">");
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
			child = child.getNextSibling();
		}
		// set the fields
		this.tabRefHash = tabRefHash;
		// Reached only when both passes finish without a MalformedException. On failure none of
		// the shared tables are recorded on this instance, though items already added to fromItems
		// remain.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build InnerJoinRef");
	}
	//check if this udf is from xmltable
	private boolean isXMLTable(Node node) {
	    // Returns true only when the UDF node's first child is a text node whose trimmed value
	    // starts with XMLTABLE. The node must have at least one child, and a first child of any
	    // other kind gives false.
	    Node child = node.getFirstChild();
	    String childName = child.getNodeName();
	    if (childName.equals("#text")) {
		childName = child.getNodeValue().trim();
		if (childName.startsWith("XMLTABLE")) {
		    return true;
		}
	    }
	    return false;
	}

	/**
	 * set annotation
	 */
	@Override
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues) {
		// Each item is annotated before its tabRefSet is merged, so the union includes entries the
		// item adds during annotation. The ON clause is merged last. This method only adds to
		// tabRefSet, so repeated calls keep earlier entries.
		if (fromItems != null) {
			FromItemIterator pIter = fromItems.iterator();
			while (pIter.hasNext()) {
				FromItemImpl par = (FromItemImpl) pIter.next();
				par.setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
				this.tabRefSet.addAll(par.tabRefSet);
			}
		}
		// include the on clause
		if (onClause != null) {
			((OnClauseImpl) onClause).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
			this.tabRefSet.addAll(((OnClauseImpl) onClause).tabRefSet);
		}
	}

	/**
	 * sort the from items using the configured sort factors
	 * 
	 * @param fromItems
	 */
	public FromItems sortFromItems(FromItems fromItems, Properties parameters) {
		// Before sorting, each item receives the SORTFACTORS property so that CompFromItem can
		// order by it; the items themselves are changed. parameters must be non-null. The sort
		// runs on a temporary list, and the result is a new FromItems holding the same objects, so
		// the input order stays untouched.
		List tempList = new ArrayList();
		CompFromItem tempTabRefComp = new CompFromItem();
		FromItemIterator pIter = fromItems.iterator();
		while (pIter.hasNext()) {
			FromItem fromItem = (FromItem) pIter.next();
			((FromItemImpl) fromItem).setSortFactors(parameters.getProperty("SORTFACTORS"));
			tempList.add(fromItem);
		}
		// Collections.sort is stable, so items that compare equal keep their parse order.
		Collections.sort(tempList, tempTabRefComp);
		FromItems result = (FromItems) FormatObjectFactory.generate(FromItemsImpl.class.getName());
		Iterator iter = tempList.iterator();
		while (iter.hasNext()) {
			FromItem fromItem = (FromItem) iter.next();
			((FromItemsImpl) result).add(fromItem);
		}
		return result;
	}

	/**
	 * format model
	 * 
	 * @param startPosition
	 *            -- the starting position of SQL clause
	 * @param startLine
	 *            -- the starting line of SQL clause
	 * @param textHash
	 *            -- lines key, and values
	 * @param annotationHash
	 *            -- annotations keyed by line
	 * @param viewName
	 *            -- the view table information
	 * @param inUpdate
	 *            -- if the Predicate is in update
	 * @param onlyOutputColumnName
	 *            -- if only output column name (instead of tbname.colname)
	 * @param parameters
	 *            -- properties information for all parameters
	 * @param isForFormatter
	 *            -- if it is called from formatter
	 * @param isTopPred
	 *            -- if this predicate is the top level predicate
	 * @param isTopSubquery
	 *            -- if this predicate is the top level subquery
	 * @param opp
	 *            -- understand this predicate by this operator
	 * @param inRowChange
	 *            -- if it is in RowChange method
	 * @param inXMLExists
	 *            -- if it is in isXMLExists method
	 * @param clauseEndLineHash
	 *            -- used to keep the endline of major clauses
	 * @return void
	 */
	@Override
	public void formatModel(int startPosition, int startLine, HashMap textHash, HashMap annotationHash,
			HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash, HashMap viewName, boolean inUpdate,
			boolean onlyOutputColumnName, Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn,
			boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage,
			boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash, int viewDegree,
			HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash,
			HashMap defaultValueColumnsHash) {
		// lines is cleared so that formatting again does not accumulate old line numbers.
		// endPosition starts at startPosition and only grows, to the widest item, ON clause or
		// bracket line.
		lines.clear();
		this.startPosition = startPosition;
		endPosition = startPosition;
		this.startLine = startLine;
		// temp tracks the last line used. Starting one above startLine makes temp + 1 the first
		// line.
		int temp = startLine - 1;
		if (fromItems != null) {
			sortFromItems = sortFromItems(fromItems, parameters); // sort the fromItems
			// "( " is appended to whatever already sits on startLine, padded so the bracket starts
			// at column startPosition. The first item then starts two columns to the right on the
			// same line.
			String line = (String) textHash.get(new Integer(temp + 1));
			if (line == null)
				line = new String();
			// write down "("
			line = line + FormatUtil.getBlanks(startPosition - line.length()) + "( ";
			textHash.put(new Integer(temp + 1), line);
			FromItemIterator pIter = sortFromItems.iterator();
			if (pIter.hasNext()) {
				FromItemImpl par = (FromItemImpl) pIter.next();
				par.formatModel(startPosition + 2, temp + 1, textHash, annotationHash, subqueryEndLineHash, typeHash,
						nameHash, viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject,
						contn, isTopPred, isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash,
						viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
				// Each item must report at least one line. Its last line becomes temp, so the next
				// element goes on the following line.
				int tempEndPosition = par.getEndPosition();
				if (endPosition < tempEndPosition)
					endPosition = tempEndPosition;
				int length = par.getLines().size();
				temp = ((Integer) par.getLines().get(length - 1)).intValue();
				// collect all the lines in the par
				lines.addAll(par.getLines());
			}
			while (pIter.hasNext()) {
				line = (String) textHash.get(new Integer(temp + 1));
				if (line == null)
					line = new String();
				// Each later item gets its own line, with INNER JOIN at startPosition + 2 in line
				// with the first item. The item itself goes at startPosition + 13, which is 2 for
				// "( " plus 10 for INNER JOIN plus one space. For example, with startPosition 4
				// the first item starts at column 6 and later items at column 17.
				line = line + FormatUtil.getBlanks(startPosition + 2 - line.length()) + "INNER JOIN";
				textHash.put(new Integer(temp + 1), line);
				temp++;
				FromItemImpl par = (FromItemImpl) pIter.next();
				par.formatModel(startPosition + 13, temp, textHash, annotationHash, subqueryEndLineHash, typeHash,
						nameHash, viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject,
						contn, isTopPred, isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash,
						viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
				int tempEndPosition = par.getEndPosition();
				if (endPosition < tempEndPosition)
					endPosition = tempEndPosition;
				int length = par.getLines().size();
				temp = ((Integer) par.getLines().get(length - 1)).intValue();
				// collect all the lines in the par
				lines.addAll(par.getLines());
			}
		}
		// When the ON clause's root predicate has isVTHide set, the whole ON section is skipped,
		// and only the closing bracket follows the items.
		if (onClause != null && !((FMPredicateImpl) onClause.getRootPredicate()).isVTHide) {
			// insert ON 1=1 at the end of fromItems
			if (isForFormatter) {
				// For the formatter, one " ON 1=1" line is written at startPosition for each item
				// beyond two, ahead of the real ON clause. Four items give two lines; two or fewer
				// give none. The count comes from fromItems, and each added line is recorded in
				// lines.
				int i = fromItems.size();
				String line = "";
				while (i > 2) {
					temp++;
					line = (String) textHash.get(new Integer(temp));
					if (line == null) {
						line = new String();
					}
					line = line + FormatUtil.getBlanks(startPosition - line.length()) + " ON 1=1";

					textHash.put(new Integer(temp), line);
					lines.add(new Integer(temp));
					i--;
				}
			}

			((OnClauseImpl) onClause).formatModel(startPosition + 2, temp + 1, textHash, annotationHash, subqueryEndLineHash,
					typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject,
					contn, isTopPred, isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash, viewDegree,
					clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			// The ON clause starts at startPosition + 2 on the line after the last item or ON 1=1
			// line. Its last line becomes temp, so the bracket goes below it.
			int tempEndPosition = ((OnClauseImpl) onClause).getEndPosition();
			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;
			int length = ((OnClauseImpl) onClause).getLines().size();
			temp = ((Integer) ((OnClauseImpl) onClause).getLines().get(length - 1)).intValue();
			// collect all the lines in the on clause
			lines.addAll(((OnClauseImpl) onClause).getLines());
		}

		// close the bracket on the next line
		temp++;
		String line = (String) textHash.get(new Integer(temp));
		if (line == null)
			line = new String();
		// The blanks are reduced by the existing line length, so the bracket lines up with
		// startPosition.
		line = line + FormatUtil.getBlanks(startPosition - line.length()) + ")";
		textHash.put(new Integer(temp), line);
		// endPosition is compared with the full line length, which includes any text that was
		// already on that line before this join wrote to it.
		if (endPosition < line.length())
			endPosition = line.length();
		lines.add(new Integer(temp));
	}

	/**
	 * get the distinct columns of this join
	 * 
	 * @return Colmuns of this tabRef
	 */
	@Override
	public FMColumns getDistinctColumns() {
		// only generate the distinctColumn once
		if (distinctColumns == null) {
			distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
			// Columns are keyed by table number concatenated with column name; for example, TNO 3
			// and C1 give "3C1". Items are read before the ON clause, and the first occurrence
			// wins, so a column seen in both keeps the item's instance. The cache is never reset
			// here.
			HashSet hSet = new HashSet();
			if (fromItems != null) {
				FromItemIterator fit = fromItems.iterator();
				while (fit.hasNext()) {
					FromItem fitem = (FromItem) fit.next();
					FMColumns cols = ((FromItemImpl) fitem).getDistinctColumns();
					FMColumnIterator cIter = cols.iterator();
					while (cIter.hasNext()) {
						FMColumn col = cIter.next();
						if (!hSet.contains(col.getTabRef().getTNO() + col.getName())) {
							((FMColumnsImpl) distinctColumns).add(col);
							hSet.add(col.getTabRef().getTNO() + col.getName());
						}
					}
				}
			}

			if (onClause != null) {
				FMColumns cols = ((OnClauseImpl) onClause).getDistinctColumns();
				FMColumnIterator cIter = cols.iterator();
				while (cIter.hasNext()) {
					FMColumn col = (FMColumn) cIter.next();
					if (!hSet.contains(col.getTabRef().getTNO() + col.getName())) {
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add(col.getTabRef().getTNO() + col.getName());
					}
				}
			}
		}
		return (FMColumns) distinctColumns;
	}

	@Override
	public FromItems getFromItems() {
		// Returns the list in parse order, not the sorted one. It is null if no operand was parsed
		// or after dispose.
		return fromItems; 
	}

	@Override
	public TabRefs getTabRefs() {
		// Built once and cached. fromItems must be non-null. A TabRef item is taken as it is,
		// while nested joins contribute their own getTabRefs, recursively. Duplicates by TNO are
		// dropped, keeping the first in parse order, and items of any other kind contribute
		// nothing.
		if (tabRefs == null) {
			tabRefs = (TabRefs) FormatObjectFactory.generate(TabRefsImpl.class.getName());
			HashSet hSet = new HashSet();
			// collect the distinct table references
			FromItemIterator fIter = fromItems.iterator();
			while (fIter.hasNext()) {
				FromItem fromItem = fIter.next();
				if (fromItem instanceof TabRef) {
					if (!hSet.contains(new Integer(((TabRef) fromItem).getTNO()))) {
						((TabRefsImpl) tabRefs).add((TabRef) fromItem);
						hSet.add(new Integer(((TabRef) fromItem).getTNO()));
					}
				} else if (fromItem instanceof InnerJoinRef) {
					// InnerJoinRef is tested before JoinTabRef. Both branches merge the nested
					// join's table references in the same way.
					TabRefs temp = ((InnerJoinRef) fromItem).getTabRefs();
					TabRefIterator tIter = temp.iterator();
					while (tIter.hasNext()) {
						TabRef tRef = tIter.next();
						if (!hSet.contains(new Integer(tRef.getTNO()))) {
							((TabRefsImpl) tabRefs).add(tRef);
							hSet.add(new Integer(tRef.getTNO()));
						}
					}
				}

				else if (fromItem instanceof JoinTabRef) {
					TabRefs temp = ((JoinTabRef) fromItem).getTabRefs();
					TabRefIterator tIter = temp.iterator();
					while (tIter.hasNext()) {
						TabRef tRef = tIter.next();
						if (!hSet.contains(new Integer(tRef.getTNO()))) {
							((TabRefsImpl) tabRefs).add(tRef);
							hSet.add(new Integer(tRef.getTNO()));
						}
					}
				}
			}
		}
		return tabRefs;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.parse.zos.impl.JoinTabRefImpl#dispose()
	 */
	@Override
	public void dispose() {
		// The inherited state is released first, then this class's own lists.
		super.dispose();
		// Disposing fromItems also covers the item objects that sortFromItems holds. Afterwards
		// getFromItems returns null.
		if (fromItems != null) {
			((FromItemsImpl) fromItems).dispose();
			fromItems = null;
		}
		// do not call dispose on sortFromItems, because it refers to the
		// fromItems
		if (sortFromItems != null)
			sortFromItems = null;

		// The instance is passed to FormatObjectFactory.drop only after both of its lists have
		// been released.
		FormatObjectFactory.drop(this);
	}
}
