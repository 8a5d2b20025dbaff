/*
 * Wraps one parsed expression so it can serve as a function argument. buildComponent picks a
 * row-change or plain expression implementation for the node, builds it with the same context, and
 * keeps the caller's shared maps. setAnnotation and getDistinctColumns pass through to the child.
 * formatModel lays the child out from the given start line and then appends any correlation name
 * to the last line the child produced. buildComponent must run first, since the child is null
 * until then.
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
import com.ibm.datatools.dsoe.parse.zos.FunctionExpr;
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

public class FunctionExprImpl extends FunctionParameterImpl implements
		FunctionExpr {
	private static String CLASS_NAME = FunctionExprImpl.class.getName();
	/**
	 * The wrapped child. It is null before buildComponent and after dispose, and setAnnotation and
	 * formatModel skip their work while it is null.
	 */
	private Expression expression;

	/**
	 * Clears the inherited state first, then releases the child and nulls the reference so a later
	 * call skips it. Only after that is this object handed back to the factory.
	 */
	public void dispose() {
		super.dispose();
		if (expression != null) {
			((ExpressionImpl) expression).dispose();
			expression = null;
		}
		FormatObjectFactory.drop(this);
	}

	public Expression getExpression() {
		return expression;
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
					"Began to build FunctionExpr");

		withinSelect = !stmtType.equals("SELECT");
		// Row-change expressions get their own subclass. Any other node gets a plain
		// ExpressionImpl, and both are built through the ExpressionImpl cast below.
		if (FormatUtil.isRowChangeExpr(node)) {
			expression = (Expression)FormatObjectFactory.generate(RowChangeExprImpl.class.getName());
		} 
		else {
			expression = (Expression)FormatObjectFactory.generate(ExpressionImpl.class.getName());
		}
		((ExpressionImpl) expression).buildComponent(sqlObj, rootNode, node,
				connection, queryNo, timestamp, viewDefHash, tabRefHash,
				subqueryHash, tabColHash, cteHash, workfileHash, columnList,
				etnoTabRefHash, queryStage, classIndex,predSubquery, fileName,
				xmlString, stmtType, paras,tnoQBNOHash, qblockHash, predicateSet,
				viewDegree, disableAutoCommit);

		// The += keeps any text already held in the inherited field and appends the child's
		// rendered text after it.
		text += expression.getText();
		
		// These store the caller's own map and set references, not copies, so later annotation and
		// formatting calls see the same shared state as the rest of the tree.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finished to build FunctionExpr");
	}

	/**
	 * The child is asked only on the first call. After that the cached list is returned, even if
	 * the child changes later.
	 */
	public FMColumns getDistinctColumns() {
		if (distinctColumns == null)
			distinctColumns = expression.getDistinctColumns();
		return distinctColumns;
	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap,
			boolean setAnnotation, String queryStage, Properties saDefaultValues) {
		if (expression != null) {
			((ExpressionImpl) expression).setAnnotation(tmap, cmap, qbmap,
					predmap, setAnnotation, queryStage, saDefaultValues);
			// This runs after the child's setAnnotation so the child's table-reference set is
			// already filled when it is merged in.
			tabRefSet.addAll(((ExpressionImpl)expression).tabRefSet);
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
		// Clearing first lets a second formatModel call replace the earlier layout instead of
		// adding to it.
		lines.clear();
		this.startPosition = startPosition;
		endPosition = startPosition;
		this.startLine = startLine;

		int temp = this.startLine - 1;
		// The child is always formatted with inRowChange and inXMLExists false and isTopLevel
		// true, whatever this call received.
		if (expression != null) {
			((ExpressionImpl) expression).formatModel(startPosition, (temp + 1),
					textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName, 
					parameters,isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false,
					false, true, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			// endPosition keeps the larger of its start value and the child's end column.
			int tempEndPosition = ((ExpressionImpl) expression).getEndPosition();
			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;
			// The child must report at least one line, because get(length - 1) fails on an empty
			// list. The last entry becomes the line that takes the correlation name.
			int length = ((ExpressionImpl) expression).getLines().size();
			temp = ((Integer) ((ExpressionImpl) expression).getLines().get(
					length - 1)).intValue();
			lines.addAll(((ExpressionImpl) expression).getLines());
		}
		// append the correlation name to the last output line
		if (corr != null) {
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
}
