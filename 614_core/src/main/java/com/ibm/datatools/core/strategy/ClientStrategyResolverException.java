package com.ibm.datatools.core.strategy;

/**
 * No strategy of the client could be found for the server.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.util.ClientStrategyResolverException}.
 */
public class ClientStrategyResolverException extends org.eclipse.datatools.enablement.ibm.util.ClientStrategyResolverException {

	private static final long serialVersionUID = 1L;

	public ClientStrategyResolverException(String message) {
		super(message);
	}
}
