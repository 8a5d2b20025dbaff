/*
 * Builds the starting layout of a workbench perspective with the editor area hidden, so three view
 * folders fill the space, placed relative to that area and to each other. A left folder holds the
 * subscription view. A folder below it holds the console explorer and cache view. A folder above
 * the editor area holds the mappings, events, latency, throughput, diagnostic metric, EIF events
 * and property views. Each view's closeable or movable flag is set through its view layout right
 * after the view is added.
 */
package com.ibm.datatools.cac.repl.ui;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IViewLayout;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

public class ManagementPerspective implements IPerspectiveFactory {

	/**
	 * Public id of this perspective; the folder ids below are private and only name folders inside
	 * this layout.
	 */
	public static final String ID_PERSPECTIVE = "com.ibm.datatools.cac.repl.ui.ManagementPerspective";

	private static final String ID_PALETTES_FOLDER = "com.ibm.datatools.cac.repl.ui.palettesFolder";
	private static final String ID_MONITOR_FOLDER = "com.ibm.datatools.cac.repl.ui.monitorFolder";
	private static final String ID_CONNECTION_FOLDER = "com.ibm.datatools.cac.repl.ui.connectionFolder";

	public ManagementPerspective() {
	}

	public void createInitialLayout(IPageLayout layout) {
		String editorArea = layout.getEditorArea();
		layout.setEditorAreaVisible(false);

		// LEFT with 0.40f gives the new folder 40 percent of the width the editor area held,
		// leaving 60 percent on the right.
		IFolderLayout monitorFolder = layout.createFolder(ID_MONITOR_FOLDER,
				IPageLayout.LEFT, 0.40f, editorArea);
		monitorFolder.addView("com.ibm.datatools.cac.repl.ui.views.SubscriptionView");
		IViewLayout viewLayout = layout.getViewLayout("com.ibm.datatools.cac.repl.ui.views.SubscriptionView");
		// The subscription view cannot be closed, and neither can the console explorer below;
		// every other view added here can be.
		viewLayout.setCloseable(false);
		

		// This folder is placed relative to the monitor folder's id, so the monitor folder must be
		// created first. BOTTOM with 0.55f leaves 55 percent of that height to the monitor folder
		// on top and gives 45 percent to this one.
		IFolderLayout connectionFolder = layout.createFolder(ID_CONNECTION_FOLDER,
				IPageLayout.BOTTOM, 0.55f, ID_MONITOR_FOLDER); //$NON-NLS-1$
		connectionFolder.addView("com.ibm.datatools.cac.console.ui.ConsoleExplorer"); //$NON-NLS-1$
		viewLayout = layout.getViewLayout("com.ibm.datatools.cac.console.ui.ConsoleExplorer");
		viewLayout.setCloseable(false);
		connectionFolder.addView("com.ibm.datatools.cac.repl.ui.views.CacheView");
		viewLayout = layout.getViewLayout("com.ibm.datatools.cac.repl.ui.views.CacheView");
		viewLayout.setMoveable(true);
		viewLayout.setCloseable(true);

		// Despite its variable name, this folder is registered under the palettes folder id; TOP
		// with 0.33f gives it the upper third of the editor area's space.
		IFolderLayout mappingsFolder = layout.createFolder(ID_PALETTES_FOLDER,
				IPageLayout.TOP, 0.33f, editorArea);
		mappingsFolder.addView("com.ibm.datatools.cac.repl.ui.views.ReplMappingsView");
		viewLayout = layout.getViewLayout("com.ibm.datatools.cac.repl.ui.views.ReplMappingsView");
		viewLayout.setCloseable(true);

		mappingsFolder.addView("com.ibm.datatools.cac.repl.ui.views.EventsView");
		viewLayout = layout.getViewLayout("com.ibm.datatools.cac.repl.ui.views.EventsView");
		viewLayout.setCloseable(true);
		
		mappingsFolder.addView("com.ibm.datatools.cac.repl.ui.views.LatencyView");
		viewLayout = layout.getViewLayout("com.ibm.datatools.cac.repl.ui.views.LatencyView");
		viewLayout.setCloseable(true);
		
		mappingsFolder.addView("com.ibm.datatools.cac.repl.ui.views.ThroughputView");
		viewLayout = layout.getViewLayout("com.ibm.datatools.cac.repl.ui.views.ThroughputView");
		viewLayout.setCloseable(true);
		
		mappingsFolder.addView("com.ibm.datatools.cac.repl.ui.views.DiagnosticMetricView");
		viewLayout = layout.getViewLayout("com.ibm.datatools.cac.repl.ui.views.DiagnosticMetricView");
		viewLayout.setCloseable(true);
		
		mappingsFolder.addView("com.ibm.datatools.cac.repl.ui.views.EIFEventsView");
		viewLayout = layout.getViewLayout("com.ibm.datatools.cac.repl.ui.views.EIFEventsView");
		viewLayout.setCloseable(true);

		mappingsFolder.addView("org.eclipse.ui.views.PropertySheet");
		viewLayout = layout.getViewLayout("org.eclipse.ui.views.PropertySheet");
		viewLayout.setCloseable(true);

		// The workbench window is looked up from PlatformUI here rather than passed in, so the
		// action is only created when a window is active while the layout is built.
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window != null) {
			ActionFactory.IWorkbenchAction toggleAction = ActionFactory.TOGGLE_COOLBAR.create(window);
			toggleAction.dispose();
		}
	}
}
