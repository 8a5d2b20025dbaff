/*
 * Turns routine artifacts from the deployment manager into DB2 routines, and then deploys them,
 * exports them as SQL or records their timestamps. deploy loads the routine from the artifact and
 * collects it with its project. It then builds deploy states for the artifact's group and runs the
 * deployment, and on success stores a local timestamp on the artifact. processPostCommit resolves
 * a schema for a copy of the routine and stores the server's timestamp for it on the artifact.
 * exportArtifactSQL builds a script only for SQL or PL/SQL routines, using versioned native SQL
 * text when the DB2 version reports DB390. quickdeploy deploys a routine list directly through
 * workspace deploy states.
 */
package com.ibm.datatools.deployment.provider.routines.deploy;

import com.ibm.datatools.common.util.ConnectionProfileApp;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.db2.routines.deploy.workspace.DeployStatesWorkspace;
import com.ibm.datatools.deployment.manager.core.deploy.DeployProvider;
import com.ibm.datatools.deployment.manager.core.deploy.DeployProviderUtil;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.util.DeploymentManagerUIUtil;
import com.ibm.datatools.deployment.provider.routines.ProviderMessages;
import com.ibm.datatools.deployment.provider.routines.RoutinesPropertiesKeys;
import com.ibm.datatools.deployment.provider.routines.RoutinesProviderPlugin;
import com.ibm.datatools.deployment.provider.routines.RoutinesProviderUtil;
import com.ibm.datatools.deployment.provider.routines.deploy.configurator.DeployStatesConfiguratorFactory;
import com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IStoredProcedureArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IUDFArtifact;
import com.ibm.datatools.deployment.provider.routines.ui.util.ArtifactDDLUtil;
import com.ibm.datatools.deployment.provider.routines.ui.util.ArtifactTimeStampUtil;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.ServiceFactory;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.datatools.routines.visitors.zseries.RoutineSourceEditUtilZSeries;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.sqlxeditor.util.SQLXFilePersistentPropertySupportUtility;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

/**
 * This class deploys routines w.r.t. the DB2 database
 * 
 */
public class RoutinesDeployProvider implements DeployProvider<IRoutineArtifact> {

    private static String STATEMENT_TERMINATOR_PROPERTY = "statement_terminator"; //$NON-NLS-1$
     
    @Override
	/**
     * Method called by deployment manager for deploying an artifact using the provider
     */
    public IStatus deploy(IDeploymentGroup group, IRoutineArtifact artifact, IServerProfile profile, Connection conn, String baseFolderLocation) {
        // Starts as OK and is replaced by the status that deployRoutine returns; each failure path
        // returns its own error status instead.
        IStatus result = Status.OK_STATUS;
        ConnectionProfileApp cp = null;
        // Retrieve the connection profile objects from the server profile
        try {
            // A failure to get the connection profile app is logged and returned as an error
            // status, so cp is only dereferenced after a successful lookup.
            cp = profile.getConnectionProfileApp();
        }
        catch (Exception e) {
            RoutinesProviderPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
            return new Status(IStatus.ERROR, RoutinesProviderPlugin.class.getPackage().getName(), e.getMessage(), e);
        }
        ConnectionInfo cInfo = cp.getConnectionInfo();
        DB2Routine routine = RoutinesProviderUtil.getRoutineFromArtifact(baseFolderLocation, artifact);        
        // Filled by collectRoutines with the project of each collected routine; later steps read
        // only index 0, so one routine and one project are expected here.
        List<IProject> correspondingProjects = new ArrayList<IProject>(1);
        List<Routine> routines = new ArrayList<Routine>(1);
        routines.add(routine);
        List<Routine> collectedRoutines;
        try {
            // collectRoutines signals problems with IllegalStateException, which becomes an error
            // status carrying the exception's message.
            collectedRoutines = DeployHelper.collectRoutines(routines, profile, correspondingProjects);
        }
        catch (IllegalStateException e) {
            RoutinesProviderPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
            return new Status(IStatus.ERROR, RoutinesProviderPlugin.class.getPackage().getName(), e.getMessage(), e);
        }

        // Get the deploy states
		ProviderDeployStates deployStates = DeployHelper.createDeployStatesForGroup(group, profile, collectedRoutines.get(0), artifact, conn, cp);
        // The first collected project and the target connection info must be set on the deploy
        // states before deployRoutine runs.
        deployStates.setProject(correspondingProjects.get(0));
        deployStates.setConInfoTarget(cInfo);
        
		try {
			// On an exception the error is logged and shown, and an error status is returned.
			result = deployStates.deployRoutine(collectedRoutines.get(0));
		}
		catch (Exception e) {
			// The same bound message naming the routine goes to the log and into the returned
			// status, while the raw exception message is shown to the user.
			RoutinesProviderPlugin.getDefault().writeLog(IStatus.ERROR, 0, NLS.bind(ProviderMessages.RoutinesDeployProvider_ERROR_DEPLOYING_ROUTINE, routine.getName()), e);
			deployStates.displayMessage(e.getMessage());
			return new Status(IStatus.ERROR, RoutinesProviderPlugin.class.getPackage().getName(), NLS.bind(ProviderMessages.RoutinesDeployProvider_ERROR_DEPLOYING_ROUTINE, routine.getName()), e);
		}
		finally {
			// Runs on both the normal and the exception path; it only clears the local reference
			// and does not change what is returned.
			deployStates = null;
		}
        
		// Set the local timestamp on the artifact
		setLocalTimestamp(artifact, routine);
		
		// Reached only when deployRoutine did not throw, so the local timestamp is set even if
		// result is a non-OK status.
		return result;
    }

