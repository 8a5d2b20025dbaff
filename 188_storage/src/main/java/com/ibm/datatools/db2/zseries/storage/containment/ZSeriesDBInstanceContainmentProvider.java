/*
 * Places z/OS database instances in the containment model: an instance's container is its
 * database, held through that database's instance list, and every instance shares one fixed group
 * id. For catalog instances the children are the catalog tablespaces; any other object falls back
 * to the inherited lookup.
 */
package com.ibm.datatools.db2.zseries.storage.containment;

import com.ibm.datatools.db2.zseries.storage.catalog.ZSeriesCatalogDBInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ZSeriesDBInstanceContainmentProvider extends AbstractContainmentProvider {

	public Collection getContainedElements(EObject obj) {
		Collection children;
		if (obj instanceof ZSeriesCatalogDBInstance) {
			ZSeriesCatalogDBInstance catalogDbInstance = (ZSeriesCatalogDBInstance) obj;
			// Copying into a new list lets callers change the result without altering the catalog
			// instance's own tablespace collection.
			children = new ArrayList(catalogDbInstance.getCatalogTablespaces());
		} else {
			children = super.getContainedElements(obj);
		}
		return children;
	}

	public EObject getContainer(EObject obj) {
		// The unchecked cast requires obj to be a ZSeriesDatabaseInstance; any other type throws
		// ClassCastException.
		ZSeriesDatabaseInstance dbInstance = (ZSeriesDatabaseInstance) obj;
		return dbInstance.getDatabase();
	}

	public EStructuralFeature getContainmentFeature(EObject obj) {
		return ZSeriesPackage.eINSTANCE.getZSeriesDatabase_DatabaseInstances();
	}

	public String getGroupId(EObject obj) {
		return "core.db2.zSeries.ZSeriesDatabaseInstance";
	}

}
