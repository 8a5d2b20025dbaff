/*
 * Supplies the text and icons for a three-column table viewer inside an AbstractDataDisplayWidget:
 * name with icon, filter and row limit. Text cells look up the element's position in the widget's
 * m_allTables list and read the widget's m_filters and m_rowLimits lists at that index, so those
 * lists must stay aligned with m_allTables. Names and icons come from the element itself or from
 * the shared label service.
 */
package com.ibm.datatools.om.ui.tabs;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

class TableLabelProviderforWidget extends LabelProvider implements ITableLabelProvider 
{
	/**
	 * Its label service gives the icon for column 0 and the display type for elements without a
	 * name.
	 */
	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;
	
	/**
	 * Widget whose lists are read for each cell; only the second constructor sets it.
	 */
	private AbstractDataDisplayWidget m_page;
	
	public TableLabelProviderforWidget()
	{
		super();
	}

	public TableLabelProviderforWidget(AbstractDataDisplayWidget page)
    {
    	super();

	    m_page = page;
    }

	public Image getColumnImage(Object element, int column)
	{
		m_page.m_allTables.indexOf(element);
        
		Image image = null;
		switch (column)
		{

		// Only the first column has an icon; every other column returns null.
		case 0:
			image = imageService.getLabelService(element).getIcon();
			break;

		}

		return image;

	}

	public String getColumnText(Object element, int column)
	{
		// Columns without a case return the empty string.
		String text = "";
		
		int tIdx = m_page.m_allTables.indexOf(element);
		switch (column)
		{
		
		case 0:
		    if (element instanceof ENamedElement)
            {
		    	text = ((ENamedElement) element).getName();
	    		if (element instanceof PersistentTable)
	    		{
	    			// Persistent tables get a suffix built from the widget's options, appended
	    			// right after the name.
	    			text = text + AbstractDataDisplayWidget.getTableDisplayName((PersistentTable)element, m_page.omOptionsInfo);
	    		}
            }
		    else
            {
		    	text = imageService.getLabelService(element).getDisplayType();

            }
		    break;
		case 1:
			text = (String)m_page.m_filters.get(tIdx);
			break;
		case 2:
			text = m_page.m_rowLimits.get(tIdx).toString();
			break;

		}

		return text;
	}

	public Image getImage(Object obj)
	{
		return imageService.getLabelService(obj).getIcon();
	}

	public String getText(Object objectOrValue)
	{
		// Same text as column 0 but without the persistent-table suffix.
		return objectOrValue instanceof ENamedElement ? ((ENamedElement) objectOrValue).getName() : imageService.getLabelService(objectOrValue).getDisplayType();
	}

}
