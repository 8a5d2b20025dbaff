/*
 * Holds one literal operand of a parsed SQL statement and lays it out as text. buildComponent
 * reads the XML node, taking the VALUE attribute and text content, and builds any nested SUBQUERY,
 * UNION, FUNCTION or CAST child through FormatObjectFactory. It appends each part to the inherited
 * text and keeps references to the caller's shared lookup maps. formatModel later writes the
 * literal into the shared textHash at its start line and column, adding a minus sign and quotes as
 * needed, and records endPosition and lines. dispose releases the nested objects and hands this
 * object back to the factory.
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
import com.ibm.datatools.dsoe.parse.zos.Cast;
import com.ibm.datatools.dsoe.parse.zos.Function;
import com.ibm.datatools.dsoe.parse.zos.Literal;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryCombined;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This class is used to format and build model for literal
 */
public class LiteralImpl extends InItemImpl implements Literal {
	/**
	 * Class name passed to the trace logger as the source of entry, exit and info records.
	 */
	private static String CLASS_NAME = LiteralImpl.class.getName();
	
	/**
	 * Set when a SUBQUERY or UNION child is built; for a UNION without an operator it holds the
	 * left branch instead of the combined object.
	 */
	private Subquery scalarSubquery;
	/**
	 * Operator strings set by the owner; only "-" entries matter, and isNegative treats null as no
	 * operators.
	 */
	private ArrayList unaryOps;
	/**
	 * Trimmed literal text; set to the empty string when the node has no children, and never taken
	 * from a "?" text node.
	 */
	private String value;
	private Function function;
	private Cast cast;
	/**
	 * When true, formatModel wraps the value in double quotes instead of writing it as is.
	 */
	private boolean isIdentifier=false;

	/**
	 * Is Identifier
	 * @return: boolean value
	 */
			
	public boolean isIdentifier() {
		return isIdentifier;
	}

	
	 /**
	 * Set is an identifier or not
	 * @param isIdentifier
	 */
	
	public void setIdentifier(boolean isIdentifier) {
		this.isIdentifier = isIdentifier;
	}

	 /**
	 * Remove quotes from value
	 */
	public void removeQuotes(){
		// Strips one pair only, so "'ABC'" becomes "ABC" and "''X''" becomes "'X'"; a value
		// without both quotes is left unchanged.
		if(value.startsWith("'") && value.endsWith("'"))
			value=value.substring(1,value.length()-1);
	}
	 /**
	 * Return a new String, not affect the original
	 * @return String without quotes
	 */
	private String getRemovedQuotesStr(){
		// The field stays untouched; formatModel wraps this result in double quotes, so a value
		// 'AB' is written as "AB".
		String value_ = new String(value);
		if(value.startsWith("'") && value.endsWith("'"))
			value_=value.substring(1,value.length()-1);
		return value_;
	}
	
	/**
	 * The parent is disposed first, then each nested part; value is cleared, so a later
	 * formatModel call writes nothing for this literal.
	 */
	public void dispose() {
		super.dispose();
		if (cast != null) {
			((CastImpl) cast).dispose();
			cast = null;
		}
		if (function != null) {
			((FunctionImpl) function).dispose();
			function = null;
		}

		if (scalarSubquery != null) {
			((SubqueryImpl) scalarSubquery).dispose();
			scalarSubquery = null;
		}

		if (unaryOps != null)
			unaryOps.clear();
		value = null;

		FormatObjectFactory.drop(this);
	}

	private void buildAttribute(NamedNodeMap attrs, Connection connection, int queryNo,
			Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash) {
		// Only the VALUE attribute is read; the connection and map arguments play no part here.
		for (int i = 0; i < attrs.getLength(); i++) {
			Node current = attrs.item(i);
			if ("VALUE".equals(current.getNodeName())) // VALUE attribute
				value = current.getNodeValue().trim();
		}
	}

