/*
 * Supplies the text and icons for Server Explorer tree elements in the common navigator. Icons
 * come from the DataTools UI service's label service for each element. Text is the display name
 * for virtual nodes and the name for SQL objects. The navigator init and state hooks keep no
 * state.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.label;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonLabelProvider;

/**
 * Server Explorer Label Provider
 */
public class ServerExplorerLabelProvider extends LabelProvider implements
		ICommonLabelProvider {	

	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;


	/**
	 * @see org.eclipse.ui.navigator.ICommonLabelProvider#init(ICommonContentExtensionSite)
	 */
	public void init(ICommonContentExtensionSite aConfig) {
	}

	public void restoreState(IMemento aMemento) {
	}

	public void saveState(IMemento aMemento) {
	}

	/**
	 * @see org.eclipse.ui.navigator.IDescriptionProvider#getDescription(Object)
	 */
	public String getDescription(Object anElement) {

		// Descriptions are always empty, so these elements add no description text.
		return "";
	}


	/**
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(Object)
	 */
	public Image getImage(Object element) {
		return imageService.getLabelService(element).getIcon();
	}

	/**
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(Object)
	 */
	public String getText(Object element) {
		// Virtual nodes are tested first. An element that is neither a virtual node nor an SQL
		// object gets null text.
		if (element instanceof IVirtualNode) {
			return ((IVirtualNode) element).getDisplayName();
		}
		if (element instanceof SQLObject) {
			return ((SQLObject) element).getName();
		}
		return null;
	}

}
