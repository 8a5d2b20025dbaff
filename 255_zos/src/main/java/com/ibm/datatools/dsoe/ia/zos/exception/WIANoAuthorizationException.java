/*
 * DSOEException subclass whose sole constructor takes a cause and an OSCMessage and passes both to
 * the parent.
 */
package com.ibm.datatools.dsoe.ia.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class WIANoAuthorizationException extends DSOEException
{
	public WIANoAuthorizationException(Throwable e, OSCMessage message)
    {
        super(e, message);
    }

}
