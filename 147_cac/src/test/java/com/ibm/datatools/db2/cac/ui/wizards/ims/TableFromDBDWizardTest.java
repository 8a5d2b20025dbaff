/*
 * Drives TableFromDBDWizard pages inside a shell, with the plug-ins built once for the whole class
 * and the CDAPlugin instance cleared again after it. Where a test needs a choice made on the first
 * page, it writes the first page's private field by reflection rather than through its controls.
 * The tests cover the copybook pages built for the chosen leaf's path and their order, the second
 * page reading its schema from the first page, an empty segment page, and a table name checked
 * again against a new schema.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.cac.models.ims.classicIMS.ClassicIMSFactory;
import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.ims.classicIMS.IMSDatabaseType;
import com.ibm.datatools.cac.models.ims.classicIMS.Segment;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;
import com.ibm.datatools.db2.cac.ui.properties.PropertiesPlatform;
import com.ibm.datatools.db2.cac.ui.wizards.TableCopybookColumnPage;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACIMSTable;
import com.ibm.db.models.db2.cac.CACModelFactory;
import com.ibm.db.models.db2.cac.CACSchema;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * New > Classic IMS Table: the table maps the path from the DBD's root to the leaf segment chosen,
 * a copybook page for each segment of it, in that order, then the summary.
 */
class TableFromDBDWizardTest {

	/**
	 * Sets both directions of the link, parent segment and parent's leaves, so the wizard can walk
	 * from a chosen leaf up to the root as well as down from the root.
	 */
	private static Segment segment(String name, Segment parent) {
		Segment segment = ClassicIMSFactory.eINSTANCE.createSegment();
		segment.setName(name);
		if (parent != null) {
			segment.setParentSegment(parent);
			parent.getLeaves().add(segment);
		}
		return segment;
	}

	/**
	 * Runs once before any test of the class, so every test shares the same plug-in instances and
	 * in-memory dialog settings.
	 */
	@BeforeAll
	static void plugins() throws Exception {
		PropertiesPlatform.install();
		new com.ibm.datatools.cac.CDAPlugin(); // the image registry of the pages' field decorations
		new DB2CACUIPlugin() { // its dialog settings kept in memory (no workbench state location here)
			private final IDialogSettings settings = new DialogSettings("Workbench"); //$NON-NLS-1$

			public IDialogSettings getDialogSettings() {
				return settings;
			}
		};
	}

	/**
	 * Clears CDAPlugin's static instance field by reflection after the last test, so test classes
	 * run later in the same JVM find no CDAPlugin instance.
	 */
	@AfterAll
	static void noPlugin() throws Exception {
		Field plugin = com.ibm.datatools.cac.CDAPlugin.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		plugin.set(null, null);
	}

	@Test
	void eachSegmentOfTheLeafsPathGetsACopybookPage() throws Exception {
		DBD dbd = ClassicIMSFactory.eINSTANCE.createDBD();
		dbd.setName("DI21PART");
		dbd.setDatabaseType(IMSDatabaseType.HIDAM_LITERAL);
		Segment root = segment("PARTROOT", null);
		segment("STANINFO", root);
		Segment stock = segment("STOKSTAT", root);
		segment("CYCCOUNT", stock);
		dbd.setRoot(root);

		Shell shell = new Shell(Display.getDefault());
		try {
			TableFromDBDWizard wizard = new TableFromDBDWizard(null, StructuredSelection.EMPTY);
			wizard.addPages();
			TableDBDWizardSecondPage second = wizard.getSecondPage();
			second.createControl(shell);
			second.initDbdControl(dbd);
			assertEquals(Messages.TableDBDWizardSecondPage_25, second.getTitle()); // the page names what it asks
			// SWT's Combo.select sends no selection event, so the listener method is called
			// directly to make the wizard react to the choice.
			second.getLeafSegmentCombo().select(second.getLeafSegmentCombo().indexOf("CYCCOUNT"));
			second.leafSegmentSelectionListener();

			// Asking for the page after the third builds the copybook pages for the path from the
			// root down to CYCCOUNT, PARTROOT then STOKSTAT then CYCCOUNT; STANINFO is not on that
			// path and gets no page.
			IWizardPage next = wizard.getNextPage(wizard.getThirdPage());

			List<String> pages = new ArrayList<String>();
			for (Object page : wizard.getCopybookPageHolder())
				pages.add(((TableDBDCopybookColumnPage) page).getSegmentName());
			assertEquals(List.of("PARTROOT", "STOKSTAT", "CYCCOUNT"), pages);
			// The first page of the path is the one that follows the third page.
			assertSame(wizard.getCopybookPageHolder().get(0), next);
			assertSame(wizard.getCopybookPageHolder().get(2), wizard.getNextPage((IWizardPage) wizard.getCopybookPageHolder().get(1)));
			// no view: the last segment's page leads to the summary
			IWizardPage last = wizard.getNextPage((IWizardPage) wizard.getCopybookPageHolder().get(2));
			// The summary page reached must be the plain summary, not its subclass with the where
			// clause.
			assertTrue(last instanceof TableDBDWizardSummaryPage && !(last instanceof TableDBDSummaryWherePage));
			// the path stays as the pages were made for it
			assertFalse(second.getControl().getEnabled());
		} finally {
			shell.dispose();
		}
	}

