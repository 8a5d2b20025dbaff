/*
 * Adds two settings to LUW deployment setup, both read from the stored procedure nature. After the
 * inherited configuration, an Oracle package's first extended option gets its debug flag from
 * enableDebugging. After the inherited routine-option step, DB2 procedures written in PL/SQL get
 * PL/SQL precompile options, written to both their first extended option and the inherited
 * advancedOptions field.
 */
package com.ibm.datatools.deployment.provider.routines.deploy.configurator.db2;

import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.db2.routines.deploy.filesystem.LUWCatalogDatabaseDeploy;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.oracle.OracleExtendedOption;
import com.ibm.db.models.oracle.OraclePackage;

import java.sql.Connection;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class Luw97DeployStatesConfigurator extends Luw95DeployStatesConfigurator {
	@Override
	public void configureDeployStates(DeployStates deployStates, IServerProfile profile, Routine routine,
			Connection jdbcConnection, IConnectionProfile conProfile) {
		super.configureDeployStates(deployStates, profile, routine, jdbcConnection, conProfile);
		Map<String, String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();
		
		if (routine instanceof OraclePackage) {
			OraclePackage orapkg = (OraclePackage) routine;
			// parseBoolean treats a missing key, or any text other than a case-insensitive "true",
			// as false, so debugging is off by default.
			boolean enableDebugging = Boolean.parseBoolean(props.get("com.ibm.datatools.deployment.provider.routines.enableDebugging"));
			// Packages with no extended options are skipped instead of indexed.
			if (!orapkg.getExtendedOptions().isEmpty()) {
				OracleExtendedOption options = (OracleExtendedOption) orapkg.getExtendedOptions().get(0);
				options.setForDebug(enableDebugging);
			}
		}
	}

	@Override
	protected void modifyRoutineOptions(DeployStates deployStates, Routine routine, IServerProfile profile, IConnectionProfile cp) {
		// The 8.2 step runs first and handles SQL and Java. A PL/SQL language matches neither of
		// its branches, so this block adds the PL/SQL case.
		super.modifyRoutineOptions(deployStates, routine, profile, cp);
		
		if (routine instanceof DB2Procedure) {
			DB2Procedure db2Proc = (DB2Procedure) routine;
			Map<String, String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties()
					.map();
			// get(0) expects the procedure to carry at least one extended option.
			DB2ExtendedOptions options = (DB2ExtendedOptions) db2Proc.getExtendedOptions().get(0);
			// PackageParms
			if (routine.getLanguage().equalsIgnoreCase("PL/SQL")) {
				String preCompileOpts = props.get("com.ibm.datatools.deployment.provider.routines.precompileOptions_PLSQL");
				options.setPreCompileOpts(preCompileOpts);
				advancedOptions.setPrecompileOptions(preCompileOpts);
			}
		}
	}

	@Override
	protected Database getDeployDatabase(Connection jdbcConnection, ConnectionInfo conInfoTarget) {
		return new LUWCatalogDatabaseDeploy(jdbcConnection, conInfoTarget);
	}
}
