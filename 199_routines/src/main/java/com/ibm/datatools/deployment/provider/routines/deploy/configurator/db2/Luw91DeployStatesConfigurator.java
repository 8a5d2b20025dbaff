/*
 * Inherits all LUW routine-option handling from the 8.2 configurator unchanged. Both overrides
 * keep the parent behaviour: one passes deploy-state setup straight up, and the other returns an
 * LUWCatalogDatabaseDeploy over the given connection and target info.
 */
package com.ibm.datatools.deployment.provider.routines.deploy.configurator.db2;

import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.db2.routines.deploy.filesystem.LUWCatalogDatabaseDeploy;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class Luw91DeployStatesConfigurator extends Luw82DeployStatesConfigurator {
	@Override
	public void configureDeployStates(DeployStates deployStates, IServerProfile profile, Routine routine, Connection jdbcConnection, IConnectionProfile conProfile) {
		super.configureDeployStates(deployStates, profile, routine, jdbcConnection, conProfile);
	}
	
	@Override
	protected Database getDeployDatabase(Connection jdbcConnection, ConnectionInfo conInfoTarget) {
		// Builds a new catalog database object on each call and keeps no reference to it.
		return new LUWCatalogDatabaseDeploy(jdbcConnection, conInfoTarget);
	}
	
}
