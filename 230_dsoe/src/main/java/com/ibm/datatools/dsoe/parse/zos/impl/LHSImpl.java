/*
 * Builds one side of an SQL predicate, expression or join from a DOM parse-tree node, then
 * annotates and lays out that side as formatted text. Each build entry point walks the node's
 * direct children in document order. For every recognised tag it asks FormatObjectFactory for a
 * component, lets that component build itself from the child, stores it in a matching field and
 * appends its text to the accumulated text. The entry points differ by context: general operand,
 * IN-list items, nested predicates, expression children, and join table references. setAnnotation,
 * formatModel and getDistinctColumns later act on whichever component field is non-null, in a
 * fixed priority order. dispose releases every child and hands this instance back to the factory.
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
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.FromItem;
import com.ibm.datatools.dsoe.parse.zos.Function;
import com.ibm.datatools.dsoe.parse.zos.InItemCase;
import com.ibm.datatools.dsoe.parse.zos.InItemCast;
import com.ibm.datatools.dsoe.parse.zos.InItemColumn;
import com.ibm.datatools.dsoe.parse.zos.InItemExpr;
import com.ibm.datatools.dsoe.parse.zos.InItemFunction;
import com.ibm.datatools.dsoe.parse.zos.InItemSubquery;
import com.ibm.datatools.dsoe.parse.zos.LHS;
import com.ibm.datatools.dsoe.parse.zos.Literal;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryCombined;
import com.ibm.datatools.dsoe.parse.zos.TabCorr;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.XMLTableFunction;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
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
 * Holds one field per operand kind. A single build call can fill several fields when the node has
 * several recognised children, and a repeated tag overwrites its field, so the last one wins.
 */
