package com.ibm.datatools.aqt.martmodel;

import com.ibm.datatools.aqt.martmodel.trace.SpTraceFilenameFilter;

import java.io.File;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class Activator extends AbstractUIPlugin {
	
	//The shared instance.
	private static Activator plugin;
	
	//The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.datatools.aqt.martmodel"; //$NON-NLS-1$

	/**
	 * The constructor.
	 */
	public Activator() {
	}

	@Override
    public void start(BundleContext context) throws Exception {
		super.start(context);
		// The shared instance is set before the trace cleanup so getDefault is usable while it
		// runs.
		plugin = this;
		deleteAllSpTraceFiles();
	}

	@Override
    public void stop(BundleContext context) throws Exception {
		// Trace files are removed on both start and stop, so files left by a run that ended
		// abruptly are cleared at the next start.
		deleteAllSpTraceFiles();
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 */
	public static Activator getDefault() {
		return plugin;
	}
	
	private void deleteAllSpTraceFiles() {
		// listFiles returns null if the state directory cannot be listed, so the loop below would
		// then throw; the filter decides which files count as trace files.
		File[] files = getStateLocation().toFile().listFiles(new SpTraceFilenameFilter());
		for (File file : files) {
			// A file that cannot be deleted now, for example one still held open, is queued for
			// deletion when the JVM exits instead.
			boolean delOk = file.delete();
			if (!delOk) {
				file.deleteOnExit();
			}
		}
	}

}
