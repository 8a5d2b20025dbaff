package com.ibm.datatools.db2.luw.storage.diagram.ui;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.uml.ui.diagrams.component.internal.providers.ClassDiagramViewProvider;

/** Outside the workbench: the plugin.xml files of the plug-ins used here (containment, data tools core and core UI,
 * the graphical modelling runtime's view providers with that of UML class diagrams, the model mapping core's, this part's) under their ids, the
 * plug-ins and the UML metamodel's location. */
public final class TestPlatform {

	private TestPlatform() {
	}

	public static synchronized void start() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token); //$NON-NLS-1$
			contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
			contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token); //$NON-NLS-1$
			contribute(registry, ViewService.class, "org.eclipse.gmf.runtime", token); //$NON-NLS-1$
			contribute(registry, ClassDiagramViewProvider.class, "com.ibm.xtools.uml.ui.diagrams.component", token); //$NON-NLS-1$
			contribute(registry, ModelMappingService.class, "com.ibm.xtools.mmi.core", token); //$NON-NLS-1$
			contribute(registry, LUWStorageDiagramUIPlugin.class, LUWStorageDiagramUIPlugin.PLUGIN_ID, token);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
			// the UML metamodel where the workbench's URI mapping puts it: the storage profiles' stereotypes extend its classes
			String metamodel = TestPlatform.class.getClassLoader().getResource("metamodels/UML.metamodel.uml").toString(); //$NON-NLS-1$
			URIConverter.URI_MAP.put(URI.createURI("pathmap://UML_METAMODELS/"), URI.createURI(metamodel.replace("UML.metamodel.uml", ""))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
		if (DMPlugin.getDefault() == null) {
			uiPlugin();
		}
	}

	/** The core user interface plug-in, as its resource loader reads it: its bundle at its classes. */
	private static void uiPlugin() throws Exception {
		DMPlugin ui = new DMPlugin();
		URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getEntry": //$NON-NLS-1$
						return location;
					case "getSymbolicName": //$NON-NLS-1$
						return "com.ibm.datatools.core.ui"; //$NON-NLS-1$
					default:
						Class<?> type = method.getReturnType();
						return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0)
								: type == long.class ? Long.valueOf(0) : null;
					}
				});
		Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(ui, bundle);
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}
}
