package com.ibm.datatools.project.ui.rda.extensions.wizards.export.optim;

import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Cell modifier for the export table; only the head and filter columns can be edited.
 */
class ColCellModifier implements ICellModifier {
	private ExportToOptimSourceWizardPage m_page; 
	
	public ColCellModifier(ExportToOptimSourceWizardPage page)
	{
		m_page = page;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
	 */
	public boolean canModify(Object element, String property) {
		if (!property.equals(ExportToOptimSourceWizardPage.COL_PROPETIES[ExportToOptimSourceWizardPage.HEAD_COL_INDEX])
			&& !property.equals(ExportToOptimSourceWizardPage.COL_PROPETIES[ExportToOptimSourceWizardPage.FILTER_COL_INDEX]))
			return false; 
		
		return true;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
	 */
	public Object getValue(Object element, String property) {
		// The head editor starts from whether this row is the head; other editors start empty.
		if (property.equals(ExportToOptimSourceWizardPage.COL_PROPETIES[ExportToOptimSourceWizardPage.HEAD_COL_INDEX]))
			return Boolean.valueOf(element != null && element == m_page.getHeadTable());
		return "";
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
	 */
	public void modify(Object element, String property, Object value) {
		if (property.equals(ExportToOptimSourceWizardPage.COL_PROPETIES[ExportToOptimSourceWizardPage.HEAD_COL_INDEX])){
			// Only a row whose data is a BaseTable can become the head; other rows are
			// ignored.
			if (!(((TableItem)element).getData() instanceof BaseTable))
				return;
			BaseTable tableObj = (BaseTable)((TableItem)element).getData();
			BaseTable oldTable = m_page.getHeadTable();
			m_page.setHeadTable(tableObj);
			// Both the old and new head rows are refreshed so only one row shows as head; oldTable
			// may be null the first time.
			if (oldTable != null)
				m_page.exportTableViewer.update(oldTable, new String[] { property } );
			m_page.exportTableViewer.update(tableObj, new String[] { property } );
		}else if (property.equals(ExportToOptimSourceWizardPage.COL_PROPETIES[ExportToOptimSourceWizardPage.FILTER_COL_INDEX])){
		}
	}
}
