/*
 * Builds and formats a query block made of two sides joined by a set operator such as UNION or
 * EXCEPT. It reads them from an XML node into a left/operator/right tree: SUBQUERY children become
 * basic sides and nested UNION children become combined sides. While building, it registers itself
 * in the shared subqueryHash under its QBNO and appends itself to its parent block's
 * childSubqueries. getSubqueries flattens chains that use the same operator into one list, and
 * setAnnotation and the flattened layout of formatModel iterate that list. A build method must run
 * first, because the later methods dereference left, right and op without null checks.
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
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FetchFirstClause;
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.OrderBy;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryCombined;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.dataType.QueryCombinedOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.ListItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.ListItems;
import com.ibm.datatools.dsoe.parse.zos.list.Subqueries;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.ListItemsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.SubqueriesImpl;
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

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Combined subquery, joined with "union", "union all", "except", "except all", etc. The left and
 * right parts can be either combined subqueries or basic subqueries.
 */
public class SubqueryCombinedImpl extends SubqueryImpl implements SubqueryCombined {
	/**
	 * Passed as the class argument of every trace entry, info and exit call below.
	 */
	private static String CLASS_NAME = SubqueryCombinedImpl.class.getName();

	//left subquery
	private Subquery left;

	//operator "union"
	private QueryCombinedOperator op;

	//right subquery
	private Subquery right;

	/**
	 * Disposes the inherited state first, then each side it owns (recursively for nested combined
	 * sides), then nulls the fields so the getters return null afterwards.
	 */
	@Override
	public void dispose() {
		super.dispose();
		if (left != null) {
			((SubqueryImpl) left).dispose();
			left = null;
		}
		op = null;
		if (right != null) {
			((SubqueryImpl) right).dispose();
			right = null;
		}
		// Called only after both sides are disposed, so this object is the last to be dropped.
		FormatObjectFactory.drop(this);
	}

	/**
	 * Reads only the QBNO and PRUNED attributes and ignores the rest; none of the other parameters
	 * are used in the body.
	 */
	private void buildAttribute(NamedNodeMap attrs, Connection contn, int versionID,
			Timestamp creatTime, HashMap tabRefHash, TabRefHashMap finTabRefHash,
			HashMap subqueryHash, HashMap tnoQBNOHash, HashMap qblockHash) {
		String name;
		Node node;
		for (int i = 0; i < attrs.getLength(); i++) {
			node = attrs.item(i);
			name = node.getNodeName();

			if ("QBNO".equals(name)) {
				// A QBNO value that is not a decimal integer makes parseInt throw
				// NumberFormatException out of the build.
				qbno = Integer.parseInt(node.getNodeValue());
			} else if ("PRUNED".equals(name)) {
				// Only "Y" after trimming marks the block pruned: " Y " gives true, while "y" or
				// "N" give false.
				isPruned = node.getNodeValue().trim().equals("Y");
			}
		}

	}

