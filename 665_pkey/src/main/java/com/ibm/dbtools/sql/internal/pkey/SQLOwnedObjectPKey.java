package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Key of an object (a data type, an expression ...) that is held by another object (e.g. a
 * column's): it is named by the feature of the object of its parent key that holds it.
 */
abstract class SQLOwnedObjectPKey extends NamedSQLPkey {

	protected SQLOwnedObjectPKey(PKey ownerPKey, String featureName, EClass eclass) {
		super(ownerPKey, featureName, eclass);
	}

	@Override
	public EObject find(Database database) {
		EObject owner = getParentPKey() != null ? getParentPKey().find(database) : null;
		EStructuralFeature feature = owner != null ? owner.eClass().getEStructuralFeature(getName()) : null;
		Object value = feature != null ? owner.eGet(feature) : null;
		return getType().isInstance(value) ? (EObject) value : null;
	}

	@Override
	public boolean denotesObject(SQLObject object) {
		return getType().isInstance(object) && object.eContainingFeature() != null
				&& getName().equals(object.eContainingFeature().getName())
				&& parentDenotesOwner(object);
	}
}
