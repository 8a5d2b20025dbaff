/*
 * Places a zSeries database instance in the model tree, under its database's database-instances
 * feature. An instance loaded from the catalog reports its catalog tablespaces as children. Any
 * other instance falls back to the base provider.
 */
package com.ibm.datatools.db2.zseries.storage.containment;

import com.ibm.datatools.db2.zseries.storage.catalog.ZSeriesCatalogDBInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.wst.rdb.internal.core.containment.AbstractContainmentProvider;

public class ZSeriesDBInstanceContainmentProvider extends AbstractContainmentProvider {

	public Collection getContainedElements(EObject object) {
		Collection result = null;

		if (object instanceof ZSeriesCatalogDBInstance) {

			// The tablespaces are copied into a new list, so a caller that changes the result
			// leaves the instance's own list untouched.
			result = new ArrayList(((ZSeriesCatalogDBInstance) object).getCatalogTablespaces());
		} else {
			result = super.getContainedElements(object);
		}

		return result;
	}

	public EObject getContainer(EObject object) {
		// This cast throws ClassCastException for objects that are not database instances.
		ZSeriesDatabaseInstance zSeriesDatabaseInstance = (ZSeriesDatabaseInstance) object;
		return zSeriesDatabaseInstance.getDatabase();
	}

	public EStructuralFeature getContainmentFeature(EObject object) {
		return ZSeriesPackage.eINSTANCE.getZSeriesDatabase_DatabaseInstances();
	}

	public String getGroupId(EObject object) {
		return "core.db2.zSeries.ZSeriesDatabaseInstance";
	}
}
