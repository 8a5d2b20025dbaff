/*
 * Fills a DeployStates object for one DB2 routine deployment from the server profile's
 * stored-procedure nature properties, the connection profile and an optional live JDBC connection.
 * configureDeployStates first registers code managers. When a connection is given, it builds a
 * catalog database model matching the server family and makes it the connection info's shared
 * database. It then copies build, trace, duplicate-handling and credential settings, and assembles
 * AdvancedOptions, with z/OS branches chosen by routine language and by whether a SQL routine is
 * native. It ends by calling modifyRoutineOptions, which edits the routine model itself rather
 * than the deploy states.
 */
package com.ibm.datatools.deployment.provider.routines.deploy.configurator;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.deploy.AdvancedOptions;
import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.db2.routines.deploy.filesystem.CloudscapeCatalogDatabaseDeploy;
import com.ibm.datatools.db2.routines.deploy.filesystem.ISeriesCatalogDatabaseDeploy;
import com.ibm.datatools.db2.routines.deploy.filesystem.LUWCatalogDatabaseDeploy;
import com.ibm.datatools.db2.routines.deploy.java.filesystem.ZSeriesCatalogDatabaseDeploy;
import com.ibm.datatools.deployment.provider.routines.RoutinesPropertiesKeys;
import com.ibm.datatools.routines.core.cg.SPCodeMgrExtensionManager;
import com.ibm.datatools.routines.core.cg.SPCodeMgrJDBC;
import com.ibm.datatools.routines.core.java.cg.SPCodeMgrSQLJ;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.io.File;
import java.sql.Connection;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Default implementation for the configurator.
 *
 */
public class DefaultDeployStatesConfigurator implements DeployStatesConfigurator {

