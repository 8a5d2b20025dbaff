// Stand-in for the facet versions of the web tools faceted project framework (a facet id and version string).
package org.eclipse.jst.j2ee.internal.project;

import org.eclipse.wst.common.project.facet.core.IProjectFacetVersion;

public class FacetVersion implements IProjectFacetVersion {

	private final String facetId;

	private final String version;

	public FacetVersion(String facetId, String version) {
		this.facetId = facetId;
		this.version = version;
	}

	public String getVersionString() {
		return version;
	}

	public String toString() {
		return facetId + " " + version;
	}
}
