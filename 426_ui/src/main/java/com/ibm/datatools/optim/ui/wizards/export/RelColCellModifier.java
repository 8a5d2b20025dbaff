/*
 * Cell modifier for the relationships table, in which only the "select" column can be edited. Each
 * row's checked state comes from the tables page's `m_allFKs` map, keyed by `ForeignKey`, and is
 * written back to it. After each edit the viewer row is refreshed.
 */
package com.ibm.datatools.optim.ui.wizards.export;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Class RelColCellModifier
 */
class RelColCellModifier implements ICellModifier {
	
	private RelationshipsWizardPage m_page;

	private TablesWizardPage m_tablesPage;
	/**
	 * Constructor
	 */
	public RelColCellModifier(RelationshipsWizardPage page, TablesWizardPage tablesPage) {
		super();
		m_page = page;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
	 */
	public boolean canModify(Object element, String property) {
		// The property string is compared with `COL_PROPERTIES[SELECT_COL_INDEX]`, i.e.
		// `"select"`; every other column is read-only.
		if ( property.equals(RelationshipsWizardPage.COL_PROPERTIES[RelationshipsWizardPage.SELECT_COL_INDEX]) ) {
			return true;
		} else {
			return false;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
	 */
	public Object getValue(Object element, String property) {
		// Here the element is the `ForeignKey` row object, and `Map.get` returns `null` for a key
		// that is not in the map.
		if ( property.equals(RelationshipsWizardPage.COL_PROPERTIES[RelationshipsWizardPage.SELECT_COL_INDEX]) ) {				
			// whether the foreign key is selected for export
			return m_page.m_tablesPage.m_allFKs.get(element);
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
	 */
	public void modify(Object element, String property, Object value) {
		if ( element == null ) {
			return;
		}
		// Unlike `getValue`, `modify` receives the SWT `TableItem`, so the `ForeignKey` is taken
		// from its data.
		TableItem item = (TableItem)element;
		ForeignKey rel = (ForeignKey)item.getData();
		if ( property.equals(RelationshipsWizardPage.COL_PROPERTIES[RelationshipsWizardPage.SELECT_COL_INDEX]) ) {
			m_page.m_tablesPage.m_allFKs.put( rel, (Boolean)value );	
		}
		// Refreshes only the edited property of that row, so the checkbox image is redrawn from
		// the updated map.
		m_page.exportRelsViewer.update(rel, new String[] {property});
	}
}
