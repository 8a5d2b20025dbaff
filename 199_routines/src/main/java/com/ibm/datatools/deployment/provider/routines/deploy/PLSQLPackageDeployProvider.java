/*
 * Deploys, quick-deploys and exports Oracle PL/SQL packages for the deployment manager. deploy
 * loads the package from the artifact and passes it through DeployHelper.collectRoutines to get a
 * schema-adjusted copy and its project. It then configures PL/SQL package deploy state for the
 * server profile and deploys that copy. quickdeploy skips the collection step and expects the
 * caller to pass routines with matching projects. exportArtifactSQL builds a script from the
 * package specification and body using the file's own statement terminator, and processPostCommit
 * has no work to do.
 */
package com.ibm.datatools.deployment.provider.routines.deploy;

import com.ibm.datatools.common.util.ConnectionProfileApp;
import com.ibm.datatools.deployment.manager.core.deploy.DeployProvider;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.provider.routines.ProviderMessages;
import com.ibm.datatools.deployment.provider.routines.RoutinesProviderPlugin;
import com.ibm.datatools.deployment.provider.routines.RoutinesProviderUtil;
import com.ibm.datatools.deployment.provider.routines.deploy.configurator.DeployStatesConfiguratorFactory;
import com.ibm.datatools.deployment.provider.routines.model.IPLSQLPackageArtifact;
import com.ibm.datatools.deployment.provider.routines.ui.util.ArtifactDDLUtil;
import com.ibm.datatools.routines.deploy.plsqlpackage.workspace.DeployStatesWorkspacePLSQLPackage;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.sqlxeditor.util.SQLXFilePersistentPropertySupportUtility;
import com.ibm.db.models.oracle.OraclePackage;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

/**
 * PLSQL package deploy provider of deployment manager framework
 * 
 */
public class PLSQLPackageDeployProvider implements DeployProvider<IPLSQLPackageArtifact> {

	@Override
	public IStatus deploy(IDeploymentGroup group, IPLSQLPackageArtifact artifact,
			IServerProfile profile, Connection conn, String baseFolderLocation) {
		
		// Get connection info from the connection profile.
		ConnectionProfileApp cp = null;
		// If the profile cannot supply its connection profile, the error is logged and returned as
		// an error status before any deployment starts.
		try {
			cp = profile.getConnectionProfileApp();
		} catch (Exception e) {
			RoutinesProviderPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			return new Status(IStatus.ERROR, "com.ibm.datatools.deployment.provider.routiness", String.valueOf(e.getMessage()), e); //$NON-NLS-1$
		}
		ConnectionInfo cInfo = cp.getConnectionInfo();
		
		//Get routine from artifact
		OraclePackage orapkg = (OraclePackage) RoutinesProviderUtil.getRoutineFromArtifact(
				baseFolderLocation, artifact);				
		
		// Handle deploy
		List<IProject> correspondingProjects = new ArrayList<IProject>(1);
		// One-element lists are used because collectRoutines works on lists. It adds one entry per
		// input, so index 0 holds the collected copy of orapkg and its project.
		List<Routine> routines = new ArrayList<Routine>(1);
		routines.add(orapkg);

		List<Routine> collectedRoutines;
		// collectRoutines throws IllegalStateException when no target schema can be found. This
		// becomes an error status instead of a deploy attempt.
		try {
			collectedRoutines = DeployHelper.collectRoutines(routines, profile, correspondingProjects);
		} catch (IllegalStateException e) {
			RoutinesProviderPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			return new Status(IStatus.ERROR, "com.ibm.datatools.deployment.provider.routiness", e.getMessage(), e); //$NON-NLS-1$
		}
		
		ProviderDeployStatesPLSQLPackage deployStates = new ProviderDeployStatesPLSQLPackage(group, artifact, profile, cp);
		DeployStatesConfiguratorFactory.getInstance().getDeployStatesConfigurator(profile)
			.configureDeployStates(deployStates, profile, (collectedRoutines.get(0)), cInfo.getSharedConnection(), cp);
		deployStates.setProject(correspondingProjects.get(0));
		deployStates.setConInfoTarget(cInfo);
		
		try {
			// A failed deploy is logged with the package name and shown to the user through
			// deployStates. The method then still returns the OK status below, so callers see OK
			// in both cases.
			deployStates.deployRoutine(collectedRoutines.get(0));
		} catch (Exception e) {
			// write the log
			RoutinesProviderPlugin.getDefault().writeLog(
					IStatus.ERROR,
					0,
					NLS.bind(ProviderMessages.RoutinesDeployProvider_ERROR_DEPLOYING_ROUTINE,
							orapkg.getName()), e);
			// Display msg to user
			deployStates.displayMessage(e.getMessage());
		}
		return new Status(IStatus.OK, "com.ibm.datatools.deployment.provider.routiness", ""); //$NON-NLS-1$ //$NON-NLS-2$

	}

