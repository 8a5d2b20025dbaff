/*
 * Property tester that answers false for isNotHistoryTable only when the receiver is an SQLObject
 * whose EClass declares a temporalTable feature and that feature is set; any other receiver,
 * property or unset feature answers true.
 */
package com.ibm.datatools.project.internal.ui.explorer.tester;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class DatabaseHistoryPropertyTester extends PropertyTester {

	private static final String PROPERTY_SUPPORTS_TEMPORAL = "isNotHistoryTable"; //$NON-NLS-1$

	private static final String TEMPORAL_PROPERTY = "temporalTable"; //$NON-NLS-1$

	public DatabaseHistoryPropertyTester() {
		super();
	}

	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (receiver instanceof SQLObject && PROPERTY_SUPPORTS_TEMPORAL.equals(property)) {
			SQLObject sqlObject = (SQLObject)receiver;
			// The feature is looked up by name, so EClasses without it give null and the object
			// passes.
			EStructuralFeature histTblFeat = sqlObject.eClass().getEStructuralFeature(TEMPORAL_PROPERTY);
			if (histTblFeat != null && sqlObject.eIsSet(histTblFeat))
				return false;
		}
		return true;
	}


}
