/*
 * Models a CAST expression used as a function parameter by holding one CastImpl child and passing
 * work through to it. buildComponent always creates a CastImpl, builds it from the same XML node
 * and arguments, appends its text and stores references to the caller's shared maps. setAnnotation
 * and formatModel forward to the child and merge its table references, end position and output
 * lines into this object, and formatModel adds an AS alias to the last output line when a
 * correlation name is set. getDistinctColumns depends on the child that buildComponent creates.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.Cast;
import com.ibm.datatools.dsoe.parse.zos.FunctionCast;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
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
 * It is used to represent CAST expression. One example,
 * 
 * SELECT A.NAME, CHAR(B.ADD, 10) FROM...
 * 
 */
public class FunctionCastImpl extends FunctionParameterImpl implements FunctionCast
{

	/**
	 * The CLASS NAME
	 */
	private static String CLASS_NAME = FunctionCastImpl.class.getName();

	/**
	 * Cast expression
	 */
	private Cast cast;

	/**
	 * delete all the objects
	 */
	public void dispose()
	{
		// Order of release: inherited state, then the owned CastImpl, then this object is returned
		// to FormatObjectFactory.
		super.dispose();

		// The null check covers disposal of an object that was never built.
		if (this.cast != null)
		{
			((CastImpl) cast).dispose();
			cast = null;
		}

		FormatObjectFactory.drop(this);
	}

	/**
	 * get cast
	 * 
	 * @return cast
	 */
	public Cast getCast()
	{
		return this.cast;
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
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build FunctionCast");
		}

		// stmtType has to be non-null because equals is called on it.
		this.withinSelect = !stmtType.equals("SELECT");

		// Unlike the CASE wrapper, no node inspection is needed: a CastImpl is always created and
		// built from the same node.
		this.cast = (Cast) FormatObjectFactory.generate(CastImpl.class.getName());
		((CastImpl) cast).buildComponent(sqlObj, rootNode, node, connection, queryNo, tableRef, viewDefHash, tabRefHash,
				subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, predSubquery,
				fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);

		// The child's text is added after any text already held by this parameter.
		this.text += this.cast.getText();

		// These fields point at the caller's own maps and sets, so lookups done later through this
		// object see the same entries as the child.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build FunctionCast");
		}
	}

	/**
	 * get distinct columns of the function cast at the situation that it appears in select list or
	 * group by list
	 * 
	 * @return distinct columns of the function cast
	 */
	public com.ibm.datatools.dsoe.parse.zos.list.FMColumns getDistinctColumns()
	{

		// Distinct columns are taken from the child once and cached; cast must be non-null by
		// then, since it is used without a check.
		if (this.distinctColumns == null)
		{
			this.distinctColumns = ((CastImpl) cast).getDistinctColumns();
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
		// Without a built child there is nothing to annotate.
		if (cast != null)
		{
			((CastImpl) cast).setAnnotation(tmap, cmap, qbmap, predmap, needFormat, queryStage, saDefaultValues);
			// The child's table references are copied into this object's set after the child has
			// been annotated.
			tabRefSet.addAll(((CastImpl) cast).tabRefSet);
		}
	}

	/**
	 * format out components of the cast
	 * 
	 */
	@Override
	public void formatModel(int position, int lineNumber, HashMap textHash, HashMap annotationHash, HashMap subqueryEndLineHash,
			HashMap typeHash, HashMap nameHash, HashMap viewName, boolean clauseUpdate, boolean clauseTable, Properties parameters,
			boolean needFormat, SQL sqlObject, Connection conn, boolean fullComponent, boolean keepLeft,
			PredicateBasicOperator opp, QueryStage queryStage, boolean subqueryUpdate, boolean fromUdpate, boolean keepQblock,
			HashMap subqueryNoHash, int viewDegree, HashMap joinTableNameHash, boolean isPredicate, HashMap colStatsHash,  HashMap dataSkewedColumnsHash,  HashMap defaultValueColumnsHash)
	{
		// Old lines are dropped so that repeated formatting starts from an empty list.
		this.lines.clear();

		// Both positions start at the given column and endPosition is only raised afterwards.
		this.startPosition = position;
		this.endPosition = position;
		this.startLine = lineNumber;
		String text = null;

		int tempLineNumber = lineNumber - 1;

		if (this.cast != null)
		{
			((CastImpl) cast).formatModel(position, tempLineNumber + 1, textHash, annotationHash, subqueryEndLineHash, typeHash,
					nameHash, viewName, clauseUpdate, clauseTable, parameters, needFormat, sqlObject, conn, fullComponent, keepLeft,
					opp, queryStage, false, false, false, subqueryNoHash, viewDegree, joinTableNameHash, isPredicate, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			// The end position becomes the larger of this object's and the child's.
			int tempEndPosition = ((CastImpl) cast).getEndPosition();

			if (endPosition < tempEndPosition)
			{
				endPosition = tempEndPosition;
			}

			int lsize = ((CastImpl) cast).getLines().size();
			// At least one line must have been produced by the child, since the last entry is read
			// directly; an alias goes on that line.
			tempLineNumber = (Integer) ((CastImpl) cast).getLines().get(lsize - 1); //return last line correlated to this context
			this.lines.addAll(((CastImpl) cast).getLines());
		}

		if (this.corr != null)
		{

			text = (String) textHash.get(new Integer(tempLineNumber));
			if (text == null)
			{
				text = new String();
			}

			text = text + " AS " + corr;

			// The full line length, including text placed before this item, is what endPosition is
			// compared against.
			int tempEndPosition = text.length();
			if (this.endPosition < tempEndPosition)
			{
				this.endPosition = tempEndPosition;
			}
			textHash.put(new Integer(tempLineNumber), text);
		}

	}
}
