/*
 * Checks the quiesce Options page against a plain LUWQuiesceCommand for instance db2inst1. The
 * page is built on the command, the force-connections button is found by its label and clicked,
 * and LUWQuiesceCommandBuilder turns the command into a QUIESCE statement whose text is checked. A
 * second test checks which command type the section filter accepts.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.quiesce.pages;

import static com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.LUW97FP2QuiesceCommandFactory;
import com.ibm.datatools.adm.expertassistant.db2.luw.quiesce.LUWQuiesceCommandBuilder;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.dbtools.changecmd.ChangeCommand;

/**
 * The quiesce Options tab of the plain quiesce command (V9.1, V9.7): its choices fill the command,
 * whose QUIESCE the task assistant shows and runs.
 */
public class LUWQuiesceOptionsPageTest {

	/**
	 * One shell for the class; each test's composite is its child and is disposed with it in
	 * close.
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

	/**
	 * Searches the control tree depth first for the first Button whose text equals the given
	 * label, checking each control before its children, and returns null when none matches. The
	 * label is one of IAManager's strings, so the lookup finds the button only while the page uses
	 * the same constant; the label itself must not be null.
	 */
	private static Button button(Control control, String text) {
		if (control instanceof Button && text.equals(((Button) control).getText())) {
			return (Button) control;
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				Button found = button(child, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void quiesceInstanceForcingConnections() {
		LUWQuiesceCommand command = LUWQuiesceCommandFactory.eINSTANCE.createLUWQuiesceCommand();
		command.setInstanceName("db2inst1");
		Composite parent = new Composite(shell, SWT.NONE);
		new LUWQuiesceOptionsPage(parent, new TabbedPropertySheetWidgetFactory(), command);
		// Before any click the command holds access type NONE and action IMMEDIATE, and the
		// statement below carries IMMEDIATE.
		assertEquals(LUWQuiescedInstanceAccessType.NONE, command.getAccessType());
		assertEquals(LUWQuiesceActionType.IMMEDIATE, command.getActionType());

		// After this click the command's force-connections flag is set, and the statement gains
		// FORCE CONNECTIONS.
		click(button(parent, IAManager.QUIESCE_ACTIONTYPE_FORCE_CONNNECTIONS), true);
		assertTrue(command.isForceConnections());
		ArrayList<ChangeCommand> commands = new LUWQuiesceCommandBuilder().generateChangeCommands(command);
		// The first change command's text is the whole statement, with the instance name in double
		// quotes.
		assertEquals("QUIESCE INSTANCE \"db2inst1\" IMMEDIATE FORCE CONNECTIONS", commands.get(0).toString());
	}

	/** The tab's section is the plain command's: the V9.7 FP2 command, which extends it, has its own. */
	@Test
	public void sectionOfThePlainCommandOnly() {
		LUWQuiesceOptionsSectionFilter filter = new LUWQuiesceOptionsSectionFilter();
		// select takes the command itself: the plain command is accepted and the V9.7 FP2 command
		// is refused.
		assertTrue(filter.select(LUWQuiesceCommandFactory.eINSTANCE.createLUWQuiesceCommand()));
		assertFalse(filter.select(LUW97FP2QuiesceCommandFactory.eINSTANCE.createLUW97FP2QuiesceCommand()));
	}
}
