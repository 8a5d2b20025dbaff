/*
 * Supplies the text and icons for each cell of a table viewer whose rows are the tables held by a
 * DataSubsetAndPrivacyWizardPage. Each cell method finds the element's position in the page's
 * m_allTables list. It uses that position as the index into the page's m_isRefTable, m_filters and
 * m_rowLimits lists, so those lists must stay aligned with m_allTables. Column 0 shows the name
 * and icon, column 1 a checkbox picture, columns 2 and 3 the filter and row limit, and column 4
 * the description.
 */
package com.ibm.datatools.om.ui.tabs;

import com.ibm.datatools.om.ui.Activator;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

class TableLabelProvider extends LabelProvider implements ITableLabelProvider 
{
	/**
	 * Shared service whose label service for an element supplies the icon and the display type for
	 * elements that have no name.
	 */
	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;
	
	/**
	 * Page whose lists are read for every cell; only the second constructor sets it.
	 */
	private DataSubsetAndPrivacyWizardPage m_page;
	
	public TableLabelProvider()
	{
		super();
	}

	public TableLabelProvider(DataSubsetAndPrivacyWizardPage page)
    {
    	super();

	    m_page = page;
    }

	public Image getColumnImage(Object element, int column)
	{
		int tIdx = m_page.m_allTables.indexOf(element);
        
		Image image = null;
		switch (column)
		{

		case 0:
			image = imageService.getLabelService(element).getIcon();
			break;
		case 1:
		    // Column 1 draws a picture of a checkbox rather than a real control: the selected icon
		    // when the flag at this table's index is true, the cleared icon otherwise.
		    if ( m_page.m_isRefTable.get(tIdx) )
		    {
		        image = Activator.getImage("icons/checkboxselected.gif");
		    }
		    else
		    {
		        image = Activator.getImage("icons/checkboxcleared.gif");
		    }
		    break;

		}

		return image;

	}

	public String getColumnText(Object element, int column)
	{
		// Columns without a case, such as 1, which carries only an image, show the empty string.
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
	    			// The suffix is appended directly after the name with no separator added here.
	    			text = text + AbstractDataDisplayWidget.getTableDisplayName((PersistentTable)element, m_page.getOmOptInfo());
	    		}
            }
		    else
            {
		    	text = imageService.getLabelService(element).getDisplayType();

            }
		    break;
		case 2:
			text = (String)m_page.m_filters.get(tIdx);
			break;
		case 3:
			text = m_page.m_rowLimits.get(tIdx).toString();
			break;
		case 4:
			// Column 4 casts to SQLObject, so every element reaching this column must be one.
			text = ((SQLObject)element).getDescription();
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
		// Matches column 0 text but without the persistent-table suffix.
		return objectOrValue instanceof ENamedElement ? ((ENamedElement) objectOrValue).getName() : imageService.getLabelService(objectOrValue).getDisplayType();
	}

}
