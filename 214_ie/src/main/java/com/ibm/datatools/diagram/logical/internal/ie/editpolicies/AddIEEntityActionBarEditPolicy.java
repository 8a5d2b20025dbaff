/*
 * Popup action bar for an IE entity that offers two creation actions, a key and an attribute, each
 * with its own icon. The bar is filled only when the host edit part has a notation view.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies;

import com.ibm.datatools.diagram.logical.ie.IePlugin;
import com.ibm.datatools.diagram.logical.internal.ie.util.IELogicalType;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.RDBCoreUIPlugin;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.PopupBarEditPolicy;
import org.eclipse.gmf.runtime.notation.View;
import org.osgi.framework.Bundle;

public class AddIEEntityActionBarEditPolicy extends PopupBarEditPolicy {

	private static final Bundle DiagramBundle = IePlugin.getDefault().getBundle();
	private static final Bundle BUNDLE = RDBCoreUIPlugin.getDefault().getBundle();
	private static final String ICONS_DIRECTORY = "/icons/"; //$NON-NLS-1$
	protected void fillEntityActionDescriptors() {
		
		// The key icon is looked up by absolute path in the icons directory of the core UI
		// plug-in's bundle, while the attribute icon comes from the logical UI plug-in's image
		// registry.
		addPopupBarDescriptor(IELogicalType.KEY,ResourceLoader.getResourceLoader().queryAbsolutePathImageFromRegistry(BUNDLE,ICONS_DIRECTORY + "primaryKey.gif"));
		addPopupBarDescriptor(IELogicalType.ATTRIBUTE,LogicalUIPlugin.getDefault().queryImageFromRegistry("attribute.gif"));
	}

	protected void fillPopupBarDescriptors() {
		// The host is cast to IGraphicalEditPart, so this policy must be installed on a graphical
		// edit part.
		View theView = ((IGraphicalEditPart)getHost()).getNotationView();

		// With no notation view, the bar gets no descriptors.
		if (theView != null) {
			fillEntityActionDescriptors();
		}
	}

	
}
