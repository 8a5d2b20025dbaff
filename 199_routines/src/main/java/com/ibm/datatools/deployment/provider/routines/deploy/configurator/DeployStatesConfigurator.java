package com.ibm.datatools.deployment.provider.routines.deploy.configurator;

import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Sets the deploy states of a routine up for the server of a profile: its target connection and
 * database and the routine options the profile's natures hold.
 */
public interface DeployStatesConfigurator {

	void configureDeployStates(DeployStates deployStates, IServerProfile profile, Routine routine, Connection jdbcConnection,
			IConnectionProfile conProfile);
}
