package com.ibm.datatools.core.strategy;

/**
 * Finds, for a catalog object, the objects of a feature by the strategies of the catalog clients.
 * The data tools platform's IBM enablement serves it as the single
 * {@link org.eclipse.datatools.enablement.ibm.util.ClientStrategyResolver}, which this class gives.
 */
public class ClientStrategyResolver {

	private ClientStrategyResolver() {
	}

	public static org.eclipse.datatools.enablement.ibm.util.ClientStrategyResolver getInstance() {
		return org.eclipse.datatools.enablement.ibm.util.ClientStrategyResolver.getInstance();
	}
}
