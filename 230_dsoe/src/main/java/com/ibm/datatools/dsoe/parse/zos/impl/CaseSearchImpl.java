/*
 * Turns a searched CASE element of an XML parse tree into a model object, then lays it out as
 * indented text and passes annotation data to its parts. buildComponent walks the element's
 * children, makes one CaseSearchContentImpl per WHEN and one ValueExprImpl for ELSE, and builds up
 * the flat text. formatModel writes "CASE", each WHEN branch, "ELSE" and " END" into a shared map
 * from line number to line text, and records the lines and widest column used. getDistinctColumns
 * and setAnnotation merge what the parts report, WHEN branches first and then ELSE, so
 * buildComponent must run before them.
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
import com.ibm.datatools.dsoe.parse.zos.CaseSearch;
import com.ibm.datatools.dsoe.parse.zos.CaseSearchContent;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.ValueExpr;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.CaseSearchContentIterator;
import com.ibm.datatools.dsoe.parse.zos.list.CaseSearchContents;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.impl.CaseSearchContentsImpl;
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

/**
 * Keeps the WHEN branches in its own list; the ELSE expression, text, end position, line list and
 * lookup maps are inherited from CaseImpl.
 */
public class CaseSearchImpl extends CaseImpl implements CaseSearch {

	private static String CLASS_NAME = CaseSearchImpl.class.getName();

	/**
	 * Null until buildComponent meets the first WHEN, so a CASE with no WHEN children keeps it
	 * null, and every reader checks for null first.
	 */
	private CaseSearchContents caseSearchContents;

	/**
	 * Releases the inherited state first, then the WHEN list, and only then hands this object to
	 * FormatObjectFactory.drop, so no child is left pointing at a dropped parent.
	 */
	public void dispose() {

		super.dispose();

		if (this.caseSearchContents != null) {
			((CaseSearchContentsImpl) this.caseSearchContents).dispose();
			this.caseSearchContents = null;
		}

		FormatObjectFactory.drop(this);

	}

	public CaseSearchContents getCaseSearchContents() {
		return this.caseSearchContents;
	}

