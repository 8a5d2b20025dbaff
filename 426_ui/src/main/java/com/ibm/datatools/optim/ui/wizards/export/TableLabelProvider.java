/*
 * Supplies icons and texts for the tables viewer of `TablesWizardPage`. Each row's data is read
 * from parallel lists on the page (`m_isRefTable`, `m_filters`, `m_rowLimits`), using the
 * element's position in `m_allTables`. The column methods need a page, so only the constructor
 * that takes one suits them.
 */
package com.ibm.datatools.optim.ui.wizards.export;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Class TableLabelProvider
 */
class TableLabelProvider extends LabelProvider implements ITableLabelProvider {
	
	// get the label provider that defines the icon and display type
	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;
	
	/**
	 * Stays `null` when the no-argument constructor is used.
	 */
	private TablesWizardPage m_page;
	
	/** Constructor */
	public TableLabelProvider() {
		super();
	}
	
	/**
	 * Constructor
	 */
	public TableLabelProvider(TablesWizardPage page) {
		super();
		m_page = page;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int colIndex) {
		Image colImage = null;
		
		// The element must be in `m_allTables`; its index selects the matching entries of the
		// page's parallel lists.
		int tblIndex = m_page.m_allTables.indexOf(element); 

		switch (colIndex) {
		case 0: // table column
			// The table column's icon comes from the data tools label service for that element.
			colImage = imageService.getLabelService(element).getIcon();
			break;
		case 1: // reference column
			// place a check or blank image as appropriate
			if (m_page.m_isRefTable.get(tblIndex).booleanValue()) {
				colImage = TablesWizardPage.CHECKED_ICON;
			} else {
				colImage = TablesWizardPage.UNCHECKED_ICON;
			}
			break;
			
		default:
			// Columns other than 0 and 1 have no image.
			return null;
		}

		return colImage;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int colIndex) {
		String s = "";
		
		int tblIndex = m_page.m_allTables.indexOf(element); 
		
		switch (colIndex) {
		case 0: // table column
			// Named model elements show their name, and any other element shows the label
			// service's display type.
			if (element instanceof ENamedElement) {
				s = ((ENamedElement)element).getName();
			} else {
				s = imageService.getLabelService(element).getDisplayType();
			}
			break;
			
		case 2: // filter column
			// Filter text is read from the same index as in `m_allTables`.
			s = m_page.m_filters.get(tblIndex);
			break;

		case 3: // row limit column
			// The row limit is converted with `toString`; for example a limit of 500 shows as
			// `"500"`.
			s = m_page.m_rowLimits.get(tblIndex).toString();
			break;
		case 4: // documentation column
			// The documentation column expects the element to be an `SQLObject`.
			s = ((SQLObject)element).getDescription();
			break;
		default:
			break;
		}
		
		return s;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
		// Uses the same icon lookup as column 0, for viewers that need a single label per element.
		return imageService.getLabelService(element).getIcon();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		if (element instanceof ENamedElement) {
			return ((ENamedElement)element).getName();
		} 
		return imageService.getLabelService(element).getDisplayType();
	}
}
