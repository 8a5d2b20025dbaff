/*
 * Builds the DB2 for z/OS deployment settings for one routine from two sources: the server
 * profile's stored procedure nature properties and the routine's own z/OS extended options.
 * configureDeployStates hands off to the base class. modifyRoutineOptions fills the inherited
 * advancedOptions field, picking property keys by routine language (SQL, SQLJ or Java), then calls
 * processAdvancedOptions to pass the result to DeployStates and update the routine model. The
 * small getters read values from the routine's first extended options and return an empty or
 * default string when no z/OS options exist. setAsuTimeLimit and processRootPackage also write
 * back into those options, so deploying changes the routine object itself.
 */
package com.ibm.datatools.deployment.provider.routines.deploy.configurator.db2;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.db2.routines.deploy.java.filesystem.ZSeriesCatalogDatabaseDeploy;
import com.ibm.datatools.deployment.provider.routines.RoutinesPropertiesKeys;
import com.ibm.datatools.deployment.provider.routines.ui.util.EditorPageUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.sql.Connection;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Works on shared state: every setter below writes to the inherited advancedOptions object, which
 * processAdvancedOptions later hands to DeployStates as a whole.
 */
public class Z81DeployStatesConfigurator extends BaseDB2DeployStatesConfigurator{
	
	@Override
	public void configureDeployStates(DeployStates deployStates, IServerProfile profile, Routine routine,Connection jdbcConnection, IConnectionProfile conProfile){
		// The assert only runs when assertions are enabled; otherwise a non-DB2 routine fails at
		// the cast below with ClassCastException.
		assert(routine instanceof DB2Routine);
		DB2Routine db2Routine = (DB2Routine)routine;
		super.configureDeployStates(deployStates, profile, db2Routine, jdbcConnection,conProfile);
	}
	
