/*
 * Models an isolation clause, WITH a level and optionally USE AND KEEP a lock type LOCKS, parsed
 * from XML. buildComponent walks the node's children, collecting their text and parsing the LEVEL
 * and TYPE values, and rejects any other tag. formatModel then writes the clause onto one line of
 * textHash, so it relies on level having been set by an earlier build. The clause references no
 * columns or tables: setAnnotation does nothing and getDistinctColumns returns an empty, cached
 * list.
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
import com.ibm.datatools.dsoe.parse.zos.IsolationClause;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.IsolationLevel;
import com.ibm.datatools.dsoe.parse.zos.dataType.LockType;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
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

import org.w3c.dom.Node;

/**
 * Implementation of IsolationClause
 * 
 */
public class IsolationClauseImpl extends AdditionalClauseImpl implements
		IsolationClause {
	/*
	 * (#PCDATA | LEVEL | TYPE)*
	 */
	private static String CLASS_NAME = IsolationClauseImpl.class.getName();
	/**
	 * Parsed from the LEVEL child; formatModel prints it after "WITH ".
	 */
	private IsolationLevel level;
	/**
	 * Parsed from the TYPE child; null when there is no TYPE child, which makes formatModel omit
	 * the USE AND KEEP ... LOCKS part.
	 */
	private LockType type;
	
	public void dispose() {
		super.dispose();
		level = null;
		type = null;
		FormatObjectFactory.drop(this);
	}

	public void buildComponent(SQL sqlObj, Node rootNode, Node node,
			Connection connection, int queryNo, Timestamp createTimestamp, HashMap viewDefHash, 
			TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, 
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String queryStage, IndexClass classIndex, 
			Subquery subPredQuery, String fileName, StringBuffer xmlString, String stmtType, Properties paras, 
			HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build IsolationClause");
		
		withinSelect = !stmtType.equals("SELECT");
		String tagName = "";
		
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
		{
			tagName = child.getNodeName();
			// Text, LEVEL and TYPE children may come in any order or repeat, and each appends its
			// trimmed value plus a space. For example, WITH, RS, USE AND KEEP, UPDATE, LOCKS adds
			// "WITH RS USE AND KEEP UPDATE LOCKS " to text. A repeated LEVEL or TYPE overwrites
			// the earlier value.
			if (tagName.equals("#text"))	
				text += child.getNodeValue().trim() + " ";
			else if (tagName.equals("LEVEL"))
			{
				// A LEVEL element must contain a text child; without one getFirstChild returns
				// null and this line throws NullPointerException.
				String temp = child.getFirstChild().getNodeValue().trim();
				level = IsolationLevel.getLevel(temp);
				text += temp + " ";
			}
			else if (tagName.equals("TYPE"))
			{
				String temp = child.getFirstChild().getNodeValue().trim();
				type = LockType.getType(temp); 
				text += temp + " ";
			}
			else
			{
				// Any other child tag aborts the build; the message gets the parent's name and the
				// offending tag's name as its two tokens.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = tagName;
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">" + "followed by " + "XML tag<" + token[1] + ">");
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
		}
		
		// Reached only when every child was accepted, so a malformed clause leaves these shared
		// maps unset.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build IsolationClause");
		
	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap, boolean setAnnotation,
			String queryStage, Properties saDefaultValues) {
		// nothing to do
	}

	public void formatModel(int startPosition, int startLine,
			HashMap textHash, HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash,
			HashMap nameHash, HashMap viewName,  boolean inUpdate, boolean onlyOutputColumnName, Properties parameters,
			boolean isForFormatter, SQL sqlObject, java.sql.Connection contn,
			boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp, 
			QueryStage annotionStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
		
		lines.clear();
		this.startPosition = startPosition;
		// endPosition is the length of the same text written below. For example, a level printing
		// as RS gives "WITH RS" (7 characters), and with type UPDATE gives "WITH RS USE AND KEEP
		// UPDATE LOCKS" (33 characters).
		if (type == null)
			this.endPosition = startPosition + new String("WITH " + level).length();
		else
			this.endPosition = startPosition + new String("WITH " + level + " USE AND KEEP " + type + " LOCKS").length();
		this.startLine = startLine;
		
		int temp = startLine - 1; 
		// The clause goes on startLine (temp + 1); any text already on that line is kept and
		// padded with blanks up to startPosition, e.g. an existing 10-character line with
		// startPosition 14 gets 4 blanks.
		String line = (String) textHash.get(new Integer(temp+1));
		if (line == null)
			line = new String();
		
		line += FormatUtil.getBlanks(startPosition - line.length()) + "WITH " + level;
		if (type != null)
			line += " USE AND KEEP " + type + " LOCKS";
		textHash.put(new Integer(temp+1), line);
		// Only one line is recorded because the whole clause is written on startLine.
		lines.add(new Integer(startLine));
	}
	
	/**
	 * @see com.ibm.datatools.dsoe.parse.zos.IsolationClause#getDistinctColumns()
	 */
	public FMColumns getDistinctColumns() {
		if (distinctColumns == null)
		{
			// An empty list is created lazily through the factory and reused on later calls, since
			// the clause references no columns.
			distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
		}
			
		return distinctColumns;
	}

	/**
	 * @return Returns the level.
	 */
	public IsolationLevel getLevel() {
		return level;
	}

	/**
	 * @return Returns the type.
	 */
	public LockType getType() {
		return type;
	}
	
}
