/*
 * Builds the panel's enable and project-setting groups on a real shell, then checks getEnabled in
 * two modes. The panel first follows a disabled workbench setting, then a project's own settings
 * read with readProperties. Last, disableExplain and setProperties write the panel's state back
 * into the project settings object. The shell is disposed in finally even when an assertion fails.
 */
package com.ibm.datatools.javatool.plus.ui.widgets;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.appmgmt.explain.BackgroundExplainSettings;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** Background explain of a project: the workbench setting unless the project has its own, kept in its settings. */
class BackgroundExplainSettingsPanelTest {

	@Test
	void aProjectFollowsTheWorkbenchUnlessItHasItsOwnSetting() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try {
			BackgroundExplainSettingsPanel panel = new BackgroundExplainSettingsPanel();
			panel.createEnableGroup(shell, 0);
			panel.createProjectSettingGroup(shell);
			BackgroundExplainSettings global = new BackgroundExplainSettings();
			global.setEnabled(false);
			panel.setGlobalSetting(global);

			panel.setProjectSpecific(false);
			assertFalse(panel.getEnabled());

			BackgroundExplainSettings project = new BackgroundExplainSettings();
			// A new settings object starts enabled, the opposite of the workbench setting, so the
			// next check shows which one the panel follows.
			assertTrue(project.isEnabled());
			panel.setProjectSpecific(true);
			panel.readProperties(project);
			assertTrue(panel.getEnabled());

			panel.disableExplain();
			panel.setProperties(project);
			// setProperties copies the panel's disabled state into the project object.
			assertFalse(project.isEnabled());
		} finally {
			shell.dispose();
		}
	}
}
