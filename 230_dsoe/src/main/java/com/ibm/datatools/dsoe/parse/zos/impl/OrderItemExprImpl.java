/*
 * Builds and lays out one ORDER BY item whose sort key is an expression. buildComponent uses
 * FormatUtil.isRowChangeExpr to choose between a row-change expression and a general expression,
 * and builds it from the XML. It then walks the siblings past the RHS element to read the
 * ORDER-DIR direction. setAnnotation, getDistinctColumns and formatModel delegate to the
 * expression, and formatModel then appends DESC or ASC to its last output line. buildComponent
 * must run first, since the other methods use the expression it sets.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.zos.Expression;
import com.ibm.datatools.dsoe.parse.zos.OrderItemExpr;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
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

public class OrderItemExprImpl extends OrderItemImpl implements OrderItemExpr {
	private static String CLASS_NAME = OrderItemExprImpl.class.getName();

	/**
	 * Expression in order item.
	 */
	private Expression expression;

	/**
	 * Both expression kinds are cast to ExpressionImpl here and in buildComponent, so a row-change
	 * expression must also be an ExpressionImpl.
	 */
	public void dispose() {
		super.dispose();
		if (this.expression != null) {
			((ExpressionImpl) this.expression).dispose();
			this.expression = null;
		}

		FormatObjectFactory.drop(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void buildComponent(SQL sqlObj, Node queryNode, Node rootNode,
			Connection connection, int queryNo, Timestamp timestamp,
			HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList,
			HashMap etnoTabRefHash, String queryStage, IndexClass classIndex,
			Subquery subPredQuery, String stmtno, StringBuffer astID,
			String stmtType, Properties paras, HashMap tnoQBNOHash,
			HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit)
			throws DSOEException {
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Began to build OrderItemExpr");

		// withinSelect is true for any stmtType other than an exact, case-sensitive "SELECT".
		this.withinSelect = stmtType.equals("SELECT") ? false : true;

		// The node's content decides the expression class before it is built; both classes are
		// then built through the same buildComponent call.
		if (FormatUtil.isRowChangeExpr(rootNode)) {
			this.expression = (Expression) FormatObjectFactory
					.generate(RowChangeExprImpl.class.getName());
		} else {
			this.expression = (Expression) FormatObjectFactory
					.generate(ExpressionImpl.class.getName());
		}

		((ExpressionImpl) this.expression).buildComponent(sqlObj, queryNode,
				rootNode, connection, queryNo, timestamp, viewDefHash,
				tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
				columnList, etnoTabRefHash, queryStage, classIndex,
				subPredQuery, stmtno, astID, stmtType, paras, tnoQBNOHash,
				qblockHash, predicateSet, viewDegree, disableAutoCommit);

		// Appends the expression's text to whatever this item's text already holds.
		this.text += this.expression.getText();

		// Skip past the right-hand side of the expression to reach the order direction
		Node node = rootNode;
		// rootNode itself or a later sibling must be named RHS; the direction is read only from
		// nodes after that element.
		while (!"RHS".equals(node.getNodeName())) {
			node = node.getNextSibling();
		}

		node = node.getNextSibling();
		// Whitespace text nodes are appended and skipped, the first element must be ORDER-DIR, and
		// the loop stops after it; without one, isDesc keeps its earlier value.
		while (node != null) {
			if (node.getNodeName().equals("#text")) {
				this.text += node.getNodeValue().trim() + " ";
				node = node.getNextSibling();
				continue;
			}

			if (!node.getNodeName().equals("ORDER-DIR")) {
				String[] token = new String[2];

				// The token pairs rootNode's tag with the unexpected tag, so the message names
				// both.
				token[0] = rootNode.getNodeName();
				token[1] = node.getNodeName();

				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"XML tag<" + token[0] + ">" + "followed by "
									+ "XML tag<" + token[1] + ">");

				throw new MalformedException(null, new OSCMessage("16010501",
						token));
			}

			// Only the trimmed text DESC means descending; any other direction text counts as
			// ascending.
			if (node.getFirstChild().getNodeValue().trim().equals("DESC"))
				this.isDesc = true;
			else
				this.isDesc = false;

			this.text += node.getFirstChild().getNodeValue().trim() + " ";

			break;
		}

		// The shared maps are stored by reference for use in later calls on this item.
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
					"Finished to build OrderItemExpr");
	}

	/**
	 * {@inheritDoc}
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap,
			boolean isFromRecommendation, String type, Properties parasList) {
		if (this.expression != null) {
			((ExpressionImpl) this.expression).setAnnotation(tmap, cmap, qbmap,
					predmap, isFromRecommendation, type, parasList);

			// Merges the expression's table references into this item's set after annotating the
			// expression.
			this.tabRefSet.addAll(((ExpressionImpl) this.expression).tabRefSet);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void formatModel(int startPosition, int startLine,
			HashMap formatterOutputHash, HashMap annotationHash,
			HashMap lastLineHash, HashMap expParamHash, HashMap column_name,
			HashMap rowLinesHash, boolean inColumn, boolean inSelect,
			Properties options, boolean isModelCopy, SQL sqlObj,
			Connection con, boolean inMultiPred, boolean inReturnLine,
			PredicateBasicOperator compOperator, QueryStage type,
			boolean inTree, boolean inRowChangeExpr, boolean inOrder, HashMap toposortHash , int viewDegree, HashMap orLinesHash, boolean inOrBra,HashMap statHash, HashMap dsHash , HashMap dfColHash) {
		// Resets the item's lines and positions so that formatting again does not accumulate; the
		// expression starts on startLine.
		this.lines.clear();

		this.startPosition = startPosition;

		this.endPosition = startPosition;
		this.startLine = startLine;
		int currentLine = startLine - 1;

		// Unlike the column form, the expression is formatted with the inOrder flag set to true.
		if (this.expression != null) {
			((ExpressionImpl) this.expression).formatModel(this.startPosition,
					++currentLine, formatterOutputHash, annotationHash,
					lastLineHash, expParamHash, column_name, rowLinesHash,
					inColumn, inSelect, options, isModelCopy, sqlObj, con,
					inMultiPred, inReturnLine, compOperator, type, false,
					false, true, toposortHash, viewDegree, orLinesHash, inOrBra,statHash, dsHash , dfColHash);

			int line = 0;

			// endPosition becomes the furthest of startPosition, the expression's end and the
			// padded text length.
			int expressionEndPosition = ((ExpressionImpl) this.expression)
					.getEndPosition();
			if (this.endPosition < expressionEndPosition)
				this.endPosition = expressionEndPosition;

			int size = ((ExpressionImpl) this.expression).getLines().size();

			line = (Integer) ((ExpressionImpl) this.expression).getLines()
					.get(size - 1);

			String text = (String) formatterOutputHash.get(new Integer(line));
			if (text == null)
				text = new String();

			// Blanks fill the line up to the expression's end position before the direction is
			// added; for example, length 8 with an end of 12 adds four blanks and then " ASC ".
			if (this.isDesc())
				text += FormatUtil.getBlanks(((ExpressionImpl) this.expression)
						.getEndPosition()
						- text.length())
						+ " DESC ";
			else
				text += FormatUtil.getBlanks(((ExpressionImpl) this.expression)
						.getEndPosition()
						- text.length())
						+ " ASC ";

			// The appended direction can extend past the expression, so the end widens to include
			// it.
			if (this.endPosition < text.length())
				this.endPosition = text.length();

			formatterOutputHash.put(new Integer(line), text);

			// The item reports the same lines its expression produced.
			this.lines.addAll(((ExpressionImpl) this.expression).getLines());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public FMColumns getDistinctColumns() {
		// Takes the distinct columns from the expression on the first call and caches them in this
		// item.
		if (this.distinctColumns == null) {
			this.distinctColumns = ((ExpressionImpl) this.expression)
					.getDistinctColumns();
		}

		return this.distinctColumns;
	}

	/**
	 * {@inheritDoc}
	 */
	public Expression getExpression() {
		return this.expression;
	}
}
