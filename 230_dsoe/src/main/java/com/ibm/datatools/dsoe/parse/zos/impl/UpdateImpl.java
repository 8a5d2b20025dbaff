/*
 * Models an UPDATE statement as one query block, built from a parsed XML tree and later laid out
 * as formatted text. buildComponent reads the block's attributes, either from a SUBQUERYn element
 * of the XML when there is no connection or from the shared query block map. It then walks the
 * child elements into table reference, SET, WHERE, QUERYNO and ISOLATION clause objects, and
 * registers itself and its parent link in the shared subqueryHash. formatModel writes "UPDATE",
 * the table, the SET clause and the WHERE clause onto successive lines of textHash. setAnnotation
 * and getDistinctColumns gather results from the same three clauses, and dispose releases them.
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

/**
 * @see Update
 */

public class UpdateImpl extends StatementImpl implements Update {
	/**
	 * Class name passed to every trace call in this class.
	 */
	private static String CLASS_NAME = UpdateImpl.class.getName();

	/**
	 * SET clause, built from the "SET" child element and formatted on the line after the table
	 * reference.
	 */
	private AssignClause assignClause;
	/**
	 * Defaults to '0' and is reset to '0' by dispose; otherwise it holds the first character of
	 * the ATOPEN value or the value copied from the query block map.
	 */
	private char atopen = '0';
	/**
	 * Child query blocks of this one; nested blocks add themselves here while they are built, and
	 * getChildSubqueries creates the list lazily when it is still null.
	 */
	protected Subqueries childSubqueries;
	private QBlockContext context;
	/**
	 * QBNO of the block that getDoAtOpenParentSubquery looks up in subqueryHash.
	 */
	private int doatopen_parent;
	protected Subquery doatopenParentSubquery;
	private IsolationClause isolationClause;
	private int orderno;
	/**
	 * QBNO of the parent block; it is the subqueryHash key used to link this block into its
	 * parent's child list and by getParentSubquery.
	 */
	private int parent;

	protected Subquery parentSubquery;

	private QBlockType qblock_type;
	/**
	 * -1 means no query block number yet; buildComponent loads block information and registers
	 * this object only when the number is above 0.
	 */
	protected int qbno = -1;
	/**
	 * Raw QBLOCK_TYPE text, kept alongside qblock_type so getCTENo can parse the number that
	 * follows "CTE".
	 */
	private String qbType = "";
	private QuerynoClause querynoClause;
	private int rowcount;
	private TabRef tabRef;
	private double times;
	private WhereClause whereClause;

	/**
	 * Calls super.dispose first, then disposes the clause objects this block created. It only
	 * clears the references to other query blocks and does not dispose them. Scalars go back to
	 * their initial values, including qbno to -1, and the object is handed back to
	 * FormatObjectFactory last, after every field has been reset.
	 */
	public void dispose() {
		super.dispose();
		if (assignClause != null) {
			((AssignClauseImpl) assignClause).dispose();
			assignClause = null;
		}
		atopen = '0';
		if (childSubqueries != null) {
			childSubqueries = null;
		}
		context = null;
		doatopen_parent = 0;
		if (doatopenParentSubquery != null) {
			doatopenParentSubquery = null;
		}
		if (isolationClause != null) {
			((IsolationClauseImpl) isolationClause).dispose();
			isolationClause = null;
		}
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
		FormatObjectFactory.drop(this);
	}

