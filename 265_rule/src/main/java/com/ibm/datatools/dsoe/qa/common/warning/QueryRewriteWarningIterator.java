package com.ibm.datatools.dsoe.qa.common.warning;

import java.util.Iterator;

/** Goes through the warnings of a query rewrite analysis. */
public interface QueryRewriteWarningIterator extends Iterator<QueryRewriteWarning>
{
}
