package com.ibm.datatools.server.routines.wizard.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

/**
 * The source collection id the New Package Version page copies a z/OS procedure's package from.
 */
class SpPackageVersionNamePageTest {

	/** The page as far as the source collection id reads it, its build options; made without its constructor, which reads the connection. */
	private static SpPackageVersionNamePage page(ZSeriesRoutineExtOptions options) throws Exception {
		Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		SpPackageVersionNamePage page = (SpPackageVersionNamePage) unsafe.getClass().getMethod("allocateInstance", Class.class) //$NON-NLS-1$
				.invoke(unsafe, SpPackageVersionNamePage.class);
		page.bldOptions = options;
		return page;
	}

	@Test
	void theSourceCollectionIsThePackageOptionOrNullid() throws Exception {
		ZSeriesRoutineExtOptions options = ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions();
		options.setColid(""); //$NON-NLS-1$
		options.setBindOpts("PACKAGE(COLL1) QUALIFIER(Q)"); //$NON-NLS-1$
		assertEquals("COLL1", page(options).getSourceCollIdText()); //$NON-NLS-1$
		options.setBindOpts("QUALIFIER(Q)"); //$NON-NLS-1$
		assertEquals("NULLID", page(options).getSourceCollIdText()); //$NON-NLS-1$
		// a procedure with no extended options
		assertEquals("NULLID", page(null).getSourceCollIdText()); //$NON-NLS-1$
	}
}
