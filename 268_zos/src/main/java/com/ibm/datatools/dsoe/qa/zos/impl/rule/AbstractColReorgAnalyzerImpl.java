package com.ibm.datatools.dsoe.qa.zos.impl.rule;

import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMTable;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.list.Subqueries;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarning;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSExplainInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSUnSupportedDB2Exception;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningsImpl;

import java.sql.Connection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Base of the rules that reorganize a list of columns (DISTINCT, GROUP BY) so that an index on
 * them can be used: walks every subquery of the statement and asks the rule for its warning.
 */
abstract class AbstractColReorgAnalyzerImpl extends AbstractRuleAnalyzerImpl
{
	/**
	 * The rule's warning for one subquery, or null.
	 */
	protected abstract QueryRewriteZOSWarning genReorgWarning(Subquery subquery)
			throws QueryRewriteZOSExplainInfoMissingException, QueryRewriteZOSParseTreeInfoMissingException,
			OSCSQLException;

	protected QueryRewriteZOSWarningsImpl reorgAnalyze(Connection conn, ExplainInfo explainInfo, ParseInfo parseInfo,
			AnnotateInfoImpl queryAnnotationInfoImpl, QueryRewriteZOSAnalysisInfoImpl qrAnalysisInfoImpl)
			throws QueryRewriteZOSUnSupportedDB2Exception, QueryRewriteZOSExplainInfoMissingException,
			QueryRewriteZOSParseTreeInfoMissingException, OSCSQLException
	{
		prepare(conn, explainInfo, parseInfo, queryAnnotationInfoImpl, qrAnalysisInfoImpl);
		QueryRewriteZOSWarningsImpl warnings = new QueryRewriteZOSWarningsImpl();
		if (parseInfo.getStatement() == null)
			throw new QueryRewriteZOSParseTreeInfoMissingException(null, null);
		LinkedList<Subquery> todo = new LinkedList<Subquery>();
		Set<Subquery> seen = new HashSet<Subquery>();
		addAll(todo, parseInfo.getStatement().getSubqueries());
		while (!todo.isEmpty())
		{
			Subquery subquery = todo.removeFirst();
			if (!seen.add(subquery))
				continue;
			addAll(todo, subquery.getChildSubqueries());
			if (subquery.isPruned())
				continue;
			QueryRewriteZOSWarning warning = genReorgWarning(subquery);
			if (warning != null)
				warnings.add(warning);
		}
		return warnings;
	}

	private static void addAll(LinkedList<Subquery> todo, Subqueries subqueries)
	{
		if (subqueries == null)
			return;
		SubqueryIterator itr = subqueries.iterator();
		while (itr.hasNext())
			todo.add(itr.next());
	}

	/**
	 * The explained table that the columns (all of the table reference) belong to: the base table
	 * of the same creator and name; null for columns of table expressions and views not explained.
	 */
	protected Table getColsInBaseTable(FMColumn[] cols, TabRef tabRef, Subquery subquery)
	{
		if (!(tabRef instanceof FMTable) || explainInfo.getQuery() == null)
			return null;
		FMTable fmTable = (FMTable) tabRef;
		TableIterator itr = explainInfo.getQuery().getTables().iterator();
		while (itr.hasNext())
		{
			Table table = itr.next();
			if (table.getName().equalsIgnoreCase(fmTable.getName())
					&& String.valueOf(table.getCreator()).trim().equalsIgnoreCase(String.valueOf(fmTable.getCreator()).trim()))
				return table;
		}
		return null;
	}

	/**
	 * The first index of the table whose leading key columns are just the given columns: in their
	 * order when inOrder, in any order otherwise; null when there is none.
	 */
	protected Index getMatchingIndex(FMColumn[] cols, Table table, boolean inOrder)
	{
		if (table.getIndexes() == null)
			return null;
		IndexIterator idxItr = table.getIndexes().iterator();
		while (idxItr.hasNext())
		{
			Index idx = idxItr.next();
			String[] keyCols = getKeyColumnNames(idx);
			if (keyCols.length < cols.length)
				continue;
			boolean match = true;
			for (int i = 0; i < cols.length && match; i++)
			{
				if (inOrder)
					match = keyCols[i].equalsIgnoreCase(cols[i].getName());
				else
				{
					boolean found = false;
					for (int j = 0; j < cols.length && !found; j++)
						found = keyCols[j].equalsIgnoreCase(cols[i].getName());
					match = found;
				}
			}
			if (match)
				return idx;
		}
		return null;
	}

	/**
	 * The names of the index's key columns, by their key sequence.
	 */
	protected String[] getKeyColumnNames(Index idx)
	{
		LinkedList<Key> keys = new LinkedList<Key>();
		KeyIterator keyItr = idx.getKeys().iterator();
		while (keyItr.hasNext())
			keys.add(keyItr.next());
		keys.sort((a, b) -> Integer.compare(a.getSequence(), b.getSequence()));
		String[] names = new String[keys.size()];
		for (int i = 0; i < names.length; i++)
			names[i] = keys.get(i).getColumn().getName();
		return names;
	}
}
