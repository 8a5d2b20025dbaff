// Stand-in for org.eclipse.jst.j2ee.internal.web.archive.operations.WebFacetProjectCreationDataModelProvider (web
// tools Java EE projects): a dynamic web project (facet jst.web, content in WebContent).
package org.eclipse.jst.j2ee.internal.web.archive.operations;

import org.eclipse.jst.j2ee.internal.project.FacetProjectCreationDataModelProvider;

public class WebFacetProjectCreationDataModelProvider extends FacetProjectCreationDataModelProvider {

	public WebFacetProjectCreationDataModelProvider() {
		super("jst.web", "2.4", "WebContent");
	}
}
