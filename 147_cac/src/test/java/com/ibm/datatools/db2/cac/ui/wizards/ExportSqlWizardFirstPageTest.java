/*
 * Checks that the SQL export's first page accepts a .sql file path whose folder and file names
 * also contain dots.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.db2.cac.ui.properties.PropertiesPlatform;

import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

/** The first page of the SQL export: the file it exports. */
class ExportSqlWizardFirstPageTest {

	@Test
	void anSqlFileIsTakenWhereverItsPathHasDots() throws Exception {
		PropertiesPlatform.install();
		ExportSqlWizardFirstPage page = new ExportSqlWizardFirstPage(StructuredSelection.EMPTY);
		// A null result means no error message; the dots in "design.v2" and "create.tables" must
		// not be taken for the file's extension.
		assertNull(page.validateFileType("/design.v2/scripts/create.tables.sql"));
	}
}
