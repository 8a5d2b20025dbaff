/*
 * Exception that always carries both a cause and an OSCMessage, handed to DSOEException unchanged.
 */
package com.ibm.datatools.dsoe.wia.luw.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class IAInvalidParameterException extends DSOEException
{

	public IAInvalidParameterException(final Throwable exception, final OSCMessage osc_msg)
	{
		super(exception, osc_msg);
	}
}
