package com.ibm.datatools.javatool.ui;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.framework.BundleContext;

import com.ibm.datatools.javatool.core.DataCorePlugin;

/**
 * The plug-in of the data access code tools' user interface: log, images, the workbench's shell and
 * page, and the preference store of the code tools' core (com.ibm.datatools.javatool.core), whose
 * settings the preference pages edit.
 */
public class DataUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.javatool.ui"; //$NON-NLS-1$

	/** The Java types a SQL type can be mapped to (the values of the core's JAVA_TYPES preference). */
	public static final String[] JAVATYPES = { "boolean", "short", "int", "long", "float", "double", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"BigDecimal", "String", "Date", "Time", "Timestamp", "byte[]", "Object" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$

	private static DataUIPlugin plugin;

	private IPreferenceStore coreStore;

	public DataUIPlugin() {
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static DataUIPlugin getDefault() {
		return plugin;
	}

	public static void writeLog(int severity, int code, String message, Throwable throwable) {
		getDefault().getLog().log(new Status(severity, PLUGIN_ID, code, message, throwable));
	}

	public static void writeLog(IStatus status) {
		getDefault().getLog().log(status);
	}

	public static void writeLog(Throwable throwable) {
		writeLog(IStatus.ERROR, 0, throwable.toString(), throwable);
	}

	public static IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}

	/** An image of this plug-in by its path ("icons/x.gif"). */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	/** The image of the path, made once and kept in the plug-in's image registry. */
	public Image getImage(String path) {
		Image image = getImageRegistry().get(path);
		if (image == null) {
			ImageDescriptor descriptor = getImageDescriptor(path);
			if (descriptor == null) {
				return null;
			}
			getImageRegistry().put(path, descriptor);
			image = getImageRegistry().get(path);
		}
		return image;
	}

	public static IWorkbenchWindow getActiveWorkbenchWindow() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	}

	public static IWorkbenchPage getActivePage() {
		IWorkbenchWindow window = getActiveWorkbenchWindow();
		return window == null ? null : window.getActivePage();
	}

	/** The active window's shell, else any shell of the display. */
	public static Shell getShell() {
		IWorkbenchWindow window = getActiveWorkbenchWindow();
		if (window != null) {
			return window.getShell();
		}
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		return display.getActiveShell();
	}

	/** The preferences of the code tools' core plug-in (instance scope over its defaults). */
	public IPreferenceStore getJavaToolCorePreferenceStore() {
		if (coreStore == null) {
			coreStore = new ScopedPreferenceStore(InstanceScope.INSTANCE, DataCorePlugin.PLUGIN_ID);
		}
		return coreStore;
	}
}
