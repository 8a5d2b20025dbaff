/*
 * An exception type that hands a cause and an OSCMessage to its DSOEException parent and adds no
 * state of its own.
 */
package com.ibm.datatools.dsoe.vph.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class SameHintIdentifierException extends DSOEException
{
    private static final long serialVersionUID = 1L;

    public SameHintIdentifierException(Throwable exception, OSCMessage message)
    {
        super(exception, message);
    }
}
