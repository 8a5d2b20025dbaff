/*
 * Lists routine artifacts from workspace projects and gives each one a display name and icon for
 * the deployment UI. getWorkspaceArtifacts walks every project through getProjectArtifacts, which
 * keeps files whose extension is in the static supportedExtensions list. Each kept file is loaded
 * as an Oracle package or a DB2 routine and wrapped in a package, stored procedure or UDF artifact
 * carrying file path, name, language and project. getDisplayName and getDisplayImage then read
 * that artifact; for stored procedures and UDFs the name may reload the routine file to add its
 * version.
 */
package com.ibm.datatools.deployment.provider.routines.ui;

import com.ibm.datatools.deployment.manager.ui.DeployUIProvider;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.provider.routines.RoutinesProviderPlugin;
import com.ibm.datatools.deployment.provider.routines.model.IPLSQLPackageArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IStoredProcedureArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IUDFArtifact;
import com.ibm.datatools.deployment.provider.routines.model.ModelFactory;
import com.ibm.datatools.deployment.provider.routines.ui.util.ArtifactUtils;
import com.ibm.datatools.project.dev.plsql.util.PLSQLRoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.oracle.OraclePackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.graphics.Image;

/**
 * Deploy UI provider for stored procedure, UDF and PL/SQL package artifacts.
 *
 */
public class RoutinesDeployUIProvider implements DeployUIProvider<IRoutineArtifact> {
	/**
	 * Extensions, without the dot, that getProjectArtifacts accepts; the match is exact and
	 * case-sensitive, so "SPXMI" is not accepted even though later branches compare ignoring case.
	 */
	protected static List<String> supportedExtensions = new ArrayList<String>();
	static {
		supportedExtensions.add("spxmi"); //$NON-NLS-1$
		supportedExtensions.add("plspsql"); //$NON-NLS-1$
		supportedExtensions.add("spsql"); //$NON-NLS-1$
		supportedExtensions.add("javaspsql"); //$NON-NLS-1$
		supportedExtensions.add("pkgxmi"); //$NON-NLS-1$
		supportedExtensions.add("pkgsql"); //$NON-NLS-1$
		supportedExtensions.add("udfxmi"); //$NON-NLS-1$
		supportedExtensions.add("pludfsql"); //$NON-NLS-1$
		supportedExtensions.add("udfsql");
	}

	/**
	 * Picks the icon by artifact type and language; falls back to the
	 * stored procedure icon.
	 */
	public Image getDisplayImage(IRoutineArtifact artifact) {
		// Matching is by artifact type first, then by exact language string. For example, a UDF in
		// "Java" matches neither UDF branch and gets the default stored procedure icon. A null
		// language throws, is logged, and also gets the default.
		try {
			if (artifact instanceof IStoredProcedureArtifact){
			 	if (artifact.getLanguage().equals("SQL"))
						return ResourceLoader.INSTANCE.queryImageFromRegistry("sql_sp.gif");
				 else if(artifact.getLanguage().equals("Java"))
					 return ResourceLoader.INSTANCE.queryImageFromRegistry("java_sp.gif");
				else if (artifact.getLanguage().equals("PL/SQL")){
					return ResourceLoader.INSTANCE.queryImageFromRegistry("pl_sql_sp.gif");
				}				
			}
			else if (artifact instanceof IUDFArtifact) {
				if(artifact.getLanguage().equals("SQL"))
					return ResourceLoader.INSTANCE.queryImageFromRegistry("udf.gif");
				else if (artifact.getLanguage().equals("PL/SQL")){
					return ResourceLoader.INSTANCE.queryImageFromRegistry("pl_sql_udf.gif");
				}
			}
			else if (artifact instanceof IPLSQLPackageArtifact) {
				return ResourceLoader.INSTANCE.queryImageFromRegistry("plsql_pkg.gif");
			}
		}
		catch (Exception ex) {
			// Logging instead of rethrowing keeps a broken artifact from stopping the label; the
			// default icon below is still returned.
			RoutinesProviderPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
		}
		// default
		return ResourceLoader.INSTANCE.queryImageFromRegistry("stored_procedure.gif"); //$NON-NLS-1$
	}

	/**
	 * Sometimes we need to append the version to the artifact name.
	 */
	public String getDisplayName(IRoutineArtifact artifact) {
		// Only stored procedures and UDFs can get a version suffix; PL/SQL packages and other
		// artifacts show their plain name.
		if (artifact instanceof IStoredProcedureArtifact) {
			return getDisplayNameForSP((IStoredProcedureArtifact) artifact);
		}
		else if (artifact instanceof IUDFArtifact) {
			return getDisplayNameForUDF((IUDFArtifact) artifact);
		}
		return artifact.getName();
	}

	protected String getDisplayNameForSP(IStoredProcedureArtifact artifact) {
		// The stored file path is resolved as a workspace full path, for example
		// /Proj/PROC1.spxmi, and the routine is loaded from that file each time the name is asked
		// for.
		IPath location = new Path(artifact.getFilePath());
		IFile resource = ResourcesPlugin.getWorkspace().getRoot().getFile(location);
		if (resource != null && resource.exists()) {
			DB2Routine rtn = RoutinePersistence.loadDB2Routine(resource);
			IConnectionProfile cp = ProjectHelper.getConnectionProfile(resource.getProject());
			// Only a DB2 procedure that Utility.isNativeSQLSP accepts for the project's connection
			// profile gets a version; for example, name PROC1 with version V2 shows as PROC1:V2. A
			// missing file or any other routine falls back to the plain name.
			if (rtn instanceof DB2Procedure && Utility.isNativeSQLSP(rtn, cp)) {
				String version = ((DB2Procedure) rtn).getVersion();
				String name = artifact.getName() + ":" + version; //$NON-NLS-1$
				return name;
			}
		}
		return artifact.getName();
	}

