/*
 * Labels each tree element for the viewer: the icon comes from the data tools label service and
 * the text is its SQLObject name, or empty for null.
 */
package com.ibm.datatools.transform.ui.wizards.logical;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * A label provider of the logical package tree 
 */
public class PackageTreeLabelProvider extends LabelProvider {
	private final static IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

	public Image getImage(Object element) {	
		return imageService.getLabelService(element).getIcon();
	}

	public String getText(Object element) {
		// Non-null elements are cast to SQLObject, so the tree may hold only SQL model objects.
		return element==null?"":((SQLObject)element).getName();
	}
}
