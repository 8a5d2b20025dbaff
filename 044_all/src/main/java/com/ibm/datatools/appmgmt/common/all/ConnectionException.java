package com.ibm.datatools.appmgmt.common.all;

/**
 * Exception thrown to indicate a failure to connect to the repository
 *
 */
public class ConnectionException extends Exception
{
    /**
     * Fixed so that serialized instances stay compatible across compatible changes to this class.
     */
    private static final long serialVersionUID = 4536649151280949854L;
    /**
     * ConnectionException constructor
     * 
     * @param msg The error message
     * @param rootCause The root cause of the exception
     */
    public ConnectionException(String msg, Throwable rootCause)
    {
        // Keeps rootCause as the cause, so getCause() and printed stack traces show the underlying
        // failure.
        super(msg, rootCause);
    }
}
