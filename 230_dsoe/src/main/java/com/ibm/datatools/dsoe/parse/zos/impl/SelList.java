/*
 * Turns the XML node for a SELECT list into a list of ListItem objects, a rebuilt text string and
 * two flags. Both build methods first read the STAR attribute. They then walk the LIST-ITEM
 * children and send each inner tag (COLUMN, CAST, CASE, LIT, FUNCTION, LHS, ROW-CHANGE and others)
 * to an item class made by FormatObjectFactory, passing the shared lookup maps along. MINUS and
 * PLUS tags gather unary operators for the item, and CORR attaches a correlation to the item just
 * built. The CTE or table-expression variant also links each item, by position, to a supplied
 * column, and any tag not handled raises MalformedException.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.zos.Case;
import com.ibm.datatools.dsoe.parse.zos.Cast;
import com.ibm.datatools.dsoe.parse.zos.Expression;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.Function;
import com.ibm.datatools.dsoe.parse.zos.ItemCorr;
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.ListItemCase;
import com.ibm.datatools.dsoe.parse.zos.ListItemCast;
import com.ibm.datatools.dsoe.parse.zos.ListItemColumn;
import com.ibm.datatools.dsoe.parse.zos.ListItemExpr;
import com.ibm.datatools.dsoe.parse.zos.ListItemFunction;
import com.ibm.datatools.dsoe.parse.zos.Literal;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.ListItems;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.ListItemsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Both build methods only add to the item list, the text and the flags and never reset them, so
 * building the same object twice appends a second copy of the text and items.
 */
public class SelList {

	/**
	 * Class name passed to every trace entry, exit and info call made here.
	 */
	private static String CLASS_NAME = SelList.class.getName();

	/**
	 * Created only when the first LIST-ITEM child is seen, so getListItems returns null for a
	 * select list with no LIST-ITEM elements.
	 */
	private ListItems listItems;
	/**
	 * Set when the first column item with an empty name is built; nothing here sets it back to
	 * false.
	 */
	private boolean hasFakeColumn;
	/**
	 * Taken from the STAR attribute, and also forced to true when a fake column appears in an
	 * "AFTER" statement.
	 */
	private boolean isAsterisk;
	/**
	 * Grows as nodes are read in document order: each text node adds its trimmed value plus one
	 * space, and each built item, literal or correlation adds its own text.
	 */
	private String text = "";

	/**
	 * set SelList's attribute.
	 */
	private void buildAttribute(NamedNodeMap nmap, java.sql.Connection conn, int version,
			Timestamp lastRefreshTime, HashMap viewDefHash, TabRefHashMap tabRefHash,
			String stmtType) {

		// Only the STAR attribute is acted on; its trimmed value must be exactly "Y" to set
		// isAsterisk, so "y" or "YES" give false.
		for (int i = 0; i < nmap.getLength(); i++) {
			Node node = nmap.item(i);
			if ("STAR".equals(node.getNodeName()))
				this.isAsterisk = node.getNodeValue().trim().equals("Y");
		}

	}

