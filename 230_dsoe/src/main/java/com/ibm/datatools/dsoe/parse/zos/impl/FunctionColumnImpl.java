/*
 * Models a plain column used as a function parameter by wrapping one FMColumnImpl child.
 * buildComponent always creates the column, builds it from the same node and arguments, appends
 * its text and keeps references to the shared maps passed in. setAnnotation forwards to the column
 * with formatting turned off and merges its table references; formatModel formats the column,
 * collects its end position and lines and can append an AS alias on its last line.
 * getDistinctColumns wraps the column in a one-element list.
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
import com.ibm.datatools.dsoe.parse.zos.FunctionColumn;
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

/**
 * It is used to represent column. One example,
 * 
 * SELECT CHAR(MAX(D.SALARY) OVER(PAR...
 * )...
 * 
 * 
 */
public class FunctionColumnImpl extends FunctionParameterImpl implements FunctionColumn
{

	/**
	 * The CLASS NAME
	 */
	private static String CLASS_NAME = FunctionColumnImpl.class.getName();

	/**
	 * Column
	 */
	private FMColumn column;

	/**
	 * delete all the objects
	 */
	public void dispose()
	{
		// Inherited state is released first, then the owned column, and last this object is
		// dropped through FormatObjectFactory.
		super.dispose();

		// The null check allows dispose on an object that was never built.
		if (this.column != null)
		{
			((FMColumnImpl) column).dispose();
			column = null;
		}

		FormatObjectFactory.drop(this);
	}
	
	/**
	 * get column
	 * 
	 * @return column
	 */
	public FMColumn getColumn()
	{
		return this.column;
	}

	/**
	 * build up model
	 * 
	 * @throws DSOEException
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection, int queryNo, Timestamp tableRef,
			HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String queryStage, IndexClass classIndex,
			Subquery predSubquery, String fileName, StringBuffer xmlString, String stmtType, Properties paras,
			HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit)
			throws DSOEException
	{

		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled())
		{
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build FunctionColumn");
		}

		// A non-null stmtType is required because equals is called on it.
		this.withinSelect = !stmtType.equals("SELECT");

		// A column child is always created; no look at the node's children is made, unlike the
		// CASE wrapper.
		this.column = (FMColumn) FormatObjectFactory.generate(FMColumnImpl.class.getName());
		((FMColumnImpl) column).buildComponent(sqlObj, rootNode, node, connection, queryNo, tableRef, viewDefHash, tabRefHash,
				subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, predSubquery,
				fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);

		// The column's text is appended to any text already present.
		this.text += this.column.getText();

		// Caller-owned maps and sets are held by reference so this object shares the lookup state
		// with the column it built.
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
		{
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build FunctionColumn");
		}
	}

	/**
	 * get distinct columns of the function column at the situation that it appears in select list or
	 * group by list
	 * 
	 * @return distinct columns of the function column
	 */
	public com.ibm.datatools.dsoe.parse.zos.list.FMColumns getDistinctColumns()
	{

		// Built on first call and cached: a new list from FormatObjectFactory holding just this
		// column, so each later call returns that same one-entry list.
		if (this.distinctColumns == null)
		{
			this.distinctColumns = (com.ibm.datatools.dsoe.parse.zos.list.FMColumns) FormatObjectFactory
					.generate(FMColumnsImpl.class.getName());
			((FMColumnsImpl) this.distinctColumns).add(column);
		}
		return this.distinctColumns;
	}

	/**
	 * set annotation
	 * 
	 * @param tmap
	 * @param cmap
	 * @param qbmap
	 * @param predmap
	 * @param needFormat
	 * @param queryStage
	 * @param saDefaultValues
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap, PredicateMapping predmap,
			boolean needFormat, String queryStage, Properties saDefaultValues)
	{
		// Nothing is annotated until buildComponent has created the column.
		if (column != null)
		{
			((FMColumnImpl) column).setAnnotation(tmap, cmap, qbmap, predmap, false, queryStage, saDefaultValues);
			// Table references found while annotating the column are merged into this object's
			// set.
			tabRefSet.addAll(((FMColumnImpl) column).tabRefSet);
		}
	}

	/**
	 * format out components of the column
	 * 
	 */
	@Override
	public void formatModel(int position, int lineNumber, HashMap textHash, HashMap annotationHash, HashMap subqueryEndLineHash,
			HashMap typeHash, HashMap nameHash, HashMap viewName, boolean clauseUpdate, boolean clauseTable, Properties parameters,
			boolean needFormat, SQL sqlObject, Connection conn, boolean fullComponent, boolean keepLeft,
			PredicateBasicOperator opp, QueryStage queryStage, boolean subqueryUpdate, boolean fromUdpate, boolean keepQblock,
			HashMap subqueryNoHash, int viewDegree, HashMap joinTableNameHash, boolean isPredicate, HashMap colStatsHash,  HashMap dataSkewedColumnsHash,  HashMap defaultValueColumnsHash)
	{
		// Lines from any earlier formatting pass are discarded.
		this.lines.clear();
		// Both positions begin at the given column; endPosition can only grow after this.
		this.startPosition = position;
		this.endPosition = position;
		this.startLine = lineNumber;

		String text = null;

		int tempLineNumber = lineNumber - 1;

		if (this.column != null)
		{
			((FMColumnImpl) column).formatModel(position, tempLineNumber + 1, textHash, annotationHash, subqueryEndLineHash,
					typeHash, nameHash, viewName, clauseUpdate, clauseTable, parameters, needFormat, sqlObject, conn, fullComponent,
					keepLeft, opp, queryStage, false, fromUdpate, false, subqueryNoHash, viewDegree, joinTableNameHash, isPredicate, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			// Unlike the CASE and CAST wrappers, the caller's fromUdpate flag is passed on to the
			// column; subqueryUpdate and keepQblock are still forced to false.
			int tempEndPosition = ((FMColumnImpl) column).getEndPosition();

			if (endPosition < tempEndPosition)
			{
				endPosition = tempEndPosition;
			}
			int lsize = ((FMColumnImpl) column).getLines().size();
			// The column must yield at least one line, since the last entry is read without
			// checking the size; any alias is appended to that line.
			tempLineNumber = (Integer) ((FMColumnImpl) column).getLines().get(lsize - 1); //return last line correlated to this context
			this.lines.addAll(((FMColumnImpl) column).getLines());
		}

		if (this.corr != null)
		{

			text = (String) textHash.get(new Integer(tempLineNumber));
			if (text == null)
			{
				text = new String();
			}

			text = text + " AS " + corr;

			// endPosition is checked against the length of the entire line, not the span of this
			// column alone.
			int tempEndPosition = text.length();
			if (this.endPosition < tempEndPosition)
			{
				this.endPosition = tempEndPosition;
			}

			textHash.put(new Integer(tempLineNumber), text);
		}

	}
}