	/**
	 * Builds this combined subquery from its XML node.
	 *
	 * @throws DSOEException
	 */
	@Override
	public void buildComponent(SQL sqlObj, Node rootNode, Node xmlNode, Connection contn,
			int versionID, Timestamp creatTime, HashMap tabRefHash, TabRefHashMap finTabRefHash,
			HashMap subqueryHash, HashMap tableNodesHash, HashMap cteNodeHash,
			WorkfileHashMap workfileHash, List allTabRefList, HashMap etFinTabRefHash,
			String queryStage, IndexClass classIndex, Subquery parQBlockObj,
			String explainTime, StringBuffer xmlStmtText, String stmtType, Properties paras,
			HashMap tnoQBNOHash, HashMap qblockHash, HashSet baseTables, int xmlDegree,
			StringBuffer buffer) throws DSOEException {

		// Signature text passed to the trace logger.
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(
					CLASS_NAME,
					METHOD_NAME,
					new StringBuilder("Began to build SubqueryCombined")
							.toString());

		// True for every statement type except exactly "SELECT"; for example "INSERT" gives true.
		// A null stmtType throws NullPointerException.
		this.withinSelect = !stmtType.equals("SELECT") ? true : false;

		NamedNodeMap attrs;
		String childName;			//node name
		Node child;

		attrs = xmlNode.getAttributes();
		if (attrs != null) {
			this.buildAttribute(attrs, contn, versionID, creatTime, tabRefHash, finTabRefHash,
					subqueryHash, tnoQBNOHash, qblockHash);
		}

		// Only a non-pruned block with a positive QBNO loads its details and is registered. This
		// happens before the child loop, so blocks built below can find this object in
		// subqueryHash when they look up their parent.
		if (!isPruned && getQBNO() > 0) {
			super.getInformationFromDB(sqlObj, rootNode, xmlNode, contn, versionID, creatTime,
					queryStage, qbno, stmtType, paras, qblockHash);
			subqueryHash.put(new Integer(getQBNO()), this);
		}

		String temp;
		// Child order decides placement: a SUBQUERY or UNION seen before any OP becomes the left
		// side, and one seen after becomes the right side.
		for (child = xmlNode.getFirstChild(); child != null; child = child.getNextSibling()) {
			childName = child.getNodeName();

			if (childName.equals("#text")) {
				// Text nodes are trimmed and joined with a trailing blank, so the block's text is
				// rebuilt in document order alongside its children's text.
				text += child.getNodeValue().trim() + " ";
			} else if (childName.equals("SUBQUERY")) {
				// op is still null, so no OP element has been met yet and this child is the left
				// operand.
				if (op == null) {
					left = (Subquery) FormatObjectFactory
							.generate(SubqueryBasicImpl.class.getName());
					((SubqueryImpl) this.left).buildComponent(sqlObj, rootNode, child, contn,
							versionID, creatTime, tabRefHash, finTabRefHash, subqueryHash,
							tableNodesHash, cteNodeHash, workfileHash, allTabRefList, etFinTabRefHash,
							queryStage, classIndex, this, explainTime, xmlStmtText, stmtType, paras,
							tnoQBNOHash, qblockHash, baseTables, xmlDegree, buffer);

					text += left.getText();
				} else {
					right = (Subquery) FormatObjectFactory
							.generate(SubqueryBasicImpl.class.getName());
					((SubqueryImpl) this.right).buildComponent(sqlObj, rootNode, child, contn,
							versionID, creatTime, tabRefHash, finTabRefHash, subqueryHash,
							tableNodesHash, cteNodeHash, workfileHash, allTabRefList, etFinTabRefHash,
							queryStage, classIndex, this, explainTime, xmlStmtText, stmtType, paras,
							tnoQBNOHash, qblockHash, baseTables, xmlDegree, buffer);
					text += right.getText();
				}
			} else if (childName.equals("OP")) {
				// The operator word is the first child of the OP element, for example "UNION ALL",
				// which getOperator maps to the enum value.
				temp = child.getFirstChild().getNodeValue().trim();
				text += temp + " ";
				op = QueryCombinedOperator.getOperator(temp);
			} else if (childName.equals("UNION")) {
				// A nested UNION element is itself a combined block, so it is built recursively
				// with this object as its parent.
				if (op == null) {
					left = (Subquery) FormatObjectFactory
							.generate(SubqueryCombinedImpl.class.getName());

					((SubqueryCombinedImpl) this.left).buildComponent(sqlObj, rootNode, child,
							contn, versionID, creatTime, tabRefHash, finTabRefHash, subqueryHash,
							tableNodesHash, cteNodeHash, workfileHash, allTabRefList, etFinTabRefHash,
							queryStage, classIndex, this, explainTime, xmlStmtText, stmtType,
							paras, tnoQBNOHash, qblockHash, baseTables, xmlDegree, buffer);

					// A nested UNION that held no OP wrapped a single operand, so the wrapper is
					// replaced by its left side. For example, a UNION element holding only one
					// SUBQUERY collapses to that basic subquery.
					if (((SubqueryCombinedImpl) left).getOperator() == null)
						left = ((SubqueryCombinedImpl) left).getLeft();
					text += left.getText();
				} else {
					right = (Subquery) FormatObjectFactory
							.generate(SubqueryCombinedImpl.class.getName());

					((SubqueryImpl) this.right).buildComponent(sqlObj, rootNode, child, contn,
							versionID, creatTime, tabRefHash, finTabRefHash, subqueryHash,
							tableNodesHash, cteNodeHash, workfileHash, allTabRefList, etFinTabRefHash,
							queryStage, classIndex, this, explainTime, xmlStmtText, stmtType, paras,
							tnoQBNOHash, qblockHash, baseTables, xmlDegree, buffer);
					// Same collapse as on the left: a wrapper with no operator is replaced by its
					// only operand.
					if (((SubqueryCombinedImpl) right).getOperator() == null)
						right = ((SubqueryCombinedImpl) right).getLeft();
					text += right.getText();
				}
			} else if (childName.equals("ORDER-BY")) {
				// ORDER BY and FETCH FIRST belong to the whole combined result, not to either
				// side, so they are stored on this object.
				orderBy = (OrderBy) FormatObjectFactory.generate(OrderByImpl.class.getName());
				((OrderByImpl) this.orderBy).buildComponent(sqlObj, rootNode, child, contn,
						versionID, creatTime, tabRefHash, finTabRefHash, subqueryHash,
						tableNodesHash, cteNodeHash, workfileHash, allTabRefList, etFinTabRefHash,
						queryStage, classIndex, this, explainTime, xmlStmtText, stmtType, paras,
						tnoQBNOHash, qblockHash, baseTables, xmlDegree, buffer);
				text += orderBy.getText();
			} else if (childName.equals("FETCH-FIRST-CLAUSE")) {
				fetchFirstClause = (FetchFirstClause) FormatObjectFactory
						.generate(FetchFirstClauseImpl.class.getName());
				((FetchFirstClauseImpl) this.fetchFirstClause).buildComponent(sqlObj, rootNode,
						child, contn, versionID, creatTime, tabRefHash, finTabRefHash,
						subqueryHash, tableNodesHash, cteNodeHash, workfileHash, allTabRefList,
						etFinTabRefHash, queryStage, classIndex, this, explainTime, xmlStmtText,
						stmtType, paras, tnoQBNOHash, qblockHash, baseTables, xmlDegree, buffer);
				text += fetchFirstClause.getText();

			} else {

				// Any other tag is malformed input. The parent tag name and the unexpected child
				// tag name become the message tokens, and the build stops with MalformedException
				// after an optional trace line.
				String[] token = { xmlNode.getNodeName(), childName };
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("XML tag<").append(token[0]).append(">").append(
									"followed by ").append("XML tag<").append(token[1]).append(">")
									.toString());
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
		}

		//get parent qbno
		Subquery parSubquery = (Subquery) subqueryHash.get(new Integer(getParentQBlockNo()));
		// Attaches this block to its parent block, if the parent is registered. With no registered
		// parent nothing is linked.
		if (parSubquery != null) {
			// InsertImpl, UpdateImpl and DeleteImpl are checked by type and each cast to reach the
			// childSubqueries field; any other parent is treated as a SubqueryImpl. In every
			// branch the list is created on first use and this block is appended.
			if (parSubquery instanceof InsertImpl) {
				if (((InsertImpl) parSubquery).childSubqueries == null)
					((InsertImpl) parSubquery).childSubqueries = (Subqueries) FormatObjectFactory
							.generate(SubqueriesImpl.class.getName());
				((SubqueriesImpl) ((InsertImpl) parSubquery).childSubqueries).add(this);
				// Stores the same parent object under the same key, so the map's contents stay as
				// they were.
				subqueryHash.put(new Integer(getParentQBlockNo()), parSubquery);
			} else if (parSubquery instanceof UpdateImpl) {
				if (((UpdateImpl) parSubquery).childSubqueries == null)
					((UpdateImpl) parSubquery).childSubqueries = (Subqueries) FormatObjectFactory
							.generate(SubqueriesImpl.class.getName());
				((SubqueriesImpl) ((UpdateImpl) parSubquery).childSubqueries).add(this);
				subqueryHash.put(new Integer(getParentQBlockNo()), parSubquery);
			} else if (parSubquery instanceof DeleteImpl) {
				if (((DeleteImpl) parSubquery).childSubqueries == null)
					((DeleteImpl) parSubquery).childSubqueries = (Subqueries) FormatObjectFactory
							.generate(SubqueriesImpl.class.getName());
				((SubqueriesImpl) ((DeleteImpl) parSubquery).childSubqueries).add(this);
				subqueryHash.put(new Integer(getParentQBlockNo()), parSubquery);
			} else {
				if (((SubqueryImpl) parSubquery).childSubqueries == null)
					((SubqueryImpl) parSubquery).childSubqueries = (Subqueries) FormatObjectFactory
							.generate(SubqueriesImpl.class.getName());
				((SubqueriesImpl) ((SubqueryImpl) parSubquery).childSubqueries).add(this);
				subqueryHash.put(new Integer(getParentQBlockNo()), parSubquery);
			}
		}

		// Keeps references to the shared maps for later formatting and lookup. The pairing is not
		// one to one by name: tabRefHash holds finTabRefHash, viewDefHash holds the tabRefHash
		// argument, tabColHash holds tableNodesHash, columnList holds allTabRefList and
		// predicateSet holds baseTables.
		this.tabRefHash = finTabRefHash;
		this.tnoQBNOHash = tnoQBNOHash;
		this.viewDefHash = tabRefHash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tableNodesHash;
		this.cteHash = cteNodeHash;
		this.workfileHash = workfileHash;
		this.columnList = allTabRefList;
		this.etnoTabRefHash = etFinTabRefHash;
		this.qblockHash = qblockHash;
		this.predicateSet = baseTables;
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finished to build SubqueryCombined");

	}

