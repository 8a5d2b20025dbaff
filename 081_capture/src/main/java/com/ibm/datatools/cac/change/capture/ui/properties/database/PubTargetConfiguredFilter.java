/*
 * Property-sheet filter that accepts a selection only when it resolves to a catalog database that
 * has capture parameters. Everything else is rejected, including a null resolved object.
 */
package com.ibm.datatools.cac.change.capture.ui.properties.database;

import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.cac.CACCaptureParms;

import org.eclipse.emf.ecore.EObject;

public class PubTargetConfiguredFilter extends DataToolsFilter
{

	/*
	 * @see
	 * com.ibm.datatools.modeler.properties.common.DataToolsFilter#select(java
	 * .lang.Object)
	 */
	public boolean select(Object toTest) {
		// The inherited getObject turns the raw selection into the model object tested below.
		EObject eObj = getObject(toTest);
		if (eObj != null && eObj instanceof CACCatalogDatabase) {
			CACCaptureParms parms = ((CACCatalogDatabase) eObj).getCaptureParms();
			if (parms != null) {
				return true;
			}
			else {
				return false;
			}
		}

		return false;
	}
}
