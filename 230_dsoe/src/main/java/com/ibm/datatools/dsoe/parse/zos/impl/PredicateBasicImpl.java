/*
 * Builds one basic predicate (a left operand, an operator, an optional ALL, ANY or SOME quantifier
 * and a right operand) from a parsed XML node, lays it out as formatted SQL text and attaches
 * explain-table annotations to it. buildComponent comes first: one scan of the child nodes fixes
 * the operator and quantifier, and a second scan builds the operand objects through
 * FormatObjectFactory, joins their text and keeps the shared lookup maps on inherited fields.
 * setAnnotation passes explain-table data down to both operands, merges their table references and
 * computes the skewed and default-value column lists. formatModel later writes those lists into
 * its statistics maps. formatModel writes the predicate's text into textHash by line number,
 * records the lines it used and tracks its widest column. dispose releases both operands and hands
 * the object back to the factory.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.parse.zos.Case;
import com.ibm.datatools.dsoe.parse.zos.Cast;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.Function;
import com.ibm.datatools.dsoe.parse.zos.LHS;
import com.ibm.datatools.dsoe.parse.zos.Literal;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.RHS;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.SubqueryCombined;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.dataType.AnnotationName;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateQuantifiedType;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.FMPredicates;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.PredicatesImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
import com.ibm.datatools.dsoe.parse.zos.util.PointSkewUtils;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Operands are held through the LHS and RHS interfaces, but every build, format, annotate and
 * dispose step here casts them to LHSImpl and RHSImpl. Any object put into the lhs or rhs fields
 * must therefore be one of those implementation classes.
 */
