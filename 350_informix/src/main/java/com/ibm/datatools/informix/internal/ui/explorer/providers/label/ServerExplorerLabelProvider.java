/*
 * Supplies the icon and text for elements shown in the database explorer tree. The icon comes from
 * the shared DataTools UI service, which looks up a label service for each element. The text is a
 * virtual node's display name or an SQL object's own name.
 */
package com.ibm.datatools.informix.internal.ui.explorer.providers.label;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * ServerExplorerLabelProvider gets the image and text for elements
 */
public class ServerExplorerLabelProvider extends LabelProvider implements ILabelProvider
{	
	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

	/*
	 * @see ILabelProvider#getImage(Object)
	 */
	public Image getImage(Object element) 
	{
		return imageService.getLabelService(element).getIcon();
	}
	
	public String getText(Object element)
	{
		if (element instanceof IVirtualNode)
		{
			return ((IVirtualNode)element).getDisplayName();
		}
		
		if (element instanceof SQLObject)
		{
			return ((SQLObject)element).getName();
		}
		// Elements that are neither virtual nodes nor SQL objects get no text.
		return null;
	}
	
}
