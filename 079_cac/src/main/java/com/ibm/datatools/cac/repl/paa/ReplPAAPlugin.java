package com.ibm.datatools.cac.repl.paa;

import com.ibm.datatools.cac.server.oper.CACOperPlugin;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * The replication agent requests' share of the console bundle (started by CACOperPlugin): its log
 * and its images.
 */
public class ReplPAAPlugin {

	private static final ReplPAAPlugin INSTANCE = new ReplPAAPlugin();

	private ImageRegistry imageRegistry;

	public static ReplPAAPlugin getDefault() {
		return INSTANCE;
	}

	private Bundle getBundle() {
		return FrameworkUtil.getBundle(ReplPAAPlugin.class);
	}

	/**
	 * Writes an entry to the bundle's log, or to the standard error stream outside the platform.
	 */
	public void writeLog(int severity, int code, String message, Throwable exception) {
		Bundle bundle = getBundle();
		String text = message == null ? "" : message; //$NON-NLS-1$
		if (bundle == null) {
			System.err.println(text);
			if (exception != null) exception.printStackTrace();
			return;
		}
		ILog log = Platform.getLog(bundle);
		log.log(new Status(severity, bundle.getSymbolicName(), code, text, exception));
	}

	public synchronized ImageRegistry getImageRegistry() {
		if (imageRegistry == null) {
			CACOperPlugin plugin = CACOperPlugin.getDefault();
			imageRegistry = plugin != null ? plugin.getImageRegistry() : new ImageRegistry();
		}
		return imageRegistry;
	}

	/** The image of the given path in this bundle. */
	public ImageDescriptor getImageDescriptor(String path) {
		Bundle bundle = getBundle();
		return bundle == null ? null : AbstractUIPlugin.imageDescriptorFromPlugin(bundle.getSymbolicName(), path);
	}
}
