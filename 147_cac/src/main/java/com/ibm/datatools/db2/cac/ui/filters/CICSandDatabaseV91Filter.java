/*
 * Accepts a selected element only when it resolves to a CACCICSVSAMTable whose owning database
 * reports exactly the version string "V9"; null and every other type are rejected.
 */
package com.ibm.datatools.db2.cac.ui.filters;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.cac.CACCICSVSAMTable;

import org.eclipse.emf.ecore.EObject;

public class CICSandDatabaseV91Filter extends DataToolsFilter {

	public boolean select(Object toTest) {
		EObject eObj = getObject(toTest);
		if (eObj != null && eObj instanceof CACCICSVSAMTable) {
			if(((CACCICSVSAMTable)eObj).getSchema().getDatabase().getVersion().equals("V9")) //$NON-NLS-1$
				return true;
		}
		return false;
	}

}
