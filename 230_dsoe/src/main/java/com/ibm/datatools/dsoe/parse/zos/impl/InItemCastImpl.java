/*
 * Builds, annotates and lays out an item whose value is a CAST expression. buildComponent always
 * creates one CastImpl through FormatObjectFactory, builds it from this item's own node, and
 * appends its text. getDistinctColumns, setAnnotation and formatModel then delegate to that
 * object, with formatModel placing it at the given position and taking over its end position and
 * lines; dispose releases it.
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
import com.ibm.datatools.dsoe.parse.zos.InItemCast;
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

public class InItemCastImpl extends InItemImpl implements InItemCast {

	/**
	 * Class name passed to the trace calls in this class.
	 */
	private static String CLASS_NAME = InItemCastImpl.class.getName();

	/**
	 * The CAST object built from this item's node; null before buildComponent and after dispose.
	 */
	private Cast cast;

	/**
	 * Disposes inherited state, then the CAST object, clearing the field so a second call skips
	 * it, and finally passes this object to FormatObjectFactory.drop.
	 */
	public void dispose() {
		super.dispose();
		if (cast != null) {
			((CastImpl) cast).dispose();
			cast = null;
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
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build InItemCast");

		// SELECT sets withinSelect to false and any other statement type sets it to true; stmtType
		// must not be null.
		withinSelect = stmtType.equals("SELECT") ? false : true;

		// There is no check of the node's content here: the same node goes to a new CastImpl,
		// which does all the parsing.
		cast = (Cast) FormatObjectFactory.generate(CastImpl.class.getName());
		((CastImpl) cast).buildComponent(sqlObj, rootNode, node, connection, queryNo, timestamp,
				viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
				columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, fileName,
				xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree,
				disableAutoCommit);

		// The CAST text is appended to whatever text this item already holds.
		text += cast.getText();

		// Keeps references to the caller's shared maps, the same ones the CAST object was built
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build InItemCast");

	}

	public Cast getCast() {

		return cast;
	}

	public FMColumns getDistinctColumns() {
		// Computed once from the CAST object and cached; a null result is not cached and is asked
		// for again on the next call. Calling this before buildComponent throws
		// NullPointerException.
		if (this.distinctColumns == null) {
			this.distinctColumns = ((CastImpl) this.cast).getDistinctColumns();

		}
		return this.distinctColumns;
	}

	@Override
	public boolean isParameterMarker() {
		return false;
	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String queryStage,
			Properties saDefaultValues) {
		// The CAST object is annotated first, so its tabRefSet is filled before being merged into
		// this item's set; with no CAST object nothing happens.
		if (cast != null) {
			((CastImpl) cast).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage,
					saDefaultValues);
			tabRefSet.addAll(((CastImpl) cast).tabRefSet);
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
		// temp is startLine minus one and the call adds one back, so the CAST is written on
		// startLine.
		int temp = startLine;

		temp--;

		// The CAST starts at startPosition with no keyword before it; isTopPred is passed through
		// unchanged, and inRowChange, inXMLExists and isTopLevel are forced false.
		if (this.cast != null) {
			((CastImpl) this.cast)
					.formatModel(startPosition, temp + 1, textHash, annotationHash,
							subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
							onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
							isTopPred, isTopSubquery, opp, annotionStage, false, false, false,
							relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
							colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			// endPosition ends as the larger of startPosition and the CAST object's end.
			int tempEndPosition = ((CastImpl) this.cast).getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}
			// This item's lines are exactly the CAST object's lines.
			this.lines.addAll(((CastImpl) this.cast).getLines());
		}
	}
}
