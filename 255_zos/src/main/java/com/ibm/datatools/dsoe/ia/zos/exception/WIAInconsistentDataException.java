/*
 * DSOEException subclass built only from a cause, which it passes to the parent.
 */
package com.ibm.datatools.dsoe.ia.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

public class WIAInconsistentDataException extends DSOEException
{	
	public WIAInconsistentDataException(Throwable e)
    {
        super(e);
    }
}