	/**
	 * Reads the children of node in document order; text nodes, WHEN and ELSE are accepted, THEN
	 * nodes are stepped over, and any other tag stops the build with MalformedException.
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection,
			int queryNo, Timestamp timeRegistered, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
			List columnList, HashMap etnoTabRefHash, String queryStage, IndexClass classIndex,
			Subquery subPredQuery, String fileName, StringBuffer xmlString, String stmtType,
			Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet,
			int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {

		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build CaseSearch");
		}

		// stmtType must not be null; the match is exact and case-sensitive, so "select" counts as
		// outside a SELECT.
		if (!stmtType.equals("SELECT"))
			withinSelect = false;
		else
			withinSelect = true;

		Node tempNode = null;
		String tagName = "";

		for (Node predNode = node.getFirstChild(); predNode != null; predNode = predNode
				.getNextSibling()) {
			tagName = predNode.getNodeName();

			// Each text node is trimmed and followed by one space, so runs of whitespace in the
			// XML become single separators in the flat text.
			if (tagName.equals("#text")) { // text

				this.text += predNode.getNodeValue().trim() + " ";

			} else if (tagName.equals("WHEN")) {
				CaseSearchContent caseSearchContent = (CaseSearchContent) FormatObjectFactory
						.generate(CaseSearchContentImpl.class.getName());
				((CaseSearchContentImpl) caseSearchContent).buildComponent(sqlObj, rootNode,
						predNode, connection, queryNo, timeRegistered, viewDefHash, tabRefHash,
						subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
						queryStage, classIndex, subPredQuery, fileName, xmlString, stmtType, paras,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
				// The list is made only when a WHEN is actually seen.
				if (this.caseSearchContents == null) {
					this.caseSearchContents = (CaseSearchContents) FormatObjectFactory
							.generate(CaseSearchContentsImpl.class.getName());
				}
				((CaseSearchContentsImpl) caseSearchContents).add(caseSearchContent);
				// The branch text is appended right after the list entry, so the flat text keeps
				// the same order as the branches.
				this.text += caseSearchContent.getText();

				// skip ahead to the THEN node belonging to this WHEN
				for (tempNode = predNode; !"THEN".equals(tempNode.getNodeName()); tempNode = tempNode
						.getNextSibling()) {
					;
				}
				// Resuming from the THEN node means the next step of the outer loop lands on the
				// sibling after it; without this jump the THEN tag would fall into the last branch
				// and throw MalformedException.
				predNode = tempNode;
			} else if (tagName.equals("ELSE")) { // ELSE clause

				// A second ELSE child would replace the first, keeping only the last one.
				elseExpr = (ValueExpr) FormatObjectFactory
						.generate(ValueExprImpl.class.getName());
				((ValueExprImpl) elseExpr).buildComponent(sqlObj, rootNode, predNode, connection,
						queryNo, timeRegistered, viewDefHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, true,
						classIndex, subPredQuery, fileName, xmlString, stmtType, paras, tnoQBNOHash,
						qblockHash, predicateSet, viewDegree, disableAutoCommit);

				this.text += elseExpr.getText();

			} else {
				// The message carries the parent tag name and the unexpected child tag name, in
				// that order.
				String[] token = new String[] {node.getNodeName(), tagName};
				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">"
							+ "followed by " + "XML tag<" + token[1] + ">");
				}
				throw new MalformedException(null,
						new OSCMessage("16010501", token));
			}
		}

		// These maps are kept only after every child was read; if a child throws, none of them is
		// stored.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build CaseSearch");
		}
	}

	/**
	 * The result is worked out once and cached in distinctColumns, so later calls return the same
	 * list even if the branches change afterwards.
	 */
	public FMColumns getDistinctColumns() {

		if (distinctColumns == null) {
			distinctColumns = (FMColumns) FormatObjectFactory
					.generate(FMColumnsImpl.class.getName());
			HashSet hSet = new HashSet(); // used to speed up the duplicate check

			if (caseSearchContents != null) {
				for (CaseSearchContentIterator caseSearchContentIter = caseSearchContents
						.iterator(); caseSearchContentIter.hasNext();) {
					CaseSearchContent caseSearchContent = caseSearchContentIter.next();
					FMColumns cols = ((CaseSearchContentImpl) caseSearchContent)
							.getDistinctColumns();
					for (FMColumnIterator cIter = cols.iterator(); cIter.hasNext();) {
						FMColumn col = cIter.next();
						// The duplicate key is the table number, a dot and the column name. For
						// example, TNO 3 and column "C1" give "3.C1".
						if (!hSet.contains("" + col.getTabRef().getTNO() + "." + col.getName())) {
							((FMColumnsImpl) distinctColumns).add(col);
							hSet.add("" + col.getTabRef().getTNO() + "." + col.getName());
						}
					}
				}
			}

			// ELSE columns are merged after all WHEN columns and share the same key set, so a
			// column already seen in a WHEN is not added again.
			if (elseExpr != null) {
				FMColumns cols = ((ValueExprImpl) elseExpr).getDistinctColumns();
				for (FMColumnIterator cIter = cols.iterator(); cIter.hasNext();) {
					FMColumn col = cIter.next();
					if (!hSet.contains("" + col.getTabRef().getTNO() + "." + col.getName())) {
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add("" + col.getTabRef().getTNO() + "." + col.getName());
					}
				}
			}
		}
		return distinctColumns;
	}

	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash,
			HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName, Properties parameters,
			boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred,
			boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage,
			boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash,
			int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash,
			HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {

		// Clears the line list and starts the end position at the start column, so each call
		// rebuilds the layout from scratch.
		this.lines.clear();
		this.startPosition = startPosition;
		this.endPosition = startPosition;
		this.startLine = startLine;
		// temp holds the last line used so far; starting at startLine - 1 makes temp + 1 equal to
		// startLine.
		int temp = startLine - 1;

		if (caseSearchContents != null) {

			CaseSearchContentIterator pIter = caseSearchContents.iterator();
			// An empty but non-null list writes no "CASE" keyword at all.
			if (pIter.hasNext()) {

				String line = (String) textHash.get(new Integer(temp + 1));

				if (line == null)
					line = new String();

				if (isNegative()) {
					// Pads the line out to startPosition and then adds the keyword; for example,
					// startPosition 10 on the line "SELECT " adds 3 blanks, so "CASE " starts at
					// column 10.
					line += FormatUtil.getBlanks(startPosition - line.length()) + "-" + "CASE ";
				} else {
					line += FormatUtil.getBlanks(startPosition - line.length()) + "CASE ";
				}

				textHash.put(new Integer(temp + 1), line);

				CaseSearchContentImpl csc = (CaseSearchContentImpl) pIter.next();

				// The first WHEN goes on the same line as "CASE", just after the keyword: 5
				// columns on for "CASE " or 6 for "-CASE "; in the example above, at column 15.
				if (isNegative())
					csc.formatModel(startPosition + 6, temp + 1, textHash, annotationHash,
							subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
							onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
							isTopPred, isTopSubquery, opp, annotionStage, false, false, false,
							relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
							colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
				else
					csc.formatModel(startPosition + 5, temp + 1, textHash, annotationHash,
							subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
							onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
							isTopPred, isTopSubquery, opp, annotionStage, false, false, false,
							relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
							colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);

				// ReRange the endposition, it will be used by it's parent
				int tempEndPosition = csc.getEndPosition();
				if (this.endPosition < tempEndPosition)
					this.endPosition = tempEndPosition;

				// ReRange the lines, it will be used by it's parent
				int length = csc.getLines().size();
				// The last entry of the branch's line list is the last line it used; the list must
				// not be empty, or get(length - 1) throws.
				temp = ((Integer) csc.getLines().get(length - 1)).intValue();
				this.lines.addAll(csc.getLines());

			}

			// Later branches each start on the line after the previous branch ended, at the same
			// indent as the first WHEN.
			while (pIter.hasNext()) {
				CaseSearchContentImpl csc = (CaseSearchContentImpl) pIter.next();

				if (isNegative())
					csc.formatModel(startPosition + 6, temp + 1, textHash, annotationHash,
							subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
							onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
							isTopPred, isTopSubquery, opp, annotionStage, false, false, false,
							relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
							colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
				else
					csc.formatModel(startPosition + 5, temp + 1, textHash, annotationHash,
							subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
							onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
							isTopPred, isTopSubquery, opp, annotionStage, false, false, false,
							relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
							colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);

				// ReRange the endposition, it will be used by it's parent
				int tempEndPosition = csc.getEndPosition();
				if (this.endPosition < tempEndPosition)
					this.endPosition = tempEndPosition;

				// ReRange the lines, it will be used by it's parent
				int length = csc.getLines().size();
				temp = ((Integer) csc.getLines().get(length - 1)).intValue();
				this.lines.addAll(csc.getLines());

			}
		}

		// ELSE goes on the line after the last WHEN, lined up with the WHEN keywords.
		if (this.elseExpr != null) {

			String line = (String) textHash.get(new Integer(temp + 1));

			if (line == null)
				line = new String();
			if (isNegative()) {
				line += FormatUtil.getBlanks(startPosition + 6 - line.length()) + "ELSE ";
			} else {
				line += FormatUtil.getBlanks(startPosition + 5 - line.length()) + "ELSE ";
			}

			textHash.put(new Integer(temp + 1), line);

			// The ELSE value starts 10 columns in ("CASE " plus "ELSE "), or 11 when there is a
			// leading minus.
			if (isNegative())
				((ValueExprImpl) this.elseExpr).formatModel(startPosition + 11, temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
						onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
						isTopPred, isTopSubquery, opp, annotionStage, false, false, false,
						relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
						dataSkewedColumnsHash, defaultValueColumnsHash);
			else
				((ValueExprImpl) this.elseExpr).formatModel(startPosition + 10, temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
						onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
						isTopPred, isTopSubquery, opp, annotionStage, false, false, false,
						relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
						dataSkewedColumnsHash, defaultValueColumnsHash);

			// ReRange the endposition, it will be used by it's parent
			int tempEndPosition = ((ValueExprImpl) this.elseExpr).getEndPosition();
			if (this.endPosition < tempEndPosition)
				this.endPosition = tempEndPosition;

			// ReRange the lines, it will be used by it's parent
			int length = ((ValueExprImpl) this.elseExpr).getLines().size();
			temp = ((Integer) ((ValueExprImpl) this.elseExpr).getLines().get(length - 1)).intValue();
			this.lines.addAll(((ValueExprImpl) this.elseExpr).getLines());
		}

		// " END" is added to the last line used, not to a new line.
		String line = (String) textHash.get(new Integer(temp));

		if (line == null)
			line = new String();

		line += " END";

		// The end position becomes the larger of the widest part and the full length of the line
		// that ends with " END".
		if (this.endPosition < line.length())
			this.endPosition = line.length();
		textHash.put(new Integer(temp), line);
	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String queryStage,
			Properties saDefaultValues) {
		// Annotates each WHEN branch and then ELSE, merging each part's table references into this
		// node's tabRefSet.
		if (caseSearchContents != null) {

			CaseSearchContentIterator pIter = caseSearchContents.iterator();

			while (pIter.hasNext()) {
				CaseSearchContentImpl csc = (CaseSearchContentImpl) pIter.next();
				// the parameter "setAnnotation" is not passed on; false is always used
				csc.setAnnotation(tmap, cmap, qbmap, predmap, false, queryStage, saDefaultValues);
				// Adds the branch's table references right after its own setAnnotation call, so
				// they are already filled in when merged.
				this.tabRefSet.addAll(csc.tabRefSet);
			}
		}

		if (this.elseExpr != null) {

			((ValueExprImpl) this.elseExpr).setAnnotation(tmap, cmap, qbmap, predmap, false,
					queryStage, saDefaultValues);
			this.tabRefSet.addAll(((ValueExprImpl) this.elseExpr).tabRefSet);

		}
	}

}
