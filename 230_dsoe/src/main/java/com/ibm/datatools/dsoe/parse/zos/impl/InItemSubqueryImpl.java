/*
 * Wraps a subquery used as an IN-list item and hands the work to it. buildComponent only stores
 * the shared lookup maps, and the subquery itself is supplied through setSubquery. That call must
 * happen before setAnnotation, formatModel or getDistinctColumns can produce anything.
 * setAnnotation and formatModel delegate to the wrapped SubqueryImpl and then copy its table
 * references, end position and formatted line numbers into this item, so callers see the item as
 * spanning exactly the subquery. dispose releases the subquery before returning this object to
 * FormatObjectFactory.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.InItemSubquery;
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

public class InItemSubqueryImpl extends InItemImpl implements InItemSubquery {
	private static String CLASS_NAME = InItemSubqueryImpl.class.getName();
	
	/**
	 * The wrapped subquery; every use casts it to SubqueryImpl, so any value set here is expected
	 * to be of that type.
	 */
	private Subquery subquery;

	public void dispose() {
		super.dispose();
		// The subquery is disposed and cleared before this object is dropped, so a dropped item
		// keeps no reference to it.
		if (this.subquery != null)
		{
			((SubqueryImpl)subquery).dispose();
			subquery = null;
		}
		FormatObjectFactory.drop(this);
	}
	
	public void buildComponent(SQL sqlObj, Node rootNode, Node node,
			Connection connection, int queryNo, java.sql.Timestamp createTimestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, 
			HashMap etnoTabRefHash, String queryStage, IndexClass classIndex, Subquery subPredQuery, String fileName,
			StringBuffer xmlString, String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash,
			HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {
		
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build InItemSubquery");
		
		// withinSelect is true when the statement type is anything other than exactly "SELECT"; a
		// null stmtType would throw here.
		withinSelect = !stmtType.equals("SELECT");
		
		// The node is not examined at all; only the shared maps are kept for the later annotation
		// and formatting phases.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build InItemSubquery");
	}
	
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap, boolean setAnnotation,
			String queryStage, Properties saDefaultValues) {
		
		if (this.subquery != null)
		{
			((SubqueryImpl)subquery).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
			// Runs after the subquery's own setAnnotation so that its collected table references
			// exist and propagate up into this item's set.
			tabRefSet.addAll(((SubqueryImpl)subquery).tabRefSet);
		}
	}

	public void formatModel(int startPosition, int startLine,
			HashMap textHash, HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash,
			HashMap nameHash, HashMap viewName,  boolean inUpdate, boolean onlyOutputColumnName, 
			Properties parameters, boolean isForFormatter, SQL sqlObject, java.sql.Connection contn, 
			boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage, boolean inRowChange, 
			boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
		
		lines.clear();
		this.startPosition = startPosition;
		this.endPosition = startPosition;
		this.startLine = startLine;
		// temp + 1 equals startLine, so the subquery starts on the same line and column as this
		// item.
		int temp = startLine - 1;
		
		if (this.subquery != null)
		{
			((SubqueryImpl)subquery).formatModel(startPosition, temp + 1, textHash, annotationHash, subqueryEndLineHash, typeHash,
						nameHash, viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, 
						isTopPred, isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((SubqueryImpl)subquery).getEndPosition();
			// endPosition becomes the larger of startPosition and the subquery's end, e.g. start
			// 10 and subquery end 42 gives 42; with no subquery it stays at startPosition and
			// lines stays empty.
			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;
			lines.addAll(((SubqueryImpl)subquery).getLines());
		}
	}

	/**
	 * @see com.ibm.datatools.dsoe.parse.zos.InItemSubquery#getDistinctColumns()
	 */
	public FMColumns getDistinctColumns() {
		// Fetched once from the subquery and cached; the subquery must be set before the first
		// call, or dereferencing it throws NullPointerException.
		if (distinctColumns == null)
			distinctColumns = ((SubqueryImpl)subquery).getDistinctColumns();
			
		return distinctColumns;
	}

	/**
	 * @return Returns the subquery.
	 */
	public Subquery getSubquery() {
		return subquery;
	}

	public boolean isParameterMarker() {		
		return false;
	}
	
	protected void setSubquery(Subquery subquery) {
		this.subquery = subquery;
	}

}
