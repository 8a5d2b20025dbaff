/*
 * Manages an internal project kept as a folder under ProjectManager.internalPrjRoot, with its
 * settings in a ".config" file in that folder. The constructor creates the root, the project
 * folder and its config file when they are missing, and records whether the project is new through
 * setFresh. Other methods read and write the "project" section of that file through
 * ConfigFileUtility, or store the project type and database type there. Child folders are listed
 * as workloads or statement groups by the child element their own ".config" holds. The static
 * getProjectList scans the root for every folder that has a config file.
 */
package com.ibm.datatools.dsoe.ui.project.internal.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.project.IProjectHandler;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.impl.DSOEProjectModel;
import com.ibm.datatools.dsoe.ui.project.util.ConfigFileUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.resources.IProject;

/**
 * Handler for DB2 OE project
 * 
 */
public class InternalProjectHandler extends InternalCommonHandler implements IProjectHandler {

	/**
	 * Project Name
	 */
	private String projectName;

	/**
	 * Project path
	 */
	protected File project = null;

	/**
	 * The path of project folder
	 */
	private String prjPath;

	/**
	 * Constructor
	 * 
	 * @param projectName
	 *            Project Name
	 */
	public InternalProjectHandler(String projectName) {
		this(projectName, IProjectModel.PROJECT_TYPE_SINGLE_QUERY);
	}

	/**
	 * Constructor
	 * 
	 * @param projectName
	 *            Project name
	 * @param type
	 *            Project type
	 */
	public InternalProjectHandler(String projectName, int type) {

		this.projectName = projectName;

		// The root and the name are joined with no separator, so the root string must end with
		// one: root "/data/prj/" and name "A" give "/data/prj/A".
		prjPath = ProjectManager.internalPrjRoot + projectName;
		File root = new File(ProjectManager.internalPrjRoot);
		// mkdir creates only the last folder of the path, not missing parents.
		if (!root.exists() || !root.isDirectory())
			root.mkdir();

		project = new File(prjPath);
		// An existing folder is reused as it is: no config is written and the given type is
		// ignored.
		if (!project.exists()) {
			project.mkdir();

			File config = new File(prjPath + File.separator + ".config");
			createConfigFile(config, "ProjectConfigTemplate.xml");

			// The type is stored only after the config file exists, because it is written into the
			// project settings.
			ConfigFileUtility.setProjectType(project, type);

			setFresh(true);
		} else {

			setFresh(false);
		}

	}

	/**
	 * Save the properties to the file
	 */
	public void save(Map<String, Properties> map) {

		File config = new File(prjPath + File.separator + ".config");
		String tag = getTag();

		// Replaces the properties stored under the "project" tag with the given map of option name
		// to Properties.
		ConfigFileUtility.setProcessor(config, tag, map);
	}

	/**
	 * Get properties of OE project
	 */
	public Map<String, Properties> getProperties() {

		File config = new File(prjPath + File.separator + ".config");
		String tag = getTag();

		// Parses the config file again on every call, so changes saved by other handlers show at
		// once.
		return ConfigFileUtility.loadProcessor(ConfigFileUtility.initConfigDocument(config), tag);
	}

	@Override
	protected String getTag() {
		return "project";
	}

	@Override
	protected String getTemplate() {
		return "StatementGroupConfigTemplate.xml";
	}

	public boolean addWorkload(String name) {
		// not implemented
		return false;
	}

	public DatabaseType getDatabaseType() {
		String symbolic = ConfigFileUtility.getProjectDatabaseType(project);
		DatabaseType[] types = DatabaseType.values();
		for (DatabaseType type : types) {
			// Matches the stored symbolic name against each enum constant; if nothing matches, the
			// result is UNKNOWN.
			if (symbolic.equals(type.getSymbolic())) {
				return type;
			}
		}
		return DatabaseType.UNKNOWN;
	}

	public String getProjectName() {
		return projectName;
	}

	public String[] getWorkloadNames() {

		String resultArray[] = new String[0];
		File[] PrjFileList = project.listFiles();

		ArrayList<String> result = new ArrayList<String>();

		// Only direct subfolders are checked, and a folder counts only if it has a config file
		// whose content has a "workloadgroup" child; the folder name is returned.
		for (int i = 0; i < PrjFileList.length; i++) {

			File f;

			if (PrjFileList[i].isDirectory()) {

				f = PrjFileList[i];
				if (hasConfigFile(f)) {

					if (ConfigFileUtility.containChild(new File(f.getAbsoluteFile() + File.separator
							+ ".config"), "workloadgroup"))

						result.add(f.getName());
				}
			}
		}

		int size = result.size();

		// With no matches the result is a zero-length array, never null.
		if (size > 0) {

			resultArray = new String[size];
			result.toArray(resultArray);
		}

		return resultArray;
	}

	public String[] getstmtGroupNames() {

		String resultArray[] = new String[0];
		File[] PrjFileList = project.listFiles();

		ArrayList<String> result = new ArrayList<String>();

		for (int i = 0; i < PrjFileList.length; i++) {

			File f;

			if (PrjFileList[i].isDirectory()) {

				f = PrjFileList[i];
				if (hasConfigFile(f)) {

					// Same scan as getWorkloadNames, but it keeps folders whose config has a
					// "statementgroup" child.
					if (ConfigFileUtility.containChild(new File(f.getAbsoluteFile() + File.separator
							+ ".config"), "statementgroup"))

						result.add(f.getName());
				}
			}
		}

		int size = result.size();

		if (size > 0) {

			resultArray = new String[size];
			result.toArray(resultArray);
		}

		return resultArray;
	}

	public String getCurrentPath() {
		return prjPath;
	}

	public boolean isOpen() {
		return false;
	}

	public void setDatabaseType(DatabaseType type) {
		ConfigFileUtility.setProjectDatabaseType(project, type);
	}

	/*
	 * @see com.ibm.datatools.dsoe.ui.project.IProjectHandler#setIProject(org.eclipse.core.resources.IProject)
	 */
	public void setIProject(IProject project) {
	}

	/*
	 * @see com.ibm.datatools.dsoe.ui.project.IProjectHandler#setType(int)
	 */
	public void setType(int type) {
		ConfigFileUtility.setProjectType(project, type);
	}

	/*
	 * @see com.ibm.datatools.dsoe.ui.project.INodeHandler#getFilePath(java.lang.String)
	 */
	public String getFilePath(String filename) {
		// The file name is ignored; every file maps to the project folder.
		return prjPath;
	}

	/**
	 * Returns null when the root is missing or empty, otherwise one model per subfolder that has a
	 * config file, which can be an empty array. Each model gets the single-query type, whatever
	 * type its config stores.
	 */
	public static IProjectModel[] getProjectList() {

		IProjectModel[] result;
		ArrayList<IProjectModel> resultList = new ArrayList<IProjectModel>();
		File root = new File(ProjectManager.internalPrjRoot);

		if (!root.exists())
			return null;

		File[] projs = root.listFiles();

		if (projs == null || projs.length < 1)
			return null;

		for (File f : projs) {
			if (new File(f.getAbsoluteFile() + File.separator + ".config").exists()) {
				IProjectModel model = new DSOEProjectModel(f.getName(),
						IProjectModel.PROJECT_TYPE_SINGLE_QUERY, true);
				resultList.add(model);
			}
		}

		int size = resultList.size();

		result = new IProjectModel[size];

		resultList.toArray(result);

		return result;

	}

}
