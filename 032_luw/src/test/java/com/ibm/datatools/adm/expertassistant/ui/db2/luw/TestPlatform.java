package com.ibm.datatools.adm.expertassistant.ui.db2.luw;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Collections;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.osgi.framework.Bundle;

import com.ibm.datatools.adm.db2.luw.information.LUWExtendedConnectionInformationProvider;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

/**
 * Outside the workbench, once for all the tests of a run: the platform's extension registry
 * with the extension points the code under test reads (the served containment of the
 * connection lookup, the set commands of the data tools UI, the connection profile kinds and
 * the DB2 LUW connection information: host, instance), the data tools core (its command
 * manager) and UI plug-ins, a display on the test thread and this plug-in (its image registry).
 */
public final class TestPlatform {

	private TestPlatform() {
	}

	public static synchronized void install() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			point(registry, token, "org.eclipse.datatools.connectivity.sqm.core", "logicalContainment");
			point(registry, token, "com.ibm.datatools.core.ui", "set");
			point(registry, token, "org.eclipse.datatools.connectivity", "connectionProfile");
			contribute(registry, token, IConnectionInformationService.class, "com.ibm.datatools.core.connection");
			contribute(registry, token, LUWExtendedConnectionInformationProvider.class, "com.ibm.datatools.adm.db2.luw");
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (DMPlugin.getDefault() == null) {
			// its bundle is where the command factory's texts are read from
			DMPlugin ui = new DMPlugin();
			URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> "getEntry".equals(method.getName()) ? location
							: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui"
							: method.getReturnType() == boolean.class ? Boolean.FALSE
							: method.getReturnType() == int.class ? Integer.valueOf(0)
							: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			Field field = Plugin.class.getDeclaredField("bundle");
			field.setAccessible(true);
			field.set(ui, bundle);
		}
		Display.getDefault();
		if (Activator.getDefault() == null) {
			// this plug-in, whose image registry the pages read their icons through
			Field shared = Activator.class.getDeclaredField("plugin");
			shared.setAccessible(true);
			shared.set(null, new Activator());
		}
	}

	/** Icons of this plug-in the code under test shows (their addresses are not read outside the workbench). */
	public static void icons(String... names) {
		for (String name : names) {
			String key = IconManager.DB2_LUW_UI_ICONS_FOLDER_URL + name;
			if (Activator.getDefault().getImageRegistry().getDescriptor(key) == null) {
				Activator.getDefault().getImageRegistry().put(key, ImageDescriptor.getMissingImageDescriptor());
			}
		}
	}

	/** The control of a type under a control, by the widget key the pages give their controls. */
	public static <T> T find(Control control, Class<T> type, String key) {
		if (type.isInstance(control) && key.equals(control.getData("org.eclipse.swtbot.widget.key"))) {
			return type.cast(control);
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				T found = find(child, type, key);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Sets a button's selection and tells its listeners, as a click does. */
	public static void click(Button button, boolean selection) {
		button.setSelection(selection);
		button.notifyListeners(SWT.Selection, new Event());
	}

	/** The plugin.xml of the plug-in that holds the class. */
	private static void contribute(IExtensionRegistry registry, Object token, Class<?> of, String bundle) throws Exception {
		String base = of.getProtectionDomain().getCodeSource().getLocation().toString().replaceAll("/$", "");
		for (URL pluginXml : Collections.list(of.getClassLoader().getResources("plugin.xml"))) {
			if (pluginXml.toString().contains(base + "/") || pluginXml.toString().contains(base + "!/")) {
				try (InputStream in = pluginXml.openStream()) {
					registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
				}
			}
		}
	}

	private static void point(IExtensionRegistry registry, Object token, String bundle, String id) throws Exception {
		String xml = "<plugin><extension-point id=\"" + id + "\" name=\"" + id + "\"/></plugin>";
		registry.addContribution(new ByteArrayInputStream(xml.getBytes("UTF-8")),
				ContributorFactorySimple.createContributor(bundle), false, null, null, token);
	}
}
