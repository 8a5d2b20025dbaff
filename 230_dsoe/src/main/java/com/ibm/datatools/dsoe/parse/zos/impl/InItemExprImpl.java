/*
 * Represents one IN-list item that is a general expression. buildComponent picks RowChangeExprImpl
 * when FormatUtil.isRowChangeExpr accepts the node and ExpressionImpl otherwise, has it build from
 * the same inputs, appends its text, and keeps references to the shared maps. After a build,
 * setAnnotation forwards the mappings and collects table references, formatModel lays the
 * expression out as a top-level expression, and getDistinctColumns reuses the expression's own
 * column list. dispose frees the expression and returns this object to FormatObjectFactory.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.Expression;
import com.ibm.datatools.dsoe.parse.zos.InItemExpr;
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

public class InItemExprImpl extends InItemImpl implements InItemExpr {

	/**
	 * Used only as the class name in trace records.
	 */
	private static String CLASS_NAME = InItemExprImpl.class.getName();
	/**
	 * Holds either a plain or a row-change expression; it is null until buildComponent runs and
	 * after dispose.
	 */
	private Expression expression;

	/**
	 * Releases inherited state, then the expression, then hands this object back to the factory.
	 */
	public void dispose() {
		super.dispose();
		if (this.expression != null) {
			((ExpressionImpl) expression).dispose();
			this.expression = null;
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
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap wfHash,List columnList,HashMap etnoTabRefHash,String queryStage, IndexClass classIndex,Subquery preSubquery, String queryCaptureFileFile,StringBuffer queryStartXpath, String statementType, Properties queryStageValues, HashMap cteQBlockHash, HashMap qbHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutommit) throws DSOEException {
		// Only a label for trace entry and exit records.
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled()==true) 
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build InItemExpr");

		// True for any statementType other than exactly "SELECT"; a null value throws
		// NullPointerException before the expression is made.
		this.withinSelect = !statementType.equals("SELECT");
		// The node decides the subtype; both subtypes are built and annotated through
		// ExpressionImpl, so RowChangeExprImpl is handled through that type.
		if(FormatUtil.isRowChangeExpr(inItemNode)){
			expression = (Expression) FormatObjectFactory.generate(RowChangeExprImpl.class.getName());
		
		}else{
			expression = (Expression) FormatObjectFactory.generate(ExpressionImpl.class.getName());
		}
		((ExpressionImpl) expression).buildComponent(sqlObj,rootNode,inItemNode,connection, queryType, statementTimestamp, view_def_hash, currentTabRefHash, subqueryHash,
				tabColHash,cteHash, wfHash, columnList,etnoTabRefHash,queryStage, classIndex, preSubquery, queryCaptureFileFile,queryStartXpath, statementType,queryStageValues, cteQBlockHash, qbHash, predicateSet, viewDegree, disableAutommit);
	
		// Appends the expression text after any text this item already holds.
		String text = this.text;
		this.text = text + expression.getText();
		// The maps are kept by reference, so this item sees changes that other components later
		// make to them.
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

		if (FormatConst.isTraceEnabled()==true) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build InItemExpr");
		}
	}
	
	public void setAnnotation(TableRefMapping tablerefmap, ColumnMapping colmap,
			QueryBlockMapping qbmap, PredicateMapping prmap, boolean transform, String queryStage, Properties queryStageValues) {
		// Before buildComponent runs, the expression is null and annotation does nothing.
		if(expression != null){
			((ExpressionImpl) this.expression).setAnnotation(tablerefmap, colmap,
					qbmap, prmap, transform, queryStage, queryStageValues);
			// Merges the expression's table references so the enclosing component can gather every
			// table the IN list uses.
			this.tabRefSet.addAll(((ExpressionImpl) this.expression).tabRefSet);
		}
	}
	
	public void formatModel(int startStartPosition,int startLineOfThisExpression, HashMap viewRefHash, HashMap tabRefHash,
			HashMap subqLineHash, HashMap viewColHash, HashMap ctnromeaSubqLineHash, HashMap annotationTextLengthHash,
			boolean isCompleteDB2Parser, boolean superAndInsensitive, Properties queryStageValues, boolean type, SQL sqlObject, Connection connection,
			boolean isTopPredicate, boolean isEtnoSubquery, PredicateBasicOperator basicOperator, QueryStage qs, boolean rowChange, boolean isRowChangeColumn, boolean isTopLevelExpression, HashMap relevantRowHash, int viewDegree, HashMap queryBlocks,
			boolean isOnClause, HashMap columnStats, HashMap dataSkewedColumns, HashMap defaultColumns){
		
		// Clears the previous pass's lines so reformatting does not duplicate them.
		lines.clear();
		this.startPosition = startStartPosition;
		// With no expression, the item ends where it starts; start 5 gives end 5.
		this.endPosition = startStartPosition;
		this.startLine = startLineOfThisExpression;
		// The minus one and the plus one in the call cancel out, so the expression starts on this
		// item's own start line.
		int endLineOfThisExpression = startLineOfThisExpression - 1;
		
		// The expression always gets rowChange and isRowChangeColumn as false and
		// isTopLevelExpression as true, whatever the caller passed for these.
		if(expression != null){
			((ExpressionImpl)this.expression).formatModel(startStartPosition,endLineOfThisExpression+1, viewRefHash, tabRefHash, 
					subqLineHash, viewColHash, ctnromeaSubqLineHash, annotationTextLengthHash,
					isCompleteDB2Parser, superAndInsensitive,queryStageValues, type, sqlObject, connection,
					isTopPredicate, isEtnoSubquery, basicOperator, qs, false, false, true, relevantRowHash, viewDegree,queryBlocks,
					isOnClause, columnStats, dataSkewedColumns, defaultColumns);
			int expressionEndPosition = ((ExpressionImpl)this.expression).getEndPosition();
			// The end only moves forward: start 5 and expression end 20 give 20, and an expression
			// end of 3 leaves 5.
			if(this.endPosition<expressionEndPosition){
				this.endPosition = expressionEndPosition;
			}
			this.lines.addAll(((ExpressionImpl)this.expression).getLines());
		}
	}

	/**
	 * On first call this takes the expression's own distinct-column list and caches it, so both
	 * objects share one list; later calls return it unchanged.
	 */
	public FMColumns getDistinctColumns() {
		if (this.distinctColumns == null) {
			this.distinctColumns = ((ExpressionImpl) this.expression)
					.getDistinctColumns();
		}
		return this.distinctColumns;
	}

	public Expression getExpression() {
		return expression;
	}

	/**
	 * An expression item is never reported as a parameter marker.
	 */
	public boolean isParameterMarker() {
		return false;
	}
}
