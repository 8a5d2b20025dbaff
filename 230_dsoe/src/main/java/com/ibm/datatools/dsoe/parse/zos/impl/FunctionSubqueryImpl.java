/*
 * Models a function argument whose value is a scalar subquery. buildComponent only stores the
 * shared lookup maps. setSubquery must be called before setAnnotation, getDistinctColumns or
 * formatModel, or those do nothing or give an empty column list. Annotation, columns and layout
 * are delegated to the subquery as a SubqueryImpl. Formatting then appends the correlation name to
 * the subquery's last line in the shared text map.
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
import com.ibm.datatools.dsoe.parse.zos.FunctionSubquery;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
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
 * A function argument whose value is a scalar subquery (a literal of the parse tree that wraps
 * one), with its correlation name appended as "AS corr" when formatted; built by FunctionImpl,
 * XMLPredicateImpl and XMLTableFunctionImpl, which hand it the subquery through setSubquery.
 */
public class FunctionSubqueryImpl extends FunctionParameterImpl implements FunctionSubquery
{
	/**
	 * The class name used in the trace entry and exit messages.
	 */
	private static String CLASS_NAME = FunctionSubqueryImpl.class.getName();

	/**
	 * Held as the interface type, but every use casts it to SubqueryImpl, so any other
	 * implementation would throw ClassCastException.
	 */
	private Subquery subquery;

	public void dispose()
	{
		// Disposes the inherited state first, then the subquery, then hands this object back to
		// the factory.
		super.dispose();
		if (this.subquery != null)
		{
			((SubqueryImpl) this.subquery).dispose();
			// Clearing the reference keeps a second dispose from disposing the subquery again.
			this.subquery = null;
		}
		FormatObjectFactory.drop(this);
	}

	/**
	 * Stores the shared lookup maps for later annotation and formatting. The subquery itself is
	 * built by the literal and comes in through setSubquery.
	 */
	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection, int queryNo, Timestamp timestamp,
			HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String queryStage, IndexClass classIndex,
			Subquery predSubquery, String fileName, StringBuffer xmlString, String stmtType, Properties paras,
			HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit)
			throws DSOEException
	{
		// Used only as the method label in trace messages.
		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build FunctionSubquery");

		// withinSelect becomes true for any statement type other than exactly "SELECT". A null
		// stmtType throws NullPointerException.
		this.withinSelect = !stmtType.equals("SELECT");

		// The maps and set are kept by reference, not copied, so entries the caller adds later are
		// seen by annotation and formatting.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build FunctionSubquery");
	}

	public Subquery getSubquery()
	{
		return this.subquery;
	}

	/**
	 * Replaces the subquery without disposing of the old one.
	 */
	protected void setSubquery(Subquery subquery)
	{
		// The new subquery does not clear columns already cached by getDistinctColumns.
		this.subquery = subquery;
	}

	/**
	 * The columns of the subquery, computed on the first call and cached.
	 */
	public FMColumns getDistinctColumns()
	{
		// The first result is cached. A null subquery caches a new empty FMColumnsImpl from the
		// factory, which is kept even if a subquery is set afterwards.
		if (this.distinctColumns == null)
		{
			this.distinctColumns = this.subquery != null ? ((SubqueryImpl) this.subquery).getDistinctColumns()
					: (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
		}
		return this.distinctColumns;
	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap, PredicateMapping predmap,
			boolean needFormat, String queryStage, Properties saDefaultValues)
	{
		// With no subquery, annotation does nothing and tabRefSet is unchanged.
		if (this.subquery != null)
		{
			((SubqueryImpl) this.subquery).setAnnotation(tmap, cmap, qbmap, predmap, needFormat, queryStage, saDefaultValues);
			// After the subquery is annotated, its table references are merged into this
			// argument's, so callers see them here.
			tabRefSet.addAll(((SubqueryImpl) this.subquery).tabRefSet);
		}
	}

	/**
	 * Lays the subquery out from lineNumber and position, then appends " AS corr" to its last
	 * line when the argument has a correlation name.
	 */
	public void formatModel(int position, int lineNumber, HashMap textHash, HashMap annotationHash, HashMap subqueryEndLineHash,
			HashMap typeHash, HashMap nameHash, HashMap viewName, boolean clauseUpdate, boolean clauseTable, Properties parameters,
			boolean needFormat, SQL sqlObject, Connection conn, boolean fullComponent, boolean keepLeft,
			PredicateBasicOperator opp, QueryStage queryStage, boolean subqueryUpdate, boolean fromUdpate, boolean keepQblock,
			HashMap subqueryNoHash, int viewDegree, HashMap joinTableNameHash, boolean isPredicate, HashMap colStatsHash,
			HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash)
	{
		// Each call starts from fresh lines and a zero-width span at position, so formatting again
		// does not pile up old lines.
		this.lines.clear();
		this.startPosition = position;
		this.endPosition = position;
		this.startLine = lineNumber;
		// tempLineNumber ends up as the line the correlation name is added to. It stays lineNumber
		// - 1 only when there is no subquery.
		int tempLineNumber = lineNumber - 1;

		if (this.subquery != null)
		{
			((SubqueryImpl) this.subquery).formatModel(position, tempLineNumber + 1, textHash, annotationHash, subqueryEndLineHash,
					typeHash, nameHash, viewName, clauseUpdate, clauseTable, parameters, needFormat, sqlObject, conn,
					fullComponent, keepLeft, opp, queryStage, false, false, false, subqueryNoHash, viewDegree,
					joinTableNameHash, isPredicate, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			// The end position is the greater of the start position and where the subquery's
			// layout ends.
			int tempEndPosition = ((SubqueryImpl) this.subquery).getEndPosition();
			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;
			// The last entry of the subquery's lines is the number of its last line. An empty list
			// would make get(-1) throw, so the subquery must lay out at least one line.
			int lsize = ((SubqueryImpl) this.subquery).getLines().size();
			tempLineNumber = (Integer) ((SubqueryImpl) this.subquery).getLines().get(lsize - 1);
			// The lines the subquery used become this argument's lines.
			this.lines.addAll(((SubqueryImpl) this.subquery).getLines());
		}

		if (this.corr != null)
		{
			// Line texts are keyed by Integer line number. A missing line starts empty, giving
			// just " AS corr".
			String text = (String) textHash.get(new Integer(tempLineNumber));
			if (text == null)
				text = new String();
			// Worked example: the last line "(SELECT MAX(C1) FROM T1)", 24 characters, with corr M
			// becomes "(SELECT MAX(C1) FROM T1) AS M", 29 characters.
			text = text + " AS " + corr;
			// The end position is raised to the whole line's length when that length is greater.
			// It is not measured from the start position.
			if (this.endPosition < text.length())
				this.endPosition = text.length();
			textHash.put(new Integer(tempLineNumber), text);
		}
	}
}
