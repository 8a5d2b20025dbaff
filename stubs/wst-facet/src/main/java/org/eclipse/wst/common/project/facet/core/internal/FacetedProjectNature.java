// Stand-in for org.eclipse.wst.common.project.facet.core.internal.FacetedProjectNature (web tools faceted project
// framework): the nature of a project whose facets are kept in its .settings (nothing to configure).
package org.eclipse.wst.common.project.facet.core.internal;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;

public class FacetedProjectNature implements IProjectNature {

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
