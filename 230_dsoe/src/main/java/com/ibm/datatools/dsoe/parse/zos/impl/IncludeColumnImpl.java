/*
 * Provides the build, annotation and formatting hooks for an included index column, but each of
 * them does nothing. buildComponent and setAnnotation ignore all their arguments, formatModel
 * writes no text and records no lines, and getColumn and getDataType return null. Callers walking
 * the parsed model can therefore invoke this object in any order without effect, and must handle
 * null from the two getters.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.IncludeColumn;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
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
 * Implementation of IncludeColumn
 */
public class IncludeColumnImpl extends AnnotationImpl implements IncludeColumn,
		BuildProcess,FormatInterface, SetAnnotationInterface{

	/**
	 * Reads nothing from the XML node and keeps none of the shared maps, so no state is set for
	 * later phases.
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node,
			Connection connection, int queryNo, Timestamp createTimestamp, HashMap viewDefHash, 
			TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, 
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String queryStage, 
			IndexClass classIndex, Subquery predQuery, String fileName, StringBuffer xmlString, 
			String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, 
			HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {
	}

	/**
	 * Always null, since no column is built; callers must check before use.
	 */
	public FMColumn getColumn() {
		return null;
	}

	/**
	 * Also always null; no data type is captured.
	 */
	public ColumnType getDataType() {
		return null;
	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap, boolean setAnnotation,
			String queryStage, Properties saDefaultValues) {

	}

	/**
	 * Leaves textHash untouched and does not clear or set lines, startPosition or endPosition, so
	 * those keep whatever values the superclass holds.
	 */
	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash,
			HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName, Properties parameters,
			boolean isForFormatter, SQL sqlObject, java.sql.Connection contn,
			boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp, 
			QueryStage annotionStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {

	}

}
