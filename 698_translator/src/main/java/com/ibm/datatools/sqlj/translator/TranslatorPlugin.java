package com.ibm.datatools.sqlj.translator;

import java.io.File;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in that holds the SQLJ translator archive (sqlj.zip at its root) for machines
 * without a DB2 client: the translator path is the archive's file.
 */
public class TranslatorPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.sqlj.translator"; //$NON-NLS-1$

	public static final String TRANSLATOR_ARCHIVE = "sqlj.zip"; //$NON-NLS-1$

	private static TranslatorPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static TranslatorPlugin getDefault() {
		return plugin;
	}

	/** The file of the translator archive at the plug-in's root; "" when the plug-in is not running. */
	public static String getSqljTranslatorPath() throws Exception {
		if (plugin == null) {
			return ""; //$NON-NLS-1$
		}
		URL archive = plugin.getBundle().getEntry(TRANSLATOR_ARCHIVE);
		return new File(FileLocator.toFileURL(archive).getPath()).getAbsolutePath();
	}
}
