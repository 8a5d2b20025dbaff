/*
 * Checks the filter that keeps only the classic kind among the New Connection Profile wizard's
 * profile kinds, outside a running workbench. Before the test, the plugin.xml files of the
 * connectivity plug-in, the data tools UI plug-in and this plug-in are contributed to the
 * extension registry when their contributions are not yet there. The connection profile manager
 * then lists at least Derby and DB2 Classic Integration. The test wraps each registered provider
 * in a wizard node, filters them and expects only the classic one to remain.
 */
package com.ibm.datatools.db2.cac.ui.wizards.connection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ui.ConnectionProfileManagerUI;
import org.eclipse.datatools.connectivity.internal.ui.wizards.CPWizardNode;
import org.eclipse.datatools.connectivity.internal.ui.wizards.NewCPWizard;
import org.eclipse.datatools.connectivity.internal.ui.wizards.ProfileWizardProvider;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.db2.cac.internal.ui.connection.dialogs.NewClassicConnectionProfileWizard;

/**
 * The kinds of connection profile of the New Connection Profile wizard, filtered for a new classic system:
 * of the registered kinds (the classic one and the data tools' Derby one) only DB2 Classic Integration stays.
 */
class ClassicConnectionTypeFilterTest {

	/** Outside the workbench: the connectivity plug-in, the data tools UI's and this one in the extension registry. */
	@BeforeAll
	static void start() throws Exception {
		// Installed first; its TOKEN is the key later passed when adding contributions.
		DefinitionRegistryStandIn.install();
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		// Each addition is guarded so that running again in the same registry does not contribute
		// a plugin.xml twice.
		if (registry.getExtensionPoint("org.eclipse.datatools.connectivity.connectionProfile") == null) {
			add(registry, ConnectionProfile.class, "org.eclipse.datatools.connectivity");
		}
		// The kind names are read after the connectivity plug-in is present, since its manager
		// lists them.
		List<String> kinds = names();
		if (!kinds.contains("Derby")) {
			add(registry, NewCPWizard.class, "org.eclipse.datatools.connectivity.sqm.core.ui");
		}
		if (!kinds.contains("DB2 Classic Integration")) {
			add(registry, NewClassicConnectionProfileWizard.class, "com.ibm.datatools.db2.cac.ui");
		}
	}

	private static List<String> names() {
		List<String> names = new ArrayList<>();
		for (Object provider : ConnectionProfileManagerUI.getInstance().getNewWizards().values()) {
			names.add(((ProfileWizardProvider) provider).getName());
		}
		return names;
	}

	private static void add(IExtensionRegistry registry, Class<?> of, String bundle) throws Exception {
		// The location of the jar or folder the class was loaded from, with any trailing slash
		// dropped.
		String base = of.getProtectionDomain().getCodeSource().getLocation().toString().replaceAll("/$", "");
		for (URL pluginXml : Collections.list(of.getClassLoader().getResources("plugin.xml"))) {
			// Only a plugin.xml under that location counts: base/ matches one in a folder, base!/
			// matches one inside a jar URL.
			if (pluginXml.toString().contains(base + "/") || pluginXml.toString().contains(base + "!/")) {
				try (InputStream in = pluginXml.openStream()) {
					// The contribution is added under the given bundle's name and is not
					// persisted.
					registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null,
							DefinitionRegistryStandIn.TOKEN);
				}
			}
		}
	}

	@Test
	void onlyTheClassicKindIsOffered() {
		List<CPWizardNode> nodes = new ArrayList<>();
		for (Object provider : ConnectionProfileManagerUI.getInstance().getNewWizards().values()) {
			nodes.add(new CPWizardNode((ProfileWizardProvider) provider, null));
		}
		// More than one kind must be registered, or the filter would have nothing to drop; the
		// list's text is the failure message.
		assertTrue(nodes.size() > 1, nodes.toString());
		// The viewer and parent element are passed as null.
		Object[] kept = new ClassicConnectionTypeFilter().filter(null, (Object) null, nodes.toArray());
		assertEquals(Arrays.asList("DB2 Classic Integration"),
				Arrays.stream(kept).map(node -> ((CPWizardNode) node).getProvider().getName()).toList());
	}
}
