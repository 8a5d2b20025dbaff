/*
 * Checks the save dialog's answer for each radio choice without a workbench. A plug-in on a proxy
 * bundle and an SWT display are set up first, and the dialog is opened without blocking. Its
 * radios are found by walking the shell's widget tree, one is chosen, and OK is pressed in code
 * before the saved option is read.
 */
package com.ibm.datatools.schema.manager.server.extensions.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * Saving the database object editor asks how its changes are saved: running their DDL on the database (the
 * default, 0) or opening the DDL in the SQL editor (1), which DBEditor then does.
 */
public class DBEditorSaveDialogTest {

	/**
	 * Walks depth-first in widget tree order, so the radios are listed in the order they sit under
	 * their parents.
	 */
	private static void collectRadios(Control control, java.util.List<Button> radios) {
		// Only buttons with the SWT.RADIO style bit count; push buttons such as OK and Cancel are
		// skipped.
		if (control instanceof Button && (control.getStyle() & SWT.RADIO) != 0)
			radios.add((Button) control);
		if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren())
				collectRadios(child, radios);
	}

	/** The plug-in outside the workbench, on a bundle whose root is its classes (the texts read its icon folder). */
	private static void startPlugin() throws Exception {
		if (ServerExtensionsPlugin.getDefault() != null)
			return;
		ServerExtensionsPlugin plugin = new ServerExtensionsPlugin();
		URL location = ServerExtensionsPlugin.class.getProtectionDomain().getCodeSource().getLocation();
		// The proxy answers getEntry with the classes' location whatever path is asked, and the
		// symbolic name with the plug-in id. Primitive returns get false or zero, because a proxy
		// returning null for a primitive return type throws NullPointerException.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getEntry".equals(method.getName()) ? location
						: "getSymbolicName".equals(method.getName()) ? ServerExtensionsPlugin.PLUGIN_ID
						: method.getReturnType() == boolean.class ? Boolean.FALSE
						: method.getReturnType() == int.class ? Integer.valueOf(0)
						: method.getReturnType() == long.class ? Long.valueOf(0) : null);
		// No framework starts this plug-in, so its bundle is set straight into Plugin's private
		// field; a different field name fails here with NoSuchFieldException.
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(plugin, bundle);
	}

	private static int save(boolean openInSQLEditor) throws Exception {
		startPlugin();
		// SWT needs a display on this thread before any shell; the first call creates one and
		// later calls find it current.
		if (Display.getCurrent() == null)
			new Display();
		DBEditorSaveDialog dialog = new DBEditorSaveDialog(null);
		dialog.setBlockOnOpen(false);
		dialog.open();
		java.util.List<Button> radios = new java.util.ArrayList<Button>();
		collectRadios(dialog.getShell(), radios);
		assertEquals(2, radios.size());
		if (openInSQLEditor) {
			// Setting a radio's selection in code does not clear its siblings, so the run choice
			// is cleared by hand.
			radios.get(0).setSelection(false);
			radios.get(1).setSelection(true);
		}
		dialog.okPressed();
		assertEquals(Window.OK, dialog.getReturnCode());
		return dialog.getSaveOptionResult();
	}

	@Test
	public void theDDLIsRunUnlessTheSQLEditorIsChosen() throws Exception {
		assertEquals(0, save(false));
		assertEquals(1, save(true));
	}
}
