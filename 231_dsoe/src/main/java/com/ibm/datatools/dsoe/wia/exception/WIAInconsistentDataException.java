/*
 * Wraps a cause in a DSOEException and carries no OSCMessage of its own.
 */
package com.ibm.datatools.dsoe.wia.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

public class WIAInconsistentDataException extends DSOEException
{
    public WIAInconsistentDataException(Throwable e)
    {
        super(e);
    }
}
