package com.ibm.db.parsers.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The parser utilities' shared instance: which plug-in is preferred to provide the parser
 * manager of a database product (e.g. "DB2 UDB"), as the plug-ins that bring their own parser
 * manager set it when they start.
 */
public class ParsersUtilPluginActivator {

	private static ParsersUtilPluginActivator s_default;

	private final Map<String, String> m_preferredProviders = new HashMap<String, String>();

	public static synchronized ParsersUtilPluginActivator getDefault() {
		if (s_default == null) {
			s_default = new ParsersUtilPluginActivator();
		}
		return s_default;
	}

	public synchronized void setPreferredParserManagerProvider(String product, String pluginId) {
		m_preferredProviders.put(product, pluginId);
	}

	public synchronized String getPreferredParserManagerProvider(String product) {
		return m_preferredProviders.get(product);
	}
}
