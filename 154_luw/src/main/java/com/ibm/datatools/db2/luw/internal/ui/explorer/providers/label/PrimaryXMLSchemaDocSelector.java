/*
 * Selects only primary XML schema documents, mirroring the non-primary selector. Any element that
 * is not a document throws ClassCastException on the cast.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.label;

import com.ibm.db.models.db2.DB2XMLSchemaDocument;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

public class PrimaryXMLSchemaDocSelector implements LabelSelector {
	public boolean select(Object element) {
		if (((DB2XMLSchemaDocument)element).isPrimary()) {
   			return true;
   		}
   		return false;
	}
}
