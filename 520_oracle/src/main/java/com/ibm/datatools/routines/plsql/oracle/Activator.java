package com.ibm.datatools.routines.plsql.oracle;

import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of PL/SQL procedures and functions of development projects: its log and the Data
 * Project Explorer's viewer that its actions update. Written from its callers.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.routines.plsql.oracle"; //$NON-NLS-1$

	/** The Data Project Explorer. */
	private static final String PROJECT_EXPLORER_ID = "com.ibm.datatools.project.ui.projectExplorer"; //$NON-NLS-1$

	private static Activator plugin;

	public Activator() {
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	/** The viewer of the Data Project Explorer in the active page; null when it is not open. */
	public CommonViewer getCommonViewer() {
		IWorkbenchWindow window = getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window == null ? null : window.getActivePage();
		IViewPart view = page == null ? null : page.findView(PROJECT_EXPLORER_ID);
		return view instanceof CommonNavigator ? ((CommonNavigator) view).getCommonViewer() : null;
	}

	public void writeLog(int severity, int code, String message, Throwable exception) {
		getLog().log(new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception)); //$NON-NLS-1$
	}
}
