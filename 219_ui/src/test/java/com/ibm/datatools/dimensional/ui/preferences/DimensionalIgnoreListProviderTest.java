/*
 * Builds a private extension registry from two bundles' plugin.xml files and makes it the default.
 * It then reads the compare and sync preference options and checks the dimensional option. That
 * option must be present, checked by default, labelled with the provider's first text, described
 * with the expected sentence, and the last key in the map. The same token is passed as both master
 * and user key, so that contributions added with it are accepted.
 */
package com.ibm.datatools.dimensional.ui.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.compare.internal.ui.preferences.CompareSyncPreferenceHelper;
import com.ibm.datatools.compare.internal.ui.preferences.CompareSyncPreferencesOption;
import com.ibm.datatools.core.ui.compare.IIgnoreListProvider;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.junit.jupiter.api.Test;

/** The compare preferences offer the option that ignores the dimensional notation. */
class DimensionalIgnoreListProviderTest {

	/**
	 * Finds the plugin.xml next to the class. When the code source is a .jar file, it is read from
	 * inside the jar; otherwise it is resolved against the classes folder. The contribution is
	 * named by the given bundle id and added without persisting. The token must be the key the
	 * registry was created with.
	 */
	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, new RegistryContributor(bundle, bundle, null, null), false, null, null, token);
		}
	}

	@Test
	void compareOptionsOfferTheDimensionalNotation() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, IIgnoreListProvider.class, "com.ibm.datatools.core.ui", token);
		contribute(registry, DimensionalIgnoreListProvider.class, "com.ibm.datatools.dimensional.ui", token);
		// Installed before getPreferenceOptions is called, so any default-registry lookup from
		// then on returns the registry built above.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		Map<String, CompareSyncPreferencesOption> options = CompareSyncPreferenceHelper.getPreferenceOptions();
		CompareSyncPreferencesOption option = options.get(PreferenceConstants.PREF_COMPARE_SYNC_IGNORE_DIMENSIONAL_KEY);
		assertNotNull(option);
		assertTrue(option.isCheckedByDefault());
		// Compared with a fresh provider's first text rather than a literal, so the label check
		// follows the provider's own message.
		assertEquals(new DimensionalIgnoreListProvider().getTexts()[0], option.getText());
		assertTrue(option.getDescription().startsWith("Differences in the dimensional notation"));
		// after the built-in options
		assertEquals(PreferenceConstants.PREF_COMPARE_SYNC_IGNORE_DIMENSIONAL_KEY, new ArrayList<>(options.keySet()).get(options.size() - 1));
	}
}
