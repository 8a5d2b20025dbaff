/*
 * Adds handling for non-inline DB2 user-defined functions on top of the Z91 configurator. After
 * the inherited deploy-state setup, these functions take their activate flag, build owner, bind
 * options and, when debugging is on, WLM environment from the stored procedure nature's
 * properties. Their external security is then cleared and they are passed to
 * processAdvancedOptions.
 */
package com.ibm.datatools.deployment.provider.routines.deploy.configurator.db2;

import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.deployment.provider.routines.ui.util.EditorPageUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.sql.Connection;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class Z10DeployStatesConfigurator extends Z91DeployStatesConfigurator {

	@Override
	public void configureDeployStates(DeployStates deployStates, IServerProfile profile, Routine routine, Connection jdbcConnection, IConnectionProfile conProfile) {
		// The cast below still runs when assertions are disabled, so a routine that is not a
		// DB2Routine fails there with a ClassCastException before any setup.
		assert routine instanceof DB2Routine;
		DB2Routine db2Routine = (DB2Routine) routine;
		super.configureDeployStates(deployStates, profile, routine, jdbcConnection, conProfile);
		Map<String, String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();
		
		if (db2Routine instanceof DB2UserDefinedFunction) {
			// Modify activate, build owner, options values
			if (Utility.isNonInlineFunction((DB2UserDefinedFunction) db2Routine, conProfile)) {
				// Boolean.valueOf returns false for a missing key, so activation stays off unless
				// the property says true.
				deployStates.setActivate(Boolean.valueOf(props.get("com.ibm.datatools.deployment.provider.routines.activate_natSQL")));
				
				advancedOptions.setBuildOwner(props.get("com.ibm.datatools.deployment.provider.routines.buildOwner_natSQL"));
				advancedOptions.setBindOptions(EditorPageUtil.getRoutineOptionStringValue(props, "com.ibm.datatools.deployment.provider.routines.useRoutineOptionsInArtifact_natSQL",
						props.get("com.ibm.datatools.deployment.provider.routines.procedureOptions"), null));
				advancedOptions.setExternalSecurity("");
				// The WLM environment is overridden only when debugging is enabled. Otherwise the
				// value advancedOptions already holds is kept.
				if (Boolean.parseBoolean(props.get("com.ibm.datatools.deployment.provider.routines.enableDebugging")))
					advancedOptions.setWlmEnvironment(EditorPageUtil.getRoutineOptionStringValue(props, "com.ibm.datatools.deployment.provider.routines.useRoutineOptionsInArtifact_natSQL",
						props.get("com.ibm.datatools.deployment.provider.routines.wlmenv_natSQL"), null));

				// Runs after all the options above have been set on advancedOptions.
				processAdvancedOptions(deployStates, db2Routine, conProfile);
			}
		} 
	}
}
