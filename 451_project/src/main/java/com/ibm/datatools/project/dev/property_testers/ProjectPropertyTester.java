package com.ibm.datatools.project.dev.property_testers;

import org.eclipse.core.expressions.PropertyTester;

/**
 * The base of the data development project's property testers (the routine and PL/SQL plug-ins test whether a project
 * or folder can hold objects of a kind); it answers no property of its own.
 */
public class ProjectPropertyTester extends PropertyTester {

	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		return false;
	}

	/**
	 * Whether a tested value is the one expected: with no expected value (a plain test), the value itself; else a
	 * Boolean or "true"/"false" that must equal it.
	 */
	protected boolean booleanTest(boolean value, Object expectedValue) {
		if (expectedValue == null) {
			return value;
		}
		if (expectedValue instanceof Boolean) {
			return value == ((Boolean) expectedValue).booleanValue();
		}
		return value == Boolean.valueOf(expectedValue.toString().trim()).booleanValue();
	}
}
