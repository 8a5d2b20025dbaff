package com.ibm.datatools.dsoe.qa.zos;

/**
 * An iterator over a list of query rewrite warnings.
 */
public interface QueryRewriteZOSWarningIterator
{
    public boolean hasNext();

    public QueryRewriteZOSWarning next();
}
