/*
 * Drives the new SQL script wizard against proxy resources instead of a workspace. selectedScript
 * builds a project whose only member is Script1.sql, and returns that file. One test opens the
 * wizard in a dialog under an SWT display and works the page's widgets, found by walking its
 * control tree. The other only adds pages and reads the default project.
 */
package com.ibm.datatools.sqlxeditor.extensions.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;
import com.ibm.datatools.sqlxeditor.extensions.ScriptInfoPage;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The new SQL script wizard (under a display): its page on the selected script's project. */
class NewSQLScriptWizardTest {

	private static Object identity(Object p, String method, Object[] a) {
		// A proxy handler cannot return null for the boolean of equals or the int of hashCode, so
		// this gives the proxies identity equality; two calls to selectedScript therefore yield
		// unequal projects.
		return method.equals("equals") ? (Object) (p == a[0]) : method.equals("hashCode") ? (Object) System.identityHashCode(p) : null;
	}

	/** A project holding Script1.sql, and that script (the selection). */
	private static IFile selectedScript() {
		// A one-slot array lets the project's handler reach the file, which is created after the
		// project.
		IFile[] file = new IFile[1];
		IProject project = (IProject) Proxy.newProxyInstance(NewSQLScriptWizardTest.class.getClassLoader(), new Class<?>[] { IProject.class },
			(p, m, a) -> {
				if (m.getName().equals("accept") && a.length == 1 && a[0] instanceof IResourceVisitor visitor) {
					visitor.visit(file[0]);
					return null;
				}
				return identity(p, m.getName(), a);
			});
		file[0] = (IFile) Proxy.newProxyInstance(NewSQLScriptWizardTest.class.getClassLoader(), new Class<?>[] { IFile.class },
			(p, m, a) -> switch (m.getName()) {
				case "getName" -> "Script1.sql";
				case "getFileExtension" -> "sql";
				case "getProject" -> project;
				default -> identity(p, m.getName(), a);
			});
		return file[0];
	}

	/** The page proposes the next free name in the selected script's project, refuses a bad one and offers the SQL builder. */
	@Test
	void pageNamesTheScriptAndItsEditor() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try {
			NewSQLScriptWizard wizard = new NewSQLScriptWizard();
			wizard.init(null, new StructuredSelection(selectedScript()));
			WizardDialog dialog = new WizardDialog(shell, wizard);
			// create builds the pages' controls, so the name field and the buttons exist before
			// they are read.
			dialog.create();
			ScriptInfoPage page = (ScriptInfoPage) wizard.getPages()[0];
			assertNotNull(page.getProject());
			// The proposed name skips Script1, which the project's visitor reports as taken.
			assertEquals("Script2", page.getScriptName());
			assertTrue(wizard.canFinish());

			// Text.setText fires the modify event, so each name rechecks the page. A space fails,
			// script1 clashes with Script1.sql despite the case, and orders passes and clears the
			// error.
			setName(page, "my script");
			assertFalse(wizard.canFinish());
			assertNotNull(page.getErrorMessage());
			setName(page, "script1");
			assertFalse(wizard.canFinish());
			setName(page, "orders");
			assertTrue(wizard.canFinish());
			assertNull(page.getErrorMessage());

			assertEquals(SQLScriptUtils.SQL_EDITOR_ID, page.getEditorID());
			Button builder = findButton(page, "SQL builder");
			builder.setSelection(true);
			// setSelection sends no event, so the listener that enables the statement combo is run
			// by hand; type 0 is the first entry, SELECT.
			builder.notifyListeners(SWT.Selection, new Event());
			assertEquals(SQLScriptUtils.SQL_BUILDER_ID, page.getEditorID());
			assertEquals(0, page.getStatementType());
		} finally {
			// The dialog's shell is a child of this one and is disposed with it.
			shell.dispose();
		}
	}

	/** Scripts of two projects, however ordered, give the page no default project. */
	@Test
	void mixedSelectionProposesNoProject() {
		IFile first = selectedScript();
		IFile second = selectedScript();
		NewSQLScriptWizard wizard = new NewSQLScriptWizard();
		// Each selectedScript call has its own project, so this selection spans two projects;
		// repeating the second file must still leave them mixed.
		wizard.init(null, new StructuredSelection(new Object[] { first, second, second }));
		wizard.addPages();
		assertNull(((ScriptInfoPage) wizard.getPages()[0]).getProject());
	}

	private static void setName(ScriptInfoPage page, String name) {
		findText(page).setText(name);
	}

	private static org.eclipse.swt.widgets.Text findText(ScriptInfoPage page) {
		for (org.eclipse.swt.widgets.Control c : ((org.eclipse.swt.widgets.Composite) page.getControl()).getChildren()) {
			// The first Text directly under the page's composite is the script name field; the
			// editor buttons sit inside the group, which findButton searches.
			if (c instanceof org.eclipse.swt.widgets.Text t) {
				return t;
			}
		}
		throw new AssertionError("no name field");
	}

	private static Button findButton(ScriptInfoPage page, String text) {
		for (org.eclipse.swt.widgets.Control c : ((org.eclipse.swt.widgets.Composite) page.getControl()).getChildren()) {
			if (c instanceof org.eclipse.swt.widgets.Group g) {
				for (org.eclipse.swt.widgets.Control b : g.getChildren()) {
					if (b instanceof Button button && text.equals(button.getText())) {
						return button;
					}
				}
			}
		}
		throw new AssertionError("no button " + text);
	}
}
