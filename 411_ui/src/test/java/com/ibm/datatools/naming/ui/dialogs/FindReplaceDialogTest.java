/*
 * Drives the glossary editor's Find/Replace dialog against a glossaries table on a plain SWT
 * shell. The table shows a naming standard's glossaries, and the dialog is pointed at a
 * find/replace target over that table. With search and replacement texts typed in, Find and then
 * Replace are pressed. Before any test, workspace() plants a bundle context and a resources
 * plug-in whose workspace is a mock, since no workbench runs.
 */
package com.ibm.datatools.naming.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.objenesis.ObjenesisStd;
import org.osgi.framework.BundleContext;

import com.ibm.datatools.naming.ui.editors.FindReplaceGlossariesTarget;
import com.ibm.datatools.naming.ui.editors.PanelGlossariesTable;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelFactory;
import com.ibm.db.models.naming.NamingStandard;

/** The glossary editor's Find/Replace dialog on the glossaries table. */
class FindReplaceDialogTest {

	@Test
	void replaceRenamesTheFoundGlossaryIgnoringCase() {
		NamingStandard standard = NamingModelFactory.eINSTANCE.createNamingStandard();
		Glossary customer = NamingModelFactory.eINSTANCE.createGlossary();
		customer.setName("CUSTOMER"); //$NON-NLS-1$
		Glossary product = NamingModelFactory.eINSTANCE.createGlossary();
		product.setName("Product"); //$NON-NLS-1$
		standard.getGlossaries().add(customer);
		standard.getGlossaries().add(product);
		Shell shell = new Shell(Display.getDefault());
		try {
			PanelGlossariesTable panel = new PanelGlossariesTable(null, shell, "");
			panel.setInput(standard);
			FindReplaceDialog dialog = new FindReplaceDialog(shell);
			dialog.updateTarget(new FindReplaceGlossariesTarget(panel), true);
			dialog.open();
			// The dialog area, above the button bar: Find and Replace with are its first two text fields.
			Control[] area = ((Composite) ((Composite) dialog.getShell().getChildren()[0]).getChildren()[0]).getChildren();
			((Text) area[1]).setText("product"); //$NON-NLS-1$
			((Text) area[3]).setText("Item"); //$NON-NLS-1$
			// Find comes first, so that Replace has a found glossary to rename.
			dialog.buttonPressed(IDialogConstants.CLIENT_ID + 1); // Find
			dialog.buttonPressed(IDialogConstants.CLIENT_ID + 2); // Replace
			// "product" was typed in lower case, yet "Product" was found and renamed; "CUSTOMER"
			// is unchanged, so Replace renamed only the found glossary.
			assertEquals("Item", product.getName()); //$NON-NLS-1$
			assertEquals("CUSTOMER", customer.getName()); //$NON-NLS-1$
		} finally {
			shell.dispose();
		}
	}

	/** Outside the workbench: a workspace for the glossary editor's file change manager to listen to. */
	@BeforeAll
	static void workspace() throws Exception {
		InternalPlatform internal = InternalPlatform.getDefault();
		// Only when no bundle context exists does the platform get a proxy, whose getProperty
		// answers Platform.OS_LINUX for any key and whose other methods return null.
		if (internal.getBundleContext() == null) {
			set(InternalPlatform.class, internal, "context", Proxy.newProxyInstance(BundleContext.class.getClassLoader(), //$NON-NLS-1$
					new Class<?>[] { BundleContext.class }, (p, m, a) -> "getProperty".equals(m.getName()) ? Platform.OS_LINUX : null)); //$NON-NLS-1$
		}
		// Objenesis makes instances without running their constructors.
		ObjenesisStd objenesis = new ObjenesisStd();
		// The customizer is a nested class of ResourcesPlugin, looked up by its binary name.
		Class<?> customizerType = Class.forName("org.eclipse.core.resources.ResourcesPlugin$WorkspaceInitCustomizer"); //$NON-NLS-1$
		Object customizer = objenesis.newInstance(customizerType);
		set(customizerType, customizer, "workspace", mock(Workspace.class)); //$NON-NLS-1$
		ResourcesPlugin plugin = objenesis.newInstance(ResourcesPlugin.class);
		set(ResourcesPlugin.class, plugin, "workspaceInitCustomizer", customizer); //$NON-NLS-1$
		set(ResourcesPlugin.class, null, "plugin", plugin); //$NON-NLS-1$
	}

	/**
	 * Writes a declared field by reflection, private ones included; a null target writes a static
	 * field.
	 */
	private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}
}
