package com.ibm.datatools.appmgmt.common.all.api.exception;

import com.ibm.datatools.appmgmt.common.all.MetadataException;

/**
 * Exception thrown denoting that an application does not exist in the repository
 *
 */
public class AppDoesNotExistException extends MetadataException
{
    /**
     * Fixed so that serialized instances stay compatible across compatible changes to this class.
     */
    private static final long serialVersionUID = -3649658017332889020L;

    /**
     * AppDoesNotExistException constructor
     * 
     * @param msg The error message
     * @param rootCause The root cause of the exception
     */
    public AppDoesNotExistException(String msg, Throwable rootCause)
    {
        // Subclass of MetadataException, so a MetadataException handler catches it unless this
        // type is caught first.
        super(msg,rootCause);
    }
    /**
     * AppDoesNotExistException constructor
     * 
     * @param rootCause The root cause of the exception
     */
    public AppDoesNotExistException(Throwable rootCause)
    {
        super(rootCause);
    }
}
