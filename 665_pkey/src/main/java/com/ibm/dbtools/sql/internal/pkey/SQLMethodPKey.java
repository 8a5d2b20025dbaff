package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Key of a method, named within the list (the given feature) of the object of its parent key,
 * e.g. a schema's routines or a structured type's methods.
 */
public class SQLMethodPKey extends NamedSQLPkey {

	private final EReference feature;

	public SQLMethodPKey(String name, PKey parentPKey, EReference feature) {
		super(parentPKey, name, SQLRoutinesPackage.eINSTANCE.getMethod());
		this.feature = feature;
	}

	@Override
	public EObject find(Database database) {
		EObject parent = getParentPKey() != null ? getParentPKey().find(database) : null;
		if (parent == null || !parent.eClass().getEAllStructuralFeatures().contains(feature)) {
			return null;
		}
		Object value = parent.eGet(feature);
		EObject found = value instanceof Collection ? findByNameHelper((Collection<?>) value, getName()) : null;
		return getType().isInstance(found) ? found : null;
	}

	@Override
	protected String getObjectType() {
		return "M"; //$NON-NLS-1$
	}
}
