/*
 * DSOEException subclass that can be built from a cause with an OSCMessage, or from the cause
 * alone; both forward to the parent.
 */
package com.ibm.datatools.dsoe.ia.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class WIAExplainInfoMissingException extends DSOEException
{	
	public WIAExplainInfoMissingException(Throwable e, OSCMessage message)
    {
        super(e, message);
    }
	public WIAExplainInfoMissingException(Throwable e)
    {
        super(e);
    }
}
