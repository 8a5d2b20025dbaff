/*
 * Wraps one group-by expression. buildComponent creates a RowChangeExprImpl when
 * FormatUtil.isRowChangeExpr accepts the parent DOM node and an ExpressionImpl otherwise, builds
 * it with every argument passed through, appends its text and keeps the caller's lookup maps.
 * setAnnotation, getDistinctColumns and formatModel each forward to that single child and copy
 * back its table references, distinct columns, end position and lines. buildComponent must run
 * first: until then the child is null, so setAnnotation and formatModel do nothing and
 * getDistinctColumns throws NullPointerException.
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
import com.ibm.datatools.dsoe.parse.zos.GroupItemExpr;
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

/**
 * GroupByItem Expr
 * 
 */
public class GroupItemExprImpl extends GroupItemImpl implements GroupItemExpr {

	/**
	 * Class name handed to FormatTraceLogger for the entry and exit traces of buildComponent.
	 */
	private static String CLASS_NAME = GroupItemExprImpl.class.getName();

	// attribute
	private Expression expression;

	// /////////////////////////////////////////////////
	// Getters
	// /////////////////////////////////////////////////
	/**
	 * Gets the expression.
	 * 
	 */
	public Expression getExpression() {
		// Null before buildComponent has run and again after dispose.
		return this.expression;
	}

	// /////////////////////////////////////////////////
	// Methods
	// /////////////////////////////////////////////////
	public void dispose() {
		// Inherited state is released first and the child second; FormatObjectFactory.drop comes
		// last, once the field held here is cleared.
		super.dispose();
		if (expression != null) {
			((ExpressionImpl) expression).dispose();
			// With the field cleared, a second dispose skips the child instead of disposing it
			// twice.
			expression = null;
		}
		FormatObjectFactory.drop(this);
	}

	/**
	 * Generate the <code>GroupItemExprImpl</code> model from XML DOM Node.
	 * 
	 * @param parent
	 *            the parent XML node
	 * @param sqlObj
	 * @param conn
	 * @param queryno
	 * @throws DSOEException
	 */
	public void buildComponent(SQL sqlObj, Node root, Node parent,
			Connection conn, int queryno, Timestamp stmtTs,
			HashMap viewDefinitionHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String queryStage, IndexClass indexClass, Subquery subPredQuery,
			String localSchema, StringBuffer xmlString, String statementType,
			Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet,
			int viewDegree, StringBuffer disableAutoCommit)
			throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Began to build GroupItemExpr");

		// True for every statement type except the exact, case-sensitive string SELECT; a null
		// statementType throws NullPointerException here, before any child is created.
		withinSelect = !statementType.equals("SELECT");

		// choose the expression type
		if (FormatUtil.isRowChangeExpr(parent))
			expression = (Expression) FormatObjectFactory
					.generate(RowChangeExprImpl.class.getName());
		else
			expression = (Expression) FormatObjectFactory
					.generate(ExpressionImpl.class.getName());

		// build
		((ExpressionImpl) expression).buildComponent(sqlObj, root, parent,
				conn, queryno, stmtTs, viewDefinitionHash, tabRefHash,
				subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
				queryStage, indexClass, subPredQuery, localSchema, xmlString,
				statementType, paras, tnoQBNOHash, qblockHash, predicateSet,
				viewDegree, disableAutoCommit);

		// generate the text of this component
		String original = this.text;
		// The child's text exists only once its buildComponent returns, so it is appended here.
		// The build call casts the child to ExpressionImpl, so RowChangeExprImpl must be an
		// ExpressionImpl subtype or a ClassCastException is thrown.
		this.text = original + expression.getText();
		// finish the build of the component

		// initialize the used collections
		this.tabRefHash = tabRefHash;
		// These are plain reference assignments made after the child build. If that build throws,
		// none of the maps is stored, but expression already holds the generated child, so dispose
		// still releases it. The maps stay shared with the caller and the child.
		this.tnoQBNOHash = tnoQBNOHash;
		this.viewDefHash = viewDefinitionHash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tabColHash;
		this.cteHash = cteHash;
		this.workfileHash = workfileHash;
		this.columnList = columnList;
		this.etnoTabRefHash = etnoTabRefHash;
		this.qblockHash = qblockHash;
		this.predicateSet = predicateSet;
		
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build GroupItemExpr");
	}

	public FMColumns getDistinctColumns() {
		// The result is fetched from the child once and cached in the inherited field. A null
		// answer is not cached, so the child is asked again on the next call.
		if (distinctColumns == null)
			distinctColumns = ((ExpressionImpl) expression).getDistinctColumns();
		return distinctColumns;
	}
	
	/**
	 * Calls the <code>setAnnotation</code> method of the component elements.
	 * 
	 * 
	 * @param tmap
	 * @param cmap
	 * @param qbmap
	 * @param predmap
	 * 
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap,
			boolean isTopLevel, String format, Properties parameters) {
		if (expression != null) {
			((ExpressionImpl) expression).setAnnotation(tmap, cmap, qbmap,
					predmap, isTopLevel, format, parameters);
			// This is read after the child's own setAnnotation, so it includes whatever that call
			// added; the child's table references are merged into this item's set.
			tabRefSet.addAll(((ExpressionImpl) expression).tabRefSet);
		}
	}

	/**
	 * Generates the BNF lines and the Model.
	 * 
	 * 
	 * @param startPosition
	 * @param startLine
	 * @param textHash
	 * @param annotationHash
	 * @param subqueryEndLineHash
	 * @param typeHash
	 * @param nameHash
	 * @param viewName
	 * @param inUpdate
	 * @param onlyOutputColumnName
	 * @param parameters
	 * @param isForFormatter
	 * @param sqlObject 
	 * @param colStatsHash 
	 * @param defaultValueColumnsHash 
	 */
	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash,
			HashMap typeHash, HashMap nameHash, HashMap viewName,
			boolean inUpdate, boolean onlyOutputColumnName,
			Properties parameters, boolean isForFormatter, SQL sqlObject,
			Connection contn, boolean isTopPred, boolean isTopSubquery,
			PredicateBasicOperator opp, QueryStage annotionStage,
			boolean inRowChange, boolean inXMLExists, boolean isTopLevel,
			HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {

		// initialize the lines arraylist and the startLine
		lines.clear();
		// Lines were just cleared, so repeated formatting does not pile up old output. endPosition
		// starts at startPosition, so a missing child leaves a zero-width span.
		this.startPosition = startPosition;
		endPosition = startPosition;

		this.startLine = startLine;
		int currentLine = startLine - 1;

		// The caller's inRowChange, inXMLExists and isTopLevel are not passed on; the child always
		// receives false, false and true.
		if (expression != null) {

			((ExpressionImpl) expression).formatModel(startPosition,
					currentLine + 1, textHash, annotationHash,
					subqueryEndLineHash, typeHash, nameHash, viewName,
					inUpdate, onlyOutputColumnName, parameters, isForFormatter,
					sqlObject, contn, isTopPred, isTopSubquery, opp,
					annotionStage, false, false, true, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);

			// set the endPosition
			int tempEndPosition = ((ExpressionImpl) expression).getEndPosition();

			// Keeps the larger position. startPosition 10 with a child ending at 25 gives 25,
			// while a child ending at 8 leaves 10.
			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;

			// The child's lines become this item's entire output, since lines was cleared above.
			lines.addAll(((ExpressionImpl) expression).getLines());

		}

	}

}
