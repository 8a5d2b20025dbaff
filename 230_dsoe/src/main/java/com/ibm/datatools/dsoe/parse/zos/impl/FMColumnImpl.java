/*
 * Models one column reference of a parsed SQL statement read from an XML tree. It resolves the
 * column to the common table expression, table expression, table function or explain-table column
 * that supplies it, and renders it with statistics annotations into line-keyed formatted text.
 * buildComponent or buildComponentAsListItem parses the column node, registers it in the shared
 * tabColHash and keeps the shared lookup maps; setup wires the same maps without parsing. setReal
 * later counts name matches across a query block's table refs, and setAnnotation collects
 * cardinality, key and frequency statistics. formatModel then writes the text and merged
 * annotation strings, and dispose resets the state before handing the object back to
 * FormatObjectFactory.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Columns;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTime;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTimeIterator;
import com.ibm.datatools.dsoe.explain.zos.list.FrequencyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;
import com.ibm.datatools.dsoe.parse.zos.CommonTableExpr;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMQuery;
import com.ibm.datatools.dsoe.parse.zos.FMTable;
import com.ibm.datatools.dsoe.parse.zos.FinalTable;
import com.ibm.datatools.dsoe.parse.zos.FromItem;
import com.ibm.datatools.dsoe.parse.zos.ItemCorr;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.SubqueryCombined;
import com.ibm.datatools.dsoe.parse.zos.TabCorr;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.TableExpr;
import com.ibm.datatools.dsoe.parse.zos.TableFunction;
import com.ibm.datatools.dsoe.parse.zos.WorkFile;
import com.ibm.datatools.dsoe.parse.zos.dataType.AnnotationName;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.FromItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FromItems;
import com.ibm.datatools.dsoe.parse.zos.list.ListItems;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
import com.ibm.datatools.dsoe.parse.zos.util.QualifierUtil;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class FMColumnImpl extends AnnotationImpl implements FMColumn, BuildProcess, FormatInterface,SetAnnotationInterface, Cloneable{
	
	/**
	 * Set by setAnnotation from the explain-table column's type when one is found; stays null
	 * until then and is nulled again by dispose.
	 */
	private ColumnType colType;
	
	/**
	 * True only for the six numeric ColumnType constants tested here; a null colType, as before
	 * setAnnotation finds an explain column, gives false.
	 */
	public boolean isNumber(){
		if(colType==ColumnType.INTEGER||colType==ColumnType.SMALLINT||
			 colType==ColumnType.FLOAT||colType==ColumnType.DECIMAL||
			 colType==ColumnType.DECFLOAT||colType==ColumnType.BIGINT){
			return true;
		}else
			return false;
	}
	/**
	 * Starts true and is ANDed with the flag of every setAnnotation call, so a single call with
	 * false makes generateAnnotation return "" from then on, until dispose sets it back to true.
	 */
	private boolean isAddAnnotation = true;
	/**
	 * Changed only through the package-private setAfterPassing; dispose does not reset it.
	 */
	private boolean isAfterPassing = false;
	/**
	 * Correlation printed as " AS <text>" after the column by formatModel when the column sits
	 * inside XMLEXISTS; dispose disposes it before dropping the reference.
	 */
	private ItemCorr itemCorr;
	
	/**
	 * Adds no copying of its own beyond super.clone(); a CloneNotSupportedException is logged when
	 * logging or tracing is enabled and then rethrown to the caller unchanged.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		final java.lang.String METHOD_NAME = "public Object clone() throws CloneNotSupportedException";
		
		FMColumnImpl o = null;
		try
		{
			o = (FMColumnImpl) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
				FormatTraceLogger.logException(
						e,
						CLASS_NAME, METHOD_NAME, e.getMessage());
			
			throw e;
		}
		
		return o;
		
	}
	
	/**
	 * Class identifier passed to every trace and log call in this class.
	 */
	private static java.lang.String CLASS_NAME = FMColumnImpl.class.getName();
	/**
	 * Filled by setReal only for a unique match inside a common table expression and cleared when
	 * that match turns out ambiguous; getCTEName returns it only when tno is 0.
	 */
	private java.lang.String cteName = "";
	/** specify if the database object represented by this class is a fake */
	private boolean isGenerated;
	/** list items for CTE */
	protected ListItems listItemsInCTE;
	/** list items for TableExpr */
	protected ListItems listItemsInTableExpr;
	/** name of column */
	private java.lang.String name = "";
	//A column may come from generated virtual tables, it could be generated by tool
	/** realname of column, for the virtual tables has generated columns*/
	private java.lang.String realName = "";

	/**containing TabRef information*/
	private TabRef tabRef;
	/** tableRef number of this column */
	private int tno;
	
	/**
	 * Delimiter-stripped workfile name, set when a workfile column is parsed with a live
	 * connection and overwritten by setReal; dispose sets it to null rather than "".
	 */
	private java.lang.String fullname;
	public java.lang.String cardm = "";
	/**
	 * -1 means unresolved or ambiguous. setReal sets it to the number of the table ref that
	 * supplies the column, and a GENERATECOLUMN node can supply it through REALTNO; getRealTabRef
	 * and formatModel branch on -1.
	 */
	private int realTNO = -1;
	/**
	 * 1-based position of the matching column in its source list (or the explain column number),
	 * -1 when unresolved; getNameFromTabCorr walks exactly this many entries of the correlation
	 * column list.
	 */
	private int colno = -1;
	/**
	 * Qualifier prefix that already ends in a dot, such as "CTE1." or "CREATOR.T1.", so
	 * formatModel can append the column name directly.
	 */
	private java.lang.String realTableName = ""; 
	/**
	 * Table part of the raw column text with any schema prefix removed, e.g. "T1" from
	 * "SCH.T1.C1".
	 */
	private java.lang.String tableName = ""; 
	
	/** reference count for select column of real tableRef */
	private int count = 0;

	/** list of unary operator */
	protected ArrayList unaryOps;
	
	/**
	 * Set when an AFTER-stage VIRTUAL-TABLE child with content was parsed; formatModel then
	 * formats that virtual table's subquery on the lines below the column.
	 */
	private boolean explandVT;
	
	/**
	 * Query block number taken from predSubquery while parsing, or set through setQBNO.
	 */
	private int qbno;
	
	/**
	 * Calls super.dispose first, then returns each field of this class to its initial value, and
	 * calls FormatObjectFactory.drop last, once the state is reset. unaryOps is cleared in place,
	 * so the list object passed to setUnaryOps is emptied for every holder of it.
	 */
	public void dispose(){
		super.dispose();
		
		cardm = "";
		colno = -1;
		count = 0;
		cteName = "";
		explandVT = false;
		fullname = null;
		isAddAnnotation = true;
		isGenerated = false;
		
		if(itemCorr != null){
			((ItemCorrImpl)itemCorr).dispose();
		    itemCorr = null;
		}
		if(listItemsInCTE != null){
			listItemsInCTE = null;
		}
		if(listItemsInTableExpr != null){
			listItemsInTableExpr = null;
		}
		
		name = "";
		qbno = 0;
		realName = "";
		realTableName = "";
		realTNO = -1; 
		tableName = "";
		
		if(tabRef != null){
			tabRef = null;
		}
		tno = 0;
		
		if(unaryOps != null){
			unaryOps.clear();
		}
		colType = null;
		FormatObjectFactory.drop(this);
		
	}
	/**
	 * Reads only the TNO attribute; the other parameters are not used. A non-numeric TNO value
	 * throws NumberFormatException from Integer.parseInt.
	 */
	private void buildAttribute(NamedNodeMap attrs, Connection connection, int queryNo, Timestamp timestamp, HashMap viewDefHash,
			TabRefHashMap tabRefHash, HashMap subqueryHash){
		for (int i = 0; i < attrs.getLength(); i++){
			Node current = attrs.item(i);
			if ("TNO".equals(current.getNodeName()))
					tno = Integer.parseInt(current.getNodeValue().trim());
		}
	}
	
	
	
	/**
	 * Parses one column node: text children give the column name and table name, a workfile-style
	 * name may first build a WorkFileImpl, and a VIRTUAL-TABLE child in the AFTER stage builds a
	 * TableExprImpl. The column is then stored in tabColHash under "tno.flag" and the shared maps
	 * are kept for later getTabRef, setReal and getRealTabRef calls. Any other child tag throws
	 * MalformedException.
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node,
			Connection connection, int queryNo, Timestamp timestamp,
			HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash,HashMap cteHash,WorkfileHashMap workfileHash,java.util.List columnList, HashMap etnoTabRefHash, String queryStage,IndexClass classIndex, Subquery predSubquery, String fileName, StringBuffer xmlString, String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash,HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {
		final java.lang.String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";		
		if (FormatConst.isTraceEnabled()){
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build FMColumn");
		}
		
		// The flag is true for every statement type other than "SELECT". It is part of each
		// tabRefHash and tabColHash key, so the same tno under the two statement kinds maps to
		// separate entries.
		this.withinSelect = !stmtType.equals("SELECT");  
		
		NamedNodeMap attrs = node.getAttributes();//return the list of type <..XX="xxx".../>
		if (attrs != null)
			buildAttribute(attrs, connection, queryNo, timestamp,viewDefHash,tabRefHash,subqueryHash);
		
		// qbno is changed only when a subquery is passed; otherwise it keeps its current value.
		if(predSubquery != null )
			qbno = predSubquery.getQBNO();
		
		java.lang.String tagName = "";
		Node child = node.getFirstChild();
		// Child nodes are handled in document order. Text gives the name, VIRTUAL-TABLE is
		// accepted only when queryStage is "AFTER", and anything else, including VIRTUAL-TABLE in
		// another stage, ends parsing with an exception.
		while (child != null) {
			tagName = child.getNodeName();
			if (tagName.equals("#text")) {
				java.lang.String fullName = child.getNodeValue().trim();
				// Each text child is appended with a trailing blank; formatModel trims the
				// accumulated text before printing it.
				text +=  fullName + " ";
				fullName = XMLUtil.removeDelimeter(fullName);
				
				//build the workfile referenced by this column if it is not built yet
				if (fullName.indexOf("DSNWFQB(") > -1){				
					// A workfile ref is built unless tabRefHash already holds, for this tno and
					// flag, a WorkFile built with the same flag value. A missing entry, a
					// non-WorkFile entry, or a WorkFile whose own flag differs all lead to a new
					// build.
					if (tabRefHash.get(new Integer(tno), this.withinSelect) == null || (tabRefHash.get(new Integer(tno), this.withinSelect) != null && (!(((tabRefHash.get(new Integer(tno), this.withinSelect)) instanceof WorkFile))||(tabRefHash.get(new Integer(tno), this.withinSelect) instanceof WorkFile && ((WorkFileImpl)(tabRefHash.get(new Integer(tno), this.withinSelect))).withinSelect != this.withinSelect) ) ) )
					{	
						
						// vnode is the node's second child. When that child is a VIRTUAL-TABLE
						// element, no workfile is built here because the VIRTUAL-TABLE branch of
						// this loop handles it.
						Node vnode = node.getFirstChild().getNextSibling();
						
						// No virtual table, or Not a next sibling. 
						if (vnode == null || !vnode.getNodeName().equals("VIRTUAL-TABLE")) {
							// The tno must be set on the workfile before its buildComponent runs,
							// since the text child is handed over as its node.
							TabRef workFile = (TabRef) FormatObjectFactory.generate(
									WorkFileImpl.class.getName());
							((WorkFileImpl) workFile).tno = tno;
								((WorkFileImpl) workFile).buildComponent(sqlObj,rootNode, 
										child, connection, queryNo, timestamp,viewDefHash,
										tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,etnoTabRefHash,queryStage,classIndex,predSubquery, fileName,xmlString, stmtType, paras,tnoQBNOHash,qblockHash,predicateSet,viewDegree,disableAutoCommit);
						}
					}
				}
				// Splits at the last dot and again inside the table part, so "SCH.T1.C1" yields
				// name "C1" and tableName "T1". A name without a dot leaves tableName at its
				// current value, "" after construction.
				int dot = fullName.lastIndexOf(".");
				if (dot > -1) {
					name = fullName.substring(dot + 1, fullName.length());
					tableName = fullName.substring(0, dot);
					//take away the schema name prefix
					int dot2 = tableName.lastIndexOf(".");
					if (dot2>-1)
						tableName = tableName.substring(dot2+1,tableName.length());
				} else {
					name = fullName;
				}
				// Names that are not ordinary identifiers are wrapped by
				// QualifierUtil.getDelimited; a table part containing the workfile marker is left
				// as it is.
				if (!QualifierUtil.isOrdinary(name))
					name = QualifierUtil.getDelimited(name);
				if (!QualifierUtil.isOrdinary(tableName)&& !(tableName.indexOf("DSNWFQB(") > -1))
					tableName = QualifierUtil.getDelimited(tableName);
				// realName starts equal to name. equals compares realName, so setNameOne, which
				// changes only name, does not change equality.
				realName = name;
				
				// For a workfile column without a connection, COLNO, COUNT, REALTNO and REALTNAME
				// are copied from the first GENERATECOLUMN node under rootNode whose FULLNAME
				// equals the name with both parentheses turned into dots, e.g. "W(Q).C" becomes
				// "W.Q..C". With a connection the column is queued in columnList for later
				// resolution instead.
				if (fullName.indexOf("DSNWFQB(") > -1) //stands for workfile
					if (connection == null){
						// set COLNO, COUNT, REALTNO and REALTNAME from the generated column
						for (Node nodeCol = rootNode.getFirstChild(); nodeCol != null; nodeCol = nodeCol.getNextSibling()) {
							if (nodeCol.getNodeName().endsWith("GENERATECOLUMN")) {
								NamedNodeMap attrsCol = nodeCol.getAttributes();
								if (attrsCol != null){
									// Each GENERATECOLUMN node is expected to carry a FULLNAME
									// attribute; getNamedItem would return null without one.
									if (attrsCol.getNamedItem("FULLNAME").getNodeValue().equals(fullName.replace('(','.').replace(')','.'))) // for vt generated column
									{
										buildAttribute(attrsCol);
										break;
									}
								}
							}
						}
					}
					else			
					{
						fullname = fullName;
						columnList.add(this);				
					}
			} else if (tagName.equals("VIRTUAL-TABLE") && queryStage.equals("AFTER")){
				if (child.getFirstChild()!=null){
					explandVT = true;
					TableExpr tabExpr = (TableExpr) FormatObjectFactory.generate(
							TableExprImpl.class.getName());
					((TableExprImpl) tabExpr).buildComponentAsVirtualTable(sqlObj, rootNode, child,
							connection, queryNo, timestamp, viewDefHash, tabRefHash,
							subqueryHash, tabColHash, cteHash, workfileHash,
							columnList, etnoTabRefHash, queryStage, classIndex,
							predSubquery, fileName, xmlString, stmtType, paras, tnoQBNOHash,
							qblockHash, predicateSet, viewDegree,tno, disableAutoCommit);
				}
			} else {
				java.lang.String[] token = {node.getNodeName(), tagName };
				if (FormatConst.isTraceEnabled()){
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder("XML tag<").append(token[0]).append(">").append("followed by ").append("XML tag<").append(token[1]).append(">").toString());
				}
				// The message arguments are the parent tag and the unexpected child tag, in that
				// order.
				throw new MalformedException(null,new OSCMessage("16010501", token ));  
			}

			child = child.getNextSibling();
		}
		// A column with no text gets a synthesized "Column<n>" name from the shared classIndex
		// counter, which is advanced before it is read, and is flagged as generated.
		if (name.equals("")) {
			classIndex.increase(false);
			name = new StringBuilder("Column").append(classIndex.getIndex(false)).toString();
			this.isGenerated = true;
		}
		// Key is "<tno>.<flag>", e.g. "3.true" for tno 3 in a non-SELECT statement. The inner map
		// is keyed by column name, so a later column with the same name under the same key
		// replaces the earlier entry.
		HashMap temp = (HashMap) tabColHash.get(new StringBuilder(String.valueOf(tno)).append(".").append(withinSelect).toString());
		if (temp == null) {
			temp = new HashMap();
		}
		temp.put(this.name, this);
		tabColHash.put(new StringBuilder(String.valueOf(tno)).append(".").append(withinSelect).toString(), temp);
		// These shared maps are needed by getTabRef, setReal, getRealTabRef and equals; equals
		// falls back to identity while tabRefHash is still null.
		this.tabRefHash = tabRefHash;
		this.tnoQBNOHash= tnoQBNOHash;
		this.viewDefHash = viewDefHash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tabColHash;
		this.cteHash = cteHash;
		this.workfileHash = workfileHash;
		this.columnList = columnList;
		this.etnoTabRefHash = etnoTabRefHash;
		this.qblockHash = qblockHash;
		this.predicateSet = predicateSet;
		
		if (FormatConst.isTraceEnabled()){
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build FMColumn");
		}
	}
	/**
	 * Same parsing as buildComponent with four differences: qbno always comes from predSubquery, a
	 * VIRTUAL-TABLE child is rejected, the workfile is built without checking the sibling node,
	 * and a column without text is only flagged as generated, with no synthesized name and no
	 * tabColHash entry.
	 */
	public void buildComponentAsListItem(SQL sqlObj, Node rootNode, Node node,
			Connection connection, int queryNo, Timestamp timestamp,
			HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash,HashMap cteHash,WorkfileHashMap workfileHash,java.util.List columnList, HashMap etnoTabRefHash, String queryStage,IndexClass classIndex, Subquery predSubquery, String fileName, StringBuffer xmlString, String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash,HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {
		final java.lang.String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";		
		if (FormatConst.isTraceEnabled()){
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build FMColumn");
		}
		
		this.withinSelect = !stmtType.equals("SELECT");  
		
		
		NamedNodeMap attrs = node.getAttributes();
		if (attrs != null)
			buildAttribute(attrs, connection, queryNo, timestamp,viewDefHash,tabRefHash,subqueryHash);
		
		// predSubquery is dereferenced here without a null check, so callers must always pass one.
		qbno = predSubquery.getQBNO();
		
		java.lang.String tagName = "";
		Node child = node.getFirstChild();
		while (child != null) {
			tagName = child.getNodeName();
			if (tagName.equals("#text")) {
				java.lang.String fullName = child.getNodeValue().trim();
				text +=  fullName + " ";
				fullName = XMLUtil.removeDelimeter(fullName);
				
				//build the workfile referenced by this column if it is not built yet
				if (fullName.indexOf("DSNWFQB(") > -1)
					if (tabRefHash.get(new Integer(tno), this.withinSelect) == null || (tabRefHash.get(new Integer(tno), this.withinSelect) != null && (!(((tabRefHash.get(new Integer(tno), this.withinSelect)) instanceof WorkFile))||(tabRefHash.get(new Integer(tno), this.withinSelect) instanceof WorkFile && ((WorkFileImpl)(tabRefHash.get(new Integer(tno), this.withinSelect))).withinSelect != this.withinSelect) ) ) )
					{							
							
							TabRef workFile = (WorkFile) FormatObjectFactory.generate(
									WorkFileImpl.class.getName());
							((WorkFileImpl) workFile).tno = tno;
							((WorkFileImpl) workFile).buildComponent(sqlObj,rootNode, child,
									connection, queryNo, timestamp,viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,etnoTabRefHash,queryStage,classIndex,predSubquery, fileName,xmlString, stmtType, paras,tnoQBNOHash,qblockHash,predicateSet,viewDegree,disableAutoCommit);
							
					 }
				
				int dot = fullName.lastIndexOf(".");
				if (dot > -1) {
					name = fullName.substring(dot + 1, fullName.length());
					tableName = fullName.substring(0, dot);
					//take away the schema name prefix
					int dot2 = tableName.lastIndexOf(".");
					if (dot2>-1)
						tableName = tableName.substring(dot2+1,tableName.length());
				} else {
					name = fullName;
				}
				if (!QualifierUtil.isOrdinary(name))
					name = QualifierUtil.getDelimited(name);
				if (!QualifierUtil.isOrdinary(tableName)&& !(tableName.indexOf("DSNWFQB(") > -1))
					tableName = QualifierUtil.getDelimited(tableName);
				realName = name;
				
				// The else pairs with "connection == null" because the for loop is the sole
				// statement of that if; this gives the same branching as buildComponent, and
				// adding braces must keep that pairing.
				if (fullName.indexOf("DSNWFQB(") > -1) //stands for workfile
					if (connection == null)
						// set COLNO, COUNT, REALTNO and REALTNAME from the generated column
						for (Node nodeCol = rootNode.getFirstChild(); nodeCol != null; nodeCol = nodeCol.getNextSibling()){
							if (nodeCol.getNodeName().endsWith("GENERATECOLUMN")) {
								NamedNodeMap attrsCol = nodeCol.getAttributes();
								if (attrsCol != null) {
									if (attrsCol.getNamedItem("FULLNAME").getNodeValue().equals(fullName.replace('(','.').replace(')','.')))
									{
										buildAttribute(attrsCol);
										break;
									}
								}
							}
						}
					else			
					{
						fullname = fullName;
						columnList.add(this);				
					}
			} else {
				java.lang.String[] token = {node.getNodeName(), tagName };
				if (FormatConst.isTraceEnabled()){
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder("XML tag<").append(token[0]).append(">").append("followed by ").append("XML tag<").append(token[1]).append(">").toString());
				}
				throw new MalformedException(null,new OSCMessage("16010501", token ));
			}

			child = child.getNextSibling();
		}
		// An unnamed list item is never put into tabColHash, so it cannot be found there by its
		// name.
		if (name.equals("")) {
			this.isGenerated = true;
		} else {
			HashMap temp = (HashMap) tabColHash.get(new StringBuilder(String.valueOf(tno)).append(".").append(withinSelect).toString());
			if (temp == null) {
				temp = new HashMap();
			}
			
		     temp.put(this.name, this);
			tabColHash.put(new StringBuilder(String.valueOf(tno)).append(".").append(withinSelect).toString(), temp);
		}
		this.tabRefHash = tabRefHash;
		this.tnoQBNOHash= tnoQBNOHash;
		this.viewDefHash = viewDefHash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tabColHash;
		this.cteHash = cteHash;
		this.workfileHash = workfileHash;
		this.columnList = columnList;
		this.etnoTabRefHash = etnoTabRefHash;
		this.qblockHash = qblockHash;
		this.predicateSet = predicateSet;
		
		if (FormatConst.isTraceEnabled()){
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build FMColumn");
		}
	}
	
	/**
	 * Copies COLNO, COUNT, REALTNO and REALTNAME from a GENERATECOLUMN node; an attribute that is
	 * absent leaves its field unchanged, and a non-numeric value throws NumberFormatException.
	 */
	private void buildAttribute(NamedNodeMap attrs){
		for (int i = 0; i < attrs.getLength(); i++){
			Node current = attrs.item(i);
			if ("COLNO".equals(current.getNodeName()))
				colno = Integer.parseInt(current.getNodeValue().trim());
			
			if ("COUNT".equals(current.getNodeName())){
				count = Integer.parseInt(current.getNodeValue().trim());
			}
			if ("REALTNO".equals(current.getNodeName())){
				realTNO = Integer.parseInt(current.getNodeValue().trim());
				
			}
			if ("REALTNAME".equals(current.getNodeName()))
				realTableName =(current.getNodeValue().trim());
		}
	}
	
	//qbno: the query block number
	public void setReal(int qbno, TabRefHashMap tabRefHash,WorkfileHashMap workfileHash,HashMap etnoTabRefHash, java.lang.String fullname, HashMap tnoQBNOHash){
	    this.fullname = fullname;
	    
	    List tnoList = (List)workfileHash.get(new StringBuilder(String.valueOf(qbno)).append(".")
	    		                                                   .append(this.withinSelect).toString());
	    
		Iterator iter = tnoList.iterator();
		
		while (iter.hasNext()){
			java.lang.String tempKey = (java.lang.String)iter.next(); 
			// Only the part before the first dot is the table number, e.g. "7.x" gives 7.
			int dot = tempKey.indexOf('.');
			int i = Integer.parseInt(tempKey.substring(0, dot));
			
			TabRef tempTabRef = (TabRef)tabRefHash.get(new Integer(i),withinSelect);
			
			if (tempTabRef != null && (tempTabRef instanceof CommonTableExpr)){
				CommonTableExpr cte = (CommonTableExpr)tempTabRef;
				
				FMColumns columns; 
				// Correlation columns take precedence over the expression's own column list, since
				// a correlation clause can rename the columns.
				if (tempTabRef.getTabCorr() != null && (tempTabRef.getTabCorr().getColumns() != null))
					columns = tempTabRef.getTabCorr().getColumns();
				else			  
					columns = cte.getColumns();
			    FMColumnIterator cIter = columns.iterator();
			     // The index is 1-based: a match on the first column gives colno 1.
			     int index = 0;
			    while (cIter.hasNext()){
			    	index ++;
			    	FMColumn column = cIter.next();
			    	if (column != null){
			    		java.lang.String columnName = column.getName();
			        	
						if (name.equals(columnName)){
			    			count ++;
			    			// A second match anywhere in the block clears the resolution and
			    			// returns with count at 2, so isAmbiguous reports true. Only this
			    			// branch also clears cteName.
			    			if (count >1) {
			    				//matched more than once: ambiguous
			    				realTNO  =-1;
			    				realTableName ="";
			    				colno  =-1;
			    				cteName = "";
			    				return;
			    			}
			    			
			    			realTNO = i;
			    			colno = index;
			    			
			    			// The trailing dot lets formatModel append the column name directly
			    			// after the qualifier.
			    			realTableName = cte.getInternalName()+".";
			    			
			    			cteName = cte.getInternalName();
			    			
			    			
			    		}
			    	}
			    }

			}
			else if (tempTabRef != null && (tempTabRef instanceof TableExpr)){			
			    TableExpr nte = (TableExpr)tempTabRef;			    
			    
			    FMColumns columns; 
				if (tempTabRef.getTabCorr() != null && (tempTabRef.getTabCorr().getColumns() != null))
					columns = tempTabRef.getTabCorr().getColumns();
				else			  
					columns = nte.getColumns();
			    FMColumnIterator cIter = columns.iterator();
			    int index = 0;
			    while (cIter.hasNext()){
			    	index ++;
			    	FMColumn column = cIter.next();
			    	if (column != null){
			    		java.lang.String columnName = column.getName();
			    		
			    		if (name.equals(columnName)){
			    			count ++;
			    			if (count >1) {
			    				realTNO  =-1;
			    				realTableName ="";
			    				colno  =-1;
			    				
			    				
			    				return;
			    			}
			    			realTNO = i;
			    			colno = index;
			    			
			    			realTableName = nte.getInternalName()+".";
			    			
			    		}
			    	}
			    }
			   
			}
			else if (tempTabRef != null && (tempTabRef instanceof TableFunction)){			
			    TableFunction tableFunc = (TableFunction)tempTabRef;
			    FMColumns columns; 
				if (tempTabRef.getTabCorr() != null && (tempTabRef.getTabCorr().getColumns() != null))
					columns = tempTabRef.getTabCorr().getColumns();
				else			  
					columns = tableFunc.getColumns();
			    FMColumnIterator cIter = columns.iterator();
			    int index = 0;
			    while (cIter.hasNext()){
			    	index ++;
			    	FMColumn column = cIter.next();
			    	if (column != null){
			    		java.lang.String columnName = column.getName();
			    		
			    		if (name.equals(columnName)){
			    			count ++;
			    			if (count >1) {
			    				realTNO  =-1;
			    				realTableName ="";
			    				colno  =-1;
			    				
			    				return;
			    			}
			    			realTNO = i;
			    			colno = index;
			    			
			    			realTableName = tableFunc.getInternalName()+".";
			    		}
			    	}
			    }
			   
			}
			
									
			else if (etnoTabRefHash.get(new Integer(i)) != null) {

				// etnoTabRefHash maps tno to a map of query block number to explain TableRef. The
				// smallest and largest block numbers among its keys are found next.
				HashMap tempHash = (HashMap)etnoTabRefHash.get(new Integer(i));
				Set kSet = tempHash.keySet();
				if (kSet != null){					
					Iterator tIter = kSet.iterator();
					
				    // Both stay -1 for an empty inner map, and the lookup below then finds
				    // nothing.
				    int smallQBNO = -1;
				    int bigQBNO = -1;
			
				    if (tIter.hasNext()){
				    	int temp = ((Integer)tIter.next()).intValue();
				    	smallQBNO = temp;
				    	bigQBNO = temp;
				    }
				    while (tIter.hasNext()){
				    	int temp = ((Integer)tIter.next()).intValue();
				    	if (temp < smallQBNO) smallQBNO = temp;
				    	if (temp > bigQBNO) bigQBNO = temp;
				    }
				    TableRef tableRef = null;
				    // A SELECT statement, where the flag is false, uses the largest block number,
				    // and any other statement uses the smallest; e.g. keys {1,3,4} pick 4 for
				    // SELECT and 1 otherwise.
				    if (!this.withinSelect)
				    {
				    	tableRef = (TableRef)tempHash.get(new Integer(bigQBNO));
				    }
				    else
				    	tableRef = (TableRef)tempHash.get(new Integer(smallQBNO));
					
					if (tableRef != null) {					
						Table table = tableRef.getTable();
						if (table != null) {
							 
							Columns columns = table.getColumns();
							
							// With no column list there is nothing to match, so count is forced to
							// 2 and the column reads as ambiguous.
							if (columns.size()==0){													
							  count = 2;// no column details available, treat as ambiguous
							  realTNO  =-1;
			    				realTableName ="";
			    				colno  =-1;
			    				
							return;
							}
														
							ColumnIterator cIter = columns.iterator();
							while (cIter.hasNext()){								
								Column column = cIter.next();
								if (column != null){									
									java.lang.String columnName = column.getName();									
									if (name.equals(columnName)){
										count ++;
						    			if (count >1) {
						    				realTNO  =-1;
						    				realTableName ="";
						    				colno  =-1;
						    				
						    				return;
						    			}
										// Here colno is the explain column's own number, not the
										// iteration position used in the other branches.
										realTNO = tableRef.getTabNo();										
										colno = column.getNo();										
										// Without a correlation name the qualifier is
										// "creator.table.", otherwise "correlation.".
										if (tableRef.getCorrelationName()==null){
											realTableName = table.getCreator() + "."+table.getName()+".";
										}
										else
											realTableName = tableRef.getCorrelationName()+".";
									}
								
								}
								
							}
						}									
					}
				}
			}
		}
		
		
		
	}
	
	/**
	 * get hashmap(<tno, hashmap(<qbno, tableRef>)>) from the explain info
	 */
	private HashMap getTableRefHashFromExplainInfo(ExplainInfo explainInfo){
		HashMap result = new HashMap();
	    Query equery = explainInfo.getQuery();
	    QueryBlocks equeryBlocks = equery.getQueryBlocks();
	    QueryBlockIterator equeryBlockIter = equeryBlocks.iterator();
	    while (equeryBlockIter.hasNext()) {
	    	QueryBlock equeryBlock = (QueryBlock)equeryBlockIter.next();
	        Plans eplans = equeryBlock.getPlans();
	        PlanIterator eplanIterator = eplans.iterator();
	        while (eplanIterator.hasNext()) {
	        	Plan eplan = (Plan)eplanIterator.next();
	            TableRef etabRef = eplan.getTableRef();
	            if (etabRef != null) {
	            	int etno = etabRef.getTabNo();
	            	HashMap tempHash = (HashMap)result.get(new Integer(etno));
					if (tempHash == null) {
						tempHash = new HashMap();
					}
					tempHash.put(new Integer(equeryBlock.getNo()),etabRef);
	            	result.put(new Integer(etno), tempHash); 
	            }
	        }
	    }
	    return result;
	}
	
	/**
	 * Finds, inside a view's definition, the FROM item whose columns include this column's name,
	 * recursing into nested views; returns null when nothing matches or any required input is
	 * missing. The source SQL is the one stored under the "FMExplainInfoAndParseInfo" attribute,
	 * replaced by sql itself when viewDegree is 1 or more. The ParseInfo is chosen by the view
	 * query's parse timestamp.
	 */
	public TabRef getTabRefInView(TabRef view, SQL sql, int viewDegree){
		
		if (view == null) return null;
		if (((FMTable)view).getViewDef() == null) return null;
		FMQuery query = ((FMTable)view).getViewDef().getQuery();
		if (sql == null) return null;
		SQL tempSQL = (SQL)sql.getAttr("FMExplainInfoAndParseInfo");
		if (tempSQL == null) return null;
		if (viewDegree >=1) tempSQL = sql;
		
		ParseInfo parseInfo = (ParseInfo)tempSQL.getInfo(ParseInfo.class.getName(),((FMQueryImpl)query).getParseInfoTimestamp());
		ExplainInfo explainInfo =  parseInfo.getCorrespondingExplainInfo(tempSQL);
		HashMap etnoTabRefHash = new HashMap();
		
		etnoTabRefHash = getTableRefHashFromExplainInfo(explainInfo);

		
		// When the view's top subquery is a combined subquery such as a UNION, this column's own
		// table ref is returned without searching.
		if (query.getTopSubquery() instanceof SubqueryCombined) return getTabRef(); //for UNION in view
		FromItems fromItems = ((SubqueryBasic)query.getTopSubquery()).getFromClause().getFromItems();
		FromItemIterator iter = fromItems.iterator();
		while (iter.hasNext()){
			FromItem tempKey = iter.next(); 
			if ((tempKey instanceof TabRef))
			{
			
			  TabRef tempTabRef = (TabRef)tempKey;
			  // The first nested view in the FROM clause returns its recursive result, even null,
			  // so FROM items after it are not examined.
			  if (tempTabRef.getType().equals(FMTableType.VIEW)){
			  	return getTabRefInView(tempTabRef, sql, viewDegree);
			  }
			  if (tempTabRef != null && (tempTabRef instanceof CommonTableExpr)){
			
					CommonTableExpr cte = (CommonTableExpr)tempTabRef;
					
					FMColumns columns; 
					if (tempTabRef.getTabCorr() != null && (tempTabRef.getTabCorr().getColumns() != null))
						columns = tempTabRef.getTabCorr().getColumns();
					else			  
						columns = cte.getColumns();
				    FMColumnIterator cIter = columns.iterator();
				    while (cIter.hasNext()){
				    	FMColumn column = cIter.next();
				    	if (column != null){
				    		java.lang.String columnName = column.getName();
				    		if (name.equals(columnName)){
								return tempTabRef;								
				    		}
				    	}
				    }
			    }
			    else if (tempTabRef != null && (tempTabRef instanceof TableExpr)){			
			    	TableExpr nte = (TableExpr)tempTabRef;			    		    
				    
					FMColumns columns; 
					if (tempTabRef.getTabCorr() != null && (tempTabRef.getTabCorr().getColumns() != null))
						columns = tempTabRef.getTabCorr().getColumns();
					else			  
						columns = nte.getColumns();
				    FMColumnIterator cIter = columns.iterator();
				    while (cIter.hasNext()){
				    	FMColumn column = cIter.next();
				    	if (column != null){
				    		java.lang.String columnName = column.getName();
				    		if (name.equals(columnName)){
				    			return tempTabRef;				    			
				    		}
				    	}
				    }
				   
				}
				else if (tempTabRef != null && (tempTabRef instanceof TableFunction)){			
					TableFunction tableFunc = (TableFunction)tempTabRef;				    
				    
				    FMColumns columns; 
					if (tempTabRef.getTabCorr() != null && (tempTabRef.getTabCorr().getColumns() != null))
						columns = tempTabRef.getTabCorr().getColumns();
					else			  
						columns = tableFunc.getColumns();
				    FMColumnIterator cIter = columns.iterator();
				    while (cIter.hasNext()){
				    	FMColumn column = cIter.next();
				    	if (column != null){
				    		java.lang.String columnName = column.getName();
				    		if (name.equals(columnName)){
				    			return tempTabRef;				    			
				    		}
				    	}
				    }
				}
				else if (etnoTabRefHash.get(new Integer(tempTabRef.getTNO())) != null) {
	
					HashMap tempHash = (HashMap)etnoTabRefHash.get(new Integer(tempTabRef.getTNO()));
					Set kSet = tempHash.keySet();
					if (kSet != null){					
						Iterator tIter = kSet.iterator();
						
						int smallQBNO = -1;
						int bigQBNO = -1;
						
						if (tIter.hasNext()){
							int temp = ((Integer)tIter.next()).intValue();
							smallQBNO = temp;
							bigQBNO = temp;
						}
						while (tIter.hasNext()){
							int temp = ((Integer)tIter.next()).intValue();
							if (temp < smallQBNO) smallQBNO = temp;
							if (temp > bigQBNO) bigQBNO = temp;
						}
				TableRef tableRef = null;
				if (!this.withinSelect)
				{
					tableRef = (TableRef)tempHash.get(new Integer(bigQBNO));
				}
				else
					tableRef = (TableRef)tempHash.get(new Integer(smallQBNO));
					
					if (tableRef != null) {
				
						Table table = tableRef.getTable();
						if (table != null) {
						
							Columns columns = table.getColumns();
														
							ColumnIterator cIter = columns.iterator();							
							while (cIter.hasNext()){								
								Column column = cIter.next();
								if (column != null){									
									java.lang.String columnName = column.getName();									
									if (name.equals(columnName)){
										return tempTabRef;										
									}								
								}								
							}							
						}									
					}
				}
				
			}
			
		}
		
		}
		return null;
	}
	
	/**
	 * While tabRefHash is null, as before building or setup, equality is identity. Otherwise, when
	 * either side has tno 0, the CTE names and real names are compared. When neither side has a
	 * positive realTNO, the flag, tno and realName are compared. In all remaining cases each side
	 * uses realTNO when positive, else tno: tno 4 with realTNO 2 equals tno 2 with realTNO -1 when
	 * both real names are "C1".
	 */
	public boolean equals(Object obj){
		if (tabRefHash==null)
		{
			if (this==obj)
				return true;
			else
				return false;
		}
		
		if (obj instanceof FMColumn){
			if (this.getTNO()== 0 || ((FMColumnImpl)obj).getTNO() == 0){
				if (this.getCTEName().equals(((FMColumnImpl)obj).getCTEName()) && this.realName.equals(((FMColumnImpl)obj).getRealName())) return true;
				else return false;
			}
			else if (realTNO <=0 && ((FMColumnImpl)obj).realTNO <=0 ){
			    if (this.withinSelect==((FMColumnImpl)obj).withinSelect && this.tno == ((FMColumnImpl)obj).getTNO() && this.realName.equals(((FMColumnImpl)obj).getRealName())) return true;
			    else 
				    return false;
			}else{
				int tempTNO1 = this.getTNO();
				if (realTNO>0) tempTNO1 = realTNO;
				int tempTNO2 = ((FMColumnImpl)obj).getTNO();
				if (((FMColumnImpl)obj).realTNO >0) tempTNO2 = ((FMColumnImpl)obj).realTNO;
				if (tempTNO1 == tempTNO2 && this.realName.equals(((FMColumnImpl)obj).getRealName())) 
					return true;
			    else 
				    return false;
			}
		}
		else return false;
    }
	/**
	 * getNameFromTabCorr
	 * get the name from the TabCorr for generated virtual tables
	 * for example, (a,b,c) could be renamed to (d,e,f) in the table correlation for virtual tables
	 * @return java.lang.String : the name in tabcorr.
	 */
	private java.lang.String getNameFromTabCorr(){
		// Returns the colno-th (1-based) name of the real table ref's correlation column list,
		// e.g. colno 2 with correlation columns (D,E,F) gives "E". Falls back to name when colno
		// is -1 or when there is no real ref, correlation or column list.
		if (colno == -1) return name;
		TabRef tabRef = getRealTabRef();
		if (tabRef != null){
			TabCorr tabCorr = tabRef.getTabCorr();
			if (tabCorr != null){
				FMColumns columns = tabCorr.getColumns();
				if (columns != null){
					FMColumnIterator colIter = columns.iterator();
					FMColumn column = null;
					for (int index = 0; index<colno; index++){
						column = colIter.next();
					}
					return column.getName();					
				}
			}
		}
		return name;
	}
	
	 /**
	  * Adds the relevant table ref to tabRefSet. For a workfile this is the workfile itself in the
	  * AFTER stage, the resolved real ref when the column is unambiguous and found, and otherwise
	  * the workfile; for every other ref it is the column's own ref. It then records cardinality,
	  * high2/low2 keys and max frequency from the matching explain column, and for a virtual table
	  * annotates its top subquery and merges that subquery's table refs.
	  */
	 public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap, PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues)
	 {
		 if (tno != 0&&getTabRef()!=null) {
			 if ((this.getTabRef()instanceof WorkFile))
			 {
			 if (queryStage!=null && queryStage.equals("AFTER")&&tabRefSet != null )
			 {
				 tabRefSet.add(this.getTabRef());
			 }
			 else if (!this.isAmbiguous() && !this.isTableRefNotFound() && tabRefSet != null)
				 tabRefSet.add(this.getRealTabRef());
			 else
				 tabRefSet.add(this.getTabRef());
			 }
			 else if(this.getTabRef().getTabCorr() !=null && tabRefSet != null)
				 tabRefSet.add(this.getTabRef());
			 else
				 tabRefSet.add(this.getTabRef());
		 }
		 // Sticky: once any call passes false, annotations stay disabled until dispose.
		 isAddAnnotation = isAddAnnotation && setAnnotation;
		 Column eColumn =  cmap.getColumnInExplainTable(this);
		 NumberFormat df = NumberFormat.getInstance();
		 if (eColumn != null) {
			// Cardinality is formatted with the default-locale NumberFormat, so grouping
			// separators follow the JVM locale; a negative value becomes "(missing)".
			addAnnotation(AnnotationName.COL_CARDF, new StringBuilder().append(eColumn.getCardinality() > -1 ? df.format(eColumn.getCardinality()) : "(missing)").toString());
			// A null or blank key is shown as "(missing)".
			addAnnotation(AnnotationName.COL_HIGH2KEY, eColumn.getHigh2Key() != null && eColumn.getHigh2Key().trim().length() > 0 ? eColumn.getHigh2Key() : "(missing)");
			addAnnotation(AnnotationName.COL_LOW2KEY, eColumn.getLow2Key() != null && eColumn.getLow2Key().trim().length() > 0 ? eColumn.getLow2Key() : "(missing)");
			addAnnotation(AnnotationName.MAX_FREQ, new StringBuilder().append(getMaxFreq(eColumn)).toString());
			// colType is updated only when the explain column reports a type, so an earlier value
			// survives otherwise.
			if(eColumn.getType()!=null){
				this.colType = eColumn.getType();
			}
		}
		//For virtual table
	if (this.getTabRef() != null && this.getTabRef().getType()!=null && this.getTabRef().getType().equals(FMTableType.VIRTUALTABLE)){
		Subquery sub = ((TableExpr) this.getTabRef()).getTopSubquery();
	
		if (sub != null){
		((SubqueryImpl) sub).setAnnotation(tmap, cmap, qbmap, predmap,true, queryStage, saDefaultValues);
		tabRefSet.addAll(((SubqueryImpl) sub).tabRefSet);
		}
			}
	}
	 /**
	 * Get max frequency from the latest RUNSTATS frequency statistics
	 */
	private java.lang.String getMaxFreq(Column column) {
		final java.lang.String METHOD_NAME = "getMaxFreq(Column)";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"begin obtaining max frequency");
		FrequencyIterator freIter = column.getFrequencies().iterator();
		Timestamp latest = null;
		FreqSameTime latestStat = null;
		while (freIter.hasNext()){
			FreqSameTime currentStats = freIter.next();
			Timestamp current = currentStats.getStatsTime();
			if(latest == null){
				latest = current;
				latestStat = currentStats;
				
			}else{
				if(current.after(latest)){
					latest = current;
					latestStat = currentStats;
				}
			}
		}
		if(latestStat == null)	{
			if (FormatConst.isTraceEnabled())
				FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "There is no data to get the MaxFrequency" + "." + "No info from RUNSTATS.");
			if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "failed to obtain max frequency");
		return "(missing)";
		}
		
		FreqSameTimeIterator fstIter = latestStat.iterator();
		double maxFreq = -1;
		while(fstIter.hasNext()){
			double currentFreq = fstIter.next().getFrequency();
			if(currentFreq > maxFreq)	maxFreq = currentFreq;
		}
		// Separators in the pattern are rendered with the default locale's symbols.
		DecimalFormat decf = (DecimalFormat) NumberFormat.getInstance();
		decf.applyPattern("#,##0.0##");
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"finish obtaining max frequency");
		if(maxFreq <= 0)
			return "(missing)";
		return decf.format(maxFreq * 100) + "%";

	}
	
	/**
	 * Merges two annotation strings written for the same line into "old/new" pairs per key. A null
	 * or empty side returns the other, and an old string without COL_CARDF is simply concatenated.
	 * It expects keys in generateAnnotation's order, each ending in ';', and the substring ends
	 * drop that ';'. For example "COL_CARDF=10;MAX_FREQ=5.0%;" with "COL_CARDF=20;MAX_FREQ=1.0%;"
	 * gives "COL_CARDF=10/20;MAX_FREQ=5.0%/1.0%;".
	 */
	private java.lang.String combineAnnotation(java.lang.String oldAnnotation, java.lang.String newAnnotation){
		
		if(oldAnnotation==null || oldAnnotation.equals("")){
			return newAnnotation;
		}
		else if(newAnnotation==null || newAnnotation.equals("")){
			return oldAnnotation;
		}
		java.lang.String result = oldAnnotation;
		int oldCARDF = oldAnnotation.indexOf("COL_CARDF=");
		int oldMAXFREQ = oldAnnotation.indexOf("MAX_FREQ=");
		int oldHIGH2KEY = oldAnnotation.indexOf("COL_HIGH2KEY=");
		int oldLOW2KEY = oldAnnotation.indexOf("COL_LOW2KEY=");
		
		int newCARDF = newAnnotation.indexOf("COL_CARDF=");
		int newMAXFREQ = newAnnotation.indexOf("MAX_FREQ=");
		int newHIGH2KEY = newAnnotation.indexOf("COL_HIGH2KEY=");
		int newLOW2KEY = newAnnotation.indexOf("COL_LOW2KEY=");
		
		
		// Without a COL_CARDF entry in the old text there is no pair to build, so the texts are
		// joined as they are.
		if(oldCARDF == -1){
			return oldAnnotation + newAnnotation;
		}

		// Everything before COL_CARDF in the old text is kept; an already combined value such as
		// "10/20" is copied whole, so a third column on the line yields "10/20/30".
		result = oldAnnotation.substring(0, oldCARDF) + "COL_CARDF=";
		
		if (oldMAXFREQ>=0){
			result += oldAnnotation.substring(oldCARDF + "COL_CARDF=".length(), oldMAXFREQ - 1);
		}else{
			result += oldAnnotation.substring(oldCARDF + "COL_CARDF=".length(), oldAnnotation.length() -1);
		}
		
		result += "/";
		
		if (newMAXFREQ>=0){
			result += newAnnotation.substring(newCARDF + "COL_CARDF=".length(), newMAXFREQ - 1);
		}else{
			result += newAnnotation.substring(newCARDF + "COL_CARDF=".length(), newAnnotation.length() -1);
		}
		
		result += ";";
		
		
		// A key present on only one side is paired with "(not applicable)" in the position of the
		// missing side.
		if (oldMAXFREQ == -1 && newMAXFREQ>=0){
			result += "MAX_FREQ=(not applicable)/" + 
			newAnnotation.substring(newMAXFREQ +"MAXFREQ=".length(),  newHIGH2KEY > 0? (newHIGH2KEY - 1) : (newAnnotation.length() -1)) + ";";
		}else if (oldMAXFREQ >=0 && newMAXFREQ == -1 ){
			result += "MAX_FREQ=" + oldAnnotation.substring(oldMAXFREQ + "MAX_FREQ=".length(), oldHIGH2KEY > 0? (oldHIGH2KEY - 1) : (oldAnnotation.length() -1) ) +"/" +
			 "(not applicable);"; 
		}else if (oldMAXFREQ >=0 && newMAXFREQ >=0 ){
			result += "MAX_FREQ=" + oldAnnotation.substring(oldMAXFREQ + "MAX_FREQ=".length(), oldHIGH2KEY > 0? (oldHIGH2KEY - 1) : (oldAnnotation.length() -1) ) +"/" +
			newAnnotation.substring(newMAXFREQ +"MAX_FREQ=".length(),  newHIGH2KEY > 0? (newHIGH2KEY - 1) : (newAnnotation.length() -1)) + ";";
		}
		

		// The high key value ends just before COL_LOW2KEY, so a string holding COL_HIGH2KEY is
		// expected to also hold COL_LOW2KEY, as generateAnnotation always emits both together.
		if (oldHIGH2KEY == -1 && newHIGH2KEY>=0){
			result += "COL_HIGH2KEY=(not applicable)/" + newAnnotation.substring(newHIGH2KEY + "COL_HIGH2KEY=".length(), newLOW2KEY - 1) + ";";
		}else if (oldHIGH2KEY >=0 && newHIGH2KEY == -1 ){
			result += "COL_HIGH2KEY=" + oldAnnotation.substring(oldHIGH2KEY + "COL_HIGH2KEY=".length(), oldLOW2KEY - 1) + "/" +
			"(not applicable);"; 
		}else if (oldHIGH2KEY >=0 && newHIGH2KEY >=0 ){
			result += "COL_HIGH2KEY=" + oldAnnotation.substring(oldHIGH2KEY + "COL_HIGH2KEY=".length(), oldLOW2KEY - 1) +"/" +
			newAnnotation.substring(newHIGH2KEY +"COL_HIGH2KEY=".length(),  newLOW2KEY - 1) + ";";
		}

		
		if (oldLOW2KEY == -1 && newLOW2KEY>=0){
			result += "COL_LOW2KEY=(not applicable)/" + newAnnotation.substring(newLOW2KEY + "COL_LOW2KEY=".length(), newAnnotation.length() - 1) + ";";
		}else if (oldLOW2KEY >=0 && newLOW2KEY == -1 ){
			result += "COL_LOW2KEY=" + oldAnnotation.substring(oldLOW2KEY + "COL_LOW2KEY=".length(), oldAnnotation.length() - 1) + "/" +
			"(not applicable);"; 
		}else if (oldLOW2KEY >=0 && newLOW2KEY >=0 ){
			result += "COL_LOW2KEY=" + oldAnnotation.substring(oldLOW2KEY + "COL_LOW2KEY=".length(), oldAnnotation.length() -1) +"/" +
			newAnnotation.substring(newLOW2KEY +"COL_LOW2KEY=".length(),  newAnnotation.length() -1) + ";";
		}

		return result;
		
	}
	
	/**
	 * Writes the column at startPosition on line startLine of textHash, padding with blanks from
	 * the line's current end, and unless isForFormatter merges this column's annotation into
	 * annotationHash for that line. It sets endPosition, records startLine as a relevant row for
	 * the matching table refs, and when the column expands a virtual table formats its subquery on
	 * the following lines.
	 */
	public void formatModel(int startPosition,int startLine, HashMap textHash, HashMap annotationHash, HashMap subqueryEndLineHash, 
			HashMap typeHash, HashMap nameHash, HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName, Properties parameters, boolean isForFormatter, SQL sqlObject,Connection contn,  boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
		this.lines.clear();
		// For a table ref marked duplicate, the table number is added to the qualifier, e.g. "T1."
		// with tno 3 becomes "T1.(3)" and the column name follows.
		java.lang.String tempRealTableName = (getTabRef()!=null && ((TabRefImpl)getTabRef()).isDuplicate())? (new StringBuilder(String.valueOf(realTableName)).append("(").append(getTNO()).append(")").toString()) : realTableName;
		
		boolean outputHigh2KeyLow2Key = false;
		// Only "YES" (any case) turns the option on; "NO", a missing value or any other value
		// leaves it off.
		java.lang.String par = (java.lang.String)parameters.get("ALWAYS_OUTPUT_H2KEY_L2KEY");
		if(par == null){
			outputHigh2KeyLow2Key = false;
		}else{
			if(par.equalsIgnoreCase("NO")){
				outputHigh2KeyLow2Key = false;
			}else if(par.equalsIgnoreCase("YES")){
				outputHigh2KeyLow2Key = true;
			}
		}

		if(!isForFormatter){
			java.lang.String newAnnotation = generateAnnotation(outputHigh2KeyLow2Key, opp);
			java.lang.String oldAnnotation = (java.lang.String)annotationHash.get(new Integer(startLine));
			java.lang.String combinedAnno = combineAnnotation(oldAnnotation, newAnnotation);
			if(combinedAnno != null){
				annotationHash.put(new Integer(startLine), combinedAnno);
			}
		}
		
		this.text = getText().trim();
		this.startPosition = startPosition;
		// endPosition counts what will be printed: the name alone when onlyOutputColumnName is
		// set, otherwise qualifier plus the correlation name for a resolved column, or the fully
		// delimited original text for an unresolved one.
		if (realTNO != -1) {
			if (onlyOutputColumnName) this.endPosition = startPosition+ name.length();
			else this.endPosition = startPosition+ new StringBuilder(String.valueOf(tempRealTableName)).append(getNameFromTabCorr()).toString().length();
		} else {
			if (onlyOutputColumnName) this.endPosition = startPosition + name.length();
			else this.endPosition = startPosition + QualifierUtil.getAllDelimited(this.getText().trim(),getTabRef()!=null && ((TabRefImpl)getTabRef()).isDuplicate(), tno).length();
		}
		
		// One extra position for the leading "-" of a negated column.
		if (this.isNegative()) endPosition ++;
		this.startLine = startLine;
		//update text hash
		int temp = startLine - 1;
		// temp + 1 equals startLine; temp is reused later to count lines below a virtual table.
		java.lang.String line = (java.lang.String) textHash.get(new Integer(temp + 1));
		if (line == null)
			line = new java.lang.String();
		// A negated column always prints with its qualifier or full text; onlyOutputColumnName and
		// the "PASSING " prefix are not applied in this branch.
		if(this.isNegative()){
			if (realTNO != -1) {
			  // Pads the existing line up to startPosition, e.g. a 4-character line with
			  // startPosition 10 gets 6 blanks before the "-".
			  line = new StringBuilder(String.valueOf(line)).append(FormatUtil.getBlanks(startPosition - line.length())).append("-").toString(); 
			  line = new StringBuilder(String.valueOf(line)).append(tempRealTableName).toString();
			  line = new StringBuilder(String.valueOf(line)).append(getNameFromTabCorr()).toString();
			}else{
			  line = new StringBuilder(String.valueOf(line)).append(FormatUtil.getBlanks(startPosition - line.length())).append("-").toString();
			  line = new StringBuilder(String.valueOf(line)).append(QualifierUtil.getAllDelimited(this.getText().trim(), getTabRef()!=null && ((TabRefImpl)getTabRef()).isDuplicate(), tno)).toString();	
			}
		}else{
			if (realTNO != -1) {
				if (onlyOutputColumnName) 
				{
					if (inXMLExists) 
					{
					    // Inside XMLEXISTS the column is printed as a PASSING argument.
					    line = new StringBuilder(String.valueOf(line)).append(FormatUtil.getBlanks(startPosition - line.length())).append("PASSING ").toString();
					    line = new StringBuilder(String.valueOf(line)).append(name).toString();
					}
					else
					 line = new StringBuilder(String.valueOf(line)).append(FormatUtil.getBlanks(startPosition - line.length())).append(name).toString();
				}
				else{
					if (inXMLExists) 
					{
					  line = new StringBuilder(String.valueOf(line)).append(FormatUtil.getBlanks(startPosition - line.length())).append("PASSING ").toString();
					  line = new StringBuilder(String.valueOf(line)).append(tempRealTableName).toString();
					  line = new StringBuilder(String.valueOf(line)).append(getNameFromTabCorr()).toString();
					}
					else
					{
					  line = new StringBuilder(String.valueOf(line)).append(FormatUtil.getBlanks(startPosition - line.length())).append(tempRealTableName).toString();
					  line = new StringBuilder(String.valueOf(line)).append(getNameFromTabCorr()).toString();
					}
				}
			}else{
				if (onlyOutputColumnName) 
				{
					if (inXMLExists) 
					{
					 line = new StringBuilder(String.valueOf(line)).append(FormatUtil.getBlanks(startPosition - line.length())).append("PASSING ").toString();
					 line = new StringBuilder(String.valueOf(line)).append(name).toString();
					}
					else
					 line = new StringBuilder(String.valueOf(line)).append(FormatUtil.getBlanks(startPosition - line.length())).append(name).toString();
				}	
				else{
					if (inXMLExists) 
					{
					  line = new StringBuilder(String.valueOf(line)).append(FormatUtil.getBlanks(startPosition - line.length())).append("PASSING ").toString();
					  line = new StringBuilder(String.valueOf(line)).append(QualifierUtil.getAllDelimited(this.getText().trim(), getTabRef()!=null && ((TabRefImpl)getTabRef()).isDuplicate(), tno)).toString();	
					}
					else
					{
					  // An unresolved column is printed as its original text, fully delimited by
					  // QualifierUtil with the duplicate flag and tno.
					  line = new StringBuilder(String.valueOf(line)).append(FormatUtil.getBlanks(startPosition - line.length())).toString();
					  line = new StringBuilder(String.valueOf(line)).append(QualifierUtil.getAllDelimited(this.getText().trim(), getTabRef()!=null && ((TabRefImpl)getTabRef()).isDuplicate(), tno)).toString();	
					}
				}
			}
		}
		
		if (inXMLExists && itemCorr != null)
			line = new StringBuilder(String.valueOf(line)).append(" AS ").append(itemCorr.getText()).toString();
			
		textHash.put(new Integer(temp + 1), line);
		// endPosition is never less than the line's full length.
		if (endPosition < line.length()) {
			endPosition = line.length();
		}
		this.lines.add(new Integer(startLine));
		
		
		
		// Each table ref in tabRefSet that equals this column's table ref or its resolved real ref
		// gets startLine added to its relevant rows; getTabRef must be non-null here because it is
		// dereferenced unconditionally.
		Iterator tIter = tabRefSet.iterator();
		while (tIter.hasNext()){
			TabRefImpl tabRef = (TabRefImpl)tIter.next();
			if (this.getTabRef().equals(tabRef)||(this.getRealTabRef()!= null&&this.getRealTabRef().equals(tabRef))){
				tabRef.relevantRows.add(new Integer(this.startLine));
				if (!this.getTabRef().equals(tabRef))System.out.println("warningwarning");
			}
			if (annotionStage!=null && (annotionStage.equals(QueryStage.AFTERTRANS)) &&this.getLineNumbers().length>1){
			}
		}


		
		//process virtual table 
		if (explandVT && getTabRef()!=null && getTabRef().getType().equals(FMTableType.VIRTUALTABLE)){	
			TabRef tabRef = getTabRef();
			nameHash.put(new Integer(this.startLine), new StringBuilder(String.valueOf(((TabRefImpl)tabRef).getCreator())).append(".").append(tabRef.getInternalName()).toString());
			temp ++;
            Subquery sub = ((TableExpr) getTabRef()).getTopSubquery();		
		    ((SubqueryImpl)sub).formatModel(startPosition,temp+1,textHash,annotationHash, subqueryEndLineHash, 
		    		typeHash, nameHash, viewName, inUpdate,onlyOutputColumnName, parameters, isForFormatter, sqlObject,contn,isTopPred, isTopSubquery,opp,annotionStage,inRowChange, inXMLExists, isTopLevel, relevantRowHash, viewDegree,  clauseEndLineHash, isTopOrBranch,colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
		    typeHash.put(new Integer(((SubqueryImpl)sub).startLine), ((TableExprImpl)getTabRef()).isCorrelated() ? "C":"N");
		    int tempEndPosition = ((SubqueryImpl)sub).getEndPosition();
		    if (this.endPosition<tempEndPosition) this.endPosition = tempEndPosition;
		    int length = ((SubqueryImpl)sub).getLines().size();
		    temp = ((Integer)(((SubqueryImpl)sub).getLines().get(length-1))).intValue();
		    lines.addAll(((SubqueryImpl)sub).getLines());
		    subqueryEndLineHash.put(new Integer(this.startLine), lines.get(lines.size()-1));
		    typeHash.put(new Integer(this.startLine), "T");
		    
		    temp = temp + 1;
			line = (java.lang.String) textHash.get(new Integer(temp));
			if (line == null)
				line = new java.lang.String();
			line = new StringBuilder(String.valueOf(line)).append(" ").toString();
			if (endPosition < line.length()) {
				endPosition = line.length();
			}
			textHash.put(new Integer(temp), line);
			lines.add(new Integer(temp));
		}

	}
	/**
	 * No operator means no keys. The option or a BETWEEN, comparison or LIKE operator means the
	 * keys are shown; otherwise they are shown only when the stored COL_CARDF annotation is
	 * exactly "1" or "2".
	 */
	private boolean checkOutputHigh2KeyLow2Key(boolean outputHigh2KeyLow2Key, 
		                                       PredicateBasicOperator op){
		if(op==null){
			return false;
		}
		if(outputHigh2KeyLow2Key){
			return true;
		}else{
			if(op.equals(PredicateBasicOperator.BETWEEN) || op.equals(PredicateBasicOperator.GREATER_THAN)
					|| op.equals(PredicateBasicOperator.GREATER_THAN_OR_EQUAL) || op.equals(PredicateBasicOperator.LESS_THAN)
			        || op.equals(PredicateBasicOperator.LESS_THAN_OR_EQUAL) || op.equals(PredicateBasicOperator.LIKE)){
				return true;
			}else{
				java.lang.String cardf = getAnnotation(AnnotationName.COL_CARDF);
				if(cardf!=null && (cardf.equals("1") || cardf.equals("2"))){
					return true;
				}else{
					return false;
				}
			}
		}
	}
	/**
	 * Returns "" when annotations are disabled or no operator is given. Otherwise it always emits
	 * COL_CARDF and MAX_FREQ, and adds COL_HIGH2KEY and COL_LOW2KEY only when
	 * checkOutputHigh2KeyLow2Key agrees; a missing value prints "(not applicable)". For example
	 * cardinality "3", frequency "40.0%" and an operator outside the range and LIKE set give
	 * "COL_CARDF=3;MAX_FREQ=40.0%;".
	 */
	private java.lang.String generateAnnotation(boolean outputHigh2KeyLow2Key, PredicateBasicOperator opp){
		if (!isAddAnnotation){
			return "";
		}
		if(opp==null){
			return "";
		}
		java.lang.String result = "";		
		if(getAnnotation(AnnotationName.COL_CARDF) ==null){
			result += "COL_CARDF=(not applicable);";
		}else{
			result += "COL_CARDF=" + getAnnotation(AnnotationName.COL_CARDF) + ";";
		}
		if(getAnnotation(AnnotationName.MAX_FREQ) ==null){
			result += "MAX_FREQ=(not applicable);";
		}else{
			result += "MAX_FREQ=" + getAnnotation(AnnotationName.MAX_FREQ) + ";";
		}
		if(!this.checkOutputHigh2KeyLow2Key(outputHigh2KeyLow2Key, opp)){
			return result;
		}
		if(getAnnotation(AnnotationName.COL_HIGH2KEY) ==null){
			result += "COL_HIGH2KEY=(not applicable);";
		}else{
			result += "COL_HIGH2KEY=" + getAnnotation(AnnotationName.COL_HIGH2KEY) + ";";
		}
		if(getAnnotation(AnnotationName.COL_LOW2KEY)==null){
			result += "COL_LOW2KEY=(not applicable);";
		}else{
			result += "COL_LOW2KEY=" + getAnnotation(AnnotationName.COL_LOW2KEY) + ";";
		}		
		return result;
		
	}
	
	/**
	 * With tno 0 the name stored by setReal is returned; otherwise the internal name of the
	 * column's own table ref or of its resolved real ref, whichever is a common table expression,
	 * else "".
	 */
	protected java.lang.String getCTEName() {
		if (tno == 0)
			return cteName;
		if (getTabRef() instanceof CommonTableExpr)
			return ((CommonTableExpr) getTabRef()).getInternalName();
		else if (getRealTabRef()!=null && (getRealTabRef() instanceof CommonTableExpr))
			return ((CommonTableExpr) getRealTabRef()).getInternalName();
		else
			return "";
	}

	protected ListItems getListItemsInCTE() {
		return listItemsInCTE;
	}

	protected ListItems getListItemsInTableExpr() {
		return listItemsInTableExpr;
	}

	public java.lang.String getName() {
		return name;
	}

	/**
	 * Looked up once by (tno, flag) and cached; before the shared maps are set it returns null
	 * without caching, and a cached ref is kept even if the map changes later.
	 */
	public TabRef getTabRef() {
		if (tabRef == null) {
			if(tabRefHash==null){
				return tabRef;
			}
			tabRef = (TabRef) tabRefHash.get(new Integer(tno),this.withinSelect);
		}
		return tabRef;
	}

	protected int getTNO() {
		return tno;
	}

	public boolean isGenerated() {
		return isGenerated;
	}

	/**
	 * Each "-" toggles the sign and any other operator string is ignored, so ["-","-"] is positive
	 * and ["-","+","-","-"] is negative.
	 */
	public boolean isNegative() {
		boolean flag = false;
		if (unaryOps == null) { 
			return flag;
		}		
		
		for (Iterator it = unaryOps.iterator(); it.hasNext();){
			java.lang.String op = (java.lang.String) it.next();
			if (op.equals("-")){
				flag = !flag;
			}
		}
		
		return flag;
	}

	protected void setCTEName(java.lang.String cteName) {
		this.cteName = cteName;
	}

	protected void setGenerated(boolean isFake) {
		this.isGenerated = isFake;
	}

	/**
	 * Changes only name; realName, which equals compares, stays as it was, while setNameBoth
	 * changes both.
	 */
	protected void setNameOne(java.lang.String name) {
		this.name = name;
	}
	
	protected void setNameBoth(java.lang.String name) {
		this.name = name;
		this.realName = name;
	}

	protected void setTno(int tno) {
		this.tno = tno;
	}

	/**
	 * The caller's list is stored as it is, and dispose later clears that same list.
	 */
	protected void setUnaryOps(ArrayList unaryOps) {
		this.unaryOps = unaryOps;
	}
	/**
	 * Wires the shared maps and the statement-type flag exactly as the parse methods do, for
	 * columns created without parsing an XML node.
	 */
	protected void setup(HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, 				java.util.List columnList, HashMap etnoTabRefHash, String stmtType, HashMap tnoQBNOHash, HashMap qblockHash,HashSet predicateSet){
	/**
	 * setup: set the shared hash maps
	 * @ param viewDefHash: a view name and its FMViewDef object map.
	 * @ param tabRefHash: tabRefs specified in a SQL at first( as in FROM clause), if it is a view, then the tabRefHash including the table contained by the view
	 * @ param subqueryHash: the available subqueries in the SQL( including queries got by from view and common table expression)
	 * @ param tabColHash: map<String "tno.withinSelect", map<String columnName, FMColumn>>
	 * @ param cteHash: map<String cteInternalName, FMQuery> 
	 * @ param workfileHash: map<String "qbno.withinSelect", List of "tno.*" keys>
	 * @ param columnList: the list containing columns which probably referencing workfile
	 * @ param etnoTabRefHash: map<int tno, map<int qbno, TableRef> >
	 */
 	    this.withinSelect = !stmtType.equals("SELECT");    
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
    }
	/**
	 * Needs tabRefHash to be set whenever realTNO is not -1; the lookup uses the same flag as
	 * getTabRef.
	 */
	public TabRef getRealTabRef() {
	   if (realTNO != -1)			   	   
		   return (TabRef)tabRefHash.get(new Integer(this.realTNO),this.withinSelect);
	   else
		  return null;
	}
	/**
	 * Ambiguous means setReal or the COUNT attribute gave more than one match.
	 */
	public boolean isAmbiguous() {
		if (count>1) return true;			
		else return false;
	}
	
	public boolean isAfterPassing() {
		return isAfterPassing;
	}
	
	/**
	 * A column with no match counts as not found unless its table ref is a FinalTable; a null
	 * table ref also counts as not found.
	 */
	public boolean isTableRefNotFound(){
		if (!(getTabRef() instanceof FinalTable) && count == 0)
			return true;
		return false;
	}

	public int getQBNO() {
		return qbno;
	}

	/**
	 * Overrides the block number taken from predSubquery during parsing.
	 */
	public void setQBNO(int qbno) {
		this.qbno =qbno;
	}
	public int getCount() {
		return count;
	}
	public java.lang.String getRealTableName() {
		return realTableName;
	}
	public int getRealTNO() {
		return realTNO;
	}
	public int getColno() {
		return colno;
	}
	public java.lang.String getFullname() {
		return fullname;
	}
	public void setRealName(java.lang.String realName) {
		this.realName = realName;
	}
	public java.lang.String getRealName() {
		return realName;
	}
	public java.lang.String getCardm() {
		return cardm;
	}
	public void setCardm(java.lang.String cardm) {
		this.cardm = cardm;
	}
	public void setCount(int count) {
		this.count = count;
	}
	
	public ItemCorr getItemCorr() {
		return itemCorr;
	}
	public void setItemCorr(ItemCorr itemCorr) {
		this.itemCorr = itemCorr;
	}
	public ColumnType getColType() {
		return colType;
	}
	public java.lang.String getTableName() {
		return tableName;
	}
	
	public void setFullname(java.lang.String fullname) {
		this.fullname =fullname;
		
	}
	
	/**
	 * Package-private; this is the only place the flag changes.
	 */
	void setAfterPassing(boolean isAfterPassing)
	{
		this.isAfterPassing = isAfterPassing;
	}
	
	/**
	 * Strips one pair of surrounding double quotes, e.g. "\"AB\"" gives AB; a lone quote character
	 * fails the length check and is returned unchanged.
	 */
	public java.lang.String getNameWithoutDoubleQutoes() {
		if (name != null && name.startsWith("\"") && name.endsWith("\"") && name.length()>=2)
		  return name.substring(1, name.length()-1);
		else
			return name;
	}
}
