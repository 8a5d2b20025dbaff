// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.properties.Properties of the graphical modelling
// runtime (not served): the ids of notation view properties, as SetPropertyCommand and the edit parts name
// them (PackageUtil.getID of the notation feature).
package org.eclipse.gmf.runtime.diagram.ui.internal.properties;

import org.eclipse.gmf.runtime.emf.core.util.PackageUtil;
import org.eclipse.gmf.runtime.notation.NotationPackage;

public interface Properties {

	/** The routing of a connection (its routing style's routing: manual, rectilinear, tree). */
	String ID_ROUTING = PackageUtil.getID(NotationPackage.eINSTANCE.getRoutingStyle_Routing());
}
