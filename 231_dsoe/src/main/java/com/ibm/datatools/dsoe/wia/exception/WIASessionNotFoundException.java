/*
 * Wraps a cause together with an OSCMessage in a DSOEException; both go unchanged to the
 * superclass constructor.
 */
package com.ibm.datatools.dsoe.wia.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class WIASessionNotFoundException extends DSOEException
{
    public WIASessionNotFoundException(Throwable e, OSCMessage msg)
    {
        super(e, msg);
    }
}
