package com.ibm.datatools.dsoe.qa.common.warning;

/** The warnings of a query rewrite analysis. */
public interface QueryRewriteWarnings
{
	int size();

	QueryRewriteWarningIterator iterator();

	QueryRewriteWarning[] toArray();
}
