package com.ibm.datatools.javatool.plus.ui;

import com.ibm.datatools.appmgmt.explain.BackgroundExplainWorker;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.javatool.ui.util.PluginUtil;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the SQL outline of data access projects: log, images, the workbench's shell and
 * page, the source folders of Java projects and the console the data access tools write to.
 */
public class PlusUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.javatool.plus.ui"; //$NON-NLS-1$

	private static PlusUIPlugin plugin;

	private BackgroundExplainWorker explainWorker;

	public PlusUIPlugin() {
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static PlusUIPlugin getDefault() {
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

	/** The background explain that the open SQL outlines listen to. */
	public synchronized BackgroundExplainWorker getExplainWorker() {
		if (explainWorker == null)
			explainWorker = new BackgroundExplainWorker();
		return explainWorker;
	}

	/** The SQL outline view of the active page, or null when it is not open there (nothing is activated). */
	public static ProfileView findPureQueryOutline() {
		IWorkbenchPage page = PlatformUI.isWorkbenchRunning() ? getActivePage() : null;
		return page == null ? null : (ProfileView) page.findView("com.ibm.datatools.javatool.plus.ui.profile.ProfileView"); //$NON-NLS-1$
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

	/** The source folders of the Java project, relative to the project ("src"). */
	public static String[] getJavaProjectSourceDirectories(IProject project) throws JavaModelException, CoreException {
		List<String> folders = new ArrayList<String>();
		if (project.hasNature(JavaCore.NATURE_ID)) {
			IJavaProject javaProject = JavaCore.create(project);
			for (IClasspathEntry entry : javaProject.getRawClasspath()) {
				if (entry.getEntryKind() == IClasspathEntry.CPE_SOURCE) {
					folders.add(entry.getPath().removeFirstSegments(1).toString());
				}
			}
		}
		return folders.toArray(new String[folders.size()]);
	}

	/** A writer on the data access tools' console, the console shown first when asked. */
	public static PrintWriter getConsolePrintWriter(boolean show) {
		MessageConsole console = PluginUtil.findConsole(PlusResourceLoader.PluginUtil_DataZeroConsole);
		if (show) {
			console.activate();
		}
		return new PrintWriter(console.newMessageStream(), true);
	}
}
