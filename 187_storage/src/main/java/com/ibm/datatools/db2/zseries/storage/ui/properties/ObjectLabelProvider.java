/*
 * Labels model objects in lists and dialogs. The icon always comes from the shared label service
 * for the element. The text is the element's name for named EMF elements and otherwise the
 * service's display type.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * A label provider for catalog model objects.
 */
class ObjectLabelProvider
	extends LabelProvider
{
	private final static IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;
	
	public Image getImage(Object element)
	{
		return imageService.getLabelService(element).getIcon();
	}

	public String getText(Object element)
	{
		// A named element whose name is null still takes this branch, so the label is null rather
		// than the display type.
		if (element instanceof ENamedElement)
		{
			return
				((ENamedElement)element).getName();
		}

		return
			imageService.getLabelService(element).getDisplayType();
	}
}
