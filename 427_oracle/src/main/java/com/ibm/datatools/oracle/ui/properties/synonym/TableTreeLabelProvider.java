/*
 * Supplies labels for the synonym target selection tree, asking the Data Tools label service for
 * each element's icon and display type.
 */
package com.ibm.datatools.oracle.ui.properties.synonym;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class TableTreeLabelProvider extends LabelProvider
{
	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

	/**
	 *Default constructor
	 */
	public TableTreeLabelProvider()
	{
		// nothing to do
	}

	/**
	 * @param element
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element)
	{
		return imageService.getLabelService().getElementIcon(element);
	}

	/**
	 * @param element
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element)
	{
			// Shows the display type in angle brackets before the name, e.g. "<type> EMP". Null
			// gives an empty string, and any other element must be an SQLObject.
			return (element == null)?"":"<"+IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementDisplayType(element)+"> "+((SQLObject)element).getName();
	}
}
