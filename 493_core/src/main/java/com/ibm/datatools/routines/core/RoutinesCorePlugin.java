package com.ibm.datatools.routines.core;

import com.ibm.datatools.common.ui.trace.TraceManager;
import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.routines.preferences.RoutinePreferences;

import java.io.File;
import java.util.logging.Level;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Provides a centralized location for any plugin support required by the Routines
 * component.
 * 
 * 
 */
public class RoutinesCorePlugin extends AbstractUIPlugin {

	/**
	 * Routine Plugin instance.
	 */
	private static RoutinesCorePlugin plugin;

	/**
	 * Current directory name.
	 */
	protected static String curDir = null;

	/**
	 * Current db2 path installation path.
	 */
	public static String db2Path = null;
	
	/**
	 * SQLJ.zip location installation path.
	 */
	private static String db2SqljPath = null;

	/**
	 * Application driver location installation path.
	 */
	private static String db2AppDrPath = null;
	
	/**
	 * This is only assigned in start, so it stays null until the bundle has started.
	 */
	private static TraceManager traceManager;

	/**
	 * The plugin constructor stores this instance as the shared plugin instance.
	 */
	public RoutinesCorePlugin() {
		// The framework creates a single instance, and getDefault returns the last one stored
		// here.
		plugin = this;		
	}

