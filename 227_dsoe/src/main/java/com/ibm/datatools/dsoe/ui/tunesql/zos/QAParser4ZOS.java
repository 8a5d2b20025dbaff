/*
 * Builds the tuning recommendation list from the statement's z/OS query rewrite analysis.
 * parseSQLInfo copies the warnings out of their iterator, drops suppressed rules through
 * QueryRewriteHelper, sorts by rank and makes one item per warning, holding the analysis info and
 * the warning itself. setSuppressListener must be called before any item is hidden or shown,
 * because the adapters read the field only at that moment, not during parsing.
 */
package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalysisInfo;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarning;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningIterator;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.ui.detail.helper.QueryRewriteHelper;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressListener;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressSQLInfoParser;
import com.ibm.datatools.dsoe.ui.tunesql.PriorityType;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.datatools.dsoe.ui.tunesql.SuppressAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Turns the z/OS query rewrite warnings of a statement into recommendation items, the suppressed
 * rules left out, ordered by severity (high first; the first line of each message as its
 * description), each of which the user can hide or show (the sibling of the LUW parser).
 */
public class QAParser4ZOS implements ISuppressSQLInfoParser
{
	private SQL sql;

	/**
	 * Read by every item's adapter at the time of the event, so a listener set after parsing still
	 * receives hide and show calls.
	 */
	private ISuppressListener suppressListener;

	public QAParser4ZOS(SQL sql)
	{
		this.sql = sql;
	}

	public List<RecommendItem> parseSQLInfo()
	{
		List<RecommendItem> recommendItemList = new ArrayList<RecommendItem>();
		QueryRewriteZOSAnalysisInfo qaInfo = (QueryRewriteZOSAnalysisInfo) sql.getInfo(QueryRewriteZOSAnalysisInfo.class
				.getName());
		// A statement without this analysis yields an empty list, never null.
		if (qaInfo == null)
			return recommendItemList;
		List<QueryRewriteZOSWarning> warnings = new ArrayList<QueryRewriteZOSWarning>();
		if (qaInfo.getQueryRewriteWarnings() != null)
		{
			QueryRewriteZOSWarningIterator iter = qaInfo.getQueryRewriteWarnings().iterator();
			// A null iterator or a null warning collection leaves the list empty, and the rest of
			// the method then returns no items.
			while (iter != null && iter.hasNext())
				warnings.add(iter.next());
		}
		QueryRewriteZOSWarning[] input = QueryRewriteHelper.filterSuppressRules(warnings
				.toArray(new QueryRewriteZOSWarning[warnings.size()]));
		// Object sorting is stable, so warnings of equal severity keep the filter's order; e.g.
		// HIGH against LOW gives 0 - 2 = -2, putting HIGH first.
		Arrays.sort(input, new Comparator<QueryRewriteZOSWarning>()
		{
			public int compare(QueryRewriteZOSWarning w1, QueryRewriteZOSWarning w2)
			{
				return rank(w1.getWarningSeverity()) - rank(w2.getWarningSeverity());
			}
		});
		for (QueryRewriteZOSWarning warning : input)
		{
			final RecommendItem item = new RecommendItem();
			item.setType(COMPONENT.QA);
			QueryRewriteZOSWarningSeverity severity = warning.getWarningSeverity();
			// Any severity other than HIGH or MEDIUM, null included, is shown with LOW priority.
			item.setPriority(severity == QueryRewriteZOSWarningSeverity.HIGH ? PriorityType.HIGH
					: severity == QueryRewriteZOSWarningSeverity.MEDIUM ? PriorityType.MEDIUM : PriorityType.LOW);
			String msg = ""; //$NON-NLS-1$
			try
			{
				msg = ResourceReader.getResource(warning.getMessage());
			}
			catch (ResourceReaderException e)
			{
				// the description stays empty
			}
			// Only the first line is kept as the description, e.g. "Rewrite A\nDetails" becomes
			// "Rewrite A"; a message with no newline stays whole.
			if (msg.indexOf("\n") != -1) //$NON-NLS-1$
				msg = msg.substring(0, msg.indexOf("\n")); //$NON-NLS-1$
			item.setDescription(msg);
			item.setInfo(qaInfo);
			item.setData(warning);
			item.setSuppressListener(new SuppressAdapter()
			{
				public void hidden(boolean notShow)
				{
					// The item's visibility changes before the listener is told, so the listener
					// sees the new state.
					item.setVisible(false);
					suppressListener.hidden(item, notShow);
				}

				public void show(boolean notShow)
				{
					item.setVisible(true);
					suppressListener.show(item, notShow);
				}
			});
			recommendItemList.add(item);
		}
		return recommendItemList;
	}

	/** HIGH first, LOW last, any other value between. */
	private static int rank(QueryRewriteZOSWarningSeverity severity)
	{
		if (severity == QueryRewriteZOSWarningSeverity.HIGH)
			return 0;
		if (severity == QueryRewriteZOSWarningSeverity.LOW)
			return 2;
		// MEDIUM, null and any other value rank 1, between HIGH and LOW.
		return 1;
	}

	public ISuppressListener getSuppressListener()
	{
		return suppressListener;
	}

	public void setSuppressListener(ISuppressListener suppressListener)
	{
		this.suppressListener = suppressListener;
	}
}
