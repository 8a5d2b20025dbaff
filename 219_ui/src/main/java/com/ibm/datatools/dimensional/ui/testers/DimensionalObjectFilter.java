package com.ibm.datatools.dimensional.ui.testers;

import org.eclipse.jface.viewers.IFilter;

/**
 * A base object filter class to use the DimensionalPropertyTester to test if the object is Dimensional Model related.
 * 
 *
 */
public class DimensionalObjectFilter implements IFilter {

	/**
	 * Singleton of the dimensional property tester
	 */
	protected static final DimensionalPropertyTester TESTER = new DimensionalPropertyTester();

	/**
	 * Every receiver is checked against the enabled property with an expected value of true.
	 */
	@Override
	public boolean select(Object toTest) {
		// A null expected value makes the tester compare against true.
		return TESTER.test(toTest, DimensionalPropertyTester.ENABLED_PROPERTY, new Object[0], null);
	}
}
