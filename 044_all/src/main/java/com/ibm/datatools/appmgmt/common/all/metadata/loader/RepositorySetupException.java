package com.ibm.datatools.appmgmt.common.all.metadata.loader;

/**
 * Signals a problem with the setup of the metadata repository.
 */
public class RepositorySetupException extends Exception
{
	/**
	 * Bump this value only when the serialized form of the class changes.
	 */
	private static final long serialVersionUID = 4343906776109194405L;

	public RepositorySetupException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
