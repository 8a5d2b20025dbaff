package com.ibm.datatools.dsoe.common;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

/**
 * A failed cancellation is reported as DSOEException.
 */
public interface ICancelable
{
    /**
     * Cancel the task.
     * @throws DSOEException
     */
    public  void cancel() throws DSOEException;

}
