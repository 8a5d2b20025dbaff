/*
 * Builds a right-hand-side operand model from an element of a DOM tree of the parsed statement,
 * and later annotates and lays it out as text. Each build method walks the element's children in
 * order. Text nodes are appended to text, and each recognised tag makes one child model through
 * FormatObjectFactory.generate, builds it with the same long argument list, and appends its text.
 * An unrecognised tag raises MalformedException in every build method except
 * buildComponentFromJoinTabRef. After a build, the shared lookup maps are kept on the instance;
 * setAnnotation and formatModel then delegate to the first non-null child field in a fixed order,
 * and dispose releases every child.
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
import com.ibm.datatools.dsoe.parse.zos.BetweenExpr;
import com.ibm.datatools.dsoe.parse.zos.Case;
import com.ibm.datatools.dsoe.parse.zos.Cast;
import com.ibm.datatools.dsoe.parse.zos.Expression;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.FromItem;
import com.ibm.datatools.dsoe.parse.zos.Function;
import com.ibm.datatools.dsoe.parse.zos.InItem;
import com.ibm.datatools.dsoe.parse.zos.InItemCase;
import com.ibm.datatools.dsoe.parse.zos.InItemCast;
import com.ibm.datatools.dsoe.parse.zos.InItemColumn;
import com.ibm.datatools.dsoe.parse.zos.InItemExpr;
import com.ibm.datatools.dsoe.parse.zos.InItemFunction;
import com.ibm.datatools.dsoe.parse.zos.InItemSubquery;
import com.ibm.datatools.dsoe.parse.zos.LHS;
import com.ibm.datatools.dsoe.parse.zos.LikeExpr;
import com.ibm.datatools.dsoe.parse.zos.Literal;
import com.ibm.datatools.dsoe.parse.zos.RHS;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryCombined;
import com.ibm.datatools.dsoe.parse.zos.TabCorr;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.XMLTableFunction;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.InItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.InItems;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.InItemsImpl;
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

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This model represents the right hand side of a condition, a column, a literal, an arithmetic expression, a functional
 * expression, a scalar subquery, etc.
 * <p>
 * This model is for LOE_expert internal use only. The consumers of this model are advised to use the APIs to access the
 * model instances.
 * 
 */
public class RHSImpl extends AnnotationImpl implements RHS, BuildProcess, FormatInterface, SetAnnotationInterface {
	/**
	 * Class name passed to every trace call in this class.
	 */
	private static String CLASS_NAME = RHSImpl.class.getName();
	/**
	 * Each of these fields holds one possible form of the operand; the build method that runs and
	 * the tags it meets decide which are set. The is* methods test them for null, and
	 * setAnnotation and formatModel use the first non-null one in the order betweenExpr, fmcase,
	 * cast, column, expression, fromItem, function, inItems, likeExpr, literal, predicate,
	 * subquery.
	 */
	private BetweenExpr betweenExpr;
	private Cast cast;
	private FMColumn column;
	private Expression expression;
	private Case fmcase;
	private FromItem fromItem;
	private Function function;
	/**
	 * Filled only by buildComponentAsIn, one entry per list element in document order; it stays
	 * null when no element tags appear.
	 */
	private InItems inItems;
	private LikeExpr likeExpr;
	private Literal literal;
	/**
	 * Set only by buildComponentAsPredicate and buildComponentFromJoinTabRef.
	 */
	private FMPredicate predicate;
	/**
	 * Set by SUBQUERY or UNION tags, or taken over from a literal that reports itself as a scalar
	 * subquery, in which case the literal field is cleared.
	 */
	private Subquery subquery;

	/**
	 * free the resources that the instance used
	 */
	@Override
	public void dispose() {
		// The inherited state is released first, then each child is disposed and its field nulled,
		// so the getters return null and the is* tests return false afterwards.
		super.dispose();

		if (betweenExpr != null) {
			((BetweenExprImpl) betweenExpr).dispose();
			betweenExpr = null;
		}

		if (cast != null) {
			((CastImpl) cast).dispose();
			cast = null;
		}

		if (column != null) {
			((FMColumnImpl) column).dispose();
			column = null;
		}

		if (expression != null) {
			((ExpressionImpl) expression).dispose();
			expression = null;
		}

		if (fmcase != null) {
			((CaseImpl) fmcase).dispose();
			fmcase = null;
		}

		if (fromItem != null) {
			((FromItemImpl) fromItem).dispose();
			fromItem = null;
		}

		if (function != null) {
			((FunctionImpl) function).dispose();
			function = null;
		}

		if (inItems != null) {
			((InItemsImpl) inItems).dispose();
			inItems = null;
		}

		if (likeExpr != null) {
			((LikeExprImpl) likeExpr).dispose();
			likeExpr = null;
		}

		if (literal != null) {
			((LiteralImpl) literal).dispose();
			literal = null;
		}

		if (predicate != null) {
			((FMPredicateImpl) predicate).dispose();
			predicate = null;
		}

		if (subquery != null) {
			((SubqueryImpl) subquery).dispose();
			subquery = null;
		}

		// drop is the counterpart of FormatObjectFactory.generate and runs last, after all
		// children are released; the object should not be used once it has been dropped.
		FormatObjectFactory.drop(this);
	}

	/**
	 * build the RHS model
	 */
	@Override
	public void buildComponent(SQL sqlObj, Node root, Node self, Connection con, int queryNo, Timestamp QI, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String queryStage,
			IndexClass classIndex, Subquery subPredQuery, String explainTable, StringBuffer xmlql, String refreshAge, Properties dynamicParms,
			HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int climbingUp, StringBuffer autoCommit) throws DSOEException {

		// This text is only a label for the trace calls and is not checked against the real
		// parameter list.
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build RHS");
		}

		// withinSelect is false exactly when refreshAge equals "SELECT" and true for any other
		// value; the same rule opens every build method and setup.
		if (refreshAge.equals("SELECT"))
			withinSelect = false;
		else
			withinSelect = true;

		Node child;
		String name = null;
		// Collects the "+" and "-" tags met so far. The same list object is attached to each
		// operand built later in this loop, so MINUS followed by COLUMN gives the column the list
		// ["-"] and adds "- " to text ahead of the column text.
		ArrayList unaryOps = (ArrayList) new ArrayList();

		// Children are handled in document order. A text node adds its trimmed value plus one
		// space, so whitespace-only nodes leave a lone space in text.
		for (child = self.getFirstChild(); child != null; child = child.getNextSibling()) {
			name = child.getNodeName();
			if (name.equals("#text"))
				text = text + child.getNodeValue().trim() + " ";
			else if (name.equals("COLUMN")) {
				// The column is built first and gets its unary operators afterwards; its text is
				// then appended to this operand's text.
				column = (FMColumn) FormatObjectFactory.generate(FMColumnImpl.class.getName());
				((FMColumnImpl) column).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);

				((FMColumnImpl) column).setUnaryOps(unaryOps);

				text += column.getText();
			} else if (name.equals("CAST") || name.equals("XMLCAST")) {
				cast = (Cast) FormatObjectFactory.generate(CastImpl.class.getName());
				((CastImpl) cast).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
				((CastImpl) cast).setUnaryOps(unaryOps);
				text = text + cast.getText();
			} else if (name.equals("CASE")) {
				// Leading text nodes are skipped to reach the first element inside the CASE. If
				// that element is WHEN the case is searched (CaseSearchImpl); otherwise it is the
				// simple form, whose first element is the operand being compared (CaseSimpleImpl).
				Node grandChild = child.getFirstChild();
				while (grandChild != null
						&& grandChild.getNodeName()
								.equals(
										"#text")) {
					grandChild = grandChild.getNextSibling();
				}
				if (grandChild.getNodeName()
						.equals("WHEN"))
					fmcase = (Case) FormatObjectFactory.generate(CaseSearchImpl.class.getName());
				else
					fmcase = (Case) FormatObjectFactory.generate(CaseSimpleImpl.class.getName());

				((CaseImpl) fmcase).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);

				((CaseImpl) fmcase).setUnaryOps(unaryOps);

