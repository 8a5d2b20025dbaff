/*
 * Tests the first page of the wizard that updates a classic table from a copybook, for an IMS
 * table with a two-segment path and a native VSAM table with none. Each page comes from a fresh
 * wizard initialised with a selection of one table. The page then offers the table's segment
 * names, tracks the chosen segment, and enables group replacement only for the IMS table.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;
import com.ibm.datatools.db2.cac.ui.properties.PropertiesPlatform;
import com.ibm.db.models.db2.cac.CACIMSSegment;
import com.ibm.db.models.db2.cac.CACIMSTable;
import com.ibm.db.models.db2.cac.CACModelFactory;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;
import com.ibm.db.models.db2.cac.CACSchema;

import java.util.List;

import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * Update Classic Table from Copybook: an IMS table's columns are mapped anew for one segment of
 * its path (the leaf at first), which the new columns may replace; a table without a path only
 * has all its columns replaced or added to.
 */
class ModifyTableFromCopybookWizardTest {

	/**
	 * Order needed: init takes the selected table before addPages builds the pages and
	 * createControl fills the first one.
	 */
	private static ModifyTableFirstPage firstPage(Object table, Shell shell) {
		ModifyTableFromCopybookWizard wizard = new ModifyTableFromCopybookWizard();
		wizard.init(null, new StructuredSelection(table));
		wizard.addPages();
		wizard.getFirstPage().createControl(shell);
		return wizard.getFirstPage();
	}

	@Test
	void anImsTablesColumnsAreMappedForASegmentOfItsPath() throws Exception {
		PropertiesPlatform.install();
		new DB2CACUIPlugin() { // its dialog settings kept in memory (no workbench state location here)
			private final IDialogSettings settings = new DialogSettings("Workbench"); //$NON-NLS-1$

			public IDialogSettings getDialogSettings() {
				return settings;
			}
		};
		CACIMSTable parts = CACModelFactory.eINSTANCE.createCACIMSTable();
		parts.setName("PARTS");
		CACIMSSegment root = CACModelFactory.eINSTANCE.createCACIMSSegment();
		root.setName("PARTROOT");
		CACIMSSegment stock = CACModelFactory.eINSTANCE.createCACIMSSegment();
		stock.setName("STOKSTAT");
		// PARTROOT is the root and STOKSTAT its child, so STOKSTAT is the leaf.
		root.setNextSegment(stock);
		parts.setCACIMSSegment(root);
		CACNativeVSAMTable orders = CACModelFactory.eINSTANCE.createCACNativeVSAMTable();
		orders.setName("ORDERS");
		CACSchema schema = CACModelFactory.eINSTANCE.createCACSchema();
		schema.setName("CAC");
		schema.getTables().add(parts);
		schema.getTables().add(orders);

		Shell shell = new Shell(Display.getDefault());
		try {
			ModifyTableFirstPage ims = firstPage(parts, shell);
			// The path lists segment names from root to leaf.
			assertEquals(List.of("PARTROOT", "STOKSTAT"), ims.getVPathHolder());
			assertEquals("STOKSTAT", ims.getSegment().getText());
			assertSame(stock, ims.getCACIMSSegment());
			// Choosing index 0 in the segment combo switches the page's segment to the root.
			ims.getSegment().select(0);
			assertSame(root, ims.getCACIMSSegment());
			assertTrue(ims.getReplaceGroupButton().isEnabled());
			// no data definition named yet
			assertFalse(ims.isPageComplete());

			ModifyTableFirstPage vsam = firstPage(orders, shell);
			// For a table without segments the path is empty, replacing a group is off and
			// replacing all columns is preselected.
			assertTrue(vsam.getVPathHolder().isEmpty());
			assertFalse(vsam.getReplaceGroupButton().isEnabled());
			assertTrue(vsam.getReplaceAllButton().getSelection());
		} finally {
			shell.dispose();
		}
	}
}
