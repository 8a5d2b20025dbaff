/*
 * Configures deploy states for Oracle targets. After the base setup, it reads the stored-procedure
 * nature properties from the server profile. It records the connection profile's database name as
 * the alias, sets the build-from-source and full-deploy flags, and fixes the error handling code.
 * It then applies the debugging flag to the first extended option of an Oracle package or DB2
 * routine, when one exists.
 */
package com.ibm.datatools.deployment.provider.routines.deploy.configurator.oracle;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.deployment.provider.routines.deploy.configurator.BaseDeployStatesConfigurator;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.oracle.OracleExtendedOption;
import com.ibm.db.models.oracle.OraclePackage;

import java.sql.Connection;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class OracleDeployStatesConfigurator extends BaseDeployStatesConfigurator {

	public OracleDeployStatesConfigurator() { 
		super();
	}

	@Override
	public void configureDeployStates(DeployStates deployStates, IServerProfile profile, Routine routine, Connection jdbcConnection, IConnectionProfile conProfile) 
	{
		super.configureDeployStates(deployStates, profile, routine, jdbcConnection, conProfile);
		
    	// One properties map feeds the build, deploy and debug flags below. Its values are strings
    	// parsed with Boolean.parseBoolean, so an absent key means false.
    	Map<?, ?> props = profile.getNatureById("com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().map();

    	ConnectionInfo conInfoTarget = ConnectionProfileUtility.getConnectionInfo(conProfile);
    	// The alias comes from the connection profile's database name, not from the JDBC
    	// connection passed in.
    	deployStates.setDatabaseAlias(conInfoTarget.getDatabaseName());					      
    	conInfoTarget.setDatabaseName(conInfoTarget.getDatabaseName());
    	
        deployStates.setAlwaysBuild(Boolean.parseBoolean((String)props.get("com.ibm.datatools.deployment.provider.routines.buildUsingSource")));
        deployStates.setFullDeploy(Boolean.parseBoolean((String)props.get("com.ibm.datatools.deployment.provider.routines.deploySource")));            
        // The same fixed code is set for every routine configured here, whatever the profile
        // properties say.
        deployStates.setErrorHandlingCode(12);
        
    	// Oracle packages are tested before DB2 routines, so a routine reaches at most one branch.
    	if (routine instanceof OraclePackage) 
    	{
    		OraclePackage orapkg = (OraclePackage)routine;
            boolean enableDebugging = Boolean.parseBoolean((String)props.get("com.ibm.datatools.deployment.provider.routines.enableDebugging")); 
            // Each branch writes the debug flag only when an extended option exists, so an empty
            // list leaves the routine untouched.
            if (!orapkg.getExtendedOptions().isEmpty())
            {
            	OracleExtendedOption options = (OracleExtendedOption)orapkg.getExtendedOptions().get(0);
            	options.setForDebug(enableDebugging);
            }
    	}
        else if (routine instanceof DB2Routine)
        {
        	DB2Routine db2Routine = (DB2Routine)routine;
        	
            boolean enableDebugging = Boolean.parseBoolean((String)props.get("com.ibm.datatools.deployment.provider.routines.enableDebugging"));
            if (!db2Routine.getExtendedOptions().isEmpty())
            {
            	DB2ExtendedOptions options = (DB2ExtendedOptions)db2Routine.getExtendedOptions().get(0);
            	options.setForDebug(enableDebugging);
            }
        }
	}

	@Override
	protected Database getDeployDatabase(Connection jdbcConnection, ConnectionInfo conInfoTarget) 
	{
		return null;
	}
	
	}
