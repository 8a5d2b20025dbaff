/*
 * Builds a load command with IXF format, opens its format options page, and flips the force-in
 * check box, checking that the IXF modifier map in the command's common features gains and then
 * loses the entry. Setting the format to DEL and calling update then hides the group that holds
 * the box. The button helper walks the widget tree depth first to find a button by its key data.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.load.pages;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadFileFormatEnum;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform;

/**
 * The format options of a load follow its file format: the IXF options only for an IXF file,
 * and they set the IXF file type modifiers of the command.
 */
public class LUWLoadFormatOptionsPageTest {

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
	 * Depth-first search: returns control itself if it is a Button with the matching key,
	 * otherwise the first match among its children, or null when none matches.
	 */
	private static Button button(Control control, String key) {
		// equals is called on key, so a control with no key data simply does not match.
		if (control instanceof Button && key.equals(control.getData("org.eclipse.swtbot.widget.key"))) {
			return (Button) control;
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				Button found = button(child, key);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void ixfOptionsSetTheModifiers() {
		LUWLoadCommand command = LUWLoadCommandFactory.eINSTANCE.createLUWLoadCommand();
		// The check boxes write their modifiers into these common features, so they are set before
		// the page is built.
		command.setImportLoadCommanFeatures(LUWGenericCommandFactory.eINSTANCE.createLUWImportLoadCommonFeatures());
		command.setFileFormat(LUWLoadFileFormatEnum.IXF);
		Composite parent = new Composite(shell, SWT.NONE);
		LUWLoadFormatOptionsPage page = new LUWLoadFormatOptionsPage(parent, new TabbedPropertySheetWidgetFactory(), command);

		Button forcein = button(parent, "LUWLoadFormatOptionsPage.forceinButton");
		assertTrue(forcein.getParent().getVisible());
		// setSelection does not send a Selection event in SWT, so the event is sent by hand to run
		// the page's listener.
		forcein.setSelection(true);
		forcein.notifyListeners(SWT.Selection, new Event());
		// Either case of the key passes; the test does not fix which one the page writes.
		assertTrue(command.getImportLoadCommanFeatures().getModifiersIXF().containsKey("FORCEIN")
				|| command.getImportLoadCommanFeatures().getModifiersIXF().containsKey("forcein"));
		// Clearing the box and sending the event again must remove the key, leaving the map empty
		// rather than holding a false value.
		forcein.setSelection(false);
		forcein.notifyListeners(SWT.Selection, new Event());
		assertTrue(command.getImportLoadCommanFeatures().getModifiersIXF().isEmpty());

		command.setFileFormat(LUWLoadFileFormatEnum.DEL);
		page.update(command, false);
		// The button itself stays; its parent group is what the DEL format hides.
		assertFalse(forcein.getParent().getVisible());
	}
}
