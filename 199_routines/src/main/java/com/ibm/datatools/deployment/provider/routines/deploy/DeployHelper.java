/*
 * Prepares routines for deployment to a server. collectRoutines walks the requested routines and
 * fixes up DB2 procedures. It copies DB2 procedures, DB2 functions and Oracle packages and gives
 * each copy a new schema object naming the target schema. For each input it also appends the
 * owning project to a list the caller supplies, at the same index. Schema resolution goes from
 * addTargetSchemaObject to computeTargetSchema and, for implicit schemas, to a current-schema
 * query over the target's shared connection. createDeployStatesForGroup builds deploy state and
 * hands it to the configurator chosen for the server profile.
 */
package com.ibm.datatools.deployment.provider.routines.deploy;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.provider.routines.RoutinesProviderPlugin;
import com.ibm.datatools.deployment.provider.routines.deploy.configurator.DeployStatesConfiguratorFactory;
import com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.dbservices.ServiceFactory;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.oracle.OraclePackage;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DeployHelper {

	/**
	 * 
	 * @param group
	 *            The deployment group
	 * @param profile
	 *            The Server Profile
	 * @param conProfile 
	 * @param jdbcConnection JDBC connection to be used
	 * @param routine The routine to be deployed
	 * @param artifact The artifact which the routine belongs to
	 * @return The deploy states
	 */
	public static ProviderDeployStates createDeployStatesForGroup(
			IDeploymentGroup group, IServerProfile profile, Routine routine, 
			IRoutineArtifact artifact, Connection jdbcConnection, IConnectionProfile conProfile) {
		
		// The configurator is looked up per profile, so the same state object is filled
		// differently depending on the target server.
		ProviderDeployStates deployStates = new ProviderDeployStates(group, artifact, profile, conProfile);
		
		DeployStatesConfiguratorFactory.getInstance().getDeployStatesConfigurator(profile)
			.configureDeployStates(deployStates, profile, routine, jdbcConnection, conProfile);
		return deployStates;
	}
	
    //Collect details for routines to be passed as a parameter during deploy
	
	public static List<Routine> collectRoutines(List<Routine> routines, IServerProfile serverProfile, List<IProject> correspondingProjects)
	{
	
	    // Results keep the input order. Each input adds exactly one entry here and one in
	    // correspondingProjects, so index i in both lists refers to the same routine.
	    List<Routine> collectedRoutines = new ArrayList<Routine>();
			
			// The target connection info is read once and reused for every routine's schema
			// lookup.
			ConnectionInfo conInfoTarget = serverProfile.getConnectionProfileApp()
			.getConnectionInfo();

	    for (Iterator<Routine> it = routines.iterator(); it.hasNext();) {
	    	Routine routine = it.next();
	        if (routine instanceof DB2Procedure) {
	            DB2Procedure p = (DB2Procedure) routine;
	            // A Java procedure without a jar gets one created on the original's Java options,
	            // before the copy below is taken.
	            if (p.getLanguage().equalsIgnoreCase("Java") && p.getJavaOptions().getJar() == null) { //$NON-NLS-1$
	                ModelFactory.getInstance().createDB2Jar(p.getJavaOptions());
	            }

	            // The database definition is read again for each procedure. On Cloudscape, a
	            // procedure with no source gets one created.
	            DB2Version db2Version = new DB2Version(ConnectionProfileUtility.getDatabaseDefinition(serverProfile.getConnectionProfileApp()));
	            if (db2Version.isIBMCloudscape() && p.getSource() == null) {
	                ModelFactory.getInstance().createSource(p);
	            }
	
	            p.getExternalName();
	            
	            // The schema change below is applied to the object returned here, not to p.
	            DB2Procedure procedure = (DB2Procedure) ModelUtil.getCopy(p);

	            	addTargetSchemaObject(p, procedure, conInfoTarget);
	                collectedRoutines.add(procedure);
	
	        } else if (routine instanceof DB2Function) {
	            DB2Function pFunction = (DB2Function) routine;
	            
	            DB2Function function = (DB2Function) ModelUtil.getCopy(pFunction);
	                addTargetSchemaObject(pFunction, function, conInfoTarget);
	                collectedRoutines.add(function);
	        } else if (routine instanceof OraclePackage) {
	            OraclePackage orapkg = (OraclePackage) routine;
	
	                // Oracle packages are copied with EMF's EcoreUtil.copy, which copies the
	                // object together with its contained content.
	                OraclePackage pkg = (OraclePackage) EcoreUtil.copy(orapkg);
	                addTargetSchemaObject(orapkg, pkg, conInfoTarget);
	                collectedRoutines.add(pkg);
	        } else {
	        	
			// Other routines are added unchanged.
			collectedRoutines.add(routine);
	        }	
	        // The project is looked up from the original routine, whose resource URI findProject
	        // reads, not from the copy.
	        correspondingProjects.add(findProject(routine));
	    }
	    return collectedRoutines;
	}

	/**
	 * Sets the original routine's schema to the target schema
	 * 
	 * @param originalRoutine original routine
	 * @param routineToUpdate routine to be updated
	 * @param conInfoTarget connection info of the target
	 */
	protected static void addTargetSchemaObject(Routine originalRoutine, Routine routineToUpdate, ConnectionInfo conInfoTarget) {
        // An explicit schema on the original keeps its name. An implicit one is resolved through
        // computeTargetSchema on the routine being updated. A routine that is neither a DB2
        // routine nor an Oracle package leaves the name null.
        String currentSchema = null;
        if (originalRoutine instanceof DB2Routine){
            DB2Routine originalDB2Routine = (DB2Routine) originalRoutine;
            if (!originalDB2Routine.isImplicitSchema()) {
                currentSchema = originalDB2Routine.getSchema().getName();
            }else {
                currentSchema = computeTargetSchema(routineToUpdate, conInfoTarget);    
            }
        }else if (originalRoutine instanceof OraclePackage){
            OraclePackage originalOraclePackage = (OraclePackage) originalRoutine;
            if(!originalOraclePackage.isImplicitSchema()){
                currentSchema = originalOraclePackage.getSchema().getName();
            }else{
                currentSchema = computeTargetSchema(routineToUpdate, conInfoTarget);
            }
        }
        assert currentSchema != null;
        // With assertions disabled, this check still stops the run. The PL/SQL deploy provider
        // catches this exception and turns it into an error status.
        if (currentSchema == null) {
            throw new IllegalStateException("Target schema could not be determined for routine " + originalRoutine.getName()); //$NON-NLS-1$
        }
        // A new schema object is created from the name instead of sharing the original's schema
        // object.
        Schema newSchema = ModelFactory.getInstance().createSchema(currentSchema);

        routineToUpdate.setSchema(newSchema);
	}

	/**
	 * Returns the connection's current schema for implicit-schema routines and the routine's own
	 * schema name otherwise. It returns null for other routine types, for an explicit routine with
	 * no schema, or when the query fails.
	 */
	public static String computeTargetSchema(Routine routine, ConnectionInfo conInfoTarget) {
	    String currentSchema = null;
	    if (routine instanceof DB2Routine) {
	        DB2Routine db2Routine = (DB2Routine) routine;
	        if (db2Routine.isImplicitSchema()) {
	//          get current schema 
	            currentSchema = getCurrentSchemaFromConnectionInfo(conInfoTarget);
	        } else {
	            // use the explicitly configured schema in project 
	            if (db2Routine.getSchema() != null) {
	                currentSchema = db2Routine.getSchema().getName();   
            }
	        }       
	    } else if (routine instanceof OraclePackage) {
	        OraclePackage orapkg = (OraclePackage) routine;
	
	        if (orapkg.isImplicitSchema()) {
	            // Get current schema from connection Info
	            currentSchema = getCurrentSchemaFromConnectionInfo(conInfoTarget);
	        } else {
	            if (orapkg.getSchema() != null) {
	                currentSchema = orapkg.getSchema().getName();
            }
	        }
	    }
	    return currentSchema;
	}

	protected static String getCurrentSchemaFromConnectionInfo(ConnectionInfo conInfo) {
	    String currentSchema = null; 
	    try {
	        // The query runs over the shared connection of the target connection info. Any
	        // exception is logged and null is returned, which addTargetSchemaObject then reports
	        // as an IllegalStateException.
	        DatabaseService dbservice = ServiceFactory.createDatabaseService(conInfo, conInfo.getSharedConnection());
	        currentSchema = dbservice.getCurrentSchema();
	    } catch (SQLException e) {
	        RoutinesProviderPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
	    } catch (Exception e){
	        RoutinesProviderPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
	    }
	    return currentSchema;
	}

	/**
	 * Retrieves the IProject for the specified Routine
	 * 
	 * @param routine
	 * @return
	 */
	protected static IProject findProject(Routine routine) {
	    IProject foundProject = null;
	    URI uri = routine.eResource().getURI();
	    // Platform-resource URIs are resolved through the workspace. For other URIs, the project
	    // name is taken from the folder that holds the file. For file:/ws/MyProj/proc.xmi the
	    // segments are ws, MyProj and proc.xmi, a count of 3, so segment 1 gives MyProj.
	    if(routine.eResource().getURI().isPlatformResource()){
	        foundProject = ProjectHelper.getProject(routine);
	    } else{
	        String projectName = uri.segment(uri.segmentCount() -2);
	        foundProject = ProjectHelper.findProject(projectName);
	    }
	    return foundProject;
	}

}