	/**
	 * @see Update#getColumns()
	 */
	public FMColumns getColumns() {
		// Adds nothing to the collection it gets from FormatObjectFactory and makes a new one on
		// each call; the columns of the clauses are gathered by getDistinctColumns instead.
		return (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
	}

	/**
	 * Reads the attributes of a SUBQUERYn element, the same names buildComponent writes, when
	 * getInformationFromDB runs without a connection. Values are trimmed before parsing, so a
	 * non-numeric value throws NumberFormatException. Unknown attribute names are ignored.
	 */
	private void buildAttribute(NamedNodeMap attrs) {
		for (int i = 0; i < attrs.getLength(); i++) {
			Node current = attrs.item(i);
			if ("QBNO".equals(current.getNodeName())) {
				qbno = Integer.parseInt(current.getNodeValue().trim());
			}
			if ("PARENT".equals(current.getNodeName())) {
				parent = Integer.parseInt(current.getNodeValue().trim());
			}
			if ("TIMES".equals(current.getNodeName())) {
				times = Double.parseDouble(current.getNodeValue().trim());
			}
			if ("ROWCOUNT".equals(current.getNodeName())) {
				rowcount = Integer.parseInt(current.getNodeValue().trim());
			}
			if ("ATOPEN".equals(current.getNodeName())) {
				// Takes only the first character, so an empty ATOPEN value throws
				// StringIndexOutOfBoundsException.
				atopen = current.getNodeValue().trim().charAt(0);
			}
			if ("CONTEXT".equals(current.getNodeName())) {
				// Underscores become spaces before the lookup, so a value written as "A_B" is
				// looked up as "A B".
				context = QBlockContext.getType(current.getNodeValue().trim().replace('_', ' '));
			}
			if ("ORDERNO".equals(current.getNodeName())) {
				orderno = Integer.parseInt(current.getNodeValue().trim());
			}
			if ("DOATOPEN_PARENT".equals(current.getNodeName())) {
				doatopen_parent = Integer.parseInt(current.getNodeValue().trim());
			}
			if ("QBLOCK_TYPE".equals(current.getNodeName())) {
				qbType = current.getNodeValue().trim();
				// Any type text containing "CTE" maps to the plain CTE type, while qbType keeps
				// the full text; for example "CTE3" gives the CTE type here and 3 from getCTENo.
				if (qbType.indexOf("CTE") > -1) {
					qblock_type = QBlockType.getType("CTE");
				}
				else {
					qblock_type = QBlockType.getType(qbType.replace('_', ' '));
				}
			}
		}
	}

	/**
	 * Used by buildComponent. Of all its arguments it reads only QBNO, and it parses the value as
	 * given, without the trim that the other overload applies.
	 */
	private void buildAttribute(NamedNodeMap attrs, Connection connection, int queryNo,
			Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash) {
		for (int i = 0; i < attrs.getLength(); i++) {
			Node current = attrs.item(i);
			if ("QBNO".equals(current.getNodeName())) {
				qbno = Integer.parseInt(current.getNodeValue());
			}

		}
	}

	/**
	 * Builds this block from its XML node. Every map and list argument is shared with the nested
	 * clauses it builds, so they all fill and read one set of lookup tables for the whole
	 * statement.
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection,
			int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
			List columnList, HashMap etnoTabRefHash, String queryStage, IndexClass classIndex,
			Subquery subPredQuery, String fileName, StringBuffer xmlString, String stmtType,
			Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {
		// Label used only in trace output.
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build Update");

		// The inherited withinSelect flag is true for every statement type except "SELECT".
		withinSelect = !stmtType.equals("SELECT");
		
		// Missing maps are replaced with new ones so the top-level call can pass null. The
		// replacements are then handed to every nested clause, so they are shared from here on.
		if (viewDefHash == null) {
			viewDefHash = new HashMap();
		}
		if (tabRefHash == null) {
			tabRefHash = new TabRefHashMap();
		}
		if (subqueryHash == null) {
			// A LinkedHashMap keeps insertion order, so the SUBQUERYn elements written below come
			// out in the order the blocks registered.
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
		// The shared counter object becomes this statement's predicate counter, so predicates
		// numbered by nested clauses keep counting on the same instance.
		predicateCount = classIndex;
		NamedNodeMap attrs = node.getAttributes();
		if (attrs != null) {
			buildAttribute(attrs, connection, queryNo, timestamp, viewDefHash, tabRefHash,
					subqueryHash);
		}

		// Blocks without a QBNO attribute keep qbno at -1 and are neither looked up nor
		// registered.
		if (getQBNO() > 0) {
			getInformationFromDB(sqlObj, rootNode, node, connection, queryNo, timestamp, queryStage,
					qbno, stmtType, paras, qblockHash);
			// Registered before the children are built, so a nested block built in the loop below
			// can find this one under its parent number.
			subqueryHash.put(new Integer(getQBNO()), this);
		}

		String tagName = "";
		// Text nodes are appended trimmed, each followed by one space, and each recognised element
		// appends the text of the clause built from it. An element with any other name throws
		// MalformedException and stops the build, leaving the clauses already built in their
		// fields.
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			tagName = child.getNodeName();
			// "#text" is the DOM node name for character data.
			if (tagName.equals("#text")) {
				String text = this.text;
				this.text = text + child.getNodeValue().trim() + " ";

			}
			else if (tagName.equals("TAB-REF")) {
				// Stays empty when the TAB-REF element has no TYPE attribute.
				String type = "";
				NamedNodeMap tempattrs = child.getAttributes();
				if (tempattrs != null) {
					for (int j = 0; j < tempattrs.getLength(); j++) {
						Node current = tempattrs.item(j);
						if ("TYPE".equals(current.getNodeName())) {
							type = current.getNodeValue().trim();
						}
					}

				}
				// Only types "T" and "V" produce a table reference; any other TAB-REF is skipped
				// without adding text.
				if (type.equals("T") || type.equals("V")) {
					tabRef = (TabRef) FormatObjectFactory.generate(FMTableImpl.class.getName());
					((FMTableImpl) tabRef).buildComponent(sqlObj, rootNode, child, connection,
							queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash,
							cteHash, workfileHash, columnList, etnoTabRefHash, queryStage,
							classIndex, subPredQuery, fileName, xmlString, stmtType,
							paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
					String text = this.text;
					this.text = text + tabRef.getText();

				}

			}
			else if (tagName.equals("SET")) {
				// Each clause is created through FormatObjectFactory and built with the same
				// shared maps, so its columns and predicates land in the same lists as this
				// block's.
				assignClause = (AssignClause) FormatObjectFactory
						.generate(AssignClauseImpl.class.getName());
				((AssignClauseImpl) assignClause).buildComponent(sqlObj, rootNode, child,
						connection, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash,
						tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage,
						classIndex, subPredQuery, fileName, xmlString, stmtType,
						paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
				String text = this.text;
				this.text = text + assignClause.getText();

			}
			else if (tagName.equals("WHERE-CLAUSE")) {
				whereClause = (WhereClause) FormatObjectFactory
						.generate(WhereClauseImpl.class.getName());
				((WhereClauseImpl) whereClause).buildComponent(sqlObj, rootNode, child, connection,
						queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex,
						subPredQuery, fileName, xmlString, stmtType, paras,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
				String text = this.text;
				this.text = text + whereClause.getText();
			}
			else if (tagName.equals("QUERYNO-CLAUSE")) {
				querynoClause = (QuerynoClause) FormatObjectFactory
						.generate(QuerynoClauseImpl.class.getName());
				((QuerynoClauseImpl) querynoClause).buildComponent(sqlObj, rootNode, child,
						connection, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash,
						tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage,
						classIndex, subPredQuery, fileName, xmlString, stmtType,
						paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
				String text = this.text;
				this.text = text + querynoClause.getText();
			}
			else if (tagName.equals("ISOLATION-CLAUSE")) {
				isolationClause = (IsolationClause) FormatObjectFactory
						.generate(IsolationClauseImpl.class.getName());
				((IsolationClauseImpl) isolationClause).buildComponent(sqlObj, rootNode, child,
						connection, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash,
						tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage,
						classIndex, subPredQuery, fileName, xmlString, stmtType,
						paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
				String text = this.text;
				this.text = text + isolationClause.getText();

			}

			else {
				// The message gets the parent element's name and the unexpected child's name.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = tagName;
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(
							CLASS_NAME,
							METHOD_NAME,
							"XML tag<" + token[0] + ">" + "followed by " + "XML tag<" + token[1]
									+ ">");
				throw new MalformedException(null, new OSCMessage("16010501",
						token));
			}
		}

		// Runs only with a connection in the "BEFORE" stage. Each column collected by any clause
		// of the statement has its count reset to 0, and setReal resolves it through the QBNO of
		// the workfile stored under its table number. A column whose count ends at 1 gets an
		// element inserted just before the closing </XML{stmtType}> tag. That tag must already be
		// in xmlString, otherwise indexOf returns -1 and insert throws.
		if (connection != null && queryStage.equals("BEFORE")) {
			Iterator iter = columnList.iterator();

			while (iter.hasNext()) {
				FMColumnImpl tempCol = (FMColumnImpl) iter.next();
				tempCol.setCount(0);

				tempCol.setReal(
						(((WorkFile) tabRefHash.get(new Integer(tempCol.getTNO()),
								tempCol.withinSelect)).getQBNO()), tabRefHash, workfileHash,
						etnoTabRefHash, tempCol.getFullname(), tnoQBNOHash);
				if (tempCol.getCount() == 1) {
					String tempString = "<" + tempCol.getFullname() + " COLNO='"
							+ tempCol.getColno() + "' COUNT='" + tempCol.getCount()
							+ "' REALTNO='" + tempCol.getRealTNO() + "' REALTNAME='"
							+ tempCol.getRealTableName() + "' />";
					// Parentheses in the element become dots, so a full name such as "A(B)" is
					// written as "A.B.".
					xmlString.insert(
							xmlString.indexOf("</XML" + stmtType + ">"),
							tempString.replace('(', '.').replace(')', '.'));
				}
			}
		}
		// Keeps the shared maps on this object so the lazy getters, such as getParentSubquery and
		// getChildSubqueries, can resolve other blocks after the build.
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
		// The workfile list is built only once per statement type; setFinish marks the shared
		// workfileHash, so later blocks of the same statement skip this step.
		if (workfileHash.isFinish(stmtType) == false) {
			WorkFile tempWF = (WorkFile) FormatObjectFactory.generate(WorkFileImpl.class.getName());
			((WorkFileImpl) tempWF).buildList(sqlObj, rootNode, node, connection, fileName,
					workfileHash, stmtType, tnoQBNOHash, qblockHash, tabRefHash);
			((WorkFileImpl) tempWF).setType(FMTableType.WORKFILE);
			workfileHash.setFinish(stmtType);
		}

		super.generateTabRefSubquery(qblockHash);

		// Write each query block's attributes into the XML unless it holds a SELECT statement
		if (connection != null && (xmlString.indexOf("<XMLSELECT>") == -1)) {
			String tempString = "";
			// Every registered block with a QBNO of 0 or more is written as a SUBQUERYn element
			// whose attribute names match those that buildAttribute and getInformationFromDB read
			// back when there is no connection.
			Collection c = subqueryHash.values();
			Iterator it = c.iterator();
			while (it.hasNext()) {
				Subquery temp = (Subquery) it.next();
				if (temp.getQBNO() >= 0) {
					String getDoatopen_parent = "";
					String getParentQBlockNo = "";
					String getQbType = "";

					// Read the fields not on the interface through the implementing class
					if (temp instanceof Delete) {
						getDoatopen_parent = ((DeleteImpl) temp).getDoatopen_parent() + "";
						getParentQBlockNo = ((DeleteImpl) temp).getParentQBlockNo() + "";
						getQbType = ((DeleteImpl) temp).getQbType() + "";
					}
					else if (temp instanceof Insert) {
						getDoatopen_parent = ((InsertImpl) temp).getDoatopen_parent() + "";
						getParentQBlockNo = ((InsertImpl) temp).getParentQBlockNo() + "";
						getQbType = ((InsertImpl) temp).getQbType() + "";
					}
					else if (temp instanceof Update) {
						getDoatopen_parent = ((UpdateImpl) temp).getDoatopen_parent() + "";
						getParentQBlockNo = ((UpdateImpl) temp).getParentQBlockNo() + "";
						getQbType = ((UpdateImpl) temp).getQbType() + "";
					}
					else if (temp instanceof Merge) {
						getDoatopen_parent = ((MergeImpl) temp).getDoatopen_parent() + "";
						getParentQBlockNo = ((MergeImpl) temp).getParentQBlockNo() + "";
						getQbType = ((MergeImpl) temp).getQbType() + "";
					}
					else if (temp instanceof Subquery) {
						getDoatopen_parent = ((SubqueryImpl) temp).getDoatopen_parent() + "";
						getParentQBlockNo = ((SubqueryImpl) temp).getParentQBlockNo() + "";
						getQbType = ((SubqueryImpl) temp).getQbType() + "";
					}

					// For example, a block with QBNO 2 in an UPDATE becomes "<SUBQUERY2 QBNO='2'
					// ... />", inserted before "</XMLUPDATE>".
					tempString = "<SUBQUERY" + temp.getQBNO() + " QBNO='" + temp.getQBNO()
							+ "' ATOPEN='" + temp.getAtOpen() + "' CONTEXT='" + temp.getContext()
							+ "' DOATOPEN_PARENT='" + getDoatopen_parent + "' ORDERNO='"
							+ temp.getOrderNo() + "' PARENT='" + getParentQBlockNo
							+ "' QBLOCK_TYPE='" + getQbType + "' ROWCOUNT='" + temp.getRowCount()
							+ "' TIMES='" + temp.getTimes() + "' />";

					xmlString.insert(xmlString.indexOf("</XML" + stmtType + ">"), tempString);
				}
			}
		}

		/* fill in the childSubqueries field of the parent subquery */
		Subquery parent = (Subquery) subqueryHash.get(new Integer(getParentQBlockNo()));
		// A parent number with no entry in subqueryHash leaves all links unchanged. A parent that
		// is found is cast to SubqueryImpl, and its child list is created on first use before this
		// block is appended.
		if (parent != null) {
			if (((SubqueryImpl) parent).childSubqueries == null) {
				((SubqueryImpl) parent).childSubqueries = (Subqueries) FormatObjectFactory
						.generate(SubqueriesImpl.class.getName());
			}
			((SubqueriesImpl) ((SubqueryImpl) parent).childSubqueries).add(this);

			subqueryHash.put(new Integer(getParentQBlockNo()), parent);
		}

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Began to build Update");
	}

