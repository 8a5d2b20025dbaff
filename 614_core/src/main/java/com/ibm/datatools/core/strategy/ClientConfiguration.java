package com.ibm.datatools.core.strategy;

/**
 * The configuration of a client of a catalog (its name and the queries it uses).
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.util.ClientConfiguration}.
 */
public class ClientConfiguration extends org.eclipse.datatools.enablement.ibm.util.ClientConfiguration {

	public ClientConfiguration(String name) {
		super(name);
	}
}
