package com.ibm.datatools.dsoe.ui.project.wizard;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.project.ProjectType;

/**
 * What the import wizard read from a project's archive: the project's version (which import it
 * takes), its database type and, for an older workload project, its type and the name of its
 * workload (read from its archive).
 */
public class ImportProjectInfo {

	private final String projectName;

	private String workloadName = ""; //$NON-NLS-1$

	private DatabaseType dbType;

	private String projectVersion;

	private ProjectType projectType;

	public ImportProjectInfo(String projectName) {
		this.projectName = projectName;
	}

	public DatabaseType getDbType() {
		return dbType;
	}

	public void setDbType(DatabaseType dbType) {
		this.dbType = dbType;
	}

	public String getProjectVersion() {
		return projectVersion;
	}

	public void setProjectVersion(String projectVersion) {
		this.projectVersion = projectVersion;
	}

	public ProjectType getProjectType() {
		return projectType;
	}

	public void setProjectType(ProjectType projectType) {
		this.projectType = projectType;
	}

	/** The name of the workload the project's statements go to ("" when the archive names none). */
	public String getWorkloadName() {
		return workloadName;
	}

	public void setWorkloadName(String workloadName) {
		this.workloadName = workloadName == null ? "" : workloadName; //$NON-NLS-1$
	}
}
