/*
 * Tells the containment framework that a zSeries tablespace is held under a database instance's
 * tablespaces feature and belongs to the zSeries tablespace group. All other behaviour is
 * inherited from the base provider.
 */
package com.ibm.datatools.db2.zseries.storage.containment;

import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.wst.rdb.internal.core.containment.AbstractContainmentProvider;

public class ZSeriesTableSpaceContainmentProvider extends AbstractContainmentProvider {

	public EStructuralFeature getContainmentFeature(EObject object) {
		return ZSeriesPackage.eINSTANCE.getZSeriesDatabaseInstance_Tablespaces();
	}

	public String getGroupId(EObject object) {

		return "core.db2.zSeries.ZSeriesTableSpace";
	}

}
