/*
 * Runs the discovery preferences outside the workbench. In platform, the extension registry is
 * built from both plug-ins' plugin.xml files when no default registry exists yet. It then gives
 * each plug-in a proxy bundle and a preference store held in memory. The tests read algorithm
 * descriptors from the core registry and map them to their UI descriptors and settings sections.
 * They also drive AlgorithmDescriptionSection and the pattern section's sample-size combo in a
 * real shell, which close disposes after each test.
 */
package com.ibm.datatools.metadata.discovery.ui.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.internal.preferences.EclipsePreferences;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;
import com.ibm.datatools.metadata.discovery.ui.DiscoveryUIPlugin;
import com.ibm.datatools.metadata.discovery.ui.algorithmConfigSections.AlgorithmConfigSection;
import com.ibm.datatools.metadata.discovery.ui.registry.AlgorithmUiDescriptor;

/**
 * The discovery preferences: each registered algorithm with its settings section, and the description of the algorithm
 * selected (the page itself asks the workbench for its help, so it opens in the workbench only).
 */
class DiscoveryAlgorithmsUiTest {

	/**
	 * Set only by a test that opens a window; it stays null otherwise, so close checks before
	 * disposing.
	 */
	private Shell shell;

	/** Outside the workbench: the plugin.xml of the discovery core and of this plug-in, the two plug-ins. */
	@BeforeAll
	static void platform() throws Exception {
		// A default registry that is already present is reused as it is, and no contributions are
		// added to it.
		if (RegistryFactory.getRegistry() == null) {
			// The same object is both the master and the user token, and contribute passes it back
			// as the key that addContribution requires.
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			contribute(registry, DiscoveryPlugin.class, "com.ibm.datatools.metadata.discovery", token); //$NON-NLS-1$
			contribute(registry, DiscoveryUIPlugin.class, "com.ibm.datatools.metadata.discovery.ui", token); //$NON-NLS-1$
			// Makes this registry the one that RegistryFactory.getRegistry returns from then on.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		plugin(new DiscoveryPlugin(), "com.ibm.datatools.metadata.discovery"); //$NON-NLS-1$
		plugin(new DiscoveryUIPlugin(), "com.ibm.datatools.metadata.discovery.ui"); //$NON-NLS-1$
	}

	/**
	 * Finds plugin.xml beside the given class. For a jar it is the entry at the jar root, for
	 * example jar:file:/x/core.jar!/plugin.xml. For a class folder it is resolved against the
	 * folder URL, so file:/x/classes/ gives file:/x/classes/plugin.xml.
	 */
	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL location = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = location.getPath().endsWith(".jar") ? new URL("jar:" + location + "!/plugin.xml") : new URL(location, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try (InputStream in = xml.openStream()) {
			// The contributor is named after the bundle, and the contribution is not persisted and
			// carries no translation bundle.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	/** A plug-in with its bundle's name and a preference store kept in memory (the platform's preferences run under OSGi only). */
	private static void plugin(AbstractUIPlugin plugin, String name) throws Exception {
		// getSymbolicName returns the given name. Methods with a boolean, int or long result get
		// false, 0 or 0L, because null cannot be unboxed into a primitive. Every other call
		// returns null.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getSymbolicName".equals(method.getName()) ? name //$NON-NLS-1$
						: method.getReturnType() == boolean.class ? Boolean.FALSE
						: method.getReturnType() == int.class ? Integer.valueOf(0)
						: method.getReturnType() == long.class ? Long.valueOf(0) : null);
		// Sets the private bundle field directly so that the plug-in reports the proxy as its
		// bundle.
		Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(plugin, bundle);
		// A store placed in this field beforehand is returned by getPreferenceStore, instead of a
		// store over the platform's instance scope.
		Field store = AbstractUIPlugin.class.getDeclaredField("preferenceStore"); //$NON-NLS-1$
		store.setAccessible(true);
		// The typed contains, get, setDefault and setValue calls below all go to this store.
		// Methods not overridden here, such as getFloat or getDefaultInt, still use the scoped
		// nodes.
		final PreferenceStore memory = new PreferenceStore();
		store.set(plugin, new ScopedPreferenceStore(new IScopeContext() {
			// A child node is created on demand for each qualifier, and all of them sit under this
			// root.
			private final IEclipsePreferences root = new EclipsePreferences();

			// With no location, nothing is read from or written to disk.
			public IPath getLocation() {
				return null;
			}

			public String getName() {
				return "memory"; //$NON-NLS-1$
			}

			public IEclipsePreferences getNode(String qualifier) {
				return (IEclipsePreferences) root.node(qualifier);
			}
		}, "memory") { //$NON-NLS-1$
			public boolean contains(String key) {
				return memory.contains(key);
			}

			public boolean getBoolean(String key) {
				return memory.getBoolean(key);
			}

			public int getInt(String key) {
				return memory.getInt(key);
			}

			public double getDouble(String key) {
				return memory.getDouble(key);
			}

			public String getString(String key) {
				return memory.getString(key);
			}

			public void setDefault(String key, boolean value) {
				memory.setDefault(key, value);
			}

			public void setDefault(String key, int value) {
				memory.setDefault(key, value);
			}

			public void setDefault(String key, double value) {
				memory.setDefault(key, value);
			}

			public void setDefault(String key, String value) {
				memory.setDefault(key, value);
			}

			public void setValue(String key, boolean value) {
				memory.setValue(key, value);
			}

			public void setValue(String key, int value) {
				memory.setValue(key, value);
			}

			public void setValue(String key, double value) {
				memory.setValue(key, value);
			}

			public void setValue(String key, String value) {
				memory.setValue(key, value);
			}
		});
	}

	@AfterEach
	void close() {
		if (shell != null) {
			shell.dispose();
		}
	}

	@Test
	void eachRegisteredAlgorithmHasItsSettingsSectionAndDescription() {
		// The raw list of descriptors is passed as it is to the UI registry, which pairs each one
		// with its UI descriptor.
		ArrayList algorithms = DiscoveryPlugin.getDefault().getDiscoveryRegistry().getAlgorithmDescriptorsForRegisteredScenarios();
		List<String> sections = new ArrayList<String>();
		for (Object each : DiscoveryUIPlugin.getDefault().getDiscoveryUiRegistry().getAlgorithmUiDescriptors(algorithms)) {
			AlgorithmUiDescriptor ui = (AlgorithmUiDescriptor) each;
			// Records entries of the form id=section, for example pattern=PatternConfigSection.
			sections.add(ui.getAlgorithmId() + "=" + ui.getAlgorithmConfigurationSection().getClass().getSimpleName()); //$NON-NLS-1$
		}
		// contains is used rather than equality, so other registered algorithms do not fail the
		// test; the message shows the whole list.
		assertTrue(sections.contains("pattern=PatternConfigSection"), sections.toString()); //$NON-NLS-1$
		assertTrue(sections.contains("sameName=EmptyConfigSection"), sections.toString()); //$NON-NLS-1$

		// Display.getDefault creates a display for the current thread when there is none.
		shell = new Shell(Display.getDefault());
		// The description text is given GridData, which requires its parent to have a GridLayout.
		shell.setLayout(new GridLayout());
		AlgorithmDescriptionSection description = new AlgorithmDescriptionSection(shell);
		description.createDescriptionText();
		description.loadAppropriateDescription("pattern"); //$NON-NLS-1$
		assertEquals(DiscoveryPlugin.getDefault().getDiscoveryRegistry().getAlgorithmDescriptor("pattern").getDescription(), //$NON-NLS-1$
				description.getDescription());
		assertTrue(description.getDescription().length() > 0);
		// For an unknown id there is no descriptor, so the text is cleared to an empty string.
		description.loadAppropriateDescription("noSuchAlgorithm"); //$NON-NLS-1$
		assertEquals("", description.getDescription()); //$NON-NLS-1$
	}

	@Test
	void theSampleSizeComboTakesNoLettersSoTheSettingsSave() {
		ArrayList algorithms = DiscoveryPlugin.getDefault().getDiscoveryRegistry().getAlgorithmDescriptorsForRegisteredScenarios();
		for (Object each : DiscoveryUIPlugin.getDefault().getDiscoveryUiRegistry().getAlgorithmUiDescriptors(algorithms)) {
			AlgorithmUiDescriptor ui = (AlgorithmUiDescriptor) each;
			if ("pattern".equals(ui.getAlgorithmId())) { //$NON-NLS-1$
				shell = new Shell(Display.getDefault());
				AlgorithmConfigSection section = ui.getAlgorithmConfigurationSection();
				// The sample-size combo is taken to be the section's second child.
				Composite group = (Composite) section.createControl(shell, ui);
				CCombo sampleSize = (CCombo) group.getChildren()[1];
				String size = sampleSize.getText();
				// setText sends a verify event, so if a listener rejects the letters, the earlier
				// text stays and the next assertion holds.
				sampleSize.setText("ten"); //$NON-NLS-1$
				assertEquals(size, sampleSize.getText());
				// Saving parses the combo's text into the descriptor. If the combo shows 100,
				// getMaxSamplingSize must return 100; the rejected letters never reach the
				// parsing.
				section.saveAlgorithmConfigInAlgorithmDescriptor();
				assertEquals(size, String.valueOf(ui.getAlgorithmDescriptor().getMaxSamplingSize()));
			}
		}
	}
}
