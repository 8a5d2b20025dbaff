/*
 * Connector view factory that adds nothing to the UML connector factory it extends.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.views;

import com.ibm.xtools.uml.ui.diagram.internal.views.factories.UMLConnectorViewFactory;

public class DependencyView extends UMLConnectorViewFactory
{
	public DependencyView() {
	}
}
