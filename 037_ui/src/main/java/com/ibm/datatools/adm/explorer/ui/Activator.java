package com.ibm.datatools.adm.explorer.ui;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

import com.ibm.datatools.adm.explorer.ui.view.AdministrationExplorerView;

/**
 * The administration explorer UI plug-in: its image registry, preferences and log, the open
 * administration explorer view (set by the view itself) and the selection listener that the
 * object list registers for it.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = IAdminExplorerUIConstants.ADMIN_EXPLORER_PLUGIN_ID;

	/** The view ID of the administration explorer. */
	public static final String ADMIN_EXPLORER_VIEW_ID = "com.ibm.datatools.admin.explorer"; //$NON-NLS-1$

	private static Activator plugin;

	private static AdministrationExplorerView adminExplorerView;

	/** The object list's listener on the explorer's selections; it registers itself. */
	public static ISelectionListener adminExplorerSelectionListener;

	public Activator() {
		plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	public static AdministrationExplorerView getAdminExplorerView() {
		return adminExplorerView;
	}

	public static void setAdminExplorerView(AdministrationExplorerView view) {
		adminExplorerView = view;
	}

	public static void setSelectionListener(ISelectionListener listener) {
		adminExplorerSelectionListener = listener;
	}

	public static void log(Throwable e) {
		if (plugin != null) {
			plugin.getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, IStatus.ERROR, String.valueOf(e.getMessage()), e));
		} else {
			e.printStackTrace();
		}
	}
}
