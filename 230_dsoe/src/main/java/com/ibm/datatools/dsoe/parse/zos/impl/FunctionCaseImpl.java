/*
 * Models a CASE expression used as a function parameter by wrapping a single Case child and
 * delegating to it. buildComponent looks at the first non-text child of the XML node to choose the
 * searched or simple Case implementation, builds that child with the same arguments, appends its
 * text and keeps references to the shared lookup maps. setAnnotation and formatModel forward to
 * the child and fold back its table references, end position and output lines; formatModel may
 * then append an AS alias to the last line. getDistinctColumns and the child-dependent steps of
 * formatModel need buildComponent to have run first.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.Case;
import com.ibm.datatools.dsoe.parse.zos.FunctionCase;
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
 * It is used to represent CASE expression. One example,
 * 
 * SELECT AVG(CASE WHEN EMPNO IN ('000010','000020') THEN 1.1 * SALARY ELSE 1.0 *
 * SALARY END) ....
 * 
 */
public class FunctionCaseImpl extends FunctionParameterImpl implements FunctionCase
{

	/**
	 * The CLASS NAME
	 */
	private static String CLASS_NAME = FunctionCaseImpl.class.getName();

	/**
	 * CASE expression
	 */
	private Case fmcase;

	/**
	 * delete all the objects
	 */
	public void dispose()
	{
		// The inherited state is released first, then the owned Case child, and only then is this
		// object handed back to FormatObjectFactory, the same factory whose generate call created
		// the child.
		super.dispose();

		// The null check lets dispose run on an object whose buildComponent never ran.
		if (this.fmcase != null)
		{
			((CaseImpl) fmcase).dispose();
			fmcase = null;
		}

		FormatObjectFactory.drop(this);
	}

	/**
	 * get case
	 * 
	 * @return case
	 */
	public Case getCase()
	{
		return this.fmcase;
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
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build FunctionCase");
		}

		// stmtType must be non-null here, since equals is called on it.
		this.withinSelect = !stmtType.equals("SELECT");

		Node firstChild = node.getFirstChild();

		// Whitespace text nodes are skipped so that the first element node decides the CASE form;
		// at least one element child must exist, because the check below reads its name.
		while (firstChild != null && firstChild.getNodeName().equals("#text"))
		{
			firstChild = firstChild.getNextSibling();
		}

		//simple case or search case will be set as case
		if (firstChild.getNodeName().equals("WHEN"))
		{
			// A first element named WHEN selects CaseSearchImpl.
			this.fmcase = (Case) FormatObjectFactory.generate(CaseSearchImpl.class.getName());
		}
		else
		{
			// Any other first element name selects CaseSimpleImpl.
			this.fmcase = (Case) FormatObjectFactory.generate(CaseSimpleImpl.class.getName());
		}

		((CaseImpl) fmcase).buildComponent(sqlObj, rootNode, node, connection, queryNo, tableRef, viewDefHash, tabRefHash,
				subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, queryStage, classIndex, predSubquery,
				fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);

		// The child's text is appended to whatever this parameter's text already holds, not
		// assigned over it.
		this.text += this.fmcase.getText();

		// The caller's map instances are stored by reference, so this object and the child it just
		// built work on the same shared lookup state.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build FunctionCase");
		}
	}

	/**
	 * get distinct columns of the function case at the situation that it appears in select list or
	 * group by list
	 * 
	 * @return distinct columns of the function case
	 */
	public com.ibm.datatools.dsoe.parse.zos.list.FMColumns getDistinctColumns()
	{

		// The result is computed once from the child and cached; later calls return the same list.
		// fmcase must already be built, because it is cast and called without a null check.
		if (this.distinctColumns == null)
		{
			this.distinctColumns = ((CaseImpl) fmcase).getDistinctColumns();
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
		// Before buildComponent there is no child, so annotation does nothing.
		if (fmcase != null)
		{
			((CaseImpl) fmcase).setAnnotation(tmap, cmap, qbmap, predmap, needFormat, queryStage,saDefaultValues);
			// Table references collected by the child are merged into this object's set so that
			// callers asking this parameter see them.
			tabRefSet.addAll(((CaseImpl) fmcase).tabRefSet);
		}
	}

	/**
	 * format out components of the case
	 * 
	 */
	@Override
	public void formatModel(int position, int lineNumber, HashMap textHash, HashMap annotationHash, HashMap subqueryEndLineHash,
			HashMap typeHash, HashMap nameHash, HashMap viewName, boolean clauseUpdate, boolean clauseTable, Properties parameters,
			boolean needFormat, SQL sqlObject, Connection conn, boolean fullComponent, boolean keepLeft,
			PredicateBasicOperator opp, QueryStage queryStage, boolean subqueryUpdate, boolean fromUdpate, boolean keepQblock,
			HashMap subqueryNoHash, int viewDegree, HashMap joinTableNameHash, boolean isPredicate, HashMap colStatsHash,  HashMap dataSkewedColumnsHash,  HashMap defaultValueColumnsHash)
	{

		// Lines are cleared so that formatting the same object twice does not keep lines from the
		// earlier pass.
		this.lines.clear();

		// Start and end positions both begin at the given column; endPosition only ever grows from
		// here.
		this.startPosition = position;
		this.endPosition = position;
		this.startLine = lineNumber;
		String text = null;

		int tempLineNumber = lineNumber - 1;

		if (this.fmcase != null)
		{
			((CaseImpl) fmcase).formatModel(position, tempLineNumber + 1, textHash, annotationHash, subqueryEndLineHash, typeHash,
					nameHash, viewName, clauseUpdate, clauseTable, parameters, needFormat, sqlObject, conn, fullComponent, keepLeft,
					opp, queryStage, false, false, false, subqueryNoHash, viewDegree, joinTableNameHash, isPredicate, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			// endPosition is widened to the child's end when the child reaches further right.
			int tempEndPosition = ((CaseImpl) fmcase).getEndPosition();

			if (endPosition < tempEndPosition)
			{
				endPosition = tempEndPosition;
			}

			int lsize = ((CaseImpl) fmcase).getLines().size();
			// The child must report at least one line, as the last entry is read without a size
			// check; that line is where an alias is attached.
			tempLineNumber = (Integer) ((CaseImpl) fmcase).getLines().get(lsize - 1); //return last line correlated to this context
			this.lines.addAll(((CaseImpl) fmcase).getLines());
		}

		if (this.corr != null)
		{

			text = (String) textHash.get(new Integer(tempLineNumber));
			if (text == null)
			{
				text = new String();
			}

			text = text + " AS " + corr;

			// The length of the whole line, not an offset from position, is compared with
			// endPosition.
			int tempEndPosition = text.length();
			if (this.endPosition < tempEndPosition)
			{
				this.endPosition = tempEndPosition;
			}

			textHash.put(new Integer(tempLineNumber), text);
		}

	}
}
