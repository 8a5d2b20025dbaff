/*
 * Represents a CAST expression used as a GROUP BY item by wrapping one Cast object that does the
 * work of each stage. buildComponent creates a CastImpl through FormatObjectFactory, builds it
 * from the same DOM node, appends its text and keeps references to the shared lookup maps.
 * setAnnotation copies the cast's table references into this item after annotating it. formatModel
 * places the cast at the given position and adopts its lines and end position. dispose releases
 * the cast before handing this object back to the factory.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.Cast;
import com.ibm.datatools.dsoe.parse.zos.GroupItemCast;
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
 * For cast expression in group by 
 * 
 */
public class GroupItemCastImpl extends GroupItemImpl implements GroupItemCast {

	/**
	 * Class label used only in the trace entry and exit messages.
	 */
	private static String CLASS_NAME = GroupItemCastImpl.class.getName();
	/**
	 * Created in buildComponent, and null before building and after dispose.
	 */
	private Cast cast;

	@Override
	public void dispose() {
		// The parent is disposed before the cast, which is then cleared so that a repeated dispose
		// call does not dispose it again.
		super.dispose();
		if (this.cast != null) {
			((CastImpl) this.cast).dispose();
			this.cast = null;
		}

		FormatObjectFactory.drop(this);
	}

	/**
	 * Unlike the CASE item there is no choice of subtype: the node is always handed to one
	 * CastImpl, which parses the whole CAST element.
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node,
			Connection con, int queryNo, Timestamp timestamp,
			HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList,
			HashMap etnoTabRefHash, String queryStage, IndexClass classIndex,Subquery subPredQuery,
			String fileName, StringBuffer xmlString, String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet,
			int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build GroupItemCast");
		}

		// True for any statement type other than the exact string "SELECT", e.g. "INSERT"; a null
		// stmtType would throw here.
		this.withinSelect = stmtType.equals("SELECT") == false;

		// create CAST
		this.cast = (Cast) FormatObjectFactory.generate(CastImpl.class.getName());
		((CastImpl) this.cast).buildComponent(sqlObj, rootNode, node, con, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
				queryStage, classIndex, subPredQuery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
		String text = this.text;
		// The cast text is appended after the parent's existing text rather than replacing it.
		this.text = text + this.cast.getText();

		// The caller's collections are stored by reference, not copied, so this item shares them
		// with the rest of the statement model.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build GroupItemCast");
		}
	}

	public Cast getCast() {
		return this.cast;
	}
	
	
	public FMColumns getDistinctColumns() {
		// Takes the cast's distinct columns on the first call and returns the cached object
		// afterwards; the cast must already be built.
		if (this.distinctColumns == null) {
			this.distinctColumns = ((CastImpl) this.cast).getDistinctColumns();
		}
		return this.distinctColumns;
	}
	
	@Override
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap, PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues) {
		// Skipped when the item was never built; the cast's table-reference set is merged only
		// after the cast's own setAnnotation has filled it.
		if (this.cast != null) {
			((CastImpl) this.cast).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
			this.tabRefSet.addAll(((CastImpl) this.cast).tabRefSet);
		}
	}

	@Override
	public void formatModel(int startPosition, int startLine, HashMap textHash, HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash,
			HashMap nameHash, HashMap viewName, boolean inUpdate,
			boolean onlyOutputColumnName, Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp,
			QueryStage annotionStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash,
			HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
		// Old lines are dropped so that formatting again replaces the output instead of adding to
		// it.
		lines.clear();
		this.startPosition = startPosition;
		// The end position starts at the start and only moves forward, e.g. start 5 and cast end
		// 30 give 30, but a smaller cast end leaves 5.
		this.endPosition = startPosition;
		this.startLine = startLine;
		int temp = this.startLine - 1;
		// The cast starts on startLine (temp + 1), with inRowChange, inXMLExists and isTopLevel
		// forced to false.
		if (this.cast != null) {
			((CastImpl) this.cast).formatModel(startPosition, temp + 1, textHash, annotationHash,
					subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName,
					parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
					dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((CastImpl) this.cast).getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}
			// The item's lines are the cast's lines, taken after the cast has finished formatting.
			this.lines.addAll(((CastImpl) this.cast).getLines());
		}
	}

}
