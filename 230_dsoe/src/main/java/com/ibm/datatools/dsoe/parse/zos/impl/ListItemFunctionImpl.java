/*
 * Wraps one SQL function call used as a list item, building it from a parse node, annotating it
 * and laying out its formatted text. One of the two build methods runs first. It picks an ordinary
 * or rank function implementation, hands building to it, appends the function's text and keeps
 * references to the shared lookup maps. setAnnotation and formatModel then forward to the wrapped
 * function. They copy back its table references, end position and line numbers, and add an AS
 * correlation name after the last formatted line. dispose releases the function and returns this
 * object to the factory.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.Function;
import com.ibm.datatools.dsoe.parse.zos.ListItemFunction;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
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

public class ListItemFunctionImpl extends ListItemImpl implements ListItemFunction {
	private static String CLASS_NAME = ListItemFunctionImpl.class.getName();

	/**
	 * The one function expression this item wraps. It is created by either build method and
	 * released in dispose, and it stays null until a build runs.
	 */
	private Function function;

	/**
	 * Runs the inherited cleanup first, then disposes the wrapped function and clears the
	 * reference so a second call skips it.
	 */
	public void dispose() {
		super.dispose();

		// Clear the Function object
		if (function != null) {
			((FunctionImpl) function).dispose();
			function = null;
		}

		// Drop me from factory
		FormatObjectFactory.drop(this);
	}

	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection,
			int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String queryStage, IndexClass classIndex, Subquery subPredQuery, String fileName,
			StringBuffer xmlString, String stmtType, Properties paras, HashMap tnoQBNOHash,
			HashMap qblockHash, HashSet predicateSet, int viewDegree,
			StringBuffer disableAutoCommit) throws DSOEException {

		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger
					.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build ListItemFunction");
		}

		// True for every statement type other than exactly "SELECT", compared case-sensitively; a
		// null stmtType throws NullPointerException here before anything is built.
		withinSelect = !stmtType.equals("SELECT");

		// The node decides the implementation; the cast to FunctionImpl that follows relies on
		// both kinds being usable as FunctionImpl.
		if (!FormatUtil.isRankFunction(node))
			function = (Function) FormatObjectFactory.generate(FunctionImpl.class.getName());
		else
			function = (Function) FormatObjectFactory.generate(RankFunctionImpl.class.getName());

		((FunctionImpl) function).buildComponent(sqlObj, rootNode, node, connection, queryNo, timestamp,
				viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
				columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, fileName,
				xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree,
				disableAutoCommit);

		// Appends to whatever text the item already holds rather than replacing it, so building
		// twice would repeat the function text.
		this.text += function.getText();

		// These are the caller's map and set objects, the same ones just passed to the function,
		// so entries added later by either side are seen by both.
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

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build ListItemFunction");
		}
	}

	public void buildComponentInCTEorTabExpr(SQL sqlObj, Node rootNode, Node node,
			Connection connection, int queryNo, Timestamp timestamp, HashMap viewDefHash,
			TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			FMColumn columnInCTE, boolean isCTE, String queryStage, IndexClass classIndex,
			Subquery subPredQuery, String fileName, StringBuffer xmlString, String stmtType,
			Properties paras, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet,
			int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {

		final String METHOD_NAME = "public void buildComponentInCTEorTabExpr(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, FMColumn, boolean, String) throws OSCException";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger
					.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build ListItemFunction");
		}

		// Same rule as in buildComponent: anything but exactly "SELECT" sets the flag.
		withinSelect = !stmtType.equals("SELECT");

		if (!FormatUtil.isRankFunction(node))
			function = (Function) FormatObjectFactory.generate(FunctionImpl.class.getName());
		else
			function = (Function) FormatObjectFactory.generate(RankFunctionImpl.class.getName());

		((FunctionImpl) function).buildComponent(sqlObj, rootNode, node, connection, queryNo, timestamp,
				viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
				columnList, etnoTabRefHash, queryStage, classIndex, subPredQuery, fileName,
				xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree,
				disableAutoCommit);

		this.text += function.getText();

		// The column is stored in only one of the two fields, chosen by isCTE; the other field
		// keeps its earlier value.
		if (isCTE)
			this.columnInCTE = columnInCTE;
		else
			this.columnInTableExpr = columnInCTE;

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

		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build ListItemFunction");
		}
	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String queryStage,
			Properties saDefaultValues) {
		// If no build has run, the function is null and nothing is annotated or collected.
		if (function != null) {
			((FunctionImpl) function).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation,
					queryStage, saDefaultValues);
			// Must follow the function's own setAnnotation, which fills the set being merged into
			// this item's table references.
			tabRefSet.addAll(((FunctionImpl) function).tabRefSet);
		}
	}

	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash,
			HashMap nameHash, HashMap viewName, boolean inUpdate,
			boolean onlyOutputColumnName, Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn,
			boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp,
			QueryStage annotionStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel,
			HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash,
			boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {

		// Clear the lines to store line numbers
		lines.clear();

		// Set the start position and start line number
		this.startPosition = startPosition;
		// Starting the end at the start position gives an item with no function a width of zero.
		endPosition = startPosition;
		this.startLine = startLine;

		// If the value "temp" decrease of increases, the lineNo should also
		// decrease of increases
		int temp = startLine - 1;

		// temp + 1 is just startLine. The inRowChange, inXMLExists and isTopLevel flags are always
		// passed as false, whatever the caller received.
		if (function != null) {
			((FunctionImpl) function).formatModel(startPosition, temp + 1, textHash, annotationHash,
					subqueryEndLineHash, typeHash, nameHash,
					viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn,
					isTopPred, isTopSubquery, opp, annotionStage, false, false, false,
					relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
					colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);

			// The item ends where its function ends, unless endPosition is already further right.
			int tempEndPosition = ((FunctionImpl) function).getEndPosition();
			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;

			// Append the correlation name to the last line of the function
			if (itemCorr != null) {

				// get current line, and add correlation name into line, then
				// replace
				int length = ((FunctionImpl) function).getLines().size();
				// Reuses temp for the number of the last line the function wrote; this assumes the
				// function recorded at least one line.
				temp = ((Integer) ((FunctionImpl) function).getLines().get(length - 1)).intValue();
				String line = (String) textHash.get(new Integer(temp));
				if (line == null)
					line = new String();

				// Pads the line out to endPosition so the alias starts after the item's text. For
				// example, with endPosition 20 and a 14-character line, 6 blanks are added, then "
				// AS C1" brings the length to 26.
				line += FormatUtil.getBlanks(endPosition - line.length());
				line += (" AS" + " " + itemCorr.getName().trim());

				// In that example endPosition grows from 20 to 26, so the alias is included in the
				// item's width.
				if (endPosition < line.length())
					endPosition = line.length();

				// Overwrites the stored line under the same line number, so the alias appears on
				// the function's last line instead of on a new line.
				textHash.put(new Integer(temp), line);
			}

			// The item's line numbers are exactly the function's, including the line that now
			// carries the alias.
			lines.addAll(((FunctionImpl) function).getLines());
		}
	}

	/**
	 * Caches the function's distinct columns on first call. A null result is not cached, so it is
	 * requested again next time, and a null function throws NullPointerException.
	 */
	public FMColumns getDistinctColumns() {
		if (distinctColumns == null)
			distinctColumns = ((FunctionImpl) function).getDistinctColumns();

		return distinctColumns;
	}

	public Function getFunction() {
		return function;
	}

	public void setFunction(Function function) {
		this.function = function;
	}

}