	/**
	 * Startup the plugin.
	 * 
	 * @param context BundleContext
	 * @throws Exception if subroutine fails in an anticipated manner
	 */
	public void start(BundleContext context) throws Exception {
		// The superclass must start first so that getBundle and getLog are ready before the trace
		// manager is built.
		super.start(context);

		// The trace manager is keyed by this bundle's symbolic name and writes to this plugin's
		// log.
		traceManager = new TraceManager(getDefault().getBundle()
				.getSymbolicName(), getLog());
		if (traceManager.isTraceable("plugin_startup", Level.FINER)) { //$NON-NLS-1$
			traceManager.entering(this.getClass().getName(), "startup()");//$NON-NLS-1$
		}
		if (traceManager.isTraceable("plugin_startup", Level.FINER)) { //$NON-NLS-1$
			traceManager.exiting(this.getClass().getName(), "startup()");//$NON-NLS-1$
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// If start failed before traceManager was assigned, this dereference throws.
		if (traceManager.isTraceable("plugin_shutdown", Level.FINER)) { //$NON-NLS-1$
			traceManager.entering(this.getClass().getName(), "shutdown()");//$NON-NLS-1$
		}
		if (traceManager.isTraceable("plugin_shutdown", Level.FINER)) { //$NON-NLS-1$
			traceManager.exiting(this.getClass().getName(), "shutdown()");//$NON-NLS-1$
		}
		// Super is stopped last so that tracing can still reach the log.
		super.stop(context);
	}

	/**
	 * Returns the shared instance of this plugin.
	 * 
	 * @return RoutinePlugin
	 */
	public static RoutinesCorePlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns current directory of the plugin.
	 * 
	 * @return String
	 */
	public static String getCurDir() {
		// The lazy initialisation is not synchronized; two threads may both create the directory,
		// which is harmless because mkdirs on an existing path does nothing.
		if (curDir == null) {
			File shome = new File(getDefault().getStateLocation().toOSString());
			// The state location may not exist yet; mkdirs creates it and any missing parents.
			shome.mkdirs();
			curDir = shome.getPath();
		}
		return curDir;
	}

	/**
	 * Return the DB2 insFolder
	 * 
	 * @return String representation of a DB2 instFolder or blank String.
	 */
	public static String getDB2Path() {
		
		// The lookup runs only until a result is cached; "" is cached when no DB2 install is
		// found, so a later install is not noticed until restart.
		if (db2Path == null) {
			db2Path = ClientUtil.getDB2Path();
			if (db2Path == null) {
				db2Path = ""; //$NON-NLS-1$	
			}  
		}
		return db2Path;
	}
	
	/**
	 * Return the DB2 SQLJ path.
	 * 
	 * @return String representation of a DB2 SQLJ path or null
	 */
	private static String getDb2SqljPath() {

		String path = null;
		try {

			// With no DB2 install the path becomes relative, for example "/java/sqlj.zip", and the
			// existence check then rejects it.
			StringBuffer sb = new StringBuffer();
			sb.append(getDB2Path()).append(File.separator).append("java") //$NON-NLS-N$
					.append(File.separator).append("sqlj.zip"); //$NON-NLS-N$
			path = sb.toString();
			File f = new File(path);
			if (!f.exists())
				path = null;

		} catch (Throwable e) {
			path = null;
		}

		return path;
	}

	/**
	 * Return the DB2 Application Driver path.
	 * 
	 * @return String representation of a DB2 Application Driver path or null
	 */
	private static String getDb2AppDrPath() {

		String path = null;
		try {

			StringBuffer sb = new StringBuffer();
			sb.append(getDB2Path()).append(File.separator).append("java") //$NON-NLS-N$
					.append(File.separator).append("db2java.zip"); //$NON-NLS-N$
			path = sb.toString();
			File f = new File(path);
			if (!f.exists())
				path = null;

		} catch (Throwable e) {
			path = null;
		}

		return path;
	}

	/**
	 * Is the DB2 Application Driver installed or not?
	 * 
	 * @param showMessage
	 *            Show an error message=true
	 * @return boolean true=Application driver already installed
	 */
	public static boolean isDB2AppDrInstalled(boolean showMessage) {

		boolean result = true;
		// Only a successful lookup sticks; null is never cached, so a missing driver is checked
		// again on every call.
		if (db2AppDrPath == null)
			db2AppDrPath = getDb2AppDrPath();
		// Is the application driver missing?
		if (db2AppDrPath == null || (db2AppDrPath != null && db2AppDrPath.equals(""))) { //$NON-NLS-1$

			// Display the help message?
			if (showMessage) {
				// This must run on the UI thread and needs an active workbench window; with no
				// window, getShell fails with a NullPointerException.
				MessageBox mb = new MessageBox(PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getShell(), SWT.OK
						| SWT.ICON_ERROR);
				mb.setText(RoutinesCoreMessages.RoutinesCorePlugin_PROJ_ERROR_TITLE);
				mb.setMessage(RoutinesCoreMessages.ERROR_ADC_INSTALLED);
				mb.open();
			}
			result = false;
		}
		return result;
	}

	/**
	 * Determine if the DB2 SQLJ support has been installed.  
	 * 
	 * @param showMessage
	 *            Show an error message=true
	 * @return boolean true=SQLJ already installed
	 */
	public static boolean isDB2Installed(boolean showMessage) {

		boolean result = true;
		if (db2SqljPath == null)
			db2SqljPath = getDb2SqljPath();
		// Is the SQLJ support missing?
		if (db2SqljPath == null || (db2SqljPath != null && db2SqljPath.equals(""))) { //$NON-NLS-1$

			// Display the help message?
			if (showMessage) {
				// The SQLJ check shows the same text as the application driver check.
				MessageBox mb = new MessageBox(PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getShell(), SWT.OK
						| SWT.ICON_ERROR);
				mb.setText(RoutinesCoreMessages.RoutinesCorePlugin_PROJ_ERROR_TITLE);
				mb.setMessage(RoutinesCoreMessages.ERROR_ADC_INSTALLED);
				mb.open();
			}
			result = false;
		}
		return result;

	}

	/**
	 * Preference Store Authority.
	 * 
	 * @param store IPreferenceStore
	 */
	protected void initializeDefaultPreferences(IPreferenceStore store) {
		// Defaults come from RoutinePreferences, so the default values are defined in one place.
		RoutinePreferences.initializeDefaultPreferences(store);
	}
	
	/**
	 * Returns the trace manager for this plugin. 
	 * */
	public static TraceManager getTraceManager() {
			return traceManager;
	}

	/**
	 * This method writes a message out to the plugin log file. It is often good
	 * to set the severity to OK when there is an exception thrown. This makes
	 * sure that the plugin does not in turn cause the containing
	 * funtion/instruction of fail.
	 * 
	 * @param severity		IStatus.ERROR, or IStatus.OK
	 * @param code			return code.. typicaly IStatus.OK
	 * @param message		message to display
	 * @param exception		A subclass of Throwable
	 */
	public void writeLog(int severity, int code, String message,
			Throwable exception) {
		// A null message becomes "" so that Status always has text to store.
		if (message == null) {
			message = ""; //$NON-NLS-1$
		}

		getLog().log(
				new Status(severity, getBundle().getSymbolicName(), code,
						message, exception));
	}

}