	/**
	 * This is to build the literal model from its XML node
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection,
			int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String queryStage, IndexClass classIndex, Subquery predSubquery, String fileName, StringBuffer xmlString,
			String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled() == true)
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build Literal");
		withinSelect = !stmtType.equals("SELECT");
		NamedNodeMap attrs = node.getAttributes();
		// getAttributes returns null for nodes that are not elements, so the attribute step is
		// skipped for them.
		if (attrs != null) // handle the attributes of the node
			buildAttribute(attrs, connection, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash);

		String tagName = "";
		Node child = node.getFirstChild();
		// An empty node yields an empty value, which formatModel renders as '' or "" so the output
		// still shows a literal.
		if (child == null) // no content: empty literal
			value = "";
		// Children are handled in document order; a later SUBQUERY or UNION replaces an earlier
		// scalarSubquery, and any other tag ends the build with MalformedException.
		for (; child != null; child = child.getNextSibling()) {
			tagName = child.getNodeName();
			if (tagName.equals("#text")) {
				String temp = child.getNodeValue().trim();
				// A "?" text node keeps the value from the VALUE attribute, and once a cast has
				// been built later text is ignored; text then gets the current value, not the raw
				// text.
				if (!temp.equals("?") && cast == null){
					value = temp;
				}					
				text = text + value + " ";
			} else if (tagName.equals("SUBQUERY")) {
				// The subquery is fully built before it is marked scalar, and its text is appended
				// to this literal's text.
				scalarSubquery = (Subquery) FormatObjectFactory.generate(SubqueryBasicImpl.class.getName());
				((SubqueryImpl)scalarSubquery).buildComponent(sqlObj, rootNode, child, connection,
						queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName,
						xmlString, stmtType,paras,tnoQBNOHash,qblockHash, predicateSet, viewDegree, disableAutoCommit);
				((SubqueryImpl)scalarSubquery).setScalar(true); //set the scalar to true
				text = text + scalarSubquery.getText();			
			} else if (tagName.equals("UNION")) {
				scalarSubquery = (Subquery) FormatObjectFactory.generate(SubqueryCombinedImpl.class.getName());
				((SubqueryImpl)scalarSubquery).buildComponent(sqlObj, rootNode, child, connection, queryNo,
						timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash ,columnList,
						etnoTabRefHash, queryStage, classIndex,predSubquery, fileName, xmlString,
						stmtType,paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
				
				// A UNION with no operator is treated as a single subquery, so its left branch
				// stands in for the combined object.
				if (((SubqueryCombined)scalarSubquery).getOperator() == null)// no operator: use the left subquery
					scalarSubquery = ((SubqueryCombinedImpl) scalarSubquery).getLeft();
				((SubqueryImpl)scalarSubquery).setScalar(true); //set the scalar to true
				text = text + scalarSubquery.getText();
			} else if (tagName.equals("FUNCTION")  && queryStage.equals("AFTER")) {
				// Rank functions, as told by FormatUtil.isRankFunction, get RankFunctionImpl; all
				// others get FunctionImpl.
				if(!FormatUtil.isRankFunction(child))
					function = (Function) FormatObjectFactory.generate(FunctionImpl.class.getName());
				else
					function = (Function) FormatObjectFactory.generate(RankFunctionImpl.class.getName());
				((FunctionImpl)function).buildComponent(sqlObj, rootNode, child, connection, queryNo, timestamp, 
						viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash ,columnList,
						etnoTabRefHash, queryStage, classIndex,predSubquery, fileName, xmlString,
						stmtType,paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
				text = text + function.getText();
			} else if ((tagName.equals("CAST") || tagName.equals("XMLCAST")) && queryStage.equals("AFTER")) {
				cast = (Cast) FormatObjectFactory.generate(CastImpl.class.getName());
				((CastImpl)cast).buildComponent(sqlObj, rootNode, child, connection,queryNo, timestamp, viewDefHash,
						tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash ,columnList,
						etnoTabRefHash, queryStage, classIndex,predSubquery, fileName, xmlString,
						stmtType,paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
				text = text + cast.getText();
			} else {
				// Parent tag and unexpected child tag are passed as message tokens so the error
				// names both.
				String token[] = new String[2];
				token[0] = node.getNodeName();
				token[1] = tagName;
				if (FormatConst.isTraceEnabled() == true)
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<"
							+ token[0] + ">" + "followed by " + "XML tag<" + token[1]
							+ ">");
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
		} // the content of text has blanks at beginning and end
		// References to the caller's shared maps and lists are kept, not copies, so entries other
		// builders add later are visible here.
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
		if (FormatConst.isTraceEnabled() == true)
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build Literal");
	}

	/**
	 * This is not implemented
	 */
    public void setAnnotation(TableRefMapping tmap,
            ColumnMapping cmap,
            QueryBlockMapping qbmap,
            PredicateMapping predmap,
            boolean setAnnotation,
            String queryStage,
            Properties saDefaultValues) {
      //no op for Literal
    }
	
