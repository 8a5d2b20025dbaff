package com.ibm.datatools.dsoe.wia.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

/**
 * A failure inside a step of the index advisor, carrying what caused it.
 */
public class WIAInternalException extends DSOEException
{
    public WIAInternalException(Throwable e)
    {
        super(e, null);
    }
}
