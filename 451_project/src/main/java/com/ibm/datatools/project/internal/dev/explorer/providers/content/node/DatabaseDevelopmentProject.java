package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;

/**
 * The node of a data development project: the root of the project's folders in the Data Project
 * Explorer. It adapts as its project does (DatabaseDevelopmentProjectAdapterFactory).
 */
public class DatabaseDevelopmentProject extends Node implements IDatabaseDevelopmentProject {

	private final IProject project;

	public DatabaseDevelopmentProject(IProject project) {
		this.project = project;
	}

	public IProject getProject() {
		return project;
	}

	public IResource getResource() {
		return project;
	}

	public String getName() {
		return project.getName();
	}

	public String getDisplayName() {
		return project.getName();
	}

	public boolean equals(Object o) {
		return o instanceof DatabaseDevelopmentProject && project.equals(((DatabaseDevelopmentProject) o).project);
	}

	public int hashCode() {
		return project.hashCode();
	}

	public String toString() {
		return getDisplayName();
	}
}
