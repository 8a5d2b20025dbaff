/*
 * Wraps one group-by function call. buildComponent creates a RankFunctionImpl when
 * FormatUtil.isRankFunction accepts the parent DOM node and a plain FunctionImpl otherwise, builds
 * it with all arguments passed through, appends its text and keeps the caller's shared maps. The
 * later calls, setAnnotation, getDistinctColumns and formatModel, forward to that child and copy
 * back its table references, distinct columns, end position and lines. buildComponent must come
 * first, because the child stays null until then.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.Function;
import com.ibm.datatools.dsoe.parse.zos.GroupItemFunction;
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

/**
 * GroupByItem Function
 * 
 * 
 */
public class GroupItemFunctionImpl extends GroupItemImpl implements GroupItemFunction {

	/**
	 * Class name used in the trace calls of buildComponent.
	 */
	private static String CLASS_NAME = GroupItemFunctionImpl.class.getName();

	// attribute
	private Function function;

	// /////////////////////////////////////////////////
	// Getters
	// /////////////////////////////////////////////////

	public Function getFunction() {
		// Null until buildComponent has run, and null again after dispose.
		return this.function;
	}

	// /////////////////////////////////////////////////
	// Methods
	// /////////////////////////////////////////////////
	public void dispose() {
		// Parent state is released first, then the child; FormatObjectFactory.drop runs only after
		// the child field is cleared.
		super.dispose();
		if (function != null) {
			((FunctionImpl) function).dispose();
			// A repeated dispose finds null here and leaves the child alone.
			function = null;
		}
		FormatObjectFactory.drop(this);
	}

	/**
	 * Generate the <code>GroupItemFunctionImpl</code> model from XML DOM Node.
	 * 
	 * @param parent
	 *            the parent XML node
	 * @param sqlObj
	 * @param conn
	 * @param queryno
	 * @throws DSOEException
	 */
	public void buildComponent(SQL sqlObj, Node root, Node parent,
			Connection conn, int queryno, Timestamp stmtTs,
			HashMap viewDefinitionHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
			List columnList, HashMap etnoTabRefHash, String queryStage,
			IndexClass indexClass, Subquery subPredQuery, String localSchema,
			StringBuffer xmlString,
			String statementType, Properties parameters, HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegCol, 
			StringBuffer disableAutoCommit) throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Began to build GroupItemFunction");

		// Any statement type other than exactly SELECT sets this true; a null statementType throws
		// NullPointerException before the function is generated.
		withinSelect = !statementType.equals("SELECT");

		// choose the function type
		if (!FormatUtil.isRankFunction(parent))
			function = (Function) FormatObjectFactory.generate(FunctionImpl.class
					.getName());
		else
			function = (Function) FormatObjectFactory.generate(
					RankFunctionImpl.class.getName());

		// build
		((FunctionImpl) function).buildComponent(sqlObj, root, parent, conn, queryno, stmtTs,
				viewDefinitionHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList,
				etnoTabRefHash, queryStage, indexClass, subPredQuery,
				localSchema, xmlString, statementType, parameters, tnoQBNOHash, qblockHash, predicateSet, viewDegCol, disableAutoCommit);

		// generate the text of this component
		String original = this.text;
		// Appended only now, because the child's text is produced by its build. RankFunctionImpl
		// must be a FunctionImpl subtype for the cast in the build call to succeed.
		this.text = original + function.getText();
		// finish the build of the component

		// initialize the used collections
		this.tabRefHash = tabRefHash;
		// Stored after the child build, so a throwing build leaves them unset while function still
		// points to the generated child for dispose. These are the caller's own map objects, held
		// by reference.
		this.tnoQBNOHash = tnoQBNOHash;
		this.viewDefHash = viewDefinitionHash;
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
					"Finished to build GroupItemFunction");
	}

	public FMColumns getDistinctColumns() {
		// Lazy: the first call asks the child and caches the answer, and a null answer is asked
		// for again next time. Before buildComponent, the null child makes this throw
		// NullPointerException.
		if (distinctColumns == null)
			distinctColumns = ((FunctionImpl) function).getDistinctColumns();
		return distinctColumns;
	}

	/**
	 * Calls the <code>setAnnotation</code> method of the component elements.
	 * 
	 * 
	 * @param tmap
	 * @param cmap
	 * @param qbmap
	 * @param predmap
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap,
			QueryBlockMapping qbmap, PredicateMapping predmap,
			boolean isTopLevel, String format, Properties parameters) {
		if (function != null) {
			((FunctionImpl) function).setAnnotation(tmap, cmap, qbmap, predmap,
					isTopLevel, format, parameters);
			// Merged after the child's setAnnotation, so the child's table references are complete
			// when they are copied.
			tabRefSet.addAll(((FunctionImpl) function).tabRefSet);
		}
	}

	/**
	 * Generates the BNF lines and the Model.
	 * 
	 * 
	 * @param startPosition
	 * @param startLine
	 * @param textHash
	 * @param annotationHash
	 * @param colStatsHash 
	 * @param defaultValueColumnsHash 
	 * @param subqueryEndLineHash
	 * @param typeHash
	 * @param nameHash
	 * @param sqlObject 
	 */
	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash,
			HashMap typeHash, HashMap nameHash, HashMap viewName,
			boolean inUpdate, boolean onlyOutputColumnName,
			Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn, 
			boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage, 
			boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {

		// initialize the lines arraylist and the startLine
		lines.clear();
		// lines was just cleared, so each formatting run starts empty. The end position begins at
		// the start, so with no child the span is empty.
		this.startPosition = startPosition;
		this.endPosition = startPosition;

		this.startLine = startLine;
		int currentLine = startLine - 1;

		// isTopLevel is forced to false here, unlike in the expression item, and inRowChange and
		// inXMLExists are also false whatever the caller passed.
		if (function != null) {

			((FunctionImpl) function).formatModel(startPosition, currentLine + 1,
					textHash, annotationHash, subqueryEndLineHash, typeHash,
					nameHash, viewName, inUpdate, onlyOutputColumnName, parameters,
					isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
						
			// set the endPosition
			int tempEndPosition = ((FunctionImpl) function).getEndPosition();

			// The end position only moves forward: start 40 with a child ending at 52 gives 52,
			// while a child end of 40 or less leaves 40.
			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;

			// These child lines are the item's only lines.
			lines.addAll(((FunctionImpl) function).getLines());

		}

	}

}
