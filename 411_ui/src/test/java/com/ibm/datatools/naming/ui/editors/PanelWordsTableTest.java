/*
 * Drives the glossary editor's words table panel on a plain SWT shell in two cases: Add with no
 * glossary opened, and Paste of tab-separated rows into an opened glossary. Before pasting, the
 * second test sets up the core plug-in, the UI plug-in with a proxied bundle, and an in-memory
 * resource holding the glossary's standard; the Add test needs none of these.
 */
package com.ibm.datatools.naming.ui.editors;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelFactory;
import com.ibm.db.models.naming.NamingStandard;
import com.ibm.db.models.naming.Word;

/** The glossary editor's words table: Add and Paste on its context menu. */
class PanelWordsTableTest {

	@Test
	void addBeforeAGlossaryIsOpenedAddsNothing() {
		Shell shell = new Shell(Display.getDefault());
		try {
			PanelWordsTable panel = new PanelWordsTable(null, shell, "");
			// With no input set, Add must neither throw nor add a row.
			assertDoesNotThrow(panel::onAddButtonSelected);
			assertEquals(0, panel.getTable().getItemCount());
		} finally {
			shell.dispose();
		}
	}

	@Test
	void pastedRowsBecomeWordsTheLastOneWithoutALineEndToo() throws Exception {
		new DataToolsPlugin();
		uiPlugin();
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/paste.ndm"));
		DataToolsPlugin.getDefault().getCommandManager().getEditingDomain().getResourceSet().getResources().add(resource);
		NamingStandard standard = NamingModelFactory.eINSTANCE.createNamingStandard();
		Glossary glossary = NamingModelFactory.eINSTANCE.createGlossary();
		// The glossary sits in a standard that goes into the editing domain's resource before the
		// panel gets it as input.
		standard.getGlossaries().add(glossary);
		DataToolsPlugin.getDefault().getCommandManager().addContents(resource, standard);
		Shell shell = new Shell(Display.getDefault());
		try {
			PanelWordsTable panel = new PanelWordsTable(null, shell, "");
			panel.setInput(glossary);
			// Rows are split at the platform line separator and columns at tabs. The first row has
			// empty columns between filled ones; the second fills only name and abbreviation and
			// ends without a line separator.
			panel.paste("Account\tACCT\t\tC\t\tCANDIDATE\tmoney kept" + System.getProperty("line.separator") + "Balance\tBAL");
			assertEquals(2, glossary.getWords().size());
			// The second word, in paste order, holds "BAL", so the last row was read even though
			// no line end closes it.
			assertEquals("BAL", ((Word) glossary.getWords().get(1)).getAbbreviation());
		} finally {
			shell.dispose();
		}
	}

	/** The core user interface plug-in the command factory reads its texts through: its bundle at this build's classes. */
	private static void uiPlugin() throws Exception {
		DMPlugin ui = new DMPlugin();
		// getEntry gives DMPlugin's class location for any path and getSymbolicName gives the UI
		// id; other methods return false, 0 or null by return type, so primitive returns are never
		// null.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getEntry":
						return DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
					case "getSymbolicName":
						return "com.ibm.datatools.core.ui";
					default:
						Class<?> type = method.getReturnType();
						return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0)
								: type == long.class ? Long.valueOf(0) : null;
					}
				});
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(ui, bundle);
	}
}
