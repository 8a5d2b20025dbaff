package com.ibm.datatools.metadata.discovery;

import java.sql.SQLException;

import org.eclipse.osgi.util.NLS;

/**
 * The exception to describe a difficulty in discovery processing.
 */
public class DiscoveryException extends Exception {

	private static final long serialVersionUID = -4125454290611339449L;

	// The plug-in resource's key for the message.
	//
	protected String fKey;

	// The list of arguments for the message.
	protected String[] fArgs;

	// The wrapped exception, if any.
	protected Exception fWrappedException;

	// The connection name to be used if we're wrapping an SQLException.
	//
	protected String fConnectionName;
	
	public DiscoveryException(String key)
	{
		fKey = key;
	}
	
	public DiscoveryException(String key, Exception wrappedException)
	{
		fKey = key;
		fWrappedException = wrappedException;
	}
	
	/**
	 * The connection name is stored but never used in the message. The SQLException is kept as the
	 * wrapped exception.
	 */
	public DiscoveryException(String key, SQLException sqlException, String connectionName)
	{
		fKey = key;
		fWrappedException = sqlException;
		fConnectionName = connectionName;
	}
	
	public DiscoveryException(String key, String[] args)
	{
		fKey = key;
		fArgs = args;
	}

	/**
	 * Gets the wrappedException attribute of the DiscoveryException class.
	 * @return the wrapped exception (Exception if set)
	 */
	public Exception getWrappedException()
	{
		// Nothing passes the wrapped exception to the superclass, so getCause() returns null.
		// Callers must use this getter.
		return fWrappedException;
	}

	/**
	 * Gets the key attribute of the DiscoveryException class which provides
	 * access to a plug-in resource message.
	 */
	public String getKey()
	{
		return fKey;
	}

	@Override
	public String getLocalizedMessage()
	{
		String message = null;
		
		// The key is used as the message pattern itself, with {0}-style slots filled from fArgs.
		// Callers should pass message text such as a DiscoveryResources field, not a lookup name.
		message = NLS.bind(fKey, fArgs);
		
		return message;
	}

}
