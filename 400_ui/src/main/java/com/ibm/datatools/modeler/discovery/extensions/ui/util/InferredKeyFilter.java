/*
 * Limits a property tab to key constraints held in a model rather than a live catalog. select
 * resolves the selection to an EObject and accepts a PrimaryKey, UniqueConstraint or ForeignKey
 * that is not an ICatalogObject.
 */
package com.ibm.datatools.modeler.discovery.extensions.ui.util;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.emf.ecore.EObject;

public class InferredKeyFilter extends DataToolsFilter {

	@Override
	public boolean select(Object toTest) {
		boolean supports = false;
		EObject eObj = getObject(toTest);
		// Both parts must hold: a ForeignKey that also implements ICatalogObject is rejected, and
		// a null object fails every instanceof test.
		if ((eObj instanceof PrimaryKey || eObj instanceof UniqueConstraint || eObj instanceof ForeignKey)
				&& (!(eObj instanceof ICatalogObject))) {
			supports = true;
		}

		return supports;

	}

}
