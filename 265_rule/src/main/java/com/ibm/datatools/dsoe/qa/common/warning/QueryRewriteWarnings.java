package com.ibm.datatools.dsoe.qa.common.warning;

import java.util.Iterator;

/** The warnings of a query rewrite analysis. */
public interface QueryRewriteWarnings
{
	int size();

	Iterator<QueryRewriteWarning> iterator();

	QueryRewriteWarning[] toArray();
}
