package com.ibm.datatools.core.internal.ui.interaction.editor.physical;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.mockito.Mockito.mock;

import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.objenesis.ObjenesisStd;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The Data Project Explorer hands a model it opened to the editor that waited for it; an editor closed meanwhile
 * (its form and sections disposed) takes it without refreshing them.
 */
class PhysicalDataModelEditorTest {

	/** Outside the workbench: a workspace for the editors' file change manager to listen to. */
	@BeforeAll
	static void workspace() throws Exception {
		InternalPlatform internal = InternalPlatform.getDefault();
		if (internal.getBundleContext() == null) {
			set(InternalPlatform.class, internal, "context", Proxy.newProxyInstance(BundleContext.class.getClassLoader(), //$NON-NLS-1$
					new Class<?>[] { BundleContext.class }, (p, m, a) -> "getProperty".equals(m.getName()) ? Platform.OS_LINUX : null)); //$NON-NLS-1$
		}
		if (RegistryFactory.getRegistry() == null) {
			// the containment point of the data tools, which the model utilities read
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			URL jar = ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation();
			try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) { //$NON-NLS-1$ //$NON-NLS-2$
				registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), //$NON-NLS-1$
						false, null, null, token);
			}
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		ObjenesisStd objenesis = new ObjenesisStd();
		Class<?> customizerType = Class.forName("org.eclipse.core.resources.ResourcesPlugin$WorkspaceInitCustomizer"); //$NON-NLS-1$
		Object customizer = objenesis.newInstance(customizerType);
		set(customizerType, customizer, "workspace", mock(Workspace.class)); //$NON-NLS-1$
		ResourcesPlugin plugin = objenesis.newInstance(ResourcesPlugin.class);
		set(ResourcesPlugin.class, plugin, "workspaceInitCustomizer", customizer); //$NON-NLS-1$
		set(ResourcesPlugin.class, null, "plugin", plugin); //$NON-NLS-1$
		// the plug-in whose bundle the editor's texts are read from: this build's classes
		File classes = new File(DMPlugin.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		if (DMPlugin.getDefault() == null) {
			set(Plugin.class, new DMPlugin(), "bundle", Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class }, //$NON-NLS-1$
					(p, m, a) -> "getEntry".equals(m.getName()) ? new File(classes, (String) a[0]).toURI().toURL() : null)); //$NON-NLS-1$
		}
	}

	private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	@Test
	void aClosedEditorTakesItsModelQuietly() {
		Shell shell = new Shell(Display.getDefault());
		try {
			PhysicalDataModelEditor editor = new PhysicalDataModelEditor() {
				{
					form = new PhysicalDataModelEditorForm(this, shell, "shop.dbm"); //$NON-NLS-1$
					((PhysicalDataModelEditorForm) form).createMetadataInfoSection(shell);
					form.dispose();
				}
			};
			assertDoesNotThrow(() -> editor.onFileLoaded(null));
		} finally {
			shell.dispose();
		}
	}
}
