/*
 * Models one DELETE statement as a query block: it is built from an XML parse tree, annotated, and
 * then laid out as formatted text. buildComponent reads the block's attributes, then walks the
 * child elements. It builds the table reference, INCLUDE list, WHERE, isolation, QUERYNO and FETCH
 * FIRST objects through FormatObjectFactory and appends their text to this.text. After that it
 * registers the block in subqueryHash, writes column and SUBQUERY elements into xmlString, and
 * links the block under its parent block. formatModel places the clauses line by line in textHash.
 * The lazy getters read the maps that buildComponent stores, so they only work after a build.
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
import com.ibm.datatools.dsoe.parse.zos.FetchFirstClause;
import com.ibm.datatools.dsoe.parse.zos.Insert;
import com.ibm.datatools.dsoe.parse.zos.IsolationClause;
import com.ibm.datatools.dsoe.parse.zos.Merge;
import com.ibm.datatools.dsoe.parse.zos.OrderBy;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.QuerynoClause;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.Update;
import com.ibm.datatools.dsoe.parse.zos.WhereClause;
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
import com.ibm.datatools.dsoe.parse.zos.list.impl.IncludeColumnsImpl;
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

public class DeleteImpl extends StatementImpl implements Delete {

	/**
	 * Class name passed to the trace logger on entry, exit and info messages.
	 */
	private static String CLASS_NAME = DeleteImpl.class.getName();

	/**
	 * Character flag read from the ATOPEN attribute or the query block; '0' until set and again
	 * after dispose.
	 */
	private char atopen = '0';

	/**
	 * Blocks that name this block as their parent. getChildSubqueries fills this lazily, and
	 * dispose disposes it.
	 */
	protected Subqueries childSubqueries;

	private QBlockContext context;

	private int doatopen_parent;

	private Subquery doatopenParentSubquery;

	private IsolationClause isolationClause;

	private boolean isSearched;

	private int orderno;

	private int parent;

	private Subquery parentSubquery;

	private QBlockType qblock_type;

	/**
	 * Query block number; -1 means none was read. buildComponent loads block details and registers
	 * the block only when this is above zero.
	 */
	private int qbno = -1;

	/**
	 * Raw query block type text. It keeps any CTE number, so getCTENo can parse "CTE3" as 3, while
	 * qblock_type collapses every CTE variant to one type.
	 */
	private String qbType = "";

	private QuerynoClause querynoClause;

	private FetchFirstClause fetchFirstClause;

	private int rowcount;

	private TabRef tabRef;

	private double times;

	private WhereClause whereClause;

	private IncludeColumns includeColumns;

	private AssignClause assignClause;

	/**
	 * Disposes every owned clause and resets each field to its starting value (atopen '0', qbno
	 * -1, qbType ""). It then passes the object to FormatObjectFactory.drop, so the instance must
	 * not be used afterwards.
	 */
	@Override
	public void dispose() {

		super.dispose();

		if (assignClause != null) {
			((AssignClauseImpl) assignClause).dispose();
			assignClause = null;
		}
		atopen = '0';
		if (childSubqueries != null) {
			((SubqueriesImpl) childSubqueries).dispose();
			childSubqueries = null;
		}
		context = null;
		doatopen_parent = 0;
		// The do-at-open parent and the parent block are other blocks' objects looked up in
		// subqueryHash, so they are only dereferenced here, not disposed.
		if (doatopenParentSubquery != null) {
			doatopenParentSubquery = null;
		}
		if (includeColumns != null) {
			((IncludeColumnsImpl) includeColumns).dispose();
			includeColumns = null;
		}
		if (isolationClause != null) {
			((IsolationClauseImpl) isolationClause).dispose();
			isolationClause = null;
		}
		isSearched = false;
		orderno = 0;
		parent = 0;
		if (parentSubquery != null) {
			parentSubquery = null;
		}
		qblock_type = null;
		qbno = -1;
		qbType = "";
		if (querynoClause != null) {
			((QuerynoClauseImpl) querynoClause).dispose();
			querynoClause = null;
		}
		rowcount = 0;
		if (tabRef != null) {
			((TabRefImpl) tabRef).dispose();
			tabRef = null;
		}
		times = 0;
		if (whereClause != null) {
			((WhereClauseImpl) whereClause).dispose();
			whereClause = null;
		}
		if (fetchFirstClause != null) {
			((FetchFirstClauseImpl) fetchFirstClause).dispose();
			fetchFirstClause = null;
		}
		FormatObjectFactory.drop((Object) this);
	}

	/**
	 * Reads back a SUBQUERYn element of the kind buildComponent writes, mapping each attribute
	 * name to one field. Values are trimmed before parsing, and a non-numeric number throws
	 * NumberFormatException. ATOPEN keeps only the first character, so an empty ATOPEN value
	 * throws StringIndexOutOfBoundsException.
	 */
	private void buildAttribute(NamedNodeMap attrs) {
		Node current = null;

		for (int i = 0; i < attrs.getLength(); i++) {
			current = attrs.item(i);
			if ("QBNO".equals(current.getNodeName()))
				qbno = Integer.parseInt(current.getNodeValue().trim());
			if ("PARENT".equals(current.getNodeName()))
				parent = Integer.parseInt(current.getNodeValue().trim());
			if ("TIMES".equals(current.getNodeName()))
				times = Double.parseDouble(current.getNodeValue().trim());
			if ("ROWCOUNT".equals(current.getNodeName()))
				rowcount = Integer.parseInt(current.getNodeValue().trim());
			if ("ATOPEN".equals(current.getNodeName()))
				atopen = current.getNodeValue().trim().charAt(0);
			if ("CONTEXT".equals(current.getNodeName()))
				context = QBlockContext.getType(current.getNodeValue().trim()
						.replace('_', ' '));
			if ("ORDERNO".equals(current.getNodeName()))
				orderno = Integer.parseInt(current.getNodeValue().trim());
			if ("DOATOPEN_PARENT".equals(current.getNodeName()))
				doatopen_parent = Integer.parseInt(current.getNodeValue().trim());
			if ("QBLOCK_TYPE".equals(current.getNodeName())) {
				qbType = current.getNodeValue().trim();
				// Any type containing "CTE", such as "CTE2", maps to the single CTE block type.
				// qbType keeps the full text for getCTENo.
				if(qbType.indexOf("CTE") > -1){
					qblock_type = QBlockType.getType("CTE");
				}
				else{
					qblock_type = QBlockType.getType(qbType.replace('_', ' '));
				}
			}
		}
	}

	/**
	 * Only QBNO is read here. The remaining block details come later from getInformationFromDB
	 * once the number is known.
	 */
	private void buildAttribute(NamedNodeMap attrs, Connection connection,
			int queryNo, Timestamp timestamp, HashMap viewDefHash,
			TabRefHashMap tabRefHash, HashMap subqueryHash) {
		Node current = null;
		for (int i = 0; i < attrs.getLength(); i++) {
			current = attrs.item(i);
			if ("QBNO".equals(current.getNodeName()))
				qbno = Integer.parseInt(current.getNodeValue());
		}
	}

	/**
	 * A DELETE block is never reported as pruned.
	 */
	@Override
	public boolean isPruned() {
		return false;
	}

	/**
	 * Builds this statement from its XML node in a fixed order. It reads QBNO and loads the block
	 * details, then builds each child clause. Next it writes column elements, stores the shared
	 * maps, builds the work-file list once per statement type, and emits SUBQUERY elements. Last
	 * it links the block into its parent's child list. All child builders receive the same maps,
	 * so they share table, column and block registries.
	 */
	@Override
	public void buildComponent(SQL sqlObj, Node rootNode, Node node,
			Connection connection, int queryNo, Timestamp timestamp,
			HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
			List columnList, HashMap etnoTabRefHash, String queryStage,
			IndexClass classIndex, Subquery subPredQuery, String fileName,
			StringBuffer xmlString, String stmtType, Properties paras,
			HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet,
			int viewDegree, StringBuffer disableAutoCommit)
			throws DSOEException {
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger
					.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build Delete");

		// withinSelect is true for every statement type except exactly "SELECT"; stmtType must not
		// be null.
		this.withinSelect = !stmtType.equals("SELECT");
		Node current = null;

		String tagName = "";

		// Missing maps are replaced with fresh local ones so the child builders always have
		// somewhere to write. A caller that passed null does not see these maps; they are kept
		// only in this object's fields at the end of the method.
		if (viewDefHash == null)
			viewDefHash = new HashMap();
		if (tabRefHash == null)
			tabRefHash = new TabRefHashMap();
		if (subqueryHash == null)
			subqueryHash = new LinkedHashMap();
		if (tabColHash == null)
			tabColHash = new LinkedHashMap();
		if (cteHash == null)
			cteHash = new HashMap();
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

		// predicateCount refers to the same IndexClass object that every child clause below
		// receives.
		this.predicateCount = classIndex;

		// read the query block number from the node attributes
		org.w3c.dom.NamedNodeMap attrs = node.getAttributes();
		if (attrs != null) {
			buildAttribute(attrs, connection, queryNo, timestamp, viewDefHash,
					tabRefHash, subqueryHash);
		}
		// A node without QBNO keeps -1, so it is neither loaded nor entered into subqueryHash.
		if (this.getQBNO() > 0) {

			getInformationFromDB(sqlObj, rootNode, node, connection, queryNo,
					timestamp, queryStage, qbno, stmtType, paras, qblockHash);

			// Registering under the block number lets other blocks find this one as a parent, and
			// lets the SUBQUERY loop below write it out.
			subqueryHash.put(new Integer(this.getQBNO()), this);
		}
		for (Node child = node.getFirstChild(); child != null; child = child
				.getNextSibling()) {
			current = child;
			tagName = current.getNodeName();
			// Text nodes are trimmed and followed by one space, so this.text collects raw text and
			// child clause text in document order.
			if (tagName.equals("#text")) {
				this.text += (child.getNodeValue().trim() + " ");
			} else if (tagName.equals("TAB-REF")) {
				// The TAB-REF TYPE attribute decides whether a table object is built; it defaults
				// to "" when absent.
				String type = "";
				NamedNodeMap tempattrs = ((org.w3c.dom.Node) current)
						.getAttributes();
				Node tempcurrent = null;
				if (tempattrs != null) {
					for (int j = 0; j < tempattrs.getLength(); j++) {
						tempcurrent = tempattrs.item(j);
						if ("TYPE".equals(tempcurrent.getNodeName())) {
							type = tempcurrent.getNodeValue().trim();
						}
					}
				}
				// Only types "T" and "V" build tabRef. Any other type leaves tabRef null and adds
				// no text.
				if (type.equals("T") || type.equals("V")) {
					tabRef = (TabRef) FormatObjectFactory
							.generate(FMTableImpl.class.getName());
					((FMTableImpl) tabRef).buildComponent(sqlObj, rootNode,
							child, connection, queryNo, timestamp, viewDefHash,
							tabRefHash, subqueryHash, tabColHash, cteHash,
							workfileHash, columnList, etnoTabRefHash,
							queryStage, classIndex, subPredQuery, fileName,
							xmlString, stmtType, paras, tnoQBNOHash,
							qblockHash, predicateSet, viewDegree,
							disableAutoCommit);
					this.text += tabRef.getText();
				}
			} else if (tagName.equals("INCLUDE-LIST")) {
				this.assignClause = (AssignClause) FormatObjectFactory
						.generate(AssignClauseImpl.class.getName());
				((AssignClauseImpl) this.assignClause).buildComponent(sqlObj,
						rootNode, child, connection, queryNo, timestamp,
						viewDefHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, columnList, etnoTabRefHash,
						queryStage, classIndex, subPredQuery, fileName,
						xmlString, stmtType, paras, tnoQBNOHash, qblockHash,
						predicateSet, viewDegree, disableAutoCommit);
				this.text += this.assignClause.getText();
			} else if (tagName.equals("WHERE-CLAUSE")) {
				// isSearched becomes true only when a WHERE-CLAUSE child is present.
				isSearched = true;
				this.whereClause = (WhereClause) FormatObjectFactory
						.generate(WhereClauseImpl.class.getName());
				((WhereClauseImpl) this.whereClause).buildComponent(sqlObj,
						rootNode, child, connection, queryNo, timestamp,
						viewDefHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, columnList, etnoTabRefHash,
						queryStage, classIndex, subPredQuery, fileName,
						xmlString, stmtType, paras, tnoQBNOHash, qblockHash,
						predicateSet, viewDegree, disableAutoCommit);
				this.text += this.whereClause.getText();
			} else if (tagName.equals("ISOLATION-CLAUSE")) {
				this.isolationClause = (IsolationClause) FormatObjectFactory
						.generate(IsolationClauseImpl.class.getName());
				((IsolationClauseImpl) this.isolationClause).buildComponent(
						sqlObj, rootNode, child, connection, queryNo,
						timestamp, viewDefHash, tabRefHash, subqueryHash,
						tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, classIndex, subPredQuery,
						fileName, xmlString, stmtType, paras, tnoQBNOHash,
						qblockHash, predicateSet, viewDegree, disableAutoCommit);
				this.text += this.isolationClause.getText();
			} else if (tagName.equals("QUERYNO-CLAUSE")) {
				this.querynoClause = (QuerynoClause) FormatObjectFactory
						.generate(QuerynoClauseImpl.class.getName());
				((QuerynoClauseImpl) this.querynoClause).buildComponent(sqlObj,
						rootNode, child, connection, queryNo, timestamp,
						viewDefHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, columnList, etnoTabRefHash,
						queryStage, classIndex, subPredQuery, fileName,
						xmlString, stmtType, paras, tnoQBNOHash, qblockHash,
						predicateSet, viewDegree, disableAutoCommit);
				this.text += this.querynoClause.getText();
			} else if (tagName.equals("FETCH-FIRST-CLAUSE")) {
				// Unlike the other clauses, FETCH FIRST receives this block as its subPredQuery
				// instead of the caller's value.
				this.fetchFirstClause = (FetchFirstClause) FormatObjectFactory
						.generate(FetchFirstClauseImpl.class.getName());
				((FetchFirstClauseImpl) this.fetchFirstClause).buildComponent(
						sqlObj, rootNode, child, connection, queryNo,
						timestamp, viewDefHash, tabRefHash, subqueryHash,
						tabColHash, cteHash, workfileHash, columnList,
						etnoTabRefHash, queryStage, classIndex, this, fileName,
						xmlString, stmtType, paras, tnoQBNOHash, qblockHash,
						predicateSet, viewDegree, disableAutoCommit);
				this.text += this.fetchFirstClause.getText();
			} else {
				// Any other child tag is malformed. The message tokens are the parent tag and the
				// offending tag. Clauses built before it stay attached.
				String token[] = new String[2];
				token[0] = node.getNodeName();
				token[1] = tagName;
				if (FormatConst.isTraceEnabled()) {
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML "
							+ "tag<" + token[0] + ">" + "followed by "
							+ "XML tag<" + token[1] + ">");
				}
				throw (new MalformedException((java.lang.Throwable) null,
						new OSCMessage("16010501", token)));
			}
		}

		// Only with a live connection and the BEFORE stage. Each collected column is resolved to
		// its real table through the WorkFile stored under its TNO. A column whose count ends at
		// exactly 1 gets an element inserted just before the closing "</XML" + stmtType + ">" tag,
		// so that tag must already be in xmlString.
		if (connection != null && queryStage.equals("BEFORE")) {
			FMColumnImpl tempCol = null;
			for (Iterator iter = columnList.iterator(); iter.hasNext();) {
				tempCol = (FMColumnImpl) iter.next();
				tempCol.setCount(0);
				// The map must hold a WorkFile for the column's TNO; a missing entry raises
				// NullPointerException.
				tempCol.setReal(((WorkFile) tabRefHash.get(new Integer(tempCol
						.getTNO()), tempCol.withinSelect)).getQBNO(),
						tabRefHash, workfileHash, etnoTabRefHash, tempCol
								.getFullname(), tnoQBNOHash);
				if (tempCol.getCount() == 1) {
					String tempString = ("<" + tempCol.getFullname()
							+ " COLNO='" + tempCol.getColno() + "' COUNT='"
							+ tempCol.getCount() + "' REALTNO='"
							+ tempCol.getRealTNO() + "' REALTNAME='"
							+ tempCol.getRealTableName() + "' />");
					// Parentheses in the element text become dots, so "A(B)" is written as "A.B.".
					xmlString.insert(xmlString.indexOf(new String("</XML"
							+ stmtType + ">")), tempString.replace('(', '.')
							.replace(')', '.'));
				}
			}
		}

		// These fields feed the lazy getters and generateTabRefSubquery, so they must be set
		// before either is used.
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
		// The isFinish/setFinish pair limits the work-file list to one build per statement type,
		// even when several builders share workfileHash.
		if (!workfileHash.isFinish(stmtType)) {
			WorkFile tempWF = (WorkFile) FormatObjectFactory
					.generate(WorkFileImpl.class.getName());
			((WorkFileImpl) tempWF).buildList(sqlObj, rootNode, node,
					connection, fileName, workfileHash, stmtType, tnoQBNOHash,
					qblockHash, tabRefHash);
			((WorkFileImpl) tempWF).setType(FMTableType.WORKFILE);
			workfileHash.setFinish(stmtType);
		}
		super.generateTabRefSubquery(qblockHash);

		// write each collected query block into the XML as a SUBQUERY element
		if (connection != null && xmlString.indexOf("<XMLSELECT>") == -1) {
			String tempString = "";
			Collection c = subqueryHash.values();
			for (Iterator it = c.iterator(); it.hasNext();) {
				Subquery temp = (Subquery) it.next();
				if (temp.getQBNO() >= 0) {
					String getDoatopen_parent = "";
					String getParentQBlockNo = "";
					String getQbType = "";
					// The parent number, DOATOPEN_PARENT and type text are read from each
					// implementation class. This object is itself stored as a Subquery, so the
					// generic Subquery branch has to stay last.
					if(temp instanceof Delete){
						getDoatopen_parent = ((DeleteImpl)temp).getDoatopen_parent()+"";
						getParentQBlockNo = ((DeleteImpl)temp).getParentQBlockNo()+"";
						getQbType = ((DeleteImpl)temp).getQbType()+"";
					}else if(temp instanceof Insert){
						getDoatopen_parent = ((InsertImpl)temp).getDoatopen_parent()+"";
						getParentQBlockNo = ((InsertImpl)temp).getParentQBlockNo()+"";
						getQbType = ((InsertImpl)temp).getQbType()+"";
					}else if(temp instanceof Update){
						getDoatopen_parent = ((UpdateImpl)temp).getDoatopen_parent()+"";
						getParentQBlockNo = ((UpdateImpl)temp).getParentQBlockNo()+"";
						getQbType = ((UpdateImpl)temp).getQbType()+"";
					}else if(temp instanceof Merge){
						getDoatopen_parent = ((MergeImpl)temp).getDoatopen_parent()+"";
						getParentQBlockNo = ((MergeImpl)temp).getParentQBlockNo()+"";
						getQbType = ((MergeImpl)temp).getQbType()+"";
					}else if(temp instanceof Subquery){
						getDoatopen_parent = ((SubqueryImpl)temp).getDoatopen_parent()+"";
						getParentQBlockNo = ((SubqueryImpl)temp).getParentQBlockNo()+"";
						getQbType = ((SubqueryImpl)temp).getQbType()+"";
					}
					// For QBNO 2 this writes "<SUBQUERY2 QBNO='2' ATOPEN='…' … />". The element
					// name carries the number that getInformationFromDB searches for.
					tempString = ("<SUBQUERY" + temp.getQBNO() + " QBNO='"
							+ temp.getQBNO() + "' ATOPEN='" + temp.getAtOpen()
							+ "' CONTEXT='" + temp.getContext()
							+ "' DOATOPEN_PARENT='" + getDoatopen_parent
							+ "' ORDERNO='" + temp.getOrderNo()
							+ "' PARENT='" + getParentQBlockNo
							+ "' QBLOCK_TYPE='"
							+ getQbType 
							+ "' ROWCOUNT='" + temp.getRowCount() + "' TIMES='"
							+ temp.getTimes() + "' />");
					xmlString.insert(
							xmlString.indexOf(new String("</XML" + stmtType
									+ ">")), tempString);
				}
			}
		}

		// The parent is looked up by this block's parent number. When it is registered, this block
		// is added to its child list, which is created on first use.
		Subquery parent = (Subquery) subqueryHash.get(new Integer(this
				.getParentQBlockNo()));
		if (parent != null) {
			if ( ((SubqueryImpl)  parent).childSubqueries == null)
				((SubqueryImpl)  parent).childSubqueries = (Subqueries) FormatObjectFactory
						.generate(SubqueriesImpl.class.getName());
			( (SubqueriesImpl) ((SubqueryImpl)  parent).childSubqueries).add(this);
			subqueryHash.put(new Integer(this.getParentQBlockNo()), parent);
		}

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger
					.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build Delete");
	}

	/**
	 * Only the table reference and the WHERE clause receive the mappings. Their collected table
	 * references are merged into this block's tabRefSet.
	 */
	@Override
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap,
			boolean setAnnotation, String queryStage, Properties saDefaultValues) {

		if (this.tabRef != null) {
			((TabRefImpl) tabRef).setAnnotation(tmap, cmap, qbmap, predmap,
					setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((TabRefImpl) tabRef).tabRefSet);
		}

		if (this.whereClause != null) {
			((WhereClauseImpl) whereClause).setAnnotation(tmap, cmap, qbmap,
					predmap, setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((WhereClauseImpl) whereClause).tabRefSet);
		}
	}
	
	/**
	 * Lays the clauses out in textHash, keyed by line number. temp always holds the last line
	 * used, so each clause starts on the next line. Each child's end position can raise
	 * endPosition, and its line numbers are appended to lines.
	 */
	@Override
	public void formatModel(int startPosition, int startLine,
			HashMap textHash, HashMap annotationHash,
			HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash,
			HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName,
			Properties parameters, boolean isForFormatter, SQL sqlObject,
			Connection contn, boolean isTopPred, boolean isTopSubquery,
			PredicateBasicOperator opp, QueryStage annotionStage,
			boolean inRowChange, boolean inXMLExists, boolean isTopLevel,
			HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash,
			boolean isTopOrBranch, HashMap colStatsHash,
			HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {		

		lines.clear();
		this.startPosition = startPosition;
		this.endPosition = startPosition;
		this.startLine = startLine;
		// Starting at startLine - 1 makes the first clause land on startLine itself.
		int temp = startLine - 1;

		if (tabRef != null) {
			String line = (String) textHash.get(new Integer(temp + 1));
			if (line == null) {
				line = new String();
			}
			// Pads the line to startPosition and then adds the keyword. The table reference starts
			// 12 columns later, the length of "DELETE FROM ". With startPosition 4 it begins at
			// column 16.
			line += (FormatUtil.getBlanks(startPosition - line.length()))
					+ "DELETE FROM ";
			textHash.put(new Integer(temp + 1), line);
			((TabRefImpl) tabRef).formatModel(startPosition + 12, temp + 1,
					textHash, annotationHash, subqueryEndLineHash, typeHash,
					nameHash, viewName, inUpdate, onlyOutputColumnName,
					parameters, isForFormatter, sqlObject, contn, isTopPred,
					isTopSubquery, opp, annotionStage, false, false, false,
					relevantRowHash, viewDegree, clauseEndLineHash,
					isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((TabRefImpl) tabRef).getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}
			// Each child must report at least one line; its last entry becomes the line the next
			// clause follows.
			int length = ((TabRefImpl) tabRef).getLines().size();
			temp = (Integer) (((TabRefImpl) tabRef).getLines()
					.get(length - 1));
			lines.addAll(((TabRefImpl) tabRef).getLines());
		}

		if (assignClause != null) {
			String line = (String) textHash.get(new Integer(temp + 1));
			if (line == null) {
				line = new String();
			}
			// The INCLUDE column list starts after "INCLUDE ( ", 10 characters. The closing ")"
			// goes on a new line at startPosition + 8, so with startPosition 4 it sits at column
			// 12.
			line += (FormatUtil.getBlanks(startPosition - line.length()))
					+ "INCLUDE ( ";
			textHash.put(new Integer(temp + 1), line);
			((AssignClauseImpl) assignClause).formatModel(startPosition
					+ "INCLUDE ( ".length(), temp + 1, textHash,
					annotationHash, subqueryEndLineHash, typeHash, nameHash,
					viewName, inUpdate, onlyOutputColumnName, parameters,
					isForFormatter, sqlObject, contn, isTopPred, isTopSubquery,
					opp, annotionStage, false, false, false,
					relevantRowHash, viewDegree, clauseEndLineHash,
					isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((AssignClauseImpl) assignClause).getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}
			int length = ((AssignClauseImpl) assignClause).getLines().size();
			temp = (Integer) (((AssignClauseImpl) assignClause).getLines()
					.get(length - 1));
			lines.addAll(((AssignClauseImpl) assignClause).getLines());
			temp++;
			this.lines.add(new Integer(temp));
			line = (String) textHash.get(new Integer(temp));
			if (line == null) {
				line = new String();
			}
			line += FormatUtil.getBlanks(startPosition + "INCLUDE "
					.length()
					- line.length())
					+ ")";
			textHash.put(new Integer(temp), line);
		}

		// The WHERE clause is laid out only when its root predicate is not hidden and is either a
		// basic predicate or a compound with children. The root must be an FMPredicateImpl.
		if (this.whereClause != null && !((FMPredicateImpl) whereClause.getRootPredicate()).isVTHide
				&& (whereClause.getRootPredicate() instanceof PredicateBasic || ((FMPredicateImpl) whereClause.getRootPredicate()).getChildren().size() != 0)) {
			((WhereClauseImpl) whereClause).formatModel(startPosition,
					temp + 1, textHash, annotationHash, subqueryEndLineHash,
					typeHash, nameHash, viewName, inUpdate,
					onlyOutputColumnName, parameters, isForFormatter,
					sqlObject, contn, isTopPred, isTopSubquery, opp,
					annotionStage, false, false, false, relevantRowHash,
					viewDegree, clauseEndLineHash, isTopOrBranch,
					colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((WhereClauseImpl) whereClause)
					.getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}
			int length = ((WhereClauseImpl) whereClause).getLines().size();
			temp = (Integer) (((WhereClauseImpl) whereClause).getLines()
					.get(length - 1));
			lines.addAll(((WhereClauseImpl) whereClause).getLines());
		}

		// FETCH FIRST is placed on the line after the previous clause and is always passed true
		// for isTopOrBranch.
		if (fetchFirstClause != null) {
			((FetchFirstClauseImpl) fetchFirstClause).formatModel(startPosition,
					temp + 1, textHash, annotationHash, subqueryEndLineHash,
					typeHash, nameHash, viewName, inUpdate,
					onlyOutputColumnName, parameters, isForFormatter,
					sqlObject, contn, isTopPred, isTopSubquery, opp,
					annotionStage, false, false, false, relevantRowHash,
					viewDegree, clauseEndLineHash, true, colStatsHash,
					dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((FetchFirstClauseImpl) fetchFirstClause).getEndPosition();
			if (this.endPosition < tempEndPosition) {
				this.endPosition = tempEndPosition;
			}
			int length = ((FetchFirstClauseImpl) fetchFirstClause).getLines().size();
			temp = (Integer) (((FetchFirstClauseImpl) fetchFirstClause).getLines()
					.get(length - 1));
			lines.addAll(((FetchFirstClauseImpl) fetchFirstClause).getLines());
		}

		// The relevant-row map is recorded only outside formatter mode.
		if(!isForFormatter){
			super.setRelevantRowHash(relevantRowHash);
		}
	}

	@Override
	public char getAtOpen() {
		return atopen;
	}


	/**
	 * On first use, takes the child list kept by this block's entry in subqueryHash, or creates an
	 * empty list. The result is cached, so buildComponent must have stored subqueryHash before the
	 * first call.
	 */
	@Override
	public Subqueries getChildSubqueries() {
		if (this.childSubqueries == null) {
			Subquery subQuery = (Subquery) subqueryHash.get(new Integer(qbno));
			this.childSubqueries = subQuery == null ? null : ((DeleteImpl) subQuery).childSubqueries;
			if (this.childSubqueries == null)
				this.childSubqueries = (Subqueries) FormatObjectFactory
						.generate(SubqueriesImpl.class.getName());
		}
		return this.childSubqueries;
	}

	@Override
	public QBlockContext getContext() {
		return context;
	}

	/**
	 * Parses everything after the first three characters: "CTE3" gives 3 and non-CTE types give 0.
	 * A type that contains "CTE" but is not "CTE" followed by digits throws NumberFormatException.
	 */
	@Override
	public int getCTENo() {
		if (qbType.indexOf("CTE") > -1)
			return Integer
					.parseInt(qbType.substring(3));
		else
			return 0;
	}

	/**
	 * Built once and cached. Table reference columns come first, then WHERE columns. A column is
	 * kept only if the TNO and name joined as text, such as "1C1" for TNO 1 and name "C1", has not
	 * been seen, so the first occurrence wins.
	 */
	@Override
	public FMColumns getDistinctColumns() {
		if (distinctColumns == null) {
			distinctColumns = (FMColumns) FormatObjectFactory
					.generate(FMColumnsImpl.class.getName());
			HashSet hSet = new HashSet();
			FMColumns cols;
			if (tabRef != null) {
				cols = ((TabRefImpl) tabRef).getDistinctColumns();
				FMColumnIterator cIter = cols.iterator();
				FMColumn col;
				while (cIter.hasNext()) {
					col = cIter.next();
					if (!hSet.contains(("" + col.getTabRef().getTNO() + col.getName()))) {
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add(("" + col.getTabRef().getTNO() + col.getName()));
					}
				}
			}
			if (this.whereClause != null) {
				cols = ((WhereClauseImpl) whereClause).getDistinctColumns();
				FMColumnIterator cIter = cols.iterator();
				FMColumn col;
				while (cIter.hasNext()) {
					col = cIter.next();
					if (!hSet.contains(("" + col.getTabRef().getTNO() + col.getName()))) {
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add(("" + col.getTabRef().getTNO() + col.getName()));
					}
				}
			}

		}
		return distinctColumns;
	}

	/**
	 * Raw do-at-open parent number, read when the SUBQUERY elements are written.
	 */
	protected int getDoatopen_parent() {
		return doatopen_parent;
	}

	/**
	 * Looked up in subqueryHash on demand. A null result is not cached, so later calls try again.
	 */
	@Override
	public Subquery getDoAtOpenParentSubquery() {
		if (this.doatopenParentSubquery == null) {
			this.doatopenParentSubquery = (Subquery) subqueryHash
					.get(new Integer(this.doatopen_parent));
		}
		return this.doatopenParentSubquery;
	}

	/**
	 * Loads the block details from one of two sources. Without a connection it searches the root's
	 * children, from the second one on, for an element named "SUBQUERY" + qbno and reads its
	 * attributes. If no element matches, it falls through to qblockHash. There a missing entry
	 * throws DataNotExistException naming the block, query number and timestamp.
	 */
	protected void getInformationFromDB(SQL sqlObj, Node rootNode, Node node,
			Connection connection, int queryNo, Timestamp timestamp,
			String queryStage, int qbno, String stmtType, Properties paras,
			HashMap qblockHash) throws DSOEException {
		String METHOD_NAME = "public void getInformationFromDB(Connection, int, Timestamp, String) throws OSCException";
		
		if (connection == null) {
			Node child = rootNode.getFirstChild();
			child = child.getNextSibling();

			for (; child != null; child = child.getNextSibling()) {
				if (child.getNodeName()
						.equals("SUBQUERY" + qbno)) {
					org.w3c.dom.NamedNodeMap attrs = child.getAttributes();
					if (attrs != null) {
						buildAttribute(attrs);
					}
					return;
				}
			}
		}

		SubqueryBasicImpl qblock = (SubqueryBasicImpl) qblockHash.get(new Integer(
				qbno));
		if (qblock == null) {
			if (FormatConst.isTraceEnabled())
				FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"Subquery information does not exist");
			String token[] = { (qbno + ""), (queryNo + ""), timestamp.toString() };
			throw new DataNotExistException((java.lang.Throwable) null,
					new OSCMessage("16010202", token));
		}

		// The parent number, counts, flags, context and both type forms are copied so later
		// getters need no lookup.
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

	@Override
	public IsolationClause getIsolationClause() {
		return isolationClause;
	}

	@Override
	public int getOrderNo() {
		return orderno;
	}

	public int getParentQBlockNo() {
		return parent;
	}

	/**
	 * Resolved from subqueryHash by the parent block number and cached once found.
	 */
	@Override
	public Subquery getParentSubquery() {
		if(this.parentSubquery == null)
			this.parentSubquery = (Subquery) subqueryHash.get(new Integer(this.parent));
		return parentSubquery;
	}

	@Override
	public QBlockType getQBlockType() {
		return qblock_type;
	}

	@Override
	public int getQBNO() {
		return qbno;
	}

	public String getQbType() {
		return qbType;
	}

	@Override
	public QuerynoClause getQuerynoClause() {
		return querynoClause;
	}

	@Override
	public int getRowCount() {
		return rowcount;
	}

	@Override
	public TabRef getTabRef() {
		return tabRef;
	}

	@Override
	public double getTimes() {
		return times;
	}

	@Override
	public WhereClause getWhereClause() {
		return whereClause;
	}

	@Override
	public boolean isNegative() {
		return false;
	}

	@Override
	public boolean isScalar() {
		return false;
	}

	@Override
	public boolean isSearched() {
		return isSearched;
	}

	@Override
	public OrderBy getOrderBy() {
		return null;
	}

	@Override
	public AssignClause getAssignClause() {
		return assignClause;
	}

	@Override
	public IncludeColumns getIncludeColumns() {
		return includeColumns;
	}

	@Override
	public FetchFirstClause getFetchFirstClause() {
		return null;
	}

	/**
	 * Returns whatever FormatObjectFactory generates for the column list, without adding any
	 * columns.
	 */
	@Override
	public FMColumns getColumns() {
		return (FMColumns) FormatObjectFactory
				.generate(FMColumnsImpl.class.getName());
	}

	@Override
	public boolean isGenerated() {
		return false;
	}
}
