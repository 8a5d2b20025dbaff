package com.ibm.datatools.dsoe.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.TestControls;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * The accelerator of a table acceleration run (under Xvfb): a virtual accelerator needs a name; the
 * name chosen is kept for the run's connection and the run's options say the virtual accelerator
 * is used.
 */
class AcceleratorNameDialogTest {

	@Test
	void theVirtualAcceleratorChosenIsKeptForTheConnectionAndTheRun() throws Exception {
		// the texts are read with no plug-in instance (a plug-in made here has no bundle to read them from)
		Field plugin = PrefUIPlugin.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		plugin.set(null, null);
		PrefResource.getText("IDAA_PAGE_USE_VIRTUAL");
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		Properties options = new Properties();
		Shell shell = new Shell(Display.getDefault());
		AcceleratorNameDialog dialog = new AcceleratorNameDialog(shell, "Accelerator", "Choose the accelerator", 1, 3,
				"", "DB1A", true, true, true, false, options);
		try {
			dialog.setBlockOnOpen(false);
			dialog.open();
			Button ok = null;
			List<Button> buttons = new ArrayList<Button>();
			TestControls.find(dialog.getShell(), Button.class, buttons);
			for (Button b : buttons)
				if (IDialogConstants.OK_LABEL.equals(b.getText()))
					ok = b;
			assertFalse(ok.getEnabled(), "a virtual accelerator needs a name");

			List<Text> texts = new ArrayList<Text>();
			TestControls.find(dialog.getShell(), Text.class, texts);
			Text name = null;
			for (Text t : texts)
				if ((t.getStyle() & SWT.BORDER) != 0 && t.getEditable())
					name = t;
			name.setText("VACC1");
			assertTrue(ok.getEnabled());
			ok.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());

			assertEquals("VACC1", store.getString(PrefConstants.IDAA_VIRTUAL_NAME + "DB1A-ACCEL"));
			assertEquals("YES", options.getProperty("WTAA_USE_VIRTUAL_ACCELERATOR"));
		} finally {
			shell.dispose();
			plugin.set(null, null);
		}
	}
}
