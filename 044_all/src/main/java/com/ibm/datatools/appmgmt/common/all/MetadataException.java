package com.ibm.datatools.appmgmt;

/**
 * Checked exception that always takes both a message and a cause.
 */
public class MetadataException extends Exception 
{
	private static final long serialVersionUID = 4077427787775284938L;

	public MetadataException(String message, Throwable cause) {
		super(message, cause);
	}
}
