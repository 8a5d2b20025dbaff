/*
 * Checks that creating the default privacy data of an atomic domain fills in the privacy data
 * object and leaves the domain's name alone. When needed, the setup builds a registry from the
 * plugin.xml of the core, its user interface and the optim integration plug-in. It also constructs
 * the core plug-in and gives the user interface plug-in a proxy bundle. The expected policy type
 * is taken from the same strings provider factory the assertions read.
 */
package com.ibm.datatools.logical.internal.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.internal.registry.RegistryProviderFactory;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.optim.integration.util.StringsProviderFactory;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.PrivacyData;

/**
 * A domain's default privacy data: the data classification, enforcement, policy type and policy are set on the
 * privacy data (not on its name or description).
 */
class AtomicDomainPrivacyUtilTest {

	@Test
	void defaultPrivacyDataIsSetOnThePrivacyData() throws Exception {
		// Runs first: the setup is what contributes the OptimStringProvider extension point to the
		// registry.
		platform();
		AtomicDomain domain = LogicalDataModelFactory.eINSTANCE.createAtomicDomain();
		domain.setName("SSN"); //$NON-NLS-1$

		AtomicDomainPrivacyUtil.getInstance().createDefaultPrivacyData(domain);

		PrivacyData privacy = domain.getPrivacyData();
		assertNotNull(privacy);
		assertEquals(AtomicDomainPrivacyUtil.DEFAULT_CLASSIFICATION_ID, privacy.getClassification());
		assertEquals(AtomicDomainPrivacyUtil.DEFAULT_ENFORCEMENT_ID, privacy.getEnforcement());
		// The expected policy type is the first id the strings provider lists for the default
		// classification and enforcement, with the two further arguments null.
		assertEquals(StringsProviderFactory.getStringProvider().getPolicyTypeIds(AtomicDomainPrivacyUtil.DEFAULT_CLASSIFICATION_ID,
				AtomicDomainPrivacyUtil.DEFAULT_ENFORCEMENT_ID, null, null).get(0), privacy.getPolicyTypeId());
		// No policy is chosen by default: the id is the empty string, not null.
		assertEquals("", privacy.getPolicyId()); //$NON-NLS-1$
		// The name stays null and the domain keeps SSN: the defaults go to the privacy data's own
		// fields.
		assertNull(privacy.getName());
		assertEquals("SSN", domain.getName()); //$NON-NLS-1$
	}

	/** Outside the workbench: the extensions of the core, its user interface and the privacy strings provider. */
	private static void platform() throws Exception {
		IExtensionRegistry current = RegistryFactory.getRegistry();
		// The registry is rebuilt unless it already has the OptimStringProvider point of the optim
		// integration namespace.
		if (current == null || current.getExtensionPoint("com.ibm.datatools.optim.integration", "OptimStringProvider") == null) { //$NON-NLS-1$ //$NON-NLS-2$
			if (current != null) {
				RegistryProviderFactory.releaseDefault();
			}
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			// Each plugin.xml is contributed under the id of its bundle, so its extensions and
			// points fall in that namespace.
			contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
			contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token); //$NON-NLS-1$
			contribute(registry, StringsProviderFactory.class, "com.ibm.datatools.optim.integration", token); //$NON-NLS-1$
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		{
			// the core user interface plug-in, whose bundle the commands' texts are read from
			DMPlugin ui = DMPlugin.getDefault() != null ? DMPlugin.getDefault() : new DMPlugin();
			// Every getEntry call below answers with this location, whatever path it is asked for.
			URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
			// Primitive returns get false or zero, because a proxy returning null for a primitive
			// method throws NullPointerException; the symbolic name is the user interface
			// plug-in's id.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> "getEntry".equals(method.getName()) ? location //$NON-NLS-1$
							: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui" //$NON-NLS-1$ //$NON-NLS-2$
							: method.getReturnType() == boolean.class ? Boolean.FALSE
							: method.getReturnType() == int.class ? Integer.valueOf(0)
							: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			// Plugin keeps its bundle in the private field bundle; setting it by reflection makes
			// getBundle() return the proxy.
			Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(ui, bundle);
		}
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		// The code source of the class is its jar or its class folder.
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// A jar is read through a jar: URL to its plugin.xml; a folder has plugin.xml resolved
		// against it.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		try (InputStream in = xml.openStream()) {
			// The try block closes the stream once the registry has read it.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}
}
