/*
 * Builds a MERGE statement from an XML parse tree and lays it back out as indented text lines.
 * buildComponent reads the block number, loads the block's attributes, and walks the child nodes.
 * A SUBQUERY child becomes the source block, and MERGE-WHEN children become the matched and
 * not-matched modify operations, each adding to the statement text. It passes one set of shared
 * maps to every child and keeps them for later lazy lookups. With a connection, it also writes
 * column and query-block descriptor elements into xmlString. formatModel writes MERGE INTO, the
 * source block and the WHEN clauses into textHash, and dispose releases the children and resets
 * every field.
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
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockContext;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.parse.zos.AssignClause;
import com.ibm.datatools.dsoe.parse.zos.Delete;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.FetchFirstClause;
import com.ibm.datatools.dsoe.parse.zos.Insert;
import com.ibm.datatools.dsoe.parse.zos.Merge;
import com.ibm.datatools.dsoe.parse.zos.ModifyOperation;
import com.ibm.datatools.dsoe.parse.zos.OrderBy;
import com.ibm.datatools.dsoe.parse.zos.SourceTable;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.Update;
import com.ibm.datatools.dsoe.parse.zos.WorkFile;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.DataNotExistException;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.IncludeColumns;
import com.ibm.datatools.dsoe.parse.zos.list.Subqueries;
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

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class MergeImpl extends StatementImpl implements Merge {

	/**
	 * Class name reported in the trace entry, info and exit calls.
	 */
	private static String CLASS_NAME = MergeImpl.class.getName();

	/**
	 * A MERGE block is never reported as pruned.
	 */
	public boolean isPruned() {
		return false;
	}

	/**
	 * Disposes the owned source block and both modify operations, but only clears the references
	 * to parent blocks and the child list. qbno and qbType go back to their initial values of -1
	 * and "". FormatObjectFactory.drop runs last, after every field is reset.
	 */
	public void dispose() {
		super.dispose();
		atopen = '0';
		if (childSubqueries != null) {
			childSubqueries = null;
		}
		context = null;
		doatopen_parent = 0;
		if (doatopenParentSubquery != null) {
			doatopenParentSubquery = null;
		}
		if (matchOperation != null) {
			((ModifyOperationImpl) matchOperation).dispose();
			matchOperation = null;
		}
		if (notMatchOperation != null) {
			((ModifyOperationImpl) notMatchOperation).dispose();
			notMatchOperation = null;
		}
		orderno = 0;
		parent = 0;
		if (parentSubquery != null) {
			parentSubquery = null;
		}
		qblock_type = null;
		qbno = -1;
		qbType = "";
		rowcount = 0;
		if (subquery != null) {
			((SubqueryImpl) subquery).dispose();
			subquery = null;
		}
		times = 0.0;

		FormatObjectFactory.drop(this);
	}

	/**
	 * The ATOPEN value of the query block.
	 */
	private char atopen = '0';
	/**
	 * The child query blocks.
	 */
	protected Subqueries childSubqueries;
	/**
	 * The context that describes how the subquery is processed.
	 */
	private QBlockContext context;
	/**
	 * The query block number that points to the first outer query block
	 * referencing columns in this query block.
	 */
	private int doatopen_parent;
	/**
	 * The first outer query block of this subquery
	 */
	private Subquery doatopenParentSubquery;

	/**
	 * A number indicating whether the subquery is referenced in the statement
	 * or parent subquery before or after that in the statement or parent
	 * subquery.
	 */
	private int orderno;
	/**
	 * The number of the query block from which this query block is formed.
	 */
	private int parent;
	/**
	 * The parent query block of this subquery
	 */
	private Subquery parentSubquery;

	/**
	 * The query block type.
	 */
	private QBlockType qblock_type;
	/**
	 * The query block number.
	 */
	private int qbno = -1;
	/**
	 * Raw QBLOCK_TYPE text, kept unmapped so getCTENo can read the number after the CTE prefix.
	 */
	private String qbType = "";
	/**
	 * The ROWCOUNT value of the query block.
	 */
	private int rowcount;
	/**
	 * The number of times that the subquery is evaluated at execution time.
	 */
	private double times;

	/**
	 * Set from the SUBQUERY child node; a later SUBQUERY child replaces an earlier one.
	 */
	private Subquery subquery; //allow null

	/**
	 * Built only from a MERGE-WHEN node whose leading text is exactly "WHEN MATCHED THEN".
	 */
	private ModifyOperation matchOperation; //allow null

	/**
	 * Built only from a MERGE-WHEN node whose leading text is exactly "WHEN NOT MATCHED THEN".
	 */
	private ModifyOperation notMatchOperation; //allow null

	/**
	 * Returns a new, empty list from the factory on every call; nothing is cached or filled.
	 */
	public FMColumns getColumns() {
		return (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
	}

	/**
	 * Reads the query block attributes stored in the XML.
	 */
	private void buildAttribute(NamedNodeMap attrs) {

		// Every attribute is tested against every name, and values are trimmed before parsing. A
		// non-numeric number throws NumberFormatException, and an empty ATOPEN value throws on
		// charAt(0).
		for (int i = 0; i < attrs.getLength(); i++) {
			Node current = attrs.item(i);
			if ("QBNO".equals(current.getNodeName())) {
				this.qbno = Integer.parseInt(current.getNodeValue().trim());
			}
			if ("PARENT".equals(current.getNodeName())) {
				this.parent = Integer.parseInt(current.getNodeValue().trim());
			}
			if ("TIMES".equals(current.getNodeName())) {
				this.times = Double.parseDouble(current.getNodeValue().trim());
			}
			if ("ROWCOUNT".equals(current.getNodeName())) {
				this.rowcount = Integer.parseInt(current.getNodeValue().trim());
			}
			if ("ATOPEN".equals(current.getNodeName())) {
				this.atopen = current.getNodeValue().trim().charAt(0);
			}
			if ("CONTEXT".equals(current.getNodeName())) {
				// Underscores become spaces before the lookup, so "A_B" is looked up as "A B".
				this.context = QBlockContext.getType(current.getNodeValue().trim().replace('_', ' '));
			}
			if ("ORDERNO".equals(current.getNodeName())) {
				this.orderno = Integer.parseInt(current.getNodeValue().trim());
			}
			if ("DOATOPEN_PARENT".equals(current.getNodeName())) {
				this.doatopen_parent = Integer.parseInt(current.getNodeValue().trim());
			}
			if ("QBLOCK_TYPE".equals(current.getNodeName())) {
				qbType = current.getNodeValue().trim();
				// Any type text containing CTE maps to the single CTE type; for example "CTE2"
				// maps to CTE while qbType keeps "CTE2".
				if (qbType.indexOf("CTE") > -1) {
					qblock_type = QBlockType.getType("CTE");
				} else {
					qblock_type = QBlockType.getType(qbType.replace('_', ' '));
				}
			}
		}
	}

	/**
	 * Reads only the QBNO attribute; the other parameters are not used.
	 */
	private void buildAttribute(NamedNodeMap attrs, Connection connection, int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash) {
		// Unlike the other overload, the value is not trimmed, so surrounding whitespace makes
		// parseInt throw.
		for (int i = 0; i < attrs.getLength(); i++) {
			Node current = attrs.item(i);
			if ("QBNO".equals(current.getNodeName())) {
				this.qbno = Integer.parseInt(current.getNodeValue());
			}

		}
	}

	/**
	 * Builds the MERGE statement from its XML node.
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection, int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String queryStage,
			IndexClass classIndex, Subquery subPredQuery, String fileName, StringBuffer xmlString, String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build Merge");

		}

		// withinSelect is true for every statement type except exactly "SELECT"; a null stmtType
		// throws here.
		withinSelect = !(stmtType.equals("SELECT"));
		// Each null shared map, list or counter is replaced with an empty one so children can
		// always add to it. The replacements are stored on this object at the end, but a caller
		// that passed null never sees them.
		if (viewDefHash == null) {
			viewDefHash = new HashMap();
		}
		if (tabRefHash == null) {
			tabRefHash = new TabRefHashMap();
		}
		if (subqueryHash == null) {
			subqueryHash = new LinkedHashMap();
		}
		if (tabColHash == null) {
			tabColHash = new LinkedHashMap();
		}
		if (cteHash == null) {
			cteHash = new HashMap();
		}
		if (workfileHash == null) {
			workfileHash = new WorkfileHashMap();
		}
		if (columnList == null) {
			columnList = new ArrayList();
		}
		if (predicateSet == null) {
			predicateSet = new HashSet();
		}
		if (etnoTabRefHash == null) {
			etnoTabRefHash = new HashMap();
		}
		if (classIndex == null) {
			classIndex = new IndexClass(0);
		}
		if (tnoQBNOHash == null) {
			tnoQBNOHash = new HashMap();
		}
		if (qblockHash == null) {
			qblockHash = new HashMap();
		}
		// The same IndexClass instance is handed to every child, so they all advance one shared
		// predicate counter.
		this.predicateCount = classIndex;
		NamedNodeMap attrs = node.getAttributes();
		if (attrs != null) {
			// Only QBNO is taken from the node here; the other attributes come from
			// getInformationFromDB.
			buildAttribute(attrs, connection, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash);

		}
		// generate Subqueries object, unify the QBlock of statement and subquery
		if (this.getQBNO() > 0) {
			// A missing QBNO leaves qbno at -1, so the lookup and registration are skipped for
			// QBNO 0 or below. Registration happens before the children are built, so this block
			// is already in subqueryHash while they run.
			this.getInformationFromDB(sqlObj, rootNode, node, connection, queryNo, timestamp, queryStage, qbno, stmtType, paras, qblockHash);
			subqueryHash.put(new Integer(this.getQBNO()), this);
		}

		Node current;
		String tagName = "";
		// Text nodes and each built child's text are appended with a trailing space. Any tag other
		// than text, SUBQUERY or MERGE-WHEN-LIST stops the build with a MalformedException.
		for (current = node.getFirstChild(); current != null; current = current.getNextSibling()) {
			tagName = current.getNodeName();
			if (tagName.equals("#text")) {
				this.text += current.getNodeValue().trim() + " ";
			}
			else if (tagName.equals("SUBQUERY")) {
				this.subquery = (Subquery) FormatObjectFactory.generate(SubqueryBasicImpl.class.getName());
				((SubqueryImpl) this.subquery).buildComponent(sqlObj, rootNode, current, connection, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, fileName,
						xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
				this.text += subquery.getText();
			} else if (tagName.equals("MERGE-WHEN-LIST")) {
				// tagName is reused for the inner children; a tag other than text or MERGE-WHEN
				// inside the list is ignored, not rejected.
				for (Node temp = current.getFirstChild(); temp != null; temp = temp.getNextSibling()) {
					tagName = temp.getNodeName();
					if (tagName.equals("#text")) {
						this.text += temp.getNodeValue().trim() + " ";
					} else if (tagName.equals("MERGE-WHEN")) {
						// The first child of MERGE-WHEN must be the text node holding the WHEN
						// phrase. Any other phrase builds no operation and adds no text.
						String tempWhen = temp.getFirstChild().getNodeValue().trim();
						if (tempWhen.equals("WHEN MATCHED THEN")) {
							matchOperation = (ModifyOperation) FormatObjectFactory.generate(ModifyOperationImpl.class.getName());
							((ModifyOperationImpl) matchOperation).buildComponent(sqlObj, rootNode, temp, connection, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex,
									subPredQuery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
							this.text += matchOperation.getText();
						} else if (tempWhen.equals("WHEN NOT MATCHED THEN")) {
							notMatchOperation = (ModifyOperation) FormatObjectFactory.generate(ModifyOperationImpl.class.getName());
							((ModifyOperationImpl) notMatchOperation).buildComponent(sqlObj, rootNode, temp, connection, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex,
									subPredQuery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
							this.text += notMatchOperation.getText();
						}
					}
				}
			} else {
				// The message tokens are the enclosing tag and the unexpected tag, in that order.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = tagName;
				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">" + "followed by " + "XML tag<" + token[1] + ">");
				}
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
		}

		//generate columns
		if (connection != null && queryStage.equals("BEFORE")) {
			Iterator iter = columnList.iterator();
			String tempString;
			FMColumnImpl tempCol;
			while (iter.hasNext()) {
				tempCol = (FMColumnImpl) iter.next();
				tempCol.setCount(0);
				// The column's TNO must be in tabRefHash; a missing entry makes the getQBNO call
				// throw NullPointerException.
				tempCol.setReal((((WorkFile) tabRefHash.get(new Integer(tempCol.getTNO()), tempCol.withinSelect)).getQBNO()), tabRefHash, workfileHash, etnoTabRefHash, tempCol.getFullname(), tnoQBNOHash);
				if (tempCol.getCount() == 1) {
					tempString = "<" + tempCol.getFullname() + " COLNO='" + tempCol.getColno() + "' COUNT='" + tempCol.getCount() + "' REALTNO='" + tempCol.getRealTNO() + "' REALTNAME='" + tempCol.getRealTableName() + "' />";
					// The element goes just before the closing </XML+stmtType> tag, with
					// parentheses in the name replaced by dots. If that closing tag is absent,
					// indexOf returns -1 and insert throws.
					xmlString.insert(xmlString.indexOf("</XML" + stmtType + ">"), tempString.replace('(', '.').replace(')', '.'));
				}
			}
		}
		// The shared maps are kept so that getChildSubqueries, getParentSubquery and
		// getDoAtOpenParentSubquery can resolve block numbers later.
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
		// The work file list is built once per statement type; setFinish makes later nodes that
		// share workfileHash skip this step.
		if (!workfileHash.isFinish(stmtType)) {
			WorkFile tempWF = (WorkFile) FormatObjectFactory.generate(WorkFileImpl.class.getName());
			((WorkFileImpl) tempWF).buildList(sqlObj, rootNode, node, connection, fileName, workfileHash, stmtType, tnoQBNOHash, qblockHash, tabRefHash);
			((WorkFileImpl) tempWF).setType(FMTableType.WORKFILE);
			workfileHash.setFinish(stmtType);

		}
		//generate tabRef's subquerySet
		super.generateTabRefSubquery(qblockHash);
		String getDoatopen_parent, getParentQBlockNo, getQbType;
		// Descriptors are written only with a connection and when xmlString has no <XMLSELECT>
		// element. Each block with QBNO 0 or above gets one SUBQUERY<n> element, which is the form
		// getInformationFromDB reads back when there is no connection.
		if (connection != null && xmlString.indexOf("<XMLSELECT>") == -1) {
			String tempString = "";
			Collection c = subqueryHash.values();
			Iterator it = c.iterator();
			while (it.hasNext()) {
				Subquery temp = (Subquery) it.next();
				if (temp.getQBNO() >= 0) {
					getDoatopen_parent = "";
					getParentQBlockNo = "";
					getQbType = "";
					// Every entry is a Subquery, so the last branch catches all types not matched
					// earlier. The more specific types must be tested before it to reach their own
					// getters.
					if (temp instanceof Delete) {
						getDoatopen_parent = "" + ((DeleteImpl) temp).getDoatopen_parent();
						getParentQBlockNo = "" + ((DeleteImpl) temp).getParentQBlockNo();
						getQbType = "" + ((DeleteImpl) temp).getQbType();
					} else if (temp instanceof Insert) {
						getDoatopen_parent = "" + ((InsertImpl) temp).getDoatopen_parent();
						getParentQBlockNo = "" + ((InsertImpl) temp).getParentQBlockNo();
						getQbType = "" + ((InsertImpl) temp).getQbType();
					} else if (temp instanceof Update) {
						getDoatopen_parent = "" + ((UpdateImpl) temp).getDoatopen_parent();
						getParentQBlockNo = "" + ((UpdateImpl) temp).getParentQBlockNo();
						getQbType = "" + ((UpdateImpl) temp).getQbType();
					} else if (temp instanceof Merge) {
						getDoatopen_parent = "" + ((MergeImpl) temp).getDoatopen_parent();
						getParentQBlockNo = "" + ((MergeImpl) temp).getParentQBlockNo();
						getQbType = "" + ((MergeImpl) temp).getQbType();
					} else if (temp instanceof Subquery) {
						getDoatopen_parent = "" + ((SubqueryImpl) temp).getDoatopen_parent();
						getParentQBlockNo = "" + ((SubqueryImpl) temp).getParentQBlockNo();
						getQbType = "" + ((SubqueryImpl) temp).getQbType();
					}
					tempString = "<SUBQUERY" + temp.getQBNO() + " QBNO='" + temp.getQBNO() + "' ATOPEN='" + temp.getAtOpen() + "' CONTEXT='" + temp.getContext() + "' DOATOPEN_PARENT='" + getDoatopen_parent + "' ORDERNO='" + temp.getOrderNo() + "' PARENT='"
							+ getParentQBlockNo + "' QBLOCK_TYPE='" + getQbType + "' ROWCOUNT='" + temp.getRowCount() + "' TIMES='" + temp.getTimes() + "' />";
					xmlString.insert(xmlString.indexOf("</XML" + stmtType + ">"), tempString);
				}
			}
		}
		// When PARENT names a registered block, this block is appended to that block's child list,
		// which is created on first use.
		Subquery parent = (Subquery) subqueryHash.get(new Integer(this.getParentQBlockNo()));
		if (parent != null) {
			if (((SubqueryImpl) parent).childSubqueries == null) {
				((SubqueryImpl) parent).childSubqueries = (Subqueries) FormatObjectFactory.generate(SubqueriesImpl.class.getName());
			}
			((SubqueriesImpl) ((SubqueryImpl) parent).childSubqueries).add(this);
			subqueryHash.put(new Integer(this.getParentQBlockNo()), parent);
		}
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build Delete");
		}
	}

	/**
	 * Annotates the source block, then the matched and not-matched operations, adding each one's
	 * table references to this statement's tabRefSet so the whole MERGE's references are collected
	 * in one place.
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap, PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues) {

		if (subquery != null) {

			((SubqueryImpl) subquery).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((SubqueryImpl) subquery).tabRefSet);

		}
		if (matchOperation != null) {

			((ModifyOperationImpl) matchOperation).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((ModifyOperationImpl) matchOperation).tabRefSet);
		}
		if (notMatchOperation != null) {

			((ModifyOperationImpl) notMatchOperation).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((ModifyOperationImpl) notMatchOperation).tabRefSet);
		}
	}

	/**
	 * textHash maps line numbers to text, and each line is padded to startPosition before new text
	 * is appended. lines records every line this statement uses, and endPosition becomes the
	 * largest end position of any child.
	 */
	public void formatModel(int startPosition, int startLine, HashMap textHash, HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash, HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName, Properties parameters, boolean isForFormatter,
			SQL sqlObject, Connection contn, boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash,
			boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
		lines.clear();
		this.startPosition = startPosition;
		this.endPosition = startPosition;
		this.startLine = startLine;

		// temp always holds the last line used so far and starts one before startLine.
		int temp = startLine - 1;

		String line = (String) textHash.get(new Integer(temp + 1));
		if (line == null)
			line = new String();
		line += FormatUtil.getBlanks(startPosition - line.length()) + "MERGE INTO";
		textHash.put(new Integer(temp + 1), line);
		lines.add(new Integer(temp + 1));
		temp++;

		if (subquery != null) {
			((SubqueryImpl) subquery).formatModel(startPosition, temp + 1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp,
					annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((SubqueryImpl) subquery).getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}
			int length = ((SubqueryImpl) subquery).getLines().size();
			// The child's last recorded line becomes the current line, which assumes the child
			// reported at least one line.
			temp = ((Integer) ((SubqueryImpl) subquery).getLines().get(length - 1)).intValue();
			lines.addAll(((SubqueryImpl) subquery).getLines());
		}
		// Each WHEN phrase takes a line of its own, and its operation starts on the line after it.
		if (matchOperation != null) {
			temp++;
			line = (String) textHash.get(new Integer(temp));
			if (line == null)
				line = new String();
			line += FormatUtil.getBlanks(startPosition - line.length()) + "WHEN MATCHED THEN";
			textHash.put(new Integer(temp), line);

			((ModifyOperationImpl) matchOperation).formatModel(startPosition, temp + 1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp,
					annotionStage, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((ModifyOperationImpl) matchOperation).getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}
			int length = ((ModifyOperationImpl) matchOperation).getLines().size();
			temp = ((Integer) (((ModifyOperationImpl) matchOperation).getLines().get(length - 1))).intValue();
			lines.addAll(((ModifyOperationImpl) matchOperation).getLines());
		}
		if (notMatchOperation != null) {
			temp++;
			line = (String) textHash.get(new Integer(temp));
			if (line == null)
				line = new String();
			line += FormatUtil.getBlanks(startPosition - line.length()) + "WHEN NOT MATCHED THEN";
			textHash.put(new Integer(temp), line);

			((ModifyOperationImpl) notMatchOperation).formatModel(startPosition, temp + 1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp,
					annotionStage, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((ModifyOperationImpl) notMatchOperation).getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}
			int length = ((ModifyOperationImpl) notMatchOperation).getLines().size();
			temp = ((Integer) (((ModifyOperationImpl) notMatchOperation).getLines().get(length - 1))).intValue();
			lines.addAll(((ModifyOperationImpl) notMatchOperation).getLines());
		}

		// If no child was built, the raw collected text is written on the next line instead.
		if (subquery == null && matchOperation == null && notMatchOperation == null && text != null && text.trim().length() > 0) {
			temp++;

			line = (String) textHash.get(new Integer(temp));
			if (line == null)
				line = new String();
			line = line + FormatUtil.getBlanks(startPosition - line.length()) + text;
			textHash.put(new Integer(temp), line);
			lines.add(temp);
		}
		// The relevant-row map is applied only when not formatting for the formatter.
		if (!isForFormatter) {
			super.setRelevantRowHash(relevantRowHash);
		}
	}

	public char getAtOpen() {
		return this.atopen;
	}

	/**
	 * Resolves lazily through the block registered under this block's number and caches the
	 * result, creating an empty list when none exists. subqueryHash must have been set by
	 * buildComponent first.
	 */
	public Subqueries getChildSubqueries() {
		if (childSubqueries == null) {
			Subquery subQuery = (Subquery) subqueryHash.get(new Integer(this.qbno));
			childSubqueries = subQuery == null ? null : ((MergeImpl) subQuery).childSubqueries;
			if (childSubqueries == null) {
				childSubqueries = (Subqueries) FormatObjectFactory.generate(SubqueriesImpl.class.getName());
			}
		}
		return childSubqueries;
	}

	public QBlockContext getContext() {
		return this.context;
	}

	/**
	 * Assumes the type text starts with CTE followed by digits; "CTE3" returns 3, while other text
	 * containing CTE makes parseInt throw.
	 */
	public int getCTENo() {
		if (qbType.indexOf("CTE") > -1)
			return Integer.parseInt(qbType.substring(3));
		else
			return 0;
	}

	/**
	 * Computed once and cached. Only the source block's distinct columns are included,
	 * de-duplicated on the table number joined to the column name; columns in the WHEN operations
	 * are not included.
	 */
	public FMColumns getDistinctColumns() {
		if (this.distinctColumns == null) {
			distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
			FMColumns cols;
			HashSet hSet = new HashSet();
			if (this.subquery != null) {
				cols = ((SubqueryImpl) this.subquery).getDistinctColumns();
				FMColumnIterator colIter = cols.iterator();
				FMColumn col;
				while (colIter.hasNext()) {
					col = colIter.next();
					if (!hSet.contains(col.getTabRef().getTNO() + col.getName())) {
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add(col.getTabRef().getTNO() + col.getName());
					}
				}
			}
		}
		return this.distinctColumns;
	}

	/**
	 * Exposed to this package for the descriptor loop in buildComponent.
	 */
	protected int getDoatopen_parent() {
		return this.doatopen_parent;
	}

	/*
	 * @return first outer query block
	 */
	public Subquery getDoAtOpenParentSubquery() {
		// Looked up by the DOATOPEN_PARENT number; a null result is not cached, so the lookup
		// repeats on the next call.
		if (doatopenParentSubquery == null) {
			this.doatopenParentSubquery = (Subquery) subqueryHash.get(new Integer(this.doatopen_parent));
		}
		return this.doatopenParentSubquery;
	}

	/**
	 * get subquery information
	 * 
	 * @param node
	 *            DOM format information
	 * @param connection
	 *            database connection
	 * @param timestamp
	 *            timestamp of subquery <BR>
	 * @throws DSOEException
	 */
	protected void getInformationFromDB(SQL sqlObj, Node rootNode, Node node, Connection connection, int queryNo, Timestamp timestamp, String queryStage, int qbno, String stmtType, Properties paras, HashMap qblockHash) throws DSOEException {
		final String METHOD_NAME = "public void getInformationFromDB(Connection, int, Timestamp, String) throws OSCException";
		// Without a connection, the attributes come from the SUBQUERY<n> element among the root's
		// children, starting at its second child. If no such element is found, control falls
		// through to the qblockHash lookup.
		if (connection == null) {
			Node current = rootNode.getFirstChild().getNextSibling();
			for (; current != null; current = current.getNextSibling()) {
				if (current.getNodeName().equals("SUBQUERY" + qbno)) {
					NamedNodeMap attrs = current.getAttributes();
					if (attrs != null) {
						buildAttribute(attrs);
					}
					return;
				}
			}
		}
		// The block must already be in qblockHash, or DataNotExistException is thrown with the
		// block number, query number and timestamp.
		SubqueryBasicImpl qblock = ((SubqueryBasicImpl) qblockHash.get(new Integer(qbno)));
		if (qblock == null) {
			if (FormatConst.isTraceEnabled()) {
				FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Subquery information does not exist");
			}
			String[] token = { qbno + "", queryNo + "", timestamp.toString() };
			throw new DataNotExistException(null, new OSCMessage("16010202", token));
		}
		// Copies every block attribute except the number, which buildAttribute has already set.
		this.parent = qblock.getParentQBlockNo();
		this.times = qblock.getTimes();
		this.rowcount = qblock.getRowCount();
		this.atopen = qblock.getAtOpen();
		this.context = qblock.getContext();
		this.orderno = qblock.getOrderNo();
		this.doatopen_parent = qblock.getDoatopen_parent();
		this.qbType = qblock.getQbType();
		this.qblock_type = qblock.getQBlockType();
	}

	public int getOrderNo() {
		return this.orderno;
	}

	public int getParentQBlockNo() {
		return this.parent;
	}

	/**
	 * Looked up by the PARENT number; a null result is not cached.
	 */
	public Subquery getParentSubquery() {
		if (parentSubquery == null) {
			this.parentSubquery = (Subquery) subqueryHash.get(new Integer(this.parent));
		}
		return this.parentSubquery;
	}

	public QBlockType getQBlockType() {
		return this.qblock_type;
	}

	public int getQBNO() {
		return this.qbno;
	}

	public String getQbType() {
		return qbType;
	}

	public int getRowCount() {
		return this.rowcount;
	}

	public Subquery getSubquery() {
		return this.subquery;
	}

	public double getTimes() {
		return this.times;
	}

	/**
	 * A MERGE is never negated or scalar.
	 */
	public boolean isNegative() {
		return false;
	}

	public boolean isScalar() {
		return false;
	}

	/**
	 * A MERGE carries no ORDER BY, assignment, include or fetch-first clause, so each of these
	 * getters returns null.
	 */
	public OrderBy getOrderBy() {
		return null;
	}

	public AssignClause getAssignClause() {
		return null;
	}

	public IncludeColumns getIncludeColumns() {
		return null;
	}

	public FetchFirstClause getFetchFirstClause() {
		return null;
	}

	/**
	 * Either operation getter returns null when its WHEN clause was absent.
	 */
	public ModifyOperation getMatchModifyOperation() {
		return this.matchOperation;
	}

	public ModifyOperation getNotMatchModifyOperation() {
		return this.notMatchOperation;
	}

	/**
	 * No search condition, source table or table reference is kept at this level; each of these
	 * getters returns null.
	 */
	public FMPredicate getSearchCondition() {
		return null;
	}

	public SourceTable getSourceTable() {
		return null;
	}

	public TabRef getTabRef() {
		return null;
	}

	/**
	 * A MERGE block is never reported as generated.
	 */
	public boolean isGenerated() {
		return false;
	}

}
