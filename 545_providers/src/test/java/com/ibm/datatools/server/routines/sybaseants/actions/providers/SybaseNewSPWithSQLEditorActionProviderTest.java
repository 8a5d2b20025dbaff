package com.ibm.datatools.server.routines.sybaseants.actions.providers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.common.util.DB2Version;

/**
 * New > Using Editor on the procedures and functions folders of the Data Source Explorer: offered on Sybase as well as
 * where the server routines offer it (DB2 and Derby), not on other databases.
 */
class SybaseNewSPWithSQLEditorActionProviderTest {

	@Test
	void offeredOnSybaseAndWhereTheServerRoutinesOfferIt() {
		SybaseNewSPWithSQLEditorActionProvider procedures = new SybaseNewSPWithSQLEditorActionProvider();
		SybaseNewUDFWithSQLEditorActionProvider functions = new SybaseNewUDFWithSQLEditorActionProvider();
		DB2Version sybase = DB2Version.getSharedInstance("Sybase", "15.x"); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(procedures.isActionVisible(sybase));
		assertTrue(functions.isActionVisible(sybase));
		assertTrue(procedures.isActionVisible(DB2Version.getSharedInstance("DB2 UDB", "V9.7"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(functions.isActionVisible(DB2Version.getSharedInstance("Derby", "10.1"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertFalse(functions.isActionVisible(DB2Version.getSharedInstance("DB2 UDB iSeries", "V5R4"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertFalse(procedures.isActionVisible(DB2Version.getSharedInstance("Oracle", "11"))); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
