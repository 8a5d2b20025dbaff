package com.ibm.datatools.aqt.project;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;

/**
 * The nature of accelerator projects (com.ibm.datatools.aqt.project.DataAcceleratorNature): it marks a
 * project whose folders are marts; it has no builder.
 */
public class DataAcceleratorNature implements IProjectNature {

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
