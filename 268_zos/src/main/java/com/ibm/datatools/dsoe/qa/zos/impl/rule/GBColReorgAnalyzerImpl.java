/*
 * Builds the warning for one subquery whose GROUP BY can follow an index's key order, or returns
 * null when the rule does not apply. The inherited reorgAnalyze drives the analysis, and
 * genReorgWarning supplies the per-subquery result. genReorgWarning gathers the distinct GROUP BY
 * columns, which must all be plain columns of one table reference, and resolves their base table.
 * It then asks getMatchingIndex twice: a hit with true ends with no warning, and only a hit with
 * false gives the index to name. The message lists the index's key column names, the index and the
 * table, with a severity the user can override.
 */
package com.ibm.datatools.dsoe.qa.zos.impl.rule;

import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMTable;
import com.ibm.datatools.dsoe.parse.zos.GroupBy;
import com.ibm.datatools.dsoe.parse.zos.GroupItem;
import com.ibm.datatools.dsoe.parse.zos.GroupItemColumn;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.list.GroupItemIterator;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarning;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarnings;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSExplainInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSUnSupportedDB2Exception;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSRuleAnalyzer;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningImpl;

import java.sql.Connection;
import java.util.LinkedList;

/**
 * GROUP BY column reorganization: when the GROUP BY columns, all of one table, are the leading
 * key columns of an index in another order, rewriting the GROUP BY in the index's order lets DB2
 * avoid the sort. The warning names the columns in the index's order, the index and the table.
 */
public class GBColReorgAnalyzerImpl extends AbstractColReorgAnalyzerImpl implements QueryRewriteZOSRuleAnalyzer
{
	public GBColReorgAnalyzerImpl()
	{
		// The inherited CLASS_NAME is set for each instance, so that code reporting under it names
		// this rule's class.
		CLASS_NAME = GBColReorgAnalyzerImpl.class.getName();
	}

	public QueryRewriteZOSWarnings analyze(Connection conn, ExplainInfo explainInfo, ParseInfo parseInfo,
			AnnotateInfoImpl queryAnnotationInfoImpl, QueryRewriteZOSAnalysisInfoImpl qrAnalysisInfoImpl)
			throws QueryRewriteZOSUnSupportedDB2Exception, QueryRewriteZOSExplainInfoMissingException,
			QueryRewriteZOSParseTreeInfoMissingException, OSCSQLException
	{
		return reorgAnalyze(conn, explainInfo, parseInfo, queryAnnotationInfoImpl, qrAnalysisInfoImpl);
	}

	protected QueryRewriteZOSWarning genReorgWarning(Subquery subquery)
			throws QueryRewriteZOSExplainInfoMissingException, QueryRewriteZOSParseTreeInfoMissingException,
			OSCSQLException
	{
		// Only a SubqueryBasic offers getGroupBy here, so any other kind of subquery yields no
		// warning.
		if (!(subquery instanceof SubqueryBasic))
			return null;
		GroupBy groupBy = ((SubqueryBasic) subquery).getGroupBy();
		// With no GROUP BY, or no items in it, there is no column order to change.
		if (groupBy == null || groupBy.getGroupItems() == null)
			return null;
		// The list keeps the GROUP BY order, and the contains check below drops repeats: GROUP BY
		// A, B, A gives [A, B].
		LinkedList<FMColumn> colList = new LinkedList<FMColumn>();
		TabRef tabRef = null;
		GroupItemIterator itr = groupBy.getGroupItems().iterator();
		while (itr.hasNext())
		{
			GroupItem item = itr.next();
			// Only plain columns of one table can follow an index.
			if (!(item instanceof GroupItemColumn))
				return null;
			FMColumn col = ((GroupItemColumn) item).getColumn();
			// A column without a table reference cannot be tied to a table or an index.
			if (col == null || col.getTabRef() == null)
				return null;
			// The first column fixes the table reference; each later one must have the same TNO,
			// so GROUP BY T1.A, T2.B returns null.
			if (tabRef == null)
				tabRef = col.getTabRef();
			else if (tabRef.getTNO() != col.getTabRef().getTNO())
				return null;
			if (!colList.contains(col))
				colList.add(col);
		}
		// Fewer than two distinct columns leave no order to change; for example, GROUP BY A, A
		// reduces to [A].
		if (tabRef == null || colList.size() < 2)
			return null;
		FMColumn[] cols = colList.toArray(new FMColumn[colList.size()]);
		// A null table means the columns could not be resolved to a base table, and no warning is
		// made.
		Table table = getColsInBaseTable(cols, tabRef, subquery);
		if (table == null || getMatchingIndex(cols, table, true) != null)
			return null;
		Index idx = getMatchingIndex(cols, table, false);
		if (idx == null)
			return null;
		FMTable fmTable = (FMTable) tabRef;
		String tabName = fmTable.getCreator() + "." + fmTable.getName();
		// The names come from the index's key columns by position, not from the GROUP BY items.
		// For GROUP BY B, A with index key (A, B) on U1.T1, the text is "U1.T1.A, U1.T1.B".
		String[] keyCols = getKeyColumnNames(idx);
		StringBuilder colNames = new StringBuilder();
		for (int i = 0; i < cols.length; i++)
		{
			if (i > 0)
				colNames.append(", ");
			colNames.append(tabName).append(".").append(keyCols[i]);
		}
		// The token order (columns, index name, table name) is the order the rule's message
		// receives them.
		String[] tokens = { colNames.toString(), idx.getName(), tabName };
		QueryRewriteZOSWarningImpl warning = generateWarning();
		// A user-specified severity wins unless it is SYSDEFAULT, in which case the rule's own
		// default is used.
		QueryRewriteZOSWarningSeverity severity = rule.getUserSpecifiedSeverity() != QueryRewriteZOSWarningSeverity.SYSDEFAULT
				? rule.getUserSpecifiedSeverity() : rule.getWarningSeverity();
		warning.setWarningSeverity(severity);
		// The message ID depends on the chosen severity, so each severity can carry its own text.
		warning.setMessage(new OSCMessage(rule.getMessageID(severity).toString(), tokens));
		// The warning points at the GROUP BY clause's lines.
		warning.setLineNumbers(groupBy.getLineNumbers());
		return warning;
	}
}
