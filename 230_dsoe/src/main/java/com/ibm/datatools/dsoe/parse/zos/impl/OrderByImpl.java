/*
 * Builds the ORDER BY clause of a parsed query from its XML parse-tree node. Each ORDER-ITEM child
 * becomes a typed order item (column, function, cast, case, expression, literal or ordinal
 * number), and the node text is added to the clause text. buildComponent must run first, because
 * it fills orderItems and stores the shared lookup maps. setAnnotation then passes the mappings to
 * each item and collects the items' table references. formatModel writes the items as "ORDER BY x,
 * y" into a text map keyed by line number, getDistinctColumns gathers the items' columns once
 * without repeats, and dispose releases the items.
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
import com.ibm.datatools.dsoe.parse.zos.OrdNum;
import com.ibm.datatools.dsoe.parse.zos.OrderBy;
import com.ibm.datatools.dsoe.parse.zos.OrderItem;
import com.ibm.datatools.dsoe.parse.zos.OrderItemCase;
import com.ibm.datatools.dsoe.parse.zos.OrderItemCast;
import com.ibm.datatools.dsoe.parse.zos.OrderItemColumn;
import com.ibm.datatools.dsoe.parse.zos.OrderItemExpr;
import com.ibm.datatools.dsoe.parse.zos.OrderItemFunction;
import com.ibm.datatools.dsoe.parse.zos.OrderItemLiteral;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.OrderItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.OrderItems;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.OrderItemsImpl;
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

public class OrderByImpl extends AnnotationImpl implements OrderBy, BuildProcess,
		FormatInterface, SetAnnotationInterface {

	/**
	 * Class label passed to every trace call in this class.
	 */
	private static String CLASS_NAME = OrderByImpl.class.getName();

	/**
	 * Stays null until buildComponent meets the first order item, and remains null for a clause
	 * with no items; every method here checks for that null before using it.
	 */
	private OrderItems orderItems;

	/**
	 * <p>
	 * Releases the resources of this object and its order items.
	 * </p>
	 * 
	 */
	@Override
	public void dispose() {
		// Superclass resources are released first, then the owned item list is disposed and
		// cleared, so a second dispose call skips the list.
		super.dispose();
		if (orderItems != null) {
			((OrderItemsImpl) orderItems).dispose();
			orderItems = null;
		}
		// Hands this object back to FormatObjectFactory, the same factory that generate calls use
		// to create these objects, as the last step after the fields are cleared.
		FormatObjectFactory.drop(this);
	}

	@Override
	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection,
			int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
			List columnList, HashMap etnoTabRefHash, String queryStage, IndexClass classIndex,
			Subquery predSubquery, String fileName, StringBuffer xmlString, String stmtType,
			Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet,
			int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {
		// Used only as the method label in trace output.
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build OrderBy");
		}
		// Set to true for any statement type other than "SELECT" (for example "UPDATE"); a null
		// stmtType throws NullPointerException here.
		withinSelect = !(stmtType.equals("SELECT"));
		// Only ORDER-ITEM elements and text nodes may be direct children; any other tag ends the
		// build with MalformedException.
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			String tagName = child.getNodeName();
			// unary operators collected before the next order item
			ArrayList unaryOps = new ArrayList();
			if (!tagName.equals("#text")) {
				if (tagName.equals("ORDER-ITEM")) {
					// as we need to track ORDER-DIR, need to get sub-nodes
					// instead of just build ORDER-ITEM
					Node grandchild = child.getFirstChild();
					// Each branch below builds at most one item, then skips the siblings that
					// follow it up to ORDER-DIR. The step at the bottom of the loop moves past
					// ORDER-DIR, so the direction element is never examined and never reaches the
					// malformed-tag branch.
					while (grandchild != null) {
						String tname = grandchild.getNodeName();
						if (tname.equals("#text")) {
							// Text is trimmed and followed by one space, so the clause text is a
							// space-separated token stream.
							this.text += grandchild.getNodeValue().trim() + " ";
						} else if (tname.equals("COLUMN")) {
							OrderItemColumn orderItemColumn = (OrderItemColumn) FormatObjectFactory
									.generate(OrderItemColumnImpl.class.getName());
							((OrderItemColumnImpl) orderItemColumn).buildComponent(sqlObj, rootNode,
									grandchild, connection, queryNo, timestamp, viewDefHash,
									tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
									columnList, etnoTabRefHash, queryStage, classIndex, predSubquery,
									fileName, xmlString, stmtType, paras, tnoQBNOHash,
									qblockHash, predicateSet, viewDegree, disableAutoCommit);
							// The item's own text is appended with no separator; any spacing comes
							// from the item's getText.
							this.text += orderItemColumn.getText();
							FMColumn tempColumn = orderItemColumn.getColumn();
							((FMColumnImpl) tempColumn).setUnaryOps(unaryOps);

							// The list is created lazily by the first item, here and in each
							// branch below.
							if (orderItems == null) {
								orderItems = (OrderItems) FormatObjectFactory
										.generate(OrderItemsImpl.class.getName());
							}
							((OrderItemsImpl) orderItems).add(orderItemColumn);
							// Advances to ORDER-DIR; if there is none, grandchild becomes null and
							// the null check at the loop bottom ends the inner loop.
							while (grandchild != null && !("ORDER-DIR".equals(grandchild.getNodeName()))) { // jump to ORDER-DIR
								grandchild = grandchild.getNextSibling();
							}
						} else if (tname.equals("FUNCTION") || tname.equals("UDF")) {
							// FUNCTION and UDF tags both become a function order item.
							OrderItemFunction orderItemFunction = (OrderItemFunction) FormatObjectFactory
									.generate(OrderItemFunctionImpl.class.getName());
							((OrderItemFunctionImpl) orderItemFunction).buildComponent(sqlObj,
									rootNode, grandchild, connection, queryNo, timestamp,
									viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
									workfileHash, columnList, etnoTabRefHash, queryStage, classIndex,
									predSubquery, fileName, xmlString, stmtType, paras,
									tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
							this.text += orderItemFunction.getText();
							Function tempFunction = orderItemFunction.getFunction();
							((FunctionImpl) tempFunction).setUnaryOps(unaryOps);

							if (orderItems == null) {
								orderItems = (OrderItems) FormatObjectFactory
										.generate(OrderItemsImpl.class.getName());
							}
							((OrderItemsImpl) orderItems).add(orderItemFunction);
							while (grandchild != null && !("ORDER-DIR".equals(grandchild.getNodeName()))) { // jump to ORDER-DIR
								grandchild = grandchild.getNextSibling();
							}
						} else if (tname.equals("CAST") || tname.equals("XMLCAST")) {
							// CAST and XMLCAST tags both become a cast order item.
							OrderItemCast orderItemCast = (OrderItemCast) FormatObjectFactory
									.generate(OrderItemCastImpl.class.getName());
							((OrderItemCastImpl) orderItemCast).buildComponent(sqlObj, rootNode,
									grandchild, connection, queryNo, timestamp, viewDefHash,
									tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
									columnList, etnoTabRefHash, queryStage, classIndex, predSubquery,
									fileName, xmlString, stmtType, paras, tnoQBNOHash,
									qblockHash, predicateSet, viewDegree, disableAutoCommit);
							this.text += orderItemCast.getText();
							Cast tempCast = orderItemCast.getCast();
							((CastImpl) tempCast).setUnaryOps(unaryOps);

							if (orderItems == null) {
								orderItems = (OrderItems) FormatObjectFactory
										.generate(OrderItemsImpl.class.getName());
							}
							((OrderItemsImpl) orderItems).add(orderItemCast);
							while (grandchild != null && !("ORDER-DIR".equals(grandchild.getNodeName()))) { // jump to ORDER-DIR
								grandchild = grandchild.getNextSibling();
							}
						} else if (tname.equals("CASE")) {
							OrderItemCase orderItemCase = (OrderItemCase) FormatObjectFactory
									.generate(OrderItemCaseImpl.class.getName());
							((OrderItemCaseImpl) orderItemCase).buildComponent(sqlObj, rootNode,
									grandchild, connection, queryNo, timestamp, viewDefHash,
									tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
									columnList, etnoTabRefHash, queryStage, classIndex, predSubquery,
									fileName, xmlString, stmtType, paras, tnoQBNOHash,
									qblockHash, predicateSet, viewDegree, disableAutoCommit);
							this.text += orderItemCase.getText();
							Case tempCase = orderItemCase.getCase();
							((CaseImpl) tempCase).setUnaryOps(unaryOps);

							if (orderItems == null) {
								orderItems = (OrderItems) FormatObjectFactory
										.generate(OrderItemsImpl.class.getName());
							}
							((OrderItemsImpl) orderItems).add(orderItemCase);
							while (grandchild != null && !("ORDER-DIR".equals(grandchild.getNodeName()))) { // jump to ORDER-DIR
								grandchild = grandchild.getNextSibling();
							}
						} else if (tname.equals("LHS")) {
							// An LHS element is built as a general expression order item.
							OrderItemExpr orderItemExpr = (OrderItemExpr) FormatObjectFactory
									.generate(OrderItemExprImpl.class.getName());
							((OrderItemExprImpl) orderItemExpr).buildComponent(sqlObj, rootNode,
									grandchild, connection, queryNo, timestamp, viewDefHash,
									tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
									columnList, etnoTabRefHash, queryStage, classIndex, predSubquery,
									fileName, xmlString, stmtType, paras, tnoQBNOHash,
									qblockHash, predicateSet, viewDegree, disableAutoCommit);
							this.text += orderItemExpr.getText();
							Expression tempExpression = orderItemExpr.getExpression();
							((ExpressionImpl) tempExpression).setUnaryOps(unaryOps);

							if (orderItems == null) {
								orderItems = (OrderItems) FormatObjectFactory
										.generate(OrderItemsImpl.class.getName());
							}
							((OrderItemsImpl) orderItems).add(orderItemExpr);
							while (grandchild != null && !("ORDER-DIR".equals(grandchild.getNodeName()))) { // jump to ORDER-DIR
								grandchild = grandchild.getNextSibling();
							}
						} else if (tname.equals("LIT")) {
							// Unlike the other branches, the list is created before the literal is
							// built, because one of two different items is added below.
							if (orderItems == null) {
								orderItems = (OrderItems) FormatObjectFactory
										.generate(OrderItemsImpl.class.getName());
							}
							OrderItemLiteral orderItemLiteral = (OrderItemLiteral) FormatObjectFactory
									.generate(OrderItemLiteralImpl.class.getName());
							((OrderItemLiteralImpl) orderItemLiteral).buildComponent(sqlObj,
									rootNode, grandchild, connection, queryNo, timestamp,
									viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
									workfileHash, columnList, etnoTabRefHash, queryStage, classIndex,
									predSubquery, fileName, xmlString, stmtType, paras,
									tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
							this.text += orderItemLiteral.getText();
							Literal tempLiteral = orderItemLiteral.getLiteral();
							Function tempFunc = ((LiteralImpl) tempLiteral).getFunction();
							// At the AFTER stage, a literal that carries a function is replaced by
							// a function order item. setup copies in the shared maps, since that
							// item is not built from a node. A null queryStage throws here.
							if (queryStage.equals("AFTER") && tempFunc != null) {
								((FunctionImpl) tempFunc).setUnaryOps(unaryOps);
								OrderItemFunction orderItemFunction = (OrderItemFunction) FormatObjectFactory
										.generate(OrderItemFunctionImpl.class.getName());
								((OrderItemFunctionImpl) orderItemFunction).setFunction(tempFunc);

								((OrderItemFunctionImpl) orderItemFunction).setup(viewDefHash,
										tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
										columnList, etnoTabRefHash, stmtType, tnoQBNOHash, qblockHash,
										predicateSet);
								((OrderItemsImpl) orderItems).add(orderItemFunction);
								// The literal wrapper and its literal are dropped; only the
								// function item is kept in the list.
								tempLiteral = null;
								orderItemLiteral = null;

							} else {
								((LiteralImpl) tempLiteral).setUnaryOps(unaryOps);
								((OrderItemsImpl) orderItems).add(orderItemLiteral);
							}

							while (grandchild != null && !("ORDER-DIR".equals(grandchild.getNodeName()))) { // jump to ORDER-DIR
								grandchild = grandchild.getNextSibling();
							}
						} else if (tname.equals("ORDNUM")) {
							// ORDNUM builds an ordinal item that is added to the list directly,
							// with no wrapper.
							OrdNum ordNum = (OrdNum) FormatObjectFactory.generate(OrdNumImpl.class
									.getName());
							((OrdNumImpl) ordNum).buildComponent(sqlObj, rootNode, grandchild,
									connection, queryNo, timestamp, viewDefHash, tabRefHash,
									subqueryHash, tabColHash, cteHash, workfileHash, columnList,
									etnoTabRefHash, queryStage, classIndex, predSubquery, fileName,
									xmlString, stmtType, paras, tnoQBNOHash, qblockHash,
									predicateSet, viewDegree, disableAutoCommit);
							this.text += ordNum.getText();
							((OrdNumImpl) ordNum).setUnaryOps(unaryOps);

							if (orderItems == null) {
								orderItems = (OrderItems) FormatObjectFactory
										.generate(OrderItemsImpl.class.getName());
							}
							((OrderItemsImpl) orderItems).add(ordNum);
							while (grandchild != null && !("ORDER-DIR".equals(grandchild.getNodeName()))) { // jump to ORDER-DIR
								grandchild = grandchild.getNextSibling();
							}
						} else if (tname.equals("MINUS")) {
							// The sign is only recorded and echoed as text; it is attached to the
							// next item built in this ORDER-ITEM.
							unaryOps.add("-");
							this.text += "- ";
						} else if (tname.equals("PLUS")) {
							unaryOps.add("+");
							this.text += "+ ";
						} else {
							// The message tokens are the parent tag ("ORDER-ITEM") and the
							// unexpected child tag; both fill message 16010501.
							String[] token = new String[2];
							token[0] = child.getNodeName();
							token[1] = tname;
							if (FormatConst.isTraceEnabled()) {
								FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"XML tag<" + token[0] + ">" + "followed by " + "XML tag<"
												+ token[1] + ">");
							}
							throw new MalformedException(null, new OSCMessage("16010501", token));
						}
						// Moves past ORDER-DIR after an item, or past a MINUS, PLUS or text node;
						// the null check covers a jump that ran off the end.
						if (grandchild != null) {
							grandchild = grandchild.getNextSibling();
						}
					}
				} else {
					// Here the tokens are this ORDER BY node's name and the unexpected child tag.
					String[] token = new String[2];
					token[0] = node.getNodeName();
					token[1] = tagName;
					if (FormatConst.isTraceEnabled()) {
						FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0]
								+ ">" + "followed by " + "XML tag<" + token[1] + ">");
					}
					throw new MalformedException(null, new OSCMessage("16010501", token));
				}
			} else {
				// Text between ORDER-ITEM elements, such as commas, is trimmed and spaced like
				// item text.
				this.text += child.getNodeValue().trim() + " ";
			}
		}
		// The maps are kept for later methods only after the whole loop succeeds, so a
		// MalformedException leaves them unset.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build OrderBy");
		}
	}

	/**
	 * Forwards the mappings to each item in list order; does nothing when there are no items.
	 */
	@Override
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String queryStage,
			Properties saDefaultValues) {
		if (orderItems != null) {
			OrderItemIterator pIter = orderItems.iterator();
			while (pIter.hasNext()) {
				OrderItemImpl par = (OrderItemImpl) pIter.next();
				par.setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
				// Table references accumulate in the inherited set across items and across
				// repeated calls.
				tabRefSet.addAll(par.tabRefSet);
			}
		}
	}

	// formatting function for freemodel OrderBy
	@Override
	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash,
			HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName, Properties parameters,
			boolean isForFormatter, SQL sqlObject, Connection contn,
			boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp,
			QueryStage annotionStage, boolean inRowChange, boolean inXMLExists,
			boolean isTopLevel, HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {

		// Lines and end position are reset so that formatting again does not add to earlier
		// results; endPosition then only grows to the widest item's end.
		this.lines.clear();
		this.startPosition = startPosition;
		this.endPosition = startPosition;
		this.startLine = startLine;
		// temp is the line before the next piece of output, so the keyword lands on startLine
		// itself.
		int temp = startLine - 1;

		if (orderItems != null) {
			OrderItemIterator pIter = orderItems.iterator();
			// An empty list leaves lines empty and endPosition equal to startPosition.
			if (!pIter.hasNext())
				return;
			String line = (String) textHash.get(new Integer((temp + 1)));
			if (line == null)
				line = new String();
			// Pads the existing line to startPosition, then appends the 9-character "ORDER BY ".
			// For example, with startPosition 4 on an empty line the keyword fills columns 4 to
			// 12, and the first item starts at 13.
			line += FormatUtil.getBlanks(startPosition - line.length()) + "ORDER BY ";
			textHash.put(new Integer(temp + 1), line);
			OrderItemImpl par = (OrderItemImpl) pIter.next();
			par.formatModel(startPosition + 9, temp + 1, textHash, annotationHash,
					subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName,
					parameters, isForFormatter, sqlObject, contn,
					isTopPred, isTopSubquery, opp, annotionStage, false, false, false,
					relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			// end position of the order item
			int tempEndPosition = par.getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}
			// last line of the order item
			int length = par.getLines().size();
			// The next separator goes on the line after the last line this item used; this
			// requires the item to report at least one line.
			temp = ((Integer) par.getLines().get(length - 1)).intValue();
			this.lines.addAll(par.getLines());

			while (pIter.hasNext()) {
				line = (String) textHash.get(new Integer((temp + 1)));
				if (line == null)
					line = new String();
				// The comma is padded to startPosition + 9 so that it sits under the first item,
				// and ", " is two characters, so later items start at startPosition + 11. With
				// startPosition 4, the comma is at 13 and the next item at 15.
				line += FormatUtil.getBlanks(startPosition + 9 - line.length()) + ", ";
				textHash.put(new Integer(temp + 1), line);
				par = (OrderItemImpl) pIter.next();
				par.formatModel(startPosition + 11, temp + 1, textHash, annotationHash,
						subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
						onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
						isTopPred, isTopSubquery, opp, annotionStage, false, false,
						false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
				// end position of the order item
				tempEndPosition = par.getEndPosition();
				if (this.endPosition < tempEndPosition) {
					this.endPosition = tempEndPosition;
				}
				// last line of the order item
				length = par.getLines().size();
				temp = ((Integer) par.getLines().get(length - 1)).intValue();
				this.lines.addAll(par.getLines());
			}

			// A clause end line is recorded only for two or more items, keyed by the clause's
			// first line and holding the last line used.
			if (orderItems.size() > 1) {
				clauseEndLineHash.put(new Integer(this.startLine), this.lines.get(this.lines.size() - 1));
			}
		}

	}
	
	/**
	 * Built once and cached, so items changed after the first call are not reflected. Columns are
	 * keyed by table number followed by name (TNO 2 and "C1" give "2C1"), and the first occurrence
	 * is kept in item order.
	 */
	public FMColumns getDistinctColumns() {
		if(distinctColumns == null) {
			distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
			HashSet hSet = new HashSet();
		
			if(orderItems != null) {
				for(OrderItemIterator pIter = orderItems.iterator(); pIter.hasNext(); ) {
					OrderItem par = (OrderItem) pIter.next();
					FMColumns cols = ((OrderItemImpl)par).getDistinctColumns();
			
					for(FMColumnIterator colIter = cols.iterator(); colIter.hasNext(); ) {
						FMColumn col = (FMColumn) colIter.next();
						if(!hSet.contains(String.valueOf(col.getTabRef().getTNO()) + col.getName())) {
							((FMColumnsImpl)distinctColumns).add(col);
							hSet.add(String.valueOf(col.getTabRef().getTNO()) + col.getName());
						}
					}
				}
			}
		}	
		return distinctColumns;
	}

	/**
	 * Returns the live list, or null when the clause had no items.
	 */
	@Override
	public OrderItems getOrderItems() {
		return orderItems;
	}

}
