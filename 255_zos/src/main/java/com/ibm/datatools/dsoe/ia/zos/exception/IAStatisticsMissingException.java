/*
 * Exception built from a cause and an OSCMessage, both forwarded unchanged to the DSOEException
 * constructor.
 */
package com.ibm.datatools.dsoe.ia.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class IAStatisticsMissingException extends DSOEException
{	
	public IAStatisticsMissingException(Throwable e, OSCMessage message)
    {
        super(e, message);
    }
}