	/**
	 * Builds this combined subquery when it appears in a common table expression or a table
	 * expression.
	 *
	 * @throws DSOEException
	 */
	public void buildComponentInCTEorTabExpr(SQL sqlObj, Node rootNode, Node xmlNode,
			Connection contn, int versionID, Timestamp creatTime, HashMap tabRefHash,
			TabRefHashMap finTabRefHash, HashMap subqueryHash, HashMap tableNodesHash,
			HashMap cteNodeHash, WorkfileHashMap workfileHash, List allTabRefList, HashMap etFinTabRefHash,
			FMColumns columns, boolean isCTE, String queryStage, IndexClass classIndex,
			Subquery parQBlockObj, String explainTime, StringBuffer xmlStmtText, String stmtType,
			Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet baseTables,
			int xmlDegree, StringBuffer buffer) throws DSOEException {
		// Signature text passed to the trace logger for this variant.
		final String METHOD_NAME = "public void buildComponentInCTEorTabExpr(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, FMColumns, boolean, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(
					CLASS_NAME,
					METHOD_NAME,
					new StringBuilder("Began to build SubqueryCombined")
							.toString());

		// Same rule as the other build path: true for any statement type other than exactly
		// "SELECT".
		this.withinSelect = !stmtType.equals("SELECT") ? true : false;

		NamedNodeMap attrs;
		
		String childName;			//node name
		Node child;
		String temp;

		// Attribute handling, DB lookup and registration match buildComponent; only the child
		// handling and the parent linking differ.
		attrs = xmlNode.getAttributes();
		if (attrs != null) {
			this.buildAttribute(attrs, contn, versionID, creatTime, tabRefHash, finTabRefHash,
					subqueryHash, tnoQBNOHash, qblockHash);
		}

		if (!isPruned && getQBNO() > 0) {
			super.getInformationFromDB(sqlObj, rootNode, xmlNode, contn, versionID, creatTime,
					queryStage, qbno, stmtType, paras, qblockHash);
			subqueryHash.put(new Integer(getQBNO()), this);
		}

