package com.ibm.datatools.oracle.ui.extensions;

import org.eclipse.ui.plugin.AbstractUIPlugin;

public class OracleUIExtensionsPlugin extends AbstractUIPlugin {

	private static OracleUIExtensionsPlugin plugin;

	/**
	 * The platform creates this instance; the constructor records it so getDefault can return it.
	 */
	public OracleUIExtensionsPlugin() {
		plugin = this;
	}

	/**
	 * Returns the single instance of this plug-in runtime class.
	 */
	public static OracleUIExtensionsPlugin getDefault() {
		return plugin;
	}

}
