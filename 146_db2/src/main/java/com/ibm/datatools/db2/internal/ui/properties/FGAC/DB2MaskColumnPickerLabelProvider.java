/*
 * Gives a column its name as text and any other element the JFace default text; every element's
 * icon comes from the data tools label service.
 */
package com.ibm.datatools.db2.internal.ui.properties.FGAC;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.ILabelService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels the columns of the mask column picker with their names and the explorer's icons.
 */
public class DB2MaskColumnPickerLabelProvider extends LabelProvider
{
	public String getText(Object element)
	{
		if (element instanceof Column)
		{
			return ((Column) element).getName();
		}
		// Anything that is not a column, such as a table node, falls back to the default text.
		return super.getText(element);
	}

	public Image getImage(Object element)
	{
		ILabelService labelService = IDataToolsUIServiceManager.INSTANCE.getLabelService(element);
		// When no label service handles the element, the element has no icon rather than causing
		// an error.
		return labelService == null ? null : labelService.getIcon();
	}
}
