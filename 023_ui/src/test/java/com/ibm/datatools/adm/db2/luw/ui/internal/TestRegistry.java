package com.ibm.datatools.adm.db2.luw.ui.internal;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * The platform's extension registry outside the workbench, made once for the tests of a run (the
 * platform takes one); each test adds the plug-in texts whose extensions and points it reads, each plug-in once.
 */
public final class TestRegistry {

	private static final Object TOKEN = new Object();
	private static IExtensionRegistry registry;
	private static final Set<String> bundles = new HashSet<String>();

	private TestRegistry() {
	}

	public static synchronized void contribute(String bundle, InputStream plugin) throws Exception {
		if (registry == null) {
			registry = RegistryFactory.createRegistry(null, TOKEN, TOKEN);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		try (InputStream in = plugin) {
			if (bundles.add(bundle))
				registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, TOKEN);
		}
	}
}
