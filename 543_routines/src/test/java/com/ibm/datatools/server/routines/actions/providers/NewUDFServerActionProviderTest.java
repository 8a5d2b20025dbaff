package com.ibm.datatools.server.routines.actions.providers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.common.util.DB2Version;

/**
 * New > User-Defined Function on the functions folder of the Data Source Explorer: offered on DB2
 * for Linux, UNIX and Windows, DB2 for z/OS and Derby, not on DB2 for i (whose functions the
 * launcher does not make).
 */
class NewUDFServerActionProviderTest {

	@Test
	void offeredOnDB2AndDerbyButNotOnDB2ForI() {
		NewUDFServerActionProvider provider = new NewUDFServerActionProvider();
		assertTrue(provider.isActionVisible(DB2Version.getSharedInstance("DB2 UDB", "V9.7"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(provider.isActionVisible(DB2Version.getSharedInstance("DB2 UDB zSeries", "V9 (New-Function Mode)"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(provider.isActionVisible(DB2Version.getSharedInstance("Derby", "10.1"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertFalse(provider.isActionVisible(DB2Version.getSharedInstance("DB2 UDB iSeries", "V5R4"))); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