	@Override
	protected void modifyRoutineOptions(DeployStates deployStates, Routine routine,
			IServerProfile profile, IConnectionProfile cp){
		super.modifyRoutineOptions(deployStates, routine, profile, cp);
		if(routine instanceof DB2Routine){
			DB2Routine db2Routine = (DB2Routine)routine;
			// Every option below is looked up by a full key in this property map; a key that is
			// absent gives null from map.get.
			Map<String, String> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();
			// Boolean.parseBoolean gives true only for "true" in any letter case, so a missing or
			// null property turns debugging off.
			advancedOptions.setForDebug(Boolean.parseBoolean(props.get("com.ibm.datatools.deployment.provider.routines.enableDebugging")));
			// SQLJ and Java routines take the JDBC compile options and all other languages take
			// the extSQL ones; the compile and compile-test options always get the same value.
			if(Utility.isSQLJ(db2Routine) || db2Routine.getLanguage().equalsIgnoreCase("Java")){
				advancedOptions.setCompileOptions(props.get("com.ibm.datatools.deployment.provider.routines.compileOptions_JDBC"));
				advancedOptions.setCompileTestOptions(props.get("com.ibm.datatools.deployment.provider.routines.compileOptions_JDBC"));
			}else{
				advancedOptions.setCompileOptions(props.get("com.ibm.datatools.deployment.provider.routines.compileOptions_extSQL"));
				advancedOptions.setCompileTestOptions(props.get("com.ibm.datatools.deployment.provider.routines.compileOptions_extSQL"));
			}
			// These two flags and the bind options are set the same way for every language, before
			// the language branches run.
			advancedOptions.setUseDSN(false);
			advancedOptions.setFenced(false);
			
			advancedOptions.setBindOptions(getDefaultStaticBindOptions(profile));
			
			// The match here is exact and case-sensitive, while the Java test uses
			// equalsIgnoreCase, so a routine whose language is "sql" does not take this branch.
			boolean isSQL = db2Routine.getLanguage().equals("SQL");
			// The SQLJ test comes before the Java test, so a routine that Utility.isSQLJ accepts
			// always takes the SQLJ branch even if its language is Java. A routine matching none
			// of the three branches keeps only the shared settings above.
			if(isSQL) {
				
				// Each option of this kind sends the use-routine-options key, the profile value
				// and the routine's own value to EditorPageUtil, which decides which one is used.
				advancedOptions.setCollectionID(EditorPageUtil.getRoutineOptionStringValue(
						props, 
						"com.ibm.datatools.deployment.provider.routines.useRoutineOptionsInArtifact_extSQL", 
						props.get("com.ibm.datatools.deployment.provider.routines.collectionID_extSQL"), 
						getColidFromRoutine(db2Routine)));
				advancedOptions.setWlmEnvironment(EditorPageUtil.getRoutineOptionStringValue(
						props, 
						"com.ibm.datatools.deployment.provider.routines.useRoutineOptionsInArtifact_extSQL", 
						props.get("com.ibm.datatools.deployment.provider.routines.wlmenv_extSQL"), 
						getWlmEnvironmentFromRoutine(db2Routine)
						));
				// Prelink and link options use keys with no language suffix and are set only for
				// SQL routines.
				advancedOptions.setPrelinkOptions(props.get("com.ibm.datatools.deployment.provider.routines.prelinkOptions"));
				advancedOptions.setPrecompileOptions(props.get("com.ibm.datatools.deployment.provider.routines.precompileOptions_extSQL"));
				advancedOptions.setLinkOptions(props.get("com.ibm.datatools.deployment.provider.routines.linkOptions"));
				advancedOptions.setRunTimeOptions(EditorPageUtil.getRoutineOptionStringValue(
						props, 
						"com.ibm.datatools.deployment.provider.routines.useRoutineOptionsInArtifact_extSQL", 
						props.get("com.ibm.datatools.deployment.provider.routines.runtimeOptions"), 
						getRunTimeOptsFromRoutine(db2Routine)));
				// The runtime and runtime-test options are built from identical arguments, so they
				// end up equal.
				advancedOptions.setRunTimeTestOptions(EditorPageUtil.getRoutineOptionStringValue(
						props, 
						"com.ibm.datatools.deployment.provider.routines.useRoutineOptionsInArtifact_extSQL", 
						props.get("com.ibm.datatools.deployment.provider.routines.runtimeOptions"), 
						getRunTimeOptsFromRoutine(db2Routine)));
				advancedOptions.setBuildUtility(props.get("com.ibm.datatools.deployment.provider.routines.buildUtility_extSQL"));
				advancedOptions.setBuildOwner(props.get("com.ibm.datatools.deployment.provider.routines.buildOwner_extSQL"));
				
				// When the routine has no z/OS options, its own stay-resident value is the string
				// "false".
				advancedOptions.setStayResident(Boolean.parseBoolean(EditorPageUtil.getRoutineOptionStringValue(
						props, 
						"com.ibm.datatools.deployment.provider.routines.useRoutineOptionsInArtifact_extSQL", 
						props.get("com.ibm.datatools.deployment.provider.routines.stayResident_extSQL"), 
						getStayResidentFromRoutine(db2Routine))));
				
				advancedOptions.setExternalSecurity(EditorPageUtil.getRoutineOptionStringValue(
						props, 
						"com.ibm.datatools.deployment.provider.routines.useRoutineOptionsInArtifact_extSQL", 
						props.get("com.ibm.datatools.deployment.provider.routines.security_extSQL"), 
						getExternalSecurityFromRoutine(db2Routine)));
				
				// The ASU time limit goes into the routine's z/OS options, not into
				// advancedOptions.
				setAsuTimeLimit(db2Routine, "com.ibm.datatools.deployment.provider.routines.useRoutineOptionsInArtifact_extSQL", 
						"com.ibm.datatools.deployment.provider.routines.asuTimeLimit_extSQL", props);
			}else if( Utility.isSQLJ(db2Routine)){
				advancedOptions.setCollectionID(EditorPageUtil.getRoutineOptionStringValue(
						props, 
						"com.ibm.datatools.deployment.provider.routines.useRoutineOptionsInArtifact_SQLJ", 
						props.get("com.ibm.datatools.deployment.provider.routines.collectionID_SQLJ"), 
						getColidFromRoutine(db2Routine)));
			
				advancedOptions.setWlmEnvironment(EditorPageUtil.getRoutineOptionStringValue(
						props, 
						"com.ibm.datatools.deployment.provider.routines.useRoutineOptionsInArtifact_SQLJ", 
						props.get("com.ibm.datatools.deployment.provider.routines.wlmenv_SQLJ"), 
						getWlmEnvironmentFromRoutine(db2Routine)
						));
				advancedOptions.setBuildUtility(props.get("com.ibm.datatools.deployment.provider.routines.buildUtility_JDBC"));
				// The root package is handled only for SQLJ routines.
				processRootPackage(db2Routine, props.get("com.ibm.datatools.deployment.provider.routines.sqljRootPackage"));
				advancedOptions.setExternalSecurity(EditorPageUtil.getRoutineOptionStringValue(
						props, 
						"com.ibm.datatools.deployment.provider.routines.useRoutineOptionsInArtifact_SQLJ", 
						props.get("com.ibm.datatools.deployment.provider.routines.security_SQLJ"), 
						getExternalSecurityFromRoutine(db2Routine)));
				setAsuTimeLimit(db2Routine, "com.ibm.datatools.deployment.provider.routines.useRoutineOptionsInArtifact_SQLJ", 
						"com.ibm.datatools.deployment.provider.routines.asuTimeLimit_SQLJ", props);
			}else if( db2Routine.getLanguage().equalsIgnoreCase("Java")){
				advancedOptions.setCollectionID(EditorPageUtil.getRoutineOptionStringValue(
						props, 
						"com.ibm.datatools.deployment.provider.routines.useRoutineOptionsInArtifact_JDBC", 
						props.get("com.ibm.datatools.deployment.provider.routines.collectionID_JDBC"), 
						getColidFromRoutine(db2Routine)));
			
				advancedOptions.setWlmEnvironment(EditorPageUtil.getRoutineOptionStringValue(
						props, 
						"com.ibm.datatools.deployment.provider.routines.useRoutineOptionsInArtifact_JDBC", 
						props.get("com.ibm.datatools.deployment.provider.routines.wlmenv_JDBC"), 
						getWlmEnvironmentFromRoutine(db2Routine)
						));
				advancedOptions.setBuildUtility(props.get("com.ibm.datatools.deployment.provider.routines.buildUtility_JDBC"));
				advancedOptions.setExternalSecurity(EditorPageUtil.getRoutineOptionStringValue(
						props, 
						"com.ibm.datatools.deployment.provider.routines.useRoutineOptionsInArtifact_JDBC", 
						props.get("com.ibm.datatools.deployment.provider.routines.security_JDBC"), 
						getExternalSecurityFromRoutine(db2Routine)));
				
				setAsuTimeLimit(db2Routine, "com.ibm.datatools.deployment.provider.routines.useRoutineOptionsInArtifact_JDBC", 
						"com.ibm.datatools.deployment.provider.routines.asuTimeLimit_JDBC", props);
			}
			
			// This must run after all the branches, because it passes the fully filled
			// advancedOptions to DeployStates.
			processAdvancedOptions(deployStates, db2Routine, cp);
		}
	}
	
