package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.zos.Case;
import com.ibm.datatools.dsoe.parse.zos.OrderItemCase;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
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
 * ORDER BY item whose expression is a CASE expression; the direction keyword after the case node
 * decides isDesc.
 */
public class OrderItemCaseImpl extends OrderItemImpl implements OrderItemCase {

	private static String CLASS_NAME = OrderItemCaseImpl.class.getName();
	private Case fmcase;

	public void dispose() {
		super.dispose();
		
		if(fmcase != null) {
			((CaseImpl)fmcase).dispose();
			fmcase = null;
		}
		
		FormatObjectFactory.drop(this);
	}
	
	public void buildComponent(SQL sqlObj, Node rootNode, Node srcNode, Connection contn, int queryno, Timestamp syntaxTime, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String queryStage, IndexClass classIndex, Subquery subPredQuery,
                               String schemaName, StringBuffer sQLUnformatted, String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {

		// Used only as a trace label; it does not match this method's real parameter list.
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if( FormatConst.isTraceEnabled() ){
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build OrderItemCase"); //$NON-NLS-1$
		}

		// Set before the case is built: true unless
		// stmtType is "SELECT".
		withinSelect = stmtType.equals("SELECT") ? false: true;
		
		// build case: a WHEN as the first element child means a searched CASE, anything else a
		// simple CASE with a leading operand
		Node first = srcNode.getFirstChild();
		while (first != null && first.getNodeName().equals("#text"))
			first = first.getNextSibling();
		if (first != null && first.getNodeName().equals("WHEN"))
			fmcase = (Case)FormatObjectFactory.generate(CaseSearchImpl.class.getName());
		else
			fmcase = (Case)FormatObjectFactory.generate(CaseSimpleImpl.class.getName());
		((CaseImpl)fmcase).buildComponent(sqlObj, rootNode, srcNode, contn, queryno, syntaxTime, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, schemaName, sQLUnformatted, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
		// Text grows by appending, so calling this twice on one object doubles the case text.
		text += fmcase.getText();

		// handle ORDER-DIR
		Node node = srcNode.getNextSibling();
		// Walks the siblings after the case node. Whitespace text nodes are kept, and the walk
		// stops at the first ORDER-DIR. If no ORDER-DIR is found, isDesc keeps its old value.
		while(node != null) {
			if(node.getNodeName().equals("#text")) {
				text += node.getNodeValue().trim() + " ";
				node = node.getNextSibling();
				continue;
			}
			else if(node.getNodeName().equals("ORDER-DIR")) {
				// Only an exact "DESC" (after trim) sets descending; any other keyword means
				// ascending.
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
				// Any element other than text or ORDER-DIR after the case is rejected as
				// malformed XML, carrying both tag names.
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
		}
		
		// set member variables
		this.tabRefHash = tabRefHash;
		// Stored only after a successful build; a MalformedException above leaves these fields
		// unchanged.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build OrderItemCase"); //$NON-NLS-1$
		}
	}

	/**
	 * Set annotation
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap, PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues) {
		if(fmcase != null) {
			((CaseImpl) fmcase).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
			// The case's table references are merged in only after its annotation has run,
			// since that call is what fills them.
			tabRefSet.addAll(((CaseImpl) fmcase).tabRefSet);
		}
	}

	public void formatModel(int startPosition, int startLine, HashMap textHash, HashMap annotationHash,
			HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash, HashMap viewName, boolean isInUpdate,
			boolean onlyOutputColumnName, Properties paras, boolean isForFormatter, SQL sqlFuncContent,
			Connection dbconn, boolean isTopPred, boolean isTopSubquery,
			PredicateBasicOperator opp, QueryStage annotionStage, boolean hasRowChange, boolean addNoteForRowChange, boolean deRelavanceRowChange, 
			HashMap relevantRowHash, int viewDegree, 
			HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash){
		// Line numbers and positions are reset, so a repeated format pass does not add to stale
		// values.
		lines.clear();
		this.startPosition = startPosition;
		endPosition = startPosition;
		this.startLine = startLine;
		// The case starts on startLine itself, so line+1 equals startLine.
		int line = startLine-1;
		if(fmcase != null) {
			((CaseImpl)fmcase).formatModel(startPosition, line+1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, isInUpdate, onlyOutputColumnName, paras, isForFormatter, sqlFuncContent, dbconn, isTopPred, isTopSubquery, opp,annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash,isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			int posTemp = ((CaseImpl)fmcase).getEndPosition();
			if(endPosition<posTemp)
				endPosition = posTemp;
			int size = ((CaseImpl)fmcase).getLines().size();
			// Takes the case's last output line. An empty line list would fail here with an
			// index of -1.
			line = ((Integer)((CaseImpl)fmcase).getLines().get(size-1)).intValue();
			
			String text = (String) textHash.get(new Integer(line));
			if(text == null)
				text = new String();
			if(isDesc())
				text += FormatUtil.getBlanks(((CaseImpl)fmcase).getEndPosition()-text.length()) + " DESC ";
			else
				text += FormatUtil.getBlanks(((CaseImpl)fmcase).getEndPosition()-text.length()) + " ASC ";

			// endPosition covers the appended keyword, so it can go past the case's own end.
			if(endPosition<text.length())
				endPosition = text.length();
			textHash.put(new Integer(line), text);
			lines.addAll(((CaseImpl)fmcase).getLines());
		}
	}

	public FMColumns getDistinctColumns() {
		// Computed once from the case and cached. A null fmcase throws here.
		if(distinctColumns == null)
			distinctColumns = ((CaseImpl)fmcase).getDistinctColumns();
		return distinctColumns;
	}

	public Case getCase() {
		return fmcase;
	}


}
