/*
 * Runs DataBridge against a standalone Eclipse extension registry built from the bridge plug-in's
 * own plugin.xml and set as the default registry. The first test adds a contribution that declares
 * three bridges in order: a class that is not a bridge, RecordingBridge, then SecondBridge, which
 * throws if it is called. It checks that RecordingBridge received the very list passed to tune. It
 * then removes every extension of the point. The second test expects tune to throw with the
 * translated not-installed message when no bridge is declared.
 */
package com.ibm.datatools.dsoe.bridge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DataBridgeTest {

	/**
	 * The same token serves as master and user token of the registry, and is needed again to add
	 * contributions and remove extensions.
	 */
	private static final Object TOKEN = new Object();

	private static IExtensionRegistry registry;

	/** A bridge as a query tuning plug-in contributes it; it keeps what it was handed. */
	public static class RecordingBridge implements IBridge {
		/**
		 * Static because the test never holds the bridge instance; it reads here the list the
		 * bridge was given.
		 */
		static List<Properties> tuned;

		public void tune(List<Properties> inputs) {
			tuned = inputs;
		}
	}

	/** A second bridge that must not run once the first one has. */
	public static class SecondBridge implements IBridge {
		public void tune(List<Properties> inputs) {
			throw new IllegalStateException("only the first bridge runs");
		}
	}

	/** Outside the workbench: an extension registry holding this plug-in's plugin.xml. */
	@BeforeAll
	static void registry() throws Exception {
		registry = RegistryFactory.createRegistry(null, TOKEN, TOKEN);
		// plugin.xml is found relative to the code source location of DataBridge.
		URL own = new URL(DataBridge.class.getProtectionDomain().getCodeSource().getLocation(), "plugin.xml");
		try (InputStream in = own.openStream()) {
			// The false argument means the contribution is not persisted.
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.ibm.datatools.dsoe.bridge"), false, null, null, TOKEN);
		}
		// Code that asks RegistryFactory for the default registry now gets this one.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	void tuneHandsTheInputsToTheFirstBridge() throws Exception {
		// A java.lang.Object bridge comes before RecordingBridge, and SecondBridge comes after it.
		String bridges = "<plugin><extension point=\"com.ibm.datatools.dsoe.bridge.bridge\">"
				+ "<bridge class=\"java.lang.Object\"/>"
				+ "<bridge class=\"" + RecordingBridge.class.getName() + "\"/>"
				+ "<bridge class=\"" + SecondBridge.class.getName() + "\"/>"
				+ "</extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(bridges.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("oqt"), false, null, null, TOKEN);
		try {
			Properties statement = new Properties();
			statement.setProperty(BridgeConst.SQL, "SELECT * FROM SYSIBM.SYSDUMMY1");
			statement.setProperty(BridgeConst.ALIAS, "SAMPLE");
			List<Properties> inputs = List.of(statement);
			// Cleared first, so a value left from an earlier run cannot satisfy assertSame.
			RecordingBridge.tuned = null;
			DataBridge.tune(inputs);
			assertSame(inputs, RecordingBridge.tuned);
		} finally {
			// Every extension of the point is removed, so a test that runs afterwards sees no
			// bridge, whatever order the tests run in.
			for (IExtension extension : registry.getExtensionPoint(DataBridge.EXTENSION_POINT_ID).getExtensions()) {
				registry.removeExtension(extension, TOKEN);
			}
		}
	}

	@Test
	void tuneWithoutABridgeSaysTuningIsNotInstalled() {
		Exception e = assertThrows(Exception.class, () -> DataBridge.tune(List.of(new Properties())));
		assertEquals(Messages.OQT_NOT_INSTALL, e.getMessage());
		// An unresolved message field holds a text beginning with NLS missing message, so this
		// checks that the message was loaded from its bundle.
		assertFalse(e.getMessage().startsWith("NLS missing message"));
	}
}
