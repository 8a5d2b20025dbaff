/*
 * DSOEException subclass; its only constructor passes the cause and the OSCMessage straight
 * through to DSOEException.
 */
package com.ibm.datatools.dsoe.ia.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class IAParseInfoMissingException extends DSOEException
{
	public IAParseInfoMissingException(Throwable e, OSCMessage message)
    {
        super(e, message);
    }
}