	@Test
	void nextFromTheDiagramPageShowsThePathPageOnTheFirstPagesSchema() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			TableFromDBDWizard wizard = new TableFromDBDWizard(null, StructuredSelection.EMPTY);
			wizard.addPages();
			CACSchema schema = CACModelFactory.eINSTANCE.createCACSchema();
			// Puts a schema into the first page's private selection, as if it had been chosen
			// there.
			Field chosen = TableDBDWizardFirstPage.class.getDeclaredField("selectedSchema");
			chosen.setAccessible(true);
			chosen.set(wizard.getFirstPage(), schema);
			TableDBDWizardSecondPage second = wizard.getSecondPage();
			second.createControl(shell);
			second.setPreviousPage(wizard.getPages()[1]); // Next from the diagram page
			// Showing the page after Next from the diagram page makes it take the first page's
			// schema, which the test reads back from its private field.
			second.setVisible(true);
			Field read = TableDBDWizardSecondPage.class.getDeclaredField("schema");
			read.setAccessible(true);
			assertSame(schema, read.get(second));
		} finally {
			shell.dispose();
		}
	}

	@Test
	void aSegmentPageGivesItsColumns() throws Exception {
		DBD dbd = ClassicIMSFactory.eINSTANCE.createDBD();
		dbd.setName("DI21PART");
		// A DBD with only a root segment, so the leaf combo has one entry and index 0 selects
		// PARTROOT.
		dbd.setDatabaseType(IMSDatabaseType.HIDAM_LITERAL);
		dbd.setRoot(segment("PARTROOT", null));
		Shell shell = new Shell(Display.getDefault());
		try {
			TableFromDBDWizard wizard = new TableFromDBDWizard(null, StructuredSelection.EMPTY);
			wizard.addPages();
			CACDatabase database = CACModelFactory.eINSTANCE.createCACDatabase();
			database.setVendor("Classic Integration");
			database.setVersion("V9");
			Field chosen = TableDBDWizardFirstPage.class.getDeclaredField("selectedDatabase");
			chosen.setAccessible(true);
			// The first page's database is set with a vendor and version before the segment page
			// is reached.
			chosen.set(wizard.getFirstPage(), database);
			TableDBDWizardSecondPage second = wizard.getSecondPage();
			second.createControl(shell);
			second.initDbdControl(dbd);
			second.getLeafSegmentCombo().select(0);
			second.leafSegmentSelectionListener();
			// With a one-segment path, the page after the third is PARTROOT's copybook page.
			TableDBDCopybookColumnPage page = (TableDBDCopybookColumnPage) wizard.getNextPage(wizard.getThirdPage());
			page.createControl(shell);
			assertEquals(0, page.getColumns().size()); // no copybook yet: no columns (the summary asks each page)
			page.setVisible(true);
			// The tree viewer is declared on the superclass TableCopybookColumnPage, so the field
			// is looked up there and not on the subclass.
			Field tree = TableCopybookColumnPage.class.getDeclaredField("cbTreeViewer");
			tree.setAccessible(true);
			assertEquals(0, ((CheckboxTreeViewer) tree.get(page)).getTree().getItemCount()); // and no element row
		} finally {
			shell.dispose();
		}
	}

	@Test
	void aTableNameIsCheckedAgainOnAnotherSchemaChosenOnTheFirstPage() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			TableFromDBDWizard wizard = new TableFromDBDWizard(null, StructuredSelection.EMPTY);
			wizard.addPages();
			Field chosen = TableDBDWizardFirstPage.class.getDeclaredField("selectedSchema");
			chosen.setAccessible(true);
			chosen.set(wizard.getFirstPage(), CACModelFactory.eINSTANCE.createCACSchema());
			TableDBDWizardSecondPage second = wizard.getSecondPage();
			second.createControl(shell);
			// The first showing binds the page to the first, empty schema.
			second.setVisible(true);
			Field name = TableDBDWizardSecondPage.class.getDeclaredField("tableNameText");
			name.setAccessible(true);
			((Text) name.get(second)).setText("PARTS"); // no such table in that schema
			CACSchema other = CACModelFactory.eINSTANCE.createCACSchema();
			CACIMSTable parts = CACModelFactory.eINSTANCE.createCACIMSTable();
			parts.setName("PARTS");
			other.getTables().add(parts);
			// The first page's schema is swapped for one that holds a PARTS table, and the page is
			// shown again as after Back and Next.
			chosen.set(wizard.getFirstPage(), other); // Back, a schema that has it, Next
			second.setVisible(true);
			// TableValidationRule is an inner class of the page, so it is made through the page
			// instance; the check must run against the schema taken at the second showing.
			assertEquals(Messages.TableDBDWizardSecondPage_21, second.new TableValidationRule().validateText("PARTS").getMessage());
		} finally {
			shell.dispose();
		}
	}
}
