// Stand-in for org.eclipse.wst.common.project.facet.core.IProjectFacetVersion (web tools faceted project framework).
package org.eclipse.wst.common.project.facet.core;

/** A version of a project facet. */
public interface IProjectFacetVersion {

	String getVersionString();
}