	/**
	 * Always stores the root package in advancedOptions, even when it is null. A non-null value
	 * also becomes the source's DB2 package name and a precompile option; for example, "ABC" gives
	 * "PACKAGE USING ABC". The precompile option is written only when z/OS options exist.
	 */
	protected void processRootPackage(DB2Routine db2Routine, String rootPackage){
		advancedOptions.setRootPackage(rootPackage);
		if(rootPackage != null){
			ZSeriesRoutineExtOptions opts = getOptions(db2Routine);
			DB2Source theSource = (DB2Source)db2Routine.getSource();
			theSource.setDb2PackageName(rootPackage);
			String preComp = "PACKAGE USING " + rootPackage;
			if(opts != null){
				opts.setPreCompileOpts(preComp);
			}
		}		
	}
	
	/**
	 * Order matters here: DeployStates gets the options object first and then fills its z/OS
	 * options from the routine. After that, Utility updates the routine model using the connection
	 * info taken from the connection profile.
	 */
	protected void processAdvancedOptions(DeployStates deployStates,DB2Routine db2Routine, IConnectionProfile cp){
		deployStates.setAdvancedOptions(advancedOptions);
		deployStates.fill390Options(db2Routine, advancedOptions);	
		Utility.modifyModelObjectZOS(db2Routine, ConnectionProfileUtility.getConnectionInfo(cp), true);
		
	}
	
	/**
	 * Does nothing when the routine has no z/OS options. Otherwise the chosen value must be a
	 * decimal integer, or Integer.parseInt throws NumberFormatException.
	 */
	protected void setAsuTimeLimit(DB2Routine db2Routine, String useRoutineOptionsKey, String asuTimeLimitKey, Map<String, String> props ){
		ZSeriesRoutineExtOptions opts = getOptions(db2Routine);
		if(opts != null ){
			opts.setAsuTimeLimit(Integer.parseInt(EditorPageUtil.getRoutineOptionStringValue(
					props, 
					useRoutineOptionsKey, 
					props.get(asuTimeLimitKey), 
					getAsuTimeLimitFromRoutine(db2Routine)))
					);
		}		
	}
	
