// Stand-in for org.eclipse.jst.j2ee.project.facet.IJ2EEFacetConstants (web tools Java EE projects): the facet
// versions of web and EJB projects.
package org.eclipse.jst.j2ee.project.facet;

import org.eclipse.jst.j2ee.internal.project.FacetVersion;
import org.eclipse.wst.common.project.facet.core.IProjectFacetVersion;

public interface IJ2EEFacetConstants {

	String DYNAMIC_WEB = "jst.web";

	String EJB = "jst.ejb";

	IProjectFacetVersion DYNAMIC_WEB_25 = new FacetVersion(DYNAMIC_WEB, "2.5");

	IProjectFacetVersion EJB_21 = new FacetVersion(EJB, "2.1");

	IProjectFacetVersion EJB_30 = new FacetVersion(EJB, "3.0");
}
