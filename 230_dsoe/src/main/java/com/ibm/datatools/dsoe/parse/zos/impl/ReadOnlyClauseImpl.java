/*
 * Builds a clause object from an XML node whose children may only be text, collecting its
 * non-blank words and rejecting any element child. It then writes those words as a single piece of
 * text onto one output line, where later formatting expects them. buildComponent must run before
 * formatModel, because formatModel reads the text that buildComponent gathered. Annotation adds
 * nothing, and the distinct-column list is always empty. dispose passes the object to
 * FormatObjectFactory.drop.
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
import com.ibm.datatools.dsoe.parse.zos.ReadOnlyClause;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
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
 * Implementation of ReadOnlyClause: FOR READ ONLY or FOR FETCH ONLY, kept as the words of the
 * clause and written on one line.
 */
public class ReadOnlyClauseImpl extends AdditionalClauseImpl implements
		ReadOnlyClause {
	private static String CLASS_NAME = ReadOnlyClauseImpl.class.getName();

	/**
	 * drop runs after super.dispose, so the object is handed over only once the inherited cleanup
	 * has finished.
	 */
	public void dispose() {
		super.dispose();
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
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build ReadOnlyClause");

		// Any stmtType other than "SELECT" sets withinSelect to true; a null stmtType throws here.
		withinSelect = !stmtType.equals("SELECT");
		String tagName = "";

		// The clause holds only its words as text
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
		{
			// Whitespace-only text nodes add nothing. Each other text node is trimmed and followed
			// by one space, so the children "FOR" and "READ ONLY" give "FOR READ ONLY ". Text is
			// appended, so building twice repeats the words.
			tagName = child.getNodeName();
			if (tagName.equals("#text")) {
				if (child.getNodeValue().trim().length() > 0)
					text += child.getNodeValue().trim() + " ";
			}
			else
			{
				// Any element child stops the build with a MalformedException that carries the
				// parent tag and the child tag.
				String[] token = new String[2];
				token[0] = node.getNodeName();
				token[1] = tagName;
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">" + "followed by " + "XML tag<" + token[1] + ">");
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
		}

		// The shared lookup maps are kept by reference, as in the other items; none of this
		// class's own methods reads them.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build ReadOnlyClause");
	}

	/**
	 * The clause references no tables, so tabRefSet is left unchanged.
	 */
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
		// Trimming drops the trailing space added during the build. For example, startPosition 10
		// with "FOR READ ONLY" (13 characters) gives an endPosition of 23.
		String clause = text.trim();
		this.endPosition = startPosition + clause.length();
		this.startLine = startLine;

		String line = (String) textHash.get(new Integer(startLine));
		if (line == null)
			line = new String();
		// Blanks pad the existing line from its current length up to startPosition. endPosition
		// then matches the line end only when that line was no longer than startPosition.
		line += FormatUtil.getBlanks(startPosition - line.length()) + clause;
		textHash.put(new Integer(startLine), line);
		// The clause always takes exactly one line, which is startLine.
		lines.add(new Integer(startLine));
	}

	/**
	 * A read-only clause names no columns: an empty list, made once.
	 */
	public FMColumns getDistinctColumns() {
		// The empty list is made by the factory on the first call and reused after that.
		if (distinctColumns == null)
			distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
		return distinctColumns;
	}
}
