// Stand-in for org.eclipse.jst.j2ee.internal.ejb.project.operations.EjbFacetProjectCreationDataModelProvider (web
// tools Java EE projects): an EJB project (facet jst.ejb, content in ejbModule).
package org.eclipse.jst.j2ee.internal.ejb.project.operations;

import org.eclipse.jst.j2ee.internal.project.FacetProjectCreationDataModelProvider;

public class EjbFacetProjectCreationDataModelProvider extends FacetProjectCreationDataModelProvider {

	public EjbFacetProjectCreationDataModelProvider() {
		super("jst.ejb", "3.0", "ejbModule");
	}
}
