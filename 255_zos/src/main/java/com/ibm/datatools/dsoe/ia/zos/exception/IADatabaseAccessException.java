/*
 * Exception type extending DSOEException; its constructor hands the cause and the OSCMessage
 * unchanged to the parent.
 */
package com.ibm.datatools.dsoe.ia.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class IADatabaseAccessException extends DSOEException
{	
	public IADatabaseAccessException(Throwable e, OSCMessage message)
    {
        super(e, message);
    }
}
