package com.ibm.datatools.project.dev;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.runtime.CoreException;

/**
 * The nature of a data development project: the Data Project Explorer shows a project of this nature with its
 * SQL scripts, stored procedures and other development folders. It adds no builder.
 */
public class DatabaseDevelopmentNature implements IProjectNature {

	/** The nature's ID, as plugin.xml declares it. */
	public static final String NATURE_ID = "com.ibm.datatools.project.dev.DatabaseDevelopmentNature"; //$NON-NLS-1$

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
