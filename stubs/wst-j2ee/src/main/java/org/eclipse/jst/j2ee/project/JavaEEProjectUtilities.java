// Stand-in for org.eclipse.jst.j2ee.project.JavaEEProjectUtilities (web tools Java EE projects): the kind of a project,
// by the facets installed in it.
package org.eclipse.jst.j2ee.project;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.wst.common.project.facet.core.IFacetedProject;
import org.eclipse.wst.common.project.facet.core.IProjectFacet;

public final class JavaEEProjectUtilities {

	private JavaEEProjectUtilities() {
	}

	/** Whether the project has the dynamic web facet (jst.web) installed. */
	public static boolean isDynamicWebProject(IProject project) {
		try {
			IFacetedProject faceted = org.eclipse.wst.common.project.facet.core.ProjectFacetsManager.create(project);
			return faceted != null && faceted.hasProjectFacet(new IProjectFacet() {
				public String getId() {
					return "jst.web";
				}
			});
		} catch (CoreException e) {
			return false;
		}
	}
}
