package com.ibm.datatools.appmgmt.common.all.api.exception;

import com.ibm.datatools.appmgmt.common.all.MetadataException;

/**
 * Exception thrown denoting that an application exists in the repository
 * 
 */
public class AppExistsException extends MetadataException
{
    /**
     * Fixed so that serialized instances stay compatible across compatible changes to this class.
     */
    private static final long serialVersionUID = 5971051732520490843L;
    
    /**
     * AppExistsException constructor
     * 
     * @param msg The error message
     * @param rootCause The root cause of the exception
     */
    public AppExistsException(String msg, Throwable rootCause)
    {
        // Subclass of MetadataException, so a MetadataException handler catches it unless this
        // type is caught first.
        super(msg,rootCause);
    }
    /**
     * AppExistsException constructor
     * 
     * @param rootCause The root cause of the exception
     */
    public AppExistsException(Throwable rootCause)
    {
        super(rootCause);
    }
}
