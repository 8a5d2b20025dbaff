package com.ibm.datatools.dsoe.ui.preference;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.project.model.IDBTypeProvider;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * The index advisor options of an LUW statement group (under Xvfb): the disk space takes a positive number or
 * unlimited, and the options applied are saved with the group, unlimited space as -1 and no time limit as 0.
 */
class IAOptDialogTest {

	@Test
	void theIndexAdvisorOptionsOfAGroupAreCheckedAndSaved() throws Exception {
		UnstartedWorkbench.install();
		// The texts are read with no plug-in instance: one another test made has no bundle to find icons in.
		Field plugin = PrefUIPlugin.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		// The current plug-in is kept so the finally block can put it back whatever the text
		// lookup does.
		Object made = plugin.get(null);
		plugin.set(null, null);
		try {
			// The text itself is discarded; the call only matters because it runs while the field
			// is null.
			PrefResource.getText("STRING_VALIDATOR");
		} finally {
			plugin.set(null, made);
		}
		final Properties stored = new Properties();
		// The stored -1 shows in the dialog as unlimited, which is how the disk field is found
		// below.
		stored.setProperty(PrefConstants.QIA_INDEX_SPACE_LUW, "-1");
		stored.setProperty(PrefConstants.QIA_TIME_LIMIT_LUW, "0");
		stored.setProperty(PrefConstants.QIA_INDEX_CREATOR_LUW, "TUNER");
		stored.setProperty(PrefConstants.QIA_INDEX_PERFORMANCE_THRESHOLD_LUW, "5");
		final List<Properties> saved = new ArrayList<Properties>();
		// The proxy also implements IDBTypeProvider so the dialog can ask for the database type,
		// here LUW.
		IStatementGroup group = (IStatementGroup) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IStatementGroup.class, IDBTypeProvider.class }, (p, m, a) -> {
					switch (m.getName()) {
					case "getDBType":
						return DatabaseType.DB2LUW;
					case "getProperties":
						// Each read gets a copy, so the dialog's edits never change the stored
						// set.
						return (Properties) stored.clone();
					case "saveProperties":
						// The second argument of saveProperties is the property set. Each call is
						// recorded so the test can count them.
						saved.add((Properties) a[1]);
						return null;
					case "getName":
						return "G1";
					default:
						return null;
					}
				});
		Shell shell = new Shell(Display.getDefault());
		IAOptDialog dialog = new IAOptDialog(shell, group);
		dialog.setBlockOnOpen(false);
		try {
			dialog.open();
			List<Text> texts = new ArrayList<Text>();
			TestControls.find((Composite) dialog.getShell(), Text.class, texts);
			// The disk space field is expected to be the only Text showing unlimited; get() throws
			// if none does.
			Text disk = texts.stream().filter(t -> t.getText().equals("unlimited")).findFirst().get();
			// The OK and save default button fields are read directly, since the test is in the
			// dialog's package.
			Button ok = dialog.okButton;

			// Zero is refused, because the space must be positive or unlimited.
			disk.setText("0");
			assertFalse(ok.isEnabled());
			disk.setText("200");
			assertTrue(ok.isEnabled());

			// A press of save default is simulated by sending a Selection event to the button's
			// listeners.
			dialog.saveDefaultButton.notifyListeners(SWT.Selection, new Event());

			assertEquals(1, saved.size());
			assertEquals("200", saved.get(0).getProperty(PrefConstants.QIA_INDEX_SPACE_LUW));
			// The time limit of 0 and the creator TUNER are saved back unchanged from the stored
			// values.
			assertEquals("0", saved.get(0).getProperty(PrefConstants.QIA_TIME_LIMIT_LUW));
			assertEquals("TUNER", saved.get(0).getProperty(PrefConstants.QIA_INDEX_CREATOR_LUW));
		} finally {
			dialog.close();
			shell.dispose();
		}
	}
}
