/*
 * Places z/OS tablespaces in the containment model under the database instance's tablespace list,
 * with one fixed group id for all of them.
 */
package com.ibm.datatools.db2.zseries.storage.containment;

import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ZSeriesTableSpaceContainmentProvider extends AbstractContainmentProvider {

	/**
	 * The argument is never inspected, so every object gets the same feature.
	 */
	public EStructuralFeature getContainmentFeature(EObject obj) {
		return ZSeriesPackage.eINSTANCE.getZSeriesDatabaseInstance_Tablespaces();
	}

	public String getGroupId(EObject obj) {
		return "core.db2.zSeries.ZSeriesTableSpace";
	}

}
