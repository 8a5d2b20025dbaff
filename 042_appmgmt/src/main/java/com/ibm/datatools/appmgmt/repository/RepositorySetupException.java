package com.ibm.datatools.appmgmt.repository;

/**
 * Repository setup exception.
 */
public class RepositorySetupException extends Exception 
{
	/** Creates a new instance of RepositorySetupException */
	public RepositorySetupException(String msg, Throwable cause) 
	{
		// Message and cause are passed on unchanged.
		super(msg, cause);
	}
}
