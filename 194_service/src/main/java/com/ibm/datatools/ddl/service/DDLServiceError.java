package com.ibm.datatools.ddl.service;

/**
 * Denotes an error in the DDL Service processing. This is an unrecoverable error.  
 * Usually a pre-condition is not 
 * met or some local intermediate state of the target or 
 * transformations changed its order. 
 * 
 * This type of error aims at detecting
 * unusual - abnormal behaviour. Hence it is an Error not an Exception.
 */
public class DDLServiceError extends Error {
	
	/**
	 * Fixed at 1 because the class adds no fields beyond those of Error.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * @param msg the error message
	 */
	public DDLServiceError(String msg) {
		// Only a message is kept; no cause is chained, so callers must put the context into the
		// text.
		super(msg);
	}

    /**
     * Returns the standard copyright and legal stuff required in all classes.
     *
     */
    public static String copyright() {
	    return Copyright.IBM_COPYRIGHT;
    }
}
