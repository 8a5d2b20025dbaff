/*
 * Opens or creates an Eclipse workspace project and keeps its .config file, project nature and any
 * Pure Query connection details in step. The constructor takes one of three paths. A missing
 * project is created, opened, given the OE nature and a config built from a template. An existing
 * Pure Query project without a config gets one, and its connection ID and database type are
 * resolved from the Pure Query connection info. A Pure Query project that already has a config
 * reads the stored ID and type, and rebuilds the config when the live profile's ID differs.
 */
package com.ibm.datatools.dsoe.ui.project.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.ui.project.IIntegrationProjectHandler;
import com.ibm.datatools.dsoe.ui.util.ConfigFileUtility;
import com.ibm.datatools.dsoe.ui.util.DSOEUIConstants;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.Map;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;

public class IntegrationProjectHandler extends ProjectHandler implements
		IIntegrationProjectHandler {

	private static final String CLASS_NAME = CommonHandler.class.getName();

	public IntegrationProjectHandler(String projectName, int type) {
		project = rootFile.getProject(projectName);
		IFile config = project.getFile(".config");
		// The config state is sampled on entry, before any branch creates the file, so the branch
		// conditions below see the project as it was found.
		Boolean configExists = project.getFile(".config")
				.exists();
		if (!project.exists()) {
			IProjectDescription description = workspace
					.newProjectDescription(projectName);
			try {
				// The project must be open before addNature can read and set its description, so
				// create and open come first.
				project.create(description, new NullProgressMonitor());
				project.open(new NullProgressMonitor());
				addNature(project);
				createConfigFile(config,
						"ProjectConfigTemplate.xml");
				ConfigFileUtility.setProjectType(project, type);
				// mark the config file as newly created
				setFresh(true);
			} catch (CoreException e) {
				// Failures are only traced, so the handler survives with setFresh never called and
				// the project possibly half set up.
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "constractor",
							"Failed to create project.");
			}
		} else if (project.exists() && !configExists) {
			// existing project without a config file
			if (checkPureQueryProject(projectName)) {
				// The flag is set before the try, so it stays true even if creating the config
				// fails.
				projectTypeIsPQ = true;
				try {
					if (!project.isOpen())
						project.open(new NullProgressMonitor());
					addNature(project);
					createConfigFile(config,
							"ProjectConfigTemplate.xml");
					ConfigFileUtility.setProjectType(project, type);
					setFresh(false);
				} catch (Exception e) {
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "constractor",
								"Failed to create Integration Project Handler.");
				}
				String dbname = null;
				String dbalias = null;
				ConnectionProfile profile = null;
				// When no connection info is found, the database name, alias and pqConnID stay
				// null, so no connection ID or database type is written.
				Properties p = ConfigFileUtility.loadPureQueryConinfo(project);
				if (p != null) {
					dbname = (String) p.get("databaseName");
					dbalias = (String) p.get("conName");
					profile = DBConUtil.getdbProfile(dbalias, dbname);
					if (profile != null)
						pqConnID = profile.getInstanceID();
				}
				try {
					if (pqConnID != null) {
						ConfigFileUtility.setConnInstanceID(project, type, pqConnID);
						if (dbname != null && dbalias != null && pqConnID != null) {
							String dbtype = DBConUtil.getDBType(profile, dbalias, dbname);
							// Only these two type strings are mapped; any other value leaves
							// pqdbtype at UNKNOWN.
							if (dbtype.equals("DB2 UDB"))
								pqdbtype = DatabaseType.DB2LUW;
							else if (dbtype.equals("DB2 UDB zSeries"))
								pqdbtype = DatabaseType.DB2ZOS;
						}
					}

				} catch (Exception e) {
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, CLASS_NAME,
								"constractor",
								"Failed to get DBType for Pure Query project.");
				}
			}
		} else if (project.exists() && configExists
				&& checkPureQueryProject(projectName)) {
			// Pure Query project with a config file: recreate the config
			// if the stored connection differs from the current one.
			projectTypeIsPQ = true;
			try {
				if (!project.isOpen())
					project.open(new NullProgressMonitor());
			} catch (Exception e) {
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "constractor",
							"Failed to create Integration Project Handler.");
			}
			String dbname = null;
			String dbalias = null;
			ConnectionProfile profile = null;
			// This is the instance ID of the profile that currently matches the Pure Query
			// connection info, which is later compared with the ID stored in the config.
			String currentPQConnectionID = null;
			Properties p = ConfigFileUtility.loadPureQueryConinfo(project);
			if (p != null) {
				dbname = (String) p.get("databaseName");
				dbalias = (String) p.get("conName");
				profile = DBConUtil.getdbProfile(dbalias, dbname);
				if (profile != null)
					currentPQConnectionID = profile.getInstanceID();
			}
			try {
				// The stored ID and type are read through the config file's URL and kept as the
				// result unless the rebuild below runs.
				pqConnID = ConfigFileUtility.getProjectPropertyConnID(config
						.getRawLocationURI().toURL().toString());
				pqdbtype = ConfigFileUtility
						.getProjectPropertyDBType(config.getRawLocationURI()
								.toURL().toString());
				// The config is rebuilt only when both IDs are known and differ ignoring case, so
				// a stored "abc" against a current "ABC" keeps the config, and a null on either
				// side keeps the stored values.
				if (pqConnID != null
						&& currentPQConnectionID != null
						&& !currentPQConnectionID.equalsIgnoreCase(pqConnID)) {
					// Deleting and recreating from the template drops everything held in the old
					// config, including processor properties written by save.
					deleteConfigFile(config);
					addNature(project);
					createConfigFile(config,
							"ProjectConfigTemplate.xml");
					ConfigFileUtility.setProjectType(project, type);
					setFresh(false);
					pqConnID = currentPQConnectionID;
					ConfigFileUtility.setConnInstanceID(project, type,
							currentPQConnectionID);
					if (dbname != null && dbalias != null && pqConnID != null) {
						String dbtype = DBConUtil.getDBType(profile, dbalias, dbname);
						if (dbtype.equals("DB2 UDB"))
							pqdbtype = DatabaseType.DB2LUW;
						else if (dbtype.equals("DB2 UDB zSeries"))
							pqdbtype = DatabaseType.DB2ZOS;
					}
				}
			} catch (Exception e) {
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME,
							"constractor",
							"Failed to get DBType for Pure Query project.");
			}
		}

	}

	/**
	 * Appends the OE nature only when it is absent, so repeated calls never duplicate it. For
	 * example, two existing natures become an array of three with OE last. Read or write failures
	 * surface as CoreException.
	 */
	private void addNature(IProject project) throws CoreException {
		IProjectDescription description = project.getDescription();
		String[] prevNatures = description.getNatureIds();
		Boolean OEnatureExists = false;
		for (int i = 0; i < prevNatures.length; i++) {
			if (prevNatures[i].equals(DSOEUIConstants.OE_PROJECT_NATURE))
				OEnatureExists = true;
		}
		if (!OEnatureExists) {
			String[] newNatures = new String[prevNatures.length + 1];
			System.arraycopy(prevNatures, 0, newNatures, 0, prevNatures.length);
			newNatures[prevNatures.length] = DSOEUIConstants.OE_PROJECT_NATURE;
			description.setNatureIds(newNatures);
			project.setDescription(description, new NullProgressMonitor());
		}
	}

	/**
	 * Writes the given properties into this project's .config under the tag returned by getTag.
	 */
	public void save(Map<String, Properties> map) {
		IFile config = project.getFile(".config");
		String tag = getTag();
		ConfigFileUtility.setProcessor(config, tag, map);

	}

	/**
	 * Looks the project up by name rather than using the handler's field. Any CoreException from
	 * reading the description is traced and yields false.
	 */
	public boolean checkPureQueryProject(String proj) {
		Boolean hasNature = false;
		IProjectDescription description = null;
		IProject project = rootFile.getProject(proj);
		try {
			description = project.getDescription();
			String[] prevNatures = description.getNatureIds();
			for (int i = 0; i < prevNatures.length; i++) {
				if (prevNatures[i]
						.equals(DSOEUIConstants.PURE_QUERY_PROJECT_NATURE))
					hasNature = true;
			}
		} catch (CoreException e) {
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME,
						"checkPureQueryProject",
						"Failed to check Pure Query project nature.");
		}
		return hasNature;
	}

	/**
	 * These initializers run before the constructor body, so non-Pure-Query projects keep false,
	 * UNKNOWN and null.
	 */
	private boolean projectTypeIsPQ = false;

	private DatabaseType pqdbtype = DatabaseType.UNKNOWN;
	private String pqConnID = null;

	public boolean isPQProjectType() {
		return projectTypeIsPQ;
	}

	public DatabaseType getPQDBType() {
		return pqdbtype;
	}

	public String getPQConnID() {
		return pqConnID;
	}

	/**
	 * Deletes with force set. It returns true only when delete completes without a CoreException
	 * and otherwise logs the exception message.
	 */
	public boolean deleteConfigFile(IFile config) {

		final String METHOD_NAME = "deleteConfigFile";
		Boolean result = false;
		try {
			config.delete(true, new NullProgressMonitor());
			result = true;
		} catch (CoreException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.errorLogTrace(CLASS_NAME, METHOD_NAME, e.getMessage());
		}
		return result;

	}

}
