/*
 * Loads a localized resource bundle once through a shared singleton and returns its strings,
 * either raw or filled in with MessageFormat arguments; a key that cannot be read yields a fixed
 * marker string instead of an exception.
 */
package com.ibm.datatools.cac.cobol.parser.ui.util;

import com.ibm.datatools.cac.cobol.parser.ParserPlugin;

import java.net.URL;
import java.text.MessageFormat;
import java.util.ResourceBundle;

public class ResourceLoader {

	private final static String RESOURCE_PATH = "com/ibm/datatools/cac/cobol/parser/l10n/";//$NON-NLS-1$
	private final static String UI_RESOURCES = "CACparser";//$NON-NLS-1$
	private static final String NO_RESOURCE_FOUND = "NO_RESOURCE_FOUND";//$NON-NLS-1$
	private static final URL BASE_URL;
	private static final ParserPlugin plugin;

	public static final int IDMS = 0;
	public static final int IMS = 1;
	public static final int VSAM = 2;
	public static final int DATACOM = 3;
	public static final int SEQUENTIAL = 4;

	public static final int IDMS_SCHEMA = 0;
	public static final int IMS_DBD = 1;
	public static final int COBOL_COPYBOOK = 2;
	public static final int IDMS_SUBSCHEMA = 4;

	private ResourceBundle bundle;

	/**
	 * Static fields initialize in textual order, so this constructor runs before the static block
	 * below assigns plugin and BASE_URL; the constructor must not use either.
	 */
	public static final ResourceLoader INSTANCE = new ResourceLoader();

	static {
		plugin = ParserPlugin.getDefault();
		BASE_URL = plugin.getBundle().getEntry("/");
	}

	private ResourceLoader() {

		bundle = ResourceBundle.getBundle(RESOURCE_PATH + UI_RESOURCES);
	}

	public String queryString(String stringID) {
		try {
			String resource = null;
			resource = bundle.getString(stringID);
			return resource;
		} catch (Throwable e) {
			// missing key or bundle: fall back to the marker string
		}
		// Returned for any failure, since every Throwable is caught above.
		return NO_RESOURCE_FOUND;
	}

	public String getString(String key, Object[] arguments) {
		String pattern = queryString(key);
		// A marker result has no placeholders, so formatting returns it unchanged; single quotes
		// in patterns act as MessageFormat escapes.
		String mess = MessageFormat.format(pattern, arguments);
		return mess;
	}

}
