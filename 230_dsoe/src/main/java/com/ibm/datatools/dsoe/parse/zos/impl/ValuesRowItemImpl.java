/*
 * Represents one item of a VALUES row that is built from an XML DOM node. buildComponent reads the
 * node name, builds the matching sub-component through FormatObjectFactory, appends its text to
 * this item and stores the caller's shared maps. For every name it recognizes, at most one of the
 * seven sub-component fields is left non-null. setAnnotation, formatModel and getDistinctColumns
 * then hand the work to whichever field is set, so buildComponent must run first, and dispose
 * releases every child.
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
import com.ibm.datatools.dsoe.parse.zos.Case;
import com.ibm.datatools.dsoe.parse.zos.Cast;
import com.ibm.datatools.dsoe.parse.zos.Expression;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.Function;
import com.ibm.datatools.dsoe.parse.zos.Literal;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.ValuesRowItem;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

/**
 * Besides the ValuesRowItem accessors, the class implements FormatInterface and
 * SetAnnotationInterface through formatModel and setAnnotation, which both dispatch on the
 * sub-component fields below.
 */
public class ValuesRowItemImpl extends AnnotationImpl implements ValuesRowItem,
		FormatInterface, SetAnnotationInterface
{

	/* Get actual class name to be printed on */
	private static String CLASS_NAME = ValuesRowItemImpl.class.getName();

	/**
	 * The seven sub-component fields are alternatives. Each buildComponent branch fills one of
	 * them, and the is* methods report a field as the item's kind only by testing it for non-null.
	 */
	private Cast cast;

	private FMColumn column;

	private Expression expression;

	private Case fmcase;

	private Function function;

	private Literal literal;

	/**
	 * Set only when a LIT node's literal turns out to wrap a scalar subquery; no node name builds
	 * it directly.
	 */
	private Subquery subquery;

	

	// case 1: Expression, case 2: literal
	public void removeQuotes(FMColumn column)
	{
		// Decides by the column's isNumber flag. When both an expression and a literal are set,
		// only the expression is called. Items of any other kind are left untouched.
		if (((FMColumnImpl) column).isNumber())
		{
			if (expression != null)
				((ExpressionImpl) expression).removeQuotes();
			else if (literal != null)
				((LiteralImpl) literal).removeQuotes();
		}
	}

	// case 1: Expression, case 2: literal
	public void removeQuotes(ColumnType colType)
	{
		// Only these six numeric column types trigger the call. For example, INTEGER with a
		// literal item calls LiteralImpl.removeQuotes, while any other type leaves the item
		// unchanged. Expression again takes precedence over literal.
		if (colType == ColumnType.INTEGER || colType == ColumnType.SMALLINT
				|| colType == ColumnType.FLOAT || colType == ColumnType.DECIMAL
				|| colType == ColumnType.DECFLOAT || colType == ColumnType.BIGINT)
		{
			if (expression != null)
				((ExpressionImpl) expression).removeQuotes();
			else if (literal != null)
				((LiteralImpl) literal).removeQuotes();
		}
	}

	
	/*
	 * Dispose the valuesrow item as well as its sub components by setting the
	 * references to null.
	 */
	public void dispose()
	{
		// The superclass is disposed first. Each non-null child is then disposed and its reference
		// nulled, so a later is* call on this object returns false.
		super.dispose();
		if (cast != null)
		{
			((CastImpl) cast).dispose();
			cast = null;
		}
		if (column != null)
		{
			((FMColumnImpl) column).dispose();
			column = null;
		}
		if (expression != null)
		{
			((ExpressionImpl) expression).dispose();
			expression = null;
		}
		if (fmcase != null)
		{
			((CaseImpl) fmcase).dispose();
			fmcase = null;
		}
		if (function != null)
		{
			((FunctionImpl) function).dispose();
			function = null;
		}
		if (literal != null)
		{
			((LiteralImpl) literal).dispose();
			literal = null;
		}
		if (subquery != null)
		{
			((SubqueryImpl) subquery).dispose();
			subquery = null;
		}
		// Runs last, after every child reference has been cleared, and hands this object itself to
		// the factory that generate calls use to create these components.
		FormatObjectFactory.drop(this);
	}

	/*
	 * Builds ValuesRowItem based on the XML DOMNode. The sub components from
	 * the XML node structure are built one level down.
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node,
			Connection conn, int queryNo, Timestamp time_stamp,
			HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
			List columnList, HashMap etnoTabRefHash, String queryStage,
			IndexClass classIndex, Subquery subPredQuery, String fileName,
			StringBuffer xmlString, String stmtType, ArrayList unaryOps,
			Properties paras, HashMap tnoQBNOHash, HashMap qblockHash,
			HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit) throws DSOEException
	{
		/* Get actual method name to be printed on */
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		// Entry and exit tracing happen only when tracing is enabled, so building costs nothing
		// extra otherwise.
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger
					.traceEntry(CLASS_NAME, METHOD_NAME,
							"Began to build ValuesRowItem");
		// withinSelect ends up true for every statement type except exactly "SELECT", for example
		// an INSERT. stmtType must be non-null here, or equals throws.
		withinSelect = !stmtType.equals("SELECT");
		// Dispatches on the DOM node name. A name matching none of LIT, FUNCTION, UDF, CAST,
		// XMLCAST, COLUMN, CASE, LHS or ROW-CHANGE leaves every field null and text unchanged,
		// though the shared maps below are still stored.
		if (node.getNodeName().equals("LIT"))
		{
			// The literal is always built first and its text appended before it may be swapped
			// out, so text holds the literal's rendering even when the item ends up as a subquery,
			// function or cast.
			literal = (Literal) FormatObjectFactory
					.generate(LiteralImpl.class.getName());
			((LiteralImpl) literal).buildComponent(sqlObj, rootNode, node,
					conn, queryNo, time_stamp, viewDefHash, tabRefHash,
					subqueryHash, tabColHash, cteHash, workfileHash,
					columnList, etnoTabRefHash, queryStage, classIndex,
					subPredQuery, fileName, xmlString, stmtType, paras,
					tnoQBNOHash, qblockHash, predicateSet, viewDegree,
					disableAutoCommit);

			text += literal.getText();

			// A literal that wraps a scalar subquery is replaced by that subquery. The subquery is
			// marked scalar and given the unary operators, and the literal field is nulled so that
			// isSubquery, not isLiteral, reports the item's kind.
			if (((LiteralImpl) literal).isScalarSubquery())
			{
				subquery = ((LiteralImpl) literal).getScalarSubquery();
				((SubqueryImpl) subquery).setScalar(true);
				((SubqueryImpl) subquery).setUnaryOps(unaryOps);
				literal = null;
			}
			else
			{
				((LiteralImpl) literal).setUnaryOps(unaryOps);
			}

			// Only in the AFTER query stage is a literal that still holds a function or a cast
			// swapped for that child, which then receives the unary operators. The function is
			// checked before the cast, so a literal carrying both becomes a function. In any other
			// stage the literal is kept.
			if (queryStage.equals("AFTER") && literal != null)
			{
				if (((LiteralImpl) literal).getFunction() != null)
				{
					function = ((LiteralImpl) literal).getFunction();
					((FunctionImpl) function).setUnaryOps(unaryOps);
					literal = null;
				}
				else if (((LiteralImpl) literal).getCast() != null)
				{
					cast = ((LiteralImpl) literal).getCast();
					((CastImpl) cast).setUnaryOps(unaryOps);
					literal = null;
				}
			}
		}
		else if (node.getNodeName().equals("FUNCTION")
				|| node.getNodeName().equals("UDF"))
		{
			// A rank function gets RankFunctionImpl and any other FUNCTION or UDF node gets
			// FunctionImpl. Both are then built and given unary operators through the same
			// FunctionImpl calls.
			if (!FormatUtil.isRankFunction(node))
				function = (Function) FormatObjectFactory
						.generate(FunctionImpl.class.getName());
			else
				function = (Function) FormatObjectFactory
						.generate(RankFunctionImpl.class.getName());

			((FunctionImpl) function).buildComponent(sqlObj, rootNode, node,
					conn, queryNo, time_stamp, viewDefHash, tabRefHash,
					subqueryHash, tabColHash, cteHash, workfileHash,
					columnList, etnoTabRefHash, queryStage, classIndex,
					subPredQuery, fileName, xmlString, stmtType, paras,
					tnoQBNOHash, qblockHash, predicateSet, viewDegree,
					disableAutoCommit);

			((FunctionImpl) function).setUnaryOps(unaryOps);

			text += function.getText();
		}
		else if (node.getNodeName().equals("CAST")
				|| node.getNodeName().equals("XMLCAST"))
		{
			// CAST and XMLCAST nodes share CastImpl, so isCast is true for either.
			cast = (Cast) FormatObjectFactory
					.generate(CastImpl.class.getName());
			((CastImpl) cast).buildComponent(sqlObj, rootNode, node, conn,
					queryNo, time_stamp, viewDefHash, tabRefHash, subqueryHash,
					tabColHash, cteHash, workfileHash, columnList,
					etnoTabRefHash, queryStage, classIndex, subPredQuery,
					fileName, xmlString, stmtType, paras, tnoQBNOHash,
					qblockHash, predicateSet, viewDegree, disableAutoCommit);

			((CastImpl) cast).setUnaryOps(unaryOps);

			text += cast.getText();
		}
		else if (node.getNodeName().equals("COLUMN"))
		{
			// A COLUMN node becomes the single FMColumn that removeQuotes(FMColumn) is meant to
			// check and that getDistinctColumns adds directly.
			column = (FMColumn) FormatObjectFactory
					.generate(FMColumnImpl.class.getName());
			((FMColumnImpl) column).buildComponent(sqlObj, rootNode, node,
					conn, queryNo, time_stamp, viewDefHash, tabRefHash,
					subqueryHash, tabColHash, cteHash, workfileHash,
					columnList, etnoTabRefHash, queryStage, classIndex,
					subPredQuery, fileName, xmlString, stmtType, paras,
					tnoQBNOHash, qblockHash, predicateSet, viewDegree,
					disableAutoCommit);

			((FMColumnImpl) column).setUnaryOps(unaryOps);

			text += column.getText();
		}
		else if (node.getNodeName().equals("CASE"))
		{
			// DOM whitespace between tags appears as #text children. The loop steps past them so
			// the check below sees the first real element. A CASE node is expected to have at
			// least one element child.
			Node temp = node.getFirstChild();
			// skip whitespace text nodes to reach the first element child
			while (temp != null && temp.getNodeName().equals("#text"))
			{
				temp = temp.getNextSibling();
			}
			// A WHEN as the first element means a searched CASE (CASE WHEN ...), built as
			// CaseSearchImpl. Anything else, such as an operand before the first WHEN, is built as
			// CaseSimpleImpl.
			if (temp.getNodeName().equals("WHEN"))
			{
				fmcase = (Case) FormatObjectFactory
						.generate(CaseSearchImpl.class.getName());
			}
			else
			{
				fmcase = (Case) FormatObjectFactory
						.generate(CaseSimpleImpl.class.getName());
			}
			((CaseImpl) fmcase).buildComponent(sqlObj, rootNode, node, conn,
					queryNo, time_stamp, viewDefHash, tabRefHash, subqueryHash,
					tabColHash, cteHash, workfileHash, columnList,
					etnoTabRefHash, queryStage, classIndex, subPredQuery,
					fileName, xmlString, stmtType, paras, tnoQBNOHash,
					qblockHash, predicateSet, viewDegree, disableAutoCommit);

			((CaseImpl) fmcase).setUnaryOps(unaryOps);

			text += fmcase.getText();
		}
		else if (node.getNodeName().equals("LHS"))
		{
			// An LHS node becomes a plain ExpressionImpl held in the expression field.
			expression = (Expression) FormatObjectFactory
					.generate(ExpressionImpl.class.getName());
			((ExpressionImpl) expression).buildComponent(sqlObj, rootNode,
					node, conn, queryNo, time_stamp, viewDefHash, tabRefHash,
					subqueryHash, tabColHash, cteHash, workfileHash, columnList,
					etnoTabRefHash, queryStage, classIndex, subPredQuery,
					fileName, xmlString, stmtType, paras, tnoQBNOHash,
					qblockHash, predicateSet, viewDegree, disableAutoCommit);

			((ExpressionImpl) expression).setUnaryOps(unaryOps);

			text += expression.getText();
		}
		else if (node.getNodeName().equals("ROW-CHANGE"))
		{
			// ROW-CHANGE uses RowChangeExprImpl but is stored in the same expression field, so
			// isExpression and the expression-first removeQuotes path treat it like an LHS
			// expression.
			expression = (Expression) FormatObjectFactory
					.generate(RowChangeExprImpl.class.getName());
			((ExpressionImpl) expression).buildComponent(sqlObj, rootNode,
					node, conn, queryNo, time_stamp, viewDefHash, tabRefHash,
					subqueryHash, tabColHash, cteHash, workfileHash, columnList,
					etnoTabRefHash, queryStage, classIndex, subPredQuery,
					fileName, xmlString, stmtType, paras, tnoQBNOHash,
					qblockHash, predicateSet, viewDegree, disableAutoCommit);

			((ExpressionImpl) expression).setUnaryOps(unaryOps);

			text += expression.getText();
		}
		// These assignments run after the dispatch, for every node name. They keep references to
		// the caller's maps, not copies, so later annotation and formatting work shares state with
		// the rest of the statement being built.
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
			FormatTraceLogger
					.traceExit(CLASS_NAME, METHOD_NAME,
							"Began to build ValuesRowItem");
	}

	/**
	 * Set the referenced table name to the maps and properties based on the
	 * reference to some sub component how to identify the table for
	 * 
	 * @param tmap
	 * @param cmap
	 * @param qbmap
	 * @param predmap
	 * @param setAnnotation
	 *            if DO NOT set annotation, only get tabRef
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap,
			boolean setAnnotation, String queryStage, Properties saDefaultValues)
	{
		// Only the first non-null child, in the order case, cast, column, expression, function,
		// literal, subquery, is annotated. Its table references are then merged into this item's
		// tabRefSet with addAll, so repeated calls add to the set rather than replacing it. With
		// setAnnotation false, the documented effect is only to gather table references.
		if (fmcase != null)
		{
			((CaseImpl) fmcase).setAnnotation(tmap, cmap, qbmap, predmap,
					setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((CaseImpl) fmcase).tabRefSet);
		}
		else if (cast != null)
		{
			((CastImpl) cast).setAnnotation(tmap, cmap, qbmap, predmap,
					setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((CastImpl) cast).tabRefSet);
		}
		else if (column != null)
		{
			((FMColumnImpl) column).setAnnotation(tmap, cmap, qbmap, predmap,
					setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((FMColumnImpl) column).tabRefSet);
		}
		else if (expression != null)
		{
			((ExpressionImpl) expression).setAnnotation(tmap, cmap, qbmap,
					predmap, setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((ExpressionImpl) expression).tabRefSet);
		}
		else if (function != null)
		{
			((FunctionImpl) function).setAnnotation(tmap, cmap, qbmap, predmap,
					setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((FunctionImpl) function).tabRefSet);
		}
		else if (literal != null)
		{
			((LiteralImpl) literal).setAnnotation(tmap, cmap, qbmap, predmap,
					setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((LiteralImpl) literal).tabRefSet);
		}
		else if (subquery != null)
		{
			((SubqueryImpl) subquery).setAnnotation(tmap, cmap, qbmap, predmap,
					setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((SubqueryImpl) subquery).tabRefSet);
		}

	}

	/*
	 * The sub component may be Expression,Case,RowChangeExpression Function
	 * Literal CAST Column or a scalar subquery. A literal that wraps a scalar
	 * subquery is kept as the subquery.
	 */
	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash,
			HashMap typeHash, HashMap nameHash, HashMap viewName,
			boolean inUpdate, boolean onlyOutputColumnName,
			Properties parameters, boolean isForFormatter, SQL sqlObject,
			Connection contn, boolean isTopPred, boolean isTopSubquery,
			PredicateBasicOperator opp, QueryStage annotionStage,
			boolean inRowChange, boolean inXMLExists, boolean isTopLevel,
			HashMap relevantRowHash, int viewDegree,
			HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash,
			HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash)
	{
		// Clearing first means a repeated formatModel call rebuilds lines instead of appending a
		// second copy of the child's lines.
		lines.clear();// Assume this is the first method to fill in Lines
		this.startPosition = startPosition;
		// endPosition starts at startPosition and is only raised by the child's end. For example,
		// start 10 and a child ending at 25 gives 25, while a child reporting 5 leaves 10. With no
		// child set, the item spans zero width and has no lines.
		this.endPosition = startPosition;
		this.startLine = startLine;

		// temp + 1 passed below equals startLine, so the child starts on the same line as this
		// item.
		int temp = startLine - 1;
		// The dispatch order matches setAnnotation. Every branch forwards the caller's arguments,
		// except that inRowChange and inXMLExists are always passed as false and isTopLevel is
		// false except in the expression branch, which passes true. The incoming values of those
		// three flags are not forwarded.
		if (fmcase != null)
		{
			((CaseImpl) fmcase).formatModel(startPosition, temp + 1, textHash,
					annotationHash, subqueryEndLineHash, typeHash, nameHash,
					viewName, inUpdate, onlyOutputColumnName, parameters,
					isForFormatter, sqlObject, contn, isTopPred,
					isTopSubquery, opp, annotionStage, false, false, false,
					relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			// Same widening rule as above: this item ends where its child ends whenever that is
			// further along.
			int tempEndPosition = ((CaseImpl) fmcase).getEndPosition();
			if (this.endPosition < tempEndPosition)
				this.endPosition = tempEndPosition;
			// The child's formatted lines become this item's lines, since lines was cleared at the
			// start.
			lines.addAll(((CaseImpl) fmcase).getLines());
		}
		else if (cast != null)
		{
			((CastImpl) cast).formatModel(startPosition, temp + 1, textHash,
					annotationHash, subqueryEndLineHash, typeHash, nameHash,
					viewName, inUpdate, onlyOutputColumnName, parameters,
					isForFormatter, sqlObject, contn, isTopPred,
					isTopSubquery, opp, annotionStage, false, false, false,
					relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((CastImpl) cast).getEndPosition();
			if (this.endPosition < tempEndPosition)
				this.endPosition = tempEndPosition;
			lines.addAll(((CastImpl) cast).getLines());

		}
		else if (column != null)
		{
			((FMColumnImpl) column).formatModel(startPosition, temp + 1,
					textHash, annotationHash, subqueryEndLineHash, typeHash,
					nameHash, viewName, inUpdate, onlyOutputColumnName,
					parameters, isForFormatter, sqlObject, contn, isTopPred,
					isTopSubquery, opp, annotionStage, false, false, false,
					relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash,  defaultValueColumnsHash);
			int tempEndPosition = ((FMColumnImpl) column).getEndPosition();
			if (this.endPosition < tempEndPosition)
				this.endPosition = tempEndPosition;
			lines.addAll(((FMColumnImpl) column).getLines());
		}
		else if (expression != null)
		{
			((ExpressionImpl) expression).formatModel(startPosition,
					temp + 1, textHash, annotationHash, subqueryEndLineHash,
					typeHash, nameHash, viewName, inUpdate,
					onlyOutputColumnName, parameters, isForFormatter, sqlObject,
					contn, isTopPred, isTopSubquery, opp, annotionStage, false,
					false, true, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((ExpressionImpl) expression).getEndPosition();
			if (this.endPosition < tempEndPosition)
				this.endPosition = tempEndPosition;
			lines.addAll(((ExpressionImpl) expression).getLines());

		}
		else if (function != null)
		{
			((FunctionImpl) function).formatModel(startPosition, temp + 1,
					textHash, annotationHash, subqueryEndLineHash, typeHash,
					nameHash, viewName, inUpdate, onlyOutputColumnName,
					parameters, isForFormatter, sqlObject, contn, isTopPred,
					isTopSubquery, opp, annotionStage, false, false, false,
					relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((FunctionImpl) function).getEndPosition();
			if (this.endPosition < tempEndPosition)
				this.endPosition = tempEndPosition;
			lines.addAll(((FunctionImpl) function).getLines());

		}
		else if (literal != null)
		{
			((LiteralImpl) literal).formatModel(startPosition, temp + 1,
					textHash, annotationHash, subqueryEndLineHash, typeHash,
					nameHash, viewName, inUpdate, onlyOutputColumnName,
					parameters, isForFormatter, sqlObject, contn, isTopPred,
					isTopSubquery, opp, annotionStage, false, false, false,
					relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((LiteralImpl) literal).getEndPosition();
			if (this.endPosition < tempEndPosition)
				this.endPosition = tempEndPosition;
			lines.addAll(((LiteralImpl) literal).getLines());

		}
		else if (subquery != null)
		{
			((SubqueryImpl) subquery).formatModel(startPosition, temp + 1,
					textHash, annotationHash, subqueryEndLineHash, typeHash,
					nameHash, viewName, inUpdate, onlyOutputColumnName,
					parameters, isForFormatter, sqlObject, contn, isTopPred,
					isTopSubquery, opp, annotionStage, false, false, false,
					relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((SubqueryImpl) subquery).getEndPosition();
			if (this.endPosition < tempEndPosition)
				this.endPosition = tempEndPosition;
			lines.addAll(((SubqueryImpl) subquery).getLines());

		}

	}

	/**
	 * Returns the CASE child, or null when the item is of another kind or buildComponent has not
	 * run.
	 */
	public Case getCase()
	{
		return fmcase;
	}

	public Cast getCast()
	{
		return cast;
	}

	/**
	 * Computed once and cached. An empty FMColumnsImpl is created first. For cast, expression,
	 * case, function and subquery it is replaced by the child's own collection object, a column
	 * item adds that single column, and a literal item or an item with no child keeps the empty
	 * collection. Because an empty result is still non-null, it is cached as well.
	 */
	public FMColumns getDistinctColumns(){

		if (this.distinctColumns==null)
		{
			this.distinctColumns = (FMColumns) FormatObjectFactory
				.generate(FMColumnsImpl.class.getName());
			// Checked in the order cast, expression, column, case, function, subquery. This
			// differs from the order used by setAnnotation and formatModel, which only matters if
			// more than one field were set.
			if (isCast())
				this.distinctColumns = ((CastImpl) getCast()).getDistinctColumns();
			else if (isExpression())
				this.distinctColumns = ((ExpressionImpl) getExpression()).getDistinctColumns();
			else if (isColumn())
				((FMColumnsImpl) this.distinctColumns).add((FMColumnImpl) getColumn());
			else if (isCase())
				this.distinctColumns = ((CaseImpl) getCase()).getDistinctColumns();
			else if (isFunction())
				this.distinctColumns = ((FunctionImpl) getFunction()).getDistinctColumns();
			else if (!isLiteral() && isSubquery())
				this.distinctColumns = ((SubqueryImpl) getSubquery()).getDistinctColumns();
		}
		// Later calls return this same object even if the children change afterwards.
		return this.distinctColumns;
	}
	
	public Expression getExpression()
	{
		return expression;
	}

	public Function getFunction()
	{
		return function;
	}

	public Literal getLiteral()
	{
		return literal;
	}

	public Subquery getSubquery()
	{
		return subquery;
	}

	/**
	 * Each is* method only tests its own field for non-null. After buildComponent, at most one of
	 * them returns true.
	 */
	public boolean isCase()
	{
		if (fmcase != null)
			return true;
		return false;
	}

	public boolean isCast()
	{
		if (cast != null)
			return true;
		return false;
	}

	public boolean isExpression()
	{
		if (expression != null)
			return true;
		return false;
	}

	public boolean isFunction()
	{
		if (function != null)
			return true;
		return false;
	}

	public boolean isLiteral()
	{
		if (literal != null)
			return true;
		return false;
	}

	/**
	 * Because buildComponent nulls the literal when it yields a scalar subquery, isLiteral and
	 * isSubquery are never both true after a build.
	 */
	public boolean isSubquery()
	{
		// here only consider scalar subquery since other forms of subquery
		// are broken up into binaryOperator
		if (subquery != null)
			return true;
		return false;
	}

	public FMColumn getColumn()
	{
		return column;
	}

	/**
	 * True for items built from a COLUMN node, which is the case getDistinctColumns handles by
	 * adding the column itself.
	 */
	public boolean isColumn()
	{
		if (column != null)
			return true;
		return false;
	}

}
