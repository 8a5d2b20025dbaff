/*
 * Represents a CASE expression used as a GROUP BY item by wrapping one Case object and handing
 * each stage to it. buildComponent looks at the first non-text child of the DOM node to choose the
 * searched or simple CASE form, builds it with the caller's arguments, appends its text and keeps
 * references to the shared lookup maps. setAnnotation then pulls the case's table references into
 * this item. formatModel lays the case out from the given position and takes over its lines and
 * end position. buildComponent must run first, because the other methods read the case it creates.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.Case;
import com.ibm.datatools.dsoe.parse.zos.GroupItemCase;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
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

/**
 * 
 * For Case expression in group by  
 *  
 */

public class GroupItemCaseImpl extends GroupItemImpl implements GroupItemCase {

	/**
	 * Class label passed to the trace entry and exit calls.
	 */
	private static String CLASS_NAME = GroupItemCaseImpl.class.getName();
	/**
	 * Set in buildComponent to a CaseSearchImpl or CaseSimpleImpl, and null before building and
	 * after dispose.
	 */
	private Case fmcase;

	@Override
	public void dispose() {
		// The parent's cleanup runs first, then the wrapped case is disposed and cleared, so a
		// second dispose call skips the case and reaches only the parent and the factory.
		super.dispose();
		if (this.fmcase != null) {
			((CaseImpl) this.fmcase).dispose();
			this.fmcase = null;
		}
		FormatObjectFactory.drop(this);
	}

	/**
	 * Builds the wrapped case from the same DOM node that was passed in, not from a child, so the
	 * case parses the whole CASE element itself.
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node,
			Connection con, int queryNo, Timestamp timestamp,
			HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList,
			HashMap etnoTabRefHash, String queryStage, IndexClass classIndex, Subquery subPredQuery,
			String fileName, StringBuffer xmlString, String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet,
			int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build GroupItemCase");
		}

		// Compares the exact, case-sensitive string, so "UPDATE" or "select" both set withinSelect
		// to true; stmtType must not be null.
		this.withinSelect = stmtType.equals("SELECT") == false;
		Node child = node.getFirstChild();
		// Skips "#text" nodes, the DOM name for text such as whitespace, so the choice below
		// depends on the first element child; the node must have such a child, because the check
		// below dereferences it.
		while (child != null && child.getNodeName().equals("#text")) {
			child = child.getNextSibling();
		}

		// create case
		if (child.getNodeName().equals("WHEN")) {
			// A leading WHEN child means the searched form, CASE WHEN cond THEN ..., while any
			// other first child is the operand of the simple form, CASE expr WHEN ....
			this.fmcase = (Case) FormatObjectFactory.generate(CaseSearchImpl.class.getName());
		} else {
			this.fmcase = (Case) FormatObjectFactory.generate(CaseSimpleImpl.class.getName());
		}
		((CaseImpl) this.fmcase).buildComponent(sqlObj, rootNode, node, con, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
				queryStage, classIndex, subPredQuery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
		String text = this.text;
		// The case text is appended to whatever the parent already holds, so earlier text stays as
		// a prefix.
		this.text = text + this.fmcase.getText();
		// The caller's map and set instances are kept by reference, so entries added to them
		// elsewhere are visible to this item.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build GroupItemCase");
		}
	}

	public Case getCase() {
		return this.fmcase;
	}

	public FMColumns getDistinctColumns() {
		// Cached on the first call, and later calls return that same object; the cast needs a
		// built case, so calling this before buildComponent fails.
		if (this.distinctColumns == null) {
			this.distinctColumns = ((CaseImpl) this.fmcase).getDistinctColumns();
		}
		return this.distinctColumns;
	}

	@Override
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap, PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues) {
		if (fmcase != null) {
			((CaseImpl) fmcase).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
			// Runs after the case's own setAnnotation, so the case's table-reference set is filled
			// before it is merged into this item's.
			this.tabRefSet.addAll(((CaseImpl) fmcase).tabRefSet);
		}
	}

	@Override
	public void formatModel(int startPosition, int startLine, HashMap textHash, HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash,
			HashMap nameHash, HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName,
			Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp,
			QueryStage annotionStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash,
			boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {

		// Cleared first so that formatting the item again does not add a second copy of the
		// earlier lines.
		lines.clear();
		this.startPosition = startPosition;
		// The end starts at the start, so an item without a case has zero width; otherwise it
		// grows to the case's end, e.g. start 10 and case end 42 give 42, while a case end of 7
		// leaves 10.
		this.endPosition = startPosition;
		this.startLine = startLine;
		int temp = this.startLine - 1;
		// temp + 1 equals startLine, so the case starts on this item's line; inRowChange,
		// inXMLExists and isTopLevel are passed as false whatever the caller gave.
		if (this.fmcase != null) {
			((CaseImpl) this.fmcase).formatModel(startPosition, temp + 1, textHash, annotationHash,
					subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName,
					parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((CaseImpl) this.fmcase).getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}
			// The item's output is exactly the case's formatted lines, added after the clear
			// above.
			this.lines.addAll(((CaseImpl) this.fmcase).getLines());
		}
	}

}
