package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Key of a data type that is held by another object (e.g. a column's): it is named by the feature of
 * the object of its parent key that holds it.
 */
public class SQLDataTypePKey extends NamedSQLPkey {

	public SQLDataTypePKey(PKey ownerPKey, String featureName) {
		super(ownerPKey, featureName, SQLDataTypesPackage.eINSTANCE.getDataType());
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

	@Override
	protected String getObjectType() {
		return "DTYPE"; //$NON-NLS-1$
	}
}
