package com.ibm.datatools.connection;

import java.util.Hashtable;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public final class URLGeneratorRegistry {
	/**
	 * Created eagerly on class load, so the extension registry is read once, before the first
	 * caller.
	 */
	private static URLGeneratorRegistry instance = new URLGeneratorRegistry();
	private Hashtable urlGeneratorMappingTable = null;

	private URLGeneratorRegistry() {
		initialize();
	}

	public static URLGeneratorRegistry getInstance() {
		return instance;
	}

	private void initialize() {
		initializeURLGeneratorMapping();
	}

	private void initializeURLGeneratorMapping() {
		urlGeneratorMappingTable = new Hashtable();

		IDatabaseConnectionURLGenerator urlGenerator = null;

		// get the plug-in registry
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();

		// get all URL generators defined as an extension to the
		// databaseConnectionURLGenerator extension point
		IExtensionPoint extensionPoint = pluginRegistry
				.getExtensionPoint("com.ibm.datatools.connection",
						"databaseConnectionURLGenerator");

		// extract the extensions away from the extension point
		// there may be many extensions
		IExtension[] extensions = extensionPoint.getExtensions();

		// iterate over the extensions
		for (int extensionIndex = 0; extensionIndex < extensions.length; extensionIndex++) {
			// iterate over all the configuration elements for this extension
			IConfigurationElement[] configurationElements = extensions[extensionIndex]
					.getConfigurationElements();
			for (int elementIndex = 0; elementIndex < configurationElements.length; elementIndex++) {
				// Only "urlGenerator" elements are read; other element names are skipped.
				if (configurationElements[elementIndex].getName().equals(
						"urlGenerator")) {
					IConfigurationElement configElement = configurationElements[elementIndex];
					urlGenerator = null;
					try {
						// A class that fails to load or does not implement the interface leaves
						// the generator null, so that declaration is dropped.
						urlGenerator = (IDatabaseConnectionURLGenerator) configElement
								.createExecutableExtension("class");
					} catch (Exception ex) {
						// do nothing for the purpose of hiding exception for
						// bad provider declarations
					}

					String driverTemplateID = configElement
							.getAttribute("driverTemplateID");
					// Entries without a class or a driverTemplateID are ignored. A later
					// declaration with the same ID replaces the earlier one.
					if (urlGenerator != null && driverTemplateID != null) {
						urlGeneratorMappingTable.put(driverTemplateID,
								urlGenerator);
					}
				}
			}
		}
	}

	/**
	 * Returns null when no generator is registered for the ID. A null ID throws, because Hashtable
	 * rejects null keys.
	 */
	public IDatabaseConnectionURLGenerator getDatabaseConnectionURLGenerator(
			String driverTemplateID) {
		IDatabaseConnectionURLGenerator urlGenerator = null;
		urlGenerator = (IDatabaseConnectionURLGenerator) urlGeneratorMappingTable
				.get(driverTemplateID);
		return urlGenerator;
	}
}
