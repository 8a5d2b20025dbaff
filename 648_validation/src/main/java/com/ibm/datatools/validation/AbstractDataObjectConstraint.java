package com.ibm.datatools.validation;

import com.ibm.datatools.internal.core.util.ModelHelper;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;

/**
 * Base of the constraints on data model objects: finds the object that a problem is reported
 * against (a column's table) and the database that an object belongs to.
 */
public abstract class AbstractDataObjectConstraint extends AbstractModelConstraint {

	/**
	 * The object shown for a target in the model: the target itself when a schema or a database
	 * holds it (a table, a table space) or when it is a schema or a database, else the nearest
	 * container that is (a column's, constraint's or index's table).
	 */
	protected EObject getDisplayableContainer(EObject target) {
		EObject object = target;
		while (!(object instanceof Schema) && !(object instanceof Database)) {
			EObject container = getContainer(object);
			if (container == null || container instanceof Schema || container instanceof Database) {
				return object;
			}
			object = container;
		}
		return object;
	}

	/** The database that holds the object, or null when it is in none. */
	protected Database getDatabase(EObject object) {
		return ModelHelper.getDatabase(object);
	}

	/** The logical container: the data tools containment service's where it runs, else EMF's. */
	private static EObject getContainer(EObject object) {
		EObject container = Platform.isRunning() ? ContainmentServiceImpl.INSTANCE.getContainer(object) : null;
		return container != null ? container : object.eContainer();
	}
}
