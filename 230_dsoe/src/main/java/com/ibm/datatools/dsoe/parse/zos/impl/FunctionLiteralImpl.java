/*
 * Wraps a literal value used as a function argument. buildComponent builds a LiteralImpl from the
 * node and appends its text. formatModel first copies the identifier flag into the literal, then
 * lays it out and appends an optional correlation name to its last line. Annotation requests go to
 * the literal, but distinct columns never come from it: a new list is obtained from the object
 * factory instead. The identifier flag has effect only if it is set before formatModel runs.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.FunctionLiteral;
import com.ibm.datatools.dsoe.parse.zos.Literal;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

public class FunctionLiteralImpl extends FunctionParameterImpl implements
		FunctionLiteral {
	private static String CLASS_NAME = FunctionLiteralImpl.class
			.getName();
	/**
	 * The wrapped literal. It is created by buildComponent or supplied through setLiteral, and
	 * cleared by dispose.
	 */
	private Literal literal;
	/**
	 * Copied into the literal on every formatModel call, so changing it before formatting changes
	 * how the literal is rendered.
	 */
	private boolean isIdentifier = false;

	/**
	 * The base cleanup runs, the literal is disposed and dropped, and then this object goes back
	 * to the factory.
	 */
	public void dispose() {
		super.dispose();
		if (literal != null) {
			((LiteralImpl) literal).dispose();
			literal = null;
		}
		FormatObjectFactory.drop(this);
	}

	public boolean isIdentifier() {
		return isIdentifier;
	}

	public void setIdentifier(boolean isIdentifier) {
		this.isIdentifier = isIdentifier;
	}

	public void buildComponent(SQL sqlObj, Node rootNode, Node node,
			Connection connection, int queryNo, Timestamp timestamp,
			HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String queryStage, IndexClass classIndex, Subquery subPredQuery,
			String fileName, StringBuffer xmlString, String stmtType, Properties paras,
			HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet,
			int viewDegree,StringBuffer disableAutoCommit) throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Began to build FunctionLiteral");

		withinSelect = !stmtType.equals("SELECT");
		// Unlike the other parameter kinds, there is no choice of subclass here: every literal
		// node becomes a LiteralImpl.
		literal = (Literal)FormatObjectFactory.generate(LiteralImpl.class.getName());
		((LiteralImpl) literal).buildComponent(sqlObj, rootNode, node,
				connection, queryNo, timestamp, viewDefHash, tabRefHash,
				subqueryHash, tabColHash, cteHash, workfileHash, columnList,
				etnoTabRefHash, queryStage, classIndex, subPredQuery, fileName,
				xmlString, stmtType, paras,tnoQBNOHash, qblockHash, predicateSet,
				viewDegree, disableAutoCommit);

		// The literal's text is appended after any text this object already holds.
		text += literal.getText();
		
		// The caller's maps are kept by reference for the later annotation and format calls.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finished to build FunctionLiteral");
	}

	/**
	 * The literal is never asked for columns. A list is generated from the factory on the first
	 * call and then reused on later calls.
	 */
	public FMColumns getDistinctColumns() {
		if (distinctColumns == null)
			distinctColumns = (FMColumns)FormatObjectFactory
					.generate(FMColumnsImpl.class.getName());
		return distinctColumns;
	}

	public Literal getLiteral() {
		return literal;
	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap,
			boolean setAnnotation, String queryStage, Properties saDefaultValues) {
		if (literal != null) {
			((LiteralImpl) literal).setAnnotation(tmap, cmap, qbmap, predmap,
					setAnnotation, queryStage, saDefaultValues);
			// The literal's table references are merged after its own annotation pass has filled
			// them.
			tabRefSet.addAll(((LiteralImpl)literal).tabRefSet);
		}
	}

	public void formatModel(int startPosition, int startLine,
			HashMap textHash, HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash,
			HashMap nameHash, HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName,
			Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn,
			boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage,
			boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash,
			int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch,
			HashMap colStatsHash, HashMap dataSkewedColumnsHash,HashMap defaultValueColumnsHash) {
		// Reset so that repeated formatting starts from the given position and line, with no stale
		// lines.
		lines.clear();
		this.startPosition = startPosition;
		endPosition = startPosition;
		this.startLine = startLine;

		// If there is no literal, the correlation name is added to the line before startLine.
		int temp = this.startLine - 1;
		if (literal != null) {
			((LiteralImpl) literal).setIdentifier(isIdentifier());
			((LiteralImpl) literal).formatModel(startPosition, temp + 1,
					textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName, 
					parameters,isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false,
					false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			int tempEndPosition = ((LiteralImpl) literal).getEndPosition();
			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;
			// The literal must return at least one line. Its last line number becomes the target
			// for the correlation suffix.
			int length = ((LiteralImpl) literal).getLines().size();
			temp = ((Integer) ((LiteralImpl) literal).getLines().get(
					length - 1)).intValue();
			lines.addAll(((LiteralImpl) literal).getLines());
		}
		// append the correlation name to the last output line
		if (corr != null) {
			String line = (String) textHash.get(new Integer(temp));
			if (line == null) {
				line = new String();
			}
			line = line + " AS " + corr;
			int tempEndPosition = line.length();
			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;
			textHash.put(new Integer(temp), line);
		}
	}

	
	/**
	 * Replaces the literal only. text and the cached distinct columns keep their old values.
	 */
	public void setLiteral(Literal literal) {
		this.literal = literal;
	}
}