	@Override
	public void configureDeployStates(DeployStates deployStates, IServerProfile profile, Routine routine, Connection jdbcConnection, IConnectionProfile conProfile) {
		// The assert only runs with assertions enabled; otherwise a non-DB2 routine fails at the
		// cast below with a ClassCastException.
		assert (routine instanceof DB2Routine);
		DB2Routine db2Routine = (DB2Routine) routine;

        // Almost every stored-procedure setting below is read from this one map; keys that are
        // absent come back as null, which Boolean.parseBoolean treats as false and the plain
        // setters receive as is.
        Map<String,String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();

        SPCodeMgrExtensionManager mgr = SPCodeMgrExtensionManager.getInstance();
		// Registration happens on every call: slot 0 gets the JDBC code manager, and slots 1 and 2
		// both get an SQLJ one.
		mgr.registerSPCodeMgr(0, new SPCodeMgrJDBC());
		mgr.registerSPCodeMgr(1, new SPCodeMgrSQLJ());
		mgr.registerSPCodeMgr(2, new SPCodeMgrSQLJ());

		ConnectionInfo conInfoTarget = ConnectionProfileUtility.getConnectionInfo(conProfile);
		// Without a connection no catalog model is built and the target database stays unset, but
		// all the later settings are still applied.
		if (jdbcConnection != null) {
			deployStates.setJdbcConnection(jdbcConnection);
			DB2Version db2Version = DB2Version.getSharedInstance(conInfoTarget);
			Database database = null;
			// The first matching family wins; for any other family database stays null and the
			// shared database of conInfoTarget is left as it was.
			if (db2Version.isUNO()) {
				database = new LUWCatalogDatabaseDeploy(jdbcConnection, conInfoTarget);
			} else if (db2Version.isDB390()) {
				database = new ZSeriesCatalogDatabaseDeploy(jdbcConnection, conInfoTarget);
			} else if (db2Version.isDB400()) {
				database = new ISeriesCatalogDatabaseDeploy(jdbcConnection, conInfoTarget);
			} else if (db2Version.isIBMCloudscape() || db2Version.isDerby()) {
				database = new CloudscapeCatalogDatabaseDeploy(jdbcConnection, conInfoTarget);
			}

			// set up this database instance to the conInfoTarget
			if (database != null) {
				// Index 0 of the normalized keys is the vendor and index 1 the version, so the
				// catalog model carries the same definition as the target server.
				String[] dbDefKeys = db2Version.normalizeDatabaseDefinitionKeys();
				database.setVendor(dbDefKeys[0]);
				database.setVersion(dbDefKeys[1]);
				// Any existing shared database is removed before the new model is installed, so
				// later users of conInfoTarget see the model bound to this connection.
				if (conInfoTarget.getSharedDatabase() != null) {
					conInfoTarget.removeSharedDatabase();
				}
				conInfoTarget.setSharedDatabase(database);
				deployStates.setTargetDatabase(database);
			}
		}

		// Fetched again because the earlier variable exists only inside the connection branch; the
		// DB2 and z/OS checks further down rely on it.
		DB2Version db2Version = DB2Version.getSharedInstance(conInfoTarget);
		deployStates.setJdkLocation(props.get("com.ibm.datatools.deployment.provider.routines.jdkHome_JDBC"));
		// The working directory and the trace options file are placed under the system temporary
		// directory and are not read from the profile.
		String workingDir = new File(System.getProperty("java.io.tmpdir"), "routineszos").getPath();
		deployStates.setWorkingDir(workingDir);
		// The driver path from the connection profile serves as both the DB2 home and the driver
		// location.
		deployStates.setDB2Home(ConnectionProfileUtility.getDriverPath(conProfile));
        deployStates.setDriverLocation(ConnectionProfileUtility.getDriverPath(conProfile));
		deployStates.setKeepFilesAfterBuildFailure(true);
		deployStates.setConInfoTarget(conInfoTarget);
		// Source and target share one connection info, so deployment reads from and writes to the
		// same server.
		deployStates.setConInfoSource(conInfoTarget);
		deployStates.setTracing("ALL");
		deployStates.setTraceoptionsfile(new File(workingDir, ".trace").getPath());
		deployStates.setSqljTranslatorClassname(props.get("com.ibm.datatools.deployment.provider.routines.sqljTranslatorClassName"));
		deployStates.setSqljTranslatorPath(props.get("com.ibm.datatools.deployment.provider.routines.sqljTranslatorLocation"));
		deployStates.setAlwaysBuild(Boolean.parseBoolean(props.get("com.ibm.datatools.deployment.provider.routines.buildUsingSource")));
		deployStates.setTargetLoadLibrary(props.get("com.ibm.datatools.deployment.provider.routines.targetLoadLibrary"));
        deployStates.setFullDeploy(Boolean.parseBoolean(props.get("com.ibm.datatools.deployment.provider.routines.deploySource")));

        // Enum.valueOf throws IllegalArgumentException for a name outside the enum and
        // NullPointerException when the property is missing; DROP then maps to code 22 and ERROR
        // to code 21.
        RoutinesPropertiesKeys.DUPLICATE_HANDLING_TYPE duplicateType = RoutinesPropertiesKeys.DUPLICATE_HANDLING_TYPE.valueOf(props.get("com.ibm.datatools.deployment.provider.routines.duplicateHandling"));
        switch(duplicateType) {
            case DROP:
                deployStates.setDuplicateHandlingCode(22);
                break;
            case ERROR:
                deployStates.setDuplicateHandlingCode(21);
                break;
            default:
                // other types leave the duplicate handling code unchanged
        }

        // The error handling code is fixed at 12 whatever the profile says.
        deployStates.setErrorHandlingCode(12);
		// Index 0 of the pair is the user ID and index 1 the password.
		String[] uidpwd = ConnectionProfileUtility.getUidPwd(conProfile);
		deployStates.setUserID(uidpwd[0]);
		deployStates.setPassWord(uidpwd[1]);
		String defaultStaticBindOptions = null;
		// Common static bind options are read from the pureQuery nature only for DB2 servers; for
		// any other server they stay null.
		if (db2Version.isDB2()) {
		    Map<String,String> baseProps = profile.getNatureById("com.ibm.datatools.deployment.provider.purequery.nature").getProperties().map();
		    defaultStaticBindOptions = baseProps.get("com.ibm.datatools.deployment.provider.purequery.commonStaticBindOptions");
		}

		// The database name doubles as the alias, and the following line writes the same name back
		// unchanged.
		deployStates.setDatabaseAlias(conInfoTarget.getDatabaseName());
		conInfoTarget.setDatabaseName(conInfoTarget.getDatabaseName());

        // Setup advanced options
		AdvancedOptions advancedOptions = new AdvancedOptions();
        advancedOptions.setForDebug(Boolean.parseBoolean(props.get("com.ibm.datatools.deployment.provider.routines.enableDebugging")));

        advancedOptions.setPrecompileOptions(props.get("com.ibm.datatools.deployment.provider.routines.precompileOptions_extSQL"));
        advancedOptions.setPrelinkOptions(props.get("com.ibm.datatools.deployment.provider.routines.prelinkOptions"));

        // SQLJ and Java routines take the JDBC compile options; every other language, SQL
        // included, takes the external-SQL ones.
        if (Utility.isSQLJ(db2Routine) || db2Routine.getLanguage().equals("Java")) {
            advancedOptions.setCompileOptions(props.get("com.ibm.datatools.deployment.provider.routines.compileOptions_JDBC"));
        }
        else{
            advancedOptions.setCompileOptions(props.get("com.ibm.datatools.deployment.provider.routines.compileOptions_extSQL"));
        }

        boolean isNative = false;
        // isNative is computed for every server, but only the z/OS branch reads it.
        isNative = Utility.isNativeSQLSP(db2Routine,conInfoTarget);
		advancedOptions.setRootPackage(props.get("com.ibm.datatools.deployment.provider.routines.sqljRootPackage"));
		boolean isSQL = db2Routine.getLanguage().equals("SQL");
		// Only z/OS servers get the detailed options below; elsewhere advancedOptions keeps just
		// the debug, precompile, prelink, compile and root package settings.
		if ((db2Version.isDB390())) {
			advancedOptions.setUseDSN(false);
			if (isSQL){
			    // External SQL procedures get a full build configuration, and the prelink key
			    // feeds both the prelink and link options.
			    if (!isNative){
			        advancedOptions.setFenced(false);
		            advancedOptions.setCollectionID(props.get("com.ibm.datatools.deployment.provider.routines.collectionID_extSQL"));
		            advancedOptions.setWlmEnvironment(props.get("com.ibm.datatools.deployment.provider.routines.wlmenv_extSQL"));
                    advancedOptions.setBindOptions(defaultStaticBindOptions);
                    advancedOptions.setCompileTestOptions("");
                    advancedOptions.setPrelinkOptions(props.get("com.ibm.datatools.deployment.provider.routines.prelinkOptions"));
                    advancedOptions.setLinkOptions(props.get("com.ibm.datatools.deployment.provider.routines.prelinkOptions"));
                    advancedOptions.setRunTimeOptions(props.get("com.ibm.datatools.deployment.provider.routines.runtimeOptions"));
                    advancedOptions.setRunTimeTestOptions("NOTEST(NONE,*,*,*)"); // NOTE: hard coded
                    advancedOptions.setBuildUtility(props.get("com.ibm.datatools.deployment.provider.routines.buildUtility_extSQL"));
                    advancedOptions.setBuildOwner(props.get("com.ibm.datatools.deployment.provider.routines.buildOwner_extSQL"));
                    advancedOptions.setStayResident(Boolean.parseBoolean(props.get("com.ibm.datatools.deployment.provider.routines.stayResident_extSQL")));
                    advancedOptions.setExternalSecurity(props.get("com.ibm.datatools.deployment.provider.routines.security_extSQL"));
			    }
			    else{
			        // Native SQL procedures take their bind options from the procedure options key
			        // and get blank external security; the WLM environment is set only when
			        // debugging is enabled.
			        advancedOptions.setBuildOwner(props.get("com.ibm.datatools.deployment.provider.routines.buildOwner_natSQL"));
		            advancedOptions.setBindOptions(props.get("com.ibm.datatools.deployment.provider.routines.procedureOptions"));
		            advancedOptions.setExternalSecurity("");
		            if (Boolean.parseBoolean(props.get("com.ibm.datatools.deployment.provider.routines.enableDebugging")))
		                advancedOptions.setWlmEnvironment(props.get("com.ibm.datatools.deployment.provider.routines.wlmenv_natSQL"));
			    }
			}
			else if (Utility.isSQLJ(db2Routine)){

			    // Fenced mirrors the isNative result computed above; the root package is set again
			    // here from the same key as before.
			    advancedOptions.setFenced(isNative);
			    advancedOptions.setCollectionID(props.get("com.ibm.datatools.deployment.provider.routines.collectionID_SQLJ"));
			    advancedOptions.setWlmEnvironment(props.get("com.ibm.datatools.deployment.provider.routines.wlmenv_SQLJ"));
			    advancedOptions.setBindOptions(defaultStaticBindOptions);
                advancedOptions.setBuildUtility(props.get("com.ibm.datatools.deployment.provider.routines.buildUtility_JDBC"));
                advancedOptions.setRootPackage(props.get("com.ibm.datatools.deployment.provider.routines.sqljRootPackage"));
                advancedOptions.setStayResident(Boolean.parseBoolean(props.get("com.ibm.datatools.deployment.provider.routines.stayResident_SQLJ")));
                advancedOptions.setExternalSecurity(props.get("com.ibm.datatools.deployment.provider.routines.security_SQLJ"));
			}
			else if (db2Routine.getLanguage().equals("Java")){
                advancedOptions.setFenced(isNative);
                advancedOptions.setCollectionID(props.get("com.ibm.datatools.deployment.provider.routines.collectionID_JDBC"));
                advancedOptions.setWlmEnvironment(props.get("com.ibm.datatools.deployment.provider.routines.wlmenv_JDBC"));
                advancedOptions.setBindOptions(defaultStaticBindOptions);
                advancedOptions.setBuildUtility(props.get("com.ibm.datatools.deployment.provider.routines.buildUtility_JDBC"));
                advancedOptions.setStayResident(Boolean.parseBoolean(props.get("com.ibm.datatools.deployment.provider.routines.stayResident_JDBC")));
                advancedOptions.setExternalSecurity(props.get("com.ibm.datatools.deployment.provider.routines.security_JDBC"));
			}
		}

        deployStates.setAdvancedOptions(advancedOptions);

        // retrieve the current schema and current path from the database connection nature of the server profile
        String currentSchema =  (String) profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().get("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema");
        String currentPath =    (String) profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPath");
        deployStates.setCurrentSchema(currentSchema);
        deployStates.setCurrentPath(currentPath);

        // Runs last, after the deploy states are filled, and changes the routine model rather than
        // deployStates.
        modifyRoutineOptions(db2Routine, profile, conProfile);
	}

	/**
	 * Only external SQL procedures on a z/OS server are changed: the first extended option is cast
	 * to ZSeriesRoutineExtOptions and given the ASU time limit from the profile. The version here
	 * is resolved from the connection profile, not from the connection info.
	 */
	protected void modifyRoutineOptions(DB2Routine rtn, IServerProfile profile, IConnectionProfile cp){
		DB2Version version = DB2Version.getSharedInstance(cp);
        Map<String,String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();

	    if (version.isDB390() && rtn.getLanguage().equals("SQL") && !Utility.isNativeSQLSP(rtn, cp)){
	        ZSeriesRoutineExtOptions opts = (ZSeriesRoutineExtOptions) rtn.getExtendedOptions().get(0);
	        // Integer.parseInt throws NumberFormatException when the property is absent or not a
	        // whole number.
	        opts.setAsuTimeLimit(Integer.parseInt(props.get("com.ibm.datatools.deployment.provider.routines.asuTimeLimit_extSQL")));
		}
	}

}
