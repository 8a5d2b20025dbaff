/*
 * Wraps a general expression as a list item in a parsed z/OS SQL statement. It delegates building,
 * column lookup, annotation and layout to one ExpressionImpl child. When the statement node is a
 * row-change expression, the child is a RowChangeExprImpl instead. A build method creates the
 * child, appends its text and keeps the shared maps and sets. setAnnotation copies the child's
 * table references up into this item. formatModel lays out the child and, if there is a
 * correlation name, appends " AS name" after the child's last line.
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
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.ListItemExpr;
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
 * This class represents a generic-expression which could be used wherever an
 * expression occurs, like <li>As a field-parse-list item. <li>As one of the
 * target columns in a SET list of an UPDATE. <li>As a predicate in an WHERE
 * clause. <li>As an operand of a predicate in the WHERE clause. <li>As an
 * expression in the WHEN clause of a MERGE statement. <li>As an expression in
 * the WHEN clause of a CREATE TRIGGER statement <li>As a sort key in the
 * ORDER BY clause.
 * 
 */
public class ListItemExprImpl extends ListItemImpl implements ListItemExpr {

	/**
	 * Class name passed to the trace logger on method entry and exit.
	 */
	private static String CLASS_NAME = ListItemExprImpl.class.getName();

	/**
	 * The one child expression, created by either build method and released in dispose; it may be
	 * a RowChangeExprImpl.
	 */
	private Expression expression;

	/**
	 * Basic clean function
	 */
	public void dispose() {
		// The order matters: inherited state first, then the child expression, and last passing
		// this object to FormatObjectFactory.drop.
		super.dispose();
		if (expression != null) {
			((ExpressionImpl) expression).dispose();
			expression = null;
		}

		// Called only after the child is disposed and the field cleared, so the dropped item no
		// longer references its expression.
		FormatObjectFactory.drop(this);
	}
	

