package com.ibm.datatools.core.ui;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;

/**
 * The nature of a data design project (com.ibm.datatools.core.ui.DatabaseDesignNature): a project
 * whose data models, SQL scripts and other files the Data Project Explorer shows. It adds no
 * builder.
 */
public class DatabaseDesignNature implements IProjectNature {

	public static final String NATURE_ID = "com.ibm.datatools.core.ui.DatabaseDesignNature"; //$NON-NLS-1$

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