				// Only the finished CASE text is appended; the inner WHEN clauses are formatted by
				// the case model itself.
				text = text + fmcase.getText();
			} else if (name.equals("FUNCTION") || name.equals("UDF")) {

				// FormatUtil.isRankFunction picks RankFunctionImpl; both choices are then built
				// through a FunctionImpl cast, so the rank class must be a FunctionImpl for that
				// cast to hold.
				if (!FormatUtil.isRankFunction(child))
					function = (Function) FormatObjectFactory.generate(FunctionImpl.class.getName());
				else
					// a rank function
					function = (Function) FormatObjectFactory.generate(RankFunctionImpl.class.getName());

				((FunctionImpl) function).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
				((FunctionImpl) function).setUnaryOps(unaryOps);
				text = text + function.getText();
			} else if (name.equals("LHS") || name.equals("ROW-CHANGE")) {
				// ROW-CHANGE becomes a RowChangeExprImpl and LHS an ExpressionImpl; both are then
				// built and given unary operators through the ExpressionImpl type.
				if (name.equals("ROW-CHANGE"))
					expression = (Expression) FormatObjectFactory.generate(RowChangeExprImpl.class.getName());
				else
					expression = (Expression) FormatObjectFactory.generate(ExpressionImpl.class.getName());

				((ExpressionImpl) expression).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
				((ExpressionImpl) expression).setUnaryOps(unaryOps);
				text += expression.getText();
				// Only after an LHS, the loop variable moves forward to the RHS sibling, so the
				// siblings between the LHS and the RHS, and the RHS itself once the for loop
				// advances, are not dispatched by this method. For ROW-CHANGE the condition is
				// false at once and nothing is skipped.
				while (name.equals("LHS") && !"RHS".equals(child.getNodeName())) {
					child = child.getNextSibling();
				}
			} else if (name.equals("LIT")) {
				literal = (Literal) FormatObjectFactory.generate(LiteralImpl.class.getName());
				((LiteralImpl) literal).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);

				// The literal text is appended before the literal may be replaced below, so text
				// keeps its original form either way.
				text += literal.getText();

				// A literal that wraps a scalar subquery is swapped for that subquery: the
				// subquery is marked scalar, receives the unary operators, and the literal field
				// is cleared, so isLiteral becomes false and isSubquery true.
				if (((LiteralImpl) literal).isScalarSubquery()) {
					subquery = ((LiteralImpl) literal).getScalarSubquery();
					((SubqueryImpl) subquery).setScalar(true);
					((SubqueryImpl) subquery).setUnaryOps(unaryOps);
					literal = null;
				} else {
					((LiteralImpl) literal).setUnaryOps(unaryOps);
				}

				// Only when queryStage is "AFTER" and a literal is still held, a literal carrying
				// a function is replaced by that function. Failing that, a literal carrying a cast
				// is replaced by the cast; the function is checked first, and the unary list moves
				// to whichever replaces the literal.
				if (queryStage.equals("AFTER") && literal != null) {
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
			} else if (name.equals("MINUS")) {
				// A sign adds to the unary list and also emits its symbol plus a space into text,
				// so the sign stays visible in the collected text.
				unaryOps.add("-");
				text += "- ";
			} else if (name.equals("PLUS")) {
				unaryOps.add("+");
				text += "+ ";
			} else if (name.equals("SUBQUERY")) {
				// A plain SUBQUERY tag becomes a SubqueryBasicImpl; unlike the other operands it
				// is not given the unary list.
				subquery = (Subquery) FormatObjectFactory.generate(SubqueryBasicImpl.class.getName());
				((SubqueryImpl) subquery).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);

				text = text + subquery.getText();
			} else if (name.equals("UNION")) {
				// UNION is built as a SubqueryCombinedImpl first, because the operator is only
				// known after building.
				subquery = (Subquery) FormatObjectFactory.generate(SubqueryCombinedImpl.class.getName());
				((SubqueryImpl) subquery).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
				// When the combined subquery has no operator, its left subquery replaces it in the
				// field, and the text appended below is the left subquery's text.
				if (((SubqueryCombined) subquery).getOperator() == null)
					subquery = ((SubqueryCombinedImpl) subquery).getLeft();

				text += subquery.getText();
			}

			else if (name.equals("TABLE-EXPR")) {
				// A TABLE-EXPR that has a UDF element among its direct children is built as a
				// table function; any other TABLE-EXPR becomes a TableExprImpl.
				boolean isUDF = false;
				for (Node tabExChild = child.getFirstChild(); tabExChild != null; tabExChild = tabExChild.getNextSibling()) {
					if (tabExChild.getNodeName()
							.equals(
									"UDF")) {
						isUDF = true;
						break;
					}
				}
				if (isUDF) {
					fromItem = (FromItem) FormatObjectFactory.generate(
							TableFunctionImpl.class.getName());
					((TableFunctionImpl) fromItem).buildComponent(sqlObj, root, child, con, queryNo, QI,
							viewDefHash, tabRefHash,
							subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
							queryStage,
							classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms, tnoQBNOHash,
							qblockHash,
							predicateSet, climbingUp, autoCommit);
				} else {
					fromItem = (FromItem) FormatObjectFactory.generate(
							TableExprImpl.class.getName());
					((TableExprImpl) fromItem).buildComponent(sqlObj, root, child, con, queryNo, QI,
							viewDefHash, tabRefHash,
							subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
							queryStage,
							classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms, tnoQBNOHash,
							qblockHash,
							predicateSet, climbingUp, autoCommit);
				}
				text += fromItem.getText();
			} else if (name.equals("MAT-VIEW") && queryStage.equals("AFTER")) {
				fromItem = (FromItem) FormatObjectFactory.generate(FMTableImpl.class.getName());

				((FMTableImpl) fromItem).buildComponentAsMaterializedView(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash,
						subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable,
						xmlql, refreshAge, dynamicParms, tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
				text += fromItem.getText();
			} else if (name.equals("TAB-REF")) {
				// The TYPE attribute selects the model. "T", "V", "M" and "L" make an FMTableImpl;
				// "C" and "R" make a CommonTableExprImpl through setup instead of buildComponent;
				// "F" makes a TableFunctionImpl.
				String tabType = "";

				NamedNodeMap attrs = child.getAttributes();
				if (attrs != null) {
					for (int i = 0; i < attrs.getLength(); i++) {
						Node node = attrs.item(i);
						if ("TYPE".equals(node.getNodeName()))
							tabType = node.getNodeValue()
									.trim();
					}
				}

				// Any other TYPE value, including an absent attribute that leaves tabType as "",
				// creates no model, adds no text and raises no error.
				if (tabType.equals("T") || tabType.equals("V") || tabType.equals("M") || tabType.equals("L")) {
					fromItem = (FromItem) FormatObjectFactory.generate(FMTableImpl.class.getName());
					((FMTableImpl) fromItem).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash,
							cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge,
							dynamicParms, tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
					text += fromItem.getText();
				} else if (tabType.equals("C") || tabType.equals("R")) {
					fromItem = (FromItem) FormatObjectFactory.generate(CommonTableExprImpl.class.getName());
					((CommonTableExprImpl) fromItem).setup(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
							workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
							tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
					text += fromItem.getText();
				} else if (tabType.equals("F")) {
					fromItem = (FromItem) FormatObjectFactory.generate(TableFunctionImpl.class.getName());
					((TableFunctionImpl) fromItem).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash,
							cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge,
							dynamicParms, tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
					text += fromItem.getText();
				}
			} else {
				// The error tokens are the parent tag name and the unexpected child tag name, for
				// example "RHS" and "OP". The exception ends the build before the lookup maps
				// below are stored.
				String[] token = new String[2];
				token[0] = self.getNodeName();
				token[1] = name;
				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">" + "followed by " + "XML tag<" + token[1] + ">");
				}
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}

		}
		// Reached only when every child was recognised. The maps are stored by reference on the
		// instance for use after the build, so later changes made by other builders through the
		// same maps are seen here too.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build RHS");
		}

	}

	/**
	 * build the RHS model
	 */
	public void buildComponentAsBetween(SQL sqlObj, Node root, Node self, Connection con, int queryNo, Timestamp QI, HashMap viewDefHash,
			TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList,
			HashMap etnoTabRefHash, String queryStage, IndexClass classIndex, Subquery subPredQuery, String explainTable, StringBuffer xmlql,
			String refreshAge, Properties dynamicParms, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int climbingUp,
			StringBuffer autoCommit) throws DSOEException {

		// Trace label only; it does not have to match the real parameter list.
		final String METHOD_NAME = "public void buildComponentAsBetween(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build RHS");
		}

		// Unlike the other build methods, this one keeps no unary list; any sign tag is rejected
		// by the else branch.
		String name = "";
		Node child;

		if (refreshAge.equals("SELECT"))
			withinSelect = false;
		else
			withinSelect = true;

		// Only text nodes and BETWEEN-EXPR children are accepted. Each BETWEEN-EXPR replaces
		// betweenExpr, so with several such children only the last is kept as a model, while all
		// of them add to text.
		for (child = self.getFirstChild(); child != null; child = child.getNextSibling()) {
			name = child.getNodeName();
			if (name.equals("#text"))
				text = text + child.getNodeValue().trim() + " ";
			else if (name.equals("BETWEEN-EXPR")) {
				betweenExpr = (BetweenExpr) FormatObjectFactory.generate(BetweenExprImpl.class.getName());
				((BetweenExprImpl) betweenExpr).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge,
						dynamicParms, tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
				// The between expression's own text is appended, so this operand's text covers the
				// whole range part of the condition.
				text += betweenExpr.getText();
			} else {
				String[] token = new String[2];
				token[0] = self.getNodeName();
				token[1] = name;
				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">" + "followed by " + "XML tag<" + token[1] + ">");
				}
				// Any other child tag, a sign tag included, stops the build here before the maps
				// are stored.
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
		}

		// Same hand-over of the shared maps as after buildComponent, done only after a clean pass
		// over all children.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build RHS");
		}

	}

	/**
	 * build the RHS model
	 */
	public void buildComponentAsIn(SQL sqlObj, Node root, Node self, Connection con, int queryNo, Timestamp QI, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String queryStage,
			IndexClass classIndex, Subquery subPredQuery, String explainTable, StringBuffer xmlql, String refreshAge, Properties dynamicParms,
			HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int climbingUp, StringBuffer autoCommit) throws DSOEException {

		// Trace label only.
		final String METHOD_NAME = "public void buildComponentAsIn(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build RHS");
		}

		if (refreshAge.equals("SELECT"))
			withinSelect = false;
		else
			withinSelect = true;

		String name = "";
		Node child;
		// Unlike buildComponent, each list element takes the current unary list and a fresh list
		// replaces it at once, so a sign binds only to the next element. For "- 1 , 2" the first
		// literal gets ["-"] and the second gets [].
		ArrayList unaryOps = (ArrayList) new ArrayList();

		for (child = self.getFirstChild(); child != null; child = child.getNextSibling()) {
			name = child.getNodeName();

			if (name.equals("#text"))
				text = text + child.getNodeValue().trim() + " ";
			else if (name.equals("COLUMN")) {
				// The list element is an InItemColumn wrapper; the unary operators go on the
				// FMColumn inside it, not on the wrapper.
				InItemColumn column = (InItemColumn) FormatObjectFactory.generate(InItemColumnImpl.class.getName());
				((InItemColumnImpl) column).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
				FMColumn tempColumn = column.getColumn();
				((FMColumnImpl) tempColumn).setUnaryOps(unaryOps);
				unaryOps = new ArrayList();
				text = text + column.getText();
				// The list container is created on the first element only, so a tag with no
				// element children leaves inItems null and isInItems false.
				if (this.inItems == null)
					inItems = (InItems) FormatObjectFactory.generate(InItemsImpl.class.getName());
				((InItemsImpl) this.inItems).add(column);
			} else if (name.equals("CAST") || name.equals("XMLCAST")) {
				// CAST and XMLCAST elements become InItemCast wrappers; as with columns, the signs
				// go to the inner Cast.
				InItemCast inItemcast = (InItemCast) FormatObjectFactory.generate(InItemCastImpl.class.getName());
				((InItemCastImpl) inItemcast).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
				Cast tempCast = inItemcast.getCast();
				((CastImpl) tempCast).setUnaryOps(unaryOps);
				unaryOps = new ArrayList();
				text = text + inItemcast.getText();
				if (this.inItems == null)
					inItems = (InItems) FormatObjectFactory.generate(InItemsImpl.class.getName());
				((InItemsImpl) this.inItems).add(inItemcast);
			}

			else if (name.equals("CASE")) {
				// A CASE element is wrapped as InItemCase without looking for a leading WHEN; the
				// signs go to the inner Case.
				InItemCase inItemCase = (InItemCase) FormatObjectFactory.generate(InItemCaseImpl.class.getName());
				((InItemCaseImpl) inItemCase).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
				Case tempCase = inItemCase.getCase();
				((CaseImpl) tempCase).setUnaryOps(unaryOps);
				unaryOps = new ArrayList();
				text = text + inItemCase.getText();
				if (this.inItems == null)
					inItems = (InItems) FormatObjectFactory.generate(InItemsImpl.class.getName());
				((InItemsImpl) this.inItems).add(inItemCase);
			} else if (name.equals("FUNCTION") || name.equals("UDF")) {
				// FUNCTION and UDF elements become InItemFunction wrappers; there is no
				// rank-function check here, unlike buildComponent.
				InItemFunction inItemFunction = (InItemFunction) FormatObjectFactory
						.generate(InItemFunctionImpl.class.getName());
				((InItemFunctionImpl) inItemFunction).buildComponent(sqlObj, root, child, con, queryNo, QI,
						viewDefHash, tabRefHash,
						subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
						queryStage,
						classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms, tnoQBNOHash,
						qblockHash,
						predicateSet, climbingUp, autoCommit);
				Function tempFunction = inItemFunction.getFunction();
				((FunctionImpl) tempFunction).setUnaryOps(unaryOps);
				unaryOps = new ArrayList();
				text = text + inItemFunction.getText();
				if (this.inItems == null)
					inItems = (InItems) FormatObjectFactory.generate(InItemsImpl.class.getName());
				((InItemsImpl) this.inItems).add(inItemFunction);
			}

			else if (name.equals("LHS")) {
				// An arithmetic element is wrapped as InItemExpr, and its inner Expression takes
				// the pending signs.
				InItemExpr expr = (InItemExpr) FormatObjectFactory.generate(InItemExprImpl.class.getName());
				((InItemExprImpl) expr).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);

				Expression tempExpr = expr.getExpression();
				((ExpressionImpl) tempExpr).setUnaryOps(unaryOps);
				unaryOps = new ArrayList();
				text = text + expr.getText();
				if (this.inItems == null)
					inItems = (InItems) FormatObjectFactory.generate(InItemsImpl.class.getName());
				((InItemsImpl) this.inItems).add(expr);

				// skip ahead to the RHS sibling
				while (!"RHS".equals(child.getNodeName())) {
					child = child.getNextSibling();
				}
			} else if (name.equals("LIT")) {
				// The literal is built before the container is ensured, and its text is appended
				// whether it ends up in the list as a literal or as a subquery.
				Literal lit = (Literal) FormatObjectFactory.generate(LiteralImpl.class.getName());
				((LiteralImpl) lit).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
				text += lit.getText();
				if (this.inItems == null)
					inItems = (InItems) FormatObjectFactory.generate(InItemsImpl.class.getName());

				// A scalar-subquery literal is not added itself. Its subquery takes the pending
				// signs and is placed in an InItemSubquery, which receives the subquery before its
				// own build and the subquery's text afterwards.
				if (((LiteralImpl) lit).isScalarSubquery()) {
					InItemSubquery inItemSubquery = (InItemSubquery) FormatObjectFactory
							.generate(InItemSubqueryImpl.class.getName());
					Subquery tempSubquery = ((LiteralImpl) lit).getScalarSubquery();
					((SubqueryImpl) tempSubquery).setUnaryOps(unaryOps);
					unaryOps = new ArrayList();
					((InItemSubqueryImpl) inItemSubquery).setSubquery(tempSubquery);
					((InItemSubqueryImpl) inItemSubquery).buildComponent(sqlObj, root, child, con, queryNo, QI,
							viewDefHash, tabRefHash,
							subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
							queryStage,
							classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms, tnoQBNOHash,
							qblockHash,
							predicateSet, climbingUp, autoCommit);
					((InItemSubqueryImpl) inItemSubquery).setText(tempSubquery.getText());
					((InItemsImpl) this.inItems).add(inItemSubquery);
					// Only the local variable is cleared; the literal was never added to the list.
					lit = null;
				} else {
					((LiteralImpl) lit).setUnaryOps(unaryOps);
					unaryOps = new ArrayList();
					((InItemsImpl) this.inItems).add(lit);
				}
			} else if (name.equals("MINUS")) {
				// Signs add to the pending list and to text just as in buildComponent, but here
				// they are consumed by the next element only.
				unaryOps.add("-");
				text += "- ";
			} else if (name.equals("PLUS")) {
				unaryOps.add("+");
				text += "+ ";
			} else if (name.equals("SUBQUERY")) {
				// A subquery child fills the subquery field rather than adding a list element, so
				// getInItems stays null unless other elements appear; pending signs are neither
				// attached nor reset.
				subquery = (Subquery) FormatObjectFactory.generate(SubqueryBasicImpl.class.getName());
				((SubqueryImpl) subquery).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
				text += subquery.getText();
			} else if (name.equals("UNION")) {
				subquery = (Subquery) FormatObjectFactory.generate(SubqueryCombinedImpl.class.getName());
				((SubqueryImpl) subquery).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
				// As in buildComponent, a combined subquery without an operator is replaced by its
				// left subquery.
				if (((SubqueryCombined) subquery).getOperator() == null)
					subquery = ((SubqueryCombinedImpl) subquery).getLeft();

				text += subquery.getText();
			} else {
				String[] token = new String[2];
				token[0] = self.getNodeName();
				token[1] = name;
				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">" + "followed by " + "XML tag<" + token[1] + ">");
				}
				// Unknown tags end the build with the same parent and child tokens as the other
				// build methods.
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
		}

		// The maps are stored only after the whole list was read without error.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build RHS");
		}

	}

	/**
	 * build the LikeExpr model
	 */
	public void buildComponentAsLike(SQL sqlObj, Node root, Node self, Connection con, int queryNo, Timestamp QI, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String queryStage,
			IndexClass classIndex, Subquery subPredQuery, String explainTable, StringBuffer xmlql, String refreshAge, Properties dynamicParms,
			HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int climbingUp, StringBuffer autoCommit) throws DSOEException {

		// Trace label only; the name it gives is not checked against this method.
		final String METHOD_NAME = "public void buildComponentAs(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build RHS");
		}

		if (refreshAge.equals("SELECT"))
			withinSelect = false;
		else
			withinSelect = true;

		// Reads a fixed shape rather than looping: leading text, one pattern element that is LIT,
		// FUNCTION or CAST, optional text, then an optional LIT used as the escape operand.
		Node child = null;
		String name = "";

		child = self.getFirstChild();
		// Leading text nodes are added to text until the first element; the element found here is
		// the pattern.
		while (child.getNodeName()
				.equals(
						"#text")) {
			text = text + child.getNodeValue().trim() + " ";
			child = child.getNextSibling();
		}

		name = child.getNodeName();
		// A fresh LHS model holds the pattern for the LIKE expression created below.
		LHS templhs = (LHS) FormatObjectFactory.generate(LHSImpl.class.getName());

		if (name.equals("LIT")) {
			// A literal pattern is stored in the LHS and becomes the LHS text.
			Literal tempLit = (Literal) FormatObjectFactory.generate(LiteralImpl.class.getName());
			((LiteralImpl) tempLit).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
					workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
					tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
			text = text + tempLit.getText();
			((LHSImpl) templhs).setLiteral(tempLit);
			((LHSImpl) templhs).setText(tempLit.getText());
		} else if (name.equals("FUNCTION")) {
			// A function pattern is stored in the LHS the same way; no rank-function check is made
			// here.
			Function tempFunc = (Function) FormatObjectFactory.generate(FunctionImpl.class.getName());
			((FunctionImpl) tempFunc).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
					workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
					tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
			text = text + tempFunc.getText();
			((LHSImpl) templhs).setFunction(tempFunc);
			((LHSImpl) templhs).setText(tempFunc.getText());
		} else if (name.equals("CAST")) {
			// A CAST pattern is kept in this object's cast field with an empty unary list instead
			// of being stored in the LHS model.
			cast = (Cast) FormatObjectFactory.generate(CastImpl.class.getName());
			((CastImpl) cast).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
					workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
					tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
			ArrayList unaryOps = (ArrayList) new ArrayList();
			((CastImpl) cast).setUnaryOps(unaryOps);
			text = text + cast.getText();
		}

		else {
			String[] token = new String[2];
			token[0] = self.getNodeName();
			token[1] = name;
			if (FormatConst.isTraceEnabled()) {
				FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">" + "followed by " + "XML tag<" + token[1] + ">");
			}
			// Any other pattern tag ends the build with the usual parent and child tokens.
			throw new MalformedException(null, new OSCMessage("16010501", token));
		}

		// The LIKE model always wraps the LHS built above, and its text starts as the LHS text.
		likeExpr = (LikeExpr) FormatObjectFactory.generate(LikeExprImpl.class.getName());
		((LikeExprImpl) likeExpr).setLike(templhs);
		((LikeExprImpl) likeExpr).setText(templhs.getText());

		// The search continues with the sibling after the pattern; text nodes in between are added
		// to text.
		child = child.getNextSibling();

		while (child != null && child.getNodeName()
				.equals(
						"#text")) {
			text = text + child.getNodeValue().trim() + " ";
			child = child.getNextSibling();
		}

		// With no element after the pattern there is no escape operand; the method returns here
		// without storing the maps or writing the exit trace.
		if (child == null)
			return;

		name = child.getNodeName();
		// The escape operand is a new RHSImpl that holds only a literal and its text; setup is not
		// called on it.
		RHS temprhs = (RHS) FormatObjectFactory.generate(RHSImpl.class.getName());

		if (name.equals("LIT")) {
			Literal tempLit = (Literal) FormatObjectFactory.generate(LiteralImpl.class.getName());
			((LiteralImpl) tempLit).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
					workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
					tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
			// The LIKE text becomes the pattern text joined directly to the escape text, with no
			// separator added between them.
			text = text + tempLit.getText();
			((RHSImpl) temprhs).setLiteral(tempLit);
			((RHSImpl) temprhs).setText(tempLit.getText());
			((LikeExprImpl) likeExpr).setEscape(temprhs);
			((LikeExprImpl) likeExpr).setText(templhs.getText() + temprhs.getText());

			// The maps are stored only on this path, where an escape literal was found.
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
				FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build RHS");
			}

			// Returns at once, so nothing after the escape literal is read.
			return;
		} else {
			// An escape operand that is not a LIT raises MalformedException.
			String[] token = new String[2];
			token[0] = self.getNodeName();
			token[1] = name;
			if (FormatConst.isTraceEnabled()) {
				FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">" + "followed by " + "XML tag<" + token[1] + ">");
			}
			throw new MalformedException(null, new OSCMessage("16010501", token));
		}

	}

	/**
	 * build the predicate model
	 */
	public void buildComponentAsPredicate(SQL sqlObj, Node root, Node self, Connection con, int queryNo, Timestamp QI, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, FMPredicate parent,
			String queryStage, IndexClass classIndex, Subquery subPredQuery, String explainTable, StringBuffer xmlql, String refreshAge, Properties dynamicParms,
			HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int climbingUp, StringBuffer autoCommit) throws DSOEException {

		// Trace label only.
		final String METHOD_NAME = "public void buildComponentAsPredicate(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, FMPredicate, String) throws OSCException";

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build RHS");
		}

		if (refreshAge.equals("SELECT"))
			withinSelect = false;
		else
			withinSelect = true;

		Node child;
		String name = "";
		// Collects NOT tags. The list is attached to the predicate only after the loop, so a NOT
		// anywhere among the children counts; two NOT tags give ["NOT", "NOT"].
		ArrayList unaryOps = (ArrayList) new ArrayList();

		for (child = self.getFirstChild(); child != null; child = child.getNextSibling()) {
			name = child.getNodeName();
			// Text nodes add their trimmed value and a space, as in the other build methods.
			if (name.equals("#text"))
				text = text + child.getNodeValue().trim() + " ";
			else if (name.equals("PREDICATE") || name.equals("XMLEXISTS")) {

				// For PREDICATE, the child named OP is found and the text of its first child
				// decides the type: "AND" or "OR" gives a PredicateCombinedImpl, and anything
				// else, such as "=", gives a PredicateBasicImpl.
				if (!name.equals("XMLEXISTS")) {
					NodeList pList = child.getChildNodes();
					int numP = pList.getLength();
					Node temp = null;
					for (int i = 0; i < numP; i++) {
						temp = pList.item(i);
						String nodeType = temp.getNodeName();
						if (nodeType.equals("OP"))
							break;
					}
					String key = temp.getFirstChild()
							.getNodeValue()
							.trim();

					if (key.equals("AND") || key.equals("OR"))
						predicate = (FMPredicate) FormatObjectFactory.generate(PredicateCombinedImpl.class.getName());
					else
						predicate = (FMPredicate) FormatObjectFactory.generate(PredicateBasicImpl.class.getName());

				} else { // XMLEXISTS

					// XMLEXISTS always becomes an XMLPredicateImpl, with no OP lookup.
					predicate = (FMPredicate) FormatObjectFactory.generate(XMLPredicateImpl.class.getName());
				}

				((FMPredicateImpl) predicate).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, parent, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge,
						dynamicParms, tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
				// The given parent predicate is passed through to the build, and the predicate
				// text is appended to text.
				text += predicate.getText();
			} else if (name.equals("NOT")) {
				unaryOps.add("NOT");
				text += "NOT ";
			} else {
				String[] token = new String[2];
				token[0] = self.getNodeName();
				token[1] = name;
				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">" + "followed by " + "XML tag<" + token[1] + ">");
				}
				// Any tag other than text, PREDICATE, XMLEXISTS or NOT stops the build before the
				// unary list or maps are set.
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
		}

		((FMPredicateImpl) predicate).setUnaryOps(unaryOps);

		// The shared maps are stored once the predicate has its unary list.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build RHS");
		}

	}

	/**
	 * build the RHS model
	 */
	public void buildComponentFromExpression(SQL sqlObj, Node root, Node self, Connection con, int queryNo, Timestamp QI, HashMap viewDefHash,
			TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String queryStage, IndexClass classIndex, Subquery subPredQuery, String explainTable, StringBuffer xmlql, String refreshAge, Properties dynamicParms,
			HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int climbingUp, StringBuffer autoCommit) throws DSOEException {

		// Trace label only.
		final String METHOD_NAME = "public void buildComponentFromExpression(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build RHS");
		}

		if (refreshAge.equals("SELECT"))
			withinSelect = false;
		else
			withinSelect = true;

		Node child;
		String name = "";
		// Same shared-list rule as buildComponent: every operand built later takes the same list
		// of signs seen so far.
		ArrayList unaryOps = (ArrayList) new ArrayList();

		// Accepts the same operand tags as buildComponent except the subquery and table ones:
		// SUBQUERY, UNION, TABLE-EXPR, MAT-VIEW and TAB-REF reach the final else and raise
		// MalformedException.
		for (child = self.getFirstChild(); child != null; child = child.getNextSibling()) {
			name = child.getNodeName();
			if (name.equals("#text"))
				text = text + child.getNodeValue().trim() + " ";
			else if (name.equals("COLUMN")) {
				// Column handling as in buildComponent: build, attach the shared unary list,
				// append text.
				column = (FMColumn) FormatObjectFactory.generate(FMColumnImpl.class.getName());
				((FMColumnImpl) column).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);

				((FMColumnImpl) column).setUnaryOps(unaryOps);

				text += column.getText();
			} else if (name.equals("CAST") || name.equals("XMLCAST")) {
				// CAST and XMLCAST both become a CastImpl carrying the shared unary list.
				cast = (Cast) FormatObjectFactory.generate(CastImpl.class.getName());
				((CastImpl) cast).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
				((CastImpl) cast).setUnaryOps(unaryOps);
				text = text + cast.getText();
			} else if (name.equals("CASE")) {
				// As in buildComponent, the first non-text element decides between a searched case
				// (WHEN first) and a simple case.
				Node grandChild = child.getFirstChild();
				while (grandChild != null
						&& grandChild.getNodeName()
								.equals(
										"#text")) {
					grandChild = grandChild.getNextSibling();
				}
				if (grandChild.getNodeName()
						.equals("WHEN"))
					fmcase = (Case) FormatObjectFactory.generate(CaseSearchImpl.class.getName());
				else
					fmcase = (Case) FormatObjectFactory.generate(CaseSimpleImpl.class.getName());

				((CaseImpl) fmcase).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);

				((CaseImpl) fmcase).setUnaryOps(unaryOps);

				text = text + fmcase.getText();
			} else if (name.equals("FUNCTION") || name.equals("UDF")) {

				// Rank functions are told apart by FormatUtil.isRankFunction, just as in
				// buildComponent.
				if (!FormatUtil.isRankFunction(child))
					function = (Function) FormatObjectFactory.generate(FunctionImpl.class.getName());
				else
					// a rank function
					function = (Function) FormatObjectFactory.generate(RankFunctionImpl.class.getName());

				((FunctionImpl) function).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
				((FunctionImpl) function).setUnaryOps(unaryOps);
				text = text + function.getText();
			} else if (name.equals("LHS") || name.equals("ROW-CHANGE")) {
				// ROW-CHANGE and LHS map to RowChangeExprImpl and ExpressionImpl as in
				// buildComponent.
				if (name.equals("ROW-CHANGE"))
					expression = (Expression) FormatObjectFactory.generate(RowChangeExprImpl.class.getName());
				else
					expression = (Expression) FormatObjectFactory.generate(ExpressionImpl.class.getName());

				((ExpressionImpl) expression).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
				((ExpressionImpl) expression).setUnaryOps(unaryOps);
				text += expression.getText();
				// After an LHS the loop moves to the RHS sibling so the siblings up to and
				// including it are not dispatched; ROW-CHANGE skips nothing.
				while (name.equals("LHS") && !"RHS".equals(child.getNodeName())) {
					child = child.getNextSibling();
				}
			} else if (name.equals("LIT")) {
				literal = (Literal) FormatObjectFactory.generate(LiteralImpl.class.getName());
				((LiteralImpl) literal).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
				text += literal.getText();

				// A scalar-subquery literal is replaced by its subquery, marked scalar, which is
				// why isSubquery can be true even though no SUBQUERY tag is accepted here.
				if (((LiteralImpl) literal).isScalarSubquery()) {
					subquery = ((LiteralImpl) literal).getScalarSubquery();
					((SubqueryImpl) subquery).setScalar(true);
					((SubqueryImpl) subquery).setUnaryOps(unaryOps);
					literal = null;
				} else {
					((LiteralImpl) literal).setUnaryOps(unaryOps);
				}

				// In the "AFTER" stage a literal carrying a function, or failing that a cast, is
				// replaced by it, as in buildComponent.
				if (queryStage.equals("AFTER") && literal != null) {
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
			} else if (name.equals("MINUS")) {
				// Signs go into the shared list and into text.
				unaryOps.add("-");
				text += "- ";
			} else if (name.equals("PLUS")) {
				unaryOps.add("+");
				text += "+ ";
			} else {
				String[] token = new String[2];
				token[0] = self.getNodeName();
				token[1] = name;
				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">" + "followed by " + "XML tag<" + token[1] + ">");
				}
				// The usual parent and child tokens are raised for any other tag.
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}

		}
		// Reached only when every child was accepted.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build RHS");
		}

	}

	/**
	 * Returns true if the node's leading text starts with XMLTABLE
	 */
	private boolean isXMLTable(Node node) {
		// Looks only at the first child of the node: it must be a text node whose trimmed value
		// starts with "XMLTABLE". An element as first child, or text that begins with anything
		// else, gives false.
		Node textNode = node.getFirstChild();
		String tag = textNode.getNodeName();
		if (tag.equals("#text")) {
			tag = textNode.getNodeValue()
					.trim();
			if (tag.startsWith("XMLTABLE"))
				return true;
		}

		return false;
	}

	/**
	 * convert the join table reference XML into the RHS model
	 */
	public void buildComponentFromJoinTabRef(SQL sqlObj, Node root, Node self, Connection con, int queryNo, Timestamp QI, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String queryStage, IndexClass classIndex, Subquery subPredQuery, String explainTable, StringBuffer xmlql, String refreshAge, Properties dynamicParms,
			HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int climbingUp, StringBuffer autoCommit) throws DSOEException {

		// Trace label only.
		final String METHOD_NAME = "public void buildComponentFromJoinTabRef(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build RHS");
		}

		// Same rule as the other methods, written the other way round: withinSelect is true unless
		// refreshAge equals "SELECT".
		if (!refreshAge.equals("SELECT"))
			withinSelect = true;
		else
			withinSelect = false;
		// The starting value is replaced by the first child's name inside the loop.
		String name = self.getNodeName();
		Node child;

		// Unlike the other build methods, this loop has no else branch: unknown tags, a UDF
		// without XMLTABLE text, and a MAT-VIEW outside the "AFTER" stage are passed over
		// silently.
		for (child = self.getFirstChild(); child != null; child = child.getNextSibling()) {
			name = child.getNodeName();
			if (name.equals("#text"))
				text = text + child.getNodeValue().trim() + " ";
			else if (name.equals("TABLE-EXPR")) {
				// A UDF element directly under TABLE-EXPR makes it a table function; otherwise it
				// is a table expression.
				boolean isUDF = false;
				for (Node tabExChild = child.getFirstChild(); tabExChild != null; tabExChild = tabExChild.getNextSibling()) {
					if (tabExChild.getNodeName()
							.equals(
									"UDF")) {
						isUDF = true;
						break;
					}
				}
				if (isUDF) {
					fromItem = (FromItem) FormatObjectFactory.generate(
							TableFunctionImpl.class.getName());
					((TableFunctionImpl) fromItem).buildComponent(sqlObj, root, child, con, queryNo, QI,
							viewDefHash, tabRefHash,
							subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
							queryStage,
							classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms, tnoQBNOHash,
							qblockHash,
							predicateSet, climbingUp, autoCommit);
				} else {
					fromItem = (FromItem) FormatObjectFactory.generate(
							TableExprImpl.class.getName());
					((TableExprImpl) fromItem).buildComponent(sqlObj, root, child, con, queryNo, QI,
							viewDefHash, tabRefHash,
							subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
							queryStage,
							classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms, tnoQBNOHash,
							qblockHash,
							predicateSet, climbingUp, autoCommit);
				}
				text = text + fromItem.getText();
			} else if (name.equals("MAT-VIEW")) {
				// In any stage other than "AFTER", MAT-VIEW adds neither a model nor text.
				if (queryStage.equals("AFTER")) {
					fromItem = (FromItem) FormatObjectFactory.generate(FMTableImpl.class.getName());

					((FMTableImpl) fromItem).buildComponentAsMaterializedView(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash,
							subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable,
							xmlql, refreshAge, dynamicParms, tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
					text += fromItem.getText();
				}
			} else if (name.equals("TAB-REF")) {
				// The TYPE attribute maps as in buildComponent: "T", "V", "M", "L" to FMTableImpl,
				// "C", "R" to CommonTableExprImpl through setup, "F" to TableFunctionImpl; any
				// other value adds nothing.
				String tabType = "";

				NamedNodeMap attrs = child.getAttributes();
				if (attrs != null) {
					for (int i = 0; i < attrs.getLength(); i++) {
						Node node = attrs.item(i);
						if ("TYPE".equals(node.getNodeName()))
							tabType = node.getNodeValue()
									.trim();
					}
				}

				if (tabType.equals("T") || tabType.equals("V") || tabType.equals("M") || tabType.equals("L")) {
					fromItem = (FromItem) FormatObjectFactory.generate(FMTableImpl.class.getName());
					((FMTableImpl) fromItem).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash,
							cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge,
							dynamicParms, tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
					text += fromItem.getText();
				} else if (tabType.equals("C") || tabType.equals("R")) {
					fromItem = (FromItem) FormatObjectFactory.generate(CommonTableExprImpl.class.getName());
					((CommonTableExprImpl) fromItem).setup(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
							workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
							tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
					text += fromItem.getText();
				} else if (tabType.equals("F")) {
					fromItem = (FromItem) FormatObjectFactory.generate(TableFunctionImpl.class.getName());
					((TableFunctionImpl) fromItem).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash,
							cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge,
							dynamicParms, tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
					text += fromItem.getText();
				}
			} else if (name.equals("LHS")) {
				// An LHS child makes the whole operand a JoinTabRefImpl; the break ends the loop,
				// so siblings after the LHS are not read by this method.
				fromItem = (FromItem) FormatObjectFactory.generate(JoinTabRefImpl.class.getName());
				((JoinTabRefImpl) fromItem).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
				text += fromItem.getText();
				break;
			} else if (name.equals("INNER-JOIN-LIST")) {
				// INNER-JOIN-LIST makes an InnerJoinRefImpl and likewise stops the loop at once.
				fromItem = (FromItem) FormatObjectFactory.generate(InnerJoinRefImpl.class.getName());
				((InnerJoinRefImpl) fromItem).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
				text += fromItem.getText();
				break;
			} else if (name.equals("UDF") && isXMLTable(child)) {
				// A UDF whose leading text starts with XMLTABLE becomes an XMLTableFunctionImpl.
				fromItem = (XMLTableFunction) FormatObjectFactory.generate(XMLTableFunctionImpl.class.getName());
				((XMLTableFunctionImpl) fromItem).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge,
						dynamicParms, tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
				text += fromItem.getText();
				// The siblings between the function and the next TAB-REF are appended to text by
				// their trimmed node values, and the loop stops on that TAB-REF.
				for (child = child.getNextSibling(); !child.getNodeName()
						.equals(
								"TAB-REF"); child = child.getNextSibling()) {
					text += child.getNodeValue()
							.trim() + " ";
				}
				// The TAB-REF following the function is built as a TabCorr tied to the function.
				// Its TNO is copied onto the function, and the function's XML query block number
				// comes from subPredQuery.
				TabCorr tabCorr = (TabCorr) FormatObjectFactory.generate(TabCorrImpl.class.getName());
				((TabCorrImpl) tabCorr).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, (TabRef) fromItem, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge,
						dynamicParms, tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);
				text += tabCorr.getText() + " ";
				((TabRefImpl) fromItem).setTNO(((TabCorrImpl) tabCorr).getTNO());
				((TabRefImpl) fromItem).setTabCorr(tabCorr);

				((TabRefImpl) fromItem).setXMLQBNO(subPredQuery.getQBNO());
				// tabRefHash is keyed twice: TNO, then XML query block number. An existing inner
				// map for the TNO is reused, so entries for other blocks remain; with TNO 3 and
				// block 2 the function is stored at tabRefHash[3][2].
				HashMap tHash = (HashMap) tabRefHash.get(new Integer(((TabRefImpl) fromItem).tno));
				if (tHash == null)
					tHash = new HashMap();
				tHash.put(new Integer(((TabRefImpl) fromItem).xmlQBNO), fromItem);
				tabRefHash.put(new Integer(((TabRefImpl) fromItem).tno), tHash);
			} else if (name.equals("PREDICATE") || name.equals("XMLEXISTS")) {

				// Predicate type is chosen as in buildComponentAsPredicate: the OP child's text
				// "AND" or "OR" gives a combined predicate, any other text a basic one, and
				// XMLEXISTS an XML predicate.
				if (!name.equals("XMLEXISTS")) {
					NodeList pList = child.getChildNodes();
					int numP = pList.getLength();
					Node temp = null;
					for (int i = 0; i < numP; i++) {
						temp = pList.item(i);
						String nodeType = temp.getNodeName();

						if (nodeType.equals("OP"))
							break;
					}
					String key = temp.getFirstChild()
							.getNodeValue()
							.trim();

					if (key.equals("AND") || key.equals("OR"))
						predicate = (FMPredicate) FormatObjectFactory.generate(PredicateCombinedImpl.class.getName());
					else
						predicate = (FMPredicate) FormatObjectFactory.generate(PredicateBasicImpl.class.getName());

				} else {

					predicate = (FMPredicate) FormatObjectFactory.generate(XMLPredicateImpl.class.getName());

				}

				((FMPredicateImpl) predicate).buildComponent(sqlObj, root, child, con, queryNo, QI, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, null, queryStage, classIndex, subPredQuery, explainTable, xmlql, refreshAge, dynamicParms,
						tnoQBNOHash, qblockHash, predicateSet, climbingUp, autoCommit);

				// The predicate is built with a null parent, so it is not linked to an enclosing
				// predicate here.
				text += predicate.getText();
			}
		}

		// The maps are stored even when the loop ended early at an LHS or INNER-JOIN-LIST break.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build RHS");
		}

	}

	@Override
	public BetweenExpr getBetweenExpr() {
		return betweenExpr;
	}

	@Override
	public Case getCase() {
		return fmcase;
	}

	@Override
	public Cast getCast() {
		return cast;
	}

	@Override
	public FMColumn getColumn() {
		return column;
	}

	/**
	 * The result is cached in distinctColumns on the first call and returned unchanged afterwards,
	 * so fields changed after that call are not reflected. The first non-null form in the order
	 * below decides the result.
	 */
	public FMColumns getDistinctColumns() {

		if (distinctColumns == null) {
			distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());

			// For most forms the child's own collection replaces the empty one just generated, so
			// the returned object is the child's, not a copy.
			if (isBetweenExpr())
				distinctColumns = ((BetweenExprImpl) betweenExpr).getDistinctColumns();
			else if (isCast())
				distinctColumns = ((CastImpl) cast).getDistinctColumns();
			else if (isColumn())
				((FMColumnsImpl) distinctColumns).add(column);
			else if (isExpression())
				distinctColumns = ((ExpressionImpl) expression).getDistinctColumns();
			else if (isFromItem())
				distinctColumns = ((FromItemImpl) fromItem).getDistinctColumns();
			else if (isFunction())
				distinctColumns = ((FunctionImpl) function).getDistinctColumns();
			else if (isInItems()) {
				// For an IN list the columns of all elements are merged, keeping the first of each
				// key made by joining TNO and column name as a string; TNO 1 and name "C1" give
				// the key "1C1".
				HashSet hSet = new HashSet();
				InItemIterator pIter = inItems.iterator();
				while (pIter.hasNext()) {
					InItem par = pIter.next();
					FMColumns cols = ((InItemImpl) par).getDistinctColumns();
					FMColumnIterator colIter = cols.iterator();
					while (colIter.hasNext()) {
						FMColumn col = colIter.next();
						if (!hSet.contains(col.getTabRef()
								.getTNO() + col.getName())) {
							((FMColumnsImpl) distinctColumns).add(col);
							hSet.add(col.getTabRef()
									.getTNO() + col.getName());
						}
					}
				}
			} else if (isLikeExpr())
				distinctColumns = ((LikeExprImpl) likeExpr).getDistinctColumns();
			else if (isLiteral()) {
			} // Do nothing
			else if (isSubquery())
				distinctColumns = ((SubqueryImpl) subquery).getDistinctColumns();
			else if (isCase())
				distinctColumns = ((CaseSearchImpl) fmcase).getDistinctColumns();
		}
		// Returns the cached collection, which may be the empty one when no form is set.
		return distinctColumns;
	}

	@Override
	public Expression getExpression() {
		return expression;
	}

	@Override
	public FromItem getFromItem() {
		return fromItem;
	}

	@Override
	public Function getFunction() {
		return function;
	}

	@Override
	public InItems getInItems() {
		return inItems;
	}

	@Override
	public LikeExpr getLikeExpr() {
		return likeExpr;
	}

	@Override
	public Literal getLiteral() {
		return literal;
	}

	/**
	 * @return Returns the predicate.
	 */
	protected FMPredicate getPredicate() {
		// Package and subclass access only; RHS exposes no getter for the predicate form.
		return predicate;
	}

	@Override
	public Subquery getSubquery() {
		return subquery;
	}

	@Override
	public boolean isBetweenExpr() {
		if (betweenExpr != null)
			return true;
		else
			return false;
	}

	@Override
	public boolean isCase() {
		if (fmcase != null)
			return true;
		else
			return false;
	}

	@Override
	public boolean isCast() {
		if (cast != null)
			return true;
		else
			return false;

	}

	@Override
	public boolean isColumn() {
		// A column counts only when it has a table reference; a column without one is still
		// returned by getColumn, but this reports false and getDistinctColumns skips it.
		boolean ret = false;

		if (column != null && column.getTabRef() != null) {
			ret = true;
		}

		return ret;
	}

	@Override
	public boolean isExpression() {
		if (expression != null)
			return true;
		else
			return false;
	}

	@Override
	public boolean isFromItem() {
		if (fromItem != null)
			return true;
		else
			return false;
	}

	@Override
	public boolean isFunction() {
		if (function != null)
			return true;
		else
			return false;

	}

	@Override
	public boolean isInItems() {
		if (inItems != null)
			return true;
		else
			return false;
	}

	@Override
	public boolean isLikeExpr() {
		if (likeExpr != null)
			return true;
		else
			return false;
	}

	@Override
	public boolean isLiteral() {
		if (literal != null)
			return true;
		else
			return false;
	}

	@Override
	public boolean isParameterMarker() {
		// True only when a literal is held and its value is exactly "?"; a literal replaced by a
		// subquery, function or cast during the build gives false.
		if (literal != null)
			return literal.getValue()
					.equals(
							"?");
		else
			return false;
	}

	@Override
	public boolean isSubquery() {
		if (subquery != null)
			return true;
		else
			return false;
	}

	/**
	 * The setters store the value as given and leave the other forms untouched; they are used when
	 * an RHS is assembled without an XML build, for example the escape operand made in
	 * buildComponentAsLike.
	 */
	public void setColumn(FMColumn column) {
		this.column = column;
	}

	public void setLiteral(Literal literal) {
		this.literal = literal;
	}

	public void setSubquery(Subquery subquery) {
		this.subquery = subquery;
	}

	/**
	 * Package-level counterpart of the map hand-over at the end of each build method, for
	 * instances filled by setters instead of a build; applies the same withinSelect rule from
	 * refreshAge.
	 */
	void setup(HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
			List columnList, HashMap etnoTabRefHash, String refreshAge, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet) {
		if (refreshAge.equals("SELECT"))
			withinSelect = false;
		else
			withinSelect = true;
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
	}

	@Override
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap, PredicateMapping predmap, boolean isFromInitial,
			String queryStage, Properties parms) {
		// Only the first non-null form in this order is annotated, and its tabRefSet is merged
		// into this object's set, so the table references of the RHS are those of that one child.
		if (betweenExpr != null) {
			((BetweenExprImpl) betweenExpr).setAnnotation(tmap, cmap, qbmap, predmap, isFromInitial, queryStage, parms);
			tabRefSet.addAll(((BetweenExprImpl) betweenExpr).tabRefSet);
		} else if (fmcase != null) {
			((CaseImpl) fmcase).setAnnotation(tmap, cmap, qbmap, predmap, isFromInitial, queryStage, parms);
			tabRefSet.addAll(((CaseImpl) fmcase).tabRefSet);
		} else if (cast != null) {
			((CastImpl) cast).setAnnotation(tmap, cmap, qbmap, predmap, isFromInitial, queryStage, parms);
			tabRefSet.addAll(((CastImpl) cast).tabRefSet);
		} else if (column != null) {
			((FMColumnImpl) column).setAnnotation(tmap, cmap, qbmap, predmap, isFromInitial, queryStage, parms);
			tabRefSet.addAll(((FMColumnImpl) column).tabRefSet);
		} else if (expression != null) {
			((ExpressionImpl) expression).setAnnotation(tmap, cmap, qbmap, predmap, isFromInitial, queryStage, parms);
			tabRefSet.addAll(((ExpressionImpl) expression).tabRefSet);		
		} else if (fromItem != null) {
			((FromItemImpl) fromItem).setAnnotation(tmap, cmap, qbmap, predmap, isFromInitial, queryStage, parms);
			tabRefSet.addAll(((FromItemImpl) fromItem).tabRefSet);
		} else if (function != null) {
			((FunctionImpl) function).setAnnotation(tmap, cmap, qbmap, predmap, isFromInitial, queryStage, parms);
			tabRefSet.addAll(((FunctionImpl) function).tabRefSet);
		} else if (inItems != null) {
			// For an IN list every element is annotated in list order and each element's table
			// references are added to this object's set.
			InItemIterator pIter = inItems.iterator();
			InItemImpl par = null;

			while (pIter.hasNext()) {
				par = (InItemImpl) pIter.next();
				par.setAnnotation(tmap, cmap, qbmap, predmap, isFromInitial, queryStage, parms);
				tabRefSet.addAll(par.tabRefSet);
			}
		} else if (likeExpr != null) {
			((LikeExprImpl) likeExpr).setAnnotation(tmap, cmap, qbmap, predmap, isFromInitial, queryStage, parms);
			tabRefSet.addAll(((LikeExprImpl) likeExpr).tabRefSet);
		} else if (literal != null) {
			((LiteralImpl) literal).setAnnotation(tmap, cmap, qbmap, predmap, isFromInitial, queryStage, parms);
			tabRefSet.addAll(((LiteralImpl) literal).tabRefSet);
		} else if (predicate != null) {
			((FMPredicateImpl) predicate).setAnnotation(tmap, cmap, qbmap, predmap, isFromInitial, queryStage, parms);
			tabRefSet.addAll(((FMPredicateImpl) predicate).tabRefSet);
		} else if (subquery != null) {
			((SubqueryImpl) subquery).setAnnotation(tmap, cmap, qbmap, predmap, isFromInitial, queryStage, parms);
			tabRefSet.addAll(((SubqueryImpl) subquery).tabRefSet);

		}
	}

	@Override
	public void formatModel(int startPosition, int l, HashMap textHash, HashMap taHash, HashMap subqBlankHash, HashMap markerHash, HashMap costHash, HashMap summaryHash,
			boolean isTopCol, boolean isInUpdate, Properties dynamicParms, boolean needSubqBlank, SQL clientTA, Connection con, boolean isTopPred,
			boolean isTopSubq, PredicateBasicOperator oppo, QueryStage queryStage, boolean topLevel, boolean inXMLExists, boolean isTopLevel, HashMap rowcount,
			int climbingUp, HashMap hashJoin, boolean includeBlockStart, HashMap sortRow, HashMap parallelHash, HashMap dpRows) {

		// Lines from an earlier call are discarded first, so the result reflects only this layout.
		lines.clear();

		// The operand starts at startPosition on line l; endPosition grows to the furthest column
		// any child reaches.
		this.startPosition = startPosition;
		this.endPosition = startPosition;

		this.startLine = l;
		// nextLine starts one below l, so every single-child branch formats its child on line l
		// itself.
		int nextLine = l - 1;

		String line = null;

		// Every branch passes false for topLevel, inXMLExists and isTopLevel, so children never
		// lay themselves out as top-level parts.
		if (betweenExpr != null) {
			((BetweenExprImpl) betweenExpr).formatModel(startPosition, nextLine + 1, textHash, taHash, subqBlankHash, markerHash, costHash, summaryHash, isTopCol,
					isInUpdate, dynamicParms, needSubqBlank, clientTA, con, isTopPred, isTopSubq, oppo, queryStage, false, false, false, rowcount, climbingUp,
					hashJoin, includeBlockStart, sortRow, parallelHash, dpRows);

			// endPosition only ever grows; a child ending left of startPosition leaves it at
			// startPosition.
			int nextPos = ((BetweenExprImpl) betweenExpr).getEndPosition();
			if (this.endPosition < nextPos)
				this.endPosition = nextPos;

			// The child's lines become this operand's lines, so callers see which lines the
			// operand covers.
			lines.addAll(((BetweenExprImpl) betweenExpr).getLines());

		} else if (fmcase != null) {
			((CaseImpl) fmcase).formatModel(startPosition, nextLine + 1, textHash, taHash, subqBlankHash, markerHash, costHash, summaryHash, isTopCol, isInUpdate,
					dynamicParms, needSubqBlank, clientTA, con, isTopPred, isTopSubq, oppo, queryStage, false, false, false, rowcount, climbingUp, hashJoin,
					includeBlockStart, sortRow, parallelHash, dpRows);

			int nextPos = ((CaseImpl) fmcase).getEndPosition();
			if (this.endPosition < nextPos)
				this.endPosition = nextPos;

			lines.addAll(((CaseImpl) fmcase).getLines());

		} else if (cast != null) {
			((CastImpl) cast).formatModel(startPosition, nextLine + 1, textHash, taHash, subqBlankHash, markerHash, costHash, summaryHash, isTopCol, isInUpdate,
					dynamicParms, needSubqBlank, clientTA, con, isTopPred, isTopSubq, oppo, queryStage, false, false, false, rowcount, climbingUp, hashJoin,
					includeBlockStart, sortRow, parallelHash, dpRows);

			int nextPos = ((CastImpl) cast).getEndPosition();
			if (this.endPosition < nextPos)
				this.endPosition = nextPos;

			lines.addAll(((CastImpl) cast).getLines());

		} else if (column != null) {
			((FMColumnImpl) column).formatModel(startPosition, nextLine + 1, textHash, taHash, subqBlankHash, markerHash, costHash, summaryHash, isTopCol,
					isInUpdate, dynamicParms, needSubqBlank, clientTA, con, isTopPred, isTopSubq, oppo, queryStage, false, false, false, rowcount, climbingUp,
					hashJoin, includeBlockStart, sortRow, parallelHash, dpRows);

			int nextPos = ((FMColumnImpl) column).getEndPosition();
			if (this.endPosition < nextPos)
				this.endPosition = nextPos;

			lines.addAll(((FMColumnImpl) column).getLines());

		} else if (expression != null) {
			((ExpressionImpl) expression).formatModel(startPosition, nextLine + 1, textHash, taHash, subqBlankHash, markerHash, costHash, summaryHash, isTopCol,
					isInUpdate, dynamicParms, needSubqBlank, clientTA, con, isTopPred, isTopSubq, oppo, queryStage, false, false, false, rowcount, climbingUp,
					hashJoin, includeBlockStart, sortRow, parallelHash, dpRows);

			int nextPos = ((ExpressionImpl) expression).getEndPosition();
			if (this.endPosition < nextPos)
				this.endPosition = nextPos;

			lines.addAll(((ExpressionImpl) expression).getLines());

		} else if (fromItem != null) {
			((FromItemImpl) fromItem).formatModel(startPosition, nextLine + 1, textHash, taHash, subqBlankHash, markerHash, costHash, summaryHash, isTopCol,
					isInUpdate, dynamicParms, needSubqBlank, clientTA, con, isTopPred, isTopSubq, oppo, queryStage, false, false, false, rowcount, climbingUp,
					hashJoin, includeBlockStart, sortRow, parallelHash, dpRows);

			int nextPos = ((FromItemImpl) fromItem).getEndPosition();
			if (this.endPosition < nextPos)
				this.endPosition = nextPos;

			lines.addAll(((FromItemImpl) fromItem).getLines());

		} else if (function != null) {
			((FunctionImpl) function).formatModel(startPosition, nextLine + 1, textHash, taHash, subqBlankHash, markerHash, costHash, summaryHash, isTopCol,
					isInUpdate, dynamicParms, needSubqBlank, clientTA, con, isTopPred, isTopSubq, oppo, queryStage, false, false, false, rowcount, climbingUp,
					hashJoin, includeBlockStart, sortRow, parallelHash, dpRows);

			int nextPos = ((FunctionImpl) function).getEndPosition();
			if (this.endPosition < nextPos)
				this.endPosition = nextPos;

			lines.addAll(((FunctionImpl) function).getLines());

		} else if (inItems != null) {
			// An IN list is written as "( " followed by elements separated by ", ", with a closing
			// parenthesis whose placement depends on how many lines were used.
			InItemIterator pIter = inItems.iterator();
			InItemImpl par = null;

			if (pIter.hasNext()) {
				// The opening parenthesis goes on line l, padded with blanks to startPosition;
				// with startPosition 10 and an empty line the text becomes ten blanks then "( ",
				// and the first element starts at column 12.
				line = (String) textHash.get(new Integer(nextLine + 1));
				if (line == null)
					line = new String();
				line += FormatUtil.getBlanks(startPosition - line.length()) + "( ";
				textHash.put(new Integer(nextLine + 1), line);

				par = (InItemImpl) pIter.next();
				par.formatModel(startPosition + 2, nextLine + 1, textHash, taHash, subqBlankHash, markerHash, costHash, summaryHash, isTopCol, isInUpdate,
						dynamicParms, needSubqBlank, clientTA, con, isTopPred, isTopSubq, oppo, queryStage, false, false, false, rowcount, climbingUp, hashJoin,
						includeBlockStart, sortRow, parallelHash, dpRows);

				int nextPos = par.getEndPosition();
				if (this.endPosition < nextPos)
					this.endPosition = nextPos;
				int size = par.getLines()
						.size();
				// The last line reported by the element becomes the current line, so a separator
				// is written after an element that wrapped onto further lines.
				nextLine = ((Integer) par.getLines()
						.get(size - 1)).intValue();
				lines.addAll(par.getLines());
			}

			while (pIter.hasNext()) {

				line = (String) textHash.get(new Integer(nextLine));
				if (line == null)
					line = new String();
				// The separator is padded up to where the previous element ended, then the next
				// element starts two columns past the furthest end seen so far, on the same line.
				line += FormatUtil.getBlanks(par.getEndPosition() - line.length()) + ", ";
				textHash.put(new Integer(nextLine), line);

				par = (InItemImpl) pIter.next();
				par.formatModel(this.endPosition + 2, nextLine, textHash, taHash, subqBlankHash, markerHash, costHash, summaryHash, isTopCol, isInUpdate,
						dynamicParms, needSubqBlank, clientTA, con, isTopPred, isTopSubq, oppo, queryStage, false, false, false, rowcount, climbingUp, hashJoin,
						includeBlockStart, sortRow, parallelHash, dpRows);

				int nextPos = par.getEndPosition();
				if (this.endPosition < nextPos)
					this.endPosition = nextPos;
				int size = par.getLines()
						.size();
				nextLine = ((Integer) par.getLines()
						.get(size - 1)).intValue();
				lines.addAll(par.getLines());
			}

			// getLineNumbers reports the lines collected so far. If the list spans more than one
			// line, the closing parenthesis goes on a new line indented to startPosition, and that
			// line is added to the collected lines.
			if (this.getLineNumbers().length > 1) {
				nextLine++;
				lines.add(new Integer(nextLine));
				line = (String) textHash.get(new Integer(nextLine));
				if (line == null)
					line = new String();
				line += FormatUtil.getBlanks(startPosition) + ")";

			} else {
				line = (String) textHash.get(new Integer(nextLine));
				if (line == null)
					line = new String();
				// A list on one line is closed on that same line, giving for example "( 1, 2 )".
				line += " )";
			}

			// The closing parenthesis can reach past every element, so endPosition is raised to
			// the length of the line it ends.
			if (this.endPosition < line.length())
				this.endPosition = line.length();

			// The line with the closing parenthesis is written back under its number in textHash.
			textHash.put(new Integer(nextLine), line);

		} else if (likeExpr != null) {
			((LikeExprImpl) likeExpr).formatModel(startPosition, nextLine + 1, textHash, taHash, subqBlankHash, markerHash, costHash, summaryHash, isTopCol,
					isInUpdate, dynamicParms, needSubqBlank, clientTA, con, isTopPred, isTopSubq, oppo, queryStage, false, false, false, rowcount, climbingUp,
					hashJoin, includeBlockStart, sortRow, parallelHash, dpRows);

			int nextPos = ((LikeExprImpl) likeExpr).getEndPosition();
			if (this.endPosition < nextPos)
				this.endPosition = nextPos;

			lines.addAll(((LikeExprImpl) likeExpr).getLines());

		} else if (literal != null) {
			((LiteralImpl) literal).formatModel(startPosition, nextLine + 1, textHash, taHash, subqBlankHash, markerHash, costHash, summaryHash, isTopCol,
					isInUpdate, dynamicParms, needSubqBlank, clientTA, con, isTopPred, isTopSubq, oppo, queryStage, false, false, false, rowcount, climbingUp,
					hashJoin, includeBlockStart, sortRow, parallelHash, dpRows);

			int nextPos = ((LiteralImpl) literal).getEndPosition();
			if (this.endPosition < nextPos)
				this.endPosition = nextPos;

			lines.addAll(((LiteralImpl) literal).getLines());

		} else if (predicate != null) {
			((FMPredicateImpl) predicate).formatModel(startPosition, nextLine + 1, textHash, taHash, subqBlankHash, markerHash, costHash, summaryHash, isTopCol,
					isInUpdate, dynamicParms, needSubqBlank, clientTA, con, isTopPred, isTopSubq, oppo, queryStage, false, false, false, rowcount, climbingUp,
					hashJoin, includeBlockStart, sortRow, parallelHash, dpRows);

			int nextPos = ((FMPredicateImpl) predicate).getEndPosition();
			if (this.endPosition < nextPos)
				this.endPosition = nextPos;

			lines.addAll(((FMPredicateImpl) predicate).getLines());

		} else if (subquery != null) {
			((SubqueryImpl) subquery).formatModel(startPosition, nextLine + 1, textHash, taHash, subqBlankHash, markerHash, costHash, summaryHash, isTopCol,
					isInUpdate, dynamicParms, needSubqBlank, clientTA, con, isTopPred, isTopSubq, oppo, queryStage, false, false, false, rowcount, climbingUp,
					hashJoin, includeBlockStart, sortRow, parallelHash, dpRows);

			int nextPos = ((SubqueryImpl) subquery).getEndPosition();
			if (this.endPosition < nextPos)
				this.endPosition = nextPos;

			lines.addAll(((SubqueryImpl) subquery).getLines());

		}
	}

	/**
	 * Plain setter; unlike buildComponent it attaches no unary operators and clears no other form.
	 */
	public void setCast(Cast cast) {
		this.cast = cast;
	}

	public void setExpression(Expression expression) {
		this.expression = expression;
	}

	public void setFunction(Function function) {
		this.function = function;
	}

	public void setCase(Case fmcase) {
		this.fmcase = fmcase;
	}

}
