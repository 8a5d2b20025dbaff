package com.ibm.datatools.dsoe.ui.project.nature;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.runtime.CoreException;

/**
 * The nature of query tuning projects (ProjectIdentifier.OE_PROJECT_NATURE), which ProjectHandler
 * adds to each new tuning project and the project explorer looks for. A tuning project keeps its
 * nodes in folders with their .config files and has no builders to set up.
 */
public class OEProjectNature implements IProjectNature {

	private IProject project;

	public void configure() throws CoreException {
	}

	public void deconfigure() throws CoreException {
	}

	public IProject getProject() {
		return project;
	}

	public void setProject(IProject project) {
		this.project = project;
	}
}
