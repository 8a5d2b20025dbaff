package com.ibm.datatools.deployment.provider.routines.deploy.configurator.db2;

import com.ibm.datatools.db2.routines.deploy.AdvancedOptions;
import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.deployment.provider.routines.deploy.configurator.BaseDeployStatesConfigurator;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.sql.Connection;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * The deploy states of a DB2 server: after the base configuration, the base routine options of the
 * profile's stored procedure nature (debugging, build from source, source deploy, the JDK and the
 * SQLJ translator) go to the advanced options, which the DB2 versions' configurators then add to.
 */
public abstract class BaseDB2DeployStatesConfigurator extends BaseDeployStatesConfigurator {

	protected AdvancedOptions advancedOptions;

	@Override
	public void configureDeployStates(DeployStates deployStates, IServerProfile profile, Routine routine, Connection jdbcConnection,
			IConnectionProfile conProfile) {
		super.configureDeployStates(deployStates, profile, routine, jdbcConnection, conProfile);
		advancedOptions = new AdvancedOptions();
		modifyRoutineOptions(deployStates, routine, profile, conProfile);
	}

	protected void modifyRoutineOptions(DeployStates deployStates, Routine routine, IServerProfile profile, IConnectionProfile cp) {
		Map<String, String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();
		advancedOptions.setForDebug(Boolean.parseBoolean(props.get("com.ibm.datatools.deployment.provider.routines.enableDebugging")));
		deployStates.setAlwaysBuild(Boolean.parseBoolean(props.get("com.ibm.datatools.deployment.provider.routines.buildUsingSource")));
		deployStates.setFullDeploy(Boolean.parseBoolean(props.get("com.ibm.datatools.deployment.provider.routines.deploySource")));
		deployStates.setJdkLocation(props.get("com.ibm.datatools.deployment.provider.routines.jdkHome_JDBC"));
		deployStates.setSqljTranslatorClassname(props.get("com.ibm.datatools.deployment.provider.routines.sqljTranslatorClassName"));
		deployStates.setSqljTranslatorPath(props.get("com.ibm.datatools.deployment.provider.routines.sqljTranslatorLocation"));
		deployStates.setAdvancedOptions(advancedOptions);
	}

	/** The static bind options common to the profile's deployments (its static bind nature), as the default configurator reads them. */
	protected String getDefaultStaticBindOptions(IServerProfile profile) {
		Map<String, String> baseProps = profile.getNatureById("com.ibm.datatools.deployment.provider.purequery.nature").getProperties().map();
		return baseProps.get("com.ibm.datatools.deployment.provider.purequery.commonStaticBindOptions");
	}
}