	public void quickdeploy(IServerProfile profile, List<Routine> routines, List<IProject> correspondingProjects) throws Exception {		

		ConnectionProfileApp cp = null;
		// Unlike deploy, a failure here is logged and then rethrown to the caller.
		try {
			cp = profile.getConnectionProfileApp();
		} catch (Exception e) {
			RoutinesProviderPlugin
					.getDefault()
					.writeLog(
							IStatus.ERROR,
							0,
							NLS
									.bind(
											ProviderMessages.StoredProcedureDeployProvider_ERROR_MIGRATING_CONNECTION_PROFILE,
											profile.getName()), e);
			throw e;
		}
		ConnectionInfo cInfo = cp.getConnectionInfo();

		DeployStatesWorkspacePLSQLPackage ds = new DeployStatesWorkspacePLSQLPackage(cInfo, false);
		// Only the first routine configures the deploy state and only the first project is set,
		// while the whole list is deployed. Both lists must be non-empty.
		DeployStatesConfiguratorFactory.getInstance().getDeployStatesConfigurator(profile)
			.configureDeployStates(ds, profile, (routines.get(0)), cInfo.getSharedConnection(), cp);
		ds.setProject(correspondingProjects.get(0));
		ds.setConInfoTarget(cInfo);
		//Add the routine  to the deploy list.

		ArrayList routineList = new ArrayList(1);
		routineList.addAll(routines);

		ds.deployRoutineList(routineList, false);
		
	}
	
	/**
	 * Export the artifact source string according to allowed terminator type
	 * 
	 * @param artifact
	 *            - the artifact to export
	 * @param sqlTerminator
	 *            - the expected sql terminator type
	 * @param profile
	 *            - the selected server profile
	 * @return
	 */
	@Override
	public String exportArtifactSQL(IPLSQLPackageArtifact artifact,
			String sqlTerminator, IServerProfile profile) {
		IFile resource = (IFile) ResourcesPlugin.getWorkspace().getRoot()
				.getFile(new Path(artifact.getFilePath()));

		StringBuffer sb = new StringBuffer();

		// The routine is loaded relative to the workspace root's file-system location, while the
		// resource is resolved from the artifact's path within the workspace.
		OraclePackage routine = (OraclePackage) RoutinesProviderUtil.getRoutineFromArtifact(new File(ResourcesPlugin.getWorkspace().
                getRoot().getRawLocationURI()).getAbsolutePath(), artifact);

		String stmtTerm = null;
		// If the file has no terminator property, or reading it fails with a CoreException, "@" is
		// used.
		try {
			stmtTerm = SQLXFilePersistentPropertySupportUtility
					.getStatementTerminatorProperty(resource);
		} catch (CoreException e) {
			RoutinesProviderPlugin.getDefault().writeLog(IStatus.ERROR, 0,
					e.getMessage(), e);
		}
		if (stmtTerm == null) {
			stmtTerm = "@";
		}

		sb.append(exportPLSQLPackage(routine, stmtTerm, sqlTerminator, profile));

		return sb.toString();
	}
	
	/**
	 * Return the SQL script of the PL/SQL package
	 * @param oraclePackage
	 * @param terminator
	 * @param generalSqlTerminator
	 * @param profile
	 * @return
	 */
	private String exportPLSQLPackage(OraclePackage oraclePackage, String terminator, String generalSqlTerminator, IServerProfile profile) {
		
		// Both the package specification source and the package body are passed on. createScript
		// receives the file's own terminator and the requested general terminator separately.
		String sourceBody = oraclePackage.getSource().getBody();
		String packageBody = oraclePackage.getPackageBody().getBody();
		 
		Routine routine = (Routine) oraclePackage;
		String returnString = ArtifactDDLUtil.createScript(routine, sourceBody, packageBody, terminator, generalSqlTerminator, profile);

		return returnString;
	}

	@Override
	public void processPostCommit(IPLSQLPackageArtifact artifact,
			IServerProfile profile, Connection con) {
	
		// Nothing to do after commit.
		
	}

}
