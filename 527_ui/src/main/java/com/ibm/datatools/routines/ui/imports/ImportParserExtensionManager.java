package com.ibm.datatools.routines.ui.imports;

import com.ibm.datatools.routines.ui.util.RoutinesUILog;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Manages the import parser extensions, and provides a simple method
 * for getting the appropriate import parser for a given language. The
 * extensions are read once, when the singleton is created.  If a parser cannot
 * be instantiated, the error will be logged and that parser will not be registered.
 * 
 */
public class ImportParserExtensionManager {

	/**
	 * Created eagerly when the class loads, so the extension registry is read once and later
	 * plug-in changes are not picked up.
	 */
	private static ImportParserExtensionManager instance = new ImportParserExtensionManager();

	private Map<String, IImportParser> parsers = new HashMap<String, IImportParser>();

	public static ImportParserExtensionManager getInstance() {
		return instance;
	}

	/**
	 * Cannot be constructed externally
	 */
	private ImportParserExtensionManager() {
		readExtensions();
	}

	/**
	 * @param language
	 *            the routine language
	 * @return the import parser, or null if there isn't one for this language.
	 * 
	 */
	public IImportParser getParser(String language) {
		// Lookups are lower cased to match the keys stored by readExtensions, so language matching
		// ignores case; a null language gives null.
		if (language != null)
			return (IImportParser) parsers.get(language.toLowerCase());
		return null;
	}

	/**
	 * Reads the extensions for this extension point.  If a parser cannot be
	 * instantiated, the error will be logged and that parser will not be registered.
	 */
	private void readExtensions() {
		IConfigurationElement[] elements = Platform.getExtensionRegistry()
				.getConfigurationElementsFor("com.ibm.datatools.routines.importParser");
		for (int i = 0; i < elements.length; i++) {

			// A contribution without a language attribute throws a NullPointerException on
			// toLowerCase, which the CoreException handler does not catch.
			String language = elements[i].getAttribute("language");
			try {
				// When two contributions declare the same language, the one read later replaces
				// the earlier one.
				parsers.put(language.toLowerCase(), (IImportParser) elements[i]
						.createExecutableExtension("class"));
			} catch (CoreException e) {
				// A parser that cannot be created is logged and left out, so getParser returns
				// null for its language.
				RoutinesUILog.error(
						"Could not instantiate import parser "
								+ elements[i].getAttribute("id")
								+ " for language " + language, e);
			}
		}
	}

}
