package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;

/**
 * Key of a value expression (a default value, a generation expression ...) that is held by another object (e.g. a column's): it is named by the feature of
 * the object of its parent key that holds it.
 */
public class SQLValueExpressionPKey extends SQLOwnedObjectPKey {

	public SQLValueExpressionPKey(PKey ownerPKey, String featureName) {
		super(ownerPKey, featureName, SQLExpressionsPackage.eINSTANCE.getValueExpression());
	}

	@Override
	protected String getObjectType() {
		return "VEXP"; //$NON-NLS-1$
	}
}
