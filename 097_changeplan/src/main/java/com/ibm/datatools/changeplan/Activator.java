package com.ibm.datatools.changeplan;

import com.ibm.datatools.common.util.ConnectionProfileUtility;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IProfileListener;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plug-in activator. PLUGIN holds the running instance only between start and stop.
 */
public class Activator extends AbstractUIPlugin {
	public static final String PLUGIN_ID = "com.ibm.datatools.changeplan.service";
	public static Activator PLUGIN;
	private IProfileListener profileListener;

	/**
	 * Get unique plug-in ID
	 * 
	 * @return String
	 */
	public static String getId() {
		return PLUGIN_ID;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// PLUGIN is set after super.start and cleared in stop before super.stop. warn(...) and
		// info(Throwable) dereference it, so calling them outside that window throws
		// NullPointerException.
		PLUGIN = this;
		
		// Delete the change plan project whenever a connection profile is deleted
		profileListener = new ChangePlanProfileListener();
		ProfileManager.getInstance().addProfileListener(profileListener);
	}
	
	private static class ChangePlanProfileListener implements IProfileListener {
		public void profileAdded(IConnectionProfile profile) {
		}
		
		public void profileChanged(IConnectionProfile profile) {
		}
		
		public void profileDeleted(IConnectionProfile profile) {
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();

			// The project name is the safe profile name plus " Change Plans". For example, a safe
			// name of "SAMPLE" maps to "SAMPLE Change Plans". It must match the name the project
			// was created under, or nothing is deleted.
			String profileName = ConnectionProfileUtility.getSafeProfileFileName(profile.getName());
			IProject prj = root.getProject(profileName + " Change Plans");
			if (prj.exists()) {
				try {
					// force=true deletes even when resources are out of sync with the file system.
					// A failure is only logged, not rethrown out of the listener.
					prj.delete(true, new NullProgressMonitor());
				} catch (CoreException e) {
					Activator.log(e);
				}
				
			}
		}
	}

	public void stop(BundleContext context) throws Exception {
		if (profileListener != null) {
			ProfileManager.getInstance().removeProfileListener(profileListener);
			profileListener = null;
		}
		PLUGIN = null;
		super.stop(context);
	}

	/**
	 * Logs a warning event to the Plugin Log for the specified message
	 * 
	 * @param message
	 */
	public static void warn(String message) {
		IStatus status = new Status(IStatus.WARNING, getId(), IStatus.OK, message, null);
		PLUGIN.getLog().log(status);
	}

	/**
	 * Logs a warning event to the Plugin Log for the specified exception
	 * 
	 * @param e
	 */
	public static void warn(Throwable e) {
		
		// Get the "real" exception message
		String message = e.getMessage();
		// Report the wrapped cause instead of the InvocationTargetException. Its message replaces
		// the wrapper's only when it is non-null.
		if (e instanceof InvocationTargetException) {
			Throwable t = e.getCause();
			if (t != null) {
				e = t;
				if (t.getMessage() != null) {
					message = t.getMessage();
				}
			}
		}
		
		IStatus status = new Status(IStatus.WARNING, getId(), IStatus.OK, message, e);
		PLUGIN.getLog().log(status);
	}

	/**
	 * Logs an info event to the Plugin Log for the specified exception
	 * 
	 * @param e
	 */
	public static void info(Throwable e) {

		// Get the "real" exception message
		String message = e.getMessage();
		if (e instanceof InvocationTargetException) {
			Throwable t = e.getCause();
			if (t != null) {
				e = t;
				if (t.getMessage() != null) {
					message = t.getMessage();
				}
			}
		}
		
		IStatus status = new Status(IStatus.INFO, getId(), IStatus.OK, message, e);
		PLUGIN.getLog().log(status);

	}

	/**
	 * Logs an info event to the Plugin Log for the specified message
	 * 
	 * @param message
	 */
	public static void info(String message) {
		log(new Status(IStatus.INFO, getId(), IStatus.OK, message, null));
	}

	/**
	 * Logs an error for the specified exception
	 * 
	 * @param e
	 */
	public static void log(Throwable e) {
		// Get the "real" exception message
		String message = e.getMessage();
		if (e instanceof InvocationTargetException) {
			Throwable t = e.getCause();
			if (t != null) {
				e = t;
				if (t.getMessage() != null) {
					message = t.getMessage();
				}
			}
		}
		
		IStatus status = null;
		// A CoreException already carries a status, so that status is logged as is and the message
		// above is not used.
		if (e instanceof CoreException) {
			status = ((CoreException) e).getStatus();
		} else {
			// Falls back to an empty message when neither the exception nor its cause has one.
			if (message == null) {
				message = "";
			}
			
			status = new Status(IStatus.ERROR, getId(), IStatus.OK, message, e);
		}
		
		log(status);
	}

	/**
	 * Logs an error for the specified message
	 * 
	 * @param message
	 */
	public static void log(String message) {
		log(new Status(IStatus.ERROR, getId(), IStatus.ERROR, message, null));
	}

	/**
	 * Writes a status to the Eclipse log
	 * 
	 * @param status
	 */
	public static void log(IStatus status) {
		// Logs through the resources plug-in rather than PLUGIN, so log(...) and info(String)
		// still work when this plug-in is not started.
		ResourcesPlugin.getPlugin().getLog().log(status);
	}

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
