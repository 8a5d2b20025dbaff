package com.ibm.db.parsers.db2.luw;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The DB2 LUW DDL and command parser plug-in: its shared instance and the statement terminator
 * a DB2 script uses when none is given.
 */
public class DB2DDLParserPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.db.parsers.db2.luw"; //$NON-NLS-1$

	public static final char DEFAULT_SCRIPT_TERMINATOR = ';';

	private static DB2DDLParserPlugin plugin;

	public DB2DDLParserPlugin() {
		plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	/**
	 * The started plug-in, or (outside a running platform) an instance made on first use.
	 */
	public static synchronized DB2DDLParserPlugin getDefault() {
		if (plugin == null) {
			plugin = new DB2DDLParserPlugin();
		}
		return plugin;
	}

	public char getDefaultScriptTerminator() {
		return DEFAULT_SCRIPT_TERMINATOR;
	}
}
