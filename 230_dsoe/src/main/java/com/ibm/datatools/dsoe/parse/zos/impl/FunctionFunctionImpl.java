/*
 * Wraps a nested function call used as an argument of another function. buildComponent builds
 * either a rank function or a general function from the node and keeps the shared context maps.
 * Annotation and distinct-column requests go to that inner function. formatModel places the inner
 * function's lines and adds an optional " AS corr" suffix on its last line. setFunction can
 * replace the inner function directly without a build.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.Function;
import com.ibm.datatools.dsoe.parse.zos.FunctionFunction;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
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

public class FunctionFunctionImpl extends FunctionParameterImpl implements
		FunctionFunction {
	private static String CLASS_NAME = FunctionFunctionImpl.class
			.getName();
	/**
	 * The inner function. It is set by buildComponent or setFunction and cleared by dispose.
	 */
	private Function function;

	/**
	 * The inherited cleanup runs first, then the inner function is disposed and detached. Last,
	 * this object is returned to the factory.
	 */
	public void dispose() {
		super.dispose();
		if (function != null) {
			((FunctionImpl) function).dispose();
			function = null;
		}
		FormatObjectFactory.drop(this);
	}

	public Function getFunction() {
		return function;
	}

	public void buildComponent(SQL sqlObj, Node rootNode, Node node,
			Connection connection, int queryNo, Timestamp timestamp,
			HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String queryStage, IndexClass classIndex, Subquery predSubquery,
			String fileName, StringBuffer xmlString, String stmtType, Properties paras,
			HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet,
			int viewDegree,StringBuffer disableAutoCommit) throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Began to build FunctionFunction");

		withinSelect = !stmtType.equals("SELECT");
		// Rank functions get their own class. The cast to FunctionImpl below requires that class
		// to extend FunctionImpl.
		if (!FormatUtil.isRankFunction(node)) {
			function = (Function)FormatObjectFactory
					.generate(FunctionImpl.class.getName());
		} 
		else {
			function = (Function)FormatObjectFactory.generate(RankFunctionImpl.class.getName());
		}
		
		((FunctionImpl) function).buildComponent(sqlObj, rootNode, node,
				connection, queryNo, timestamp, viewDefHash, tabRefHash,
				subqueryHash, tabColHash, cteHash, workfileHash, columnList,
				etnoTabRefHash, queryStage, classIndex, predSubquery, fileName,
				xmlString, stmtType, paras,tnoQBNOHash, qblockHash, predicateSet,
				viewDegree, disableAutoCommit);

		// The inner function's text is appended to whatever text this object already holds.
		text += function.getText();
		
		// References only: the maps belong to the caller and are shared with every other node
		// built in the same pass.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,"Finished to build FunctionFunction");
	}

	/**
	 * Computed once from the inner function and cached. A function set later through setFunction
	 * does not refresh an already cached value.
	 */
	public FMColumns getDistinctColumns() {
		if (distinctColumns == null)
			distinctColumns = ((FunctionImpl) function).getDistinctColumns();
		return distinctColumns;
	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap,
			boolean setAnnotation, String queryStage, Properties saDefaultValues) {
		if (function != null) {
			((FunctionImpl) function).setAnnotation(tmap, cmap, qbmap, predmap,
					setAnnotation, queryStage, saDefaultValues);
			// The inner function's table references are merged only after its own setAnnotation
			// has run.
			tabRefSet.addAll(((FunctionImpl)function).tabRefSet);
		}
	}

	public void formatModel(int startPosition, int startLine,
			HashMap textHash, HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash,
			HashMap nameHash, HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName,
			Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn,
			boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage, 
			boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash, 
			int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch,
			HashMap colStatsHash, HashMap dataSkewedColumnsHash,HashMap defaultValueColumnsHash) {
		// The earlier layout is dropped and positions reset, so the method can be called again for
		// a new start line.
		lines.clear();
		this.startPosition = startPosition;
		endPosition = startPosition;
		this.startLine = startLine;

		// Without an inner function, the suffix goes on the line just before startLine.
		int temp = this.startLine - 1;
		// Unlike FunctionExprImpl, this passes isTopLevel false. inRowChange and inXMLExists are
		// also forced to false.
		if (function != null) {
			((FunctionImpl) function).formatModel(startPosition, temp + 1,
					textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName, 
					parameters,isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false,
					false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((FunctionImpl) function).getEndPosition();
			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;
			// The inner function must yield at least one line. Its last line number is where the
			// correlation name goes.
			int length = ((FunctionImpl) function).getLines().size();
			temp = ((Integer) ((FunctionImpl) function).getLines().get(
					length - 1)).intValue();
			lines.addAll(((FunctionImpl) function).getLines());
		}
		// append the correlation name to the last output line
		if (corr != null) {
			// A missing entry in textHash is treated as empty text. With corr "R" the line then
			// becomes " AS R", and the end column is that line's length, 5, when larger.
			String line = (String) textHash.get(new Integer(temp));
			if (line == null) {
				line = new String();
			}
			line = line + " AS " + corr;
			int tempEndPosition = line.length();
			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;
			textHash.put(new Integer(temp), line);
		}
	}

	
	/**
	 * Replaces the inner function only. text, the cached distinct columns and the stored maps are
	 * left untouched.
	 */
	public void setFunction(Function function) {
		this.function = function;
	}
}
