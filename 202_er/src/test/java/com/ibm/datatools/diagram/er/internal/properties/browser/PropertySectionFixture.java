package com.ibm.datatools.diagram.er.internal.properties.browser;

import com.ibm.datatools.core.DataToolsPlugin;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The diagram property sections outside the workbench: the containment of the data tools and the core (its command
 * manager), a shell, and the tabbed page as far as a section uses it.
 */
final class PropertySectionFixture {

	private PropertySectionFixture() {
	}

	static Shell shell() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token); //$NON-NLS-1$
			contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		return new Shell(Display.getDefault());
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	/** The tabbed page as far as a section uses it, its widget factory; made without its constructor, which reads the workbench's property contributors. */
	static class Page extends TabbedPropertySheetPage {
		TabbedPropertySheetWidgetFactory factory;

		Page() {
			super(null);
		}

		public TabbedPropertySheetWidgetFactory getWidgetFactory() {
			return factory;
		}
	}

	static TabbedPropertySheetPage page(TabbedPropertySheetWidgetFactory factory) throws Exception {
		Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Page page = (Page) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, Page.class); //$NON-NLS-1$
		page.factory = factory;
		return page;
	}
}
