package com.ibm.datatools.appmgmt.common.all;

/**
 * Checked exception that takes a message and a cause, or a cause alone.
 */
public class MetadataException extends Exception 
{
	private static final long serialVersionUID = 4077427787775284938L;

	public MetadataException(String message, Throwable cause) {
		super(message, cause);
	}

	public MetadataException(Throwable cause) {
		super(cause);
	}
}
