package com.ibm.datatools.deployment.provider.routines.deploy.configurator;

import com.ibm.datatools.common.ui.DatatoolsCommonUIPlugin;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.deployment.provider.routines.RoutinesPropertiesKeys;
import com.ibm.datatools.deployment.provider.routines.RoutinesProviderPlugin;
import com.ibm.datatools.deployment.provider.routines.deploy.DeployHelper;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.sql.Connection;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Abstract class to provide base deploy states and connection info configuration. The only abstract abstract method's job
 * is to find the targetDatabase within the jdbcConnection context through various ways for LUW,iSeries,zOS.
 * Sets the duplicate handling code appropriately
 */
public abstract class BaseDeployStatesConfigurator implements DeployStatesConfigurator{

	/* (non-Javadoc)
	 * @see com.ibm.datatools.deployment.provider.routines.deploy.configurator.DeployStatesConfigurator#configureDeployStates(com.ibm.datatools.db2.routines.deploy.DeployStates, com.ibm.datatools.server.profile.framework.core.model.IServerProfile, org.eclipse.datatools.modelbase.sql.routines.Routine, java.sql.Connection, org.eclipse.datatools.connectivity.IConnectionProfile)
	 */
	@Override
	public void configureDeployStates(DeployStates deployStates, IServerProfile profile, Routine routine,Connection jdbcConnection, IConnectionProfile conProfile) {
		// This is only checked when assertions are enabled. Without them, a null connection is
		// stored as given.
		assert jdbcConnection!=null;

		Map<String, String> props = profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();

		ConnectionInfo conInfoTarget = ConnectionProfileUtility.getConnectionInfo(conProfile);	
		deployStates.setJdbcConnection(jdbcConnection);

		DB2Version db2Version = DB2Version.getSharedInstance(conInfoTarget);

		// Subclasses find the database in a platform-specific way. When none is found, the target
		// database and the shared database are left untouched.
		Database database = getDeployDatabase(jdbcConnection, conInfoTarget);

		if(database!=null)
		{
			// Vendor and version are set on the found model from the connection's DB2 version.
			String[] dbDefKeys = db2Version.normalizeDatabaseDefinitionKeys();
			database.setVendor(dbDefKeys[0]); //vendor
			database.setVersion(dbDefKeys[1]);//version

			if (conInfoTarget.getSharedDatabase()!=null) 
			{
				// reset the previous shared database before setting the new one
				conInfoTarget.removeSharedDatabase();
			}

			//the connection's shared database is the one found through the JDBC connection
			conInfoTarget.setSharedDatabase(database);

			deployStates.setTargetDatabase(database);
		}
		
		// Source and target share one connection info, so both refer to the same database.
		deployStates.setConInfoTarget(conInfoTarget);
		deployStates.setConInfoSource(conInfoTarget);

		boolean tracing = RoutinePreferences.getPreferenceStore().getBoolean(DatatoolsCommonUIPlugin.PROCESS_TRACE);
		// The flag is stored as the text true or false.
		deployStates.setTracing(Boolean.toString(tracing));
		deployStates.setTraceoptionsfile(RoutinePreferences.getPreferenceStore().getString(DatatoolsCommonUIPlugin.PROCESS_TRACE_FILE));
		setDuplicateHandlingCode(profile, deployStates);

		// Build working files go under this plug-in's state location.
		deployStates.setWorkingDir(RoutinesProviderPlugin.getDefault().getStateLocation().toOSString());

		boolean keepFiles = RoutinePreferences.getPreferenceStore().getBoolean("PROCESS_KEEP_FILES_AFTER_BUILD_FAILURE");
		deployStates.setKeepFilesAfterBuildFailure(keepFiles);
		// This is a fixed value, not read from the profile or the preferences.
		deployStates.setErrorHandlingCode(12);

		// Index 0 holds the user ID and index 1 the password.
		String[] uidpwd = ConnectionProfileUtility.getUidPwd(conProfile);
		deployStates.setUserID(uidpwd[0]);
		deployStates.setPassWord(uidpwd[1]);

		deployStates.setDatabaseAlias(conInfoTarget.getDatabaseName());
		conInfoTarget.setDatabaseName(conInfoTarget.getDatabaseName());
		
		// The current path comes from the connection nature's settings. The schema is derived from
		// the routine and the target connection.
		String currentPath = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPath");
		deployStates.setCurrentSchema(DeployHelper.computeTargetSchema(routine, conInfoTarget));
		deployStates.setCurrentPath(currentPath);
	}

	/**
	 * We need to determine if the target routine exists for LUW (the same routine as the source,but usually in a different schema),
	 * z/OS (the same routine schema.qualifiedName()), or iSeries (the same routine as the source,but usually in a different schema)
	 * @param jdbcConnection the JDBC connection to the target database possibly containing the same target routine
	 * @param conInfoTarget the SQM connection info object to the target database
	 * @return the model of the target database 
	 */
	abstract protected Database getDeployDatabase(Connection jdbcConnection,ConnectionInfo conInfoTarget);

	/**
	 * Sets the duplicate handling code from the profile
	 * @param profile the PDQ server profile
	 * @param deployStates the deploy states
	 */
	protected void setDuplicateHandlingCode(IServerProfile profile, DeployStates deployStates) {
		Map<String, String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();

		String duplicateTypeName = props.get("com.ibm.datatools.deployment.provider.routines.duplicateHandling");
		// valueOf needs the exact constant name. A missing setting throws NullPointerException and
		// an unknown one throws IllegalArgumentException.
		RoutinesPropertiesKeys.DUPLICATE_HANDLING_TYPE duplicateType = RoutinesPropertiesKeys.DUPLICATE_HANDLING_TYPE.valueOf(duplicateTypeName);
		
		switch (duplicateType) {
		case DROP:
			deployStates.setDuplicateHandlingCode(22);
			break;
		case ERROR:
			deployStates.setDuplicateHandlingCode(21);
			break;	
			
		// Any other handling type leaves the code in the deploy states unchanged.
		default:
			break;
	    }
	}
}