	/**
	 * Method buildComponent is the entry to initialize a SelList object
	 */
	public void buildComponent(SQL sql, Node rootNode, Node node, java.sql.Connection conn,
			int version, Timestamp lastRefreshTime, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String stmtType, IndexClass pair, Subquery pred, String doc, StringBuffer ele,
			String stmtType2, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash,
			HashSet predicateSet, int viewDegree, StringBuffer hasNoCommit) throws DSOEException {

		// Label used by the trace calls in this method.
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException"; //$NON-NLS-1$

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build SelList");

		// DOM getAttributes returns null for nodes that are not elements, hence the check;
		// attributes are read before the children so the child loop can still raise isAsterisk
		// afterwards.
		NamedNodeMap nmap = node.getAttributes();
		if (nmap != null) {
			buildAttribute(nmap, conn, version, lastRefreshTime, viewDefHash, tabRefHash, stmtType);
		}

		FMColumn column;

		// lastTNO starts at -1 so the first column always counts as a new run and gets index 0;
		// index then counts consecutive columns sharing a TNO.
		int lastTNO = -1;
		int index = 0;

		String nextNodeName = "";

		// Direct children of the select-list node may only be text nodes or LIST-ITEM; any other
		// tag ends the build with MalformedException.
		for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode
				.getNextSibling()) {
			nextNodeName = childNode.getNodeName();
			if (nextNodeName.equals("#text")) {
				// A whitespace-only text node trims to "" and so still adds one space to the text.
				text += childNode.getNodeValue().trim() + " ";
			} else if (nextNodeName.equals("LIST-ITEM")) {
				if (listItems == null) {
					// Created lazily, so no list object exists until an item element is actually
					// reached.
					listItems = (ListItems) FormatObjectFactory
							.generate("com.ibm.datatools.dsoe.parse.zos.list.impl.ListItemsImpl");
				}
				// A fresh operator list for each LIST-ITEM, so signs from one item never carry
				// into the next; MINUS and PLUS tags seen before the item tag are already in it
				// when the item receives it.
				ArrayList unaryOps = new ArrayList();
				// Holds the last item built in this LIST-ITEM; CORR attaches to it, and only the
				// value it has when the inner loop ends is added to listItems.
				ListItem listItem = null;
				for (Node node1 = childNode.getFirstChild(); node1 != null; node1 = node1
						.getNextSibling()) {
					String nodeName = node1.getNodeName();
					if (nodeName.equals("#text")) {
						text += node1.getNodeValue().trim() + " ";
					} else if (nodeName.equals("COLUMN")) {
						// The column item builds itself from the COLUMN node, and the FMColumn it
						// holds then receives the unary operators, which requires that column to
						// be an FMColumnImpl.
						listItem = (ListItem) FormatObjectFactory
								.generate("com.ibm.datatools.dsoe.parse.zos.impl.ListItemColumnImpl");
						((ListItemColumnImpl) listItem).buildComponent(sql, rootNode, node1, conn,
								version, lastRefreshTime, viewDefHash, tabRefHash, subqueryHash,
								tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
								stmtType, pair, pred, doc, ele, stmtType2, paras, tnoQBNOHash, qblockHash,
								predicateSet, viewDegree, hasNoCommit);
						column = ((ListItemColumn) listItem).getColumn();
						((FMColumnImpl) column).setUnaryOps(unaryOps);
						// An empty column name marks a fake column; only the first one flips the
						// flag, and in an "AFTER" statement it also makes the list count as an
						// asterisk, overriding a STAR value other than "Y".
						if (!this.hasFakeColumn && column.getName().equals("")) {
							this.hasFakeColumn = true;
							if (stmtType.equals("AFTER")) {
								this.isAsterisk = true;
							}
						}
						// The column index restarts at 0 whenever the TNO differs from the
						// previous column's, so it counts runs, not totals: TNOs 1, 1, 2, 1 give
						// indices 0, 1, 0, 0. Non-column items leave lastTNO alone, so two
						// same-TNO columns with a CAST between them still count on.
						if (((FMColumnImpl) column).getTNO() != lastTNO) {
							lastTNO = ((FMColumnImpl) column).getTNO();
							index = 0;
							((ListItemImpl) listItem).setColumnIndex(index);
						} else {
							index++;
							((ListItemImpl) listItem).setColumnIndex(index);
						}

						text += listItem.getText();
					} else if (nodeName.equals("CAST")
							|| nodeName.equals("XMLCAST")) {
						// CAST and XMLCAST share one item class; the operators go onto the Cast
						// object it holds.
						listItem = (ListItem) FormatObjectFactory
								.generate("com.ibm.datatools.dsoe.parse.zos.impl.ListItemCastImpl");
						((ListItemCastImpl) listItem).buildComponent(sql, rootNode, node1, conn, version,
								lastRefreshTime, viewDefHash, tabRefHash, subqueryHash, tabColHash,
								cteHash, workfileHash, columnList, etnoTabRefHash, stmtType, pair, pred,
								doc, ele, stmtType2, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, hasNoCommit);
						Cast cast = ((ListItemCast) listItem).getCast();
						((CastImpl) cast).setUnaryOps(unaryOps);

						text += listItem.getText();
					} else if (nodeName.equals("CASE")) {
						listItem = (ListItem) FormatObjectFactory
								.generate("com.ibm.datatools.dsoe.parse.zos.impl.ListItemCaseImpl");
						((ListItemCaseImpl) listItem).buildComponent(sql, rootNode, node1, conn, version,
								lastRefreshTime, viewDefHash, tabRefHash, subqueryHash, tabColHash,
								cteHash, workfileHash, columnList, etnoTabRefHash, stmtType, pair, pred,
								doc, ele, stmtType2, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, hasNoCommit);
						Case ca = ((ListItemCase) listItem).getCase();
						((CaseImpl) ca).setUnaryOps(unaryOps);

						text += listItem.getText();
					} else if (nodeName.equals("LIT")) {
						// A LIT node is parsed as a Literal and its text appended before deciding
						// what kind of item it becomes, so the text is added once whichever branch
						// follows.
						Literal lit = (Literal) FormatObjectFactory
								.generate("com.ibm.datatools.dsoe.parse.zos.impl.LiteralImpl");
						((LiteralImpl) lit).buildComponent(sql, rootNode, node1, conn, version,
								lastRefreshTime, viewDefHash, tabRefHash, subqueryHash, tabColHash,
								cteHash, workfileHash, columnList, etnoTabRefHash, stmtType, pair, pred,
								doc, ele, stmtType2, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, hasNoCommit);
						text += lit.getText();
						// A literal wrapping a scalar subquery becomes a subquery item marked
						// scalar; this item is not built from XML, so setup is called to hand it
						// the shared maps, and lit is cleared.
						if (((LiteralImpl) lit).isScalarSubquery()) {
							Subquery subquery = ((LiteralImpl) lit).getScalarSubquery();
							((SubqueryImpl) subquery).setScalar(true);
							((SubqueryImpl) subquery).setUnaryOps(unaryOps);
							listItem = (ListItem) FormatObjectFactory
									.generate("com.ibm.datatools.dsoe.parse.zos.impl.ListItemSubqueryImpl");
							((ListItemSubqueryImpl) listItem).setSubquery(subquery);
							((ListItemImpl) listItem).setup(viewDefHash, tabRefHash, subqueryHash,
									tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
									stmtType, tnoQBNOHash, qblockHash, predicateSet);
							lit = null;
						} else if (stmtType.equals("AFTER")
								&& ((LiteralImpl) lit).getFunction() != null) {
							Function function = ((LiteralImpl) lit).getFunction();
							((FunctionImpl) function).setUnaryOps(unaryOps);
							listItem = (ListItem) FormatObjectFactory
									.generate("com.ibm.datatools.dsoe.parse.zos.impl.ListItemFunctionImpl");
							((ListItemFunctionImpl) listItem).setFunction(function);
							((ListItemImpl) listItem).setup(viewDefHash, tabRefHash, subqueryHash,
									tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
									stmtType, tnoQBNOHash, qblockHash, predicateSet);
							lit = null;
						} else {
							// Plain literal case: the operators go on the literal itself, which is
							// wrapped in a literal item and given the shared maps through setup.
							listItem = (ListItem) FormatObjectFactory
									.generate("com.ibm.datatools.dsoe.parse.zos.impl.ListItemLiteralImpl");
							((LiteralImpl) lit).setUnaryOps(unaryOps);
							((ListItemLiteralImpl) listItem).setLiteral(lit);
							((ListItemImpl) listItem).setup(viewDefHash, tabRefHash, subqueryHash,
									tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
									stmtType, tnoQBNOHash, qblockHash, predicateSet);
						}
					} else if (nodeName.equals("FUNCTION")
							|| nodeName.equals("UDF")) {
						// FUNCTION and UDF tags both become function items, with the operators set
						// on the Function they hold.
						listItem = (ListItem) FormatObjectFactory
								.generate("com.ibm.datatools.dsoe.parse.zos.impl.ListItemFunctionImpl");
						((ListItemFunctionImpl) listItem).buildComponent(sql, rootNode, node1, conn,
								version, lastRefreshTime, viewDefHash, tabRefHash, subqueryHash,
								tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
								stmtType, pair, pred, doc, ele, stmtType2, paras, tnoQBNOHash, qblockHash,
								predicateSet, viewDegree, hasNoCommit);
						Function function = ((ListItemFunction) listItem).getFunction();
						((FunctionImpl) function).setUnaryOps(unaryOps);

						text += listItem.getText();
					} else if (nodeName.equals("LHS")) {
						// LHS starts a binary expression; the expression item is built from the
						// LHS node and holds the operators.
						listItem = (ListItem) FormatObjectFactory
								.generate("com.ibm.datatools.dsoe.parse.zos.impl.ListItemExprImpl");
						((ListItemExprImpl) listItem).buildComponent(sql, rootNode, node1, conn, version,
								lastRefreshTime, viewDefHash, tabRefHash, subqueryHash, tabColHash,
								cteHash, workfileHash, columnList, etnoTabRefHash, stmtType, pair, pred,
								doc, ele, stmtType2, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, hasNoCommit);
						Expression expression = ((ListItemExpr) listItem).getExpression();
						((ExpressionImpl) expression).setUnaryOps(unaryOps);

						text += listItem.getText();

						//skip the inner RHS
						while (!"RHS".equals(node1.getNodeName())) {
							node1 = node1.getNextSibling();
						}
					} else if (nodeName.equals("ROW-CHANGE")) {
						// ROW-CHANGE uses the same expression item class as LHS, but no following
						// siblings are skipped.
						listItem = (ListItem) FormatObjectFactory
								.generate("com.ibm.datatools.dsoe.parse.zos.impl.ListItemExprImpl");
						((ListItemExprImpl) listItem).buildComponent(sql, rootNode, node1, conn, version,
								lastRefreshTime, viewDefHash, tabRefHash, subqueryHash, tabColHash,
								cteHash, workfileHash, columnList, etnoTabRefHash, stmtType, pair, pred,
								doc, ele, stmtType2, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, hasNoCommit);
						Expression expression = ((ListItemExpr) listItem).getExpression();
						((ExpressionImpl) expression).setUnaryOps(unaryOps);

						text += listItem.getText();
					} else if (nodeName.equals("CORR")) {
						// CORR attaches a correlation to the item built earlier in this LIST-ITEM,
						// so it must come after that item's tag; the correlation builder also
						// receives that item.
						ItemCorr itemcorr = (ItemCorr) FormatObjectFactory
								.generate("com.ibm.datatools.dsoe.parse.zos.impl.ItemCorrImpl");
						((ItemCorrImpl) itemcorr).buildComponent(sql, rootNode, node1, conn, version,
								lastRefreshTime, viewDefHash, tabRefHash, subqueryHash, tabColHash,
								cteHash, workfileHash, columnList, etnoTabRefHash, listItem, stmtType,
								stmtType2, tnoQBNOHash, qblockHash, predicateSet);
						((ListItemImpl) listItem).setItemCorr(itemcorr);
						text += itemcorr.getText();
					} else if (nodeName.equals("MINUS")) {
						// Signs are recorded in the order met; the text gets the sign and a space.
						unaryOps.add("-");
						text += "- ";
					} else if (nodeName.equals("PLUS")) {
						unaryOps.add("+");
						text += "+ ";
					} else {
						// The error names the parent LIST-ITEM tag first and the unexpected child
						// tag second.
						String[] subst = new String[2];
						subst[0] = childNode.getNodeName();
						subst[1] = nodeName;
						// Guarding the trace call keeps the message string from being built when
						// tracing is off.
						if (FormatConst.isTraceEnabled())
							FormatTraceLogger.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									"XML tag<" + subst[0] + ">" + "followed by " + "XML tag<"
											+ subst[1] + ">");

						throw new MalformedException(null, new OSCMessage(
								"16010501", subst));
					}
				}
				// A LIST-ITEM holding only text or signs leaves listItem null and adds nothing.
				if (listItem != null) {
					((ListItemsImpl) this.listItems).add(listItem);
				}
			} else {
				// Here the first substitution is the select-list node's own tag, because the
				// unexpected tag is a direct child of it.
				String[] subst = new String[2];
				subst[0] = node.getNodeName();
				subst[1] = nextNodeName;
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger
							.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + subst[0] + ">"
									+ "followed by " + "XML tag<" + subst[1] + ">");

