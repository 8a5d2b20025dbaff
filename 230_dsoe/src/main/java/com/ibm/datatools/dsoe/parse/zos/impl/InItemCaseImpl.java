/*
 * Builds, annotates and lays out an item whose value is a CASE expression. buildComponent picks
 * CaseSearchImpl or CaseSimpleImpl from the name of the node's first element child, builds that
 * object from this same node and appends its text. setAnnotation, getDistinctColumns and
 * formatModel then delegate to it, with formatModel placing it at the given position and taking
 * over its end position and lines. dispose releases the CASE object, and isParameterMarker always
 * answers false.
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
import com.ibm.datatools.dsoe.parse.zos.InItemCase;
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

public class InItemCaseImpl extends InItemImpl implements InItemCase {
	/**
	 * Class name passed to the trace calls in this class.
	 */
	private static String CLASS_NAME = InItemCaseImpl.class.getName();

	/**
	 * The CASE object built from this item's node; null before buildComponent and after dispose.
	 */
	private Case fmcase;

	/**
	 * Disposes inherited state, then the CASE object, clearing the field so a second call skips
	 * it, and finally passes this object to FormatObjectFactory.drop.
	 */
	public void dispose() {
		super.dispose();

		if (this.fmcase != null) {
			((CaseImpl) this.fmcase).dispose();
			this.fmcase = null;
		}
		FormatObjectFactory.drop(this);
	}

	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection,
			int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String queryStage, IndexClass classIndex, Subquery subPredQuery, String fileName,
			StringBuffer xmlString, String stmtType, Properties paras, HashMap tnoQBNOHash,
			HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit)
			throws DSOEException {
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build InItemCase");

		// SELECT sets withinSelect to false and any other statement type sets it to true; stmtType
		// must not be null.
		withinSelect = stmtType.equals("SELECT") ? false : true;

		Node child;
		// Skips leading text nodes so child lands on the first element; the node must contain an
		// element, since child is dereferenced right after the loop.
		for (child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (!child.getNodeName().equals("#text"))
				break;
		}
		// A first element named WHEN selects the searched form, as in CASE WHEN a > 1 THEN ...;
		// any other first element name selects CaseSimpleImpl.
		if (child.getNodeName().equals("WHEN")) {
			this.fmcase = (Case) FormatObjectFactory.generate(CaseSearchImpl.class.getName());
		} else {
			this.fmcase = (Case) FormatObjectFactory.generate(CaseSimpleImpl.class.getName());
		}

		((CaseImpl) this.fmcase).buildComponent(sqlObj, rootNode, node, connection, queryNo,
				timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
				workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery,
				fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet,
				viewDegree, disableAutoCommit);

		// The CASE object was built from the whole node, not from child, so it reads the leading
		// element itself; its text is appended to any text this item already holds.
		this.text += this.fmcase.getText();

		// Keeps references to the caller's shared maps, the same ones the CASE object was built
		// with.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build InItemCase");
	}

	/**
	 * Always false: this item is never reported as a parameter marker.
	 */
	public boolean isParameterMarker() {

		return false;
	}

	public Case getCase() {

		return fmcase;
	}

	public FMColumns getDistinctColumns() {
		// Computed once from the CASE object and cached; a null result is not cached and is asked
		// for again on the next call.
		if (this.distinctColumns == null) {
			this.distinctColumns = ((CaseImpl) this.fmcase).getDistinctColumns();

		}
		return this.distinctColumns;
	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String queryStage,
			Properties saDefaultValues) {
		// The CASE object is annotated first, so its tabRefSet is filled before being merged into
		// this item's set; with no CASE object nothing happens.
		if (this.fmcase != null) {
			((CaseImpl) this.fmcase).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation,
					queryStage, saDefaultValues);
			tabRefSet.addAll(((CaseImpl) this.fmcase).tabRefSet);
		}

	}

	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash,
			HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName,
			Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn,
			boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp,
			QueryStage annotionStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel,
			HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash,
			boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash,
			HashMap defaultValueColumnsHash) {
		// Clearing lines makes a repeated formatting call replace the previous layout.
		this.lines.clear();
		this.startPosition = startPosition;
		this.endPosition = startPosition;
		this.startLine = startLine;
		// temp is startLine minus one and the call adds one back, so the CASE is written on
		// startLine.
		int temp = startLine;

		temp--;

		// Unlike a clause, no keyword is written here: the CASE starts at startPosition itself,
		// isTopPred is passed through unchanged, and inRowChange, inXMLExists and isTopLevel are
		// forced false.
		if (this.fmcase != null) {
			((CaseImpl) this.fmcase)
					.formatModel(startPosition, temp + 1, textHash, annotationHash,
							subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
							onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
							isTopPred, isTopSubquery, opp, annotionStage, false, false, false,
							relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
							colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			// endPosition ends as the larger of startPosition and the CASE object's end.
			int tempEndPosition = ((CaseImpl) this.fmcase).getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}
			// This item's lines are exactly the CASE object's lines.
			this.lines.addAll(((CaseImpl) this.fmcase).getLines());
		}
	}
}