	/**
	 * Build the list item which holds an expression
	 */
	public void buildComponent(SQL sql, Node selectListItemNode,
			Node stmtNode, Connection contn, int tno,
			Timestamp currentTimestamp, HashMap viewDefHash,
			TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
			List columnList, HashMap etnoTabRefHash,  String queryStage,
			IndexClass indications, Subquery subqueryList, 
			String annotateStage, StringBuffer errMessage, String stmtType, 
			Properties parameters, HashMap tnoQBNOHash, 
			HashMap qblockHash, HashSet predicateSet, int viewDegree, 
			StringBuffer viewParsingInfo) throws DSOEException {

		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String)"
				+ " throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Began to build ListItemExpr");

		// stmtType must not be null, or equals throws NullPointerException; any value other than
		// exactly "SELECT" sets withinSelect to true.
		withinSelect = !stmtType.equals("SELECT");

		// The node decides the child's class; the cast to ExpressionImpl below works for both
		// kinds, because RowChangeExprImpl must extend ExpressionImpl for it to succeed.
		if (FormatUtil.isRowChangeExpr(stmtNode))
			expression = (Expression) FormatObjectFactory
					.generate(RowChangeExprImpl.class.getName());
		else
			expression = (Expression) FormatObjectFactory
					.generate(ExpressionImpl.class.getName());

		((ExpressionImpl) expression).buildComponent(sql, selectListItemNode, stmtNode, contn,
				tno, currentTimestamp, viewDefHash, tabRefHash, subqueryHash,
				tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, 
				queryStage, indications, subqueryList, annotateStage, 
				errMessage, stmtType, parameters, tnoQBNOHash, qblockHash, predicateSet, 
				viewDegree, viewParsingInfo);

		// Appends the built expression's text to any inherited text, so it must run after the
		// child's buildComponent.
		text += expression.getText();

		// The shared maps and sets are kept as references, so later changes by the caller are seen
		// here.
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
					"Finished to build ListItemExpr");
	}
	
	public void buildComponentInCTEorTabExpr(SQL sql,
			Node selectListItemNode, Node stmtNode, Connection contn, int tno,
			Timestamp currentTimestamp, HashMap viewDefHash,
			TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
			List columnList, HashMap etnoTabRefHash, 
			FMColumn columnInCTE, boolean isCTE,  String queryStage,
			IndexClass indications, Subquery subqueryList,
			String annotateStage, StringBuffer errMessage, String stmtType,
			Properties parameters, HashMap tnoQBNOHash,
			HashMap qblockHash, HashSet predicateSet,int viewDegree, 
			StringBuffer viewParsingInfo) throws DSOEException {
		String METHOD_NAME = "public void buildComponentInCTEorTabExpr(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, FMColumn, boolean, String)"
				+ " throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Began to build ListItemExpr");

		withinSelect = !stmtType.equals("SELECT");

		// Chooses the child class the same way as buildComponent, then builds it with the same
		// arguments.
		if (FormatUtil.isRowChangeExpr(stmtNode))
			expression = (Expression) FormatObjectFactory
					.generate(RowChangeExprImpl.class.getName());
		else
			expression = (Expression) FormatObjectFactory
					.generate(ExpressionImpl.class.getName());

		((ExpressionImpl) expression).buildComponent(sql, selectListItemNode, 
				stmtNode, contn, tno, currentTimestamp, viewDefHash, tabRefHash, 
				subqueryHash, tabColHash, cteHash, workfileHash, columnList, 
				etnoTabRefHash, queryStage, indications, subqueryList, 
				annotateStage, errMessage, stmtType, parameters, tnoQBNOHash, 
				qblockHash, predicateSet, viewDegree, viewParsingInfo);

		text += expression.getText();
		
		// The column parameter goes to columnInCTE when isCTE is true and to columnInTableExpr
		// otherwise; only one of the two fields is set per call.
		if(isCTE)
			this.columnInCTE = columnInCTE;
		else
			this.columnInTableExpr = columnInCTE;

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
					"Finished to build ListItemExpr");
	}


	/**
	 * Get the expression/aggregation in this field-parse-list item
	 * 
	 * @return Expression
	 */
	public Expression getExpression() {
		return expression;
	}

	/**
	 * Get the columns referenced in this list item
	 */
	public FMColumns getDistinctColumns() {

		// Computed once from the expression and cached; if no expression has been built, the call
		// on the null child throws NullPointerException.
		if (distinctColumns == null) {
			distinctColumns = ((ExpressionImpl) expression)
					.getDistinctColumns();
		}

		return distinctColumns;
	}
	
	/**
	 * Does nothing when no expression has been built.
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues) {
		
		if (expression != null) {
			((ExpressionImpl) expression).setAnnotation(tmap,
					cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
			
			// Copies the table references the expression collected during annotation into this
			// item's own set.
			this.tabRefSet.addAll( ((ExpressionImpl) expression).tabRefSet ) ;
		}
	}

	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash,
			HashMap nameHash, HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName,
			Properties parameters, boolean isForFormatter, SQL sql, Connection contn, boolean isTopPred,
			boolean isTopSubquery, PredicateBasicOperator opp,
			QueryStage annotionStage,
			boolean inRowChange, boolean inXMLExists, boolean isTopLevel,HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, 
			boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, 
			HashMap defaultValueColumnsHash) {


		// Clears lines from any earlier layout, so calling formatModel again does not add the same
		// lines twice.
		lines.clear();
		this.startPosition = startPosition;
		this.endPosition = startPosition;
		this.startLine = startLine;
	
		int currentLine = startLine-1;
		int tempEndPosition;

		// Unlike the column list item, this passes true for isTopLevel, and false for inRowChange
		// and inXMLExists, whatever the caller gave.
		if (expression != null) {
			((ExpressionImpl) expression).formatModel(startPosition,currentLine+1, textHash,
					annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
					onlyOutputColumnName, parameters, isForFormatter, sql, contn, isTopPred, isTopSubquery, opp, annotionStage, 
					false, false, true, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,colStatsHash,dataSkewedColumnsHash, defaultValueColumnsHash);

			// endPosition, which starts at startPosition, grows to the expression's end position
			// if that is further right.
			tempEndPosition = ((ExpressionImpl) expression).getEndPosition();

			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;

			// Example: endPosition 30, last line length 18, name "TOTAL": 12 blanks pad to 30, "
			// AS TOTAL" brings the length to 39, and endPosition becomes 39.
			if (itemCorr != null) {

				// the correlation name goes after the last line of the expression
				int cost = ((ExpressionImpl) expression).getLines().size();
				// The last Integer in the expression's lines list is its final line; an empty list
				// would throw IndexOutOfBoundsException.
				currentLine = (Integer) ((ExpressionImpl) expression).getLines().get(cost - 1);

				String tempText = (String) textHash.get(new Integer(currentLine));
				
				if(tempText == null)
					tempText = new String();
				
				// A line missing from textHash is treated as empty, so it is padded out fully to
				// endPosition before " AS ".
				tempText += FormatUtil.getBlanks(endPosition
						- tempText.length())
						+ " AS " + itemCorr.getName().trim();
			
				// Raises endPosition when the appended correlation name reaches past it.
				if (endPosition < tempText.length())
					endPosition = tempText.length();

				textHash.put(new Integer(currentLine), tempText);
			}
			
			// The item reports exactly the expression's line numbers; the correlation name is
			// written onto the last of them.
			lines.addAll(((ExpressionImpl) expression).getLines());
		}
	}
}
