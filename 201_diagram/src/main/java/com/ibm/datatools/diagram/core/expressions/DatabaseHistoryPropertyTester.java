package com.ibm.datatools.diagram.core.expressions;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This class specifies a property tester for a sql database temporal table. The
 * property tester specifically tests for a SQLObject. If the SQLObject's
 * structural feature "temporalTable" is set, then this property tester will
 * resolve in a false value.
 * 
 */
public class DatabaseHistoryPropertyTester extends PropertyTester
{

	/**
	 * The property that will determine whether this SQLObject can support
	 * temporal tables.
	 */
	private static final String PROPERTY_SUPPORTS_TEMPORAL = "isNotHistoryTable";

	/**
	 * This must match the EMF structural feature name exactly, because it is looked up by name on
	 * each object's EClass.
	 */
	private static final String TEMPORAL_PROPERTY = "temporalTable";

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.expressions.IPropertyTester#test(java.lang.Object,
	 * java.lang.String, java.lang.Object[], java.lang.Object)
	 */
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue)
	{
		if (receiver instanceof SQLObject
				&& PROPERTY_SUPPORTS_TEMPORAL.equals(property))
		{
			SQLObject dbObject = (SQLObject) receiver;
			EClass eClass = dbObject.eClass();
			EStructuralFeature feature = eClass
					.getEStructuralFeature(TEMPORAL_PROPERTY);
			// Objects whose EClass has no "temporalTable" feature are treated as non-history
			// objects and pass the test.
			if (null != feature && dbObject.eIsSet(feature))
				return false;
		}
		// Any receiver that is not a SQLObject, or any other property name, also yields true, so
		// this tester never rejects what it does not recognise.
		return true;
	}
}