	protected String getDisplayNameForUDF(IUDFArtifact artifact) {
		IPath location = new Path(artifact.getFilePath());
		IFile resource = ResourcesPlugin.getWorkspace().getRoot().getFile(location);
		if (resource != null && resource.exists()) {
			DB2Routine rtn = RoutinePersistence.loadDB2Routine(resource);
			IConnectionProfile cp = ProjectHelper.getConnectionProfile(resource.getProject());
			// Same rule as for stored procedures, but the test is isNonInlineFunction on a DB2
			// user-defined function; for example, FUNC1 with version V1 shows as FUNC1:V1.
			if (rtn instanceof DB2UserDefinedFunction && Utility.isNonInlineFunction((DB2UserDefinedFunction) rtn, cp)) {
				String version = ((DB2UserDefinedFunction) rtn).getVersion();
				String name = artifact.getName() + ":" + version; //$NON-NLS-1$
				return name;
			}
		}
		return artifact.getName();
	}

	public String getProjectName(IRoutineArtifact artifact) {
		return artifact.getProjectName();
	}

	public List<IRoutineArtifact> getWorkspaceArtifacts() {
		List<IRoutineArtifact> arts = new ArrayList<IRoutineArtifact>();
		// Closed projects contribute nothing, since getProjectArtifacts returns an empty list for
		// them.
		IProject[] resources = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for (IProject proj : resources) {
			arts.addAll(getProjectArtifacts(proj));
		}
		return arts;
	}
	
	private boolean isExtensionSupported(IFile res){
		// getFileExtension gives null for a file without an extension, and contains(null) on this
		// list is false, so such files are skipped.
		boolean rtn=RoutinesDeployUIProvider.supportedExtensions.contains(res.getFileExtension());
		return rtn;
	}

	public List<IRoutineArtifact> getProjectArtifacts(IProject project) {
		List<IRoutineArtifact> arts = new ArrayList<IRoutineArtifact>();
		try {
			if (project.isOpen()) {
				// Only direct members of the project are examined; routine files inside folders
				// are not listed.
				for (IResource res : project.members()) {
					if (res instanceof IFile) {
						if(isExtensionSupported((IFile) res)){
						DB2Routine rtn = null;
						String extension = ((IFile) res).getFileExtension();
						// Package files are recognized first and loaded through the PL/SQL
						// persistence helper; all other supported extensions are loaded as DB2
						// routines.
						if (extension.equalsIgnoreCase("pkgxmi") || extension.equalsIgnoreCase("pkgsql")) {
							// a package
							OraclePackage orapackage = PLSQLRoutinePersistence.loadPackage((IFile) res);
							IRoutineArtifact artifact = ModelFactory.eINSTANCE.createIPLSQLPackageArtifact();
							artifact.setFilePath(res.getFullPath().toString());
							artifact.setName(orapackage.getName());
							artifact.setLanguage(orapackage.getLanguage());
							artifact.setProjectName(res.getProject().getName());
							arts.add(artifact);
						}
						else {
							rtn= RoutinePersistence.loadDB2Routine((IFile) res);
							IRoutineArtifact artifact = null;
							// Each remaining supported extension falls into exactly one of these
							// two groups, which decides whether the artifact is a stored procedure
							// or a UDF.
							if (extension.equalsIgnoreCase("spxmi") || extension.equalsIgnoreCase("spsql") || extension.equalsIgnoreCase("plspsql") || extension.equalsIgnoreCase("javaspsql")) {
								// a stored procedure
								artifact = ModelFactory.eINSTANCE.createIStoredProcedureArtifact();
							}
							else if (extension.equalsIgnoreCase("udfxmi") || extension.equalsIgnoreCase("udfsql") || extension.equalsIgnoreCase("pludfsql")){
								// a udf
								artifact = ModelFactory.eINSTANCE.createIUDFArtifact();
							}
							artifact.setFilePath(res.getFullPath().toString());
							artifact.setName(rtn.getName());
							artifact.setLanguage(rtn.getLanguage());
							artifact.setProjectName(res.getProject().getName());
							arts.add(artifact);
						}						
					   }
					}
				}
			}
		}
		catch (CoreException e) {
			// A CoreException is logged, and the artifacts gathered up to that point are still
			// returned.
			RoutinesProviderPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}
		return arts;
	}

	public List<IRoutineArtifact> getArtifactsFromSelection(IStructuredSelection selection) {
		return ArtifactUtils.getIRoutineArtifacts(selection);
	}

	public List<String> getSupportedExtentions() {
		return getSupportedExtns();
	}

	
	/**
	 * Returns the supported Extensions.
	 * @return List of Supported Extensions.
	 */
	public static List<String> getSupportedExtns() {
		// Returns the shared static list itself, so any entry a caller adds is also seen by
		// isExtensionSupported.
		return supportedExtensions;
	}

	public IRoutineArtifact getArtifactsFromFilePath(String filepath) {
		return null;
	}
}
