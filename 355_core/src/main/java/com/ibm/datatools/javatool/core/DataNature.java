package com.ibm.datatools.javatool.core;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;

/**
 * The data access nature (com.ibm.datatools.javatool.core.datanature) that the data access
 * support gives a Java project: it turns on the check of the SQL in the project's Java sources
 * (DataCompilationParticipant). It adds no builder of its own.
 */
public class DataNature implements IProjectNature {

	public static final String NATURE_ID = DataCorePlugin.PLUGIN_ID + ".datanature"; //$NON-NLS-1$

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
