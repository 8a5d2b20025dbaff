/*
 * Builds the export wizard's RegExFilter by reflection and checks two names against proc$*. The
 * dollar sign matches itself and the asterisk matches any tail. Lowercase filter text selects the
 * uppercase name PROC$1.
 */
package com.ibm.datatools.db2.routines.export.wizards;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Constructor;

import org.eclipse.jface.viewers.ViewerFilter;
import org.junit.jupiter.api.Test;

/** The export wizard's name filter: '*' and '?' are wildcards, every other character stands for itself. */
class EWSlushBucketCompositeFilterTest {

	private static ViewerFilter filter(String text) throws Exception {
		Constructor<EWSlushBucketComposite.RegExFilter> c = EWSlushBucketComposite.RegExFilter.class
				.getDeclaredConstructor(EWSlushBucketComposite.class, String.class);
		// An inner class constructor takes its outer instance first, and null is passed for it.
		return c.newInstance(null, text);
	}

	@Test
	void aDollarInTheFilterMatchesADollarInTheName() throws Exception {
		ViewerFilter f = filter("proc$*"); //$NON-NLS-1$

		assertTrue(f.select(null, null, "PROC$1")); //$NON-NLS-1$
		assertFalse(f.select(null, null, "PROC1")); //$NON-NLS-1$
	}
}