public class LHSImpl extends AnnotationImpl implements LHS, BuildProcess, FormatInterface,
		SetAnnotationInterface {

	/**
	 * Used only as the class label in trace entry, info and exit calls.
	 */
	private static String CLASS_NAME = LHSImpl.class.getName();

	/**
	 * Component fields are filled by the build methods and read by the is/get accessors; later
	 * dispatch picks the first non-null one in a fixed order.
	 */
	private Cast cast;
	private FMColumn column;
	private Expression expression;
	private Case fmcase;
	/**
	 * Set only by buildComponentFromJoinTabRef, so it is non-null only when this side was built
	 * from a join's table references.
	 */
	private FromItem fromItem;
	private Function function;
	private Literal literal;
	/**
	 * Filled by buildComponentAsPredicate or setPredicate; the other build methods leave it
	 * untouched.
	 */
	private FMPredicate predicate;
	/**
	 * Besides SUBQUERY and UNION children, this also receives the inner subquery of a LIT that
	 * turns out to be a scalar subquery, in which case literal is cleared.
	 */
	private Subquery subquery;

	/**
	 * Created lazily when the first item is added in buildComponentAsIn, so a non-null value means
	 * the IN list has at least one item; isInItems reports exactly this.
	 */
	private InItems inItems;// operand list, used when built as an IN list

	/* Clean up the parse tree */
	public void dispose() {
		// Inherited state is released first; each child below is then disposed through its
		// implementation class, because dispose is declared there rather than on the interfaces.
		super.dispose();

		if (cast != null) {
			((CastImpl) cast).dispose();
			// Nulling each field after disposal makes a second dispose call skip that child, and
			// makes the matching is-accessor return false.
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

		// Runs last so that the factory receives this instance only after every child has been
		// released and unlinked.
		FormatObjectFactory.drop(this);
	}

	/**
	 * Handles the general operand case: text children are appended, MINUS/PLUS children become
	 * unary signs, and each COLUMN, LHS, ROW-CHANGE, CAST, XMLCAST, CASE, FUNCTION, UDF, SUBQUERY,
	 * UNION or LIT child becomes a component. Any other tag aborts the build with a
	 * MalformedException.
	 */
	public void buildComponent(SQL dynamicSQL, Node statement, Node node, Connection con, int maxNumofRec,
			Timestamp sqlTimestamp, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList,
			HashMap etnoTabRefHash, String queryStage, IndexClass iClass, Subquery predSubquery, String options,
			StringBuffer formatTimestamp, String SQLType, Properties parameters, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer autocommit)
			throws DSOEException {
		// Serves only as the method label passed to the trace logger.
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build LHS");
		// True for every SQLType other than exactly "SELECT"; the comparison is case-sensitive, so
		// "select" also yields true.
		withinSelect = !SQLType.equals("SELECT");
		String nodeName = "";

		// Only direct children are visited here; nested structure is left to each component's own
		// buildComponent.
		Node currentNode = node.getFirstChild();

		// A single list is created for the whole call and the same object is handed to every
		// component built below, unlike buildComponentAsIn, which starts a fresh list after each
		// item.
		ArrayList unaryOps = new ArrayList();
		/* Iterate until there is no element left */
		while (currentNode != null) {
			nodeName = currentNode.getNodeName();
			// Whitespace-only or padded text is trimmed and followed by one space, so a text node
			// "  =  " contributes "= " to the accumulated text.
			if (nodeName.equals("#text"))
				this.text += currentNode.getNodeValue().trim() + " ";
			else if (nodeName.equals("COLUMN")) {
				// The column builds itself from the COLUMN child using the same lookup maps and
				// options, then its text is appended after any signs already written.
				column = (FMColumn) FormatObjectFactory.generate(FMColumnImpl.class.getName());
				((FMColumnImpl) column).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
						sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, iClass, predSubquery, options, formatTimestamp, SQLType, parameters,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				((FMColumnImpl) column).setUnaryOps(unaryOps);
				this.text += column.getText();
			} else if (nodeName.equals("LHS") || nodeName.equals("ROW-CHANGE")) {
				// support row change timestamp expression
				if (nodeName.equals("ROW-CHANGE")) {
					// ROW-CHANGE yields a RowChangeExprImpl and LHS a plain ExpressionImpl; both
					// are built through ExpressionImpl.buildComponent.
					expression = (Expression) FormatObjectFactory.generate(RowChangeExprImpl.class.getName());
				} else {
					expression = (Expression) FormatObjectFactory.generate(ExpressionImpl.class.getName());
				}
				((ExpressionImpl) expression).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
						sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, iClass, predSubquery, options, formatTimestamp, SQLType, parameters,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				((ExpressionImpl) expression).setUnaryOps(unaryOps);
				this.text += expression.getText();
				// After an LHS child, the loop advances to the next RHS sibling so the nodes in
				// between are not visited again here; the step at the end of the loop then moves
				// past the RHS as well. For children LHS, OP, RHS, only one expression is built.
				// ROW-CHANGE skips nothing.
				while (nodeName.equals("LHS") && !"RHS".equals(currentNode.getNodeName())) {
					currentNode = currentNode.getNextSibling(); // skip the left side expression.
				}

			} else if (nodeName.equals("CAST") || nodeName.equals("XMLCAST")) {
				// CAST and XMLCAST share CastImpl, which reads the tag itself from the node it is
				// given.
				cast = (Cast) FormatObjectFactory.generate(CastImpl.class.getName());
				((CastImpl) cast).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec, sqlTimestamp,
						viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, iClass, predSubquery, options, formatTimestamp, SQLType, parameters,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				((CastImpl) cast).setUnaryOps(unaryOps);
				// The cast's text follows any signs; for children MINUS, CAST the text becomes "-
				// " followed by the cast text.
				this.text += cast.getText();
			} else if (nodeName.equals("CASE")) {
				// Get the node type of the children
				Node tempNode = currentNode.getFirstChild();
				// Skip the "#text" children
				while (tempNode != null && tempNode.getNodeName().equals("#text"))
					tempNode = tempNode.getNextSibling();
				// Determine the type of the Case
				if (tempNode.getNodeName().equals("WHEN"))
					fmcase = (Case) FormatObjectFactory.generate(CaseSearchImpl.class.getName());
				else
					fmcase = (Case) FormatObjectFactory.generate(CaseSimpleImpl.class.getName());
				((CaseImpl) fmcase).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec, sqlTimestamp,
						viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, iClass, predSubquery, options, formatTimestamp, SQLType, parameters,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				((CaseImpl) fmcase).setUnaryOps(unaryOps);
				// The case kind was chosen above from the first non-text child: a WHEN there means
				// a searched case (CaseSearchImpl), anything else a simple case with an operand
				// (CaseSimpleImpl).
				this.text += fmcase.getText();
			} else if (nodeName.equals("FUNCTION") || nodeName.equals("UDF")) {
				// FormatUtil.isRankFunction decides between RankFunctionImpl and FunctionImpl;
				// both share FunctionImpl.buildComponent for building.
				if (FormatUtil.isRankFunction(currentNode))
					function = (Function) FormatObjectFactory.generate(RankFunctionImpl.class.getName());
				else
					function = (Function) FormatObjectFactory.generate(FunctionImpl.class.getName());
				((FunctionImpl) function).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
						sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, iClass, predSubquery, options, formatTimestamp, SQLType, parameters,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				((FunctionImpl) function).setUnaryOps(unaryOps);
				this.text += function.getText();
			} else if (nodeName.equals("SUBQUERY")) {
				// A plain subquery gets no unary signs here; only the scalar-literal path below
				// attaches them to a subquery.
				subquery = (Subquery) FormatObjectFactory.generate(SubqueryBasicImpl.class.getName());
				((SubqueryImpl) subquery).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
						sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, iClass, predSubquery, options, formatTimestamp, SQLType, parameters,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				this.text += subquery.getText();
			} else if (nodeName.equals("UNION")) {
				// A UNION node is first built as a combined subquery with left and right branches.
				subquery = (Subquery) FormatObjectFactory.generate(SubqueryCombinedImpl.class.getName());
				((SubqueryImpl) subquery).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
						sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, iClass, predSubquery, options, formatTimestamp, SQLType, parameters,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				// A null operator means the combined wrapper holds a single branch, so the field
				// is replaced by its left subquery. The text taken afterwards is the unwrapped
				// subquery's text.
				if (((SubqueryCombined) subquery).getOperator() == null) {
					subquery = ((SubqueryCombinedImpl) subquery).getLeft();
				}
				this.text += subquery.getText();
			} else if (nodeName.equals("LIT")) {
				// LIT children may turn into a scalar subquery, a function or a cast in the steps
				// below; literal stays set only when none of those apply.
				literal = (Literal) FormatObjectFactory.generate(LiteralImpl.class.getName());
				((LiteralImpl) literal).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
						sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, iClass, predSubquery, options, formatTimestamp, SQLType, parameters,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				((LiteralImpl) literal).setUnaryOps(unaryOps);
				this.text += literal.getText();
				// When the literal wraps a scalar subquery, the subquery is moved into the
				// subquery field, flagged scalar and given the signs. literal is then nulled, so
				// isLiteral returns false and isSubquery returns true.
				if (((LiteralImpl) literal).isScalarSubquery()) {
					subquery = ((LiteralImpl) literal).getScalarSubquery();
					((SubqueryImpl) subquery).setScalar(true);
					((SubqueryImpl) subquery).setUnaryOps(unaryOps);
					literal = null;
				} else
					((LiteralImpl) literal).setUnaryOps(unaryOps);
				// In the "AFTER" stage only, a remaining literal that carries a function is
				// replaced by that function; failing that, one carrying a cast is replaced by the
				// cast. The function is checked first, so a literal exposing both ends up as a
				// function. The stage comparison is case-sensitive.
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

			} else if (nodeName.equals("MINUS")) {
				// The sign is recorded in the list already handed to components built earlier in
				// this call, and is written as "- " into the text at its document position.
				unaryOps.add("-");
				text += "- ";
			} 
			//support unary operator PLUS
			else if (nodeName.equals("PLUS")) {
				// PLUS works like MINUS: "+" is recorded and "+ " is appended to the text.
				unaryOps.add("+");
				text += "+ ";
			}
			else {
				// The message tokens are the parent tag and the unexpected child tag. Fields built
				// before the failure keep their values, and the lookup maps below are not stored.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = nodeName;
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">" + "followed by "
							+ "XML tag<" + token[1] + ">");
				// Throwing here ends the walk at the first unknown tag; no later children are
				// processed.
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
			// Moves to the next sibling; after an LHS skip this steps past the RHS node the skip
			// stopped on.
			currentNode = currentNode.getNextSibling();
		}
		
		// Reached only when every child was recognised; keeps references to the caller's lookup
		// maps and collections in inherited fields for later use by this object.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build LHS");

	}
	
	/**
	 * Builds the operands as IN-list items; an IN list may hold more than one operand.
	 * @throws DSOEException
	 */
	public void buildComponentAsIn(SQL dynamicSQL, Node statement, Node node, Connection con, int maxNumofRec,
			Timestamp sqlTimestamp, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList,
			HashMap etnoTabRefHash, String queryStage, IndexClass iClass, Subquery subPredQuery, String options,
			StringBuffer formatTimestamp, String SQLType, Properties parameters, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer autocommit)
			throws DSOEException {
		// Serves only as the trace label; the entry and exit messages of this method say RHS.
		final String METHOD_NAME = "public void buildComponentAsIn(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build RHS");
		// Same rule as in buildComponent: true unless SQLType is exactly "SELECT".
		withinSelect = !SQLType.equals("SELECT");
		String nodeName = "";
		Node currentNode = node.getFirstChild();
		// Replaced with a fresh list after each IN item, so signs bind only to the next item. For
		// children MINUS, LIT, text ",", LIT, the first literal gets ["-"] and the second gets [].
		ArrayList unaryOps = new ArrayList();
		/* Iterate until there is no element left */
		while (currentNode != null) {
			nodeName = currentNode.getNodeName();
			// Text children such as the commas between items are appended to this object's text;
			// the items' own text is appended as each item is built.
			if (nodeName.equals("#text"))
				this.text += currentNode.getNodeValue().trim() + " ";
			else if (nodeName.equals("LIT")) {// a literal
				// Built as a local first because a scalar-subquery literal is wrapped rather than
				// added directly.
				Literal lit = (Literal) FormatObjectFactory.generate(LiteralImpl.class.getName());

				((LiteralImpl) lit).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec, sqlTimestamp,
						viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, iClass, subPredQuery, options, formatTimestamp, SQLType, parameters,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				this.text += lit.getText();

				// The list is created on the first item of any kind; the same check repeats in
				// each item branch below.
				if (inItems == null) {
					inItems = (InItems) FormatObjectFactory.generate(InItemsImpl.class.getName());
				}

				// if scalar subquery, need to replace the Literal as Scalar subquery
				if (((LiteralImpl) lit).isScalarSubquery()) {
					// A scalar-subquery literal becomes an InItemSubquery. Its subquery is set
					// before buildComponent runs on the same LIT node, and the item's text is then
					// overwritten with the subquery's text.
					InItemSubquery scalarItem = (InItemSubquery) FormatObjectFactory
							.generate(InItemSubqueryImpl.class.getName());
					Subquery scalarSubquery = ((LiteralImpl) lit).getScalarSubquery();
					((SubqueryImpl) scalarSubquery).setUnaryOps(unaryOps);
					// The signs were given to the subquery, so a new list starts for the next
					// item.
					unaryOps = new ArrayList();
					((InItemSubqueryImpl) scalarItem).setSubquery(scalarSubquery);
					((InItemSubqueryImpl) scalarItem).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec, sqlTimestamp,
							viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
							etnoTabRefHash, queryStage, iClass, subPredQuery, options, formatTimestamp, SQLType, parameters,
							tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
					((InItemSubqueryImpl) scalarItem).setText(scalarSubquery.getText());
					((InItemsImpl) inItems).add(scalarItem);
					// Only the local reference is dropped; the literal was not added to the list.
					lit = null;
				} else {
					((LiteralImpl) lit).setUnaryOps(unaryOps);
					// A plain literal is itself added as an item, after its signs are attached and
					// a new sign list begins.
					unaryOps = new ArrayList();
					((InItemsImpl) inItems).add(lit);
				}
			} else if (nodeName.equals("COLUMN")) { // a column

				// The column item builds itself; the inner column is read back afterwards to
				// receive the pending signs, so the build must come before getColumn.
				InItemColumn inItem = (InItemColumn) FormatObjectFactory.generate(InItemColumnImpl.class.getName());
				((InItemColumnImpl) inItem).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
						sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, iClass, subPredQuery, options, formatTimestamp, SQLType, parameters,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				// The signs go on the inner column, not on the item wrapper.
				FMColumn col = inItem.getColumn();
				((FMColumnImpl)col).setUnaryOps(unaryOps);
				unaryOps = new ArrayList();
				this.text += inItem.getText();
				if (inItems == null) {
					inItems = (InItems) FormatObjectFactory.generate(InItemsImpl.class.getName());
				}
				((InItemsImpl) inItems).add(inItem);
			} else if (nodeName.equals("FUNCTION") || nodeName.equals("UDF")) { // Function

				// Function, case, cast and expression items follow the same order: build the item,
				// fetch the inner component, attach signs, reset the list, append text, then add
				// the item.
				InItemFunction inItem = (InItemFunction) FormatObjectFactory.generate(InItemFunctionImpl.class
						.getName());
				((InItemFunctionImpl) inItem).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
						sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, iClass, subPredQuery, options, formatTimestamp, SQLType, parameters,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				Function func = inItem.getFunction();
				((FunctionImpl)func).setUnaryOps(unaryOps);
				unaryOps = new ArrayList();
				// The item's text, rather than the inner function's, is appended to this object's
				// text.
				this.text += inItem.getText();			
				if (inItems == null) {
					inItems = (InItems) FormatObjectFactory.generate(InItemsImpl.class.getName());
				}
				((InItemsImpl) inItems).add(inItem);
			} else if (nodeName.equals("CASE")) { // case

				// Which case kind the item holds is decided inside InItemCaseImpl, not here.
				InItemCase inItem = (InItemCase) FormatObjectFactory.generate(InItemCaseImpl.class.getName());
				((InItemCaseImpl) inItem).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
						sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, iClass, subPredQuery, options, formatTimestamp, SQLType, parameters,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				// Signs are attached to the case the item exposes after its build.
				Case sCase = inItem.getCase();
				((CaseImpl)sCase).setUnaryOps(unaryOps);
				unaryOps = new ArrayList();
				this.text += inItem.getText();
				if (inItems == null) {
					inItems = (InItems) FormatObjectFactory.generate(InItemsImpl.class.getName());
				}
				((InItemsImpl) inItems).add(inItem);
			} else if (nodeName.equals("CAST") || nodeName.equals("XMLCAST")) {
				// CAST and XMLCAST both map to InItemCastImpl here, as in the non-IN build.
				InItemCast inItem = (InItemCast)FormatObjectFactory.generate(InItemCastImpl.class.getName());
				((InItemCastImpl)inItem).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec, sqlTimestamp, viewDefHash, tabRefHash, 
						subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash
						, queryStage, iClass, subPredQuery, options, formatTimestamp, SQLType, parameters, tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				// Signs are attached to the cast the item exposes after its build.
				Cast sCast = inItem.getCast();
				((CastImpl)sCast).setUnaryOps(unaryOps);
				unaryOps = new ArrayList();
				this.text += inItem.getText();
				if(inItems == null) {
					inItems = (InItems) FormatObjectFactory.generate(InItemsImpl.class.getName());
				}
				((InItemsImpl)inItems).add(inItem);
			} else if (nodeName.equals("SUBQUERY")) { // a basic subquery
				// A subquery child is stored in the subquery field rather than in inItems, so an
				// IN whose operand is a subselect reports isSubquery. Pending signs are neither
				// attached nor reset here.
				subquery = (Subquery) FormatObjectFactory.generate(SubqueryBasicImpl.class.getName());
				((SubqueryImpl) subquery).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
						sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, iClass, subPredQuery, options, formatTimestamp, SQLType, parameters,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				this.text += subquery.getText();
			} else if (nodeName.equals("UNION")) {
				// Built as a combined subquery and unwrapped to its left branch when it has no
				// operator, as in buildComponent.
				subquery = (Subquery) FormatObjectFactory.generate(SubqueryCombinedImpl.class.getName());
				((SubqueryImpl) subquery).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
						sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, iClass, subPredQuery, options, formatTimestamp, SQLType, parameters,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				if (((SubqueryCombined) subquery).getOperator() == null) {
					subquery = ((SubqueryCombinedImpl) subquery).getLeft();
				}
				this.text += subquery.getText();
			} else if (nodeName.equals("LHS")) {

				// expression

				InItemExpr inItem = (InItemExpr) FormatObjectFactory.generate(InItemExprImpl.class.getName());
				((InItemExprImpl) inItem).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
						sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, iClass, subPredQuery, options, formatTimestamp, SQLType, parameters,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				// Signs are attached to the expression the InItemExpr exposes after its build.
				Expression expr = inItem.getExpression();				
				((ExpressionImpl)expr).setUnaryOps(unaryOps);
				unaryOps = new ArrayList();
				this.text += inItem.getText();
				if (inItems == null) {
					inItems = (InItems) FormatObjectFactory.generate(InItemsImpl.class.getName());
				}
				((InItemsImpl) inItems).add(inItem);
				// Unlike buildComponent, this skip runs for every LHS child here: it advances to
				// the RHS sibling, and the loop step then moves past the RHS.
				while (!"RHS".equals(currentNode.getNodeName())) {
					currentNode = currentNode.getNextSibling(); // skip the left side expression.
				}
			} else if (nodeName.equals("MINUS")) {
				// Signs recorded here are attached to the next item built and then discarded with
				// its list.
				unaryOps.add("-");
				text += "- ";
			} 
			//support unary operator PLUS
			else if (nodeName.equals("PLUS")) {
				unaryOps.add("+");
				text += "+ ";
			}  
			else {
				// Same failure path as buildComponent: parent and child tag names form the message
				// tokens, and the lookup maps are not stored.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = nodeName;
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">" + "followed by "
							+ "XML tag<" + token[1] + ">");

				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
			// Moves to the next child; after an LHS skip this steps past the RHS node.
			currentNode = currentNode.getNextSibling();
		}
		
		// Stores the caller's maps only after the whole list was built without an unknown tag.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build RHS");

	}

	/**
	 * Builds a nested predicate side. The recognised children are text, PREDICATE, XMLEXISTS and
	 * NOT; any other tag raises a MalformedException. The ojBlocks argument is passed to the
	 * predicate's build in the position where other methods pass options.
	 */
	protected void buildComponentAsPredicate(SQL dynamicSQL, Node statement, Node node, Connection con,
			int maxNumofRec, Timestamp sqlTimestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList,
			HashMap etnoTabRefHash, FMPredicate parent, String queryStage, IndexClass iClass, Subquery subquery,
			String ojBlocks,
			StringBuffer formatTimestamp, String SQLType, Properties paraMap, HashMap tnoQBNOHash, HashMap qblockHash,  HashSet predicateSet, int viewDegree, StringBuffer autocommit)
			throws DSOEException {
		final String METHOD_NAME = "public void buildComponentAsPredicate(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, FMPredicate, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build LHS");
		// Same rule as the other builds: true unless SQLType is exactly "SELECT".
		withinSelect = !SQLType.equals("SELECT");


		String nodeName = "";

		Node node2 = node.getFirstChild();
		// Collects only "NOT" entries; they are attached to the predicate once, after the loop, so
		// a NOT before or after the PREDICATE child is treated the same.
		ArrayList unaryOps = new ArrayList();
		/* Iterate until there is no element left. */
		while (node2 != null) {
			/*
			 * Because there are text nodes in the XML document which also appear as the children of the element nodes,
			 * we have to skip these text nodes in order to get all the real element nodes.
			 */
			nodeName = node2.getNodeName();
			// Text children are trimmed and followed by a single space, as in the other builds.
			if (nodeName.equals("#text"))
				this.text += node2.getNodeValue().trim() + " ";
			else if (nodeName.equals("PREDICATE") || nodeName.equals("XMLEXISTS")) {
				// Find the logical operator from children of node if not XMLEXISTS
				if (!nodeName.equals("XMLEXISTS")) {
					// Scans the PREDICATE's direct children for the first element named OP and
					// stops there.
					NodeList tempNodeList = node2.getChildNodes();
					Node opNode = null;
					int leng = tempNodeList.getLength();
					for (int j = 0; j < leng; j++) {
						opNode = tempNodeList.item(j);
						String name = opNode.getNodeName();
						if (name.equals("OP"))
							break;
					}
					// The operator is the trimmed text of the OP's first child. AND or OR selects
					// PredicateCombinedImpl; any other operator, such as "=", selects
					// PredicateBasicImpl. XMLEXISTS skips this lookup and uses XMLPredicateImpl.
					String op = opNode.getFirstChild().getNodeValue().trim();
					if (op.equals("AND") || op.equals("OR"))
						predicate = (FMPredicate) FormatObjectFactory.generate(PredicateCombinedImpl.class.getName());
					else
						predicate = (FMPredicate) FormatObjectFactory.generate(PredicateBasicImpl.class.getName());
				} else
					predicate = (FMPredicate) FormatObjectFactory.generate(XMLPredicateImpl.class.getName());
				((FMPredicateImpl) predicate).buildComponent(dynamicSQL, statement, node2, con, maxNumofRec,
						sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						columnList, etnoTabRefHash, parent, queryStage, iClass, subquery, ojBlocks, formatTimestamp,
						SQLType, paraMap, tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				// parent is passed through so the built predicate can refer to the enclosing
				// predicate; this object's text gains the predicate's text.
				this.text += predicate.getText();
			} else if(nodeName.equals("NOT")) {
				// The sign goes into the text at its document position, giving for example "NOT "
				// followed by the predicate text.
				unaryOps.add("NOT");
				text += "NOT ";
			} 
			else {
				// Message tokens are the parent and unexpected child tag names; the signs
				// collected so far are not attached.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = nodeName;
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">" + "followed by "
							+ "XML tag<" + token[1] + ">");
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
			// The signs are attached after the loop ends, to the predicate field as it stands
			// then, which is the last predicate built.
			node2 = node2.getNextSibling();
		}
		((FMPredicateImpl)predicate).setUnaryOps(unaryOps);
		
		// Stores the caller's maps after the predicate and its signs are in place.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build LHS");
	}

	/**
	 * Appends only the trimmed text children of node, each followed by a space. Element children
	 * are ignored and no components are created, so none of the is-accessors change.
	 */
	protected void buildText(Node node) throws DSOEException {
		final String METHOD_NAME = "protected void buildText(Node node) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build text in LHS");
		String nodeName = "";
		Node currentNode = node.getFirstChild();

		/* Iterate until there is no element left */
		while (currentNode != null) {
			// Element children are skipped without error, unlike in the build methods.
			nodeName = currentNode.getNodeName();
			if (nodeName.equals("#text")) {
				this.text += currentNode.getNodeValue().trim() + " ";

			}

			currentNode = currentNode.getNextSibling();
		}
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build text in LHS");
	}
	
	
	/**
	 * Builds the left-hand side from the children of an expression node.
	 * @throws DSOEException
	 */
	protected void buildComponentFromExpression(SQL dynamicSQL, Node statement, Node node, Connection con,
			int maxNumofRec, Timestamp sqlTimestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList,
			HashMap etnoTabRefHash, String queryStage, IndexClass iClass, Subquery subPredQuery,
			String xmlFile, StringBuffer xmlString, String SQLType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer autocommit)
			throws DSOEException {
		// Serves only as the trace label. This build passes xmlFile and xmlString where the others
		// pass options and formatTimestamp.
		final String METHOD_NAME = "public void buildComponentFromExpression(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
		{
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build LHS");
		}
		// Same rule: true unless SQLType is exactly "SELECT".
		withinSelect = !SQLType.equals("SELECT");

		String nodeName = ""; // Set the default node name
		Node currentNode = node.getFirstChild(); // get the first child of the node element
		// Signs are collected in one list for the whole call, as in buildComponent. OP children
		// are silently skipped, and SUBQUERY or UNION children are rejected as malformed.
		ArrayList unaryOps = new ArrayList();
		/* following iterate until there is no child element left */
		while (currentNode != null) {
			//Check the current node's name
			nodeName = currentNode.getNodeName();
			
			// Append the text - blank
			if (nodeName.equals("#text"))
			{
				// Trimmed text plus one space, the same as the other builds.
				text += currentNode.getNodeValue().trim() + " ";
			}
			// Build components depending on the tag name and attributes
			// <CAST> or <XMLCAST>
			else if (nodeName.equals("CAST") || nodeName.equals("XMLCAST")) {
				// The cast builds from the CAST or XMLCAST child and gets the shared sign list.
				cast = (Cast) FormatObjectFactory.generate(CastImpl.class.getName());
				((CastImpl) cast).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
						sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						columnList, etnoTabRefHash, queryStage, iClass, subPredQuery, xmlFile, xmlString, SQLType,
						paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				((CastImpl) cast).setUnaryOps(unaryOps);
				text += cast.getText();
			}
			// <COLUMN> 
			else if (nodeName.equals("COLUMN")) {
				// The column builds from the COLUMN child with the same arguments and gets the
				// shared sign list.
				column = (FMColumn) FormatObjectFactory.generate(FMColumnImpl.class.getName());
				((FMColumnImpl) column).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
						sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						columnList, etnoTabRefHash, queryStage, iClass, subPredQuery, xmlFile, xmlString, SQLType,
						paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				((FMColumnImpl) column).setUnaryOps(unaryOps);
				text += column.getText();
			} 
			// <CASE>
			else if (nodeName.equals("CASE")) {
				// Get the node type of the children
				Node tempNode = currentNode.getFirstChild();
				// Skip the "#text" children
				while (tempNode != null && tempNode.getNodeName().equals("#text"))
					tempNode = tempNode.getNextSibling();
				// Determine the type of the Case
				if (tempNode.getNodeName().equals("WHEN"))
					fmcase = (Case) FormatObjectFactory.generate(CaseSearchImpl.class.getName());
				else
					fmcase = (Case) FormatObjectFactory.generate(CaseSimpleImpl.class.getName());
				((CaseImpl) fmcase).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
						sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						columnList, etnoTabRefHash, queryStage, iClass, subPredQuery, xmlFile, xmlString, SQLType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				((CaseImpl) fmcase).setUnaryOps(unaryOps);
				// As in buildComponent, a WHEN as the first non-text child selects CaseSearchImpl,
				// otherwise CaseSimpleImpl.
				text += fmcase.getText();
			}
			// <LHS> or <ROW-CHANGE>
			else if (nodeName.equals("LHS") || nodeName.equals("ROW-CHANGE")) {
				if (nodeName.equals("ROW-CHANGE")) {
					// ROW-CHANGE yields RowChangeExprImpl and LHS yields ExpressionImpl; only LHS
					// triggers the RHS skip below.
					expression = (Expression) FormatObjectFactory.generate(RowChangeExprImpl.class.getName());
				} else {
					expression = (Expression) FormatObjectFactory.generate(ExpressionImpl.class.getName());
				}
				((ExpressionImpl) expression).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
						sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						columnList, etnoTabRefHash, queryStage, iClass, subPredQuery, xmlFile, xmlString, SQLType,
						paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				((ExpressionImpl) expression).setUnaryOps(unaryOps);
				text += expression.getText();
				// After an LHS, the siblings up to the RHS are skipped, and the loop step then
				// moves past the RHS.
				while (nodeName.equals("LHS") && !"RHS".equals(currentNode.getNodeName())) {
					currentNode = currentNode.getNextSibling(); // skip the left side expression.
				}
			}
			// <FUNCTION> or <UDF>
			else if(nodeName.equals("FUNCTION") || nodeName.equals("UDF")) {
				
				// Rank functions get RankFunctionImpl; the build and the sign handling are the
				// same for both kinds.
				if (FormatUtil.isRankFunction(currentNode))
					function = (Function) FormatObjectFactory.generate(RankFunctionImpl.class.getName());
				else
					function = (Function) FormatObjectFactory.generate(FunctionImpl.class.getName());
				
				((FunctionImpl) function).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
						sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						columnList, etnoTabRefHash, queryStage, iClass, subPredQuery, xmlFile, xmlString, SQLType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				
				((FunctionImpl) function).setUnaryOps(unaryOps);

				text += function.getText();
				
			}
			// <LIT>
			else if (nodeName.equals("LIT")) {
				// Same literal handling as buildComponent: a scalar subquery moves into subquery,
				// and in the "AFTER" stage a carried function or cast replaces the literal.
				literal = (Literal) FormatObjectFactory.generate(LiteralImpl.class.getName());
				((LiteralImpl) literal).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
						sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						columnList, etnoTabRefHash, queryStage, iClass, subPredQuery, xmlFile, xmlString, SQLType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				text += literal.getText();
				// The scalar subquery is flagged scalar and given the signs, and literal is
				// cleared so that dispatch uses subquery.
				if (((LiteralImpl) literal).isScalarSubquery()) {
					subquery = ((LiteralImpl) literal).getScalarSubquery();
					((SubqueryImpl) subquery).setScalar(true);
					((SubqueryImpl) subquery).setUnaryOps(unaryOps);
					literal = null;
				} else
					((LiteralImpl) literal).setUnaryOps(unaryOps);
				// The function is checked before the cast; the literal is dropped in either case.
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
			} 
			// <MINUS>
			else if (nodeName.equals("MINUS")) {
				// Recorded in the shared list and written as "- " into the text.
				unaryOps.add("-");
				text += "- ";
			} 
			// <PLUS>
			// support unary operator PLUS
			else if (nodeName.equals("PLUS")) {
				// Recorded in the shared list and written as "+ " into the text.
				unaryOps.add("+");
				text += "+ ";
			} 
			// <OP> nodes are skipped
			else if (nodeName.equals("OP")) {
				
			} 
			// Exception handling
			else {
				// Reached by any tag not listed above, including SUBQUERY and UNION, which this
				// build does not accept.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = nodeName;
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">" + "followed by "
							+ "XML tag<" + token[1] + ">");
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
			// Get the next sibling of this node
			currentNode = currentNode.getNextSibling();
			
		} // end of while
		
		// Reached only after a clean walk; keeps the caller's maps in inherited fields.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build LHS");
	}
	
	/**
	 * Builds the left-hand side of a join from its table reference nodes.
	 * @throws DSOEException
	 */
	protected void buildComponentFromJoinTabRef(SQL dynamicSQL, Node statement, Node node, Connection con,
			int maxNumofRec, Timestamp sqlTimestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList,
			HashMap etnoTabRefHash, String queryStage, IndexClass iClass, Subquery subPredQuery,
			String xmlFile, StringBuffer xmlString, String SQLType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer autocommit)
			throws DSOEException {
		// Serves only as the trace label. This build fills only fromItem, apart from its text, and
		// never uses unary signs.
		final String METHOD_NAME = "public void buildComponentFromJoinTabRef(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
		{
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build LHS");
		}
		// Same rule: true unless SQLType is exactly "SELECT".
		withinSelect = !SQLType.equals("SELECT");

		String nodeName = ""; // Set the default node name
		Node currentNode = node.getFirstChild(); // get the first child of the node element

		// The loop may set currentNode to null inside a branch, so the advance at the bottom is
		// guarded.
		while (currentNode != null) {
			//Check the current node's name
			nodeName = currentNode.getNodeName();
			// Append the text - blank
			if (nodeName.equals("#text")) {
				// Text between table references, such as join keywords, is appended trimmed with a
				// trailing space.
				text += currentNode.getNodeValue().trim() + " ";
			} 
			//Join
			else if (nodeName.equals("LHS")) {
				// A nested LHS is a join on its own, built as JoinTabRefImpl.
				fromItem = (FromItem) FormatObjectFactory.generate(JoinTabRefImpl.class.getName());
				((JoinTabRefImpl) fromItem).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
						sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						columnList, etnoTabRefHash, queryStage, iClass, subPredQuery, xmlFile, xmlString, SQLType,
						paras,tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				text += fromItem.getText();
				// In the "BEFORE" stage, siblings are skipped up to the ON-CLAUSE and the loop
				// step then passes over it, so the ON clause is not handled here. In "AFTER",
				// siblings are skipped to a WHERE-CLAUSE or to the end of the list. Any other
				// stage skips nothing.
				if (queryStage.equals("BEFORE"))
					while (currentNode.getNodeName().equals("ON-CLAUSE") == false)
						currentNode = currentNode.getNextSibling();
				else if (queryStage.equals("AFTER")) {
					while (currentNode != null && !currentNode.getNodeName().equals("WHERE-CLAUSE"))
						currentNode = currentNode.getNextSibling();
				}
			} 
			//TABLE-EXPR
			// Includes UDF => TableFunction
			else if (nodeName.equals("TABLE-EXPR")) {
				//Check if it contains any UDF function
				boolean isUDF = false;
				// Only direct children are checked; a UDF nested deeper does not make this a table
				// function.
				Node topChild = currentNode.getFirstChild();
				while (topChild != null) {
					String tempNodeName = topChild.getNodeName();
					if (tempNodeName.equals("UDF")) {
						isUDF = true;
						break;
					}
					topChild = topChild.getNextSibling();
				}//end of while
				
				//If it has UDF function
				if (isUDF) {
					// A TABLE-EXPR holding a UDF child is treated as a table function.
					fromItem = (FromItem) FormatObjectFactory.generate(TableFunctionImpl.class.getName());
					((TableFunctionImpl) fromItem).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
							sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
							columnList, etnoTabRefHash, queryStage, iClass, subPredQuery, xmlFile, xmlString, SQLType,
							paras,tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				}
				//If it is a normal expression - <TABLE-EXPR>expr</TABLE-EXPR>
				else {
					// A TABLE-EXPR without a UDF child is built as a table expression.
					fromItem = (FromItem) FormatObjectFactory.generate(TableExprImpl.class.getName());
					((TableExprImpl) fromItem).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
							sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
							columnList, etnoTabRefHash, queryStage, iClass, subPredQuery, xmlFile, xmlString, SQLType,
							paras,tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				}
				text += fromItem.getText();
			} 
			// <MAT-VIEW> materialized query table, after stage only
			else if (nodeName.equals("MAT-VIEW") && queryStage.equals("AFTER")) {
				// MAT-VIEW is accepted only in the "AFTER" stage. In any other stage it matches no
				// branch and raises a MalformedException.
				fromItem = (FromItem) FormatObjectFactory.generate(FMTableImpl.class.getName());
				((FMTableImpl) fromItem).buildComponentAsMaterializedView(dynamicSQL, statement,
						currentNode, con, maxNumofRec, sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, iClass, subPredQuery, xmlFile,
						xmlString, SQLType, paras,tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				text += fromItem.getText();

			} 
			// <TAB-REF>
			else if (nodeName.equals("TAB-REF")) {
				// The TYPE attribute is trimmed; a missing attribute leaves the empty string,
				// which matches no branch below.
				String type = "";
				NamedNodeMap tempattrs = currentNode.getAttributes();
				if (tempattrs != null)
					for (int j = 0; j < tempattrs.getLength(); j++) {
						Node current = tempattrs.item(j);
						String attrName = current.getNodeName();
						if ("TYPE".equals(attrName))
							type = current.getNodeValue().trim();
					}
				
				//Type table, view, materialized query table
				if (type.equals("T") || type.equals("V")
						|| type.equals("M") || type.equals("L")) {
					// T, V, M and L are all built as FMTableImpl.
					fromItem = (FromItem) FormatObjectFactory.generate(FMTableImpl.class.getName());
					((FMTableImpl) fromItem).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
							sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
							columnList, etnoTabRefHash, queryStage, iClass, subPredQuery, xmlFile, xmlString, SQLType,
							paras,tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
					text += fromItem.getText();
				} 
				//Type common table expression or recursive common table expression
				else if (type.equals("C") || type.equals("R")) {
					// C and R are built through setup rather than buildComponent.
					fromItem = (FromItem) FormatObjectFactory.generate(CommonTableExprImpl.class.getName());
					((CommonTableExprImpl) fromItem).setup(dynamicSQL, statement, currentNode, con, maxNumofRec,
							sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
							columnList, etnoTabRefHash, queryStage, iClass, subPredQuery, xmlFile, xmlString, SQLType,
							paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
					text += fromItem.getText();
				} 
				//Type function
				else if (type.equals("F")) {
					// Type F is built as TableFunctionImpl, the same class as a TABLE-EXPR holding
					// a UDF.
					fromItem = (FromItem) FormatObjectFactory.generate(TableFunctionImpl.class.getName());
					((TableFunctionImpl) fromItem).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
							sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
							columnList, etnoTabRefHash, queryStage, iClass, subPredQuery, xmlFile, xmlString, SQLType,
							paras,tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
					text += fromItem.getText();
				} 
				// final table, handled only in the after stage
				else if (queryStage.equals("AFTER")
						&& (type.equals("B") || type.equals("W"))) {
					// B and W are handled only in the "AFTER" stage. Any other TYPE value, or B/W
					// in another stage, builds nothing and raises no error, so no text is added
					// for that TAB-REF.
					fromItem = (FromItem) FormatObjectFactory.generate(FinalTableImpl.class.getName());
					((FinalTableImpl) fromItem).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
							sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
							columnList, etnoTabRefHash, queryStage, iClass, subPredQuery, xmlFile, xmlString, SQLType,
							paras,tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
					// For SELECT statements the final table's withinSelect is overwritten to false
					// after its build.
					if (SQLType.equals("SELECT"))
						((TabRefImpl) fromItem).withinSelect = false;

					text += fromItem.getText();
				}
			} 
			//<INNER-JOIN-LIST>
			else if (nodeName.equals("INNER-JOIN-LIST")) {
				// An INNER-JOIN-LIST is built as InnerJoinRefImpl, in every stage.
				fromItem = (FromItem) FormatObjectFactory.generate(InnerJoinRefImpl.class.getName());
				((InnerJoinRefImpl) fromItem).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
						sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						columnList, etnoTabRefHash, queryStage, iClass, subPredQuery, xmlFile, xmlString, SQLType,
						paras,tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				text += fromItem.getText();
				// Skips to the ON-CLAUSE in every stage; if there is none, currentNode becomes
				// null and the guarded advance below ends the loop.
				while (currentNode != null && !currentNode.getNodeName().equals("ON-CLAUSE"))
					currentNode = currentNode.getNextSibling();
			} 
			// UDF
			// NOTE XMLTable is represented as <UDF> function XMLTABLE </UDF>
			else if (nodeName.equals("UDF") && isXMLTable(currentNode)) {
				// Selected only when the UDF's first child is text starting with XMLTABLE; other
				// UDF children match no branch and raise a MalformedException.
				fromItem = (XMLTableFunction) FormatObjectFactory.generate(XMLTableFunctionImpl.class.getName());
				((XMLTableFunctionImpl) fromItem).buildComponent(dynamicSQL, statement, currentNode, con,
						maxNumofRec, sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, iClass, subPredQuery, xmlFile, xmlString,
						SQLType, paras,tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				text += fromItem.getText();
				// The nodes between the XMLTABLE call and its TAB-REF contribute their trimmed
				// node values to the text.
				currentNode = currentNode.getNextSibling();
				while (!currentNode.getNodeName().equals("TAB-REF")) {
					text += currentNode.getNodeValue().trim() + " ";
					currentNode = currentNode.getNextSibling();
				}
				// The correlation is built from the TAB-REF sibling, with the new XML table passed
				// as its owning table reference.
				TabCorr tabCorr = (TabCorr) FormatObjectFactory.generate(TabCorrImpl.class.getName());
				((TabCorrImpl) tabCorr).buildComponent(dynamicSQL, statement, currentNode, con, maxNumofRec,
						sqlTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						columnList, etnoTabRefHash, (TabRef) fromItem, queryStage, iClass, subPredQuery, xmlFile,
						xmlString, SQLType, paras,tnoQBNOHash, qblockHash, predicateSet, viewDegree, autocommit);
				// The table takes its number and correlation from the TabCorr, and its query block
				// number from subPredQuery, which must be non-null here.
				text += tabCorr.getText() + " ";
				((TabRefImpl) fromItem).setTNO(((TabCorrImpl) tabCorr).getTNO());
				((TabRefImpl) fromItem).setTabCorr(tabCorr);
				((TabRefImpl) fromItem).setXMLQBNO(subPredQuery.getQBNO());
				// tabRefHash is two-level: table number maps to a map from XML query block number
				// to table. For tno 3 and QBNO 2, the entry [3][2] is set to this table, and the
				// inner map is created when no entry exists for 3.
				HashMap tHash = (HashMap) tabRefHash.get(new Integer(((TabRefImpl) fromItem).tno));
				if (tHash == null)
					tHash = new HashMap();
				tHash.put(new Integer(((TabRefImpl) fromItem).xmlQBNO), fromItem);
				// The inner map is put back under the table number; this is needed when it was
				// newly created.
				tabRefHash.put(new Integer(((TabRefImpl) fromItem).tno), tHash);
			} 
			//<ON-CLAUSE></ON-CLAUSE>
			else if (nodeName.equals("ON-CLAUSE") || nodeName.equals("PREDICATE")) {
				// ON-CLAUSE or PREDICATE elements not consumed by a join are ignored.
				if (FormatConst.isTraceEnabled()) {
					// These clauses are tolerated rather than rejected; they are only traced, and
					// nothing is built from them.
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "known issue happen, ignore the ON-CLAUSE or PREDICATE");
				}
			} 
			//Exception handling
			else {
				// Any other tag aborts the build, with the parent and child tag names as message
				// tokens.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = nodeName;
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">" + "followed by "
							+ "XML tag<" + token[1] + ">");
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
			//Get the next node
			if (currentNode != null)
			{
				// The null check covers the skip loops above, which can run to the end of the
				// sibling list.
				currentNode = currentNode.getNextSibling();
			}
		}// end of while
		
		// Keeps the caller's maps; tabRefHash may already hold the XML table entry added above.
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
		{
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build LHS");
		}
	}
	
	/**
	 * Use to check whether a node is represented as XmlTable or not
	 * NOTE XMLTable is represented as <UDF> function XMLTABLE </UDF>
	 * 
	 * @param node
	 * @return true if the first child is a text node starting with XMLTABLE
	 */
	private boolean isXMLTable(Node node) {
		// The check reads only the first child; a UDF whose first child is an element is never
		// treated as an XML table.
		Node tmpNode = node.getFirstChild();
		String nodeName = tmpNode.getNodeName();
		// If it is a Text node, 
		if (nodeName.equals("#text")) {
			// Leading whitespace is trimmed before a case-sensitive prefix test, so "
			// XMLTABLE(..." matches and "xmltable(" does not.
			nodeName = tmpNode.getNodeValue().trim();
			// and is starting with XMLTABLE, return true
			if (nodeName.startsWith("XMLTABLE")) {
				return true;
			} 
			// Otherwise return false
			else {
				return false;
			}
		} 
		// If not Text node, return false
		else
		{
			return false;
		}
	}

	/**
	 * Forwards the mappings to the first non-null component in the order case, cast, column,
	 * expression, fromItem, function, literal, predicate, subquery. That component's tabRefSet is
	 * then merged into this one. inItems receives no annotation here.
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean isAfter, String SQLType, Properties paraMap) {

		if (fmcase != null) {
			((CaseImpl) fmcase).setAnnotation(tmap, cmap, qbmap, predmap, isAfter, SQLType, paraMap);
			// addAll merges, so table references already present in this set are kept.
			this.tabRefSet.addAll(((CaseImpl) fmcase).tabRefSet);
		} else if (cast != null) {
			((CastImpl) cast).setAnnotation(tmap, cmap, qbmap, predmap, isAfter, SQLType, paraMap);
			this.tabRefSet.addAll(((CastImpl) cast).tabRefSet);
		} else if (column != null) {
			((FMColumnImpl) column).setAnnotation(tmap, cmap, qbmap, predmap, isAfter, SQLType, paraMap);
			this.tabRefSet.addAll(((FMColumnImpl) column).tabRefSet);
		} else if (expression != null) {
			((ExpressionImpl) expression).setAnnotation(tmap, cmap, qbmap, predmap, isAfter, SQLType, paraMap);
			this.tabRefSet.addAll(((ExpressionImpl) expression).tabRefSet);
		} else if (fromItem != null) {
			((FromItemImpl) fromItem).setAnnotation(tmap, cmap, qbmap, predmap, isAfter, SQLType, paraMap);
			this.tabRefSet.addAll(((FromItemImpl) fromItem).tabRefSet);
		} else if (function != null) {
			((FunctionImpl) function).setAnnotation(tmap, cmap, qbmap, predmap, isAfter, SQLType, paraMap);
			this.tabRefSet.addAll(((FunctionImpl) function).tabRefSet);
		} else if (literal != null) {
			((LiteralImpl) literal).setAnnotation(tmap, cmap, qbmap, predmap, isAfter, SQLType, paraMap);
			this.tabRefSet.addAll(((LiteralImpl) literal).tabRefSet);
		} else if (predicate != null) {
			((FMPredicateImpl) predicate).setAnnotation(tmap, cmap, qbmap, predmap, isAfter, SQLType, paraMap);
			this.tabRefSet.addAll(((FMPredicateImpl) predicate).tabRefSet);
		} else if (subquery != null) {
			((SubqueryImpl) subquery).setAnnotation(tmap, cmap, qbmap, predmap, isAfter, SQLType, paraMap);
			this.tabRefSet.addAll(((SubqueryImpl) subquery).tabRefSet);
		}
	}

	/**
	 * Lays out the chosen component starting at column startPos on line firstLine. It records the
	 * widest end column in endPosition and collects every used line number in lines, using the
	 * same priority order as setAnnotation with inItems placed after literal. The children receive
	 * false for correlRef, subqueryQB and hybridJoin, whatever the caller passed.
	 */
	public void formatModel(int startPos, int firstLine, HashMap textHash, HashMap annotationHash,
			HashMap subqueryEndLnoHash, HashMap typeHash, HashMap nameHash, HashMap viewNameHash, boolean isAfter,
			boolean isSubq, Properties paraMap, boolean isTopSQ, SQL sqlObject, Connection con, boolean isTopPred,
			boolean isTabOpt, PredicateBasicOperator op, QueryStage queryStage, boolean correlRef, boolean subqueryQB,
			boolean hybridJoin, HashMap etnoTabOnlyHash, int viewDegree, HashMap subqueryQBNOHash, boolean isBP,
			HashMap statsHash, HashMap SkewHash, HashMap defaultColHash) {
		// Cleared so that formatting the same object again does not accumulate old line numbers.
		this.lines.clear();
		this.startPosition = startPos;
		// endPosition starts at startPos and only grows, as each child's end column is compared
		// against it.
		this.endPosition = startPos;
		this.startLine = firstLine;
		// Kept one below firstLine so that currentLine + 1 is the first line handed to children.
		int currentLine = firstLine - 1;
		if (fmcase != null) {
			((CaseImpl) fmcase).formatModel(startPos, currentLine + 1, textHash, annotationHash, subqueryEndLnoHash,
					typeHash, nameHash, viewNameHash, isAfter, isSubq, paraMap, isTopSQ, sqlObject, con, isTopPred,
					isTabOpt, op, queryStage, false, false, false, etnoTabOnlyHash, viewDegree, subqueryQBNOHash, isBP,
					statsHash, SkewHash, defaultColHash);
			// Takes the larger of the current end and the child's end; the same step follows each
			// branch below.
			int endPos = ((CaseImpl) fmcase).getEndPosition();
			if (this.endPosition < endPos)
				this.endPosition = endPos;
			// The child's line numbers become this object's lines.
			this.lines.addAll(((CaseImpl) fmcase).getLines());
		} else if (cast != null) {
			((CastImpl) cast).formatModel(startPos, currentLine + 1, textHash, annotationHash, subqueryEndLnoHash,
					typeHash, nameHash, viewNameHash, isAfter, isSubq, paraMap, isTopSQ, sqlObject, con, isTopPred,
					isTabOpt, op, queryStage, false, false, false, etnoTabOnlyHash, viewDegree, subqueryQBNOHash, isBP,
					statsHash, SkewHash, defaultColHash);
			// Same end-column update for the cast branch.
			int endPos = ((CastImpl) cast).getEndPosition();
			if (this.endPosition < endPos)
				this.endPosition = endPos;
			this.lines.addAll(((CastImpl) cast).getLines());
		} else if (column != null) {
			((FMColumnImpl) column).formatModel(startPos, currentLine + 1, textHash, annotationHash,
					subqueryEndLnoHash, typeHash, nameHash, viewNameHash, isAfter, isSubq, paraMap, isTopSQ, sqlObject,
					con, isTopPred, isTabOpt, op, queryStage, false, false, false, etnoTabOnlyHash, viewDegree,
					subqueryQBNOHash, isBP, statsHash, SkewHash, defaultColHash);
			// Same end-column update for the column branch.
			int endPos = ((FMColumnImpl) column).getEndPosition();
			if (this.endPosition < endPos)
				this.endPosition = endPos;
			this.lines.addAll(((FMColumnImpl) column).getLines());
		} else if (expression != null) {
			((ExpressionImpl) expression).formatModel(startPos, currentLine + 1, textHash, annotationHash,
					subqueryEndLnoHash, typeHash, nameHash, viewNameHash, isAfter, isSubq, paraMap, isTopSQ, sqlObject,
					con, isTopPred, isTabOpt, op, queryStage, false, false, false, etnoTabOnlyHash, viewDegree,
					subqueryQBNOHash, isBP, statsHash, SkewHash, defaultColHash);
			// Same end-column update for the expression branch.
			int endPos = ((ExpressionImpl) expression).getEndPosition();
			if (this.endPosition < endPos)
				this.endPosition = endPos;
			this.lines.addAll(((ExpressionImpl) expression).getLines());
		} else if (fromItem != null) {
			((FromItemImpl) fromItem).formatModel(startPos, currentLine + 1, textHash, annotationHash,
					subqueryEndLnoHash, typeHash, nameHash, viewNameHash, isAfter, isSubq, paraMap, isTopSQ,
					sqlObject, con, isTopPred, isTabOpt, op, queryStage, false, false, false, etnoTabOnlyHash,
					viewDegree, subqueryQBNOHash, isBP, statsHash, SkewHash, defaultColHash);
			// Same end-column update for the table reference branch.
			int endPos = ((FromItemImpl) fromItem).getEndPosition();
			if (this.endPosition < endPos)
				this.endPosition = endPos;
			this.lines.addAll(((FromItemImpl) fromItem).getLines());
		} else if (function != null) {
			((FunctionImpl) function).formatModel(startPos, currentLine + 1, textHash, annotationHash,
					subqueryEndLnoHash, typeHash, nameHash, viewNameHash, isAfter, isSubq, paraMap, isTopSQ, sqlObject,
					con, isTopPred, isTabOpt, op, queryStage, false, false, false, etnoTabOnlyHash, viewDegree,
					subqueryQBNOHash, isBP, statsHash, SkewHash, defaultColHash);
			// Same end-column update for the function branch.
			int endPos = ((FunctionImpl) function).getEndPosition();
			if (this.endPosition < endPos)
				this.endPosition = endPos;
			this.lines.addAll(((FunctionImpl) function).getLines());
		} else if (literal != null) {
			((LiteralImpl) literal).formatModel(startPos, currentLine + 1, textHash, annotationHash,
					subqueryEndLnoHash, typeHash, nameHash, viewNameHash, isAfter, isSubq, paraMap, isTopSQ, sqlObject,
					con, isTopPred, isTabOpt, op, queryStage, false, false, false, etnoTabOnlyHash, viewDegree,
					subqueryQBNOHash, isBP, statsHash, SkewHash, defaultColHash);
			// Same end-column update for the literal branch.
			int endPos = ((LiteralImpl) literal).getEndPosition();
			if (this.endPosition < endPos)
				this.endPosition = endPos;
			this.lines.addAll(((LiteralImpl) literal).getLines());
		} 
		else if (inItems != null) {
			// Writes "( " at startPos on the first line, then each item, with ", " after each
			// item's end before the next one. The closing parenthesis goes on its own line or on
			// the current line.
			InItemIterator iter = this.inItems.iterator();
			InItemImpl currParam = null;
			if (iter.hasNext()) {
				// Existing text on that line is kept, and the opening parenthesis is padded out to
				// column startPos.
				String text = (String) textHash.get(new Integer(currentLine + 1));

				if (text == null)
					text = new String();

				// For startPos 10 on an empty line this adds 10 blanks, so "( " occupies columns
				// 10 and 11 and the first item starts at 12.
				text += FormatUtil.getBlanks((startPos) - text.length());
				text += "( ";

				textHash.put(new Integer(currentLine + 1), text);
				currParam = (InItemImpl) iter.next();

				// The first item starts two columns after startPos, just past "( ".
				currParam.formatModel(startPos + 2, currentLine + 1, textHash, annotationHash, subqueryEndLnoHash,
						typeHash, nameHash, viewNameHash, isAfter, isSubq, paraMap, isTopSQ, sqlObject, con, isTopPred,
						isTabOpt, op, queryStage, false, false, false, etnoTabOnlyHash, viewDegree, subqueryQBNOHash,
						isBP, statsHash, SkewHash, defaultColHash);
				int endPos = currParam.getEndPosition();
				if (this.endPosition < endPos)
					this.endPosition = endPos;

				int totalLines = currParam.getLines().size();
				// The line where this item ended becomes the line for the following separator and
				// the next item.
				currentLine = ((Integer) currParam.getLines().get(totalLines - 1)).intValue();
				lines.addAll(currParam.getLines());
			}
			while (iter.hasNext()) {

				// Subsequent items continue on the line where the previous item ended, not on a
				// new line.
				String text = (String) textHash.get(new Integer(currentLine));

				if (text == null)
					text = new String();

				// Pads to the previous item's end column before the comma. If that item ended at
				// 15, ", " fills columns 15 and 16.
				text += FormatUtil.getBlanks((currParam.getEndPosition()) - text.length());
				text += ", ";

				textHash.put(new Integer(currentLine), text);
				currParam = (InItemImpl) iter.next();

				// The next item starts at this.endPosition + 2, the widest end seen so far plus
				// the separator, so in the example above it starts at 17.
				currParam.formatModel(this.endPosition + 2, currentLine, textHash, annotationHash, subqueryEndLnoHash,
						typeHash, nameHash, viewNameHash, isAfter, isSubq, paraMap, isTopSQ, sqlObject, con, isTopPred,
						isTabOpt, op, queryStage, false, false, false, etnoTabOnlyHash, viewDegree, subqueryQBNOHash,
						isBP, statsHash, SkewHash, defaultColHash);

				int endPos = currParam.getEndPosition();
				if (this.endPosition < endPos)
					this.endPosition = endPos;

				int totalLines = currParam.getLines().size();
				// The current line again advances to the last line used by this item.
				currentLine = ((Integer) currParam.getLines().get(totalLines - 1)).intValue();
				lines.addAll(currParam.getLines());
			}
			String text1;

			// When getLineNumbers reports more than one line, the closing parenthesis goes on a
			// new line aligned at startPos; otherwise " )" is appended to the current line.
			if (getLineNumbers().length > 1) {
				currentLine++;
				// The extra line is recorded so callers see the closing parenthesis's line in
				// lines.
				lines.add(new Integer(currentLine));
				text1 = (String) textHash.get(new Integer(currentLine));

				if (text1 == null)
					text1 = new String();

				text1 += FormatUtil.getBlanks(startPos);
				text1 += ")";

			} else {
				text1 = (String) textHash.get(new Integer(currentLine));

				
				if (text1 == null)
					text1 = new String();
				// On a single line, the list ends as "( a , b )", with a space before the closing
				// parenthesis.
				text1 += " )";

			}
			// Widens endPosition to cover the closing parenthesis when that line is longer.
			if (this.endPosition < text1.length())
				this.endPosition = text1.length();
			textHash.put(new Integer(currentLine), text1);

		} 
		else if (predicate != null) {
			((FMPredicateImpl) predicate).formatModel(startPos, currentLine + 1, textHash, annotationHash,
					subqueryEndLnoHash, typeHash, nameHash, viewNameHash, isAfter, isSubq, paraMap, isTopSQ, sqlObject,
					con, isTopPred, isTabOpt, op, queryStage, false, false, false, etnoTabOnlyHash, viewDegree,
					subqueryQBNOHash, isBP, statsHash, SkewHash, defaultColHash);
			// Same end-column update for the predicate branch.
			int endPos = ((FMPredicateImpl) predicate).getEndPosition();
			if (this.endPosition < endPos)
				this.endPosition = endPos;
			this.lines.addAll(((FMPredicateImpl) predicate).getLines());
		} else if (subquery != null) {
			((SubqueryImpl) subquery).formatModel(startPos, currentLine + 1, textHash, annotationHash,
					subqueryEndLnoHash, typeHash, nameHash, viewNameHash, isAfter, isSubq, paraMap, isTopSQ, sqlObject,
					con, isTopPred, isTabOpt, op, queryStage, false, false, false, etnoTabOnlyHash, viewDegree,
					subqueryQBNOHash, isBP, statsHash, SkewHash, defaultColHash);
			// Same end-column update for the subquery branch.
			int endPos = ((SubqueryImpl) subquery).getEndPosition();
			if (this.endPosition < endPos)
				this.endPosition = endPos;
			this.lines.addAll(((SubqueryImpl) subquery).getLines());
		}
	}

	/*********************************************************************************************
	 * Accessors
	 *********************************************************************************************/

	public Case getCase() {
		return fmcase;
	}

	public Cast getCast() {
		return cast;
	}

	public FMColumn getColumn() {
		return column;
	}
	
	/**
	 * Computed once and cached in the inherited distinctColumns; later calls return the cached
	 * value even if the component fields change.
	 */
	public FMColumns getDistinctColumns() {
		if (distinctColumns == null) {
			distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
			// The column counts only when isColumn holds, that is when its table reference is set.
			// The other kinds delegate to their component, and the literal, predicate and IN-list
			// cases leave the new empty list.
			if (isColumn())
				((FMColumnsImpl)distinctColumns).add(column);
			else if (isCast())
				distinctColumns = ((CastImpl)this.getCast()).getDistinctColumns();
			else if (isCase())
				distinctColumns = ((CaseImpl)this.getCase()).getDistinctColumns();
			else if (isExpression())
				distinctColumns = ((ExpressionImpl)this.getExpression()).getDistinctColumns();
			else if (isFromItem())
				distinctColumns = ((FromItemImpl)this.getFromItem()).getDistinctColumns();
			else if (isFunction())
				distinctColumns = ((FunctionImpl)this.getFunction()).getDistinctColumns();
			else if (isLiteral())
				;
			else if (isSubquery())
				distinctColumns = ((SubqueryImpl)this.getSubquery()).getDistinctColumns();
		}
		// Returns the empty list created above when no branch replaced it.
		return distinctColumns;
	}

	public Expression getExpression() {
		return expression;
	}

	public FromItem getFromItem() {
		return fromItem;
	}

	public Function getFunction() {
		return function;
	}

	public Literal getLiteral() {
		return literal;
	}

	protected FMPredicate getPredicate() {
		return predicate;
	}

	public Subquery getSubquery() {
		return subquery;
	}

	public boolean isCase() {
		// True when a CASE was built or assigned, whichever build method did it.
		if (fmcase != null)
			return true;
		else
			return false;
	}
	
	public boolean isInItems()
	{
		// True once at least one IN item was added.
		if (inItems != null)
		{
			return true;
		}
			
		else
		{
			return false;
		}
	}

	public boolean isCast() {
		// True also when an "AFTER"-stage literal was replaced by its cast.
		if (cast != null)
			return true;
		else
			return false;
	}

	public boolean isColumn() {
		boolean ret = false;
		// A column whose table reference is unresolved is reported as not a column.
		if (column != null)
			if (column.getTabRef() != null)
				ret = true;
		return ret;
	}

	public boolean isExpression() {
		// Covers both ExpressionImpl and RowChangeExprImpl.
		if (expression != null)
			return true;
		else
			return false;
	}

	public boolean isFromItem() {
		// Non-null only after buildComponentFromJoinTabRef.
		if (fromItem != null)
			return true;
		else
			return false;
	}

	public boolean isFunction() {
		// True also when an "AFTER"-stage literal was replaced by its function.
		if (function != null)
			return true;
		else
			return false;
	}

	public boolean isLiteral() {
		// False after a literal was turned into a scalar subquery, function or cast.
		if (literal != null)
			return true;
		else
			return false;
	}

	// returns true when literal value is ?
	public boolean isParameterMarker() {
		// Requires the literal's value to equal exactly "?"; with no literal the answer is false.
		if (literal != null)
			return literal.getValue().equals("?");

		return false;
	}

	public boolean isSubquery() {
		// True for SUBQUERY and UNION children and for scalar-subquery literals.
		if (subquery != null)
			return true;
		else
			return false;
	}

	protected void setLiteral(Literal literal) {
		// Only assigns the field; the previous literal is not disposed here.
		this.literal = literal;
	}

	public void setFunction(Function function) {
		// Only assigns the field; because of dispatch order, a case, cast, column, expression or
		// fromItem still takes precedence over it.
		this.function = function;
	}

	public void setPredicate(FMPredicate predicate) {
		// Only assigns the field; in dispatch, predicate comes after every other component except
		// subquery.
		this.predicate = predicate;
	}

	public InItems getInItems() {
		// Returns null when this object was not built as an IN list.
		return inItems;
	}

}
