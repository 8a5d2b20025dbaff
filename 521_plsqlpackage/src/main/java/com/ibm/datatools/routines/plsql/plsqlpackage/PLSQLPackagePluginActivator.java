package com.ibm.datatools.routines.plsql.plsqlpackage;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of PL/SQL packages in development projects: its log, images, and the Data Project Explorer's
 * viewer that its actions refresh.
 */
public class PLSQLPackagePluginActivator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.routines.plsql.plsqlpackage"; //$NON-NLS-1$

	/** The Data Project Explorer. */
	private static final String PROJECT_EXPLORER_ID = "com.ibm.datatools.project.ui.projectExplorer"; //$NON-NLS-1$

	private static PLSQLPackagePluginActivator plugin;

	public PLSQLPackagePluginActivator() {
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static PLSQLPackagePluginActivator getDefault() {
		return plugin;
	}

	/** An image of the plug-in by name (icons/NAME.gif), kept in its image registry; null when it has none. */
	public Image getImage(String name) {
		Image image = getImageRegistry().get(name);
		if (image == null) {
			URL url = FileLocator.find(getBundle(), new Path("icons/" + name + ".gif"), null); //$NON-NLS-1$ //$NON-NLS-2$
			if (url == null)
				return null;
			getImageRegistry().put(name, ImageDescriptor.createFromURL(url));
			image = getImageRegistry().get(name);
		}
		return image;
	}

	/** The viewer of the Data Project Explorer in the active page; null when it is not open. */
	public CommonViewer getCommonViewer() {
		IWorkbenchWindow window = getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		IViewPart view = page == null ? null : page.findView(PROJECT_EXPLORER_ID);
		return view instanceof CommonNavigator ? ((CommonNavigator) view).getCommonViewer() : null;
	}

	public static void writeLog(int severity, int code, String message, Throwable exception) {
		Status status = new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception); //$NON-NLS-1$
		if (plugin != null)
			plugin.getLog().log(status);
		else
			System.err.println(status);
	}
}
