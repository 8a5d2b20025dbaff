/*
 * Configures deploy states for routines deployed to IDS targets: common setup is delegated to the
 * base configurator, and then, for DB2 routines only, the debugging switch from the server
 * profile's stored-procedure nature properties is copied onto the routine's first extended options
 * entry.
 */
package com.ibm.datatools.deployment.provider.routines.deploy.configurator.ids;

import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.deployment.provider.routines.deploy.configurator.BaseDeployStatesConfigurator;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.Connection;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class IDSDeployStatesConfigurator extends BaseDeployStatesConfigurator {

	public IDSDeployStatesConfigurator() {
		super();
	}

	@Override
	public void configureDeployStates(DeployStates deployStates, IServerProfile profile, Routine routine, Connection jdbcConnection, IConnectionProfile conProfile) 
	{
		super.configureDeployStates(deployStates, profile, routine, jdbcConnection, conProfile);

        // Only DB2 routines carry DB2ExtendedOptions; any other routine type keeps whatever the
        // base configurator set.
        if (routine instanceof DB2Routine) 
        {
        	Map<?, ?> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();
        	// Boolean.parseBoolean yields false for a missing (null) property or any text other
        	// than "true" in any letter case, so debugging stays off unless the profile explicitly
        	// enables it.
        	boolean enableDebugging = Boolean.parseBoolean((String)props.get("com.ibm.datatools.deployment.provider.routines.enableDebugging")); 
        	DB2Routine db2Routine = (DB2Routine)routine;
        	DB2ExtendedOptions options = (DB2ExtendedOptions)db2Routine.getExtendedOptions().get(0);
        	options.setForDebug(enableDebugging);
        }
	}

	@Override
	protected Database getDeployDatabase(Connection jdbcConnection, ConnectionInfo conInfoTarget) 
	{
		// No Database model is supplied for this target; the method returns null.
		return null;
	}
}
