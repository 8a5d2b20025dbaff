package com.ibm.datatools.aqt.acceleditor.wizards;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.common.util.DB2Version;

import org.junit.jupiter.api.Test;

/**
 * The connection page of the table specifications import and export offers only databases of an
 * allowed product at or above its minimum version.
 */
class ImportExportWizardConnectionsPageTest {

	@Test
	void allowsTheProductFromItsMinimumVersionOn() {
		ImportExportWizardConnectionsPage page = new ImportExportWizardConnectionsPage("connections");
		page.setAllowedProductVersions(ImportExportWizardConnectionsPage.ALLOWED_DB2_VERSION10);

		assertTrue(page.isAllowedProductVersion(new DB2Version("DB2 UDB zSeries", "10")));
		assertTrue(page.isAllowedProductVersion(new DB2Version("DB2 UDB zSeries", "12")));
		assertFalse(page.isAllowedProductVersion(new DB2Version("DB2 UDB zSeries", "9")));
		assertFalse(page.isAllowedProductVersion(new DB2Version("DB2 UDB", "11")));
	}
}
