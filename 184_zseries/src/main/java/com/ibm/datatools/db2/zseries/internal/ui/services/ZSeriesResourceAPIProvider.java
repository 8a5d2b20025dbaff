/*
 * Copies model objects into a target container. Only when the target is a zSeries database
 * instance and the object is a zSeries table space is a copy added to that instance's table
 * spaces. Every other pair is ignored.
 */
package com.ibm.datatools.db2.zseries.internal.ui.services;

import com.ibm.datatools.core.ui.services.IResourceAPIProvider;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class ZSeriesResourceAPIProvider implements IResourceAPIProvider {

	public ZSeriesResourceAPIProvider() {
	}

	public void copy(SQLObject object, SQLObject target) {
		if (target instanceof ZSeriesDatabaseInstance) {
			if (object instanceof ZSeriesTableSpace) {
				((ZSeriesDatabaseInstance)target).getTablespaces().add(copySource(object));
			}
		}
	}

	/**
	 * Copy the specified source EObject.
	 * @param sourceEObject to be copied
	 * @return EObject
	 */
	private EObject copySource(EObject sourceEObject)
	{
		// EcoreUtil.copy makes a deep copy including contained objects, so the source stays in its
		// own container.
		return EcoreUtil.copy(sourceEObject);
	}
	
}
