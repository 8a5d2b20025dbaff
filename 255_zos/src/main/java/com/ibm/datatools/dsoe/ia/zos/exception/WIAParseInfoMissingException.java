/*
 * Exception type extending DSOEException; it forwards its cause and OSCMessage arguments to the
 * parent constructor.
 */
package com.ibm.datatools.dsoe.ia.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class WIAParseInfoMissingException extends DSOEException
{
	public WIAParseInfoMissingException(Throwable e, OSCMessage message)
    {
        super(e, message);
    }
}
