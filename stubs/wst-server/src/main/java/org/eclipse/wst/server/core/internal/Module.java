// Stand-in for org.eclipse.wst.server.core.internal.Module (web tools server framework): the module of a workspace
// project, equal for the same project.
package org.eclipse.wst.server.core.internal;

import org.eclipse.core.resources.IProject;
import org.eclipse.wst.server.core.IModule;

public class Module implements IModule {

	private final IProject project;

	public Module(IProject project) {
		this.project = project;
	}

	public String getName() {
		return project.getName();
	}

	public boolean equals(Object o) {
		return o instanceof Module && ((Module) o).project.equals(project);
	}

	public int hashCode() {
		return project.hashCode();
	}
}
