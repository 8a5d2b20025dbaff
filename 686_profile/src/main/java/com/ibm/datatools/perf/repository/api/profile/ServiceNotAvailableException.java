package com.ibm.datatools.perf.repository.api.profile;

/**
 * Thrown where a service of the repository API is not registered (yet).
 */
public class ServiceNotAvailableException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public ServiceNotAvailableException(String serviceName)
	{
		super(serviceName);
	}
}
