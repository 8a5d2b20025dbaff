/*
 * DSOEException subclass; the constructor forwards a cause and an OSCMessage to the parent
 * unchanged.
 */
package com.ibm.datatools.dsoe.ia.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class WIASessionNotFoundException extends DSOEException
{	
	public WIASessionNotFoundException(Throwable e, OSCMessage message)
    {
        super(e, message);
    }
}
