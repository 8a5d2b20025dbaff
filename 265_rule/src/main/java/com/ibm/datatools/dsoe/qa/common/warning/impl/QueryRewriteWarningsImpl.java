package com.ibm.datatools.dsoe.qa.common.warning.impl;

import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarning;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarningIterator;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarningSeverity;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarnings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The warnings of an analysis, in the order the rules found them. */
public class QueryRewriteWarningsImpl implements QueryRewriteWarnings
{
	private final List<QueryRewriteWarning> warnings = new ArrayList<QueryRewriteWarning>();

	/** adds the warning; a null one (a rule that found nothing) is not added */
	public void add(QueryRewriteWarning warning)
	{
		if (warning != null)
			warnings.add(warning);
	}

	/** adds all the given warnings; null adds none */
	public void add(QueryRewriteWarnings more)
	{
		if (more == null)
			return;
		Iterator<QueryRewriteWarning> it = more.iterator();
		while (it.hasNext())
			add(it.next());
	}

	public int size()
	{
		return warnings.size();
	}

	public QueryRewriteWarningIterator iterator()
	{
		final Iterator<QueryRewriteWarning> it = warnings.iterator();
		return new QueryRewriteWarningIterator()
		{
			public boolean hasNext()
			{
				return it.hasNext();
			}

			public QueryRewriteWarning next()
			{
				return it.next();
			}
		};
	}

	public QueryRewriteWarning[] toArray()
	{
		return warnings.toArray(new QueryRewriteWarning[warnings.size()]);
	}

	/** the warnings of the given severity */
	public QueryRewriteWarningsImpl getWarnings(QueryRewriteWarningSeverity severity)
	{
		QueryRewriteWarningsImpl result = new QueryRewriteWarningsImpl();
		for (QueryRewriteWarning w : warnings)
			if (w.getWarningSeverity() == severity)
				result.add(w);
		return result;
	}
}
