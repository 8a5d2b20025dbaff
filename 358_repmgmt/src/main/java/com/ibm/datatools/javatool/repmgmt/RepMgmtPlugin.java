/*
 * A singleton plug-in: the constructor stores the instance and stop clears it. Every static helper
 * that logs goes through getDefault, so writeLog needs the plug-in to be started and not stopped.
 * Two caches are kept, both filled lazily under the plug-in's lock: the SQL management node of
 * each repository profile, and the list of runtime group working copies read from the workspace's
 * open projects. Images are loaded by path and kept in the plug-in's image registry.
 */
package com.ibm.datatools.javatool.repmgmt;

import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupWorkingCopy;
import com.ibm.datatools.javatool.repmgmt.model.SQLManagementNode;
import com.ibm.datatools.javatool.repmgmt.utils.Helper;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the SQL management of the metadata repository: log, images, the workbench's shell
 * and page.
 */
public class RepMgmtPlugin extends AbstractUIPlugin {

	/**
	 * This ID tags every status that writeLog builds, and it is the bundle searched for images.
	 */
	public static final String PLUGIN_ID = "com.ibm.datatools.javatool.repmgmt"; //$NON-NLS-1$

	private static RepMgmtPlugin plugin;

	/** The SQL management node of each repository of the explorer, made when first shown. */
	private final Map<RepositoryConnectionProfile, SQLManagementNode> sqlManagementNodes = new HashMap<RepositoryConnectionProfile, SQLManagementNode>();

	/** The runtime group working copies of the workspace, read from its projects when first asked. */
	private List<RuntimeGroupWorkingCopy> runtimeGroupWorkingCopys;

	public RepMgmtPlugin() {
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		// The static reference is cleared before the superclass stops. After this, getDefault
		// returns null and writeLog would throw NullPointerException.
		plugin = null;
		super.stop(context);
	}

	public static RepMgmtPlugin getDefault() {
		return plugin;
	}

	/**
	 * A null repository yields null and leaves the map unchanged. Otherwise the node is made on
	 * the first call and the same node is returned afterwards. Profiles are matched by their
	 * equals and hashCode.
	 */
	public synchronized SQLManagementNode getSQLManagementNodeForRepository(RepositoryConnectionProfile repository) {
		SQLManagementNode node = sqlManagementNodes.get(repository);
		if (node == null && repository != null) {
			node = new SQLManagementNode(repository);
			sqlManagementNodes.put(repository, node);
		}
		return node;
	}

	public synchronized void removeSQLManagementNode(SQLManagementNode node) {
		// Removing through the values view drops the first entry whose node equals the given one,
		// which in turn drops its repository key.
		sqlManagementNodes.values().remove(node);
	}

	/**
	 * The list is built on the first call only. Later calls return the same list object without
	 * re-reading the workspace, and every caller shares it.
	 */
	public synchronized List<RuntimeGroupWorkingCopy> getRuntimeGroupWorkingCopys() {
		if (runtimeGroupWorkingCopys == null) {
			runtimeGroupWorkingCopys = new ArrayList<RuntimeGroupWorkingCopy>();
			for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
				// Closed projects are skipped.
				if (!project.isOpen())
					continue;
				try {
					RuntimeGroupWorkingCopy workingCopy = Helper.createRuntimeGroupWorkingCopy(project);
					// A null result means the project gives no working copy, and nothing is added
					// for it.
					if (workingCopy != null)
						runtimeGroupWorkingCopys.add(workingCopy);
				} catch (Exception e) {
					// A failure on one project is logged, and the loop goes on to the remaining
					// projects.
					writeLog(e);
				}
			}
		}
		return runtimeGroupWorkingCopys;
	}

	public static void writeLog(int severity, int code, String message, Throwable throwable) {
		getDefault().getLog().log(new Status(severity, PLUGIN_ID, code, message, throwable));
	}

	public static void writeLog(Throwable throwable) {
		// Logged as an error with code 0, using the throwable's toString as the message.
		writeLog(IStatus.ERROR, 0, throwable.toString(), throwable);
	}

	/** An image of this plug-in by its path ("icons/x.gif"). */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	/** The image of the path, made once and kept in the plug-in's image registry. */
	public Image getImage(String path) {
		// The registry owns the images it creates and disposes of them with the plug-in, so
		// callers must not dispose an image returned here.
		Image image = getImageRegistry().get(path);
		if (image == null) {
			ImageDescriptor descriptor = getImageDescriptor(path);
			if (descriptor == null) {
				// Nothing is registered when no descriptor is found, so the next call for this
				// path looks again.
				return null;
			}
			getImageRegistry().put(path, descriptor);
			// Getting the path after putting its descriptor makes the registry create the image
			// from that descriptor.
			image = getImageRegistry().get(path);
		}
		return image;
	}

	public static IWorkbenchWindow getActiveWorkbenchWindow() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	}

	public static IWorkbenchPage getActivePage() {
		IWorkbenchWindow window = getActiveWorkbenchWindow();
		// With no active window, for example off the UI thread, the result is null rather than an
		// exception.
		return window == null ? null : window.getActivePage();
	}

	/** The active window's shell, else any shell of the display. */
	public static Shell getShell() {
		IWorkbenchWindow window = getActiveWorkbenchWindow();
		if (window != null) {
			return window.getShell();
		}
		// Off the UI thread, getCurrent is null and the default display is used. getActiveShell
		// may still return null when none of its shells is active.
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		return display.getActiveShell();
	}
}
