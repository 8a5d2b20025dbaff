package com.ibm.datatools.dsoe.ui.wcc.pref;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.wcc.TestWorkloads;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The statistics advisor options of a workload (under Xvfb): the dialog shows the workload's options and OK hands
 * the changed ones back to the workload, which is then marked changed.
 */
class OptionDialog4WSATest {

	@TempDir
	Path root;

	/** The button whose data is the id (an option's key, or a dialog button's number). */
	private static Button button(Composite top, Object id) {
		List<Button> buttons = new ArrayList<Button>();
		TestControls.find(top, Button.class, buttons);
		return buttons.stream().filter(b -> id.equals(b.getData())).findFirst().get();
	}

	@Test
	void theOptionsChangedInTheDialogAreTheWorkloads() throws Exception {
		UnstartedWorkbench.install();
		// the texts are read with no plug-in instance (a plug-in made here has no bundle to read them from)
		Field plugin = PrefUIPlugin.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		plugin.set(null, null);
		PrefResource.getText("STRING_VALIDATOR");
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		ProjectModelWCC model = TestWorkloads.workload(root, true);
		// the default options, as a new workload has them
		Properties options = PrefConfiguration.getDefaultWSAConfiguration();
		options.setProperty("DISABLE_VOLATILE", "YES");
		options.setProperty("DISABLE_PERIOD_TOLERANCE", "YES");
		model.setWsaParameter(options);
		model.setDirty(false);

		Shell shell = new Shell(Display.getDefault());
		OptionDialog4WSA dialog = new OptionDialog4WSA(shell, model);
		dialog.setBlockOnOpen(false);
		try {
			dialog.open();
			Composite top = dialog.getShell();
			Button volatileTables = button(top, "DISABLE_VOLATILE");
			assertTrue(volatileTables.getSelection());
			// the period tolerance box says the opposite of the option's value
			assertFalse(button(top, "DISABLE_PERIOD_TOLERANCE").getSelection());

			volatileTables.setSelection(false);
			button(top, IDialogConstants.OK_ID).notifyListeners(SWT.Selection, new Event());
		} finally {
			shell.dispose();
		}
		assertEquals("NO", model.getWsaParameter().getProperty("DISABLE_VOLATILE"));
		assertEquals("YES", model.getWsaParameter().getProperty("DISABLE_PERIOD_TOLERANCE"));
		assertTrue(model.isDirty());
	}

	@Test
	void aSwitchedOffRuleKeepsItsThreshold() throws Exception {
		UnstartedWorkbench.install();
		Field plugin = PrefUIPlugin.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		plugin.set(null, null);
		PrefResource.getText("STRING_VALIDATOR");
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		ProjectModelWCC model = TestWorkloads.workload(root, true);
		Properties options = PrefConfiguration.getDefaultWSAConfiguration();
		// a switched off rule keeps its threshold behind a minus sign
		options.setProperty("CONFLICT.TABCARD_LESS_THAN_COLCARD", "-0.3");
		model.setWsaParameter(options);

		Shell shell = new Shell(Display.getDefault());
		OptionDialog4WSA dialog = new OptionDialog4WSA(shell, model);
		dialog.setBlockOnOpen(false);
		try {
			dialog.open();
			Composite top = dialog.getShell();
			Button rule = button(top, "CONFLICT.TABCARD_LESS_THAN_COLCARD");
			assertFalse(rule.getSelection());
			assertEquals("0.3", ((Text) rule.getData("TEXT")).getText());
			button(top, IDialogConstants.OK_ID).notifyListeners(SWT.Selection, new Event());
		} finally {
			shell.dispose();
		}
		assertEquals("-0.3", model.getWsaParameter().getProperty("CONFLICT.TABCARD_LESS_THAN_COLCARD"));
	}
}
