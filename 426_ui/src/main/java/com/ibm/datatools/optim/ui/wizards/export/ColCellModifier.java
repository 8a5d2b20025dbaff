package com.ibm.datatools.optim.ui.wizards.export;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * 
 * Extends the ICellModifer to help with cell level operations on the table viewer
 * 
 */
class ColCellModifier implements ICellModifier 
{
	private TablesWizardPage m_page;

	
	public ColCellModifier(TablesWizardPage page) 
	{
		m_page = page;
	}

	/**
	 * Method to check for valid modification targets
	 */	
	public boolean canModify(Object element, String property) {
		
		// Only the filter, reference-table and row-limit columns have cell editors; every other
		// column is read-only.
		if (!property.equals(TablesWizardPage.COL_PROPETIES[2]) && !property.equals(TablesWizardPage.COL_PROPETIES[1])
				&& !property.equals(TablesWizardPage.COL_PROPETIES[3])) {
			return false;
		}
		return true;
	}

	/**
	 * Helper method to present cell values for editing 
	 */
	public Object getValue(Object element, String property) 
	{		
		// The filter, row-limit and ref-table lists run parallel to m_allTables, so the element
		// must be in it.
		int tblIndex = m_page.m_allTables.indexOf(element);
		
		if (property.equals(TablesWizardPage.COL_PROPETIES[2])) // filter column
			return m_page.m_filters.get(tblIndex);
		else if (property.equals(TablesWizardPage.COL_PROPETIES[3])) // Row Limit
			return m_page.m_rowLimits.get(tblIndex).toString();
		else if (property.equals(TablesWizardPage.COL_PROPETIES[1])) // has ref
			return m_page.m_isRefTable.get(tblIndex);
		
		return null;
	}

	/**
	 * Helper method to accept user changes through cell editors 
	 */
	public void modify(Object element, String property, Object value) {

		if (null == element) {
			return;
		}

		// Unlike getValue, modify receives the row's TableItem, whose data is the Table.
		TableItem item = (TableItem) element;
		
		Table table = (Table) item.getData();
		
		int tblIndex = m_page.m_allTables.indexOf(table);
		
		if (property.equals(TablesWizardPage.COL_PROPETIES[2])) 
		{			
			m_page.m_filters.set(tblIndex, (String) value);
		}
		
		else if (property.equals(TablesWizardPage.COL_PROPETIES[1])) 
		{
			m_page.m_isRefTable.set(tblIndex, (Boolean) value);			
		}	
		
		else if (property.equals(TablesWizardPage.COL_PROPETIES[3])) // Row Limit
		{
			// Unparsable text leaves 0. Zero and negative values are ignored, so "abc" or "-5"
			// keep the old limit and "100" stores 100.
			int val = 0;
			try {
				val = Integer.parseInt((String)value);
			} catch(Exception e) {
				// val remains zero
			}
			if(val > 0) {// only allow positive values
				m_page.m_rowLimits.set(tblIndex, new Integer(val)); 
			}
		}
		
		// Refreshes only the edited column of this row.
		m_page.exportTableViewer.update(table, new String[] {property});
	}
	
	
}
