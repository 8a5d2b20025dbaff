/*
 * Limits a property tab to columns held in a model rather than a live database catalog. select
 * resolves the selection to an EObject and accepts only a Column that is not an ICatalogObject.
 */
package com.ibm.datatools.modeler.discovery.extensions.ui.util;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;

public class ClassficationFilter extends DataToolsFilter {

	@Override
	public boolean select(Object toTest) {
		boolean supports = false;
		EObject eObj = getObject(toTest);
		// A null from getObject fails both tests, so select returns false.
		if (eObj instanceof Column && (!(eObj instanceof ICatalogObject))) {
			supports = true;
		}

		return supports;

	}

}
