/*
 * Turns the query-rewrite analysis attached to an SQL statement into recommendation list items for
 * the tuning view. parseSQLInfo gathers the warnings and drops suppressed rules. It then sorts
 * them by severity and maps each one to a RecommendItem with a priority, a one-line description,
 * the shared analysis info and the warning itself. Each item gets a suppress adapter that flips
 * its visibility and forwards to the listener set through setSuppressListener.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.qa.common.QueryRewriteAnalysisInfo;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarning;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarningIterator;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarningSeverity;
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

public class QAParser4LUW implements ISuppressSQLInfoParser
{

	private SQL sql;

	private QueryRewriteAnalysisInfo qaInfo = null;

	private ISuppressListener suppressListener;

	public QAParser4LUW(SQL sql)
	{
		this.sql = sql;
	}

	public List<RecommendItem> parseSQLInfo()
	{
		List<RecommendItem> recommendItemList = new ArrayList<RecommendItem>();
		// The analysis info is kept in a field and replaced on every call, so all items built in
		// one call share this instance.
		qaInfo = (QueryRewriteAnalysisInfo) sql.getInfo(QueryRewriteAnalysisInfo.class.getName());
		if (qaInfo != null)
		{
			List qas = new ArrayList();
			if (qaInfo.getQueryRewriteWarnings() != null)
			{
				QueryRewriteWarningIterator iter = qaInfo.getQueryRewriteWarnings().iterator();
				if (iter != null)
				{
					while (iter.hasNext())
					{
						qas.add(iter.next());
					}
				}
			}
			// Warnings are copied out of the iterator into an array so they can be filtered and
			// sorted; with no warnings the array is empty and the method returns an empty list.
			QueryRewriteWarning[] input = (QueryRewriteWarning[]) qas.toArray(new QueryRewriteWarning[qas.size()]);

			// Sorting and item creation both use the array returned here, so only warnings that
			// survive this filter become items.
			input = QueryRewriteHelper.filterSuppressRules(input);

			// Sorts with the private compare below, which puts HIGH first, then MEDIUM, then LOW.
			Arrays.sort(input, new Comparator()
			{
				public int compare(Object o1, Object o2)
				{
					QueryRewriteWarning w1 = (QueryRewriteWarning) o1;
					QueryRewriteWarning w2 = (QueryRewriteWarning) o2;

					int result = QAParser4LUW.this.compare(w1.getWarningSeverity(), w2.getWarningSeverity());
					return result;
				}

			});

			for (int i = 0; i < input.length; i++)
			{
				final RecommendItem item = new RecommendItem();
				item.setType(COMPONENT.QA);
				QueryRewriteWarningSeverity severity = input[i].getWarningSeverity();
				if (severity == QueryRewriteWarningSeverity.HIGH)
				{
					item.setPriority(PriorityType.HIGH);
				}
				else if (severity == QueryRewriteWarningSeverity.MEDIUM)
				{
					item.setPriority(PriorityType.MEDIUM);
				}
				else if (severity == QueryRewriteWarningSeverity.LOW)
				{
					item.setPriority(PriorityType.LOW);
				}
				else
				{
					// Any severity other than HIGH, MEDIUM or LOW is shown with LOW priority.
					item.setPriority(PriorityType.LOW);
				}
				// If the resource lookup throws, the exception is ignored and msg keeps this
				// initial value.
				String msg ="";
				try {
					msg = ResourceReader.getResource(input[i].getMessage());
				} catch (ResourceReaderException e) {
				}
				// only the first line of the message is used as description
				if(msg.indexOf("\n")!=-1)
				{					
				    msg = msg.substring(0, msg.indexOf("\n"));
				}
				item.setDescription(msg);
				item.setInfo(qaInfo);
				item.setData(input[i]);
				// The listener field is read when hidden or show fires, not when the item is
				// built, so a listener set after parsing is still reached.
				item.setSuppressListener(new SuppressAdapter()
				{
					public void hidden(boolean notShow)
					{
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
		else
		{
			// Without analysis info the caller gets an empty, modifiable list.
			return recommendItemList;
		}
	}

	/**
	 * Orders severities for the sort: equal values give 0, and a HIGH left side or a LOW right
	 * side gives -1. For example, compare(MEDIUM, HIGH) matches neither case and returns 1, so
	 * HIGH sorts ahead of MEDIUM. compare(MEDIUM, LOW) returns -1.
	 */
	private int compare(QueryRewriteWarningSeverity a, QueryRewriteWarningSeverity b)
	{

		if (a == b)
		{
			return 0;
		}
		else if (a == QueryRewriteWarningSeverity.HIGH || b == QueryRewriteWarningSeverity.LOW)
		{
			return -1;
		}
		else
		{
			return 1;
		}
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
