/*
 * DSOEException subclass with two constructors: one passes a cause plus an OSCMessage to the
 * parent, the other passes only the cause.
 */
package com.ibm.datatools.dsoe.ia.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class IAExplainInfoMissingException extends DSOEException
{
	public IAExplainInfoMissingException(Throwable e, OSCMessage message)
    {
        super(e, message);
    }
	
	public IAExplainInfoMissingException(Throwable e)
    {
        super(e);
    }
}