	/**
	 * This is to format and build text model out of the currently build XML model, all clause separating line numbers are updated
	 * 
	 * @param startPosition: the position where to start the new component 
	 * @param startLine: the line number to start the new component
	 * @param textHash: the text model captured so far
	 * @param annotationHash: the annotation model captured so far
	 * @param subqueryEndLineHash: the line number where each subquery end
	 * @param typeHash : the type of the subquery
	 * @param nameHash : the related table name
	 * @param viewName : the related view name
	 * @param inUpdate : if the subquery is in UPDATE
     * @param onlyOutputColumnName : if only output the column name
	 * @param parameters : the parameters related to the operation
	 * @param isForFormatter: if this function is called for formatter
	 * @param contn : the connection
     * @param sqlObject : the sqlObject
     * @param isTopPred; if the predicate the top predicate
     * @param isTopSubquery : if the subquery is the top subquery
     * @param opp : the PredicateBasicOperator of the predicate
     * @param annotionStage : the annotation stage
	 */
	public void formatModel(int startPosition, int startLine, HashMap textHash, HashMap annotationHash,
			HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash, HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName, 
			Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred, boolean isTopSubquery, 
			PredicateBasicOperator opp, QueryStage annotionStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel, 
			HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
		// Cleared so repeated formatting does not pile up line numbers from earlier runs.
		lines.clear();
		this.startPosition = startPosition;
		// A cast takes precedence over value; its lines and end position are reused, and
		// endPosition is only raised, never lowered, in this branch.
		if (cast != null) {
			((CastImpl)cast).formatModel(startPosition, startLine, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, 
					inUpdate,  onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, 
					false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash); // cast
			int tempEndPosition = ((CastImpl)cast).getEndPosition();
			if (this.endPosition < tempEndPosition)
				this.endPosition = tempEndPosition;
			this.lines.addAll(((CastImpl)cast).getLines());
		} else if (value != null) { // value is null if it's scalar query
		
			// endPosition is computed from the same string written below; for example value "123"
			// at startPosition 10 gives 13, and a negative identifier 'AB' gives -"AB", five
			// characters, so 15.
			if(isNegative())
			{
				if(isIdentifier())
				{
					// Empty value becomes -"" so the output keeps visible quotes; length 3.
					if(value.equals(""))
						this.endPosition = startPosition
							+ ("-\"" + value.trim() + "\"").length();
					else {
						String newValue = "\"" + getRemovedQuotesStr() + "\"";
						this.endPosition = startPosition
							+ ("-" + (newValue).trim()).length();
					}
				}
				else {
					// A non-identifier value keeps any single quotes it already has, so 'X' with a
					// minus gives -'X'.
					if(value.equals(""))
						this.endPosition = startPosition
							+ ("-'" + value.trim() + "'").length();
					else
						this.endPosition = startPosition
							+ ("-" + value.trim()).length();
				}
			}
			else{
				if(isIdentifier())
				{
					if(value.equals(""))
						this.endPosition = startPosition + ("\"" + value.trim() + "\"").length();
					else {
						String newValue = "\"" + getRemovedQuotesStr() + "\"";
						this.endPosition = startPosition + newValue.trim().length();
					}
				}
				else{
					if(value.equals(""))
						this.endPosition = startPosition + ("'" + value.trim() + "'").length();
					else 	
						this.endPosition = startPosition + value.trim().length();
				}
			}	
			this.startLine = startLine;
			// temp + 1 equals startLine, so the text model is keyed by the 1-based line number
			// itself.
			int temp = startLine - 1;
			String line = (String) textHash.get(new Integer(temp + 1));
			// No text on this line yet, so the literal starts from an empty line and padding fills
			// up to startPosition.
			if (line == null) {
				line = new String();
			}
			
			// getBlanks pads with startPosition - line.length() blanks to reach the column; for
			// example line length 6 and startPosition 10 gives 4 blanks.
			if(isNegative())
			{
				if(isIdentifier())
				{
					if(value.equals(""))
						line += FormatUtil.getBlanks(startPosition - line.length())
							+ "-" + "\"" + value.trim() + "\"";
					else {
						String newValue = "\"" + getRemovedQuotesStr() + "\"";
						line += FormatUtil.getBlanks(startPosition - line.length())
								+ "-" + (newValue).trim();
					}
				}
					
				else {
					if(value.equals(""))
						line += FormatUtil.getBlanks(startPosition - line.length())
							+ "-" + "'" + value.trim() + "'";
					else
						line += FormatUtil.getBlanks(startPosition - line.length())
							+ "-" + value.trim();
				}
			}
			else{
				if(isIdentifier())
				{
					if(value.equals(""))
						line += FormatUtil.getBlanks(startPosition - line.length())
							+ "\"" + value.trim() + "\"";
					else {
						String newValue = "\"" + getRemovedQuotesStr() + "\"";
						line += FormatUtil.getBlanks(startPosition - line.length())
								+ (newValue).trim();
					}
				}
					
				else{
					if(value.equals(""))
						line += FormatUtil.getBlanks(startPosition - line.length())
							+ "'" + value.trim() + "'";
					else
						line += FormatUtil.getBlanks(startPosition - line.length())
							+ value.trim();
				}
			}
			
			// The extended line replaces the old entry, and startLine is recorded as the only line
			// this literal occupies.
			textHash.put(new Integer(temp + 1), line);
			this.lines.add(new Integer(startLine));
		}
	}
	/**
	 * Created lazily through the factory on first call; later calls return the same instance.
	 */
	public FMColumns getDistinctColumns() {
		if (distinctColumns == null) {
			distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
		}
		return distinctColumns;
	}
	protected Subquery getScalarSubquery() {
		return scalarSubquery;
	}
	public String getValue() {
		return value;
	}
	/**
	 * Each "-" toggles the flag, so ["-","-"] gives false and three minus signs give true; other
	 * operators are ignored.
	 */
	public boolean isNegative() {
		boolean flag = false;
		if (this.unaryOps == null)
			return flag;
		Iterator it = this.unaryOps.iterator();
		while (it.hasNext()) {
			String op = (String) it.next();
			if (op.equals("-"))
				flag = !flag; // note here the toggle
		}
		return flag;
	}
	/**
	 * buildComponent never copies "?" from text, so this is true only when the VALUE attribute or
	 * setValue supplied "?".
	 */
	public boolean isParameterMarker() {
		return value.equals("?");
	}
	/**
	 * True whenever a SUBQUERY or UNION child was built, including the left branch of an
	 * operator-less UNION.
	 */
	protected boolean isScalarSubquery() {
		if (this.scalarSubquery != null)
			return true;
		return false;
	}
	/**
	 * The list is kept by reference; isNegative reads it on each call, so changes to it affect
	 * formatting.
	 */
	protected void setUnaryOps(ArrayList unaryOps) {
		this.unaryOps = unaryOps;
	}
	/**
	 * Replaces the value read by formatModel, removeQuotes and isParameterMarker.
	 */
	public void setValue(String value) {
		this.value = value;
	}
	public Function getFunction() {
		return function;
	}
	public Cast getCast() {
		return cast;
	}
}
