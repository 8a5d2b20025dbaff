/*
 * Builds and lays out the model of one SQL CAST or XMLCAST specification taken from an XML tree of
 * a statement. buildComponent walks the children of the CAST element and creates one operand
 * object (literal, function, column, nested cast, expression, CASE or scalar subquery) through
 * FormatObjectFactory. It also records the target data type and collects sign tokens into a list
 * that it shares by reference with the operand. The later calls dispatch to whichever operand
 * field is set: setAnnotation forwards mapping data and merges the operand's table references,
 * getDistinctColumns gathers and caches the operand's columns, and formatModel writes "CAST(
 * operand AS type )" into a line-numbered text map. dispose releases the tree recursively, so
 * buildComponent has to run before the other calls.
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
import com.ibm.datatools.dsoe.parse.zos.Case;
import com.ibm.datatools.dsoe.parse.zos.Cast;
import com.ibm.datatools.dsoe.parse.zos.Expression;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.Function;
import com.ibm.datatools.dsoe.parse.zos.Literal;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.DistinctType;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMColumnType;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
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
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

/**
 * After a build the operand fields are tested in a fixed order, CASE, cast, column, expression,
 * function, literal and then subquery, by setAnnotation and formatModel. Each of them acts on the
 * first non-null field, so when more than one is set, the earlier one in that order wins.
 */
