/*
 * Selects XML schema documents that are not primary. Any element that is not a
 * DB2XMLSchemaDocument throws ClassCastException on the cast.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.label;

import com.ibm.db.models.db2.DB2XMLSchemaDocument;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

public class NonPrimaryXMLSchemaDocSelector implements LabelSelector {
	public boolean select(Object element) {
		if (((DB2XMLSchemaDocument)element).isPrimary()) {
   			return false;
   		}
   		return true;
	}
}
