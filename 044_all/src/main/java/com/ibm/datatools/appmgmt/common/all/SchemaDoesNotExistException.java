package com.ibm.datatools.appmgmt.common.all;

/**
 * This exception is raised to indicate that the schema that should have contained the repository does not exist
 *
 */
public class SchemaDoesNotExistException extends MetadataException
{
    /**
     * As a MetadataException subclass, this is caught by any MetadataException handler, so catch
     * it first where it needs separate handling.
     */
    private static final long serialVersionUID = -6766813387126574952L;
    /**
     * SchemaDoesNotExistException constructor
     * 
     * @param msg The error message
     * @param rootCause The root cause of the exception
     */
    public SchemaDoesNotExistException(String msg, Throwable rootCause)
    {
        super(msg,rootCause);
    }
    /**
     * SchemaDoesNotExistException constructor
     * 
     * @param rootCause The root cause of the exception
     */
    public SchemaDoesNotExistException(Throwable rootCause)
    {
        super(rootCause);
    }
}