		// Unlike buildComponent, an unknown child tag here falls through every branch and is
		// skipped without an exception.
		for (child = xmlNode.getFirstChild(); child != null; child = child.getNextSibling()) {
			childName = child.getNodeName();

			if (childName.equals("#text"))
				text += child.getNodeValue().trim() + " ";
			else if (childName.equals("SUBQUERY")) {
				// Basic sides are built through their own table-expression variant, so the columns
				// list and isCTE flag reach each basic block.
				if (op == null) {
					left = (Subquery) FormatObjectFactory
							.generate(SubqueryBasicImpl.class.getName());
					((SubqueryBasicImpl) this.left).buildComponentInCTEorTabExpr(sqlObj, rootNode,
							child, contn, versionID, creatTime, tabRefHash, finTabRefHash,
							subqueryHash, tableNodesHash, cteNodeHash, workfileHash, allTabRefList,
							etFinTabRefHash, columns, isCTE, queryStage, classIndex, this,
							explainTime, xmlStmtText, stmtType, paras, tnoQBNOHash, qblockHash,
							baseTables, xmlDegree, buffer);

					text += left.getText();
				} else {
					right = (Subquery) FormatObjectFactory
							.generate(SubqueryBasicImpl.class.getName());
					((SubqueryBasicImpl) this.right).buildComponentInCTEorTabExpr(sqlObj, rootNode,
							child, contn, versionID, creatTime, tabRefHash, finTabRefHash,
							subqueryHash, tableNodesHash, cteNodeHash, workfileHash, allTabRefList,
							etFinTabRefHash, columns, isCTE, queryStage, classIndex, this,
							explainTime, xmlStmtText, stmtType, paras, tnoQBNOHash, qblockHash,
							baseTables, xmlDegree, buffer);
					text += right.getText();
				}
			} else if (childName.equals("OP")) {
				temp = child.getFirstChild().getNodeValue().trim();
				text += temp + " ";
				op = QueryCombinedOperator.getOperator(temp);
			} else if (childName.equals("UNION")) {
				if (op == null) {
					// Nested combined sides recurse into this same variant, so columns and isCTE
					// pass down through every level of the tree.
					left = (Subquery) FormatObjectFactory
							.generate(SubqueryCombinedImpl.class.getName());

					((SubqueryCombinedImpl) this.left).buildComponentInCTEorTabExpr(sqlObj,
							rootNode, child, contn, versionID, creatTime, tabRefHash, finTabRefHash,
							subqueryHash, tableNodesHash, cteNodeHash, workfileHash, allTabRefList,
							etFinTabRefHash, columns, isCTE, queryStage, classIndex, this,
							explainTime, xmlStmtText, stmtType, paras, tnoQBNOHash, qblockHash,
							baseTables, xmlDegree, buffer);

					// Collapses a nested UNION wrapper that had no operator into its single left
					// operand, as in buildComponent.
					if (((SubqueryCombined) left).getOperator() == null)
						left = ((SubqueryCombinedImpl) left).getLeft();
					text += left.getText();
				} else {
					right = (Subquery) FormatObjectFactory
							.generate(SubqueryCombinedImpl.class.getName());

					((SubqueryCombinedImpl) this.right).buildComponentInCTEorTabExpr(sqlObj,
							rootNode, child, contn, versionID, creatTime, tabRefHash, finTabRefHash,
							subqueryHash, tableNodesHash, cteNodeHash, workfileHash, allTabRefList,
							etFinTabRefHash, columns, isCTE, queryStage, classIndex, this,
							explainTime, xmlStmtText, stmtType, paras, tnoQBNOHash, qblockHash,
							baseTables, xmlDegree, buffer);

					// Right-side wrappers with no operator are collapsed the same way.
					if (((SubqueryCombined) right).getOperator() == null)
						right = ((SubqueryCombinedImpl) right).getLeft();

					text += right.getText();
				}
			} else if (childName.equals("ORDER-BY")) {
				// ORDER BY and FETCH FIRST use the ordinary build path even here; columns and
				// isCTE are not passed to them.
				orderBy = (OrderBy) FormatObjectFactory.generate(OrderByImpl.class.getName());
				((OrderByImpl) this.orderBy).buildComponent(sqlObj, rootNode, child, contn,
						versionID, creatTime, tabRefHash, finTabRefHash, subqueryHash,
						tableNodesHash, cteNodeHash, workfileHash, allTabRefList, etFinTabRefHash,
						queryStage, classIndex, this, explainTime, xmlStmtText, stmtType, paras,
						tnoQBNOHash, qblockHash, baseTables, xmlDegree, buffer);
				text += orderBy.getText();
			} else if (childName.equals("FETCH-FIRST-CLAUSE")) {
				fetchFirstClause = (FetchFirstClause) FormatObjectFactory
						.generate(FetchFirstClauseImpl.class.getName());
				((FetchFirstClauseImpl) this.fetchFirstClause).buildComponent(sqlObj, rootNode,
						child, contn, versionID, creatTime, tabRefHash, finTabRefHash,
						subqueryHash, tableNodesHash, cteNodeHash, workfileHash, allTabRefList,
						etFinTabRefHash, queryStage, classIndex, this, explainTime, xmlStmtText,
						stmtType, paras, tnoQBNOHash, qblockHash, baseTables, xmlDegree, buffer);
				text += fetchFirstClause.getText();

			} 
			
		}

