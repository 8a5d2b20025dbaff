package com.ibm.datatools.dsoe.qa.common.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/** A query rewrite analysis that failed; the cause and message go to DSOEException. */
public class QueryRewriteException extends DSOEException
{
	private static final long serialVersionUID = 1L;

	public QueryRewriteException(Throwable t)
	{
		super(t);
	}

	public QueryRewriteException(Throwable t, OSCMessage m)
	{
		super(t, m);
	}
}
