package com.ibm.datatools.om.ui.tabs;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

class ColCellModifier implements ICellModifier {
	private DataSubsetAndPrivacyWizardPage m_page;

	public ColCellModifier ( DataSubsetAndPrivacyWizardPage page ) {
		m_page = page;
	}
	/**
	 * Only the filter, reference table and row limit columns can be modified.
	 */
	public boolean canModify ( Object element, String property ) {
		// Columns 1, 2 and 3 are editable (reference table, filter and row limit). Column 0 is
		// read-only.
		if ( property.equals(DataSubsetAndPrivacyWizardPage.COL_PROPETIES[2]) || property.equals(DataSubsetAndPrivacyWizardPage.COL_PROPETIES[1]) ||
				property.equals(DataSubsetAndPrivacyWizardPage.COL_PROPETIES[3]) ) return true;
		return false;
	}
	/**
	 * This method gets the current values that the cell is based on (from it's element)
	 */
	public Object getValue ( Object element, String property ) {
		Object retVal = null;
		// Returns -1 for an element not in m_allTables, which makes the list get below throw.
		int tblIndex = m_page.m_allTables.indexOf(element);
		if ( property.equals(DataSubsetAndPrivacyWizardPage.COL_PROPETIES[2] ) ) {
			retVal = m_page.m_filters.get(tblIndex);
		} else if ( property.equals(DataSubsetAndPrivacyWizardPage.COL_PROPETIES[3] ) ) {
			// Row limits are edited as strings, so the stored value is converted with toString.
			retVal = m_page.m_rowLimits.get(tblIndex).toString();
		} else if ( property.equals(DataSubsetAndPrivacyWizardPage.COL_PROPETIES[1] ) ) {
			retVal = m_page.m_isRefTable.get(tblIndex);
		} 
		return retVal;
	}
	/**
	 * This method takes the passed in value from the cell editor and applies it to the displayed cell
	 */
	public void modify ( Object element, String property, Object value ) {
		if ( element == null ) return;
		// modify receives the TableItem, unlike getValue, which receives the table itself.
		TableItem item = (TableItem) element;
		Table table = (Table) item.getData();
		int tblIndex = m_page.m_allTables.indexOf(table);
		if ( property.equals(DataSubsetAndPrivacyWizardPage.COL_PROPETIES[2] ) ) {
			m_page.m_filters.set(tblIndex, (String)value);
		} else if ( property.equals(DataSubsetAndPrivacyWizardPage.COL_PROPETIES[1]) ) {
			m_page.m_isRefTable.set(tblIndex, (Boolean)value);
		} else if ( property.equals(DataSubsetAndPrivacyWizardPage.COL_PROPETIES[3] ) ) {
			String val = "";
			try {
				// An empty entry stores "" to clear the limit. A non-numeric entry throws and is
				// silently ignored, keeping the old value.
				if (!((String)value).isEmpty()) {
					Double dval = Double.parseDouble((String)value);
					// Decimals are truncated, so "2.9" becomes 2. Values over 100000 are capped.
					// Negative values pass through unchanged.
					Integer ival = dval.intValue();
					if (ival > 100000) { // cap the row limit
						ival = 100000;
					}
					val = ival.toString();
				}
				m_page.m_rowLimits.set(tblIndex, val);
			} catch (Exception e) {}
		}
    	// Refreshes only the edited column, even when the value was rejected.
    	m_page.exportTableViewer.update(table, new String[]{property});
	}
}
