/*
 * Builds an in-memory model of one INSERT query block from a parsed XML statement tree, then
 * annotates it and lays it out as formatted text. buildComponent walks the node's children in
 * order. A TAB-REF child becomes the target table and its insert column list. A VALUES-CLAUSE,
 * QUERY or (in the AFTER stage only) SUBQUERY child becomes the inserted value. Query-block
 * statistics come either from SUBQUERYn elements in the XML document or from a shared qblockHash,
 * and the block registers itself in the shared subqueryHash so that parents, children and the lazy
 * getters can find each other. setAnnotation and formatModel later visit the same three parts in
 * table, columns, value order, and dispose resets every field before handing the object back to
 * FormatObjectFactory.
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
import com.ibm.datatools.dsoe.parse.zos.Delete;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMQuery;
import com.ibm.datatools.dsoe.parse.zos.FetchFirstClause;
import com.ibm.datatools.dsoe.parse.zos.Insert;
import com.ibm.datatools.dsoe.parse.zos.InsertValue;
import com.ibm.datatools.dsoe.parse.zos.Merge;
import com.ibm.datatools.dsoe.parse.zos.OrderBy;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.Update;
import com.ibm.datatools.dsoe.parse.zos.ValuesRow;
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

public class InsertImpl extends StatementImpl implements Insert
{
	/**
	 * Class name passed to every trace entry, info and exit call in this class.
	 */
	private static String CLASS_NAME = InsertImpl.class.getName();

	/**
	 * ATOPEN flag of the query block. It stays '0' until it is read from an attribute's first
	 * character or copied from the query-block record, and dispose restores '0'.
	 */
	private char atopen = '0';

	/**
	 * Child query blocks of this block. getChildSubqueries fills this lazily and caches the
	 * result; dispose only drops the reference.
	 */
	protected Subqueries childSubqueries;

	/**
	 * Insert target columns taken from the table reference's getColumnsInsert. Null when no
	 * TAB-REF child was seen, and formatModel then emits no parenthesized column list.
	 */
	private FMColumns columns;

	private QBlockContext context;

	/**
	 * QBNO of the do-at-open parent block. getDoAtOpenParentSubquery resolves it through
	 * subqueryHash.
	 */
	private int doatopen_parent;

	private Subquery doatopenParentSubquery;

	/**
	 * Either a VALUES row or a query that supplies the rows. It is nulled again when the VALUES
	 * clause holds nothing but OVERRIDING USER VALUE.
	 */
	private InsertValue insertValue;

	/**
	 * Set when the VALUES clause text is exactly OVERRIDING USER VALUE; formatModel then prints
	 * that phrase in place of a value.
	 */
	private boolean isOverriding;

	private int orderno;

	/**
	 * Parent query block number, used as the subqueryHash key both for getParentSubquery and for
	 * linking this block into its parent's child list.
	 */
	private int parent;

	private Subquery parentSubquery;

	private QBlockType qblock_type;

	/**
	 * -1 means no QBNO has been read. buildComponent loads statistics and registers the block only
	 * when this is above 0.
	 */
	private int qbno = -1;

	/**
	 * Raw QBLOCK_TYPE text, kept alongside the enum because getCTENo needs the digits that follow
	 * CTE.
	 */
	private String qbType = "";

	private int rowcount;

	private TabRef tabRef;

	private double times;

	@Override
	public void dispose()
	{
		// The superclass is cleared first. Parts that own state (columns, insert value, table
		// reference) are disposed before they are nulled, while the links to other blocks are only
		// dropped.
		super.dispose();
		this.atopen = '0';
		if (this.childSubqueries != null)
		{
			this.childSubqueries = null;
		}
		if (this.columns != null)
		{
			((FMColumnsImpl) this.columns).dispose();
			this.columns = null;
		}
		this.context = null;
		this.doatopen_parent = 0;
		if (this.doatopenParentSubquery != null)
		{
			this.doatopenParentSubquery = null;
		}
		if (this.insertValue != null)
		{
			((InsertValueImpl) this.insertValue).dispose();
			this.insertValue = null;
		}
		this.isOverriding = false;
		this.orderno = 0;
		this.parent = 0;
		if (this.parentSubquery != null)
		{
			this.parentSubquery = null;
		}
		this.qblock_type = null;
		this.qbno = -1;
		this.qbType = "";
		this.rowcount = 0;
		if (this.tabRef != null)
		{
			((TabRefImpl) this.tabRef).dispose();
			this.tabRef = null;
		}
		this.times = 0;

		// The object goes back to the factory only after every field has been reset, so a reused
		// instance starts from the same values as a new one.
		FormatObjectFactory.drop(this);
	}

	/**
	 * Reads only QBNO during the initial build; the remaining attributes are filled later by
	 * getInformationFromDB. Unlike the other overload, the value is parsed without trimming.
	 */
	private void buildAttribute(NamedNodeMap attrs, Connection connection, int queryNo,
			Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash)
	{
		Node current;

		for (int i = 0; i < attrs.getLength(); i++)
		{
			current = (Node) attrs.item(i);
			if ("QBNO".equals(current.getNodeName()))
				this.qbno = Integer.parseInt(current.getNodeValue());
		}
	}

	/**
	 * Reads every query-block attribute from a SUBQUERYn element. Each value is trimmed before it
	 * is parsed, and attributes with other names are ignored.
	 */
	private void buildAttribute(NamedNodeMap attrs)
	{
		Node current;

		for (int i = 0; i < attrs.getLength(); i++)
		{
			current = (Node) attrs.item(i);
			if ("QBNO".equals(current.getNodeName()))
				this.qbno = Integer.parseInt(current.getNodeValue().trim());
			if ("PARENT".equals(current.getNodeName()))
				this.parent = Integer.parseInt(current.getNodeValue().trim());
			if ("TIMES".equals(current.getNodeName()))
				this.times = Double.parseDouble(current.getNodeValue().trim());
			if ("ROWCOUNT".equals(current.getNodeName()))
				this.rowcount = Integer.parseInt(current.getNodeValue().trim());
			if ("ATOPEN".equals(current.getNodeName()))
				this.atopen = current.getNodeValue().trim().charAt(0);
			if ("CONTEXT".equals(current.getNodeName()))
				this.context = QBlockContext
						.getType(current.getNodeValue().trim().replace('_', ' '));
			if ("ORDERNO".equals(current.getNodeName()))
				this.orderno = Integer.parseInt(current.getNodeValue().trim());
			if ("DOATOPEN_PARENT".equals(current.getNodeName()))
				this.doatopen_parent = Integer.parseInt(current.getNodeValue().trim());
			if ("QBLOCK_TYPE".equals(current.getNodeName()))
			{
				this.qbType = (String) current.getNodeValue().trim();
				// Any type text containing CTE maps to the single CTE enum value. The number, as
				// in CTE2, survives only in qbType, which is where getCTENo reads it.
				if (this.qbType.indexOf("CTE") > -1)
					this.qblock_type = QBlockType.getType("CTE");
				else
					this.qblock_type = QBlockType.getType(this.qbType.replace('_', ' '));
			}
		}
	}

	@Override
	public void buildComponent(SQL sql, Node document, Node node, Connection connection,
			int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String queryStage,
			IndexClass classIndex, Subquery subPredQuery, String fileName, StringBuffer xmlString,
			String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash,
			HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit)
			throws DSOEException
	{
		// Label used in the trace calls and in the trace message of the malformed-tag error.
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
		{
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build Insert"); //$NON-NLS-1$
		}

		// withinSelect is true for every statement type except SELECT.
		withinSelect = !stmtType.equals("SELECT");

		// Each missing shared map is replaced by an empty one so that nested builders and the
		// loops below never see null. These new instances live only in the locals and in the
		// fields stored near the end of this method, not in the caller's variables.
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

		// The shared predicate counter is kept as predicateCount for later numbering.
		predicateCount = classIndex;
		NamedNodeMap attrs = node.getAttributes();
		if (attrs != null)
			buildAttribute(attrs, connection, queryNo, timestamp, viewDefHash, tabRefHash,
					subqueryHash);
		// Only a positive QBNO loads statistics and registers the block under that number; with
		// the default -1 nothing is added to subqueryHash.
		if (getQBNO() > 0)
		{
			getInformationFromDB(sql, document, node, connection, queryNo, timestamp, queryStage,
					qbno, stmtType, paras, qblockHash);
			subqueryHash.put(new Integer(getQBNO()), this);
		}

		String tagName = "";
		String type;
		NamedNodeMap tempattrs;
		Node current;
		// Children are handled in document order. Text nodes are appended to text with one
		// trailing space, and every recognized child adds its own text after it.
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
		{
			tagName = child.getNodeName();
			if (tagName.equals("#text"))
			{
				text += child.getNodeValue().trim() + " ";
			}
			else if (tagName.equals("TAB-REF"))
			{
				// The TYPE attribute decides the table kind and is empty when it is missing.
				type = "";
				tempattrs = child.getAttributes();
				if (tempattrs != null)
				{

					for (int j = 0; j < tempattrs.getLength(); j++)
					{
						current = (Node) tempattrs.item(j);
						if ("TYPE".equals(current.getNodeName()))
						{
							type = current.getNodeValue().trim();
						}
					}
				}
				// table or view
				if (type.equals("T") || type.equals("V"))
				{
					// A table reference is built only for TYPE T (table) or V (view). The insert
					// column list is then read from whatever tabRef holds.
					tabRef = (TabRef) FormatObjectFactory.generate(FMTableImpl.class.getName());
					((FMTableImpl) tabRef).buildComponent(sql, document, child, connection, queryNo,
							timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
							workfileHash, columnList, etnoTabRefHash, queryStage, classIndex,
							subPredQuery, fileName, xmlString, stmtType, paras, tnoQBNOHash,
							qblockHash, predicateSet, viewDegree, disableAutoCommit);
					text += tabRef.getText();
				}

				//return top tab's columns
				columns = ((TabRefImpl) tabRef).getColumnsInsert();
			}
			else if (tagName.equals("VALUES-CLAUSE"))
			{
				// VALUES-CLAUSE builds a literal row value.
				insertValue = (InsertValue) FormatObjectFactory.generate(ValuesRowImpl.class
						.getName());
				((ValuesRowImpl) insertValue).buildComponent(sql, document, child, connection,
						queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex,
						subPredQuery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash,
						predicateSet, viewDegree, disableAutoCommit);
				text += insertValue.getText();

				// A clause consisting only of OVERRIDING USER VALUE carries no row, so the value
				// is dropped and the flag lets formatModel print the phrase instead.
				if (insertValue.getText().trim().equals("OVERRIDING USER VALUE"))
				{
					insertValue = null;
					isOverriding = true;
				}
			}
			else if (tagName.equals("QUERY"))
			{
				// QUERY builds a query-backed value directly from the child node.
				insertValue = (InsertValue) FormatObjectFactory.generate(ValuesQueryImpl.class
						.getName());
				((ValuesQueryImpl) insertValue).buildComponent(sql, document, child, connection,
						queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex,
						subPredQuery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash,
						predicateSet, viewDegree, disableAutoCommit);
				text += insertValue.getText();
			}
			else if (tagName.equals("SUBQUERY") && queryStage.equals("AFTER"))
			{
				// SUBQUERY is accepted only in the AFTER stage; in any other stage it reaches the
				// malformed-tag branch. Here three objects are chained: a SubqueryBasic built from
				// the child, an FMQuery wrapping it, and a ValuesQuery holding that query, so
				// insertValue has the same shape as in the QUERY case.
				SubqueryBasic qBasic = (SubqueryBasic) FormatObjectFactory
						.generate(SubqueryBasicImpl.class.getName());
				((SubqueryBasicImpl) qBasic).buildComponent(sql, document, child, connection,
						queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash,
						cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex,
						subPredQuery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash,
						predicateSet, viewDegree, disableAutoCommit);
				text += qBasic.getText();
				FMQuery query = (FMQuery) FormatObjectFactory.generate(FMQueryImpl.class.getName());

				((FMQueryImpl) query).setUp(sql, document, child, connection, queryNo, timestamp,
						viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, fileName,
						xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet,
						disableAutoCommit);

				((FMQueryImpl) query).setSubquery(qBasic);
				text += query.getText();
				insertValue = (InsertValue) FormatObjectFactory.generate(ValuesQueryImpl.class
						.getName());
				((ValuesQueryImpl) insertValue).setUp(sql, document, child, connection, queryNo,
						timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex,
						subPredQuery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash,
						predicateSet, disableAutoCommit);
				((ValuesQueryImpl) insertValue).setQuery(query);
			}
			else
			{
				// Any other tag throws MalformedException, with the parent tag name and the
				// unexpected tag name as message tokens.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = tagName;
				if (FormatConst.isTraceEnabled())
				{
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">"
							+ "followed by " + "XML tag<" + token[1] + ">");
				}
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
		}

		// In the BEFORE stage with a connection, each collected column resets its count, resolves
		// its real table through the work file registered under its TNO, and gets a record written
		// only when the resulting count is 1.
		if (connection != null && queryStage.equals("BEFORE"))
		{

			Iterator iter = columnList.iterator();
			String tempString = "";
			WorkFile tempTab;
			while (iter.hasNext())
			{
				// get realTNO, realTable name and count
				FMColumnImpl tempCol = (FMColumnImpl) iter.next();

				tempCol.setCount(0);
				//assume that tab(just insert where clause) must be WF
				tempTab = (WorkFile) tabRefHash.get(new Integer(tempCol.getTNO()),
						tempCol.withinSelect);
				tempCol.setReal(tempTab.getQBNO(), tabRefHash, workfileHash, etnoTabRefHash,
						tempCol.getFullname(), tnoQBNOHash);
				if (tempCol.getCount() == 1)
				{
					tempString = "<" + tempCol.getFullname()
							+ " COLNO='" + tempCol.getColno()
							+ "' COUNT='" + tempCol.getCount()
							+ "' REALTNO='" + tempCol.getRealTNO()
							+ "' REALTNAME='" + tempCol.getRealTableName()
							+ "' />";
					// The record goes just before the closing root tag, which for stmtType INSERT
					// is </XMLINSERT>. Parentheses in the whole record become dots. If the tag is
					// absent, indexOf returns -1 and insert throws
					// StringIndexOutOfBoundsException.
					xmlString.insert(xmlString.indexOf("</XML" + stmtType + ">"), tempString
							.replace('(', '.').replace(')', '.'));
				}
			}
		}

		// The maps, including any created above, are kept on the instance because the lazy getters
		// later read subqueryHash.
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

		// The work-file list is built once per statement type; setFinish makes later builds that
		// share workfileHash skip this. The generated object is not stored in a field here.
		if (!workfileHash.isFinish(stmtType))
		{
			WorkFile tempWF = (WorkFile) FormatObjectFactory.generate(WorkFileImpl.class.getName());
			((WorkFileImpl) tempWF).buildList(sql, document, node, connection, fileName,
					workfileHash, stmtType, tnoQBNOHash, qblockHash, tabRefHash);
			((WorkFileImpl) tempWF).setType(FMTableType.WORKFILE);
			workfileHash.setFinish(stmtType);
		}

		//generate TABLEREF and SUBQUERY records
		super.generateTabRefSubquery(qblockHash);

		// With a connection, one SUBQUERYn record is written for every registered block with QBNO
		// >= 0, in map iteration order. These are the elements that buildAttribute(NamedNodeMap)
		// reads back on a run without a connection. Example: block 2 with parent 1 gives
		// <SUBQUERY2 QBNO='2' … PARENT='1' …/>.
		if (connection != null)
		{
			//used to get lines into xmlString            
			Subquery temp;
			String tempString = "";
			Collection c = subqueryHash.values();
			Iterator it = c.iterator();

			while (it.hasNext())
			{
				temp = (Subquery) it.next();
				if (temp.getQBNO() >= 0)
				{
					String getDoatopen_parent = "";
					String getParentQBlockNo = "";
					String getQbType = "";
					// The more specific statement interfaces are tested first, because the parent,
					// do-at-open parent and QBLOCK_TYPE getters are reached through each
					// implementation class. The last branch casts to SubqueryImpl.
					if (temp instanceof Delete)
					{
						getDoatopen_parent = ((DeleteImpl) temp).getDoatopen_parent() + "";
						getParentQBlockNo = ((DeleteImpl) temp).getParentQBlockNo() + "";
						getQbType = ((DeleteImpl) temp).getQbType() + "";
					}
					else if (temp instanceof Insert)
					{
						getDoatopen_parent = ((InsertImpl) temp).getDoatopen_parent() + "";
						getParentQBlockNo = ((InsertImpl) temp).getParentQBlockNo() + "";
						getQbType = ((InsertImpl) temp).getQbType() + "";
					}
					else if (temp instanceof Update)
					{
						getDoatopen_parent = ((UpdateImpl) temp).getDoatopen_parent() + "";
						getParentQBlockNo = ((UpdateImpl) temp).getParentQBlockNo() + "";
						getQbType = ((UpdateImpl) temp).getQbType() + "";
					}
					else if (temp instanceof Merge)
					{
						getDoatopen_parent = ((MergeImpl) temp).getDoatopen_parent() + "";
						getParentQBlockNo = ((MergeImpl) temp).getParentQBlockNo() + "";
						getQbType = ((MergeImpl) temp).getQbType() + "";
					}
					else if (temp instanceof Subquery)
					{
						getDoatopen_parent = ((SubqueryImpl) temp).getDoatopen_parent() + "";
						getParentQBlockNo = ((SubqueryImpl) temp).getParentQBlockNo() + "";
						getQbType = ((SubqueryImpl) temp).getQbType() + "";
					}

					tempString = "<SUBQUERY"
							+ temp.getQBNO() + " QBNO='" + temp.getQBNO()
							+ "' ATOPEN='"
							+ temp.getAtOpen()
							+ "' CONTEXT='" + temp.getContext()
							+ "' DOATOPEN_PARENT='"
							+ getDoatopen_parent
							+ "' ORDERNO='" + temp.getOrderNo()
							+ "' PARENT='"
							+ getParentQBlockNo
							+ "' QBLOCK_TYPE='" + getQbType
							+ "' ROWCOUNT='" + temp.getRowCount()
							+ "' TIMES='"
							+ temp.getTimes()
							+ "' />";

					xmlString.insert(xmlString.indexOf("</XML" + stmtType + ">"), tempString);
				}

			}
		}
		// Links this block into the child list of the block registered under its PARENT number,
		// creating that list on first use. When nothing is registered under that number, for
		// example 0, which this class never registers, no link is made.
		Subquery parent = (Subquery) subqueryHash.get(new Integer(getParentQBlockNo()));
		if (parent != null)
		{
			if (((SubqueryImpl) parent).childSubqueries == null)
				((SubqueryImpl) parent).childSubqueries = (Subqueries) FormatObjectFactory
						.generate(SubqueriesImpl.class.getName());
			((SubqueriesImpl) ((SubqueryImpl) parent).childSubqueries).add(this);
			subqueryHash.put(new Integer(getParentQBlockNo()), parent);
		}
		if (FormatConst.isTraceEnabled())
		{
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build Insert");
		}
	}

	/**
	 * Annotates the table, the insert columns and the value in that order, and merges each part's
	 * tabRefSet into this block's set.
	 */
	@Override
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String queryStage,
			java.util.Properties saDefaultValues)
	{

		if (tabRef != null)
		{
			((TabRefImpl) tabRef).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation,
					queryStage, saDefaultValues);
			this.tabRefSet.addAll(((TabRefImpl) tabRef).tabRefSet);
		}

		if (columns != null)
		{
			FMColumnIterator pIter = columns.iterator();
			while (pIter.hasNext())
			{
				FMColumnImpl par = (FMColumnImpl) pIter.next();
				par.setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage,
						saDefaultValues);
				this.tabRefSet.addAll(par.tabRefSet);
			}

		}

		if (insertValue != null)
		{
			((InsertValueImpl) insertValue).setAnnotation(tmap, cmap, qbmap, predmap,
					setAnnotation, queryStage, saDefaultValues);
			// For a literal row, quotes are removed according to the explicit column list. Without
			// a column list, the target table's column types are used, and tabRef is cast to
			// FMTableImpl for that.
			if (insertValue instanceof ValuesRow)
			{
				// remove the quotes for the column values
				if (columns != null)
				{
					((ValuesRowImpl) insertValue).removeQuotes(columns);
				}
				else
				{
					((ValuesRowImpl) insertValue).removeQuotes(((FMTableImpl) tabRef)
							.getColumnTypes());
				}
			}
			this.tabRefSet.addAll(((InsertValueImpl) insertValue).tabRefSet);
		}
	}

	@Override
	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash,
			HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName,
			Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn,
			boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp,
			QueryStage annotionStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel,
			HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash,
			boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash,
			HashMap defaultValueColumnsHash)
	{
		// startPosition is set to where the keyword insert starts.
		// textHash maps the line number to the text of that line
		lines.clear();
		// endPosition starts at startPosition and only grows as each part reports a wider end.
		// temp tracks the last line number used so far.
		this.startPosition = startPosition;
		this.endPosition = startPosition;
		this.startLine = startLine;
		String line;
		String tempString;

		int temp = this.startLine - 1;

		if (tabRef != null)
		{
			line = (String) textHash.get(new Integer(temp + 1));
			if (line == null)
				line = new String();
			tempString = "INSERT INTO ";
			// The keyword is padded out to startPosition on the existing line. With startPosition
			// 4 on an empty line this gives four blanks, and the table then starts at column 16,
			// because "INSERT INTO " is 12 characters long.
			line += FormatUtil.getBlanks(this.startPosition - line.length()) + tempString;
			textHash.put(new Integer(temp + 1), line);

			((TabRefImpl) tabRef).formatModel(startPosition + tempString.length(), temp + 1,
					textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName,
					inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
					isTopPred, isTopSubquery, opp, annotionStage, false, false, false,
					relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
					dataSkewedColumnsHash, defaultValueColumnsHash);

			int tempEndPosition = ((TabRefImpl) tabRef).getEndPosition();
			if (this.endPosition < tempEndPosition)
				this.endPosition = tempEndPosition;

			int length = ((TabRefImpl) tabRef).getLines().size();
			// temp moves to the last line the table used, and the column list opens on that same
			// line.
			temp = ((Integer) ((TabRefImpl) tabRef).getLines().get(length - 1)).intValue();

			this.lines.addAll(((TabRefImpl) tabRef).getLines());
		}

		if (columns != null)
		{
			FMColumnIterator pIter = columns.iterator();
			if (pIter.hasNext())
			{
				line = (String) textHash.get(new Integer(temp));
				if (line == null)
					line = new String();
				// The first column follows "( " on the table's last line, starting at the table's
				// end position + 2.
				tempString = "( ";
				line += tempString;
				textHash.put(new Integer(temp), line);

				FMColumnImpl par = (FMColumnImpl) pIter.next();

				par.formatModel(((TabRefImpl) tabRef).getEndPosition() + 2, temp, textHash,
						annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
						onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
						isTopPred, isTopSubquery, opp, annotionStage, false, false, false,
						relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
						dataSkewedColumnsHash, defaultValueColumnsHash);

				int tempEndPosition = par.getEndPosition();
				if (this.endPosition < tempEndPosition)
					this.endPosition = tempEndPosition;

				int length = par.getLines().size();
				temp = ((Integer) par.getLines().get(length - 1)).intValue();

				this.lines.addAll(par.getLines());
			}

			while (pIter.hasNext())
			{
				// Each further column goes on a new line with its comma aligned under the opening
				// parenthesis. For a table ending at 20, the ", " starts at 22 and the column at
				// 24.
				line = (String) textHash.get(new Integer(temp + 1));
				if (line == null)
					line = new String();
				tempString = ", ";
				line += FormatUtil.getBlanks(((TabRefImpl) tabRef).getEndPosition() + 2
						- line.length())
						+ tempString;
				textHash.put(new Integer(temp + 1), line);

				FMColumnImpl par = (FMColumnImpl) pIter.next();

				par.formatModel(((TabRefImpl) tabRef).getEndPosition() + 4, temp + 1, textHash,
						annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
						onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
						isTopPred, isTopSubquery, opp, annotionStage, false, false, false,
						relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
						dataSkewedColumnsHash, defaultValueColumnsHash);

				int tempEndPosition = par.getEndPosition();
				if (this.endPosition < tempEndPosition)
					this.endPosition = tempEndPosition;

				int length = par.getLines().size();
				temp = ((Integer) par.getLines().get(length - 1)).intValue();

				this.lines.addAll(par.getLines());
			}

			// With more than one column, the clause's last line is recorded under startLine in
			// clauseEndLineHash, and ")" goes on a new line padded to the table's end position. A
			// single column is closed with " )" on its own line.
			if (columns.size() > 1)
			{
				clauseEndLineHash.put(new Integer(this.startLine),
						this.lines.get(this.lines.size() - 1));
				temp = temp + 1;
				this.lines.add(new Integer(temp));
				line = (String) textHash.get(new Integer(temp));
				if (line == null)
					line = new String();
				tempString = ")";
				line += FormatUtil.getBlanks(((TabRefImpl) tabRef).getEndPosition()) + tempString;
			}
			else
			{
				line = (String) textHash.get(new Integer(temp));
				if (line == null)
					line = new String();
				tempString = " )";
				line += tempString;
			}

			textHash.put(new Integer(temp), line);
		}

		// The phrase is appended to the current last line, and endPosition is widened to that
		// line's full length.
		if (isOverriding)
		{
			line = (String) textHash.get(new Integer(temp));
			if (line == null)
				line = new String();
			tempString = " OVERRIDING USER VALUE";
			line += tempString;
			textHash.put(new Integer(temp), line);
			if (this.endPosition < line.length())
				this.endPosition = line.length();
		}

		// The value starts on the next line, aligned with the table reference's start position.
		if (insertValue != null)
		{
			((InsertValueImpl) insertValue).formatModel(((TabRefImpl) tabRef).getStartPosition(),
					temp + 1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash,
					viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter,
					sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false, false,
					false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
					colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);

			int tempEndPosition = ((InsertValueImpl) this.insertValue).getEndPosition();
			if (this.endPosition < tempEndPosition)
				this.endPosition = tempEndPosition;

			this.lines.addAll(((InsertValueImpl) insertValue).getLines());
		}

		// Relevant-row data is passed to the superclass only when formatModel is not being run for
		// the formatter.
		if (!isForFormatter)
			super.setRelevantRowHash(relevantRowHash);
	}

	@Override
	public char getAtOpen()
	{
		return this.atopen;
	}

	@Override
	public Subqueries getChildSubqueries()
	{
		// The list is resolved lazily: first from the block registered under this QBNO, otherwise
		// as a new empty list. Either way the result is cached, so this relies on subqueryHash
		// having been set by buildComponent.
		if (this.childSubqueries == null)
		{
			Subquery subQuery = (Subquery) this.subqueryHash.get(new Integer(this.qbno));
			this.childSubqueries = subQuery == null ? null : ((InsertImpl) subQuery).childSubqueries;
			if (this.childSubqueries == null)
			{
				this.childSubqueries = (Subqueries) FormatObjectFactory
						.generate(SubqueriesImpl.class.getName());
			}
		}
		return this.childSubqueries;
	}

	@Override
	public FMColumns getColumns()
	{
		return this.columns;
	}

	@Override
	public QBlockContext getContext()
	{
		return this.context;
	}

	@Override
	public int getCTENo()
	{
		// If CTE case, get CTE number: CTE0, CTE1...
		if (this.qbType.indexOf("CTE") > -1)
			return Integer.parseInt((String) this.qbType.substring(3));
		else
			//If it's not CTE case, return 0 as initial value of CTE number for FMSubquery
			return 0;
	}

	/**
	 * Get all distinctColumns of InsertStmt
	 * 
	 * @return FMColumns
	 */
	@Override
	public FMColumns getDistinctColumns()
	{
		// Computed once and cached. It takes the table's distinct columns, then the insert
		// columns, then the value's columns, keeping the first column seen for each key made of
		// the TNO followed by the name, so TNO 2 with name C1 gives key 2C1.
		if (distinctColumns == null)
		{
			distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class
					.getName());
			HashSet hSet = new HashSet();
			if (tabRef != null)
			{
				FMColumns cols = ((TabRefImpl) tabRef).getDistinctColumns();
				FMColumnIterator colIter = cols.iterator();
				while (colIter.hasNext())
				{
					FMColumn col = (FMColumn) colIter.next();
					if (!hSet.contains(col.getTabRef().getTNO() + col.getName()))
					{
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add(col.getTabRef().getTNO() + col.getName());
					}
				}
			}
			if (columns != null)
			{

				FMColumnIterator colIter = columns.iterator();
				while (colIter.hasNext())
				{
					FMColumn col = (FMColumn) colIter.next();
					if (!hSet.contains(col.getTabRef().getTNO() + col.getName()))
					{
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add(col.getTabRef().getTNO() + col.getName());
					}
				}
			}
			if (insertValue != null)
			{
				FMColumns cols = ((InsertValueImpl) insertValue).getDistinctColumns();
				FMColumnIterator colIter = cols.iterator();
				while (colIter.hasNext())
				{
					FMColumn col = (FMColumn) colIter.next();
					if (!hSet.contains(col.getTabRef().getTNO() + col.getName()))
					{
						((FMColumnsImpl) distinctColumns).add(col);
						hSet.add(col.getTabRef().getTNO() + col.getName());
					}
				}
			}
		}
		return distinctColumns;
	}

	public int getDoatopen_parent()
	{
		return this.doatopen_parent;
	}

	@Override
	public Subquery getDoAtOpenParentSubquery()
	{
		// The lookup is repeated on each call while it yields null, since only a non-null result
		// is cached. getParentSubquery works the same way.
		if (this.doatopenParentSubquery == null)
		{
			this.doatopenParentSubquery = (Subquery) this.subqueryHash.get(new Integer(
					this.doatopen_parent));
		}
		return this.doatopenParentSubquery;
	}

	/**
	 * Without a connection, the sibling elements after the document's first child are searched for
	 * SUBQUERYn, and the first match supplies all attributes and returns. With a connection, or
	 * when no element matches, the values are copied from the qblockHash record for this QBNO.
	 */
	protected void getInformationFromDB(SQL sql, Node document, Node node, Connection connection,
			int queryNo, Timestamp timestamp, String queryStage, int qbno, String stmtType,
			Properties paras, HashMap qblockHash) throws DSOEException
	{
		final String METHOD_NAME = "public void getInformationFromDB(Connection, int, Timestamp, String) throws OSCException";
		if (connection == null)
		{
			for (Node child = document.getFirstChild().getNextSibling(); child != null; child = child
					.getNextSibling())
			{
				if (child.getNodeName().equals("SUBQUERY" + qbno))
				{
					NamedNodeMap attrs = child.getAttributes();
					if (attrs != null)
					{
						buildAttribute(attrs);
					}
					return;
				}
			}
		}
		SubqueryBasicImpl qblock = (SubqueryBasicImpl) qblockHash.get(new Integer(qbno));
		if (qblock == null)
		{
			// A missing query-block record throws DataNotExistException, with the QBNO, query
			// number and timestamp as message tokens.
			String[] token = new String[3];
			token[0] = new StringBuilder().append(qbno).toString();
			token[1] = new StringBuilder().append(queryNo).toString();
			token[2] = timestamp.toString();
			if (FormatConst.isTraceEnabled())
			{
				FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"Subquery information does not exist");
			}
			throw new DataNotExistException(null, new OSCMessage("16010202", token));
		}
		else
		{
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
	}

	@Override
	public InsertValue getInsertValue()
	{
		return this.insertValue;
	}

	@Override
	public int getOrderNo()
	{
		return this.orderno;
	}

	public int getParentQBlockNo()
	{
		return this.parent;
	}

	@Override
	public Subquery getParentSubquery()
	{
		if (this.parentSubquery == null)
		{
			this.parentSubquery = (Subquery) this.subqueryHash.get(new Integer(this.parent));
		}
		return this.parentSubquery;
	}

	@Override
	public QBlockType getQBlockType()
	{
		return this.qblock_type;
	}

	@Override
	public int getQBNO()
	{
		return this.qbno;
	}

	public String getQbType()
	{
		return this.qbType;
	}

	@Override
	public int getRowCount()
	{
		return this.rowcount;
	}

	@Override
	public TabRef getTabRef()
	{
		return this.tabRef;
	}

	@Override
	public double getTimes()
	{
		return this.times;
	}

	@Override
	public boolean isNegative()
	{
		// An insert block reports fixed answers: never negative, pruned, scalar or generated, and
		// it has no ORDER BY, INCLUDE columns or FETCH FIRST clause.
		return false;
	}

	@Override
	public boolean isPruned()
	{
		return false;
	}

	@Override
	public boolean isScalar()
	{
		return false;
	}

	@Override
	public OrderBy getOrderBy()
	{
		return null;
	}

	@Override
	public boolean isOverriding()
	{
		return this.isOverriding;
	}

	@Override
	public IncludeColumns getIncludeColumns()
	{
		return null;
	}

	@Override
	public FetchFirstClause getFetchFirstClause()
	{
		return null;
	}

	@Override
	public boolean isGenerated()
	{
		return false;
	}

}