	/**
	 * @see Update#setAnnotation(TableRefMapping, ColumnMapping, QueryBlockMapping, PredicateMapping, boolean, String, Properties)
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String queryStage,
			Properties saDefaultValues) {
		// Annotates each clause that is present, in table, SET, WHERE order, and merges each
		// clause's table references into this block's tabRefSet. The QUERYNO and ISOLATION clauses
		// are not annotated.
		if (tabRef != null) {
			((TabRefImpl) tabRef).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation,
					queryStage, saDefaultValues);
			tabRefSet.addAll(((TabRefImpl) tabRef).tabRefSet);
		}
		if (assignClause != null) {
			((AssignClauseImpl) assignClause).setAnnotation(tmap, cmap, qbmap, predmap,
					setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((AssignClauseImpl) assignClause).tabRefSet);
		}
		if (whereClause != null) {
			((WhereClauseImpl) whereClause).setAnnotation(tmap, cmap, qbmap, predmap,
					setAnnotation, queryStage, saDefaultValues);
			tabRefSet.addAll(((WhereClauseImpl) whereClause).tabRefSet);
		}
	}

	/**
	 * @see StatementImpl#formatModel(int, int, HashMap, HashMap, HashMap, HashMap, HashMap, HashMap, boolean, boolean, Properties, boolean, SQL, Connection, boolean, boolean, PredicateBasicOperator, QueryStage, boolean, boolean, boolean, HashMap, int, HashMap, boolean, HashMap, HashMap,HashMap)
	 */
	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash,
			HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName,
			Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn,
			boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp,
			QueryStage annotionStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel,
			HashMap relevantRowHash, int viewDegree,
			HashMap clauseEndLineHash, boolean isTopOrBranch, 
			HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
		// The inherited line list is cleared so that repeated formatting does not pile up line
		// numbers from earlier calls.
		lines.clear();

