/*
 * Represents one IN-list item that is a function call. buildComponent creates RankFunctionImpl
 * when FormatUtil.isRankFunction accepts the node and FunctionImpl otherwise, builds it from the
 * same inputs, appends its text, and stores references to the shared maps. After a build,
 * setAnnotation forwards the mappings and merges table references, formatModel lays the function
 * out and takes its end position and lines, and getDistinctColumns caches the function's column
 * list. dispose frees the function and returns this object to FormatObjectFactory.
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
import com.ibm.datatools.dsoe.parse.zos.InItemFunction;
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

public class InItemFunctionImpl extends InItemImpl implements InItemFunction {
	
	/**
	 * Only the class name for trace records.
	 */
	private static String CLASS_NAME = InItemFunctionImpl.class.getName();
	/**
	 * Either a plain or a rank function; it is null before buildComponent and after dispose.
	 */
	private Function function;

	/**
	 * Frees inherited state, then the function, then returns this object to the factory.
	 */
	public void dispose() {
		super.dispose();
		if (this.function != null) {
			((FunctionImpl) function).dispose();
			this.function = null;
		}
		FormatObjectFactory.drop(this);
	}
		
	/**
	 * build the component
	 * 
	 * @throws DSOEException
	 */
	public void buildComponent(SQL sqlObj,Node rootNode, Node inItemNode, Connection connection, int queryType, Timestamp statementTimestamp,
			HashMap view_def_hash, TabRefHashMap currentTabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap wfHash,List columnList,HashMap etnoTabRefHash,String queryStage, IndexClass classIndex,Subquery sub, String queryCaptureFileFile, StringBuffer queryStartXpath, String statementType, Properties queryStageValues, HashMap cteQBlockHash, HashMap qbHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutommit) throws DSOEException {		
		// Only labels trace entry and exit records.
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled() == true)
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build InItemFunction");

		// The equals test is exact and case-sensitive, so only "SELECT" yields false; a null
		// statementType throws NullPointerException here.
		this.withinSelect = !statementType
				.equals("SELECT");
		// The condition is negated, so the plain FunctionImpl is the default, and RankFunctionImpl
		// is used only when the node is recognised as a rank function.
		if(!FormatUtil.isRankFunction(inItemNode)){
			function = (Function) FormatObjectFactory
				.generate(FunctionImpl.class.getName());
		}else{
			function = (Function) FormatObjectFactory
				.generate(RankFunctionImpl.class.getName());
		}

		((FunctionImpl) function).buildComponent(sqlObj,rootNode,inItemNode,
				connection, queryType, statementTimestamp, view_def_hash,
				currentTabRefHash, subqueryHash, tabColHash, cteHash, wfHash,columnList,etnoTabRefHash,queryStage, classIndex,sub, queryCaptureFileFile, queryStartXpath, statementType,queryStageValues, cteQBlockHash, qbHash, predicateSet, viewDegree, disableAutommit);

		// Appends the function text after any text this item already holds.
		String text = this.text;
		this.text = text + function.getText();
		// The maps are stored by reference and shared with the rest of the parse, not copied.
		this.tabRefHash = currentTabRefHash;
		this.tnoQBNOHash = cteQBlockHash;
		this.viewDefHash=view_def_hash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tabColHash;
		this.cteHash = cteHash;
		this.workfileHash = wfHash;
		this.columnList = columnList;
		this.etnoTabRefHash = etnoTabRefHash;
		this.qblockHash = qbHash;
		this.predicateSet = predicateSet;

		if (FormatConst.isTraceEnabled() == true) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finished to build InItemFunction");
		}
	}
	public void setAnnotation(TableRefMapping tablerefmap, ColumnMapping colmap,
			QueryBlockMapping qbmap, PredicateMapping prmap, boolean transform, String queryStage, Properties queryStageValues) {
		// Does nothing until buildComponent has created the function.
		if(function != null){
			((FunctionImpl) this.function).setAnnotation(tablerefmap, colmap,
					qbmap, prmap, transform, queryStage, queryStageValues);
			// Adds the function's table references to this item's set so the enclosing component
			// can collect them.
			this.tabRefSet.addAll(((FunctionImpl) this.function).tabRefSet);
		}
	}
	
	public void formatModel(int startStartPosition,int startLineOfThisFunction, HashMap viewRefHash, HashMap tabRefHash,
			HashMap subqLineHash, HashMap viewColHash, HashMap ctnromeaSubqLineHash, HashMap annotationTextLengthHash,
			boolean isCompleteDB2Parser, boolean superAndInsensitive, Properties queryStageValues, boolean type, SQL sqlObject, Connection connection,
			boolean isTopPredicate, boolean isEtnoSubquery, PredicateBasicOperator basicOperator, QueryStage qs, boolean rowChange, boolean isRowChangeColumn, boolean isTopLevelExpression, HashMap relevantRowHash, int viewDegree, HashMap queryBlocks,
			boolean isOnClause, HashMap columnStats, HashMap dataSkewedColumns, HashMap defaultColumns){
		
		// Drops the lines of any earlier pass so output is not repeated.
		lines.clear();
		this.startPosition = startStartPosition;
		// Without a function the item is zero-width: start 7 gives end 7.
		this.endPosition = startStartPosition;
		this.startLine = startLineOfThisFunction;
		// The minus one here and the plus one in the call cancel, so the function begins on this
		// item's start line.
		int endLineOfThisFunction = startLineOfThisFunction - 1;
		
		// The caller's rowChange, isRowChangeColumn and isTopLevelExpression are replaced by false
		// for all three.
		if(function != null){
			((FunctionImpl)this.function).formatModel(startStartPosition,endLineOfThisFunction+1, viewRefHash, tabRefHash, 
					subqLineHash, viewColHash, ctnromeaSubqLineHash, annotationTextLengthHash,
					isCompleteDB2Parser, superAndInsensitive, queryStageValues, type, sqlObject, connection,
					isTopPredicate, isEtnoSubquery, basicOperator, qs, false, false, false, relevantRowHash, viewDegree,queryBlocks,
					isOnClause, columnStats, dataSkewedColumns, defaultColumns);
			int functionEndPosition = ((FunctionImpl)this.function).getEndPosition();
			// Keeps the farther end: start 7 and function end 15 give 15, and a function end of 4
			// leaves 7.
			if(this.endPosition<functionEndPosition){
				this.endPosition = functionEndPosition;
			}
			this.lines.addAll(((FunctionImpl)this.function).getLines());
		}
	}

	public FMColumns getDistinctColumns() {
		// On first call this caches the function's own list, so both objects share one list; later
		// calls return it unchanged.
		if (this.distinctColumns == null) {
			this.distinctColumns = ((FunctionImpl) this.function)
					.getDistinctColumns();
		}
		return this.distinctColumns;
	}

	public Function getFunction() {
		return function;
	}
	
	/**
	 * A function item never counts as a parameter marker.
	 */
	public boolean isParameterMarker() {
		return false;
	}
}
