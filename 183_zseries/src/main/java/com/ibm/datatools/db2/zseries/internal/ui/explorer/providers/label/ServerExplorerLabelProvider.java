package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.label;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.wst.common.navigator.internal.provisional.views.ICommonLabelProvider;
import org.eclipse.wst.rdb.core.internal.ui.explorer.virtual.IVirtualNode;
import org.eclipse.wst.rdb.core.internal.ui.services.IDataToolsUIServiceManager;
import org.eclipse.wst.rdb.internal.models.sql.schema.SQLObject;

/**
 * Server Explorer Label Provider
 */
public class ServerExplorerLabelProvider extends LabelProvider implements
		ICommonLabelProvider {	

	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;


	/**
	 * @see org.eclipse.wst.common.navigator.internal.provisional.views.ICommonLabelProvider#initialize(String)
	 */
	public void initialize(String aViewerSiteId) {


	}

	/**
	 * @see org.eclipse.wst.common.navigator.internal.provisional.views.ICommonLabelProvider#getDescription(Object)
	 */
	public String getDescription(Object anElement) {

		// Always returns an empty description, whatever element is passed in.
		return "";
	}


	/**
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(Object)
	 */
	public Image getImage(Object element) {
		// Every element must have a label service from the image service, because its result is
		// used with no null check.
		return imageService.getLabelService(element).getIcon();
	}

	/**
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(Object)
	 */
	public String getText(Object element) {
		// Virtual nodes are checked first and use their display name. SQL objects use their model
		// name.
		if (element instanceof IVirtualNode) {
			return ((IVirtualNode) element).getDisplayName();
		}
		if (element instanceof SQLObject) {
			return ((SQLObject) element).getName();
		}
		// Any other element gets no text.
		return null;
	}

}
