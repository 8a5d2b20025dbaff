package com.ibm.datatools.opmintg.ui.scratchpad.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Vector;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.Bundle;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;
import com.ibm.datatools.sqlxeditor.util.SQLXVariable;

/**
 * The scratchpad's parameter values page: a marker takes the value it had in the last run (named markers by name),
 * Finish waits for every value, and the values go to the wizard.
 */
class ParameterWizardTest {

	/** Outside the workbench: the SQL editor plug-in the wizard takes its texts and images from. */
	@BeforeAll
	static void plugin() throws Exception {
		SQLXEditorPluginActivator editor = SQLXEditorPluginActivator.getDefault() != null ? SQLXEditorPluginActivator.getDefault()
				: new SQLXEditorPluginActivator();
		URL location = SQLXEditorPluginActivator.class.getProtectionDomain().getCodeSource().getLocation();
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(editor, Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getEntry".equals(method.getName()) ? location
						: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.sqlxeditor"
						: method.getReturnType() == boolean.class ? Boolean.FALSE
						: method.getReturnType() == int.class ? Integer.valueOf(0)
						: method.getReturnType() == long.class ? Long.valueOf(0) : null));
	}

	@Test
	void markersTakeTheirLastValuesAndFinishWaitsForAll() {
		SQLXVariable dept = new SQLXVariable(0, ":DEPT");
		SQLXVariable year = new SQLXVariable(0, ":YEAR");
		Vector<SQLXVariable> markers = new Vector<SQLXVariable>();
		markers.add(dept);
		markers.add(year);
		Vector<SQLXVariable> lastRun = new Vector<SQLXVariable>();
		lastRun.add(new SQLXVariable(":DEPT", "CHAR", "D11"));

		Shell shell = new Shell(Display.getDefault());
		try {
			ParameterWizard wizard = new ParameterWizard(markers, lastRun, null);
			wizard.addPages();
			ParameterMarkerPage page = (ParameterMarkerPage) wizard.getPages()[0];
			page.fillParameterMarkers(); // as the page does when it is shown

			assertEquals("D11", dept.getValueIN());
			assertEquals("CHAR", dept.getDataTypeName());
			assertEquals("", year.getValueIN());
			// the type found for DEPT is not carried over to YEAR
			assertEquals("", year.getDataTypeName());
			assertFalse(page.updateFinishButton());
			assertFalse(page.isPageComplete());
			ParameterTableViewer table = new ParameterTableViewer(page, 0, shell, markers, null);
			table.setInput(markers);
			assertEquals("D11", table.getTable().getItem(0).getText(2));

			year.setValueIN("2024");
			assertTrue(page.updateFinishButton());
			page.performOk();
			assertSame(markers, wizard.getParameterMarkers());
		} finally {
			shell.dispose();
		}
	}
}
