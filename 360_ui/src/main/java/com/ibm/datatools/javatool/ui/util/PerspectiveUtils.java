package com.ibm.datatools.javatool.ui.util;

import org.eclipse.jdt.ui.JavaUI;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;

import com.ibm.datatools.javatool.ui.DataUIPlugin;

/**
 * The Java perspective that generated code opens in, with the data views beside it.
 */
public class PerspectiveUtils {

	/** The views a data project works with: the data source explorer and the SQL outline. */
	static final String[] DATA_VIEW_IDS = { "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator", //$NON-NLS-1$
			PluginUtil.SQL_OUTLINE_VIEW_ID };

	public static boolean isAlreadyInJavaPerspective() {
		IWorkbenchPage page = DataUIPlugin.getActivePage();
		if (page == null) {
			return false;
		}
		IPerspectiveDescriptor perspective = page.getPerspective();
		return perspective != null && JavaUI.ID_PERSPECTIVE.equals(perspective.getId());
	}

	public static void switchToJavaPerspective() {
		IWorkbenchWindow window = DataUIPlugin.getActiveWorkbenchWindow();
		if (window == null) {
			return;
		}
		try {
			PlatformUI.getWorkbench().showPerspective(JavaUI.ID_PERSPECTIVE, window);
		} catch (WorkbenchException e) {
			DataUIPlugin.writeLog(e);
		}
	}

	/** Opens the data views in the active perspective, leaving the active part as it is. */
	public static void OpenViewsOnPerspective() {
		IWorkbenchPage page = DataUIPlugin.getActivePage();
		if (page == null) {
			return;
		}
		for (String id : DATA_VIEW_IDS) {
			if (page.findView(id) == null && PlatformUI.getWorkbench().getViewRegistry().find(id) != null) {
				try {
					page.showView(id, null, IWorkbenchPage.VIEW_VISIBLE);
				} catch (PartInitException e) {
					DataUIPlugin.writeLog(e);
				}
			}
		}
	}
}
