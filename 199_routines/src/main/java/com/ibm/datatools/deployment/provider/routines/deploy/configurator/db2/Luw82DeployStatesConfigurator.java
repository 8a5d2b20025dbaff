/*
 * Deploys against an LUW catalog database and, after the base routine-option step, copies package
 * settings from the server profile's stored procedure nature into two places: the routine's first
 * DB2 extended option and the inherited advancedOptions field. SQL routines get precompile
 * options. Java routines get a collection ID, and SQLJ routines also get bind options, a root
 * package name and a PACKAGE USING precompile string. The advanced options are then handed to the
 * deploy states.
 */
package com.ibm.datatools.deployment.provider.routines.deploy.configurator.db2;

import com.ibm.datatools.db2.routines.deploy.AdvancedOptions;
import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.db2.routines.deploy.filesystem.LUWCatalogDatabaseDeploy;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.sql.Connection;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class Luw82DeployStatesConfigurator extends BaseDB2DeployStatesConfigurator {
	
	@Override
	public void configureDeployStates(DeployStates deployStates, IServerProfile profile, Routine routine,
			Connection jdbcConnection, IConnectionProfile conProfile) {
		super.configureDeployStates(deployStates, profile, routine, jdbcConnection, conProfile);
	}

	@Override
	protected Database getDeployDatabase(Connection jdbcConnection, ConnectionInfo conInfoTarget) {
		return new LUWCatalogDatabaseDeploy(jdbcConnection, conInfoTarget);
	}
	
	@Override
	protected void modifyRoutineOptions(DeployStates deployStates, Routine routine, IServerProfile profile, IConnectionProfile cp) {
		// The parent's changes run first, so the values written below overwrite any that the
		// parent put in the same options.
		super.modifyRoutineOptions(deployStates, routine, profile, cp);
		
		if (routine instanceof DB2Routine) {
			DB2Routine db2Routine = (DB2Routine) routine;
			Map<String, String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties()
					.map();
			// Only the first extended option is updated, and get(0) throws if the routine has no
			// extended options.
			DB2ExtendedOptions options = (DB2ExtendedOptions) db2Routine.getExtendedOptions().get(0);
			// PackageParms
			if (routine.getLanguage().equalsIgnoreCase("SQL")) {
				String preCompileOpts = props.get("com.ibm.datatools.deployment.provider.routines.precompileOptions_SQL");
				options.setPreCompileOpts(preCompileOpts);
				advancedOptions.setPrecompileOptions(preCompileOpts);

			} else if (routine.getLanguage().equalsIgnoreCase("Java")) {
				// Java routines are split by whether they use SQLJ, and each path reads its own
				// collection ID key from the profile.
				if (Utility.isSQLJ(db2Routine)) {
					setCollectionID(props, "com.ibm.datatools.deployment.provider.routines.collectionID_SQLJ", options, advancedOptions);

					// AddBindOptions
					options.setBindOpts(getDefaultStaticBindOptions(profile));
					advancedOptions.setBindOptions(getDefaultStaticBindOptions(profile));

					// RootPackageName in advanced editor
					DB2Source theSource = (DB2Source) routine.getSource();
					if (theSource != null)
						theSource.setDb2PackageName(props.get("com.ibm.datatools.deployment.provider.routines.sqljRootPackage"));

					// SQLJCreatePackage
					String preCompileOpts = new StringBuilder("PACKAGE USING ").append(props.get("com.ibm.datatools.deployment.provider.routines.sqljRootPackage")).toString();
					options.setPreCompileOpts(preCompileOpts);
					advancedOptions.setPrecompileOptions(preCompileOpts);

				} else {
					// non sqlj
					setCollectionID(props, "com.ibm.datatools.deployment.provider.routines.collectionID_JDBC", options, advancedOptions);
				}
			}
			// Reached for every DB2Routine, including languages that match neither branch, so the
			// deploy states receive the advanced options in every case.
			deployStates.setAdvancedOptions(advancedOptions);
		}
	}

	/**
	 * Writes the same collection ID to the model options and the advanced options so that both
	 * agree. A missing key stores null in both.
	 */
	protected void setCollectionID(Map<String, String> props, String collIDKey, DB2ExtendedOptions options, AdvancedOptions advOpts) { 
			String collectionID = props.get(collIDKey);
			options.setColid(collectionID);
			advOpts.setCollectionID(collectionID);		
	}
}
