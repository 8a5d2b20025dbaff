// Stand-in for org.eclipse.wst.common.project.facet.core.IProjectFacet (web tools faceted project framework).
package org.eclipse.wst.common.project.facet.core;

/** A project facet, named by its id. */
public interface IProjectFacet {

	String getId();
}
