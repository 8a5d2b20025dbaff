/*
 * Labels the filter dialog entries. Icons come from the DataTools label service. The text depends
 * on the kind of element: tables get a schema prefix, wrappers get their data source, other named
 * elements show their name, and any other object shows its display type from the label service.
 */
package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.db.models.db2.luw.LUWWrapper;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 *	LabelProvider for the Filter Dialogs 
 *
 */
class FilterLabelProvider extends LabelProvider {
	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

	public Image getImage(Object element) {
		return imageService.getLabelService().getElementIcon(element);
	}
	
	public String getText(Object element) {
		if (element instanceof ENamedElement) {
			String name = ((ENamedElement)element).getName();
			if (element instanceof Table) {
				Schema s = ((Table)element).getSchema();
				// Example: table EMP in schema HR reads "HR.EMP"; a table without a schema reads
				// "EMP". A null schema name shows as "null." because of String.valueOf.
				return new StringBuilder(s != null ? new StringBuilder(String.valueOf(s.getName())).append(".").toString() : "").append(name).toString();
			} else if (element instanceof LUWWrapper) {
				// Example: wrapper W1 reads "W1 (X)", where X is the literal of its data source
				// enum. The wrapper must have a data source, or getDataSource().getLiteral()
				// fails.
				name = new StringBuilder(String.valueOf(name)).append(" (").append(((LUWWrapper)element).getDataSource().getLiteral().toString()).append(")").toString();
			}
			return name;
		} else {
			return imageService.getLabelService().getElementDisplayType(element);
		}
	}
}
