/*
 * Turns one parsed query element of an XML document into a query object made of optional common
 * table expressions, one top subquery and optional trailing clauses, then later lays that object
 * out as formatted text and spreads annotations over it. buildComponent walks the element's
 * children, builds each part with the same set of shared lookup maps, counters and output buffer,
 * and links CTE subqueries under the top subquery. With a connection it also writes GENERATECOLUMN
 * and SUBQUERY elements into the caller's XML buffer. setUp stores the shared maps without walking
 * any XML. formatModel and setAnnotation visit the parts in the same order: CTEs, top subquery,
 * then clauses.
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
import com.ibm.datatools.dsoe.parse.zos.AdditionalClause;
import com.ibm.datatools.dsoe.parse.zos.CommonTableExpr;
import com.ibm.datatools.dsoe.parse.zos.Delete;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMQuery;
import com.ibm.datatools.dsoe.parse.zos.FetchFirstClause;
import com.ibm.datatools.dsoe.parse.zos.Insert;
import com.ibm.datatools.dsoe.parse.zos.IsolationClause;
import com.ibm.datatools.dsoe.parse.zos.Merge;
import com.ibm.datatools.dsoe.parse.zos.OptimizeForClause;
import com.ibm.datatools.dsoe.parse.zos.QuerynoClause;
import com.ibm.datatools.dsoe.parse.zos.ReadOnlyClause;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryCombined;
import com.ibm.datatools.dsoe.parse.zos.Update;
import com.ibm.datatools.dsoe.parse.zos.UpdateClause;
import com.ibm.datatools.dsoe.parse.zos.WorkFile;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.AdditionalClauseIterator;
import com.ibm.datatools.dsoe.parse.zos.list.AdditionalClauses;
import com.ibm.datatools.dsoe.parse.zos.list.CommonTableExprIterator;
import com.ibm.datatools.dsoe.parse.zos.list.CommonTableExprs;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.Subqueries;
import com.ibm.datatools.dsoe.parse.zos.list.impl.AdditionalClausesImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.CommonTableExprsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.SubqueriesImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

public class FMQueryImpl extends StatementImpl implements FMQuery {
	/**
	 * Class name passed to every trace call.
	 */
	private static String CLASS_NAME = FMQueryImpl.class.getName();
	/**
	 * Trailing clauses such as fetch-first, update, read-only, queryno, optimize-for and
	 * isolation, in the order their tags appear. Created on the first such tag, so it stays null
	 * when the query has none.
	 */
	private AdditionalClauses additionClauses;
	/**
	 * Common table expressions in tag order. Null when no CTE-DEF child was seen; buildComponent
	 * rebuilds this list after linking each CTE to the top subquery.
	 */
	private CommonTableExprs commonTableExprs;
	/**
	 * Top query block. A later SUBQUERY or UNION tag overwrites an earlier one, so only the last
	 * one read is kept.
	 */
	private Subquery subquery;
	/**
	 * Set only through setParseInfoTimestamp. buildComponent never assigns it.
	 */
	private Timestamp parseInfoTimestamp;

	/**
	 * Releases the inherited state first, then each owned part, and nulls the references so the
	 * parts can't be reached again. Last, it hands this object back to FormatObjectFactory.
	 */
	public void dispose() {
		super.dispose();
		if (additionClauses != null) {
			((AdditionalClausesImpl) additionClauses).dispose();
			additionClauses = null;
		}
		if (commonTableExprs != null) {
			((CommonTableExprsImpl) commonTableExprs).dispose();
			commonTableExprs = null;
		}
		parseInfoTimestamp = null;
		if (subquery != null) {
			((SubqueryImpl) subquery).dispose();
			subquery = null;
		}
		FormatObjectFactory.drop(this);
	}

	/**
	 * Asks FormatObjectFactory for a columns object on each call. This method adds none of this
	 * query's columns to it; getDistinctColumns is the method that gathers them.
	 */
	public FMColumns getColumns() {
		return (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class
				.getName());
	}

	public FMQueryImpl() {
		super();
	}

	/**
	 * Builds the query from the children of node. Null shared maps are replaced with new ones, so
	 * a top-level caller may pass nulls. Every child part then receives the same instances, which
	 * lets table references, subqueries, columns and work files found anywhere in the statement
	 * land in one place. stmtType must be non-null, and when XML output is written, xmlString must
	 * already contain the closing tag "</XML" + stmtType + ">".
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node,
			Connection connection, int queryNo, Timestamp timestamp,
			HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
			List columnList, HashMap etnoTabRefHash, String queryStage,
			IndexClass classIndex, Subquery predSubquery, String fileName,
			StringBuffer xmlString, String stmtType, Properties paras,
			HashMap tnoQBNOHash, HashMap qblockHash,
			HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit)
			throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Began to build FMQuery");
		// True for every statement type other than SELECT. The value is later handed to the work
		// file built below.
		withinSelect = !stmtType.equals("SELECT");
		if (viewDefHash == null)
			viewDefHash = new HashMap();
		if (tabRefHash == null)
			tabRefHash = new TabRefHashMap();
		if (subqueryHash == null) {
			// Insertion order is kept here because the SUBQUERY elements written near the end of
			// this method follow the iteration order of this map.
			subqueryHash = new LinkedHashMap();
		}
		if (tabColHash == null) {
			tabColHash = new LinkedHashMap();
		}
		if (cteHash == null) {
			cteHash = new HashMap();
		}
		if (workfileHash == null)
			workfileHash = new WorkfileHashMap();
		if (columnList == null)
			columnList = new ArrayList();
		if (predicateSet == null)
			predicateSet = new HashSet();
		if (etnoTabRefHash == null)
			etnoTabRefHash = new HashMap();
		if (classIndex == null)
			classIndex = new IndexClass(0);
		if (tnoQBNOHash == null)
			tnoQBNOHash = new HashMap();
		if (qblockHash == null)
			qblockHash = new HashMap();
		// The inherited counter is the same object that every child build below receives, so all
		// parts of this query share one count.
		predicateCount = classIndex;
		super.setQueryNo(queryNo);
		super.setExplainTime(timestamp);
		Node n = null;
		String tagName = "";
		// Children are handled in document order, and each part's text is appended to the
		// inherited text as it is read. For example, a CTE-DEF, then a SUBQUERY, then a
		// FETCH-FIRST-CLAUSE produce CTE text, subquery text and clause text in that order.
		for (n = node.getFirstChild(); n != null; n = n.getNextSibling()) {
			tagName = n.getNodeName();
			if (tagName.equals("#text")) {
				// A whitespace-only text node still adds one space, because the trimmed value is
				// empty but the separator is appended.
				text += n.getNodeValue().trim() + " ";
			} else if (tagName.equals("CTE-DEF")) {
				CommonTableExpr commonTableExpr = (CommonTableExpr) FormatObjectFactory
						.generate(CommonTableExprImpl.class.getName());
				((CommonTableExprImpl) commonTableExpr).buildComponent(sqlObj,
						rootNode, n, connection, queryNo, timestamp,
						viewDefHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, columnList, etnoTabRefHash,
						queryStage, classIndex, predSubquery, fileName,
						xmlString, stmtType, paras, tnoQBNOHash, qblockHash,
						predicateSet, viewDegree, disableAutoCommit);

				// The list is created lazily, so getCTEs returns null for a query without CTEs.
				if (commonTableExprs == null)
					commonTableExprs = (CommonTableExprs) FormatObjectFactory
							.generate(CommonTableExprsImpl.class.getName());
				((CommonTableExprsImpl) commonTableExprs).add(commonTableExpr);
				text += commonTableExpr.getText();
			} else if (tagName.equals("SUBQUERY")) {
				// A plain subquery tag becomes a basic subquery that serves as the top query
				// block.
				subquery = (Subquery) FormatObjectFactory
						.generate(SubqueryBasicImpl.class.getName());
				((SubqueryImpl) subquery).buildComponent(sqlObj, rootNode, n,
						connection, queryNo, timestamp, viewDefHash,
						tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage,
						classIndex, predSubquery, fileName, xmlString,
						stmtType, paras, tnoQBNOHash, qblockHash, predicateSet,
						viewDegree, disableAutoCommit);
				text += subquery.getText();
			} else if (tagName.equals("UNION")) {
				// A UNION tag is built as a combined subquery with left and right branches.
				subquery = (Subquery) FormatObjectFactory
						.generate(SubqueryCombinedImpl.class.getName());
				((SubqueryImpl) subquery).buildComponent(sqlObj, rootNode, n,
						connection, queryNo, timestamp, viewDefHash,
						tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage,
						classIndex, predSubquery, fileName, xmlString,
						stmtType, paras, tnoQBNOHash, qblockHash, predicateSet,
						viewDegree, disableAutoCommit);
				// When the combined node has no operator, only its left branch is kept as the top
				// subquery, so a union element holding one branch acts like a plain subquery.
				if (((SubqueryCombined) subquery).getOperator() == null)
					subquery = ((SubqueryCombinedImpl) subquery).getLeft();
				text += subquery.getText();
			} else if (tagName.equals("FETCH-FIRST-CLAUSE")) {
				FetchFirstClause fetchFirstClause = (FetchFirstClause) FormatObjectFactory
						.generate(FetchFirstClauseImpl.class.getName());
				((FetchFirstClauseImpl) fetchFirstClause).buildComponent(
						sqlObj, rootNode, n, connection, queryNo, timestamp,
						viewDefHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, columnList, etnoTabRefHash,
						queryStage, classIndex, predSubquery, fileName,
						xmlString, stmtType, paras, tnoQBNOHash, qblockHash,
						predicateSet, viewDegree, disableAutoCommit);
				// Each clause kind below follows the same steps: build the clause, create the
				// shared clause list on first use, append the clause, and append its text.
				if (additionClauses == null) {
					additionClauses = (AdditionalClauses) FormatObjectFactory
							.generate(AdditionalClausesImpl.class.getName());
				}
				((AdditionalClausesImpl) additionClauses).add(fetchFirstClause);
				text += fetchFirstClause.getText();
			} else if (tagName.equals("UPDATE-CLAUSE")) {
				UpdateClause updateClause = (UpdateClause) FormatObjectFactory
						.generate(UpdateClauseImpl.class.getName());
				((UpdateClauseImpl) updateClause).buildComponent(sqlObj,
						rootNode, n, connection, queryNo, timestamp,
						viewDefHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, columnList, etnoTabRefHash,
						queryStage, classIndex, predSubquery, fileName,
						xmlString, stmtType, paras, tnoQBNOHash, qblockHash,
						predicateSet, viewDegree, disableAutoCommit);
				if (additionClauses == null) {
					additionClauses = (AdditionalClauses) FormatObjectFactory
							.generate(AdditionalClausesImpl.class.getName());
				}
				((AdditionalClausesImpl) additionClauses).add(updateClause);
				text += updateClause.getText();
			} else if (tagName.equals("READ-ONLY-CLAUSE")) {
				ReadOnlyClause readOnlyClause = (ReadOnlyClause) FormatObjectFactory
						.generate(ReadOnlyClauseImpl.class.getName());
				((ReadOnlyClauseImpl) readOnlyClause).buildComponent(sqlObj,
						rootNode, n, connection, queryNo, timestamp,
						viewDefHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, columnList, etnoTabRefHash,
						queryStage, classIndex, predSubquery, fileName,
						xmlString, stmtType, paras, tnoQBNOHash, qblockHash,
						predicateSet, viewDegree, disableAutoCommit);
				if (additionClauses == null) {
					additionClauses = (AdditionalClauses) FormatObjectFactory
							.generate(AdditionalClausesImpl.class.getName());
				}
				((AdditionalClausesImpl) additionClauses).add(readOnlyClause);
				text += readOnlyClause.getText();
			} else if (tagName.equals("QUERYNO-CLAUSE")) {
				QuerynoClause querynoClause = (QuerynoClause) FormatObjectFactory
						.generate(QuerynoClauseImpl.class.getName());
				((QuerynoClauseImpl) querynoClause).buildComponent(sqlObj,
						rootNode, n, connection, queryNo, timestamp,
						viewDefHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, columnList, etnoTabRefHash,
						queryStage, classIndex, predSubquery, fileName,
						xmlString, stmtType, paras, tnoQBNOHash, qblockHash,
						predicateSet, viewDegree, disableAutoCommit);
				if (additionClauses == null) {
					additionClauses = (AdditionalClauses) FormatObjectFactory
							.generate(AdditionalClausesImpl.class.getName());
				}
				((AdditionalClausesImpl) additionClauses).add(querynoClause);
				text += querynoClause.getText();
			} else if (tagName.equals("OPTIMIZE-FOR-CLAUSE")) {
				OptimizeForClause optimizeForClause = (OptimizeForClause) FormatObjectFactory
						.generate(OptimizeForClauseImpl.class.getName());
				((OptimizeForClauseImpl) optimizeForClause).buildComponent(
						sqlObj, rootNode, n, connection, queryNo, timestamp,
						viewDefHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, columnList, etnoTabRefHash,
						queryStage, classIndex, predSubquery, fileName,
						xmlString, stmtType, paras, tnoQBNOHash, qblockHash,
						predicateSet, viewDegree, disableAutoCommit);
				if (additionClauses == null) {
					additionClauses = (AdditionalClauses) FormatObjectFactory
							.generate(AdditionalClausesImpl.class.getName());
				}
				((AdditionalClausesImpl) additionClauses).add(optimizeForClause);
				text += optimizeForClause.getText();
			} else if (tagName.equals("ISOLATION-CLAUSE")) {
				IsolationClause isolationClause = (IsolationClause) FormatObjectFactory
						.generate(IsolationClauseImpl.class.getName());
				((IsolationClauseImpl) isolationClause).buildComponent(sqlObj,
						rootNode, n, connection, queryNo, timestamp,
						viewDefHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, columnList, etnoTabRefHash,
						queryStage, classIndex, predSubquery, fileName,
						xmlString, stmtType, paras, tnoQBNOHash, qblockHash,
						predicateSet, viewDegree, disableAutoCommit);
				if (additionClauses == null) {
					additionClauses = (AdditionalClauses) FormatObjectFactory
							.generate(AdditionalClausesImpl.class.getName());
				}
				((AdditionalClausesImpl) additionClauses).add(isolationClause);
				text += isolationClause.getText();
			} else {
				// Any other node name stops the build. The message token carries the parent
				// element's name and the unexpected child's name, in that order.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = tagName;
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"XML tag<" + token[0] + ">" + "followed by "
									+ "XML tag<" + token[1] + ">");
				throw new MalformedException(null,
						new OSCMessage("16010501", token));
			}
		}

		// Runs only in the BEFORE stage with a live connection. Each collected column whose table
		// reference resolves to a work file is traced back through the work file's query block to
		// a real table. Only a column that resolves to exactly one source gets a GENERATECOLUMN
		// element.
		if ((connection != null) && (queryStage.equals("BEFORE"))) {
			Iterator iter = columnList.iterator();
			while (iter.hasNext()) {
				FMColumnImpl tempCol = (FMColumnImpl) iter.next();
				// Lookup is keyed by the column's table number and its own withinSelect flag. The
				// result may be any kind of table reference, and only work files are handled.
				Object tabRef = tabRefHash.get(new Integer(tempCol.getTNO()),
						tempCol.withinSelect);
				if (!(tabRef instanceof WorkFile))
					continue;
				// The count is reset before setReal, because setReal sets it and the check just
				// below reads it as the number of matches found.
				tempCol.setCount(0);
				tempCol.setReal(((WorkFile) tabRef).getQBNO(), tabRefHash,
						workfileHash, etnoTabRefHash, tempCol.getFullname(),
						tnoQBNOHash);
				if (tempCol.getCount() != 1)
					continue;
				String tempString = "<GENERATECOLUMN FULLNAME='"
						+ tempCol.getFullname() + "' COLNO='"
						+ tempCol.getColno() + "' " + "COUNT='"
						+ tempCol.getCount() + "' " + "REALTNO='"
						+ tempCol.getRealTNO() + "' " + "REALTNAME='"
						+ tempCol.getRealTableName() + "' " + "/>";
				// The element is inserted just before the closing tag, so output for several
				// columns stays in list order. For stmtType "SELECT" the anchor is "</XMLSELECT>".
				// Each '(' and ')' in the element becomes '.'.
				xmlString.insert(xmlString.indexOf("</XML" + stmtType + ">"),
						tempString.replace('(', '.').replace(')', '.'));
			}
		}
		// Rebuilds the CTE list in its original order. Each CTE's top subquery gets the top
		// subquery's query block number as its parent and is also added to the top subquery's
		// child subqueries, so later walks of the top subquery reach the CTE blocks.
		if (commonTableExprs != null) {
			CommonTableExprs temp = commonTableExprs;
			commonTableExprs = (CommonTableExprs) FormatObjectFactory
					.generate(CommonTableExprsImpl.class.getName());
			CommonTableExprIterator tempIter = temp.iterator();
			while (tempIter.hasNext()) {
				CommonTableExpr tempCTE = (CommonTableExpr) tempIter.next();
				Subquery tempSubquery = tempCTE.getTopSubquery();
				((SubqueryImpl) tempSubquery).setParent(subquery.getQBNO());
				((CommonTableExprImpl) tempCTE).setTopSubquery(tempSubquery);
				((CommonTableExprsImpl) commonTableExprs).add(tempCTE);
				if (subquery != null) {
					// The child list is created on first use.
					if (((SubqueryImpl) subquery).childSubqueries == null)
						((SubqueryImpl) subquery).childSubqueries = (Subqueries) FormatObjectFactory
								.generate(SubqueriesImpl.class.getName());
					((SubqueriesImpl) ((SubqueryImpl) subquery).childSubqueries)
							.add(tempSubquery);
				}
			}
		}
		// The shared maps, including any created above, are kept on this object so
		// generateTabRefSubquery and later formatting use the same instances the children filled.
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

		// The work file list is built once per statement type. The finish mark is stored in the
		// shared work file map, so another query built with the same map and the same type skips
		// this step.
		if (!workfileHash.isFinish(stmtType)) {
			WorkFile tempWF = (WorkFile) FormatObjectFactory
					.generate(WorkFileImpl.class.getName());
			((WorkFileImpl) tempWF).setWithinSelect(withinSelect);
			((WorkFileImpl) tempWF).buildList(sqlObj, rootNode, node,
					connection, fileName, workfileHash, stmtType, tnoQBNOHash,
					qblockHash, tabRefHash);
			((WorkFileImpl) tempWF).setType(FMTableType.WORKFILE);
			workfileHash.setFinish(stmtType);
		}

		// Runs after the work files exist, using the query block map the children filled.
		super.generateTabRefSubquery(qblockHash);

		// With a connection, one element is written for each collected subquery whose query block
		// number is not negative. For block 2 the element starts "<SUBQUERY2 QBNO='2'". Each
		// element is inserted before the closing tag, so the output follows the subquery map's
		// iteration order.
		if (connection != null) {
			String tempString = "";
			Collection c = subqueryHash.values();
			Iterator it = c.iterator();
			while (it.hasNext()) {
				Subquery temp = (Subquery) it.next();
				if (temp.getQBNO() >= 0) {
					String getDoatopen_parent = "";
					String getParentQBlockNo = "";
					String getQbType = "";
					// Delete, Insert, Update and Merge are tested before the general Subquery
					// case. Every entry was already cast to Subquery, so the last branch would
					// match all of them, and the order picks the specific implementation's
					// getters.
					if (temp instanceof Delete) {
						getDoatopen_parent = ((DeleteImpl) temp)
								.getDoatopen_parent() + "";
						getParentQBlockNo = ((DeleteImpl) temp)
								.getParentQBlockNo() + "";
						getQbType = ((DeleteImpl) temp).getQbType() + "";
					} else if (temp instanceof Insert) {
						getDoatopen_parent = ((InsertImpl) temp)
								.getDoatopen_parent() + "";
						getParentQBlockNo = ((InsertImpl) temp)
								.getParentQBlockNo() + "";
						getQbType = ((InsertImpl) temp).getQbType() + "";
					} else if (temp instanceof Update) {
						getDoatopen_parent = ((UpdateImpl) temp)
								.getDoatopen_parent() + "";
						getParentQBlockNo = ((UpdateImpl) temp)
								.getParentQBlockNo() + "";
						getQbType = ((UpdateImpl) temp).getQbType() + "";
					} else if (temp instanceof Merge) {
						getDoatopen_parent = ((MergeImpl) temp)
								.getDoatopen_parent() + "";
						getParentQBlockNo = ((MergeImpl) temp)
								.getParentQBlockNo() + "";
						getQbType = ((MergeImpl) temp).getQbType() + "";
					} else if (temp instanceof Subquery) {
						getDoatopen_parent = ((SubqueryImpl) temp)
								.getDoatopen_parent() + "";
						getParentQBlockNo = ((SubqueryImpl) temp)
								.getParentQBlockNo() + "";
						getQbType = ((SubqueryImpl) temp).getQbType() + "";
					}
					tempString = "<SUBQUERY" + temp.getQBNO() + " QBNO='"
							+ temp.getQBNO() + "' " + "ATOPEN='"
							+ temp.getAtOpen() + "' " + "CONTEXT='"
							+ temp.getContext() + "' " + "DOATOPEN_PARENT='"
							+ getDoatopen_parent + "' " + "ORDERNO='"
							+ temp.getOrderNo() + "' " + "PARENT='"
							+ getParentQBlockNo + "' " + "QBLOCK_TYPE='"
							+ getQbType + "' " + "ROWCOUNT='"
							+ temp.getRowCount() + "' " + "TIMES='"
							+ temp.getTimes() + "'" + " />";
					xmlString.insert(
							xmlString.indexOf("</XML" + stmtType + ">"),
							tempString);
				}
			}
		}
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finished to build FMQuery");
		}
	}

	/**
	 * Takes the same inputs as buildComponent, minus viewDegree, but reads no XML. It applies the
	 * same null defaults, sets the shared counter, the query number and the explain time, and
	 * stores the shared maps. No parts, text or XML output are produced.
	 */
	public void setUp(SQL sqlObj, Node rootNode, Node node,
			Connection connection, int queryNo, Timestamp timestamp,
			HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
			List columnList, HashMap etnoTabRefHash, String queryStage,
			IndexClass classIndex, Subquery predSubquery, String fileName,
			StringBuffer xmlString, String stmtType, Properties paras,
			HashMap tnoQBNOHash, HashMap qblockHash,
			HashSet predicateSet, StringBuffer disableAutoCommit)
			throws DSOEException {
		final String METHOD_NAME = "public void setUp(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Began to copy FMQuery");

		// Same rule as in buildComponent: true for any statement type other than SELECT.
		withinSelect = !stmtType.equals("SELECT");
		if (viewDefHash == null)
			viewDefHash = new HashMap();
		if (tabRefHash == null)
			tabRefHash = new TabRefHashMap();
		if (subqueryHash == null) {
			subqueryHash = new LinkedHashMap();
		}
		if (tabColHash == null) {
			tabColHash = new LinkedHashMap();
		}
		if (cteHash == null) {
			cteHash = new HashMap();
		}
		if (workfileHash == null)
			workfileHash = new WorkfileHashMap();
		if (columnList == null)
			columnList = new ArrayList();
		if (predicateSet == null)
			predicateSet = new HashSet();
		if (etnoTabRefHash == null)
			etnoTabRefHash = new HashMap();
		if (classIndex == null)
			classIndex = new IndexClass(0);
		if (tnoQBNOHash == null)
			tnoQBNOHash = new HashMap();
		if (qblockHash == null)
			qblockHash = new HashMap();
		// Shares the given counter as buildComponent does, so numbering stays consistent if this
		// object is built this way.
		predicateCount = classIndex;
		super.setQueryNo(queryNo);
		super.setExplainTime(timestamp);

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
					"Finished to copy FMQuery");
	}

	/**
	 * Null when no clause tag was read.
	 */
	public AdditionalClauses getAdditionClauses() {
		return additionClauses;
	}

	/**
	 * Null when no CTE-DEF tag was read. After buildComponent it holds the rebuilt, linked list.
	 */
	public CommonTableExprs getCTEs() {
		return commonTableExprs;
	}

	/**
	 * Returns the columns of the CTEs, the top subquery and the additional
	 * clauses, without duplicates by table number and column name.
	 */
	public FMColumns getDistinctColumns() {
		// The result is cached in the inherited field on the first call, so parts changed
		// afterwards aren't reflected.
		if (distinctColumns == null) {
			distinctColumns = (FMColumns) FormatObjectFactory
					.generate(FMColumnsImpl.class.getName());
			// The key is the table number followed by the column name. Table 3 and column ID give
			// "3ID". The first column seen for a key wins, and CTEs are checked before the top
			// subquery, which is checked before the clauses.
			HashSet hSet = new HashSet();
			if (commonTableExprs != null) {
				for (CommonTableExprIterator pIter = commonTableExprs
						.iterator(); pIter.hasNext();) {
					CommonTableExpr par = (CommonTableExpr) pIter.next();
					FMColumns cols = ((CommonTableExprImpl) par)
							.getDistinctColumns();
					for (FMColumnIterator colIter = cols.iterator(); colIter
							.hasNext();) {
						FMColumn col = (FMColumn) colIter.next();
						if (!hSet.contains(col.getTabRef().getTNO()
								+ col.getName())) {
							((FMColumnsImpl) distinctColumns).add(col);
							hSet.add(col.getTabRef().getTNO() + col.getName());
						}
					}
				}
			}

			if (subquery != null) {
				FMColumns cols = ((SubqueryImpl) subquery)
						.getDistinctColumns();
				for (FMColumnIterator colIter = cols.iterator(); colIter
						.hasNext();) {
					FMColumn col = (FMColumn) colIter.next();
					if (!hSet.contains(col.getTabRef().getTNO() + col.getName())) {
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add(col.getTabRef().getTNO() + col.getName());
					}
				}
			}

			if (additionClauses != null) {
				for (AdditionalClauseIterator pIter = additionClauses
						.iterator(); pIter.hasNext();) {
					AdditionalClause par = (AdditionalClause) pIter.next();
					FMColumns cols = ((AdditionalClauseImpl) par)
							.getDistinctColumns();
					for (FMColumnIterator colIter = cols.iterator(); colIter
							.hasNext();) {
						FMColumn col = (FMColumn) colIter.next();
						if (!hSet.contains(col.getTabRef().getTNO()
								+ col.getName())) {
							((FMColumnsImpl) distinctColumns).add(col);
							hSet.add(col.getTabRef().getTNO() + col.getName());
						}
					}
				}
			}
		}
		return distinctColumns;
	}

	/**
	 * Returns the same field as getSubquery.
	 */
	public Subquery getTopSubquery() {
		return subquery;
	}

	/**
	 * Passes the mappings to each CTE, the top subquery and each clause in that order, then adds
	 * each part's table references to this query's own set. Clauses always receive false for
	 * setAnnotation, whatever the caller passed. The set isn't cleared first, so a second call
	 * adds to what the first left.
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap,
			boolean setAnnotation, String queryStage,
			Properties saDefaultValues) {

		if (commonTableExprs != null) {
			CommonTableExprIterator pIter = commonTableExprs.iterator();
			while (pIter.hasNext()) {

				CommonTableExprImpl cte = (CommonTableExprImpl) pIter.next();
				cte.setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation,
						queryStage, saDefaultValues);
				tabRefSet.addAll(cte.tabRefSet);
			}
		}
		if (subquery != null) {
			((SubqueryImpl) subquery).setAnnotation(tmap, cmap, qbmap, predmap,
					setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((SubqueryImpl) subquery).tabRefSet);
		}
		if (additionClauses != null) {
			for (AdditionalClauseIterator pIter = additionClauses.iterator(); pIter
					.hasNext();) {
				AdditionalClauseImpl par = (AdditionalClauseImpl) pIter.next();
				par.setAnnotation(tmap, cmap, qbmap, predmap, false,
						queryStage, saDefaultValues);
				tabRefSet.addAll(par.tabRefSet);
			}
		}
	}

	/**
	 * Lays the query out into textHash, keyed by line number. Each part starts on the line after
	 * the last line used by the part before it, and temp tracks that last line. endPosition ends
	 * up as the widest end position of any part, and lines collects every line number the parts
	 * used. Each part must report at least one line, because its last entry is read by index size
	 * minus one.
	 */
	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash,
			HashMap typeHash, HashMap nameHash, HashMap viewName,
			boolean inUpdate, boolean onlyOutputColumnName,
			Properties parameters, boolean isForFormatter, SQL sqlObject,
			Connection contn, boolean isTopPred, boolean isTopSubquery,
			PredicateBasicOperator opp, final QueryStage annotionStage,
			boolean inRowChange, boolean inXMLExists, boolean isTopLevel,
			HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash,
			boolean isTopOrBranch, HashMap colStatsHash,
			HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
		// Clearing first keeps the line list from an earlier layout out of this one.
		lines.clear();
		this.startPosition = startPosition;
		endPosition = startPosition;
		this.startLine = startLine;
		// temp + 1 is the line the next part starts on. It begins at startLine.
		int temp = startLine - 1;
		if (commonTableExprs != null) {
			CommonTableExprIterator pIter = commonTableExprs.iterator();
			if (pIter.hasNext()) {
				// The first CTE shares its line with the keyword. With startPosition 4, an
				// existing line is padded to column 4 and "WITH " is appended, and the CTE is laid
				// out from column 9 on the same line.
				String line = (String) textHash.get(new Integer(temp + 1));
				if (line == null)
					line = new String();
				line = line
						+ FormatUtil.getBlanks(startPosition - line.length())
						+ "WITH ";
				textHash.put(new Integer(temp + 1), line);
				CommonTableExprImpl cte = (CommonTableExprImpl) pIter.next();
				// Children get false for inRowChange, inXMLExists, isTopLevel and isTopOrBranch,
				// whatever the caller passed.
				cte.formatModel(startPosition + 5, temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash,
						nameHash, viewName, inUpdate, onlyOutputColumnName,
						parameters, isForFormatter, sqlObject, contn,
						isTopPred, isTopSubquery, opp, annotionStage, false,
						false, false, relevantRowHash, viewDegree,
						clauseEndLineHash, false, colStatsHash,
						dataSkewedColumnsHash, defaultValueColumnsHash);

				int tempEndPosition = cte.getEndPosition();
				if (this.endPosition < tempEndPosition)
					this.endPosition = tempEndPosition;
				int length = cte.getLines().size();
				temp = ((Integer) cte.getLines().get(length - 1)).intValue();
				lines.addAll(cte.getLines());
			}
			while (pIter.hasNext()) {
				String line = (String) textHash.get(new Integer(temp + 1));
				if (line == null)
					line = new String();
				line = line
						+ FormatUtil.getBlanks(startPosition + 5
								- line.length()) + ", ";
				textHash.put(new Integer(temp + 1), line);
				CommonTableExprImpl cte = (CommonTableExprImpl) pIter.next();
				cte.formatModel(startPosition + 7, temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash,
						nameHash, viewName, inUpdate, onlyOutputColumnName,
						parameters, isForFormatter, sqlObject, contn,
						isTopPred, isTopSubquery, opp, annotionStage, false,
						false, false, relevantRowHash, viewDegree,
						clauseEndLineHash, false, colStatsHash,
						dataSkewedColumnsHash, defaultValueColumnsHash);
				int tempEndPosition = cte.getEndPosition();
				if (this.endPosition < tempEndPosition)
					this.endPosition = tempEndPosition;
				int length = cte.getLines().size();
				temp = ((Integer) cte.getLines().get(length - 1)).intValue();
				lines.addAll(cte.getLines());
			}
		}
		// The top subquery starts at the query's own column on the line after the last CTE, or on
		// startLine when there are no CTEs. It is the one part laid out with isTopOrBranch set to
		// true.
		if (subquery != null) {
			((SubqueryImpl) subquery).formatModel(startPosition, temp + 1,
					textHash, annotationHash, subqueryEndLineHash, typeHash,
					nameHash, viewName, inUpdate, onlyOutputColumnName,
					parameters, isForFormatter, sqlObject, contn, isTopPred,
					isTopSubquery, opp, annotionStage, false, false, false,
					relevantRowHash, viewDegree, clauseEndLineHash, true,
					colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((SubqueryImpl) subquery).getEndPosition();
			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;
			int length = ((SubqueryImpl) subquery).getLines().size();
			temp = (((Integer) ((SubqueryImpl) subquery).getLines().get(
					length - 1))).intValue();
			lines.addAll(((SubqueryImpl) subquery).getLines());
		}
		// Clauses follow one after another, each starting on the line after the previous part.
		// They get the caller's isTopOrBranch value.
		if (additionClauses != null) {
			for (AdditionalClauseIterator pIter = additionClauses.iterator(); pIter
					.hasNext();) {
				AdditionalClauseImpl par = (AdditionalClauseImpl) pIter.next();
				par.formatModel(startPosition, temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash,
						nameHash, viewName, inUpdate, onlyOutputColumnName,
						parameters, isForFormatter, sqlObject, contn,
						isTopPred, isTopSubquery, opp, annotionStage, false,
						false, false, relevantRowHash, viewDegree,
						clauseEndLineHash, isTopOrBranch, colStatsHash,
						dataSkewedColumnsHash, defaultValueColumnsHash);

				int tempEndPosition = par.getEndPosition();
				if (endPosition < tempEndPosition)
					endPosition = tempEndPosition;
				int length = par.getLines().size();
				temp = ((Integer) par.getLines().get(length - 1)).intValue();
				lines.addAll(par.getLines());
			}
		}

		// The relevant-row map is recorded only when the layout isn't meant for the formatter.
		if (!isForFormatter) {
			super.setRelevantRowHash(relevantRowHash);
		}
	}

	public Timestamp getParseInfoTimestamp() {
		return parseInfoTimestamp;
	}

	public void setParseInfoTimestamp(Timestamp parseInfoTimestamp) {
		this.parseInfoTimestamp = parseInfoTimestamp;
	}

	/**
	 * Same field as getTopSubquery.
	 */
	public Subquery getSubquery() {
		return subquery;
	}

	/**
	 * Replaces the top subquery without disposing the old one and without relinking any CTE
	 * subqueries to it.
	 */
	public void setSubquery(Subquery subquery) {
		this.subquery = subquery;
	}

}
