package com.ibm.datatools.db2.cac.ui.nature;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;

/**
 * The Classic nature (com.ibm.datatools.db2.cac.ui.ClassicNature) of data design projects that
 * hold copybooks, include files and references; it adds no builder.
 */
public class ClassicNature implements IProjectNature {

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
