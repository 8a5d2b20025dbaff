package com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.import2;

import com.ibm.datatools.appmgmt.common.all.MetadataException;

/**
 * Thrown when an application is imported but neither the caller nor the file's manifest names it.
 */
public class MissingAppNameException extends MetadataException
{
	private static final long serialVersionUID = 2870263364128437617L;

	public MissingAppNameException(String msg, Throwable rootCause)
	{
		super(msg, rootCause);
	}
}
