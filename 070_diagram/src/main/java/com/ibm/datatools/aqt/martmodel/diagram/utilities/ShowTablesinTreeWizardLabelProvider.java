/*
 * Label provider for a wizard tree of schemas and base tables. A schema shows its name, and a
 * table shows schema and table name joined by a dot; for example, schema SALES and table ORDERS
 * give SALES.ORDERS. Images come from the Data Tools image service. It keeps no listeners and no
 * state.
 */
package com.ibm.datatools.aqt.martmodel.diagram.utilities;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

public class ShowTablesinTreeWizardLabelProvider implements ILabelProvider {

	@Override
	public void addListener(ILabelProviderListener listener) {		
	}

	@Override
	public void dispose() {		
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// No property change affects labels, so viewers never relabel an element on property
		// updates.
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {		
	}
	
	/*
	 * Get the image of the object
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {	
		return IDataToolsUIServiceManager.INSTANCE.getImageService(element);		
	}

	@Override
	public String getText(Object element) {
		if (element instanceof Schema){
			return ((Schema)element).getName();
		}
		else if( element instanceof BaseTable ){
			BaseTable table = (BaseTable)element;
			// String.valueOf turns a null schema name into the text null instead of throwing.
			return new StringBuilder(String.valueOf(table.getSchema().getName())).append(".").append(table.getName()).toString();
		}
		// Elements that are neither schemas nor base tables get no text.
		return null;
	}

}
