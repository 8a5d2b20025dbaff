/*
 * Supplies icons and text for federation objects shown in the data tools explorer tree. Icons come
 * from the label service that the UI service manager returns for each element, while text is read
 * from the element itself. The navigator lifecycle and state methods keep nothing.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.explorer.providers.label;

import com.ibm.datatools.db2.luw.federation.ui.virtual.IECatNode;

import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonLabelProvider;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;

public class ServerExplorerLabelProvider extends LabelProvider implements ICommonLabelProvider{

	public Image getImage(Object element) {
		// Nothing is cached, so each call asks the service manager for a label service again.
		return IDataToolsUIServiceManager.INSTANCE.getLabelService(element).getIcon();
	}

	public void initialize(String providedInput) {
		
	}

	public void init(ICommonContentExtensionSite config) {
	}

	public void restoreState(IMemento memento) {
	}

	public void saveState(IMemento memento) {
	}

	public String getDescription(Object element) {
		return ""; //$NON-NLS-1$
	}

	public String getText(Object element) {
		// The checks run in this order, so an element that is both a virtual node and an IECatNode
		// shows its virtual node display name.
		if(element instanceof IVirtualNode)
			return ((IVirtualNode)element).getDisplayName();
		if(element instanceof IECatNode)
			return ((IECatNode)element).getDisplayName();
		if(element instanceof ENamedElement)
			return ((ENamedElement)element).getName();
		// Any other element falls back to JFace's default text, which is its toString result or an
		// empty string for null.
		return super.getText(element);
	}
	
	
	
}