public class CastImpl extends AnnotationImpl implements Cast, BuildProcess,
		FormatInterface, SetAnnotationInterface {
	/**
	 * Class name used as the source tag of every trace entry, exit and info message written by
	 * this class.
	 */
	private static String CLASS_NAME = CastImpl.class.getName();
	/**
	 * Operand fields that buildComponent fills from child elements; a LIT child can be unwrapped
	 * into cast, function or subquery instead of staying in literal.
	 */
	private Cast cast = null;
	private FMColumn column = null;
	private FMColumnType dataType = null;
	private Expression expression = null;
	private Case fmcase = null;
	private Function function = null;
	private Literal literal = null;
	private Subquery subquery = null;

	/**
	 * Sign tokens "-" or "+" in the order they appear among the CAST element's children. The same
	 * list object is handed to the operand through setUnaryOps, so a sign read later in the loop
	 * is also seen by an operand built earlier.
	 */
	ArrayList unaryOps;

	/**
	 * Set during the build when the gathered text begins with XMLCAST; it selects the keyword and
	 * every column offset used in formatModel.
	 */
	private boolean isXMLCast = false;

	/**
	 * Parenthesized suffix of the DATATYPE text, for example "(10,2)" from "DECIMAL(10,2)"; it
	 * stays null when that text has no "(".
	 */
	private String typeParameter;

	public boolean isXMLCast() {
		return isXMLCast;
	}

	/**
	 * Flips a flag for each "-" token, so an odd count means negative: ["-","+","-"] gives false,
	 * while ["-"] or ["+","-"] gives true. A null list, as before any build, also gives false.
	 */
	public boolean isNegative() {
		boolean flag = false;

		if (unaryOps == null)
			return flag;

		Iterator it = unaryOps.iterator();

		while (it.hasNext()) {
			String op = (String) it.next();
			if (op.equals("-"))
				flag = !flag;
		}

		return flag;

	}

	/**
	 * Handles each child node by tag name, appends its text to the inherited text field and throws
	 * MalformedException on an unknown tag. The many maps and context values are passed unchanged
	 * to every child builder, so the whole subtree is built against one shared context.
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node,
			Connection jdbcConn, int queryNo, Timestamp timestamp,
			HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String queryStage, IndexClass classIndex, Subquery subPredQuery,
			String stpName, StringBuffer schemaName, String msg, Properties prop,
			HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet,
			int viewDegree, StringBuffer qbhavingstr) throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Began to build Cast");
		}
		withinSelect = !(msg.equals("SELECT"));
		String tagName = "";
		Node item = null;
		String temp;
		// A fresh list for each build keeps signs from an earlier build out; every child built
		// below receives this exact instance.
		unaryOps = new ArrayList();

		for (item = node.getFirstChild(); item != null; item = item
				.getNextSibling()) {
			tagName = item.getNodeName();
			// Text nodes carry keywords and punctuation; each is trimmed and followed by one
			// space. The XMLCAST test checks the start of all text gathered so far, not just this
			// node.
			if (tagName.equals("#text")) {
				text += item.getNodeValue().trim() + " ";
				if (text.startsWith("XMLCAST"))
					isXMLCast = true;
			} else if (tagName.equals("LIT")) {
				// A literal element can turn out to wrap a scalar subquery, a function or a cast.
				// In those cases the wrapped object replaces it and literal is set to null, so the
				// is... tests pick the real operand.
				literal = (Literal) FormatObjectFactory
						.generate(LiteralImpl.class.getName());
				((LiteralImpl) literal).buildComponent(sqlObj, rootNode, item,
						jdbcConn, queryNo, timestamp, viewDefHash, tabRefHash,
						subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
						 queryStage, classIndex, subPredQuery, stpName,
						schemaName, msg, prop, tnoQBNOHash, qblockHash,
						predicateSet, viewDegree, qbhavingstr);
				text += literal.getText();
				// The scalar subquery is marked scalar and shares the sign list; because the
				// literal is dropped, isLiteral becomes false and isSubquery true.
				if (((LiteralImpl) literal).isScalarSubquery()) {
					subquery = ((LiteralImpl) literal).getScalarSubquery();
					((SubqueryImpl) subquery).setScalar(true);
					((SubqueryImpl) subquery).setUnaryOps(unaryOps);
					literal = null;
				} else
					((LiteralImpl) literal).setUnaryOps(unaryOps);

				// Functions or casts found inside a literal are unwrapped only in the AFTER query
				// stage; in other stages the literal is kept as it is. The literal != null test
				// skips this step once a scalar subquery has replaced the literal.
				if (queryStage.equals("AFTER")
						&& literal != null) {
					if (((LiteralImpl) literal).getFunction() != null) {
						function = ((LiteralImpl) literal).getFunction();
						((FunctionImpl) function).setUnaryOps(unaryOps);
						literal = null;
					} else if (((LiteralImpl) literal).getCast() != null) {
						cast = ((LiteralImpl) literal).getCast();
						((CastImpl) cast).setUnaryOps(unaryOps);
						literal = null;
					}
				}
			} else if (tagName.equals("FUNCTION")
					|| tagName.equals("UDF")) {
				// Rank functions get the RankFunctionImpl class; both kinds are then built and
				// given the sign list through FunctionImpl.
				if (!FormatUtil.isRankFunction(item))
					function = (Function) FormatObjectFactory
							.generate(FunctionImpl.class.getName());
				else
					function = (Function) FormatObjectFactory
							.generate(RankFunctionImpl.class.getName());
				((FunctionImpl) function).buildComponent(sqlObj, rootNode,
						item, jdbcConn, queryNo, timestamp, viewDefHash,
						tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage,
						classIndex, subPredQuery, stpName, schemaName, msg,
						prop, tnoQBNOHash, qblockHash, predicateSet,
						viewDegree, qbhavingstr);
				((FunctionImpl) function).setUnaryOps(unaryOps);
				text += function.getText();
			} else if (tagName.equals("COLUMN")) {
				column = (FMColumn) FormatObjectFactory
						.generate(FMColumnImpl.class.getName());
				((FMColumnImpl) column).buildComponent(sqlObj, rootNode, item,
						jdbcConn, queryNo, timestamp, viewDefHash, tabRefHash,
						subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
						 queryStage, classIndex, subPredQuery, stpName,
						schemaName, msg, prop, tnoQBNOHash, qblockHash,
						predicateSet, viewDegree, qbhavingstr);
				((FMColumnImpl) column).setUnaryOps(unaryOps);
				text += column.getText();
			} else if (tagName.equals("CAST")
					|| tagName.equals("XMLCAST")) {
				// A nested CAST or XMLCAST recurses into a new CastImpl, which creates its own
				// sign list while it builds; setUnaryOps then replaces that list with this cast's
				// list.
				cast = (Cast) FormatObjectFactory.generate(CastImpl.class
						.getName());
				((CastImpl) cast).buildComponent(sqlObj, rootNode, item,
						jdbcConn, queryNo, timestamp, viewDefHash, tabRefHash,
						subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
						 queryStage, classIndex, subPredQuery, stpName,
						schemaName, msg, prop, tnoQBNOHash, qblockHash,
						predicateSet, viewDegree, qbhavingstr);
				((CastImpl) cast).setUnaryOps(unaryOps);
				text += cast.getText();
				// Special Case for Row-Change or Expressions
			} else if (tagName.equals("LHS")
					|| tagName.equals("ROW-CHANGE")) {

				// ROW-CHANGE builds a RowChangeExprImpl and LHS a plain ExpressionImpl; both are
				// driven through ExpressionImpl.
				if (tagName.equals("ROW-CHANGE"))
					expression = (Expression) FormatObjectFactory
							.generate(RowChangeExprImpl.class.getName());
				else
					expression = (Expression) FormatObjectFactory
							.generate(ExpressionImpl.class.getName());

				((ExpressionImpl) expression).buildComponent(sqlObj, rootNode,
						item, jdbcConn, queryNo, timestamp, viewDefHash,
						tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage,
						classIndex, subPredQuery, stpName, schemaName, msg,
						prop, tnoQBNOHash, qblockHash, predicateSet,
						viewDegree, qbhavingstr);
				((ExpressionImpl) expression).setUnaryOps(unaryOps);
				text += expression.getText();

				// After an LHS, siblings are skipped until the RHS node. The for-loop update then
				// steps past RHS itself, so the right-hand side is neither built nor added to
				// text.
				while (tagName.equals("LHS")
						&& !"RHS".equals(item.getNodeName())) // process
																// only left
																// hand side
																// and skip the
																// rest.
					item = item.getNextSibling();

			} else if (tagName.equals("DATATYPE")) {
				// The first child of DATATYPE holds the type text, which is split at the first
				// "(": "VARCHAR(20)" gives temp "VARCHAR" and typeParameter "(20)". A name that
				// FMColumnType.getType doesn't know becomes a DistinctType with that name.
				temp = item.getFirstChild().getNodeValue().trim();
				if (temp != null) {
					int leftPar = temp.indexOf("(");
					if (leftPar > -1) {
						typeParameter = temp.substring(leftPar, temp.length());
						temp = temp.substring(0, leftPar);
					}
					dataType = FMColumnType.getType(temp);
					if (dataType == null)
						dataType = new DistinctType(temp);
				}

				// The whole type text, parameter included, goes into text without the split.
				text += item.getFirstChild().getNodeValue().trim();
			} else if (tagName.equals("CASE")) {
				// The first element inside a CASE decides its form: a WHEN there means a searched
				// CASE, and anything else means a simple CASE whose operand comes before its WHEN
				// clauses.
				Node node1 = null;
				// skip text nodes up to the first element of the CASE
				for (node1 = item.getFirstChild(); node1 != null
						&& node1.getNodeName().equals("#text"); node1 = node1
						.getNextSibling())
					;
				if (node1.getNodeName().equals("WHEN")) {
					fmcase = (Case) FormatObjectFactory.generate(CaseSearchImpl.class
							.getName());
				} else {
					fmcase = (Case) FormatObjectFactory.generate(CaseSimpleImpl.class
							.getName());
				}
				((CaseImpl) fmcase).buildComponent(sqlObj, rootNode, item,
						jdbcConn, queryNo, timestamp, viewDefHash, tabRefHash,
						subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
						 queryStage, classIndex, subPredQuery, stpName,
						schemaName, msg, prop, tnoQBNOHash, qblockHash,
						predicateSet, viewDegree, qbhavingstr);
				((CaseImpl) fmcase).setUnaryOps(unaryOps);
				text += fmcase.getText();
			} else if (tagName.equals("MINUS")) {
				// Signs are recorded for the operand and echoed into text, each with a trailing
				// space.
				unaryOps.add("-");
				text += "- ";
			} else if (tagName.equals("PLUS")) {
				unaryOps.add("+");
				text += "+ ";
			} else {
				// Any other tag is rejected. The message carries the parent tag and the unexpected
				// child tag, and the trace line is written only when tracing is on.
				String[] token = { node.getNodeName(), tagName };
				if (FormatConst.isTraceEnabled()) {
					StringBuilder sb = new StringBuilder();
					sb.append("XML tag<").append(token[0]).append(">")
							.append("followed by ").append("XML tag<")
							.append(token[1]).append(">");
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							sb.toString());
				}
				throw new MalformedException(null, new OSCMessage(
						"16010501", token));
			}
		}
		// keep the object state so that a later rebuild of the predicate
		// (which may contain a subquery) can use it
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

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finished to build Cast");
		}
	}

	public Case getCase() {
		return fmcase;
	}

	public Cast getCast() {
		return cast;
	}

	public FMColumn getColumn() {
		return column;
	}

	public Subquery getSubquery() {
		return subquery;
	}

	/**
	 * True only when the operand came from a LIT element that wrapped a scalar subquery, since
	 * that is the one place subquery is assigned.
	 */
	public boolean isSubquery() {
		if (subquery != null)
			return true;
		else
			return false;
	}

	public FMColumnType getDataType() {
		return dataType;
	}

	/**
	 * The list is built lazily and cached in the inherited distinctColumns field, so later calls
	 * return the same object. A column operand gives a one-element list. Expression, CASE, nested
	 * cast, function and subquery operands replace the new empty list with the child's own list
	 * object. A literal, or no operand at all, leaves the list empty.
	 */
	public FMColumns getDistinctColumns() {
		if (distinctColumns == null) {
			distinctColumns = (FMColumns) FormatObjectFactory
					.generate(FMColumnsImpl.class.getName());
			if (isColumn())
				((FMColumnsImpl) distinctColumns).add(getColumn());
			else if (isExpression())
				distinctColumns = ((ExpressionImpl) getExpression())
						.getDistinctColumns();
			else if (isCase())
				distinctColumns = ((CaseImpl) getCase()).getDistinctColumns();
			else if (isCast())
				distinctColumns = ((CastImpl) getCast()).getDistinctColumns();
			else if (isFunction())
				distinctColumns = ((FunctionImpl) getFunction())
						.getDistinctColumns();
			else if (isLiteral() == false)
			{
				if (isSubquery())
					distinctColumns = ((SubqueryImpl) getSubquery())
							.getDistinctColumns();
			}
		}
		return distinctColumns;
	}

	public Expression getExpression() {
		return expression;
	}

	public Function getFunction() {
		return function;
	}

	public Literal getLiteral() {
		return literal;
	}

	public boolean isCase() {
		if (fmcase != null)
			return true;
		else
			return false;
	}

	public boolean isCast() {
		if (cast != null)
			return true;
		else
			return false;
	}

	public boolean isColumn() {
		if (column != null)
			return true;
		else
			return false;
	}

	public boolean isExpression() {
		if (expression != null)
			return true;
		else
			return false;
	}

	public boolean isFunction() {
		if (function != null)
			return true;
		else
			return false;
	}

	public boolean isLiteral() {
		if (literal != null)
			return true;
		else
			return false;
	}

	/**
	 * True when the literal's value is exactly "?"; false when the operand isn't a literal, which
	 * includes a literal that was unwrapped into another operand.
	 */
	public boolean isParameterMarker() {
		if (literal != null)
			return literal.getValue().equals("?");
		else
			return false;
	}

	/**
	 * Package-private so a parent CastImpl can make this cast share its sign list; the call
	 * replaces the list this cast created during its own build.
	 */
	void setUnaryOps(ArrayList unaryOps) {
		this.unaryOps = unaryOps;
	}

	/**
	 * Forwards the mapping data to the chosen operand and then merges the table references that
	 * operand collected into this object's inherited tabRefSet. References therefore move up one
	 * level with each call; with no operand nothing happens.
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap,
			boolean setAnnotation, String queryStage, Properties saDefaultValues) {
		if (isCase()) {
			((CaseImpl) fmcase).setAnnotation(tmap, cmap, qbmap, predmap,
					setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((CaseImpl) fmcase).tabRefSet);
		} else if (isCast()) {
			((CastImpl) cast).setAnnotation(tmap, cmap, qbmap, predmap,
					setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((CastImpl) cast).tabRefSet);
		} else if (isColumn()) {
			((FMColumnImpl) column).setAnnotation(tmap, cmap, qbmap, predmap,
					setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((FMColumnImpl) column).tabRefSet);
		} else if (isExpression()) {
			((ExpressionImpl) expression).setAnnotation(tmap, cmap, qbmap,
					predmap, setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((ExpressionImpl) expression).tabRefSet);
		} else if (isFunction()) {
			((FunctionImpl) function).setAnnotation(tmap, cmap, qbmap, predmap,
					setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((FunctionImpl) function).tabRefSet);
		} else if (isLiteral()) {
			((LiteralImpl) literal).setAnnotation(tmap, cmap, qbmap, predmap,
					setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((LiteralImpl) literal).tabRefSet);
		} else if (isSubquery()) {
			((SubqueryImpl) subquery).setAnnotation(tmap, cmap, qbmap, predmap,
					setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((SubqueryImpl) subquery).tabRefSet);
		}

	}

	/**
	 * Writes this cast into textHash, a map from Integer line number to the text of that line,
	 * starting at column startPosition on line startLine. It records every line it touches in
	 * lines and the widest column in endPosition for the caller's layout. Example with no sign,
	 * plain CAST, startPosition 4 and an empty line: "    CAST( " is written, the operand starts
	 * at column 10, and " AS INTEGER )" is appended to the operand's last line.
	 */
	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash,
			HashMap nameHash, HashMap viewName, boolean inUpdate,
			boolean onlyOutputColumnName, Properties parameters,
			boolean isForFormatter, SQL sqlObject, Connection contn,
			boolean isTopPred, boolean isTopSubquery,
			PredicateBasicOperator opp, QueryStage annotionStage,
			boolean inRowChange, boolean inXMLExists, boolean isTopLevel,
			HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash,
			boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
		int temp;
		// Cleared first so that formatting again doesn't keep line numbers from an earlier layout.
		lines.clear();
		this.startPosition = startPosition;
		endPosition = startPosition;
		this.startLine = startLine;
		// temp tracks the current line number: temp + 1 is startLine, and after the operand is
		// formatted temp holds the operand's last line.
		temp = startLine - 1;

		String line = (String) textHash.get(new Integer(temp + 1));

		if (line == null)
			line = new String();

		if (isNegative()) {
			// Pads the existing line with blanks up to startPosition and then adds the keyword; a
			// negative sign is written as a leading "-".
			line += FormatUtil.getBlanks(startPosition - line.length())
					+ (isXMLCast ? "-XMLCAST( " : "-CAST( ");
		} else
			line += FormatUtil.getBlanks(startPosition - line.length())
					+ (isXMLCast ? "XMLCAST( " : "CAST( ");

		textHash.put(new Integer(temp + 1), line);

		// Operand offsets match the keyword widths: 6 for "CAST( ", 7 for "-CAST( ", 9 for
		// "XMLCAST( " and 10 for "-XMLCAST( ". Except for a subquery, operands start on the
		// keyword's line. inRowChange, inXMLExists and isTopLevel are passed as false, except to a
		// nested cast, which receives the caller's values.
		if (isCase()) {
			if (isNegative()) {
				((CaseImpl) fmcase).formatModel(startPosition
						+ (isXMLCast ? 10 : 7), temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash, nameHash,
						viewName, inUpdate, onlyOutputColumnName, parameters,
						isForFormatter, sqlObject, contn, isTopPred,
						isTopSubquery, opp, annotionStage, false, false, false,
						relevantRowHash, viewDegree, clauseEndLineHash,
						 isTopOrBranch, colStatsHash,dataSkewedColumnsHash, defaultValueColumnsHash);
			} else
				((CaseImpl) fmcase).formatModel(startPosition
						+ (isXMLCast ? 9 : 6), temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash, nameHash,
						viewName, inUpdate, onlyOutputColumnName, parameters,
						isForFormatter, sqlObject, contn, isTopPred,
						isTopSubquery, opp, annotionStage, false, false, false,
						relevantRowHash, viewDegree, clauseEndLineHash,
						 isTopOrBranch, colStatsHash,dataSkewedColumnsHash, defaultValueColumnsHash);

			// endPosition widens if the operand reached further right, and temp moves to the
			// operand's last line so " AS type" lands after it; the operand's line numbers join
			// this cast's lines.
			int tempEndPosition = ((CaseImpl) fmcase).getEndPosition();
			if (this.endPosition < tempEndPosition)
				this.endPosition = tempEndPosition;
			int length = ((CaseImpl) fmcase).getLines().size();
			temp = ((Integer) ((CaseImpl) fmcase).getLines().get(length - 1))
					.intValue();
			this.lines.addAll(((CaseImpl) fmcase).getLines());
		} else if (isCast()) {
			if (isNegative()) {
				((CastImpl) cast).formatModel(startPosition
						+ (isXMLCast ? 10 : 7), temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash, nameHash,
						viewName, inUpdate, onlyOutputColumnName, parameters,
						isForFormatter, sqlObject, contn, isTopPred,
						isTopSubquery, opp, annotionStage, inRowChange,
						inXMLExists, isTopLevel, relevantRowHash, viewDegree,
						clauseEndLineHash, isTopOrBranch, colStatsHash,dataSkewedColumnsHash, defaultValueColumnsHash);
			} else
				((CastImpl) cast).formatModel(startPosition
						+ (isXMLCast ? 9 : 6), temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash, nameHash,
						viewName, inUpdate, onlyOutputColumnName, parameters,
						isForFormatter, sqlObject, contn, isTopPred,
						isTopSubquery, opp, annotionStage, inRowChange,
						inXMLExists, isTopLevel, relevantRowHash, viewDegree,
						clauseEndLineHash, isTopOrBranch, colStatsHash,dataSkewedColumnsHash, defaultValueColumnsHash);

			int tempEndPosition = ((CastImpl) cast).getEndPosition();
			if (this.endPosition < tempEndPosition)
				this.endPosition = tempEndPosition;
			int length = ((CastImpl) cast).getLines().size();
			temp = (Integer) ((CastImpl) cast).getLines().get(length - 1);
			this.lines.addAll(((CastImpl) cast).getLines());
		} else if (isColumn()) {
			if (isNegative()) {
				((FMColumnImpl) column).formatModel(startPosition
						+ (isXMLCast ? 10 : 7), temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash, nameHash,
						viewName, inUpdate, onlyOutputColumnName, parameters,
						isForFormatter, sqlObject, contn, isTopPred,
						isTopSubquery, opp, annotionStage, false, false, false,
						relevantRowHash, viewDegree, clauseEndLineHash,
						 isTopOrBranch, colStatsHash,dataSkewedColumnsHash, defaultValueColumnsHash);
			} else
				((FMColumnImpl) column).formatModel(startPosition
						+ (isXMLCast ? 9 : 6), temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash, nameHash,
						viewName, inUpdate, onlyOutputColumnName, parameters,
						isForFormatter, sqlObject, contn, isTopPred,
						isTopSubquery, opp, annotionStage, false, false, false,
						relevantRowHash, viewDegree, clauseEndLineHash,
						 isTopOrBranch, colStatsHash,dataSkewedColumnsHash, defaultValueColumnsHash);

			int tempEndPosition = ((FMColumnImpl) column).getEndPosition();
			if (this.endPosition < tempEndPosition)
				this.endPosition = tempEndPosition;
			int length = ((FMColumnImpl) column).getLines().size();
			temp = (Integer) ((FMColumnImpl) column).getLines()
					.get(length - 1);
			this.lines.addAll(((FMColumnImpl) column).getLines());
		} else if (isExpression()) {
			if (isNegative()) {
				((ExpressionImpl) expression).formatModel(startPosition
						+ (isXMLCast ? 10 : 7), temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash, nameHash,
						viewName, inUpdate, onlyOutputColumnName, parameters,
						isForFormatter, sqlObject, contn, isTopPred,
						isTopSubquery, opp, annotionStage, false, false, false,
						relevantRowHash, viewDegree, clauseEndLineHash,
						 isTopOrBranch, colStatsHash,dataSkewedColumnsHash, defaultValueColumnsHash);
			} else
				((ExpressionImpl) expression).formatModel(startPosition
						+ (isXMLCast ? 9 : 6), temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash, nameHash,
						viewName, inUpdate, onlyOutputColumnName, parameters,
						isForFormatter, sqlObject, contn, isTopPred,
						isTopSubquery, opp, annotionStage, false, false, false,
						relevantRowHash, viewDegree, clauseEndLineHash,
						 isTopOrBranch, colStatsHash,dataSkewedColumnsHash, defaultValueColumnsHash);

			int tempEndPosition = ((ExpressionImpl) expression).getEndPosition();
			if (this.endPosition < tempEndPosition)
				this.endPosition = tempEndPosition;
			int length = ((ExpressionImpl) expression).getLines().size();
			temp = (Integer) ((ExpressionImpl) expression).getLines().get(
					length - 1);
			this.lines.addAll(((ExpressionImpl) expression).getLines());
		} else if (isFunction()) {
			if (isNegative()) {
				((FunctionImpl) function).formatModel(startPosition
						+ (isXMLCast ? 10 : 7), temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash, nameHash,
						viewName, inUpdate, onlyOutputColumnName, parameters,
						isForFormatter, sqlObject, contn, isTopPred,
						isTopSubquery, opp, annotionStage, false, false, false,
						relevantRowHash, viewDegree, clauseEndLineHash,
						 isTopOrBranch, colStatsHash,dataSkewedColumnsHash, defaultValueColumnsHash);
			} else
				((FunctionImpl) function).formatModel(startPosition
						+ (isXMLCast ? 9 : 6), temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash, nameHash,
						viewName, inUpdate, onlyOutputColumnName, parameters,
						isForFormatter, sqlObject, contn, isTopPred,
						isTopSubquery, opp, annotionStage, false, false, false,
						relevantRowHash, viewDegree, clauseEndLineHash,
						 isTopOrBranch, colStatsHash,dataSkewedColumnsHash, defaultValueColumnsHash);

			int tempEndPosition = ((FunctionImpl) function).getEndPosition();
			if (this.endPosition < tempEndPosition)
				this.endPosition = tempEndPosition;
			int length = ((FunctionImpl) function).getLines().size();
			temp = (Integer) ((FunctionImpl) function).getLines()
					.get(length - 1);
			this.lines.addAll(((FunctionImpl) function).getLines());
		} else if (isLiteral()) {
			if (isNegative()) {
				((LiteralImpl) literal).formatModel(startPosition
						+ (isXMLCast ? 10 : 7), temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash, nameHash,
						viewName, inUpdate, onlyOutputColumnName, parameters,
						isForFormatter, sqlObject, contn, isTopPred,
						isTopSubquery, opp, annotionStage, false, false, false,
						relevantRowHash, viewDegree, clauseEndLineHash,
						 isTopOrBranch, colStatsHash,dataSkewedColumnsHash, defaultValueColumnsHash);
			} else
				((LiteralImpl) literal).formatModel(startPosition
						+ (isXMLCast ? 9 : 6), temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash, nameHash,
						viewName, inUpdate, onlyOutputColumnName, parameters,
						isForFormatter, sqlObject, contn, isTopPred,
						isTopSubquery, opp, annotionStage, false, false, false,
						relevantRowHash, viewDegree, clauseEndLineHash,
						 isTopOrBranch, colStatsHash,dataSkewedColumnsHash, defaultValueColumnsHash);

			int tempEndPosition = ((LiteralImpl) literal).getEndPosition();
			if (this.endPosition < tempEndPosition)
				this.endPosition = tempEndPosition;
			int length = ((LiteralImpl) literal).getLines().size();
			temp = (Integer) ((LiteralImpl) literal).getLines()
					.get(length - 1);
			this.lines.addAll(((LiteralImpl) literal).getLines());
		} else if (isSubquery()) {
			// A scalar subquery starts on the line after the keyword: the keyword's line is
			// recorded here and the subquery is formatted from the next line down.
			temp++;
			this.lines.add(new Integer(temp));
			if (isNegative())
				((SubqueryImpl) subquery).formatModel(startPosition
						+ (isXMLCast ? 10 : 7), temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash, nameHash,
						viewName, inUpdate, onlyOutputColumnName, parameters,
						isForFormatter, sqlObject, contn, isTopPred,
						isTopSubquery, opp, annotionStage, false, false, false,
						relevantRowHash, viewDegree, clauseEndLineHash,
						 isTopOrBranch, colStatsHash,dataSkewedColumnsHash, defaultValueColumnsHash);
			else
				((SubqueryImpl) subquery).formatModel(startPosition
						+ (isXMLCast ? 9 : 6), temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash, nameHash,
						viewName, inUpdate, onlyOutputColumnName, parameters,
						isForFormatter, sqlObject, contn, isTopPred,
						isTopSubquery, opp, annotionStage, false, false, false,
						relevantRowHash, viewDegree, clauseEndLineHash,
						 isTopOrBranch, colStatsHash,dataSkewedColumnsHash, defaultValueColumnsHash);

			int tempEndPosition = ((SubqueryImpl) subquery).getEndPosition();
			if (this.endPosition < tempEndPosition)
				this.endPosition = tempEndPosition;
			int length = ((SubqueryImpl) subquery).getLines().size();
			temp = (Integer) ((SubqueryImpl) subquery).getLines()
					.get(length - 1);

			this.lines.addAll(((SubqueryImpl) subquery).getLines());

		}

		// Reads the line where the operand ended; null means nothing has been written on it yet.
		line = (String) textHash.get(new Integer(temp));

		if (line == null)
			line = new String();

		// The type parameter is appended only for built-in types, so "DECIMAL(10,2)" gives " AS
		// DECIMAL(10,2)", while a distinct type prints only its toString().
		line += " AS " + dataType.toString();
		if (typeParameter != null && !(dataType instanceof DistinctType)) {
			line += typeParameter;
		}

		int[] length = this.getLineNumbers();

		// When more than one line number is reported, the closing parenthesis goes on a new line
		// indented by 4 or 7. That puts it under the "(" of "CAST(" or "XMLCAST("; otherwise " )"
		// ends the current line.
		if (length.length > 1) {
			textHash.put(new Integer(temp), line);
			if (this.endPosition < line.length())
				this.endPosition = line.length();
			temp++;
			line = FormatUtil.getBlanks(this.startPosition
					+ (isXMLCast ? 7 : 4))
					+ ")";
			this.lines.add(new Integer(temp));
		} else
			line += " )";

		// endPosition also covers the final line, whichever branch produced it.
		if (this.endPosition < line.length())
			this.endPosition = line.length();

		textHash.put(new Integer(temp), line);

	}

	/**
	 * Disposes every non-null operand before nulling it, so the whole subtree is released. It then
	 * clears the shared sign list, which empties it for every operand holding the same instance,
	 * and finally passes this object to FormatObjectFactory.drop.
	 */
	public void dispose() {
		super.dispose();

		if (this.cast != null) {
			((CastImpl) cast).dispose();
			cast = null;
		}

		if (this.column != null) {
			((FMColumnImpl) column).dispose();
			column = null;
		}

		dataType = null;

		if (this.expression != null) {
			((ExpressionImpl) expression).dispose();
			expression = null;
		}

		if (this.fmcase != null) {
			((CaseImpl) fmcase).dispose();
			fmcase = null;
		}

		if (this.function != null) {
			((FunctionImpl) function).dispose();
			function = null;
		}

		if (this.literal != null) {
			((LiteralImpl) literal).dispose();
			literal = null;
		}

		if (this.subquery != null) {
			((SubqueryImpl) subquery).dispose();
			subquery = null;
		}

		typeParameter = null;

		if (unaryOps != null)
			unaryOps.clear();

		FormatObjectFactory.drop(this);

	}

}