		this.startPosition = startPosition;
		this.endPosition = startPosition;
		this.startLine = startLine;

		// temp tracks the last line used. Each clause starts on temp + 1: the table starts on
		// startLine itself, and each later clause starts on the line after the previous clause's
		// last line.
		int temp = startLine - 1;
		if (tabRef != null) {
			String line = (String) textHash.get(new Integer(temp + 1));
			if (line == null) {
				line = new String();
			}

			line += FormatUtil.getBlanks(startPosition - line.length()) + "UPDATE ";
			textHash.put(new Integer(temp + 1), line);

			((TabRefImpl) tabRef).formatModel(startPosition + 7, temp + 1, textHash, annotationHash,
					subqueryEndLineHash, typeHash, nameHash, viewName, true, onlyOutputColumnName,
					parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp,
					annotionStage, false, false, // no rowchange in UPDATE/DELETE/INSERT
					false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, 
					colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			// endPosition becomes the widest end position reported by any formatted clause.
			int tempEndPosition = ((TabRefImpl) tabRef).getEndPosition();
			if (endPosition < tempEndPosition) {
				endPosition = tempEndPosition;
			}
			int length = ((TabRefImpl) tabRef).getLines().size();
			// The last entry of a clause's line list is the last line it wrote; the list must not
			// be empty, or get(length - 1) throws.
			temp = ((Integer) ((TabRefImpl) tabRef).getLines().get(length - 1)).intValue();
			lines.addAll(((TabRefImpl) tabRef).getLines());
		}

		// Without a table reference, temp is still startLine - 1, so SET starts on startLine and
		// no "UPDATE" keyword is written.
		if (assignClause != null) {
			((AssignClauseImpl) assignClause).formatModel(startPosition, temp + 1, textHash,
					annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
					onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred,
					isTopSubquery, opp, annotionStage, false, false, // no rowchange in
																		// UPDATE/DELETE/INSERT
					false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, 
					colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);

			int tempEndPosition = ((AssignClauseImpl) assignClause).getEndPosition();
			if (endPosition < tempEndPosition) {
				endPosition = tempEndPosition;
			}
			int length = ((AssignClauseImpl) assignClause).getLines().size();
			temp = ((Integer) ((AssignClauseImpl) assignClause).getLines().get(length - 1))
					.intValue();
			lines.addAll(((AssignClauseImpl) assignClause).getLines());
		}

		if (whereClause != null) {
			// The WHERE clause is written only when its root predicate is not hidden and is either
			// a basic predicate or a compound one with at least one child. An empty compound root
			// leaves lines and endPosition as they were.
			if (!((FMPredicateImpl) whereClause.getRootPredicate()).isVTHide &&
					(whereClause.getRootPredicate() instanceof PredicateBasic ||
					((FMPredicateImpl) whereClause.getRootPredicate()).getChildren().size() != 0))
			{
				((WhereClauseImpl) whereClause).formatModel(startPosition, temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
						onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
						isTopPred, isTopSubquery, opp, annotionStage, false, false, // no rowchange
																					// in
																					// UPDATE/DELETE/INSERT
						false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, 
						colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
				int tempEndPosition = ((WhereClauseImpl) whereClause).getEndPosition();
				if (endPosition < tempEndPosition) {
					endPosition = tempEndPosition;
				}
				int length = ((WhereClauseImpl) whereClause).getLines().size();
				temp = ((Integer) ((WhereClauseImpl) whereClause).getLines().get(length - 1))
						.intValue();
				lines.addAll(((WhereClauseImpl) whereClause).getLines());
			}
		}
		// The relevant-row map is stored only when formatting is not for the formatter.
		if (!isForFormatter) {
			super.setRelevantRowHash(relevantRowHash);
		}

	}

	/**
	 * @see Update#getAssignClause()
	 */
	public AssignClause getAssignClause() {
		return assignClause;
	}

	/**
	 * @see Subquery#getAtOpen()
	 */
	public char getAtOpen() {
		return atopen;
	}

	/**
	 * @see Subquery#getChildSubqueries()
	 */
	public Subqueries getChildSubqueries() {
		// On first use, the list is taken from the object registered under this block's own QBNO,
		// which is cast to UpdateImpl. If none is found, an empty list is created, and the result
		// is kept. This needs subqueryHash, which is set at the end of buildComponent.
		if (childSubqueries == null) {
			Subquery subQuery = (Subquery) subqueryHash.get(new Integer(qbno));
			childSubqueries = subQuery == null ? null : ((UpdateImpl) subQuery).childSubqueries;

			if (childSubqueries == null) {
				childSubqueries = (Subqueries) FormatObjectFactory
						.generate(SubqueriesImpl.class.getName());
			}

		}
		return childSubqueries;
	}

	/**
	 * @see Subquery#getContext()
	 */
	public QBlockContext getContext() {
		return context;
	}

	/**
	 * @see Subquery#getCTENo()
	 */
	public int getCTENo() {
		// Parses everything after the first three characters: "CTE12" gives 12, while "CTE" alone,
		// or text where "CTE" is not at the start, throws NumberFormatException. Types without
		// "CTE" give 0.
		if (qbType.indexOf("CTE") > -1) {
			return Integer.parseInt(qbType.substring(3));
		}
		return 0;
	}

	/**
	 * @see Update#getDistinctColumns()
	 */
	public FMColumns getDistinctColumns() {
		// Built once and cached. Columns come from the table reference, then the SET clause, then
		// the WHERE clause. They are deduplicated on the table number joined to the column name,
		// so TNO 1 and column "C1" give the key "1C1", and the first occurrence is kept.
		if (distinctColumns == null) {
			distinctColumns = (FMColumns) FormatObjectFactory
					.generate(FMColumnsImpl.class.getName());
			HashSet hSet = new HashSet();
			if (tabRef != null) {
				FMColumns cols = ((TabRefImpl) tabRef).getDistinctColumns();
				FMColumnIterator cIter = cols.iterator();
				while (cIter.hasNext()) {
					FMColumn col = cIter.next();
					if (!hSet.contains(col.getTabRef().getTNO() + col.getName())) {
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add(col.getTabRef().getTNO() + col.getName());
					}
				}
			}
			if (assignClause != null) {
				FMColumns cols = ((AssignClauseImpl) assignClause).getDistinctColumns();
				FMColumnIterator cIter = cols.iterator();
				while (cIter.hasNext()) {
					FMColumn col = cIter.next();
					if (!hSet.contains(col.getTabRef().getTNO() + col.getName())) {
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add(col.getTabRef().getTNO() + col.getName());
					}
				}
			}
			if (whereClause != null) {
				FMColumns cols = ((WhereClauseImpl) whereClause).getDistinctColumns();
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

	public int getDoatopen_parent() {
		return doatopen_parent;
	}

	/**
	 * @see Subquery#getDoAtOpenParentSubquery()
	 */
	public Subquery getDoAtOpenParentSubquery() {
		// Looked up lazily by doatopen_parent; a null result is not cached, so a later call looks
		// it up again.
		if (doatopenParentSubquery == null) {
			doatopenParentSubquery = (Subquery) subqueryHash.get(new Integer(doatopen_parent));
		}
		return doatopenParentSubquery;
	}

	/**
	 * Reads the query block attributes from the XML when there is no connection,
	 * otherwise from the query block map.
	 */
	protected void getInformationFromDB(SQL sqlObj, Node rootNode, Node node, Connection connection,
			int queryNo, Timestamp timestamp, String queryStage, int qbno, String stmtType,
			Properties paras, HashMap qblockHash) throws DSOEException {
		String METHOD_NAME = "public void getInformationFromDB(Connection, int, Timestamp, String) throws OSCException";
		// Without a connection, the method scans the root's children from the second one onward
		// for the element named SUBQUERY plus the block number, reads its attributes and returns.
		// If no element matches, it falls through to the query block map.
		if (connection == null) {
			for (Node child = rootNode.getFirstChild().getNextSibling(); child != null; child = child
					.getNextSibling()) {
				if (child.getNodeName().equals("SUBQUERY" + qbno)) {
					NamedNodeMap attrs = child.getAttributes();
					if (attrs != null) {
						buildAttribute(attrs);
					}
					return;
				}
			}
		}
		// A missing entry throws DataNotExistException naming the block number, query number and
		// timestamp, so timestamp must not be null on this path.
		SubqueryBasicImpl qblock = (SubqueryBasicImpl) qblockHash.get(new Integer(qbno));

		if (qblock == null) {
			String[] token = { qbno + "", queryNo + "", timestamp.toString() };

			if (FormatConst.isTraceEnabled())
				FormatTraceLogger
						.traceInfo(CLASS_NAME, METHOD_NAME, "Subquery information does not exist");

			throw new DataNotExistException(null, new OSCMessage(
					"16010202", token));
		}
		// Copies every query block attribute from the map entry, overwriting anything read
		// earlier.
		parent = qblock.getParentQBlockNo();
		times = qblock.getTimes();
		rowcount = qblock.getRowCount();
		atopen = qblock.getAtOpen();
		context = qblock.getContext();
		orderno = qblock.getOrderNo();
		doatopen_parent = qblock.getDoatopen_parent();
		qbType = qblock.getQbType();
		qblock_type = qblock.getQBlockType();

	}

	/**
	 * @see Subquery#getIsolationClause()
	 */
	public IsolationClause getIsolationClause() {
		return isolationClause;
	}

	/**
	 * @see Subquery#getOrderNo()
	 */
	public int getOrderNo() {
		return orderno;
	}

	/**
	 * Parent block number as read from the XML or the query block map; buildComponent uses it as
	 * the subqueryHash key for the parent link.
	 */
	public int getParentQBlockNo() {
		return parent;
	}

	/**
	 * @see Subquery#getParentSubquery()
	 */
	public Subquery getParentSubquery() {
		// Resolved lazily from subqueryHash by the parent number; a null result is retried on the
		// next call.
		if (parentSubquery == null) {
			parentSubquery = (Subquery) subqueryHash.get(new Integer(parent));
		}
		return parentSubquery;
	}

	/**
	 * @see Subquery#getQBlockType()
	 */
	public QBlockType getQBlockType() {
		return qblock_type;
	}

	/**
	 * @see Subquery#getQBNO()
	 */
	public int getQBNO() {
		return qbno;
	}

	public String getQbType() {
		return qbType;
	}

	/**
	 * @see Subquery#getQuerynoClause()
	 */
	public QuerynoClause getQuerynoClause() {
		return querynoClause;
	}

	/**
	 * @see Subquery#getRowCount()
	 */
	public int getRowCount() {
		return rowcount;
	}

	/**
	 * @see Update#getTabRef()
	 */
	public TabRef getTabRef() {
		return tabRef;
	}

	/**
	 * @see Subquery#getTimes()
	 */
	public double getTimes() {
		return times;
	}

	/**
	 * @see Subquery#getWhereClause()
	 */
	public WhereClause getWhereClause() {
		return whereClause;
	}

	/**
	 * An UPDATE block reports no negation, scalar result, ORDER BY, INCLUDE columns, FETCH FIRST,
	 * generation or pruning; each of these methods returns a constant false or null.
	 */
	public boolean isNegative() {
		return false;
	}

	/**
	 * @see com.ibm.datatools.dsoe.parse.zos.Subquery#isScalar()
	 */
	public boolean isScalar() {
		return false;
	}

	public OrderBy getOrderBy() {
		return null;
	}

	public IncludeColumns getIncludeColumns() {
		return null;
	}

	public FetchFirstClause getFetchFirstClause() {
		return null;
	}

	/** 
	 * @see com.ibm.datatools.dsoe.parse.zos.Subquery#isGenerated() 
	 */
	public boolean isGenerated() {
		return false;
	}

	/** 
	 * @see com.ibm.datatools.dsoe.parse.zos.Subquery#isPruned() 
	 */
	public boolean isPruned() {
		return false;
	}
}
