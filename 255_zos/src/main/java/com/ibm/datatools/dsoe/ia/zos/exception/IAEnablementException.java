/*
 * DSOEException subclass whose single constructor forwards a cause and an OSCMessage to the parent
 * constructor.
 */
package com.ibm.datatools.dsoe.ia.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class IAEnablementException extends DSOEException
{	
	public IAEnablementException(Throwable e, OSCMessage message)
    {
        super(e, message);
    }
}
