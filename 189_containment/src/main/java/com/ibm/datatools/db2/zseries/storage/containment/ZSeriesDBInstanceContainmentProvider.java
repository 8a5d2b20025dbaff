/*
 * Places a z/OS database instance in the model tree for the generic containment framework: its
 * parent is the database that owns it, linked through that database's database-instances feature.
 * Catalog-loaded instances list their catalog tablespaces as children, and every instance falls
 * under one fixed group id.
 */
package com.ibm.datatools.db2.zseries.storage.containment;

import com.ibm.datatools.db2.zseries.storage.catalog.ZSeriesCatalogDBInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;

/**
 * A containment provider for z/OS based database instances
 */
public class ZSeriesDBInstanceContainmentProvider extends AbstractContainmentProvider
{
	/*
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainer(org.eclipse.emf.ecore.EObject)
	 */
	public EObject getContainer(EObject obj) {
		// The cast assumes callers pass only database instances; any other object raises
		// ClassCastException.
		ZSeriesDatabaseInstance dbInstance = (ZSeriesDatabaseInstance)obj;
		return dbInstance.getDatabase();
	}

	/*
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainmentFeature(org.eclipse.emf.ecore.EObject)
	 */
	public EStructuralFeature getContainmentFeature(EObject obj) {
		// The same feature is returned whatever object is passed in.
		return ZSeriesPackage.eINSTANCE.getZSeriesDatabase_DatabaseInstances();
	}

	/*
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainedElements(org.eclipse.emf.ecore.EObject)
	 */
	public Collection getContainedElements(EObject obj) {
		Collection coll = null;
		// Only catalog-loaded instances know their tablespaces; all others fall back to the
		// superclass default.
		if (obj instanceof ZSeriesCatalogDBInstance) {
			ZSeriesCatalogDBInstance dbInstance = (ZSeriesCatalogDBInstance)obj;
			coll = dbInstance.getCatalogTablespaces();
		} else coll = super.getContainedElements(obj);
		return  coll;
	}

	/**
	 * Every instance, catalog-loaded or not, shares this one group id.
	 */
	public String getGroupId(EObject obj){
		return "core.db2.zSeries.ZSeriesDatabaseInstance";
	}
}