	/**
	 * Returns the routine's collection ID, or "" when there are no z/OS options or no ID is set,
	 * so callers never get null.
	 */
	protected String getColidFromRoutine(DB2Routine db2Routine){
		DB2ExtendedOptions opts = getOptions(db2Routine);
		String colid = null;
		if(opts != null){
			colid = opts.getColid();
		}
		if(colid == null || colid.equals("")){
			colid = "";
		}
		return colid;
	}
	
	/**
	 * Same pattern as the collection ID: gives the routine's runtime options, or "" in place of
	 * null.
	 */
	protected String getRunTimeOptsFromRoutine(DB2Routine db2Routine){
		ZSeriesRoutineExtOptions opts = getOptions(db2Routine);
		String runTimeOpts = null;
		if(opts != null){
			runTimeOpts = opts.getRunTimeOpts();
		}
		if(runTimeOpts == null || runTimeOpts.equals("")){
			runTimeOpts = "";
		}
		return runTimeOpts;
	}

	/**
	 * Turns the stored integer limit into a decimal string, for example 5000 into "5000". Gives ""
	 * only when there are no z/OS options; setAsuTimeLimit returns before asking in that case.
	 */
	protected String getAsuTimeLimitFromRoutine(DB2Routine db2Routine){
		ZSeriesRoutineExtOptions opts = getOptions(db2Routine);
		if(opts != null){
			int asuTimeLimit = opts.getAsuTimeLimit();
			return Integer.toString(asuTimeLimit);
		}else{
			return "";
		}
	}
	
	/**
	 * Gives "true" or "false" from the stored flag, and "false" when there are no z/OS options.
	 */
	protected String getStayResidentFromRoutine(DB2Routine db2Routine){
		ZSeriesRoutineExtOptions opts = getOptions(db2Routine);
		if(opts != null){
			boolean isStayResident = opts.isStayResident();
			return Boolean.toString(isStayResident);
		}else{
			return "false";
		}
	}
	
	/**
	 * Gives the routine's WLM environment name, or "" when it is missing or there are no z/OS
	 * options.
	 */
	protected String getWlmEnvironmentFromRoutine(DB2Routine db2Routine){
		ZSeriesRoutineExtOptions opts = getOptions(db2Routine);
		String wlm = null;
		if(opts != null){
			wlm = opts.getWlm();
		}
		if(wlm == null || wlm.equals("")){
			wlm = "";
		}
		return wlm;
	}
	
	/**
	 * Turns the numeric external security code into a SECURITY_TYPE name: 1 gives USER and 2 gives
	 * DEFINER.
	 */
	protected String getExternalSecurityFromRoutine(DB2Routine db2Routine){
		ZSeriesRoutineExtOptions opts = getOptions(db2Routine);
		String externalSecurity = RoutinesPropertiesKeys.SECURITY_TYPE.DB2.toString();
		int security = 0;
		if(opts != null){
			security = opts.getExternalSecurity();
		}
		// When no options exist, security stays 0 and the result is the DB2 default set
		// above. DB2 is returned only for option values other than 1 or 2; for example, 0 gives
		// DB2.
		switch(security){
			case 1: externalSecurity = RoutinesPropertiesKeys.SECURITY_TYPE.USER.toString();
					break;
			case 2: externalSecurity = RoutinesPropertiesKeys.SECURITY_TYPE.DEFINER.toString();
					break;
		}
		return externalSecurity;
	}
	
	@Override
	protected Database getDeployDatabase(Connection jdbcConnection,
			ConnectionInfo conInfoTarget) {
		// Deployment reads the target catalog through a z/OS-specific database object built on the
		// live JDBC connection and the target connection info.
		return new ZSeriesCatalogDatabaseDeploy(jdbcConnection,conInfoTarget);
	}
	
	/**
	 * Returns the routine's first extended options if they are z/OS routine options, otherwise null.
	 */
	private ZSeriesRoutineExtOptions getOptions(DB2Routine db2Routine){
		// Only the first entry is checked; if the list is empty, get(0) throws instead of
		// returning null.
		DB2ExtendedOptions opts = (DB2ExtendedOptions) db2Routine.getExtendedOptions().get(0);
		if(opts instanceof ZSeriesRoutineExtOptions){
			return (ZSeriesRoutineExtOptions)opts;
		}
		return null;
	}

}