public class PredicateBasicImpl extends FMPredicateImpl implements
		PredicateBasic {
	/**
	 * Class name passed to every FormatTraceLogger call in this class, so trace lines can be
	 * grouped by class.
	 */
	private static String CLASS_NAME = PredicateBasicImpl.class.getName();

	/**
	 * the left-hand-side expression
	 */
	private LHS lhs;

	/**
	 * the operator
	 */
	protected PredicateBasicOperator op;

	/**
	 * the quantified type
	 */
	private PredicateQuantifiedType quantifiedType;

	/**
	 * the right-hand-side expression
	 */
	private RHS rhs;
	/**
	 * Flag set from outside through setAmbiguityMapping and read back by isAmbiguityMapping. No
	 * method in this class uses it to decide anything, and dispose sets it back to false.
	 */
	private boolean ambiguityMapping = false;

	/**
	 * Release Resouces
	 */
	public void dispose() {
		// The inherited state is released first. Then each operand is disposed and its field is
		// set to null, so a disposed predicate no longer refers to its old LHS or RHS objects.
		super.dispose();
		this.ambiguityMapping = false;
		if (lhs != null) {
			((LHSImpl) lhs).dispose();
			lhs = null;
		}
		op = null;
		quantifiedType = null;
		if (rhs != null) {
			((RHSImpl) rhs).dispose();
			rhs = null;
		}
		// Returns this object to FormatObjectFactory, the same factory whose generate() produced
		// it and its operands. The object must not be used after this call.
		FormatObjectFactory.drop(this);
	}

	/**
	 * Only stores the flag. Nothing in this class changes its behaviour because of it.
	 */
	public void setAmbiguityMapping(boolean ambiguity) {
		this.ambiguityMapping = ambiguity;
	}

	/**
	 * Produce the object of PredicateBasicImpl by XML parsed Node. The
	 * expression has not cascade relationship, so it simply call the same
	 * method to produce the object.
	 * 
	 * @param rootNode
	 * @param node
	 * @throws DSOEException
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node,
			Connection connection, int queryNo, Timestamp dbInTime,
			HashMap viewDef_hash, TabRefHashMap tabRef_hash,
			HashMap subquery_hash, HashMap tabCol_hash, HashMap cte_hash,
			WorkfileHashMap workfile_hash, List column_hash,
			HashMap etnoTabRef_has, FMPredicate parent, String queryStage,
			IndexClass classIndex, Subquery predSubquery, String fileName,
			StringBuffer stringBuffer, String stmtType, Properties properties,
			HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet,
			int view_degree, StringBuffer disableAutoCommit)
			throws DSOEException {
		// Used only as a label in trace entry, info and exit messages.
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, FMPredicate, String) throws OSCException";

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Began to build PredicateBasic");
		}

		// getAttributes() returns null for nodes that are not elements, so buildAttribute runs
		// only when attributes exist. buildAttribute receives the connection and the view,
		// table-reference and subquery maps.
		NamedNodeMap attrs = node.getAttributes();
		if (attrs != null)
		{
			this.buildAttribute(attrs, connection, queryNo, dbInTime,
					viewDef_hash, tabRef_hash, subquery_hash, tnoQBNOHash,
					qblockHash);
		}
		// withinSelect becomes true for every statement type other than exactly "SELECT", and the
		// test is case-sensitive. stmtType must not be null, or equals throws a
		// NullPointerException.
		this.withinSelect = !stmtType.equals("SELECT");
		// The shared index counter is advanced and then read, so uniqueNumber depends on the order
		// in which predicates are built across the whole statement.
		classIndex.increase(true);
		uniqueNumber = classIndex.getIndex(true);
		// Registered in the shared predicate set before any operand is built. Nested predicates
		// built further down therefore join the same set after this one.
		predicateSet.add(this);

		// The enclosing subquery is kept here and also passed down to every operand built below.
		this.predSubquery = predSubquery;

		String tag_name = "";
		// visit the children node to get the object
		Node cNode = node.getFirstChild();

		// Set when an OP child holds text that PredicateBasicOperator does not recognise. The
		// second scan then treats the whole node as one expression instead of LHS, operator and
		// RHS.
		boolean isOnClause = false;
		// First scan: the operator and quantifier must be known before any operand is built,
		// because the second scan picks the LHS and RHS builders from the operator text.
		while (cNode != null) {
			tag_name = cNode.getNodeName();
			if (tag_name.equals("OP")) {
				// The OP element's first child is expected to be its text node. An OP element with
				// no children makes getFirstChild() return null here.
				String temp = cNode.getFirstChild().getNodeValue().trim();
				// The quantifier is recognised by substring and then cut off the end of the text.
				// For example, "= ALL" has length 5, substring(0, 2) gives "= " and trim gives
				// "=". Likewise "<> SOME" has length 7, and removing 4 characters leaves "<>".
				if (temp.indexOf("ALL") > -1) {
					this.quantifiedType = PredicateQuantifiedType.ALL;
					temp = temp.substring(0, temp.length() - 3).trim();
					this.op = PredicateBasicOperator.getOperator(temp);
				} else if (temp.indexOf("ANY") > -1) {
					this.quantifiedType = PredicateQuantifiedType.ANY;
					temp = temp.substring(0, temp.length() - 3).trim();
					this.op = PredicateBasicOperator.getOperator(temp);
				} else if (temp.indexOf("SOME") > -1) {
					this.quantifiedType = PredicateQuantifiedType.SOME;
					temp = temp.substring(0, temp.length() - 4).trim();
					this.op = PredicateBasicOperator.getOperator(temp);
				} else
					op = PredicateBasicOperator.getOperator(temp);
				// The scan stops at the first OP text that maps to an operator. An unrecognised OP
				// sets isOnClause and the scan goes on to later siblings.
				if (op != null) {
					// if the operator is not null, the XML node is based on
					// operator
					break;
				} else {

					isOnClause = true;
				}

			}
			cNode = cNode.getNextSibling();
		}

		// Second scan: children are handled in document order, and each operand's text is appended
		// to the inherited text field as it is built.
		cNode = node.getFirstChild();
		while (cNode != null) {
			tag_name = cNode.getNodeName();
			// Whitespace and other text nodes are added trimmed, each followed by one space.
			if (tag_name.equals("#text"))
				text += cNode.getNodeValue().trim()
						+ " ";
			else if (isOnClause && tag_name.equals("LHS")) {
				// In the on-clause case the LHS is built from the parent node, that is, from the
				// whole predicate node as one expression. The inner loop then moves cNode to the
				// RHS sibling, and the advance at the bottom of the outer loop steps past it. The
				// RHS is therefore not built again on its own.
				lhs = (LHS) FormatObjectFactory.generate(LHSImpl.class
						.getName());

				((LHSImpl) lhs).buildComponentFromExpression(sqlObj, rootNode,
						cNode.getParentNode(), connection, queryNo, dbInTime,
						viewDef_hash, tabRef_hash, subquery_hash, tabCol_hash,
						cte_hash, workfile_hash, column_hash, etnoTabRef_has,
						queryStage, classIndex, predSubquery, fileName,
						stringBuffer, stmtType, properties, tnoQBNOHash,
						qblockHash, predicateSet, view_degree,
						disableAutoCommit);

				text += lhs.getText();
				while (cNode != null) {
					if (cNode.getNodeName().equals("RHS"))
						break;
					else
						cNode = cNode.getNextSibling();
				}
			} else if (!isOnClause && tag_name.equals("LHS")) {
				lhs = (LHS) FormatObjectFactory.generate(LHSImpl.class
						.getName());
				// Counts the element children of this LHS node. A count above 1 means the left
				// side is a list of values, such as two columns compared together with IN.
				int index = getElementNumber(cNode);

				// This relies on the first scan having set op. Any operator text containing "IN"
				// with a multi-element LHS goes through the IN-specific builder; otherwise the
				// plain builder is used.
				if (op.toString().indexOf("IN") > -1
						&& index > 1) {
					((LHSImpl) lhs).buildComponentAsIn(sqlObj, rootNode, cNode,
							connection, queryNo, dbInTime, viewDef_hash,
							tabRef_hash, subquery_hash, tabCol_hash, cte_hash,
							workfile_hash, column_hash, etnoTabRef_has,
							queryStage, classIndex, predSubquery, fileName,
							stringBuffer, stmtType, properties, tnoQBNOHash,
							qblockHash, predicateSet, view_degree,
							disableAutoCommit);
				} else {
					((LHSImpl) lhs).buildComponent(sqlObj, rootNode, cNode,
							connection, queryNo, dbInTime, viewDef_hash,
							tabRef_hash, subquery_hash, tabCol_hash, cte_hash,
							workfile_hash, column_hash, etnoTabRef_has,
							queryStage, classIndex, predSubquery, fileName,
							stringBuffer, stmtType, properties, tnoQBNOHash,
							qblockHash, predicateSet, view_degree,
							disableAutoCommit);
				}
				text += lhs.getText();
			} else if (tag_name.equals("OP")) {
				// In the second scan an OP node only adds its trimmed text; the operator itself
				// was already set in the first scan.
				String temp = cNode.getFirstChild().getNodeValue().trim();
				text += temp + " ";
			} else if (!isOnClause && tag_name.equals("RHS")) {
				rhs = (RHS) FormatObjectFactory.generate(RHSImpl.class
						.getName());

				// The IN test comes before the LIKE and BETWEEN tests, so an operator text
				// containing "IN" never reaches them. An operator text containing "DISTINCT" also
				// contains the letters "IN", and the extra test keeps it out of the IN builder.
				if (op.toString().indexOf("IN") > -1
						&& op.toString().indexOf("DISTINCT") == -1) {
					((RHSImpl) rhs).buildComponentAsIn(sqlObj, rootNode, cNode,
							connection, queryNo, dbInTime, viewDef_hash,
							tabRef_hash, subquery_hash, tabCol_hash, cte_hash,
							workfile_hash, column_hash, etnoTabRef_has,
							queryStage, classIndex, predSubquery, fileName,
							stringBuffer, stmtType, properties, tnoQBNOHash,
							qblockHash, predicateSet, view_degree,
							disableAutoCommit);
				} else if (op.toString().indexOf("LIKE") > -1) {
					((RHSImpl) rhs).buildComponentAsLike(sqlObj, rootNode,
							cNode, connection, queryNo, dbInTime, viewDef_hash,
							tabRef_hash, subquery_hash, tabCol_hash, cte_hash,
							workfile_hash, column_hash, etnoTabRef_has,
							queryStage, classIndex, predSubquery, fileName,
							stringBuffer, stmtType, properties, tnoQBNOHash,
							qblockHash, predicateSet, view_degree,
							disableAutoCommit);
				} else if (op.toString().indexOf("BETWEEN") > -1)
					((RHSImpl) rhs).buildComponentAsBetween(sqlObj, rootNode,
							cNode, connection, queryNo, dbInTime, viewDef_hash,
							tabRef_hash, subquery_hash, tabCol_hash, cte_hash,
							workfile_hash, column_hash, etnoTabRef_has,
							queryStage, classIndex, predSubquery, fileName,
							stringBuffer, stmtType, properties, tnoQBNOHash,
							qblockHash, predicateSet, view_degree,
							disableAutoCommit);
				else {
					((RHSImpl) rhs).buildComponent(sqlObj, rootNode, cNode,
							connection, queryNo, dbInTime, viewDef_hash,
							tabRef_hash, subquery_hash, tabCol_hash, cte_hash,
							workfile_hash, column_hash, etnoTabRef_has,
							queryStage, classIndex, predSubquery, fileName,
							stringBuffer, stmtType, properties, tnoQBNOHash,
							qblockHash, predicateSet, view_degree,
							disableAutoCommit);
				}
				text += rhs.getText();
			} else if (tag_name.equals("COLUMN")) {
				// A bare COLUMN child, not wrapped in an RHS element, becomes the right operand.
				// The column is built first and then wrapped in a new RHSImpl, which receives the
				// shared maps through setup. A later bare operand replaces this rhs.
				FMColumn column = (FMColumn) FormatObjectFactory
						.generate(FMColumnImpl.class.getName());

				((FMColumnImpl) column).buildComponent(sqlObj, rootNode, cNode,
						connection, queryNo, dbInTime, viewDef_hash,
						tabRef_hash, subquery_hash, tabCol_hash, cte_hash,
						workfile_hash, column_hash, etnoTabRef_has, queryStage,
						classIndex, predSubquery, fileName, stringBuffer,
						stmtType, properties, tnoQBNOHash, qblockHash,
						predicateSet, view_degree, disableAutoCommit);

				rhs = (RHS) FormatObjectFactory
						.generate(RHSImpl.class.getName());
				((RHSImpl) rhs).setColumn(column);

				((RHSImpl) rhs).setup(viewDef_hash, tabRef_hash,
						subquery_hash, tabCol_hash, cte_hash, workfile_hash,
						column_hash, etnoTabRef_has, stmtType, tnoQBNOHash,
						qblockHash, predicateSet);

				((RHSImpl) rhs).setText(column.getText());
				text += rhs.getText();
			} else if (tag_name.equals("FUNCTION")) {
				// A bare FUNCTION child follows the same pattern: the function is built, wrapped
				// in a new RHS that takes the function's text, and set up with the shared maps.
				Function func = (Function) FormatObjectFactory
						.generate(FunctionImpl.class.getName());

				((FunctionImpl) func).buildComponent(sqlObj, rootNode, cNode,
						connection, queryNo, dbInTime, viewDef_hash,
						tabRef_hash, subquery_hash, tabCol_hash, cte_hash,
						workfile_hash, column_hash, etnoTabRef_has, queryStage,
						classIndex, predSubquery, fileName, stringBuffer,
						stmtType, properties, tnoQBNOHash, qblockHash,
						predicateSet, view_degree, disableAutoCommit);

				rhs = (RHS) FormatObjectFactory
						.generate(RHSImpl.class.getName());
				((RHSImpl) rhs).setFunction(func);
				((RHSImpl) rhs).setup(viewDef_hash, tabRef_hash,
						subquery_hash, tabCol_hash, cte_hash, workfile_hash,
						column_hash, etnoTabRef_has, stmtType, tnoQBNOHash,
						qblockHash, predicateSet);
				((RHSImpl) rhs).setText(func.getText());
				text += rhs.getText();
			} else if (tag_name.equals("CAST")
					|| tag_name.equals("XMLCAST")) {
				// CAST and XMLCAST are built by the same CastImpl and become the right operand in
				// the same way as a function.
				Cast cast = (Cast) FormatObjectFactory.generate(CastImpl.class
						.getName());

				((CastImpl) cast).buildComponent(sqlObj, rootNode, cNode,
						connection, queryNo, dbInTime, viewDef_hash,
						tabRef_hash, subquery_hash, tabCol_hash, cte_hash,
						workfile_hash, column_hash, etnoTabRef_has, queryStage,
						classIndex, predSubquery, fileName, stringBuffer,
						stmtType, properties, tnoQBNOHash, qblockHash,
						predicateSet, view_degree, disableAutoCommit);

				rhs = (RHS) FormatObjectFactory
						.generate(RHSImpl.class.getName());
				((RHSImpl) rhs).setCast(cast);
				((RHSImpl) rhs).setup(viewDef_hash, tabRef_hash,
						subquery_hash, tabCol_hash, cte_hash, workfile_hash,
						column_hash, etnoTabRef_has, stmtType, tnoQBNOHash,
						qblockHash, predicateSet);
				((RHSImpl) rhs).setText(cast.getText());
				text += rhs.getText();
			} else if (tag_name.equals("LIT")) {
				// A literal may turn out to be a scalar subquery, or may wrap a function or a
				// cast. The RHS is created and set up before the code decides which object it will
				// hold.
				Literal literal = (Literal) FormatObjectFactory
						.generate(LiteralImpl.class.getName());

				((LiteralImpl) literal).buildComponent(sqlObj, rootNode, cNode,
						connection, queryNo, dbInTime, viewDef_hash,
						tabRef_hash, subquery_hash, tabCol_hash, cte_hash,
						workfile_hash, column_hash, etnoTabRef_has, queryStage,
						classIndex, predSubquery, fileName, stringBuffer,
						stmtType, properties, tnoQBNOHash, qblockHash,
						predicateSet, view_degree, disableAutoCommit);

				((LiteralImpl) literal).setUnaryOps(unaryOps);
				text += literal.getText();

				rhs = (RHS) FormatObjectFactory
						.generate(RHSImpl.class.getName());
				((RHSImpl) rhs).setup(viewDef_hash, tabRef_hash,
						subquery_hash, tabCol_hash, cte_hash, workfile_hash,
						column_hash, etnoTabRef_has, stmtType, tnoQBNOHash,
						qblockHash, predicateSet);

				((RHSImpl) rhs).setText(literal.getText());
				// For a scalar subquery the literal is discarded and the subquery, marked scalar
				// and given the predicate's unary operators, becomes the RHS content. Setting
				// literal to null also skips the unwrapping step below.
				if (((LiteralImpl) literal).isScalarSubquery()) {
					Subquery subquery = ((LiteralImpl) literal)
							.getScalarSubquery();
					((SubqueryImpl) subquery).setScalar(true);
					((SubqueryImpl) subquery).setUnaryOps(unaryOps);
					literal = null;
					((RHSImpl) rhs).setSubquery(subquery);
				} else {
					((LiteralImpl) literal).setUnaryOps(unaryOps);
					((RHSImpl) rhs).setLiteral(literal);
				}
				// Only in the "AFTER" query stage, a literal that wraps a function or a cast is
				// replaced in the RHS by that inner object, which takes over the unary operators.
				// A literal that wraps neither stays as it is.
				if (queryStage.equals("AFTER")
						&& literal != null) {
					if (((LiteralImpl) literal).getFunction() != null) {
						Function function = ((LiteralImpl) literal)
								.getFunction();
						((FunctionImpl) function).setUnaryOps(unaryOps);
						literal = null;
						((RHSImpl) rhs).setLiteral(null);
						((RHSImpl) rhs).setFunction(function);
					} else if (((LiteralImpl) literal).getCast() != null) {
						Cast cast = ((LiteralImpl) literal).getCast();
						((CastImpl) cast).setUnaryOps(unaryOps);
						literal = null;
						((RHSImpl) rhs).setLiteral(null);
						((RHSImpl) rhs).setCast(cast);
					}
				}
			} else if (tag_name.equals("SUBQUERY")) {
				// A SUBQUERY child is always built as a SubqueryBasicImpl. formatModel later adds
				// the "( ... )" wrapping only for this basic kind.
				Subquery subQuery = (Subquery) FormatObjectFactory
						.generate(SubqueryBasicImpl.class.getName());
				((SubqueryBasicImpl) subQuery).buildComponent(sqlObj, rootNode,
						cNode, connection, queryNo, dbInTime, viewDef_hash,
						tabRef_hash, subquery_hash, tabCol_hash, cte_hash,
						workfile_hash, column_hash, etnoTabRef_has, queryStage,
						classIndex, predSubquery, fileName, stringBuffer,
						stmtType, properties, tnoQBNOHash, qblockHash,
						predicateSet, view_degree, disableAutoCommit);

				rhs = (RHS) FormatObjectFactory
						.generate(RHSImpl.class.getName());
				((RHSImpl) rhs).setSubquery(subQuery);
				((RHSImpl) rhs).setup(viewDef_hash, tabRef_hash,
						subquery_hash, tabCol_hash, cte_hash, workfile_hash,
						column_hash, etnoTabRef_has, stmtType, tnoQBNOHash,
						qblockHash, predicateSet);
				((RHSImpl) rhs).setText(subQuery.getText());

				text += rhs.getText();
			} else if (tag_name.equals("UNION")) {
				// A UNION child is built as a combined subquery. When it ends up with no set
				// operator, only its left branch is used, so a one-branch UNION node acts like a
				// plain subquery.
				Subquery subquery = (Subquery) FormatObjectFactory
						.generate(SubqueryCombinedImpl.class.getName());

				((SubqueryImpl) subquery).buildComponent(sqlObj, rootNode,
						cNode, connection, queryNo, dbInTime, viewDef_hash,
						tabRef_hash, subquery_hash, tabCol_hash, cte_hash,
						workfile_hash, column_hash, etnoTabRef_has, queryStage,
						classIndex, predSubquery, fileName, stringBuffer,
						stmtType, properties, tnoQBNOHash, qblockHash,
						predicateSet, view_degree, disableAutoCommit);

				if (((SubqueryCombined) subquery).getOperator() == null) {
					subquery = ((SubqueryCombinedImpl) subquery).getLeft();
				}

				rhs = (RHS) FormatObjectFactory
						.generate(RHSImpl.class.getName());
				((RHSImpl) rhs).setSubquery(subquery);
				((RHSImpl) rhs).setup(viewDef_hash, tabRef_hash,
						subquery_hash, tabCol_hash, cte_hash, workfile_hash,
						column_hash, etnoTabRef_has, stmtType, tnoQBNOHash,
						qblockHash, predicateSet);

				((RHSImpl) rhs).setText(subquery.getText());

				text += rhs.getText();
			} else if (tag_name.equals("CASE")) {
				// Leading text nodes are skipped to find the first element of the CASE. A CASE
				// node needs at least one element child, since nested_child is read without a null
				// check.
				Node nested_child = cNode.getFirstChild();
				while (nested_child != null
						&& nested_child.getNodeName().equals("#text"))
					nested_child = nested_child.getNextSibling();

				Case fmcase = null;
				// If the first element is WHEN, a searched CASE is built; any other first element
				// means a simple CASE with an operand.
				if (nested_child.getNodeName().equals("WHEN"))
					fmcase = (Case) FormatObjectFactory
							.generate(CaseSearchImpl.class.getName());
				else
					fmcase = (Case) FormatObjectFactory
							.generate(CaseSimpleImpl.class.getName());
				((CaseImpl) fmcase).buildComponent(sqlObj, rootNode, cNode,
						connection, queryNo, dbInTime, viewDef_hash,
						tabRef_hash, subquery_hash, tabCol_hash, cte_hash,
						workfile_hash, column_hash, etnoTabRef_has, queryStage,
						classIndex, predSubquery, fileName, stringBuffer,
						stmtType, properties, tnoQBNOHash, qblockHash,
						predicateSet, view_degree, disableAutoCommit);
				((CaseImpl) fmcase).setUnaryOps(unaryOps);

				rhs = (RHS) FormatObjectFactory
						.generate(RHSImpl.class.getName());
				((RHSImpl) rhs).setCase(fmcase);
				((RHSImpl) rhs).setup(viewDef_hash, tabRef_hash,
						subquery_hash, tabCol_hash, cte_hash, workfile_hash,
						column_hash, etnoTabRef_has, stmtType, tnoQBNOHash,
						qblockHash, predicateSet);
				((RHSImpl) rhs).setText(fmcase.getText());

				text += rhs.getText();
			} else {
				// Any other child tag ends the build with a MalformedException. The exception
				// carries the parent tag and the unexpected child tag as message tokens, and the
				// tag pair is also traced when tracing is enabled.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = tag_name;
				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"XML tag<" + token[0] + ">" + "followed by "
									+ "XML tag<" + token[1] + ">");
				}
				throw new MalformedException(null,
						new OSCMessage("16010501", token));
			}
			cNode = cNode.getNextSibling();
		}
		// a lone expression is kept as the right-hand side
		if (lhs != null && rhs == null) {
			// The on-clause path relies on this step. That path built its expression into lhs from
			// the whole node, so unless a later sibling set rhs, the expression moves to rhs and
			// lhs becomes null. formatModel's branches for a null lhs then handle it.
			rhs = (RHS) FormatObjectFactory
					.generate(RHSImpl.class.getName());
			((RHSImpl) rhs).setExpression(((LHSImpl) lhs).getExpression());
			((RHSImpl) rhs).setText(((LHSImpl) lhs).getText());
			((RHSImpl) rhs).setup(viewDef_hash, tabRef_hash,
					subquery_hash, tabCol_hash, cte_hash, workfile_hash,
					column_hash, etnoTabRef_has, stmtType, tnoQBNOHash,
					qblockHash, predicateSet);
			lhs = null;
		}
		// The shared maps are stored by reference, not copied, so later changes made through other
		// objects are visible to this predicate's later methods.
		parentPredicate = parent;
		tabRefHash = tabRef_hash;
		this.tnoQBNOHash = tnoQBNOHash;

		viewDefHash = viewDef_hash;
		subqueryHash = subquery_hash;
		tabColHash = tabCol_hash;
		cteHash = cte_hash;
		workfileHash = workfile_hash;
		columnList = (column_hash);
		etnoTabRefHash = etnoTabRef_has;
		this.qblockHash = qblockHash;
		this.predicateSet = predicateSet;

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finished to build PredicateBasic");
		}
	}

	/**
	 * Counts every child whose node name is not "#text". For example, an LHS holding two COLUMN
	 * elements separated by whitespace gives 2.
	 */
	private int getElementNumber(Node node) {
		int index = 0;
		Node cNode = node.getFirstChild();
		String tag_name = "";
		while (cNode != null) {
			tag_name = cNode.getNodeName();
			if (!tag_name.equals("#text"))
				index++;
			cNode = cNode.getNextSibling();
		}
		return index;
	}

	/**
	 * Get all of predicates contained in this predicate
	 * 
	 * @return All of predicates contained in this predicate
	 */
	public FMPredicates getChildren() {
		// Created empty on first use. Nothing in this class adds to it, so a basic predicate
		// reports no child predicates.
		if (children == null)
			children = (FMPredicates) FormatObjectFactory
					.generate(PredicatesImpl.class.getName());
		return children;
	}

	/**
	 * Get the distinct list of the columns
	 * 
	 * @return the distinct list of referenced columns
	 */
	public FMColumns getDistinctColumns() {
		// Built once and cached. Later changes to lhs or rhs are not reflected. An ignored
		// virtual-table predicate (isVTHide) caches and returns the empty list.
		if (distinctColumns == null) {
			distinctColumns = (FMColumns) FormatObjectFactory
					.generate(FMColumnsImpl.class.getName());
			if (isVTHide) // force return empty column for IGNORED vt PRED
				return distinctColumns;
			// Columns are identified by the concatenation of the table reference's TNO and the
			// column name, for example TNO 2 and column C1 give "2C1". LHS columns come first, so
			// a column on both sides is kept in its LHS position.
			HashSet hSet = new HashSet();
			if (lhs != null) {
				FMColumns cols = ((LHSImpl) lhs).getDistinctColumns();
				FMColumnIterator cIter = cols.iterator();
				while (cIter.hasNext()) {
					FMColumn col = cIter.next();
					if (!hSet.contains(col.getTabRef().getTNO() + col.getName())) {
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add(col.getTabRef().getTNO() + col.getName());
					}
				}
			}
			// RHS columns are added only if their key was not already taken by an LHS column, and
			// each column must have a table reference, since getTabRef() is dereferenced.
			if (rhs != null) {
				FMColumns cols = ((RHSImpl) rhs).getDistinctColumns();
				FMColumnIterator cIter = cols.iterator();
				while (cIter.hasNext()) {
					FMColumn col = cIter.next();
					if (!hSet.contains(col.getTabRef().getTNO() + col.getName())) {
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add(col.getTabRef().getTNO() + col.getName());
					}
				}
			}
		}
		return distinctColumns;
	}

	/**
	 * Get the left-hand-side expression
	 * 
	 * @return the left-hand-side expression
	 */
	public LHS getLHS() {
		return lhs;
	}

	/**
	 * Get the operator
	 * 
	 * @return the operator
	 */
	public PredicateBasicOperator getOperator() {
		return op;
	}

	/**
	 * get the operator
	 * 
	 * @return the operator to string
	 */
	protected String getOperatorToString() {
		// op must be set, which happens during buildComponent, or this call throws a
		// NullPointerException.
		return op.toString();
	}

	/**
	 * Get all of predicate contained in this predicate. Its self is also
	 * included.
	 * 
	 * @return All of predicates contained in this predicate
	 */
	public FMPredicates getPredicates() {
		// Created on first use and holding only this predicate, since a basic predicate contains
		// no nested predicates of its own.
		if (predicates == null) {
			predicates = (FMPredicates) FormatObjectFactory
					.generate(PredicatesImpl.class.getName());
			((PredicatesImpl) predicates).add(this);
		}
		return predicates;
	}

	/**
	 * Get the quantified type
	 * 
	 * @return the quantified type
	 */
	public PredicateQuantifiedType getQuantifiedType() {
		return quantifiedType;
	}

	/**
	 * Get the right-hand-side expression
	 * 
	 * @return the right-hand-side expression
	 */
	public RHS getRHS() {
		return rhs;
	}

	/**
	 * Marks the referenced tables whose name (or correlation name) occurs
	 * more than once as duplicates.
	 */
	public void setDuplicate() {
		// Two passes over the table references. The first sorts each name into seen-once or
		// seen-again, and the second marks every reference whose name was seen more than once.
		Set singleSet = new HashSet();
		Set duplicateSet = new HashSet();
		Iterator tabRefIter = getTabRefSet().iterator();

		while (tabRefIter.hasNext()) {
			TabRef tabRef = (TabRef) tabRefIter.next();

			// The instanceof test skips null entries. Any non-null element passes, because of the
			// cast just above.
			if (tabRef instanceof TabRef) {
				String name = tabRef.getInternalName();
				// The correlation name, when there is one, is used instead of the internal name.
				// For example, two references both aliased A are duplicates even if they name
				// different tables.
				if (tabRef.getTabCorr() != null)
					name = tabRef.getTabCorr().getName();
				// On a second occurrence the name moves to duplicateSet. A third occurrence puts
				// it back into singleSet, but it stays in duplicateSet, so it is still marked.
				if (singleSet.contains(name)) {
					singleSet.remove(name);
					duplicateSet.add(name);
				} else
					singleSet.add(name);
			}
		}

		tabRefIter = getTabRefSet().iterator();
		while (tabRefIter.hasNext()) {
			TabRef tabRef = (TabRef) tabRefIter.next();
			if (tabRef instanceof TabRef) {
				String name = tabRef.getInternalName();
				if (tabRef.getTabCorr() != null)
					name = tabRef.getTabCorr().getName();
				// Marking only ever sets the flag to true; references that were marked earlier are
				// never cleared here.
				if (duplicateSet.contains(name))
					((TabRefImpl) tabRef).setDuplicate(true);
			}
		}

	}

	/**
	 * Produce the formatted model
	 * 
	 * @param startPosition
	 *            the starting position of this object in the line
	 * @param startLine
	 *            the starting lines of this object
	 * @param textHash
	 *            store the lines of string
	 * @param annotationHash
	 *            store the lines of annotation
	 * @param subqueryEndLineHash
	 * @param typeHash
	 * @param nameHash
	 * @param viewHash
	 * @param isUpdate
	 *            indicates whether the SQL is update SQL (including update,
	 *            insert, delete)
	 * @param onlyOutputColumnName
	 * @param parameters
	 *            the option of output the model
	 */
	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash,
			HashMap typeHash, HashMap nameHash, HashMap viewHash,
			boolean isUpdate, boolean onlyOutputColumnName,
			Properties parameters, boolean isForFormatter, SQL sqlObject,
			Connection conn, boolean isTopPredicate, boolean isTopSubquery,
			PredicateBasicOperator upperLevelOperator,
			QueryStage annotionStage, boolean inRowChange,
			boolean inXMLExists, boolean isTopLevel,
			HashMap relevantRowHash, int view_degree, HashMap clauseEndLineHash,
			boolean isTopOrBranch, HashMap colStatsHash,
			HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
		// mark duplicate tables for skew
		boolean needSetDuplicate = false;
		// Duplicate marking is needed only when either side is a column of a correlated virtual
		// table. A column operand is expected to have a table reference, since getType() is called
		// on it directly.
		if (this.getLHS() != null && this.getLHS().isColumn()) {
			TabRef leftTab = this.getLHS().getColumn().getTabRef();
			if (leftTab.getType().equals(FMTableType.VIRTUALTABLE)
					&& ((TableExprImpl) leftTab).isCorrelated())
				needSetDuplicate = true;
		}
		if (this.getRHS() != null && this.getRHS().isColumn()) {
			TabRef rightTab = this.getRHS().getColumn().getTabRef();
			if (rightTab.getType().equals(FMTableType.VIRTUALTABLE)
					&& ((TableExprImpl) rightTab).isCorrelated())
				needSetDuplicate = true;
		}
		if (needSetDuplicate)
			setDuplicate();

		// lines lists the line numbers this predicate occupies. It is rebuilt on each call, so
		// callers must read it only after formatting.
		lines.clear();
		if (!isForFormatter) {
			// Several objects can start on the same line, so the new annotation is appended to any
			// text already stored for startLine rather than replacing it.
			String annotation_line = generateAnnotation(parameters);

			String oldAnno = (String) annotationHash.get(new Integer(
					startLine));
			if (oldAnno != null)
				annotationHash.put(new Integer(startLine), oldAnno
						+ annotation_line);
			else
				annotationHash.put(new Integer(startLine), annotation_line);

			final String METHOD_NAME = "formatModel(int startPosition, int startLine....)";
			try {
				// On a connection where ConnectionFactory.isV11NFMAbove holds and at the
				// AFTERTRANS stage, "PREDICATE_NO=<predNo>;" is appended as well. For example,
				// predNo 7 gives "PREDICATE_NO=7;".
				if (conn != null && ConnectionFactory.isV11NFMAbove(conn)
						&& annotionStage.equals(QueryStage.AFTERTRANS)) {
					oldAnno = (String) annotationHash.get(new Integer(
							startLine));
					annotation_line = new StringBuilder("PREDICATE_NO=")
							.append(this.predNo).append(";").toString();
					if (oldAnno != null)
						annotationHash.put(new Integer(startLine), oldAnno
								+ annotation_line);
					else
						annotationHash.put(new Integer(startLine),
								annotation_line);
				}
			} catch (OSCSQLException e) {
				// A failure while checking the connection only goes to the trace, and formatting
				// continues without the predicate-number annotation.
				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger
							.traceException(
									e,
									CLASS_NAME,
									METHOD_NAME,
									"OSCSQLException thrown by PredicateBasicImpl formatModel method");
				}
			}
		}

		// endPosition starts at the start column and only grows, becoming the rightmost column
		// written by any piece. temp holds the last line used, so temp + 1 is startLine at first.
		this.startPosition = startPosition;
		endPosition = startPosition;
		this.startLine = startLine;
		String line;
		int temp = startLine - 1;

		// The statistics flag string is "S" for skewed columns and "V" for default-value columns;
		// both give "SV". It is stored for startLine even when empty, and the column lists go into
		// their own maps under the same line.
		String stats = "";
		if (dataSkewedColumns != null) {
			stats += "S";
			dataSkewedColumnsHash
					.put(new Integer(startLine), dataSkewedColumns);
		}

		if (defaultValueColumns != null) {
			stats += "V";
			defaultValueColumnsHash.put(new Integer(startLine),
					defaultValueColumns);
		}

		colStatsHash.put(new Integer(startLine), stats);

		// An odd number of unary operators wraps the predicate in "NOT( ... )", while an even
		// number cancels out. For example, two NOTs give no wrapper. "NOT( " is 5 characters long,
		// hence the +5 offsets in this branch.
		if (this.unaryOps != null && this.unaryOps.size() % 2 != 0) {
			line = (String) textHash.get(new Integer(temp + 1));
			if (line == null)
				line = new String();
			line = line
					+ FormatUtil.getBlanks(startPosition - line.length())
					+ "NOT( ";
			textHash.put(new Integer(temp + 1), line);

			// The left operand starts just after "NOT( " on the start line. The operator is passed
			// down only when the left side is a column.
			if (lhs != null) {

				((LHSImpl) lhs).formatModel(startPosition + 5, temp + 1,
						textHash, annotationHash, subqueryEndLineHash,
						typeHash, nameHash, viewHash, isUpdate,
						onlyOutputColumnName, parameters, isForFormatter,
						sqlObject, conn, isTopPredicate, isTopSubquery,
						lhs.isColumn() ? op : null, annotionStage,
						false, false, false, relevantRowHash,
						view_degree, clauseEndLineHash, isTopOrBranch,
						colStatsHash, dataSkewedColumnsHash,
						defaultValueColumnsHash);
				int tempEndPosition = ((LHSImpl) lhs).getEndPosition();
				if (endPosition < tempEndPosition)
					endPosition = tempEndPosition;
				int length = ((LHSImpl) lhs).getLines().size();
				// temp now holds the last line of the left operand, so the operator and quantifier
				// go on that line.
				temp = ((Integer) ((LHSImpl) lhs).getLines().get(length - 1))
						.intValue();
				lines.addAll(((LHSImpl) lhs).getLines());
				if (op != null) {
					line = (String) textHash.get(new Integer(temp));
					if (line == null)
						line = new String();
					line = line
							+ FormatUtil.getBlanks(((LHSImpl) lhs)
									.getEndPosition() - line.length() + 1)
							+ op.toString().trim();
					textHash.put(new Integer(temp), line);
					// The end column after the operator is the left end plus the length of " "
					// plus the operator. For "=" that is 2 more columns.
					tempEndPosition = ((LHSImpl) lhs).getEndPosition()
							+ (" "
									+ op.toString().trim()).length();
					if (endPosition < tempEndPosition)
						endPosition = tempEndPosition;
					lines.add(new Integer(temp));
				}

				if (this.quantifiedType != null) {
					line = (String) textHash.get(new Integer(temp));
					if (line == null)
						line = new String();
					// The quantifier is placed after " op ". For example, with the left end at 20
					// and op "=", (" = ").length() is 3, so the quantifier starts at column 23.
					line = line
							+ FormatUtil.getBlanks(((LHSImpl) lhs)
									.getEndPosition()
									+ (" "
											+ op.toString().trim()
											+ " ")
											.length() - line.length())
							+ this.quantifiedType.toString().trim();
					textHash.put(new Integer(temp), line);
					tempEndPosition = ((LHSImpl) lhs).getEndPosition()
							+ (" "
									+ op.toString().trim()).length()
							+ (quantifiedType.toString().trim() + " ").length();
					if (endPosition < tempEndPosition)
						endPosition = tempEndPosition;
					lines.add(new Integer(temp));
				}

				if (rhs != null) {
					if (this.quantifiedType == null) {
						// Only a basic subquery gets "( " before it and a ")" on its own line
						// after it. Other right operands, including combined subqueries, are laid
						// out inline.
						if (rhs.isSubquery()
								&& (rhs.getSubquery() instanceof SubqueryBasic)) {
							line = (String) textHash.get(new Integer(temp));
							if (line == null)
								line = new String();
							line = line
									+ FormatUtil.getBlanks(((LHSImpl) lhs)
											.getEndPosition()
											+ (" "
													+ op.toString().trim()
													+ " ")
													.length() - line.length())
									+ "( ";
							textHash.put(new Integer(temp), line);

							((RHSImpl) rhs).formatModel(((LHSImpl) lhs)
									.getEndPosition()
									+ (" "
											+ op.toString().trim() + " ( ")
											.length(), temp, textHash,
									annotationHash, subqueryEndLineHash,
									typeHash, nameHash, viewHash, isUpdate,
									onlyOutputColumnName, parameters,
									isForFormatter, sqlObject, conn,
									isTopPredicate, isTopSubquery, rhs
											.isColumn() ? op : null,
									annotionStage, false, false,
									false, relevantRowHash, view_degree,
									clauseEndLineHash, isTopOrBranch,
									colStatsHash, dataSkewedColumnsHash,
									defaultValueColumnsHash);

							lines.addAll(((RHSImpl) rhs).getLines());
							length = ((RHSImpl) rhs).getLines().size();
							temp = ((Integer) ((RHSImpl) rhs).getLines().get(
									length - 1)).intValue();
							// The closing parenthesis goes on the line after the subquery's last
							// line, two columns before the subquery's start, under the "( ". The
							// padding ignores existing line text, so the line is expected to be
							// empty.
							temp++;
							lines.add(new Integer(temp));
							line = (String) textHash.get(new Integer(temp));
							if (line == null)
								line = new String();
							line = line
									+ FormatUtil
											.getBlanks(((RHSImpl) rhs).startPosition - 2)
									+ ")";
							if (endPosition < line.length())
								endPosition = line.length();
							textHash.put(new Integer(temp), line);
						} else {
							((RHSImpl) rhs).formatModel(((LHSImpl) lhs)
									.getEndPosition()
									+ (" "
											+ op.toString().trim() + " ")
											.length(), temp, textHash,
									annotationHash, subqueryEndLineHash,
									typeHash, nameHash, viewHash, isUpdate,
									onlyOutputColumnName, parameters,
									isForFormatter, sqlObject, conn,
									isTopPredicate, isTopSubquery, rhs
											.isColumn() ? op : null,
									annotionStage, false, false,
									false, relevantRowHash, view_degree,
									clauseEndLineHash, isTopOrBranch,
									colStatsHash, dataSkewedColumnsHash,
									defaultValueColumnsHash);

							lines.addAll(((RHSImpl) rhs).getLines());
						}
					} else {
						if (rhs.isSubquery()
								&& (rhs.getSubquery() instanceof SubqueryBasic)) {
							line = (String) textHash.get(new Integer(temp));
							if (line == null)
								line = new String();
							line = line
									+ FormatUtil.getBlanks(((LHSImpl) lhs)
											.getEndPosition()
											+ (" "
													+ op.toString().trim()
													+ " "
													+ quantifiedType.toString()
															.trim() + " ")
													.length() - line.length())
									+ "( ";
							textHash.put(new Integer(temp), line);

							((RHSImpl) rhs).formatModel(((LHSImpl) lhs)
									.getEndPosition()
									+ (" "
											+ op.toString().trim()
											+ " "
											+ quantifiedType.toString().trim() + " ( ")
											.length(), temp, textHash,
									annotationHash, subqueryEndLineHash,
									typeHash, nameHash, viewHash, isUpdate,
									onlyOutputColumnName, parameters,
									isForFormatter, sqlObject, conn,
									isTopPredicate, isTopSubquery, rhs
											.isColumn() ? op : null,
									annotionStage, false, false,
									false, relevantRowHash, view_degree,
									clauseEndLineHash, isTopOrBranch,
									colStatsHash, dataSkewedColumnsHash,
									defaultValueColumnsHash);

							lines.addAll(((RHSImpl) rhs).getLines());
							length = ((RHSImpl) rhs).getLines().size();
							temp = ((Integer) ((RHSImpl) rhs).getLines().get(
									length - 1)).intValue();
							temp++;
							lines.add(new Integer(temp));
							line = (String) textHash.get(new Integer(temp));
							if (line == null)
								line = new String();
							line = line
									+ FormatUtil.getBlanks(((RHSImpl) rhs)
											.getStartPosition() - 2)
									+ ")";
							if (endPosition < line.length())
								endPosition = line.length();
							textHash.put(new Integer(temp), line);
						} else {
							((RHSImpl) rhs).formatModel(((LHSImpl) lhs)
									.getEndPosition()
									+ (" "
											+ op.toString().trim()
											+ " "
											+ quantifiedType.toString().trim() + " ")
											.length(), temp, textHash,
									annotationHash, subqueryEndLineHash,
									typeHash, nameHash, viewHash, isUpdate,
									onlyOutputColumnName, parameters,
									isForFormatter, sqlObject, conn,
									isTopPredicate, isTopSubquery, rhs
											.isColumn() ? op : null,
									annotionStage, false, false,
									false, relevantRowHash, view_degree,
									clauseEndLineHash, isTopOrBranch,
									colStatsHash, dataSkewedColumnsHash,
									defaultValueColumnsHash);

							lines.addAll(((RHSImpl) rhs).getLines());
						}
					}

					tempEndPosition = ((RHSImpl) rhs).getEndPosition();
					if (endPosition < tempEndPosition)
						endPosition = tempEndPosition;
					// The last line recorded so far decides where the NOT wrapper is closed.
					temp = ((Integer) this.getLines()
							.get(getLines().size() - 1)).intValue();

					// If the predicate spans more than one line, the NOT's ")" goes on a new line
					// at startPosition + 3. For example, with "NOT( " at column 10, the "(" sits
					// at column 13, and the ")" lines up under it. A one-line predicate just gets
					// " )" appended.
					if (this.getLineNumbers().length > 1) {
						temp++;
						lines.add(new Integer(temp));
						line = (String) textHash.get(new Integer(temp));
						if (line == null)
							line = new String();
						line = line
								+ FormatUtil.getBlanks(startPosition + 3)
								+ ")";
						textHash.put(new Integer(temp), line);
					} else {
						line = (String) textHash.get(new Integer(temp));
						if (line == null)
							line = new String();
						line = line + " )";
						textHash.put(new Integer(temp), line);
					}
				}
			} else {
				// With no left operand inside NOT, EXISTS and NOT EXISTS put the operator on the
				// start line after "NOT( ". temp was startLine - 1, so temp++ gives startLine.
				if (op != null) {
					if (op.equals(PredicateBasicOperator.EXISTS)
							|| op.equals(PredicateBasicOperator.NOT_EXISTS)) {
						temp++;
						line = (String) textHash.get(new Integer(temp));
						if (line == null)
							line = new String();
						line = line
								+ FormatUtil.getBlanks(startPosition + 5
										- line.length())
								+ op.toString().trim() + "( ";
						textHash.put(new Integer(temp), line);
						int tempEndPosition = startPosition + 5
								+ ("( " + op.toString().trim()).length();
						if (endPosition < tempEndPosition)
							endPosition = tempEndPosition;
						lines.add(new Integer(temp));

						// The subquery starts on the next line after the text "NOT( " + operator +
						// "( ". For an operator text of EXISTS that is 13 characters past
						// startPosition.
						if (rhs != null) {
							((RHSImpl) rhs).formatModel(startPosition + ("NOT( "
									+ op.toString().trim() + "( ")
									.length(), temp + 1, textHash,
									annotationHash, subqueryEndLineHash,
									typeHash, nameHash, viewHash, isUpdate,
									onlyOutputColumnName, parameters,
									isForFormatter, sqlObject, conn,
									isTopPredicate, isTopSubquery, rhs
											.isColumn() ? op : null,
									annotionStage, false, false,
									false, relevantRowHash, view_degree,
									clauseEndLineHash, isTopOrBranch,
									colStatsHash, dataSkewedColumnsHash,
									defaultValueColumnsHash);
							lines.addAll(((RHSImpl) rhs).getLines());
							tempEndPosition = ((RHSImpl) rhs).getEndPosition();
							if (endPosition < tempEndPosition)
								endPosition = tempEndPosition;
							int length = ((RHSImpl) rhs).getLines().size();
							temp = ((Integer) ((RHSImpl) rhs).getLines().get(
									length - 1)).intValue();
							temp++;
							lines.add(new Integer(temp));
							line = (String) textHash.get(new Integer(temp));
							if (line == null)
								line = new String();
							// The closing ")" is padded to the length of "NOT( " plus the
							// operator. For EXISTS at start column 0 that is column 11, where the
							// "(" after EXISTS was written.
							line = line
									+ FormatUtil.getBlanks(startPosition + ("NOT( " + op.toString().trim()).length())
									+ ")";
							if (endPosition < line.length())
								endPosition = line.length();
							textHash.put(new Integer(temp), line);
						}
					} else {
						// Other operators with no left operand format the right operand first, at
						// startPosition + 5 on the start line, and then write the operator after
						// its end.
						if (rhs != null) {
							((RHSImpl) rhs).formatModel(startPosition + 5,
									temp + 1, textHash,
									annotationHash, subqueryEndLineHash,
									typeHash, nameHash, viewHash, isUpdate,
									onlyOutputColumnName, parameters,
									isForFormatter, sqlObject, conn,
									isTopPredicate, isTopSubquery, rhs
											.isColumn() ? op : null,
									annotionStage, false, false,
									false, relevantRowHash, view_degree,
									clauseEndLineHash, isTopOrBranch,
									colStatsHash, dataSkewedColumnsHash,
									defaultValueColumnsHash);
							int tempEndPosition = ((RHSImpl) rhs).getEndPosition();
							if (endPosition < tempEndPosition)
								endPosition = tempEndPosition;
							int length = ((RHSImpl) rhs).getLines().size();
							temp = ((Integer) ((RHSImpl) rhs).getLines().get(
									length - 1)).intValue();
							lines.addAll(((RHSImpl) rhs).getLines());
						}
						if (op != null) {
							line = (String) textHash.get(new Integer(temp));
							if (line == null)
								line = new String();
							line = line
									+ FormatUtil.getBlanks(((RHSImpl) rhs)
											.getEndPosition() - line.length())
									+ " " + op.toString().trim();
							textHash.put(new Integer(temp), line);
							int tempEndPosition = ((RHSImpl) rhs).getEndPosition()
									+ (" " + op.toString().trim()).length();
							if (endPosition < tempEndPosition)
								endPosition = tempEndPosition;
							lines.add(new Integer(temp));
						}
					}
				}

				// The same rule as above closes the NOT wrapper: a new aligned ")" for a
				// multi-line predicate, otherwise " )" on the last line. Here the end column is
				// also widened to the closing line's length.
				if (this.getLineNumbers().length > 1) {
					temp++;
					lines.add(new Integer(temp));
					line = (String) textHash.get(new Integer(temp));
					if (line == null)
						line = new String();
					line = line + FormatUtil.getBlanks(startPosition + 3)
							+ ")";
				} else {
					line = (String) textHash.get(new Integer(temp));
					if (line == null)
						line = new String();
					line = line + " )";
				}
				if (endPosition < line.length())
					endPosition = line.length();
				textHash.put(new Integer(temp), line);
			}
		} else {
			// Without a NOT wrapper, the left operand starts exactly at startPosition on
			// startLine. The rest of this branch mirrors the NOT branch, without the +5 offsets
			// and without a closing wrapper.
			if (lhs != null) {
				((LHSImpl) lhs).formatModel(startPosition, temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash, nameHash,
						viewHash, isUpdate, onlyOutputColumnName, parameters,
						isForFormatter, sqlObject, conn, isTopPredicate,
						isTopSubquery, lhs.isColumn() ? op : null,
						annotionStage, false, false, false,
						relevantRowHash, view_degree, clauseEndLineHash,
						isTopOrBranch, colStatsHash, dataSkewedColumnsHash,
						defaultValueColumnsHash);

				int tempEndPosition = ((LHSImpl) lhs).getEndPosition();
				if (endPosition < tempEndPosition)
					endPosition = tempEndPosition;
				int length = ((LHSImpl) lhs).getLines().size();
				temp = ((Integer) ((LHSImpl) lhs).getLines().get(length - 1))
						.intValue();
				lines.addAll(((LHSImpl) lhs).getLines());
				if (op != null) {
					line = (String) textHash.get(new Integer(temp));
					if (line == null)
						line = new String();
					line = line
							+ FormatUtil.getBlanks(((LHSImpl) lhs)
									.getEndPosition() - line.length() + 1)
							+ op.toString().trim();
					textHash.put(new Integer(temp), line);
					tempEndPosition = ((LHSImpl) lhs).getEndPosition()
							+ (" "
									+ op.toString().trim()).length();
					if (endPosition < tempEndPosition)
						endPosition = tempEndPosition;
					lines.add(new Integer(temp));
				}

				if (this.quantifiedType != null) {
					line = (String) textHash.get(new Integer(temp));
					if (line == null)
						line = new String();
					line = line
							+ FormatUtil.getBlanks(((LHSImpl) lhs)
									.getEndPosition()
									+ (" "
											+ op.toString().trim() + " ")
											.length() - line.length())
							+ this.quantifiedType.toString().trim();
					textHash.put(new Integer(temp), line);
					tempEndPosition = ((LHSImpl) lhs).getEndPosition()
							+ (" "
									+ op.toString().trim()).length()
							+ (quantifiedType.toString().trim() + " ").length();
					if (endPosition < tempEndPosition)
						endPosition = tempEndPosition;
					lines.add(new Integer(temp));
				}

				if (rhs != null) {
					if (this.quantifiedType == null) {
						if (rhs.isSubquery()
								&& (rhs.getSubquery() instanceof SubqueryBasic)) {
							line = (String) textHash.get(new Integer(temp));
							if (line == null)
								line = new String();
							line = line
									+ FormatUtil.getBlanks(((LHSImpl) lhs)
											.getEndPosition()
											+ (" "
													+ op.toString().trim()
													+ " ")
													.length() - line.length())
									+ "( ";
							textHash.put(new Integer(temp), line);
							// Unlike the NOT branch, a basic subquery here starts on the line
							// after "( " rather than on the same line.
							temp++;
							((RHSImpl) rhs).formatModel(((LHSImpl) lhs)
									.getEndPosition()
									+ (" "
											+ op.toString().trim() + " ( ").length(), temp, textHash,
									annotationHash, subqueryEndLineHash,
									typeHash, nameHash, viewHash, isUpdate,
									onlyOutputColumnName, parameters,
									isForFormatter, sqlObject, conn,
									isTopPredicate, isTopSubquery, rhs
											.isColumn() ? op : null,
									annotionStage, false, false,
									false, relevantRowHash, view_degree,
									clauseEndLineHash, isTopOrBranch,
									colStatsHash, dataSkewedColumnsHash,
									defaultValueColumnsHash);

							lines.addAll(((RHSImpl) rhs).getLines());
							length = ((RHSImpl) rhs).getLines().size();
							temp = ((Integer) ((RHSImpl) rhs).getLines().get(
									length - 1)).intValue();
							temp++;
							lines.add(new Integer(temp));
							line = (String) textHash.get(new Integer(temp));
							if (line == null)
								line = new String();
							line = line
									+ FormatUtil
											.getBlanks(((RHSImpl) rhs).startPosition - 2)
									+ ")";
							textHash.put(new Integer(temp), line);
							if (endPosition < line.length())
								endPosition = line.length();
						} else {
							((RHSImpl) rhs).formatModel(((LHSImpl) lhs)
									.getEndPosition()
									+ (" "
											+ op.toString().trim() + " ")
											.length(), temp, textHash,
									annotationHash, subqueryEndLineHash,
									typeHash, nameHash, viewHash, isUpdate,
									onlyOutputColumnName, parameters,
									isForFormatter, sqlObject, conn,
									isTopPredicate, isTopSubquery, rhs
											.isColumn() ? op : null,
									annotionStage, false, false,
									false, relevantRowHash, view_degree,
									clauseEndLineHash, isTopOrBranch,
									colStatsHash, dataSkewedColumnsHash,
									defaultValueColumnsHash);
							lines.addAll(((RHSImpl) rhs).getLines());
						}
					} else {
						if (rhs.isSubquery()
								&& (rhs.getSubquery() instanceof SubqueryBasic)) {
							line = (String) textHash.get(new Integer(temp));
							if (line == null)
								line = new String();
							line = line
									+ FormatUtil.getBlanks(((LHSImpl) lhs)
											.getEndPosition()
											+ (" "
													+ op.toString().trim()
													+ " "
													+ quantifiedType.toString()
															.trim() + " ")
													.length() - line.length())
									+ "( ";
							textHash.put(new Integer(temp), line);

							((RHSImpl) rhs)
									.formatModel(
											((LHSImpl) lhs).getEndPosition()
													+ (" "
															+ op.toString()
																	.trim()
															+ " " + quantifiedType
															.toString().trim() + " ( ").length(),
											temp, textHash, annotationHash,
											subqueryEndLineHash, typeHash,
											nameHash, viewHash, isUpdate,
											onlyOutputColumnName, parameters,
											isForFormatter, sqlObject, conn,
											isTopPredicate, isTopSubquery, rhs
													.isColumn() ? op : null,
											annotionStage, false, false,
											false, relevantRowHash,
											view_degree, clauseEndLineHash,
											isTopOrBranch, colStatsHash,
											dataSkewedColumnsHash,
											defaultValueColumnsHash);

							lines.addAll(((RHSImpl) rhs).getLines());
							length = ((RHSImpl) rhs).getLines().size();
							temp = ((Integer) ((RHSImpl) rhs).getLines().get(
									length - 1)).intValue();
							temp++;
							lines.add(new Integer(temp));
							line = (String) textHash.get(new Integer(temp));
							if (line == null)
								line = new String();
							line = line
									+ FormatUtil.getBlanks(((RHSImpl) rhs)
											.startPosition - 2)
									+ ")";
							textHash.put(new Integer(temp), line);
							if (endPosition < line.length())
								endPosition = line.length();
						} else {
							((RHSImpl) rhs).formatModel(((LHSImpl) lhs)
									.getEndPosition()
									+ (" "
											+ op.toString().trim()
											+ " "
											+ quantifiedType.toString().trim() + " ")
											.length(), temp, textHash,
									annotationHash, subqueryEndLineHash,
									typeHash, nameHash, viewHash, isUpdate,
									onlyOutputColumnName, parameters,
									isForFormatter, sqlObject, conn,
									isTopPredicate, isTopSubquery, rhs
											.isColumn() ? op : null,
									annotionStage, false, false,
									false, relevantRowHash, view_degree,
									clauseEndLineHash, isTopOrBranch,
									colStatsHash, dataSkewedColumnsHash,
									defaultValueColumnsHash);
							lines.addAll(((RHSImpl) rhs).getLines());
						}
					}
					tempEndPosition = ((RHSImpl) rhs).getEndPosition();
					if (endPosition < tempEndPosition)
						endPosition = tempEndPosition;
					// temp ends on the right operand's last line. No closing parenthesis is needed
					// in this branch.
					length = ((RHSImpl) rhs).getLines().size();
					temp = ((Integer) ((RHSImpl) rhs).getLines().get(length - 1)).intValue();
				}
			} else if (op != null) {
				// With no left operand, the content starts on startLine, because temp was
				// startLine - 1.
				temp++;
				if (!op.equals(PredicateBasicOperator.EXISTS)
						&& !op.equals(PredicateBasicOperator.NOT_EXISTS)) {
					if (rhs != null) {
						((RHSImpl) rhs).formatModel(startPosition, temp,
								textHash, annotationHash, subqueryEndLineHash,
								typeHash, nameHash, viewHash, isUpdate,
								onlyOutputColumnName, parameters,
								isForFormatter, sqlObject, conn,
								isTopPredicate, isTopSubquery, rhs
										.isColumn() ? op : null,
								annotionStage, false, false,
								false, relevantRowHash, view_degree,
								clauseEndLineHash, isTopOrBranch,
								colStatsHash, dataSkewedColumnsHash,
								defaultValueColumnsHash);
						int tempEndPosition = ((RHSImpl) rhs).getEndPosition();
						if (endPosition < tempEndPosition)
							endPosition = tempEndPosition;
						int length = ((RHSImpl) rhs).getLines().size();
						temp = ((Integer) ((RHSImpl) rhs).getLines().get(
								length - 1)).intValue();
						lines.addAll(((RHSImpl) rhs).getLines());
					}
					if (op != null) {
						line = (String) textHash.get(new Integer(temp));
						if (line == null)
							line = new String();
						// The operator follows the right operand's end on its last line, separated
						// by one space.
						line = line
								+ FormatUtil.getBlanks(((RHSImpl) rhs)
										.getEndPosition() - line.length())
								+ " " + op.toString().trim();
						textHash.put(new Integer(temp), line);
						int tempEndPosition = ((RHSImpl) rhs).getEndPosition()
								+ (" " + op.toString().trim()).length();
						if (endPosition < tempEndPosition)
							endPosition = tempEndPosition;
						lines.add(new Integer(temp));
					}
				} else {
					// EXISTS or NOT EXISTS opens with the operator plus "( " at startPosition, and
					// the subquery starts on the next line after that text. For EXISTS at column
					// 4, "EXISTS( " is 8 characters, so the subquery starts at column 12.
					line = (String) textHash.get(new Integer(temp));
					if (line == null)
						line = new String();
					line = line
							+ FormatUtil.getBlanks(startPosition
									- line.length())
							+ op.toString().trim() + "( ";
					textHash.put(new Integer(temp), line);
					int tempEndPosition = startPosition
							+ ("( " + op.toString().trim()).length();
					if (endPosition < tempEndPosition)
						endPosition = tempEndPosition;
					lines.add(new Integer(temp));

					if (rhs != null) {
						((RHSImpl) rhs).formatModel(startPosition
								+ (op.toString().trim() + "( ").length(),
								temp + 1, textHash,
								annotationHash, subqueryEndLineHash,
								typeHash, nameHash, viewHash, isUpdate,
								onlyOutputColumnName, parameters,
								isForFormatter, sqlObject, conn,
								isTopPredicate, isTopSubquery, rhs
										.isColumn() ? op : null,
								annotionStage, false, false,
								false, relevantRowHash, view_degree,
								clauseEndLineHash, isTopOrBranch,
								colStatsHash, dataSkewedColumnsHash,
								defaultValueColumnsHash);
						lines.addAll(((RHSImpl) rhs).getLines());
						tempEndPosition = ((RHSImpl) rhs).getEndPosition();
						if (endPosition < tempEndPosition)
							endPosition = tempEndPosition;
						int length = ((RHSImpl) rhs).getLines().size();
						temp = ((Integer) ((RHSImpl) rhs).getLines().get(
								length - 1)).intValue();
						temp++;
						lines.add(new Integer(temp));
						line = (String) textHash.get(new Integer(temp));
						if (line == null)
							line = new String();
						// The ")" is padded by the untrimmed operator length. For EXISTS at column
						// 4 that is column 10, where the "(" followed the operator.
						line = line
								+ FormatUtil.getBlanks(startPosition + op.toString().length())
								+ ")";
						if (endPosition < line.length())
							endPosition = line.length();
						textHash.put(new Integer(temp), line);
					}
				}
			}
		}
	}

	/**
	 * Set annotation
	 * 
	 * @param tmap
	 * @param cmap
	 * @param qbmap
	 * @param predmap
	 * @param setAnnotation
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap,
			boolean setAnnotation, String queryStage, Properties saDefaultValues) {
		final String METHOD_NAME = "public void setAnnotation(TableRefMapping, ColumnMapping, QueryBlockMapping, PredicateMapping, boolean, String)";

		// Annotation is pushed into each operand first. Its table references are then merged into
		// this predicate's tabRefSet, which later selects the table used for the qualified-rows
		// annotation.
		if (lhs != null) {
			if (((LHSImpl) lhs).isColumn())
				((LHSImpl) lhs).setAnnotation(tmap, cmap, qbmap, predmap,
						setAnnotation, queryStage, saDefaultValues);
			else
				((LHSImpl) lhs).setAnnotation(tmap, cmap, qbmap, predmap,
						setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((LHSImpl) lhs).tabRefSet);
		}

		if (rhs != null) {
			if (((RHSImpl) rhs).isColumn())
				((RHSImpl) rhs).setAnnotation(tmap, cmap, qbmap, predmap,
						setAnnotation, queryStage, saDefaultValues);
			else
				((RHSImpl) rhs).setAnnotation(tmap, cmap, qbmap, predmap,
						setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((RHSImpl) rhs).tabRefSet);
		}
		// isAddAnnotation can only change from true to false here: once any call passes false,
		// later calls cannot turn it back on.
		isAddAnnotation = isAddAnnotation && setAnnotation;

		// With no predicate mapping, or no matching explain-table row, only the operand
		// annotations above are applied and the rest is skipped.
		Predicate ePredicate = predmap != null ? predmap
				.getPredInExplainTable(this) : null;
		if (ePredicate != null) {
			try {
				// to calulate point-skewness
				FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"before skew");
				// The skew lists are computed from the matched explain predicate and the default
				// values. formatModel later reports them under the "S" and "V" flags.
				this.dataSkewedColumns = PointSkewUtils
						.getPointSkewedColumns(ePredicate, saDefaultValues);

				FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"after skew");
				this.defaultValueColumns = PointSkewUtils
						.getPointSkewedColumnsByColOpDefaultValue(ePredicate,
								saDefaultValues);
			} catch (InvalidConfigurationException e) {
				// An InvalidConfigurationException only goes to the trace. The skew fields keep
				// whatever values they held, and the remaining annotations are still set.
				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger
							.traceException(e, CLASS_NAME, METHOD_NAME,
									"InvalidConfigurationException thrown by SARoutines");
				}

			}
			isMatched = true;

			// The filter factor is stored twice: as a string annotation and as the numeric
			// a_ffAnnotation, together with the type, the stage and whether the predicate is
			// local.
			this.addAnnotation(AnnotationName.PREDICATE_FF, ePredicate.getFilterFactor()
					+ "");
			this.a_typeAnnotation = ePredicate.getType();
			// A predicate counts as local exactly when the explain row does not mark it as a join.
			this.a_isLocalAnnotation = !ePredicate.getJoin();
			this.a_stageAnnotation = this.getStage(ePredicate);
			this.a_ffAnnotation = ePredicate.getFilterFactor();

			// Only the first table reference the iterator yields is looked up. An empty set leaves
			// tabRef null, and null is then passed to the table mapping.
			Iterator iter = tabRefSet.iterator();
			TabRef tabRef = null;
			if (iter.hasNext())
				tabRef = (TabRef) iter.next();

			TableRef eTableRef = tmap != null ? tmap
					.getTableRefInExplainTable(tabRef) : null;

			if (eTableRef != null) {
				this.a_qualifiedrowAnnotation = eTableRef.getQualifiedRows();
			}

			// For a join predicate each column side reports its own cardinality, under a LHS_ or
			// RHS_ key. Appending "" turns a missing value into the text "null".
			if (ePredicate.getJoin()) {
				if (lhs != null && lhs.isColumn())
					this.addAnnotation(
							AnnotationName.LHS_COLCARDF,
							lhs.getColumn().getAnnotation(
									AnnotationName.COL_CARDF)
									+ "");
				if (rhs != null && rhs.isColumn())
					this.addAnnotation(
							AnnotationName.RHS_COLCARDF,
							rhs.getColumn().getAnnotation(
									AnnotationName.COL_CARDF)
									+ "");
			} else {
				// For a local predicate the column statistics come from the left column if the
				// left side is a column, and otherwise from the right column. Only one side is
				// ever reported.
				if (lhs != null && lhs.isColumn()) {
					this.addAnnotation(AnnotationName.COL_CARDF, lhs.getColumn().getAnnotation(AnnotationName.COL_CARDF) + "");
					this.addAnnotation(AnnotationName.COL_LOW2KEY, lhs.getColumn().getAnnotation(AnnotationName.COL_LOW2KEY) + "");
					this.addAnnotation(AnnotationName.COL_HIGH2KEY, lhs.getColumn().getAnnotation(AnnotationName.COL_HIGH2KEY) + "");
					this.addAnnotation(AnnotationName.MAX_FREQ, lhs.getColumn().getAnnotation(AnnotationName.MAX_FREQ) + "");

				} else if (rhs != null && rhs.isColumn()) {
					this.addAnnotation(AnnotationName.COL_CARDF, rhs.getColumn().getAnnotation(AnnotationName.COL_CARDF) + "");
					this.addAnnotation(AnnotationName.COL_LOW2KEY, rhs.getColumn().getAnnotation(AnnotationName.COL_LOW2KEY) + "");
					this.addAnnotation(AnnotationName.COL_HIGH2KEY, rhs.getColumn().getAnnotation(AnnotationName.COL_HIGH2KEY) + "");
					this.addAnnotation(AnnotationName.MAX_FREQ, rhs.getColumn().getAnnotation(AnnotationName.MAX_FREQ) + "");
				}
			}
		}
	}

	/**
	 * Returns the flag last set through setAmbiguityMapping, or false after construction or
	 * dispose.
	 */
	public boolean isAmbiguityMapping() {
		return this.ambiguityMapping;
	}
}
