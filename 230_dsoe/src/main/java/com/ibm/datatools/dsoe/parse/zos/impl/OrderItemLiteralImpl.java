/*
 * Wraps a literal used as a sort item. buildComponent builds a LiteralImpl child from the source
 * node, then reads an optional ORDER-DIR sibling for the sort direction and stores the shared
 * lookup maps. formatModel formats the literal and appends ASC or DESC on its last line. A literal
 * references no columns or tables, so setAnnotation does nothing and getDistinctColumns returns a
 * factory-made FMColumns that is not derived from the literal.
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
import com.ibm.datatools.dsoe.parse.zos.Literal;
import com.ibm.datatools.dsoe.parse.zos.OrderItemLiteral;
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

public class OrderItemLiteralImpl extends OrderItemImpl implements OrderItemLiteral {

	private static String CLASS_NAME = OrderItemLiteralImpl.class.getName();
	/**
	 * Child built in buildComponent; dispose releases and nulls it.
	 */
	private Literal literal;

	public void dispose() {
		// Base cleanup runs first and clears the direction and unary operators; then the literal
		// child is disposed.
		super.dispose();
		
		if(literal != null) {
			((LiteralImpl)literal).dispose();
			literal = null;
		}
		
		FormatObjectFactory.drop(this);
	}

	public void buildComponent(SQL sqlObj, Node rootNode, Node srcNode, Connection contn, int queryno, Timestamp syntaxTime, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String queryStage, IndexClass classIndex, Subquery subPredQuery,
                               String schemaName, StringBuffer sQLUnformatted, String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {

		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if( FormatConst.isTraceEnabled() ){
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build OrderItemColumn"); //$NON-NLS-1$
		}

		// false only for an exact "SELECT" stmtType; a null stmtType throws NullPointerException.
		withinSelect = stmtType.equals("SELECT") ? false: true;

		// build literal
		literal = (Literal)FormatObjectFactory.generate(LiteralImpl.class.getName());
		((LiteralImpl)literal).buildComponent(sqlObj, rootNode, srcNode, contn, queryno, syntaxTime, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, schemaName, sQLUnformatted, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
		// The item's text begins with the literal's text, and direction words are appended
		// afterward.
		text += literal.getText();

		// handle ORDER-DIR
		Node node = srcNode.getNextSibling();
		// Scans the literal's following siblings: text nodes are trimmed and appended with a
		// trailing space, ORDER-DIR ends the scan, and any other element aborts. Example: "5"
		// followed by ORDER-DIR "ASC" gives "5ASC " when there is no text node in between, or "5
		// ASC " when a whitespace text node precedes it.
		while(node != null) {
			if(node.getNodeName().equals("#text")) {
				text += node.getNodeValue().trim() + " ";
				node = node.getNextSibling();
				continue;
			}
			else if(node.getNodeName().equals("ORDER-DIR")) {
				// isDesc becomes true only for an exact trimmed "DESC"; with no ORDER-DIR it stays
				// false by default.
				isDesc = node.getFirstChild().getNodeValue().trim().equals("DESC") ? true : false;
				text += node.getFirstChild().getNodeValue().trim() + " ";
				break;
			}
			else {
				String[] token = new String[2];
				token[0] = srcNode.getNodeName();
				token[1] = node.getNodeName();
				if(FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder("XML tag<").append(token[0]).append(">").append("followed by ").append("XML tag<").append(token[1]).append(">").toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				// The message tokens are the source tag name and the unexpected sibling tag name.
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
		}

		// set member variables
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

		if( FormatConst.isTraceEnabled() ){
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build OrderItemColumn"); //$NON-NLS-1$
		}
	}

	public Literal getLiteral() {
		return literal;
	}

	public FMColumns getDistinctColumns() {
		// Created lazily on the first call and cached, so later calls return the same object.
		if(distinctColumns == null) 
			distinctColumns = (FMColumns)FormatObjectFactory.generate(FMColumnsImpl.class.getName());
		return distinctColumns;
	}

	/**
	 * Set annotation
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap, PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues) {
	}

	/**
	 * Formats the literal starting at startLine, then extends the literal's last line with the
	 * direction word.
	 */
	public void formatModel(int startPosition, int startLine, HashMap textHash, HashMap annotationHash,
			HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash, HashMap viewName, boolean isInUpdate,
			boolean onlyOutputColumnName, Properties paras, boolean isForFormatter, SQL sqlFuncContent,
			Connection dbconn, boolean isTopPred, boolean isTopSubquery, 
			PredicateBasicOperator opp, QueryStage annotionStage, boolean hasRowChange, boolean addNoteForRowChange, boolean deRelavanceRowChange, 
			HashMap relevantRowHash, int viewDegree, 
			HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
		// lines are reset so reformatting does not duplicate entries; endPosition grows from
		// startPosition only.
		lines.clear();
		this.startPosition = startPosition;
		endPosition = startPosition;
		this.startLine = startLine;
		int line = startLine-1;
		if(literal != null) {
			((LiteralImpl)literal).formatModel(startPosition, line+1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, isInUpdate, onlyOutputColumnName, paras, isForFormatter, sqlFuncContent, dbconn, isTopPred, isTopSubquery, opp,annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash,isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			int posTemp = ((LiteralImpl)literal).getEndPosition();
			if(endPosition<posTemp)
				endPosition = posTemp;
			int size = ((LiteralImpl)literal).getLines().size();
			// Uses the last line number the literal recorded; the literal must have written at
			// least one line.
			line = ((Integer)((LiteralImpl)literal).getLines().get(size-1)).intValue();
			
			String text = (String) textHash.get(new Integer(line));
			if(text == null)
				text = new String();
			// Pads to the literal's end position before the direction word. Example: a line of 8
			// characters with the literal ending at 8 gives getBlanks(0) plus " ASC ", 13
			// characters, so endPosition becomes 13. ASC appears even when the source had no
			// ORDER-DIR.
			if(isDesc())
				text += FormatUtil.getBlanks(((LiteralImpl)literal).getEndPosition()-text.length()) + " DESC ";
			else
				text += FormatUtil.getBlanks(((LiteralImpl)literal).getEndPosition()-text.length()) + " ASC ";

			if(endPosition<text.length())
				endPosition = text.length();
			textHash.put(new Integer(line), text);
			// This item reports the same line numbers as the literal.
			lines.addAll(((LiteralImpl)literal).getLines());     
		}
	}

}
