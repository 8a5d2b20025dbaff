/*
 * Wraps a failure from LUW query rewrite analysis in a QueryRewriteException subtype, either with
 * the cause alone or with the cause plus an OSCMessage describing it.
 */
package com.ibm.datatools.dsoe.qa.luw.exception;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.qa.common.exception.QueryRewriteException;

/**
 * encapsulates all system errors during the processing.
 */
public class QueryRewriteLUWException extends QueryRewriteException
{

	public QueryRewriteLUWException(Throwable exception)
	{
		super(exception);
	}

	public QueryRewriteLUWException(Throwable exception, OSCMessage message)
	{
		super(exception, message);
	}
}
