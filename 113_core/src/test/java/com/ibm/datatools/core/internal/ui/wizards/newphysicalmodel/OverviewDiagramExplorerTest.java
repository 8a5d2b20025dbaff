/*
 * Runs NewModelWizard.performFinish with each page replaced by a stub that chooses reverse
 * engineering from DDL, and records which views the workbench page is asked to show. Before that,
 * all by reflection on non-public fields, it installs a registry built from this plug-in's
 * plugin.xml, a ResourcesPlugin whose workspace is a Mockito mock, and a DMPlugin with a stub
 * bundle and in-memory dialog settings. The workbench proxy answers every call with a window
 * proxy, and that window proxy answers every call with the recording page, so any route to the
 * active page reaches it. The only view expected is the Data Project Explorer.
 */
package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;

import com.ibm.datatools.core.internal.ui.wizards.AbstractSelectWizardPage;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.junit.jupiter.api.Test;
import org.objenesis.ObjenesisStd;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/** Reverse engineering with an overview diagram shows the Data Project Explorer, whose model listeners make the diagrams. */
class OverviewDiagramExplorerTest {

	/**
	 * Every method of the proxy returns the same answer whatever its name, so it fits only
	 * interfaces whose used methods return that object or nothing.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, Object answer) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> answer);
	}

	/**
	 * A null target sets a static field, as with ResourcesPlugin's plugin field below.
	 */
	private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	@Test
	void finishingWithAnOverviewDiagramShowsTheDataProjectExplorer() throws Exception {
		// outside the workbench: an extension registry with this plug-in's extension points
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// plugin.xml is read from the classpath root that NewModelWizard's class loader sees.
		try (InputStream in = NewModelWizard.class.getResourceAsStream("/plugin.xml")) { //$NON-NLS-1$
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.core.ui"), false, null, null, token); //$NON-NLS-1$
		}
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// a workspace for the wizard's workspace operation
		set(InternalPlatform.class, InternalPlatform.getDefault(), "context", proxy(BundleContext.class, null)); //$NON-NLS-1$
		// Objenesis creates instances without running their constructors; the set() calls then
		// fill in only the fields the workspace lookup reads.
		ObjenesisStd objenesis = new ObjenesisStd();
		// The nested customizer class is loaded by its binary name, with $ between outer and inner
		// class.
		Class<?> customizerType = Class.forName("org.eclipse.core.resources.ResourcesPlugin$WorkspaceInitCustomizer"); //$NON-NLS-1$
		Object customizer = objenesis.newInstance(customizerType);
		set(customizerType, customizer, "workspace", mock(Workspace.class)); //$NON-NLS-1$
		ResourcesPlugin plugin = objenesis.newInstance(ResourcesPlugin.class);
		set(ResourcesPlugin.class, plugin, "workspaceInitCustomizer", customizer); //$NON-NLS-1$
		set(ResourcesPlugin.class, null, "plugin", plugin); //$NON-NLS-1$
		// the plug-in whose bundle the wizard's texts are read from: this build's classes
		File classes = new File(DMPlugin.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		set(Plugin.class, new DMPlugin() {
			// Each call returns a new, empty settings section, so nothing is read from or kept on
			// disk.
			public IDialogSettings getDialogSettings() {
				return new DialogSettings("Workbench"); //$NON-NLS-1$
			}
		}, "bundle", Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> "getEntry".equals(m.getName()) ? new File(classes, (String) a[0]).toURI().toURL() : null)); //$NON-NLS-1$
		// Collects the view id of every showView call in call order.
		List<String> shown = new ArrayList<String>();
		IWorkbenchPage page = (IWorkbenchPage) Proxy.newProxyInstance(IWorkbenchPage.class.getClassLoader(),
				new Class<?>[] { IWorkbenchPage.class }, (p, m, a) -> {
					// The first argument of showView is the view id.
					if ("showView".equals(m.getName())) //$NON-NLS-1$
						shown.add((String) a[0]);
					return null;
				});
		Display.getDefault(); // the wizard's image registry is the display's (Xvfb)
		NewModelWizard wizard = new NewModelWizard();
		// Every call on the workbench returns the window proxy, and every call on the window
		// returns the page.
		wizard.workbench = proxy(IWorkbench.class, proxy(IWorkbenchWindow.class, page));
		// Every call on the wizard's container returns null.
		wizard.setContainer(proxy(IWizardContainer.class, null));
		// The name page reports reverse engineering into /P/M.dbm for the given database type and
		// version.
		wizard.specifyModelNamePage = new NewModelWizardPage("model", null) { //$NON-NLS-1$
			public boolean isReverseEngineerSelected() {
				return true;
			}

			public String getContainerName() {
				return "/P"; //$NON-NLS-1$
			}

			public String getFileNameWithExtension() {
				return "M.dbm"; //$NON-NLS-1$
			}

			public String getDatabaseType() {
				return "DB2 UDB"; //$NON-NLS-1$
			}

			public String getDatabaseVersion() {
				return "V10.5"; //$NON-NLS-1$
			}
		};
		wizard.specifySourcePage = new RESourceSelectionPage("source") { //$NON-NLS-1$
			public String getSourceSelection() {
				return "DDL"; //$NON-NLS-1$
			}
		};
		// The object page selects nothing and builds no controls, so the finish step runs with an
		// empty selection.
		wizard.selectObjectsPage = new AbstractSelectWizardPage("objects") { //$NON-NLS-1$
			public void initialize(ConnectionInfo connectionInfo) {
			}

			public SQLObject[] getSelectedObjects() {
				return new SQLObject[0];
			}

			public void createControl(Composite parent) {
			}
		};
		wizard.chooseOptionsPage = new ChooseOptionsWizardPage("options") { //$NON-NLS-1$
			public List<String> getColumnNamesToIgnore() {
				return new ArrayList<String>();
			}
		};
		// No additional elements are chosen, because the bit set is 0.
		wizard.chooseAdditionalElementsPage = new ChooseAdditionalElementsWizardPage("elements") { //$NON-NLS-1$
			public int getSelectedOptions() {
				return 0;
			}
		};
		// The assertion that follows requires exactly one showView call, with the Data Project
		// Explorer's id.
		wizard.performFinish();
		assertEquals(List.of("com.ibm.datatools.project.ui.projectExplorer"), shown); //$NON-NLS-1$
	}
}
