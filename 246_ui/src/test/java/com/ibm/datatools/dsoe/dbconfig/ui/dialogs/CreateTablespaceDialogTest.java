/*
 * Opens CreateTablespaceDialog without blocking on a fresh shell for each test. It finds the Text
 * fields and the Create button by walking the widget tree, types values and calls okPressed, then
 * reads the values back through the getters. With 4 as the fourth constructor argument the dialog
 * shows eight fields with defaults filled in; with 32 and an empty name it shows only name and
 * buffer pool.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Create Table Space dialog (under Xvfb): Create waits for whole quantities; a 32K LOB table space takes name and buffer pool. */
class CreateTablespaceDialogTest {

	private Shell shell;

	@BeforeEach
	void shell() {
		shell = new Shell(Display.getDefault());
	}

	@AfterEach
	void close() {
		shell.dispose();
	}

	/**
	 * Adds every control depth-first, each parent before its children, so Text fields come out in
	 * the order they are shown.
	 */
	private static void collect(Control c, java.util.List<Control> all) {
		all.add(c);
		if (c instanceof org.eclipse.swt.widgets.Composite)
			for (Control child : ((org.eclipse.swt.widgets.Composite) c).getChildren())
				collect(child, all);
	}

	/** the text fields of the dialog, in the order they are shown */
	private static Text[] texts(CreateTablespaceDialog dialog) {
		java.util.List<Control> all = new java.util.ArrayList<Control>();
		collect(dialog.getShell(), all);
		return all.stream().filter(c -> c instanceof Text).toArray(Text[]::new);
	}

	/** the Create button (JFace keeps each button's id as its data) */
	private static Button create(CreateTablespaceDialog dialog) {
		java.util.List<Control> all = new java.util.ArrayList<Control>();
		collect(dialog.getShell(), all);
		// Picks the first button whose data is OK_ID; get throws if the dialog has none.
		return (Button) all.stream().filter(c -> c instanceof Button && Integer.valueOf(IDialogConstants.OK_ID).equals(c.getData()))
				.findFirst().get();
	}

	@Test
	void createWaitsForWholeQuantitiesAndGivesTheValuesTyped() {
		CreateTablespaceDialog dialog = new CreateTablespaceDialog(shell, "DSNDB", "QTTS1", 4, null);
		dialog.setBlockOnOpen(false);
		dialog.open();
		Text[] t = texts(dialog); // name, buffer pool, storage group, priqty, secqty, freepage, pctfree, segsize
		// The buffer pool defaults to BP0, and Create starts enabled because every default is
		// filled in.
		assertEquals("BP0", t[1].getText());
		assertTrue(create(dialog).isEnabled());
		// 7x is not a whole number, so Create is disabled; typing 1440 enables it again.
		t[3].setText("7x");
		assertFalse(create(dialog).isEnabled());
		t[3].setText("1440");
		dialog.okPressed();
		// Storage group SYSDEFLT, secondary quantity 720 and segment size 32 are what the dialog
		// holds in fields the test never typed into.
		assertEquals("DSNDB.QTTS1 BP0 SYSDEFLT 1440 720 32", dialog.getDbName() + "." + dialog.getTsName() + " " + dialog.getBp() + " "
				+ dialog.getStorage() + " " + dialog.getPriqty() + " " + dialog.getSecqty() + " " + dialog.getSegsize());
	}

	@Test
	void theDialogShowsItsTextsFromTheMessageBundle() {
		CreateTablespaceDialog dialog = new CreateTablespaceDialog(shell, "DSNDB", "QTTS1", 4, null);
		dialog.setBlockOnOpen(false);
		dialog.open();
		// The title and button label are read from the message bundle.
		assertEquals("Create Table Space", dialog.getShell().getText());
		assertEquals("Create", create(dialog).getText());
		dialog.close();
	}

	@Test
	void aLOBTableSpaceTakesItsNameAndBufferPool() {
		// An empty name keeps Create disabled until one is typed.
		CreateTablespaceDialog dialog = new CreateTablespaceDialog(shell, "DSNDB", "", 32, null);
		dialog.setBlockOnOpen(false);
		dialog.open();
		Text[] t = texts(dialog);
		// The LUW-less layout: only name and buffer pool, with the buffer pool defaulting to
		// BP32K.
		assertEquals(2, t.length);
		assertEquals("BP32K", t[1].getText());
		assertFalse(create(dialog).isEnabled());
		t[0].setText("QTLOB");
		assertTrue(create(dialog).isEnabled());
		dialog.okPressed();
		assertEquals("QTLOB BP32K", dialog.getTsName() + " " + dialog.getBp());
	}
}
