package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;

/**
 * Key of a data type that is held by another object (e.g. a column's): it is named by the feature of
 * the object of its parent key that holds it.
 */
public class SQLDataTypePKey extends SQLOwnedObjectPKey {

	public SQLDataTypePKey(PKey ownerPKey, String featureName) {
		super(ownerPKey, featureName, SQLDataTypesPackage.eINSTANCE.getDataType());
	}

	@Override
	protected String getObjectType() {
		return "DTYPE"; //$NON-NLS-1$
	}
}
