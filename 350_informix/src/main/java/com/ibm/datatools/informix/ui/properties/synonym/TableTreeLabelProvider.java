/*
 * Labels entries in the table-picker dialog. The icon comes from the shared DataTools label
 * service for the element, and the text is the SQL object's name.
 */
package com.ibm.datatools.informix.ui.properties.synonym;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * TableTreeLabelProvider
 * 
 */
public class TableTreeLabelProvider extends LabelProvider 
{
	
	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

	/**
	 * Constructor for TableTreeLabelProvider
	 */
	public TableTreeLabelProvider() 
	{
		super();
	}

	public Image getImage(Object element) 
	{
		return imageService.getLabelService(element).getIcon();
	}

	public String getText(Object element) 
	{
		// A null element gets an empty string, and any other element must be an SQLObject.
		return (element == null) ? "" : ((SQLObject)element).getName();
	}
}