	/**
	 * Sets the local timestamp for the generated routine file on the artifact
	 * 
	 * @param artifact
	 * @param routine
	 */
	private void setLocalTimestamp(IRoutineArtifact artifact, DB2Routine routine) {
		// The timestamp string is computed from both the artifact and the routine loaded from it,
		// and is stored unchanged as the local deploy timestamp.
		String lastModificationTS = ArtifactTimeStampUtil.lastModificationTimestamp(artifact, routine);
		artifact.setLocalDeployTimestamp(lastModificationTS);
	}

	@Override
	/**
	 * Method called by the deployment manager to get the latest routine time stamp from the 
	 * target DB
	 */
	public void processPostCommit(IRoutineArtifact artifact, IServerProfile profile, Connection con) {
		// Any exception here is only printed, so on failure the artifact keeps its previous server
		// deploy timestamp and the caller gets no error.
		try {
			ConnectionInfo conInfoTarget = profile.getConnectionProfileApp().getConnectionInfo();
			// The current schema is read from the connection nature's properties under a fixed
			// key; it may be absent, which is handled below.
			Map<String, String> props = profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map(); //$NON-NLS-1$
			String serverProfileSchema = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.currentSchema"); //$NON-NLS-1$
			DatabaseService dbService = ServiceFactory.createDatabaseService(conInfoTarget, con);
			// The routine is loaded relative to the workspace root's raw location, so artifact
			// paths must resolve against that root.
			DB2Routine routine = RoutinesProviderUtil.getRoutineFromArtifact(ResourcesPlugin.getWorkspace().getRoot().getRawLocationURI().getPath(), artifact);

			// Create a copy of the routine, the timestamp is fetched using its signature
			DB2Routine copyRoutine = (DB2Routine)ModelUtil.getCopy(routine);

			// Picks the schema for the copy. An implicit or missing schema uses the server
			// profile's schema when it is non-empty, for example APP, and otherwise the
			// connection's current schema. If both are missing, the copy keeps whatever schema it
			// was copied with. An explicit schema such as S1 becomes a new schema object with the
			// same name.
			if (routine.isImplicitSchema() || routine.getSchema() == null) {
				if (serverProfileSchema != null && !serverProfileSchema.isEmpty()) {
					copyRoutine.setSchema(ModelFactory.getInstance().createSchema(serverProfileSchema));
				}
				else {
					String dbserviceSchema = dbService.getCurrentSchema();
					if (dbserviceSchema != null) {
						copyRoutine.setSchema(ModelFactory.getInstance().createSchema(dbserviceSchema));
					}
				}
			}
			else {
				copyRoutine.setSchema(ModelFactory.getInstance().createSchema(routine.getSchema().getName()));
			}
			// Stays null for artifacts that are neither stored procedure nor UDF artifacts, and is
			// passed on as null in that case.
			String routineType = null;
			if (artifact instanceof IStoredProcedureArtifact) {
				routineType = "PROCEDURE"; //$NON-NLS-1$
			}
			else if (artifact instanceof IUDFArtifact) {
				routineType = "FUNCTION"; //$NON-NLS-1$
			}
			// The server timestamp is looked up with the copy's schema and a signature without
			// parameter lengths, so the original routine model is left untouched.
			artifact.setServerDeployTimestamp(dbService.getServerTimestamp(copyRoutine,
					dbService.getSignatureWithoutLengths(copyRoutine), routineType));
		}
		catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	 
	/**
	 * Quick deploys a routine with respect to a server profile
	 */
	public void quickdeploy(IServerProfile profile, List<Routine> routine, List<IProject> correspondingProjects) throws Exception {

		ConnectionProfileApp cp = null;

		try {
			cp = profile.getConnectionProfileApp();
		}
		catch (Exception e) {
			// The failure is logged with the profile name and the original exception is rethrown,
			// so callers must handle it.
			RoutinesProviderPlugin.getDefault().writeLog(IStatus.ERROR, 0, NLS.bind(ProviderMessages.StoredProcedureDeployProvider_ERROR_MIGRATING_CONNECTION_PROFILE, profile.getName()), e);
			throw e;
		}

		ConnectionInfo cInfo = cp.getConnectionInfo();
		// The second constructor argument is passed as false.
		DeployStates ds = new DeployStatesWorkspace(cInfo, false);
		// The configurator for this profile prepares the deploy states using only the first
		// routine of the list and the connection info's shared connection.
		DeployStatesConfiguratorFactory.getInstance().getDeployStatesConfigurator(profile).configureDeployStates(ds, profile, routine.get(0), cInfo.getSharedConnection(), cp);
		// Only the first corresponding project is set, even though the whole routine list is
		// deployed.
		ds.setProject(correspondingProjects.get(0));
		ds.setConInfoTarget(cInfo);
		// A new list is passed, so the deploy states do not receive the caller's list object.
		ds.deployRoutineList(new ArrayList<Routine>(routine), false);
	}
	 
	/**
	 * Exports the native SQL routine source into a string 
	 */
	private String exportNativeSQLSP(DB2Routine routine, String routineSqlTerminator, String generalSqlTerminator, boolean activate, String duplicateHandling) throws IOException {
		
		String ddl = routine.getSource().getBody();
		String alter_stmt = ""; //$NON-NLS-1$
		StringBuffer sb = new StringBuffer();
		String ls = System.getProperty("line.separator");

		// A terminator switch line is written only when the routine's terminator differs from the
		// script's. For example, with routine terminator @ and script terminator ; the output
		// switches to @ here and back to ; at the end.
		if (!routineSqlTerminator.equals(generalSqlTerminator)) {
			sb.append(ls); 
			sb.append("--#SET TERMINATOR " + routineSqlTerminator); //$NON-NLS-1$
		}

		sb.append(ls); 
		sb.append(ddl);
		sb.append(ls); 
		sb.append(routineSqlTerminator); 
		sb.append(ls); 

		// valueOf needs an exact constant name; an unknown or null value throws, and
		// exportArtifactSQL catches that, logs it and returns an empty script.
		RoutinesPropertiesKeys.DUPLICATE_HANDLING_TYPE duplicateType = RoutinesPropertiesKeys.DUPLICATE_HANDLING_TYPE.valueOf(duplicateHandling);

		// DROP writes a statement that replaces the version and ERROR one that adds a version; any
		// other constant leaves alter_stmt empty.
		switch (duplicateType) {
		case DROP:
			alter_stmt = RoutineSourceEditUtilZSeries.convertToReplaceVersion((DB2Procedure)routine);
			break;
		case ERROR:
			alter_stmt = RoutineSourceEditUtilZSeries.convertToAddVersion((DB2Procedure)routine);
			break;
		default:
			break;
		}
		
		sb.append(ls); 
		sb.append(alter_stmt); 
		sb.append(ls); 
		sb.append(routineSqlTerminator);
		sb.append(ls); 
		
		// Adds an activation statement built from the routine's unqualified name and version, for
		// example ALTER PROCEDURE P1 ACTIVATE VERSION V2, for procedures and functions only.
		if (activate) {
			String activate_stmt = ""; //$NON-NLS-1$
			if (routine instanceof DB2Procedure) {
				activate_stmt = "ALTER PROCEDURE " + routine.getName() + " ACTIVATE VERSION " + ((DB2Procedure)routine).getVersion(); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else if (routine instanceof DB2Function) {
				activate_stmt = "ALTER FUNCTION " + routine.getName() + " ACTIVATE VERSION " + ((DB2Function)routine).getVersion(); //$NON-NLS-1$ //$NON-NLS-2$
			}

			sb.append(ls); 
			sb.append(activate_stmt); 
			sb.append(ls); 
			sb.append(routineSqlTerminator); 
			sb.append(ls); 
		}
		// Restores the script's general terminator so later statements in the exported file parse
		// with it.
		if (!routineSqlTerminator.equals(generalSqlTerminator)) {
			sb.append("--#SET TERMINATOR " + generalSqlTerminator); //$NON-NLS-1$
			sb.append(ls); 
		}		
		return sb.toString();
	}

	/**
	 * Exports the SQL routine source into a string 
	 */
	private String exportSQLSP(DB2Routine routine, String routineSqlTerminator, String generalSqlTerminator) throws IOException {
		
		String ddl = routine.getSource().getBody();
		StringBuffer sb = new StringBuffer();
		String ls = System.getProperty("line.separator");

		// When the terminators differ, the body is wrapped in switch lines and closed with the
		// routine terminator. When they are equal, the body is returned alone with no terminator
		// or line separators added.
		if (!routineSqlTerminator.equals(generalSqlTerminator)) {
			sb.append(ls); 
			sb.append("--#SET TERMINATOR " + routineSqlTerminator); //$NON-NLS-1$
			sb.append(ls); 
			sb.append(ddl);
			sb.append(ls); 
			sb.append(routineSqlTerminator);
			sb.append(ls);
			sb.append("--#SET TERMINATOR " + generalSqlTerminator); //$NON-NLS-1$
			sb.append(ls); 
		}
		else {
			sb.append(ddl);
		}
		return sb.toString();
	}
	/**
	 * Get the SQL body for the artifact
	 * 
	 * @param  db2Routine
	 * @param  terminator - SQL terminator used in the deployed routine
	 * @param  generalSqlTerminator - SQL terminator used in the exported file
	 * @return routine ddl -  SQL source for the artifact
	 */
	private String exportSQLSP(DB2Routine db2Routine, String terminator, String generalSqlTerminator, IServerProfile profile) throws IOException {
		
		// Unlike the other overload, this one leaves the script layout to ArtifactDDLUtil, passing
		// null as its third argument along with both terminators and the profile.
		String sourceBody = db2Routine.getSource().getBody();
		Routine routine = db2Routine;
		return ArtifactDDLUtil.createScript(routine, sourceBody, null, terminator, generalSqlTerminator, profile);
	}

	/** 
	 * Copy the DDL for a Routine Artifact into a file in the destination directory 
	 * @param f the file to copy the source into
	 * @param ddl
	 * @throws IOException
	 */
	private void copySQLSourceIntoFile(File f, String ddl) throws IOException {

		// Make sure the directory exists
		f.getParentFile().mkdirs();

		FileWriter fw = new FileWriter(f);
		fw.write(ddl);
		fw.flush();
		fw.close();
	}
	/**
	 * Get the JAR file ID for a Java stored procedure
	 * 
	 * @param  proc
	 * @return jar file ID for a Java stored procedure
	 */
	protected String getJarID(DB2Procedure proc) {
		DB2JavaOptions javasp = null;
		javasp = proc.getJavaOptions();
		// Returns null when the procedure has no Java options; otherwise the name of the options'
		// jar is the ID.
		if (javasp == null) {
			return null;
		}
		return javasp.getJar().getName();
	}
	/**
	 * Get the schema name for a Java stored procedure
	 * 
	 * @param  proc
	 * @return schema name for the java stored procedure
	 */

	protected String getSchemaName(DB2Procedure proc) {

		// A null schema, a null name or an empty name all give null, so callers get either a
		// non-empty name or null.
		if (proc.getSchema() != null && proc.getSchema().getName() != null &&
				proc.getSchema().getName().length() > 0) {
			return proc.getSchema().getName();
		}
		else {
			return null;
		}
	}
	/**
	 * Get the full class name from the file name
	 * 
	 * @param  relativePathName
	 * @return Java class name
	 */
	protected String getClassNameFromFileName(String relativePathName) {

		// Strip away the file extension
		String relativePathNoExtension = 
				BuildUtilities.getFileNameWithoutExtension(relativePathName);

		// Get the complete path, split on /, and convert to class name, concatenate using '.'
		String delim = "/"; //$NON-NLS-1$
		// Only / separates parts; StringTokenizer skips empty tokens, so a leading or doubled
		// slash adds no extra dot. For example, pkg/sub/MyProc.java becomes pkg.sub.MyProc.
		StringTokenizer tokenizer = 
				new StringTokenizer(relativePathNoExtension, delim, false);
		StringBuffer buf = new StringBuffer(80);
		// The flag puts a dot between tokens but never before the first one.
		boolean appended = false;
		while (tokenizer.hasMoreTokens()) {
			if (appended) {
				buf.append('.');
			}
			buf.append(tokenizer.nextToken());
			appended = true;
		}
		return buf.toString();
	}

	@Override
	/**
	 * Method called by the deployment manager to generate the artifacts
	 */
	public String exportArtifactSQL(IRoutineArtifact artifact, String sqlTerminator, IServerProfile profile) {
		// Stays empty and is returned as an empty string when the routine is not supported or an
		// exception occurs before anything is appended.
		StringBuffer sb = new StringBuffer();
		// The workspace file for the artifact is used only to read its statement terminator
		// property.
		IFile resource = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(artifact.getFilePath()));
		DB2Routine routine = RoutinesProviderUtil.getRoutineFromArtifact(new File(ResourcesPlugin.getWorkspace().getRoot().getRawLocationURI()).getAbsolutePath(), artifact);
		IConnectionProfile connp = null;
		String stmtTerm = null;

		try {
			// The profile is validated and its connection profile app created before it is read,
			// because DB2Version needs it to detect the server type.
			DeploymentManagerUIUtil.validateConnectionProfileProperties(profile);
			DeployProviderUtil.createConnectionProfileApp(profile);
			connp = profile.getConnectionProfileApp();
			DB2Version version = DB2Version.getSharedInstance(connp);
			boolean isRoutineSupported = true;
			
			// Only routines whose language is SQL or PL/SQL (ignoring case) are exported.
			isRoutineSupported =  isRoutineSupported && (routine.getLanguage().equalsIgnoreCase("SQL") || routine.getLanguage().equalsIgnoreCase("PL/SQL")); //$NON-NLS-1$ //$NON-NLS-2$
			
			// When the version reports DB390, procedures must also be native SQL procedures to be
			// exported.
			if (version.isDB390() && routine instanceof DB2Procedure) {
				isRoutineSupported = isRoutineSupported && Utility.isNativeSQLSP(routine, connp);
			}
			
			if(!isRoutineSupported) {
				return sb.toString();
			}
				
			// The routine's own terminator comes from the file's persistent property and falls
			// back to @ when none is set.
			stmtTerm = SQLXFilePersistentPropertySupportUtility.getStatementTerminatorProperty(resource);
			if( stmtTerm == null) {
				stmtTerm = "@"; //$NON-NLS-1$
			}
			
			if (version.isDB390()) {
				// The artifact's container is cast to a deployment group, and deploy states are
				// created for it on the shared connection; their return value is not used here.
				IDeploymentGroup group = (IDeploymentGroup) artifact.eContainer();
				DeployHelper.createDeployStatesForGroup(group,
						profile, routine, artifact,
						profile.getConnectionProfileApp().getConnectionInfo().getSharedConnection(),
						connp); 
				
				if(Utility.isNativeSQLSP(routine, connp)) {
					// A missing activate property becomes false through Boolean.valueOf; the
					// duplicate handling value must name a DUPLICATE_HANDLING_TYPE constant.
					boolean activate = Boolean.valueOf((String)profile.getNatureById(
							"com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().get("com.ibm.datatools.deployment.provider.routines.activate_natSQL")); //$NON-NLS-1$ //$NON-NLS-2$
					String duplicateHandling = (String)profile.getNatureById(
							"com.ibm.datatools.deployment.provider.routines.StoredProcedureNature").getProperties().get("com.ibm.datatools.deployment.provider.routines.duplicateHandling"); //$NON-NLS-1$ //$NON-NLS-2$
					sb.append(exportNativeSQLSP(routine, stmtTerm, sqlTerminator, activate, duplicateHandling));
				} else {
					sb.append(exportSQLSP(routine, stmtTerm, sqlTerminator)); 
				}
			} else {
				// For other DB2 versions the script comes from the profile-aware overload.
				sb.append(exportSQLSP(routine, stmtTerm, sqlTerminator, profile));
			}
		}
		catch (SQLException e) {
			// Report error to SQL Results View
			DeploymentManagerUIUtil.reportSQLExceptionToSQLResultsView(e, profile);
		}
		catch (ConnectionProfileException exp) {
			// Connection problems are reported to the SQL Results view, and the method still
			// returns whatever was built so far.
			DeploymentManagerUIUtil.reportConnectionExceptionToSQLResultsView(exp, profile);
		}
		catch (Exception e) {
			// Any other failure is only logged, and the method still returns whatever was built so
			// far.
			RoutinesProviderPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}

	return sb.toString();
	}




}
