package com.ibm.datatools.javatool.repmgmt.model;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;

/**
 * The nature (com.ibm.datatools.javatool.repmgmt.runtimeGroupNature) Helper gives a project a runtime group version is
 * extracted into; it marks the project only, adding no builder.
 */
public class RuntimeGroupWorkingCopyNature implements IProjectNature {

	private IProject project;

	public void configure() {
	}

	public void deconfigure() {
	}

	public IProject getProject() {
		return project;
	}

	public void setProject(IProject project) {
		this.project = project;
	}
}
