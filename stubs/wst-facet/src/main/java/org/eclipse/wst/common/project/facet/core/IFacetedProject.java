// Stand-in for org.eclipse.wst.common.project.facet.core.IFacetedProject (web tools faceted project framework).
package org.eclipse.wst.common.project.facet.core;

import org.eclipse.core.resources.IProject;

/** A project with the faceted nature and the facets installed in it. */
public interface IFacetedProject {

	IProject getProject();

	boolean hasProjectFacet(IProjectFacet facet);
}
