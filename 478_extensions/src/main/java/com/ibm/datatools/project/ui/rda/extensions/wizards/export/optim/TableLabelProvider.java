/*
 * Supplies labels and icons for the export wizard's viewers. The no-argument constructor serves
 * the tree dialogs, which only call getText and getImage. The page-and-type constructor serves the
 * source page's table, which calls getColumnText and getColumnImage with the column constants from
 * ExportToOptimSourceWizardPage. Text for a row depends on the column: keys as an arrow plus the
 * referenced table, named elements by name, a row count computed from the table name, and the
 * element's description.
 */
package com.ibm.datatools.project.ui.rda.extensions.wizards.export.optim;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

class TableLabelProvider  extends LabelProvider implements ITableLabelProvider {
	/**
	 * Shared service that provides per-element icons and display types.
	 */
	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;
	/**
	 * 0 for the dialog constructor and 1 for the source page's table.
	 */
	private int m_type = 0;
	private ExportToOptimSourceWizardPage m_page;
	
	public TableLabelProvider(){
	}
	
	public TableLabelProvider(ExportToOptimSourceWizardPage page, int type) {
		m_type = type;
		m_page = page;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int colIndex) {
		Image aImage = null;

		switch (colIndex){
			case ExportToOptimSourceWizardPage.HEAD_COL_INDEX :
				// In the table's head column, rows that are not base tables get no image.
				if ((m_type == 1) && !(element instanceof BaseTable))
					return null;
				if (((SQLObject)element).getName().equals(m_page.getHeadTableName()))
					return null;
				else
					return null;
			case ExportToOptimSourceWizardPage.TABLE_FK_COL_INDEX:
				// The icon comes from the label service registered for the element's type.
				aImage =  imageService.getLabelService(element).getIcon();
				break;
		}
		return aImage;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int colIndex) {
		String label = "";
		
		switch (colIndex){
			case ExportToOptimSourceWizardPage.TABLE_FK_COL_INDEX :
				if (element instanceof ForeignKey){
					// A foreign key that references CUSTOMER is shown as "-> CUSTOMER".
					label = "-> " + ((ForeignKey)element).getReferencedTable().getName();
				}
				else if (element instanceof ENamedElement){
					label =  ((ENamedElement)(element)).getName();
				}
				else{
					// Elements without a name fall back to the display type reported by the label
					// service.
					label = imageService.getLabelService(element).getDisplayType();
				}
				break;	
			case ExportToOptimSourceWizardPage.FILTER_COL_INDEX :
				break;	
			case ExportToOptimSourceWizardPage.ROWCOUNT_COL_INDEX :
				// placeholder row count derived from the table name
				if (element instanceof BaseTable){
					// The count is the sum of the name's char codes, so a table named "AB" shows
					// 65 + 66 = 131; foreign key rows show an empty string.
					char nameChar[] = ((SQLObject)element).getName().toCharArray();
					int count = 0;
					for (int i = 0; i < nameChar.length; i++) {
						count += (int)(nameChar[i]);
					}
					label = Integer.toString(count);
				}
				break;
			case ExportToOptimSourceWizardPage.COMMENT_COL_INDEX :
				// The cast assumes every row is an SQLObject, which holds for the tables and keys
				// that the source page inserts.
				label = ((SQLObject)element).getDescription();
				break;
		}
		return label;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
		return imageService.getLabelService(element).getIcon();
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		// The dialogs show named elements by name and everything else by the label service's
		// display type.
		if (element instanceof ENamedElement){
			return ((ENamedElement)(element)).getName();
		}
		return imageService.getLabelService(element).getDisplayType();
	}		
}
