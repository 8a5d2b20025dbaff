package com.ibm.datatools.dsoe.ui.wf.invoke;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The invoke tab's Access Plan Reports view (under Xvfb): opened on a project not connected yet, it shows the stored
 * report defaults, and its run button is enabled only while a report section and a format are chosen.
 */
class InvokeAccessPlanReportViewTest {

	private static Object defaultValue(Class<?> type) {
		return type == boolean.class ? (Object) false : type == int.class ? (Object) 0 : null;
	}

	private static Button button(Shell shell, String text) {
		List<Button> buttons = new ArrayList<Button>();
		TestControls.find(shell, Button.class, buttons);
		for (Button b : buttons)
			if (text.equals(b.getText()))
				return b;
		return null;
	}

	@Test
	void theRunNeedsASectionAndAFormat() throws Exception {
		UnstartedWorkbench.installOnDisplay();
		// the texts are read with no plug-in instance (a plug-in made here has no bundle to read them from)
		Field plugin = PrefUIPlugin.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		plugin.set(null, null);
		PrefResource.getText("REPORT_HTML_tooltip");
		final PreferenceStore store = new PreferenceStore();
		store.setValue("QUERY_SHOW_TABLE_REPORT", true);
		store.setValue("QUERY_GEN_HTML", true);
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		final IProjectModel project = (IProjectModel) Proxy.newProxyInstance(IProjectModel.class.getClassLoader(),
				new Class<?>[] { IProjectModel.class }, (p, m, a) -> defaultValue(m.getReturnType()));
		// a project not connected yet: no z/OS predicate report to offer
		IContextExt context = (IContextExt) Proxy.newProxyInstance(IContextExt.class.getClassLoader(),
				new Class<?>[] { IContextExt.class }, (p, m, a) -> {
					switch (m.getName()) {
					case "getProjectModel":
						return project;
					default:
						return defaultValue(m.getReturnType());
					}
				});
		Shell shell = new Shell(Display.getDefault());
		try {
			InvokeAccessPlanReportView view = new InvokeAccessPlanReportView();
			view.setRuntimeContext(context);
			view.createControl(shell, SWT.NONE);
			view.initialize(context);

			Button run = button(shell, OSCUIMessages.INVOKE_TAB_CHOOSE_TUNING_RUN_BUTTON);
			Button html = button(shell, OSCUIMessages.REPORT_SHOW_HTML);
			assertNull(button(shell, OSCUIMessages.REPORT_SHOW_PREDICATE));
			assertTrue(button(shell, OSCUIMessages.REPORT_SHOW_TABLE).getSelection(), "the stored table report default");
			assertTrue(html.getSelection(), "the stored HTML default");
			assertTrue(run.isEnabled());

			html.setSelection(false);
			html.notifyListeners(SWT.Selection, null);
			assertFalse(run.isEnabled(), "no format chosen");
		} finally {
			shell.dispose();
			plugin.set(null, null);
		}
	}
}
