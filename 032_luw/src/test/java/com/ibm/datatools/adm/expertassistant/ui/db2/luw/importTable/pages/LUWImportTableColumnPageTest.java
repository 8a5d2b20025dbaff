/*
 * Checks that the import column page shows one of its three format groups, the one matching the
 * command's file format, and switches when the format changes and update is called. The model is
 * built by hand: an import command whose common features hold a two-column STAFF table, with
 * format DEL. The Page subclass reads the page's group fields and returns their visibility as an
 * array in DEL, ASC, IXF order, which the expected arrays rely on.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.importTable.pages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTable;

/**
 * The columns of an import show the mapping of the imported file's format only, and follow a
 * change of format.
 */
public class LUWImportTableColumnPageTest {

	/**
	 * Shared by the class; each page gets its own Composite under it.
	 */
	private static Shell shell;

	@BeforeAll
	public static void platform() throws Exception {
		TestPlatform.install();
		shell = new Shell(Display.getDefault());
	}

	@AfterAll
	public static void close() {
		shell.dispose();
	}

	/** the page with its format groups reachable */
	static class Page extends LUWImportTableColumnPage {
		/**
		 * Passes a fresh widget factory, as the other page tests do.
		 */
		Page(Composite parent, LUWImportCommand command) {
			super(parent, new TabbedPropertySheetWidgetFactory(), command);
		}

		/**
		 * Order is DEL, ASC, IXF; the expected arrays in the test depend on it.
		 */
		boolean[] shown() {
			return new boolean[] { delGroup.getVisible(), ascGroup.getVisible(), ixfGroup.getVisible() };
		}
	}

	@Test
	public void mappingOfTheFileFormat() {
		LUWImportCommand command = LUWImportCommandFactory.eINSTANCE.createLUWImportCommand();
		LUWImportLoadCommonFeatures features = LUWGenericCommandFactory.eINSTANCE.createLUWImportLoadCommonFeatures();
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		table.setName("STAFF");
		// Two named columns give the page a table to map; the assertions look only at the groups.
		for (String name : new String[] { "ID", "NAME" }) {
			LUWColumn column = LUWFactory.eINSTANCE.createLUWColumn();
			column.setName(name);
			table.getColumns().add(column);
		}
		features.setTable(table);
		command.setImportLoadCommanFeatures(features);
		command.setFileFormat(LUWImportFileFormatEnum.DEL);
		Page page = new Page(new Composite(shell, SWT.NONE), command);
		// No file name was set on the command, and the page reads it back as empty.
		assertEquals("", page.getFileName());
		// DEL is the format set above, so only the first group is visible.
		assertArrayEquals(new boolean[] { true, false, false }, page.shown());

		command.setFileFormat(LUWImportFileFormatEnum.ASC);
		// update makes the page read the command again; after it only the ASC group is visible.
		page.update(command, false);
		assertArrayEquals(new boolean[] { false, true, false }, page.shown());
	}
}
