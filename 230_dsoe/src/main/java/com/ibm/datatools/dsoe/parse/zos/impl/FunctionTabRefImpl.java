/*
 * Wraps one table reference inside a function parameter. buildComponent reads the XML node's TYPE
 * attribute and, for the accepted types, builds the wrapped reference, appends its text and keeps
 * the shared lookup maps. formatModel lets the wrapped reference lay out its lines, then adds " AS
 * " and the correlation name to the last of those lines in the text map. setAnnotation and
 * getDistinctColumns pass through to the wrapped reference, so buildComponent must run first, and
 * dispose releases both this object and the wrapped one.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.FunctionTabRef;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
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

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class FunctionTabRefImpl extends com.ibm.datatools.dsoe.parse.zos.impl.FunctionParameterImpl
		implements
			FunctionTabRef
{
	/**
	 * Class name passed to the trace logger on entry and exit.
	 */
	private static String CLASS_NAME = FunctionTabRefImpl.class.getName();

	/**
	 * Null until buildComponent meets an accepted TYPE, and again after dispose.
	 */
	private TabRef tabRef;

	public void dispose()
	{
		super.dispose();
		// Clearing the field after disposing it stops a second dispose call from disposing the
		// wrapped reference twice.
		if (tabRef != null)
		{
			((TabRefImpl) tabRef).dispose();
			tabRef = null;
		}
		// Gives this object back to the factory that created it.
		FormatObjectFactory.drop(this);
	}

	public TabRef getTabRef()
	{

		return tabRef;
	}

	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection,
			int queryNo, Timestamp ts, HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String queryStage, IndexClass classIndex, Subquery predSubquery, String fileName,
			StringBuffer xmlString, String stmtType, Properties paras, HashMap tnoQBNOHash,
			HashMap qblockHash, HashSet predicateSet, int viewDegree,
			StringBuffer disableAutoCommit) throws DSOEException
	{
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled())
		{
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build FunctionFunction");
		}

		// withinSelect becomes the opposite of stmtType equalling "SELECT"; a null stmtType throws
		// here.
		if (!stmtType.equals("SELECT"))
			withinSelect = true;
		else
			withinSelect = false;

		NamedNodeMap tempattrs = node.getAttributes();
		// Defaults to "T", so a node without a TYPE attribute still builds a table reference.
		String type = "T";

		if (tempattrs != null)
		{
			for (int j = 0; j < tempattrs.getLength(); j++)
			{
				Node current = tempattrs.item(j);

				if ("TYPE".equals(current.getNodeName()))
				{
					type = current.getNodeValue().trim();
				}
			}
		}
		// Any TYPE outside these five leaves tabRef null, so text is left unchanged and the later
		// calls have nothing to delegate to.
		if (type.equals("T") || type.equals("V") || type.equals("M") || type.equals("L")
				|| type.equals("O"))
		{
			// Every accepted type gets an FMTableImpl; the TYPE value only decides whether one is
			// built.
			tabRef = (TabRef) FormatObjectFactory.generate(FMTableImpl.class.getName());
			((TabRefImpl) tabRef).buildComponent(sqlObj, rootNode, node, connection, queryNo, ts,
					viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
					columnList, etnoTabRefHash, queryStage, classIndex, predSubquery, fileName,
					xmlString, stmtType, paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree,
					disableAutoCommit);
		}

		if (tabRef != null)
			text = text + tabRef.getText();
		// These maps are kept for later use by inherited members, and they are stored even when no
		// reference was built.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finished to build FunctionFunction");
		}
	}

	public FMColumns getDistinctColumns()
	{
		// The first call takes the columns from the wrapped reference and caches them; later calls
		// return the cached result.
		if (distinctColumns == null)
			distinctColumns = ((TabRefImpl) tabRef).getDistinctColumns();
		return distinctColumns;

	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String queryStage,
			Properties saDefaultValues)
	{
		if (tabRef != null)
		{
			((TabRefImpl) tabRef).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation,
					queryStage, saDefaultValues);
			// Copies the table references collected during the wrapped annotation into this
			// object's own set.
			tabRefSet.addAll(((TabRefImpl) tabRef).tabRefSet);
		}
	}

	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash,
			HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName, Properties parameters,
			boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred,
			boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage,
			boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash,
			int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash,
			HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash)
	{
		// Clearing lines first stops line numbers from piling up when formatModel is called more
		// than once.
		lines.clear();
		this.startPosition = startPosition;
		endPosition = startPosition;
		this.startLine = startLine;

		int temp = startLine - 1;

		String line;

		// The wrapped call always gets inRowChange true and inXMLExists and isTopLevel false,
		// whatever this caller was given.
		if (tabRef != null)
		{

			((TabRefImpl) tabRef).formatModel(startPosition, temp + 1, textHash, annotationHash,
					subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
					onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred,
					isTopSubquery, opp, annotionStage, true, false, false, relevantRowHash,
					viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
					dataSkewedColumnsHash, defaultValueColumnsHash);

			int tempEndPosition = ((TabRefImpl) tabRef).getEndPosition();

			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;

			int length = ((TabRefImpl) tabRef).getLines().size();

			// Takes the wrapped reference's last line number, which needs its lines list to be
			// non-empty.
			temp = ((Integer) ((TabRefImpl) tabRef).getLines().get(length - 1)).intValue();

			lines.addAll(((TabRefImpl) tabRef).getLines());

		}
		if (corr != null)
		{
			line = (String) textHash.get(new Integer(temp));

			// A missing entry becomes an empty string, so the alias is written on its own.
			if (line == null)
				line = new String();

			line = line + " AS " + corr;

			// endPosition follows the length of the line, e.g. "FROM T1" plus alias X becomes
			// "FROM T1 AS X", which raises endPosition to at least 12.
			int tempEndPosition = line.length();

			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;

			textHash.put(new Integer(temp), line);
		}
	}

}