		//get parent qblockno
		Subquery parSubquery = (Subquery) subqueryHash.get(new Integer(getParentQBlockNo()));
		// The parent is always cast to SubqueryImpl here, with no separate Insert, Update or
		// Delete branch as buildComponent has.
		if (parSubquery != null) {
			if (((SubqueryImpl) parSubquery).childSubqueries == null)
				((SubqueryImpl) parSubquery).childSubqueries = (Subqueries) FormatObjectFactory
						.generate(SubqueriesImpl.class.getName());
			((SubqueriesImpl) ((SubqueryImpl) parSubquery).childSubqueries).add(this);
			subqueryHash.put(new Integer(getParentQBlockNo()), parSubquery);
		}

		// Same field assignments as at the end of buildComponent, with the same cross-named
		// pairing of maps.
		this.tabRefHash = finTabRefHash;
		this.tnoQBNOHash = tnoQBNOHash;
		this.viewDefHash = tabRefHash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tableNodesHash;
		this.cteHash = cteNodeHash;
		this.workfileHash = workfileHash;
		this.columnList = allTabRefList;
		this.etnoTabRefHash = etFinTabRefHash;
		this.qblockHash = qblockHash;
		this.predicateSet = baseTables;
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finished to build SubqueryCombined");
	}

	/**
	 * Annotates every operand of the flattened list from getSubqueries, then merges each operand's
	 * table reference set into this block's set. The result is the union of the table references
	 * of all flattened operands.
	 */
	@Override
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean noMap, String queryStage, Properties paras) {
		SubqueryIterator pIter;
		SubqueryImpl par;
		Subqueries subqueries = this.getSubqueries();
		if (subqueries != null) {
			pIter = subqueries.iterator();

			while (pIter.hasNext()) {
				par = (SubqueryImpl) pIter.next();

				par.setAnnotation(tmap, cmap, qbmap, predmap, noMap, queryStage, paras);
				tabRefSet.addAll(par.tabRefSet);
			}
		}
	}

	@Override
	public void formatModel(int left, int line, HashMap textHash, HashMap useAnnotation,
			HashMap endLineNoHash, HashMap hasMappingHash, HashMap colMapping, HashMap correlation,
			boolean isOwningPredicate, boolean isOwningExpression, Properties paras, boolean isFormatter,
			SQL sqlObj, Connection contn, boolean inSubquery, boolean inWhichClause,
			PredicateBasicOperator operator, QueryStage queryStage, boolean isTopExpr,
			boolean isSetCol, boolean inGroupBy, HashMap childQBs, int DB2Degree, HashMap annoMap,
			boolean isInTAB, HashMap deleteFlag, HashMap updateFlag, HashMap insertFlag) {
		// Clears lines first so that calling formatModel again does not keep line numbers from an
		// earlier layout.
		lines.clear();
		// Start and end columns begin at the given left column; endPosition only grows as children
		// report wider ends.
		this.startPosition = left;
		this.endPosition = left;
		this.startLine = line;
		//output column, moved right past an opening parenthesis of a scalar or IN subquery
		int currentPos = left;

		// lineno names the last line already used, so lineno + 1 is the line being written; the
		// first write goes to the given line.
		int lineno = line - 1;
		// Formatter mode without MERGEOPERATOR=YES keeps the binary tree layout. Every other call
		// uses the flattened operand list from getSubqueries.
		if (isFormatter && !"YES".equals(paras.getProperty("MERGEOPERATOR"))) {

			//if it is scalar or IN, we need one additional "(" at the left
			if (this.isScalar() || this.isIn()) {
				// A scalar or IN block gets an extra opening parenthesis, padded out to
				// currentPos. For example, with left 4 and an empty line, "    ( " is written and
				// currentPos becomes 6; a negative block writes "-( " and currentPos becomes 7.
				String str = (String) textHash.get(new Integer(lineno + 1));
				if (str == null)
					str = new String();

				if (((SubqueryImpl) this).isNegative()) {
					str = str + FormatUtil.getBlanks(currentPos - str.length()) + "-( ";
					currentPos += 3;

				} else {
					str = str + FormatUtil.getBlanks(currentPos - str.length()) + "( ";
					currentPos += 2;
				}
				textHash.put(new Integer(lineno + 1), str);

			}

			// The left side gets its own "( " at currentPos and is laid out two columns further
			// right on the same line.
			if (this.left != null) {
				String str = (String) textHash.get(new Integer(lineno + 1));
				if (str == null)
					str = new String();

				str = str + FormatUtil.getBlanks(currentPos - str.length()) + "( ";
				textHash.put(new Integer(lineno + 1), str);

				if (this.isNegative()) {
					((SubqueryImpl) this.left).formatModel(currentPos + 2, lineno + 1, textHash,
							useAnnotation, endLineNoHash, hasMappingHash, colMapping, correlation,
							isOwningPredicate, isOwningExpression, paras, isFormatter, sqlObj,
							contn, inSubquery, inWhichClause, operator, queryStage, false, false,
							false, childQBs, DB2Degree, annoMap, true, deleteFlag, updateFlag,
							insertFlag);
				} else {
					((SubqueryImpl) this.left).formatModel(currentPos + 2, lineno + 1, textHash,
							useAnnotation, endLineNoHash, hasMappingHash, colMapping, correlation,
							isOwningPredicate, isOwningExpression, paras, isFormatter, sqlObj,
							contn, inSubquery, inWhichClause, operator, queryStage, false, false,
							false, childQBs, DB2Degree, annoMap, true, deleteFlag, updateFlag,
							insertFlag);
				}

				int tempEndLine = ((SubqueryImpl) this.left).getEndPosition();
				if (this.endPosition < tempEndLine)
					this.endPosition = tempEndLine;

				// lineno jumps to the last line the left side reported. This relies on the child
				// having added at least one line, because get(size - 1) throws on an empty list.
				int numOfLines = ((SubqueryImpl) this.left).getLines().size();
				lineno = (Integer) ((SubqueryImpl) this.left).getLines().get(numOfLines - 1);

				lines.addAll(((SubqueryImpl) this.left).getLines());

			}

			// The operator goes on the line after the left side, aligned with the left side's
			// start column. With a start of 6 and "UNION ALL", endPosition grows to at least 6 +
			// 10 = 16.
			if (this.op != null) {

				String str = (String) textHash.get(new Integer(lineno + 1));
				if (str == null)
					str = new String();

				str = str
						+ FormatUtil.getBlanks(((SubqueryImpl) this.left).getStartPosition()
								- str.length()) + op.toString().trim();
				textHash.put(new Integer(lineno + 1), str);

				int tempEndLine = ((SubqueryImpl) this.left).getStartPosition() + (" " + op.toString().trim()).length();
				if (this.endPosition < tempEndLine)
					this.endPosition = tempEndLine;

				this.lines.add(new Integer(lineno + 1));
				lineno++;
			}

			// The right side starts on the line after the operator, in the left side's start
			// column, so both operands line up beneath each other.
			if (this.right != null) {

				((SubqueryImpl) right).formatModel(((SubqueryImpl) this.left).getStartPosition(),
						lineno + 1, textHash, useAnnotation, endLineNoHash, hasMappingHash,
						colMapping, correlation, isOwningPredicate, isOwningExpression, paras,
						isFormatter, sqlObj, contn, inSubquery, inWhichClause, operator,
						queryStage, false, false, false, childQBs, DB2Degree, annoMap, true,
						deleteFlag, updateFlag, insertFlag);

				int tempEndLine = ((SubqueryImpl) this.right).getEndPosition();
				if (this.endPosition < tempEndLine)
					this.endPosition = tempEndLine;

				//now, the last line of QBlock should be considered as the last line of this whole table subquery
				int numOfLines = ((SubqueryImpl) this.right).getLines().size();
				lineno = (Integer) ((SubqueryImpl) this.right).getLines().get(numOfLines - 1);
				lineno++;

				String str = (String) textHash.get(new Integer(lineno));
				if (str == null)
					str = new String();
				// The closing parenthesis goes on the line after the right side's last line, two
				// columns before the left side's start, which is where its "( " was written. For
				// example, a start of 6 puts ")" at column 4 of an empty line.
				str = str + FormatUtil.getBlanks(((SubqueryImpl) this.left).startPosition - 2) + ")";
				textHash.put(new Integer(lineno), str);

				if (this.endPosition < str.length())
					this.endPosition = str.length();

				lines.addAll(((SubqueryImpl) this.right).getLines());
				lines.add(new Integer(lineno));
			}

			// Closes the extra scalar or IN parenthesis on a new line at currentPos - 2. For a
			// negative block at left 4, "-(" occupies columns 4 and 5, currentPos is 7, and ")"
			// lands at column 5 under the "(".
			if (this.isScalar() || this.isIn()) {
				lineno++;
				lines.add(new Integer(lineno));

				String str = (String) textHash.get(new Integer(lineno));
				if (str == null)
					str = new String();
				str = str +FormatUtil.getBlanks(currentPos-2) + ")";

				if (this.endPosition < str.length())
					this.endPosition = str.length();

				textHash.put(new Integer(lineno), str);

			}

		} else {
			// Flattened layout: the operands from getSubqueries are written one after another, and
			// this block's operator goes between each pair. This is consistent because
			// getSubqueries only merges operands that share this operator, or keeps exactly two
			// for EXCEPT.
			SubqueryIterator pIter;
			SubqueryImpl par;
			String str;

			Subqueries subqueries = this.getSubqueries();

			if (subqueries != null) {
				pIter = subqueries.iterator();

				// The first operand follows "( " (or "-( ") on the current line and is indented by
				// 2 (or 3) columns past currentPos.
				if (pIter.hasNext()) {
					str = (String) textHash.get(new Integer(lineno + 1));
					if (str == null)
						str = new String();

					if (isNegative())
						str = str + FormatUtil.getBlanks(currentPos - str.length()) + "-( ";
					else
						str = str + FormatUtil.getBlanks(currentPos - str.length()) + "( ";

					textHash.put(new Integer(lineno + 1), str);

					par = (SubqueryImpl) pIter.next();

					if (isNegative())
						par.formatModel(currentPos + 3, lineno + 1, textHash, useAnnotation,
								endLineNoHash, hasMappingHash, colMapping, correlation,
								isOwningPredicate, isOwningExpression, paras, isFormatter, sqlObj,
								contn, inSubquery, inWhichClause, operator, queryStage, false,
								false, false, childQBs, DB2Degree, annoMap, true, deleteFlag,
								updateFlag, insertFlag);
					else
						par.formatModel(currentPos + 2, lineno + 1, textHash, useAnnotation,
								endLineNoHash, hasMappingHash, colMapping, correlation,
								isOwningPredicate, isOwningExpression, paras, isFormatter, sqlObj,
								contn, inSubquery, inWhichClause, operator, queryStage, false,
								false, false, childQBs, DB2Degree, annoMap, true, deleteFlag,
								updateFlag, insertFlag);

					int tempEndLine = par.getEndPosition();
					if (this.endPosition < tempEndLine)
						this.endPosition = tempEndLine;

					int numOfLines = ((SubqueryImpl) par).getLines().size();
					lineno = (Integer) ((SubqueryImpl) par).getLines().get(numOfLines - 1);

					lines.addAll(((SubqueryImpl) par).getLines());

				}

				// Each further operand gets the operator on its own line at the same indent, and
				// then starts on the next line. Example: three UNION operands give operand,
				// "UNION", operand, "UNION", operand.
				while (pIter.hasNext()) {
					str = (String) textHash.get(new Integer(lineno + 1));
					if (str == null)
						str = new String();

					if (isNegative())
						str = str + FormatUtil.getBlanks(currentPos + 3 - str.length())
								+ op.toString() + " ";
					else
						str = str + FormatUtil.getBlanks(currentPos + 2 - str.length())
								+ op.toString() + " ";

					textHash.put(new Integer(lineno + 1), str);

					lineno++;

					par = (SubqueryImpl) pIter.next();

					if (isNegative())
						par.formatModel(currentPos + 3, lineno + 1, textHash, useAnnotation,
								endLineNoHash, hasMappingHash, colMapping, correlation,
								isOwningPredicate, isOwningExpression, paras, isFormatter, sqlObj,
								contn, inSubquery, inWhichClause, operator, queryStage, false,
								false, false, childQBs, DB2Degree, annoMap, true, deleteFlag,
								updateFlag, insertFlag);
					else
						par.formatModel(currentPos + 2, lineno + 1, textHash, useAnnotation,
								endLineNoHash, hasMappingHash, colMapping, correlation,
								isOwningPredicate, isOwningExpression, paras, isFormatter, sqlObj,
								contn, inSubquery, inWhichClause, operator, queryStage, false,
								false, false, childQBs, DB2Degree, annoMap, true, deleteFlag,
								updateFlag, insertFlag);

					int tempEndLine = par.getEndPosition();
					if (this.endPosition < tempEndLine)
						this.endPosition = tempEndLine;

					int numOfLines = ((SubqueryImpl) par).getLines().size();
					lineno = (Integer) ((SubqueryImpl) par).getLines().get(numOfLines - 1);

					lines.addAll(((SubqueryImpl) par).getLines());
				}

				// The closing parenthesis goes on the line after the last operand, at
				// startPosition, or one column further right for a negative block, so it sits
				// under the "(".
				lineno++;
				str = (String) textHash.get(new Integer(lineno));
				if (str == null)
					str = new String();
				if (isNegative())
					str = str
							+ FormatUtil.getBlanks(this.startPosition + ("-").length())
									+ ")";
				else
					str = str + FormatUtil.getBlanks(this.startPosition) + ")";
				if (this.endPosition < str.length())
					this.endPosition = str.length();

				textHash.put(new Integer(lineno), str);
				lines.add(new Integer(lineno));

			}
		}

		// ORDER BY is laid out at currentPos on the line after everything written so far; it then
		// moves lineno to its own last line, so FETCH FIRST follows it.
		if (orderBy != null) {
			((OrderByImpl) orderBy).formatModel(currentPos, lineno + 1, textHash, useAnnotation,
					endLineNoHash, hasMappingHash, colMapping, correlation, isOwningPredicate,
					isOwningExpression, paras, isFormatter, sqlObj, contn, inSubquery,
					inWhichClause, operator, queryStage, false, false, false, childQBs, DB2Degree,
					annoMap, true, deleteFlag, updateFlag, insertFlag);
			int tempEndLine = ((OrderByImpl) orderBy).getEndPosition();
			if (this.endPosition < tempEndLine)
				this.endPosition = tempEndLine;

			int numOfLines = ((OrderByImpl) orderBy).getLines().size();
			lineno = (Integer) ((OrderByImpl) orderBy).getLines().get(numOfLines - 1);

			lines.addAll(((OrderByImpl) orderBy).getLines());

		}

		if (fetchFirstClause != null) {
			((FetchFirstClauseImpl) fetchFirstClause).formatModel(currentPos, lineno + 1, textHash,
					useAnnotation, endLineNoHash, hasMappingHash, colMapping, correlation,
					isOwningPredicate, isOwningExpression, paras, isFormatter, sqlObj, contn,
					inSubquery, inWhichClause, operator, queryStage, false, false, false, childQBs,
					DB2Degree, annoMap, true, deleteFlag, updateFlag, insertFlag);
			int tempEndLine = ((FetchFirstClauseImpl) fetchFirstClause).getEndPosition();
			if (this.endPosition < tempEndLine)
				this.endPosition = tempEndLine;

			int numOfLines = ((FetchFirstClauseImpl) fetchFirstClause).getLines().size();
			lineno = (Integer) ((FetchFirstClauseImpl) fetchFirstClause).getLines().get(numOfLines - 1);

			lines.addAll(((FetchFirstClauseImpl) fetchFirstClause).getLines());
		}
	}

	/**
	 * Computed once and cached. The result holds the left side's distinct columns, then the right
	 * side's, and drops any column whose table number joined with its name was already seen. For
	 * example, left (1,C1) and right (1,C1),(2,C1) give (1,C1),(2,C1).
	 */
	@Override
	public FMColumns getDistinctColumns() {
		FMColumns cols;
		FMColumnIterator cIter;
		HashSet hSet;
		FMColumn col;

		if (this.distinctColumns == null) {
			distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class
					.getName());

			//to remove duplicate columns
			hSet = new HashSet();
			// The key set is shared across both sides, so a right-side column that matches a
			// left-side one is skipped and the left-side object is kept.
			if (left != null) {
				cols = ((SubqueryImpl) left).getDistinctColumns();

				cIter = cols.iterator();
				while (cIter.hasNext()) {
					col = cIter.next();

					if (!hSet.contains(new StringBuilder().append(col.getTabRef().getTNO()).append(
							col.getName()).toString())) {
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add(new StringBuilder().append(col.getTabRef().getTNO()).append(
								col.getName()).toString());
					}

				}

			}

			if (right != null) {
				cols = ((SubqueryImpl) right).getDistinctColumns();

				cIter = cols.iterator();
				while (cIter.hasNext()) {
					col = cIter.next();
					if (!hSet.contains(new StringBuilder().append(col.getTabRef().getTNO()).append(
							col.getName()).toString())) {
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add(new StringBuilder().append(col.getTabRef().getTNO()).append(
								col.getName()).toString());
					}

				}

			}
		}
		return distinctColumns;
	}

	@Override
	public Subquery getLeft() {
		return left;
	}

	@Override
	public QueryCombinedOperator getOperator() {
		return op;
	}

	/**
	 * An enclosing combined block compares this string with its own operator's string to decide
	 * whether to flatten this block into its operand list.
	 */
	@Override
	protected String getOperatorToString() {

		return op.toString();
	}

	@Override
	public Subquery getRight() {
		return right;
	}

	/**
	 * Computed once and cached. The left and right operand lists and operator strings are read
	 * before the EXCEPT check, so both sides must be set when this is first called.
	 */
	@Override
	public Subqueries getSubqueries() {
		SubqueryIterator pIter;
		String leftop, rightop;
		if (this.subqueries == null) {
			subqueries = (Subqueries) FormatObjectFactory.generate(SubqueriesImpl.class.getName());

			Subqueries lefts = left.getSubqueries();
			leftop = ((SubqueryImpl) left).getOperatorToString();
			Subqueries rights = right.getSubqueries();
			rightop = ((SubqueryImpl) right).getOperatorToString();

			//for operator "except", we do not re-structure the query
			if (op == QueryCombinedOperator.EXCEPT || op == QueryCombinedOperator.EXCEPT_ALL) {
				((SubqueriesImpl) this.subqueries).add(left);
				((SubqueriesImpl) this.subqueries).add(right);
			} else {
				//re-structure the query to make it not nest
				if (op.toString().equals(leftop)) {
					pIter = lefts.iterator();
					while (pIter.hasNext()) {
						((SubqueriesImpl) this.subqueries).add(pIter.next());
					}
				} else {
					((SubqueriesImpl) this.subqueries).add(left);
				}

				//same operator on the right side: flatten it as well
				if (op.toString().equals(rightop)) {
					pIter = rights.iterator();
					while (pIter.hasNext()) {
						((SubqueriesImpl) this.subqueries).add(pIter.next());
					}
				} else {
					((SubqueriesImpl) this.subqueries).add(right);
				}
			}
		}

		return subqueries;
	}

	/**
	 * Gets the list items at the given index from both the left and the right subquery.
	 * 
	 * @return ListItems
	 */
	@Override
	public ListItems getListItemsByIndex(int ordNum) {
		ListItems result, result2;
		ListItemIterator listItemIter;
		ListItem listItem;

		// The right side's items are added into this same list object, not into a fresh copy.
		result = ((SubqueryImpl) this.left).getListItemsByIndex(ordNum);
		result2 = ((SubqueryImpl) this.right).getListItemsByIndex(ordNum);

		listItemIter = result2.iterator();
		while (listItemIter.hasNext()) {
			listItem = listItemIter.next();
			((ListItemsImpl) result).add(listItem);
		}

		return result;
	}

	/**
	 * Gets the list items with the given name from both the left and the right subquery.
	 * 
	 * @param corrname
	 * @return ListItems
	 */
	@Override
	public ListItems getListItemsByName(String corrname) {
		ListItems result, result2;
		ListItemIterator listItemIter;
		ListItem listItem;

		result = ((SubqueryImpl) this.left).getListItemsByName(corrname);
		result2 = ((SubqueryImpl) this.right).getListItemsByName(corrname);

		listItemIter = result2.iterator();
		while (listItemIter.hasNext()) {
			listItem = listItemIter.next();
			((ListItemsImpl) result).add(listItem);
		}

		return result;
	}
}