				throw new MalformedException(null, new OSCMessage("16010501",
						subst));
			}
		}

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build SelList");

	}

	/**
	 * Initializes a SelList object inside a common table expression or a table expression,
	 * linking each list item to the matching column of the given columns.
	 */
	public void buildComponentInCTEorTabExpr(SQL sql, Node rootNode, Node node,
			java.sql.Connection conn, int version, Timestamp lastRefreshTime, HashMap viewDefHash,
			TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			FMColumns columns, boolean isCTE, String stmtType, IndexClass pair,
			Subquery pred, String doc, StringBuffer ele, String stmtType2, Properties paras,
			HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegree,
			StringBuffer hasNoCommit) throws DSOEException {

		// Label used by the trace calls in this method.
		final String METHOD_NAME = "public void buildComponentInCTEorTabExpr(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, FMColumns, boolean, String) throws OSCException"; //$NON-NLS-1$
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build SelList");

		// Same STAR handling as buildComponent, done before the children for the same reason.
		NamedNodeMap nmap = node.getAttributes();
		if (nmap != null) {
			buildAttribute(nmap, conn, version, lastRefreshTime, viewDefHash, tabRefHash, stmtType);
		}

		ListItem listItem;
		FMColumn column;

		int lastTNO = -1;
		int index = 0;
		// colIndex counts items across the whole select list, not per LIST-ITEM, and picks the
		// supplied column at that position: the third item built is linked to columns entry 2.
		int colIndex = 0;
		String nextNodeName = "";

		for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode
				.getNextSibling()) {
			nextNodeName = childNode.getNodeName();
			if (nextNodeName.equals("#text")) {
				text += childNode.getNodeValue().trim() + " ";
			} else if (nextNodeName.equals("LIST-ITEM")) {
				if (listItems == null) {
					listItems = (ListItems) FormatObjectFactory
							.generate("com.ibm.datatools.dsoe.parse.zos.list.impl.ListItemsImpl");
				}
				// Fresh operator list per LIST-ITEM, as in buildComponent.
				ArrayList unaryOps = new ArrayList();
				listItem = null;
				for (Node node1 = childNode.getFirstChild(); node1 != null; node1 = node1
						.getNextSibling()) {
					// The column is looked up on every child node, text and signs included, but
					// colIndex moves only after an item, so all nodes up to the next item see the
					// same column; a null column is allowed and only skips the linking.
					column = ((FMColumnsImpl) columns).get(colIndex);
					String nodeName = node1.getNodeName();
					if (nodeName.equals("#text")) {
						text += node1.getNodeValue().trim() + " ";
					} else if (nodeName.equals("COLUMN")) {
						// The column item also receives the target column and isCTE, then gets the
						// same operator, fake-column and TNO index handling as in buildComponent.
						listItem = (ListItem) FormatObjectFactory
								.generate("com.ibm.datatools.dsoe.parse.zos.impl.ListItemColumnImpl");
						((ListItemColumnImpl) listItem).buildComponentInCTEorTabExpr(sql, rootNode,
								node1, conn, version, lastRefreshTime, viewDefHash, tabRefHash,
								subqueryHash, tabColHash, cteHash, workfileHash, columnList,
								etnoTabRefHash, column, isCTE, stmtType, pair, pred, doc,
								ele, stmtType2, paras, tnoQBNOHash, qblockHash, predicateSet,
								viewDegree, hasNoCommit);

						FMColumn fmcolumn = ((ListItemColumn) listItem).getColumn();
						((FMColumnImpl) fmcolumn).setUnaryOps(unaryOps);
						if (!this.hasFakeColumn && fmcolumn.getName().equals("")) {
							this.hasFakeColumn = true;
							if (stmtType.equals("AFTER")) {
								this.isAsterisk = true;
							}
						}
						if (((FMColumnImpl) fmcolumn).getTNO() != lastTNO) {
							lastTNO = ((FMColumnImpl) fmcolumn).getTNO();
							index = 0;
							((ListItemImpl) listItem).setColumnIndex(index);
						} else {
							index++;
							((ListItemImpl) listItem).setColumnIndex(index);
						}

						text += listItem.getText();

						((ListItemsImpl) listItems).add(listItem);
						// Items go into listItems at once, so each item tag in a LIST-ITEM is
						// kept. The target column then gets the item in its CTE list or its
						// table-expression list, chosen by isCTE and created on first use, and the
						// column is written back at its position.
						if (column != null) {
							if (isCTE) {
								if ((((FMColumnImpl) column).listItemsInCTE) == null) {
									((FMColumnImpl) column).listItemsInCTE = (ListItems) FormatObjectFactory
											.generate("com.ibm.datatools.dsoe.parse.zos.list.impl.ListItemsImpl");
								}
								((ListItemsImpl) (((FMColumnImpl) column).listItemsInCTE))
										.add(listItem);
							} else {
								if ((((FMColumnImpl) column).listItemsInTableExpr) == null) {
									((FMColumnImpl) column).listItemsInTableExpr = (ListItems) FormatObjectFactory
											.generate("com.ibm.datatools.dsoe.parse.zos.list.impl.ListItemsImpl");
								}
								((ListItemsImpl) (((FMColumnImpl) column).listItemsInTableExpr))
										.add(listItem);
							}
							((FMColumnsImpl) columns).set(colIndex, column);
						}
						// colIndex moves only after an item, so CORR, signs and text nodes do not
						// use up a column.
						colIndex++;

					} else if (nodeName.equals("CAST")
							|| nodeName.equals("XMLCAST")) {
						// Cast items follow the same add-and-link steps, without the fake-column
						// or TNO index handling.
						listItem = (ListItem) FormatObjectFactory
								.generate("com.ibm.datatools.dsoe.parse.zos.impl.ListItemCastImpl");
						((ListItemCastImpl) listItem).buildComponentInCTEorTabExpr(sql, rootNode,
								node1, conn, version, lastRefreshTime, viewDefHash, tabRefHash,
								subqueryHash, tabColHash, cteHash, workfileHash, columnList,
								etnoTabRefHash, column, isCTE, stmtType, pair, pred, doc,
								ele, stmtType2, paras, tnoQBNOHash, qblockHash, predicateSet,
								viewDegree, hasNoCommit);

						Cast cast = ((ListItemCast) listItem).getCast();
						((CastImpl) cast).setUnaryOps(unaryOps);

						text += listItem.getText();
						((ListItemsImpl) listItems).add(listItem);
						if (column != null) {
							if (isCTE) {
								if ((((FMColumnImpl) column).listItemsInCTE) == null) {
									((FMColumnImpl) column).listItemsInCTE = (ListItems) FormatObjectFactory
											.generate("com.ibm.datatools.dsoe.parse.zos.list.impl.ListItemsImpl");
								}
								((ListItemsImpl) (((FMColumnImpl) column).listItemsInCTE))
										.add(listItem);
							} else {
								if ((((FMColumnImpl) column).listItemsInTableExpr) == null) {
									((FMColumnImpl) column).listItemsInTableExpr = (ListItems) FormatObjectFactory
											.generate("com.ibm.datatools.dsoe.parse.zos.list.impl.ListItemsImpl");
								}
								((ListItemsImpl) (((FMColumnImpl) column).listItemsInTableExpr))
										.add(listItem);
							}
							((FMColumnsImpl) columns).set(colIndex, column);
						}
						colIndex++;
					} else if (nodeName.equals("CASE")) {
						// Case items follow the same add-and-link steps as cast items.
						listItem = (ListItem) FormatObjectFactory
								.generate("com.ibm.datatools.dsoe.parse.zos.impl.ListItemCaseImpl");
						((ListItemCaseImpl) listItem).buildComponentInCTEorTabExpr(sql, rootNode,
								node1, conn, version, lastRefreshTime, viewDefHash, tabRefHash,
								subqueryHash, tabColHash, cteHash, workfileHash, columnList,
								etnoTabRefHash, column, isCTE, stmtType, pair, pred, doc,
								ele, stmtType2, paras, tnoQBNOHash, qblockHash, predicateSet,
								viewDegree, hasNoCommit);
						Case ca = ((ListItemCase) listItem).getCase();
						((CaseImpl) ca).setUnaryOps(unaryOps);

						text += listItem.getText();

						((ListItemsImpl) listItems).add(listItem);
						if (column != null) {
							if (isCTE) {
								if ((((FMColumnImpl) column).listItemsInCTE) == null) {
									((FMColumnImpl) column).listItemsInCTE = (ListItems) FormatObjectFactory
											.generate("com.ibm.datatools.dsoe.parse.zos.list.impl.ListItemsImpl");
								}
								((ListItemsImpl) (((FMColumnImpl) column).listItemsInCTE))
										.add(listItem);
							} else {
								if ((((FMColumnImpl) column).listItemsInTableExpr) == null) {
									((FMColumnImpl) column).listItemsInTableExpr = (ListItems) FormatObjectFactory
											.generate("com.ibm.datatools.dsoe.parse.zos.list.impl.ListItemsImpl");
								}
								((ListItemsImpl) (((FMColumnImpl) column).listItemsInTableExpr))
										.add(listItem);
							}
							((FMColumnsImpl) columns).set(colIndex, column);
						}
						colIndex++;
					} else if (nodeName.equals("ROW-CHANGE")) {
						// ROW-CHANGE builds an expression item and links it the same way, with no
						// siblings skipped.
						listItem = (ListItem) FormatObjectFactory
								.generate("com.ibm.datatools.dsoe.parse.zos.impl.ListItemExprImpl");
						((ListItemExprImpl) listItem).buildComponentInCTEorTabExpr(sql, rootNode,
								node1, conn, version, lastRefreshTime, viewDefHash, tabRefHash,
								subqueryHash, tabColHash, cteHash, workfileHash, columnList,
								etnoTabRefHash, column, isCTE, stmtType, pair, pred, doc,
								ele, stmtType2, paras, tnoQBNOHash, qblockHash, predicateSet,
								viewDegree, hasNoCommit);
						Expression expression = ((ListItemExpr) listItem).getExpression();
						((ExpressionImpl) expression).setUnaryOps(unaryOps);

						text += listItem.getText();
						((ListItemsImpl) listItems).add(listItem);
						if (column != null) {
							if (isCTE) {
								if ((((FMColumnImpl) column).listItemsInCTE) == null) {
									((FMColumnImpl) column).listItemsInCTE = (ListItems) FormatObjectFactory
											.generate("com.ibm.datatools.dsoe.parse.zos.list.impl.ListItemsImpl");
								}
								((ListItemsImpl) (((FMColumnImpl) column).listItemsInCTE))
										.add(listItem);
							} else {
								if ((((FMColumnImpl) column).listItemsInTableExpr) == null) {
									((FMColumnImpl) column).listItemsInTableExpr = (ListItems) FormatObjectFactory
											.generate("com.ibm.datatools.dsoe.parse.zos.list.impl.ListItemsImpl");
								}
								((ListItemsImpl) (((FMColumnImpl) column).listItemsInTableExpr))
										.add(listItem);
							}
							((FMColumnsImpl) columns).set(colIndex, column);
						}
						colIndex++;
					} else if (nodeName.equals("LIT")) {
						// Unlike buildComponent there is no "AFTER" function branch here: a
						// literal that is not a scalar subquery always becomes a literal item.
						Literal lit = (Literal) FormatObjectFactory
								.generate("com.ibm.datatools.dsoe.parse.zos.impl.LiteralImpl");
						((LiteralImpl) lit).buildComponent(sql, rootNode, node1, conn, version,
								lastRefreshTime, viewDefHash, tabRefHash, subqueryHash, tabColHash,
								cteHash, workfileHash, columnList, etnoTabRefHash, stmtType, pair,
								pred, doc, ele, stmtType2, paras, tnoQBNOHash, qblockHash,
								predicateSet, viewDegree, hasNoCommit);
						text += lit.getText();
						if (((LiteralImpl) lit).isScalarSubquery()) {
							Subquery subquery = ((LiteralImpl) lit).getScalarSubquery();
							((SubqueryImpl) subquery).setScalar(true);
							((SubqueryImpl) subquery).setUnaryOps(unaryOps);
							// setupInCTEorTabExpr, unlike setup, also receives the target column
							// and isCTE.
							listItem = (ListItem) FormatObjectFactory
									.generate("com.ibm.datatools.dsoe.parse.zos.impl.ListItemSubqueryImpl");
							((ListItemSubqueryImpl) listItem).setSubquery(subquery);
							((ListItemImpl) listItem).setupInCTEorTabExpr(viewDefHash, tabRefHash,
									subqueryHash, tabColHash, cteHash, workfileHash, columnList,
									etnoTabRefHash, stmtType, column, isCTE, tnoQBNOHash,
									qblockHash, predicateSet);
							lit = null;
						} else {
							listItem = (ListItem) FormatObjectFactory
									.generate("com.ibm.datatools.dsoe.parse.zos.impl.ListItemLiteralImpl");
							((LiteralImpl) lit).setUnaryOps(unaryOps);
							((ListItemLiteralImpl) listItem).setLiteral(lit);
							((ListItemImpl) listItem).setupInCTEorTabExpr(viewDefHash, tabRefHash,
									subqueryHash, tabColHash, cteHash, workfileHash, columnList,
									etnoTabRefHash, stmtType, column, isCTE, tnoQBNOHash,
									qblockHash, predicateSet);

						}
						((ListItemsImpl) listItems).add(listItem);
						if (column != null) {
							if (isCTE) {
								if ((((FMColumnImpl) column).listItemsInCTE) == null) {
									((FMColumnImpl) column).listItemsInCTE = (ListItems) FormatObjectFactory
											.generate("com.ibm.datatools.dsoe.parse.zos.list.impl.ListItemsImpl");
								}
								((ListItemsImpl) (((FMColumnImpl) column).listItemsInCTE))
										.add(listItem);
							} else {
								if ((((FMColumnImpl) column).listItemsInTableExpr) == null) {
									((FMColumnImpl) column).listItemsInTableExpr = (ListItems) FormatObjectFactory
											.generate("com.ibm.datatools.dsoe.parse.zos.list.impl.ListItemsImpl");
								}
								((ListItemsImpl) (((FMColumnImpl) column).listItemsInTableExpr))
										.add(listItem);
							}
							((FMColumnsImpl) columns).set(colIndex, column);
						}
						colIndex++;
					} else if (nodeName.equals("FUNCTION")
							|| nodeName.equals("UDF")) {
						// FUNCTION and UDF both become function items linked to the current
						// column.
						listItem = (ListItem) FormatObjectFactory
								.generate("com.ibm.datatools.dsoe.parse.zos.impl.ListItemFunctionImpl");
						((ListItemFunctionImpl) listItem).buildComponentInCTEorTabExpr(sql,
								rootNode, node1, conn, version, lastRefreshTime, viewDefHash,
								tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
								columnList, etnoTabRefHash, column, isCTE, stmtType, pair,
								pred, doc, ele, stmtType2, paras, tnoQBNOHash, qblockHash,
								predicateSet, viewDegree, hasNoCommit);
						Function function = ((ListItemFunction) listItem).getFunction();
						((FunctionImpl) function).setUnaryOps(unaryOps);

						text += listItem.getText();
						((ListItemsImpl) listItems).add(listItem);
						if (column != null) {
							if (isCTE) {
								if ((((FMColumnImpl) column).listItemsInCTE) == null) {
									((FMColumnImpl) column).listItemsInCTE = (ListItems) FormatObjectFactory
											.generate("com.ibm.datatools.dsoe.parse.zos.list.impl.ListItemsImpl");
								}
								((ListItemsImpl) (((FMColumnImpl) column).listItemsInCTE))
										.add(listItem);
							} else {
								if ((((FMColumnImpl) column).listItemsInTableExpr) == null) {
									((FMColumnImpl) column).listItemsInTableExpr = (ListItems) FormatObjectFactory
											.generate("com.ibm.datatools.dsoe.parse.zos.list.impl.ListItemsImpl");
								}
								((ListItemsImpl) (((FMColumnImpl) column).listItemsInTableExpr))
										.add(listItem);
							}
							((FMColumnsImpl) columns).set(colIndex, column);
						}
						colIndex++;
					} else if (nodeName.equals("LHS")) {
						// For LHS the text is appended before the operators are set, and the item
						// is added and linked like the others.
						listItem = (ListItem) FormatObjectFactory
								.generate("com.ibm.datatools.dsoe.parse.zos.impl.ListItemExprImpl");
						((ListItemExprImpl) listItem).buildComponentInCTEorTabExpr(sql, rootNode,
								node1, conn, version, lastRefreshTime, viewDefHash, tabRefHash,
								subqueryHash, tabColHash, cteHash, workfileHash, columnList,
								etnoTabRefHash, column, isCTE, stmtType, pair, pred, doc,
								ele, stmtType2, paras, tnoQBNOHash, qblockHash, predicateSet,
								viewDegree, hasNoCommit);
						text += listItem.getText();
						Expression expression = ((ListItemExpr) listItem).getExpression();
						((ExpressionImpl) expression).setUnaryOps(unaryOps);
						((ListItemsImpl) listItems).add(listItem);
						if (column != null) {
							if (isCTE) {
								if ((((FMColumnImpl) column).listItemsInCTE) == null) {
									((FMColumnImpl) column).listItemsInCTE = (ListItems) FormatObjectFactory
											.generate("com.ibm.datatools.dsoe.parse.zos.list.impl.ListItemsImpl");
								}
								((ListItemsImpl) (((FMColumnImpl) column).listItemsInCTE))
										.add(listItem);
							} else {
								if ((((FMColumnImpl) column).listItemsInTableExpr) == null) {
									((FMColumnImpl) column).listItemsInTableExpr = (ListItems) FormatObjectFactory
											.generate("com.ibm.datatools.dsoe.parse.zos.list.impl.ListItemsImpl");
								}
								((ListItemsImpl) (((FMColumnImpl) column).listItemsInTableExpr))
										.add(listItem);
							}
							((FMColumnsImpl) columns).set(colIndex, column);
						}
						// colIndex moves once for the whole expression; the loop below then skips
						// to RHS as in buildComponent.
						colIndex++;

						//skip the inner RHS
						while (!"RHS".equals(node1.getNodeName())) {
							node1 = node1.getNextSibling();
						}
					} else if (nodeName.equals("CORR")) {
						// CORR attaches to the item built just before it and does not move
						// colIndex.
						ItemCorr itemcorr = (ItemCorr) FormatObjectFactory
								.generate("com.ibm.datatools.dsoe.parse.zos.impl.ItemCorrImpl");
						((ItemCorrImpl) itemcorr).buildComponent(sql, rootNode, node1, conn,
								version, lastRefreshTime, viewDefHash, tabRefHash, subqueryHash,
								tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
								listItem, stmtType, stmtType2, tnoQBNOHash, qblockHash,
								predicateSet);
						((ListItemImpl) listItem).setItemCorr(itemcorr);
						text += itemcorr.getText();
					} else if (nodeName.equals("MINUS")) {
						// Signs are stored for the next item and add no column.
						unaryOps.add("-");
						text += "- ";
					} else if (nodeName.equals("PLUS")) {
						unaryOps.add("+");
						text += "+ ";
					} else {
						// Error names the LIST-ITEM tag and the unexpected child tag.
						String[] subst = new String[2];
						subst[0] = childNode.getNodeName();
						subst[1] = nodeName;
						if (FormatConst.isTraceEnabled())
							FormatTraceLogger.traceInfo(
									CLASS_NAME,
									METHOD_NAME,
									"XML tag<" + subst[0] + ">" + "followed by " + "XML tag<"
											+ subst[1] + ">");

						throw new MalformedException(null, new OSCMessage(
								"16010501", subst));
					}
				}
			} else {
				// Error names the select-list node's tag and the unexpected direct child.
				String[] subst = new String[2];
				subst[0] = node.getNodeName();
				subst[1] = nextNodeName;
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger
							.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + subst[0] + ">"
									+ "followed by " + "XML tag<" + subst[1] + ">");

				throw new MalformedException(null, new OSCMessage("16010501",
						subst));
			}
		}
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build SelList");

	}

	/**
	 * Returns null if no LIST-ITEM was read.
	 */
	public ListItems getListItems() {
		return this.listItems;
	}

	/**
	 * Returns the accumulated text, which ends with a space when the last piece added was a text
	 * node or a sign.
	 */
	public String getText() {
		return this.text;
	}

	/**
	 * True once a column item with an empty name has been built.
	 */
	boolean hasFakeColumn() {
		return this.hasFakeColumn;
	}

	/**
	 * True from STAR equal to "Y", or from a fake column in an "AFTER" statement.
	 */
	boolean isAsterisk() {
		return this.isAsterisk;
	}
}
