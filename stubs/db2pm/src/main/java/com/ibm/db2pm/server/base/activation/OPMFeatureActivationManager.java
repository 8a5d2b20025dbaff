// Stand-in for com.ibm.db2pm.server.base.activation.OPMFeatureActivationManager of the product maker's performance
// monitor libraries: which product features are activated (licensed) for which database types. An activation is a
// licence: this stand-in activates nothing, so every feature answers inactive.
package com.ibm.db2pm.server.base.activation;

import java.sql.Connection;

public final class OPMFeatureActivationManager {

	private static final OPMFeatureActivationManager INSTANCE = new OPMFeatureActivationManager();

	private OPMFeatureActivationManager() {
	}

	public static OPMFeatureActivationManager getInstance() {
		return INSTANCE;
	}

	/** Reads the activations kept in the repository: none is taken from here. */
	public void initFromDatabase(Connection connection) {
	}

	public boolean isFeatureActiveForDatabase(Object databaseType, Object productFeature) {
		return false;
	}
}
