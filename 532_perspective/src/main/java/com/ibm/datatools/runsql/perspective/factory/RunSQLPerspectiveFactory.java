/*
 * Builds the starting layout of a workbench perspective. A bottom folder under the editor area
 * holds the registered SQL result view, if there is one, and that view is made non-closeable.
 * Show-view shortcuts are added for the outline, log, problem, task and bookmark views. Last, it
 * asks RunSQLUtility whether the active editor is an SQL editor and opens a new one if not. A
 * private helper checks the installed offering packages against the Data Studio id prefix.
 */
package com.ibm.datatools.runsql.perspective.factory;

import com.ibm.cic.install.info.ILocation;
import com.ibm.cic.install.info.IPackage;
import com.ibm.cic.install.info.InstallInfoUtils;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.runsql.perspective.utility.RunSQLUtility;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.sqltools.result.ui.ResultViewUIUtil;
import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IViewLayout;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.internal.WorkbenchPage;
import org.eclipse.ui.internal.WorkbenchWindow;
import org.eclipse.ui.views.IViewDescriptor;

public class RunSQLPerspectiveFactory implements IPerspectiveFactory
{
	public static final String ID_PROBLEM = "org.eclipse.ui.views.ProblemView"; //$NON-NLS-1$
	public static final String ID_LOG =	"org.eclipse.pde.runtime.LogView";
	/**
	 * Computed once, when the class loads; createInitialLayout looks the result view up again
	 * instead of reading this field.
	 */
	public static final String ID_SQL_RESULT = ResultViewUIUtil.findRegisteredResultView();
	public static final String ID_BOOKMARK = "org.eclipse.ui.views.BookmarkView";
	public static final String ID_OUTLINE = IPageLayout.ID_OUTLINE;
	public static final String ID_CONSOLE = "org.eclipse.ui.console.ConsoleView"; //$NON-NLS-1$
	public static final String ID_SEARCH = "org.eclipse.search.ui.views.SearchView";
	public static final String ID_BOTTOM_FOLDER = "com.ibm.datatools.runsql.perspective.BottomFolder"; //$NON-NLS-1$
	public static final String ID_TASK = "org.eclipse.ui.views.TaskList";
	/**
	 * Not final, so the prefix can be changed at runtime; isShellSharingMode compares offering ids
	 * against it.
	 */
	public static String  DATASTUDIO_PACKAGE_ID_PREX = "com.ibm.datastudio";
	
	protected IPerspectiveDescriptor pDesc;
	protected WorkbenchWindow window;
	protected WorkbenchPage page;

	private static final String SET_DEFAULT_PERSPECTIVE = "setDefaultPerspective";
	private IEclipsePreferences prefs = InstanceScope.INSTANCE.getNode(
			"com.ibm.datatools.runsql.perspective");
	public RunSQLPerspectiveFactory() {
		super();
	}




	public void createInitialLayout(final IPageLayout layout)
	{
		pDesc = layout.getDescriptor();
    	// Precondition: there must be an active workbench window, because its page is read on the
    	// next line.
    	window = (WorkbenchWindow) PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    	page = (WorkbenchPage) window.getActivePage();

		// With BOTTOM and 0.60, the editor area above keeps 60% of its space and the folder gets
		// the other 40%.
		IFolderLayout bottom = layout.createFolder(
				ID_BOTTOM_FOLDER, IPageLayout.BOTTOM, (float) 0.60, layout
						.getEditorArea());
		String 	result_view = ResultViewUIUtil.findRegisteredResultView();
		// The registry check lets a missing result view be skipped without error.
		addIfExists(bottom, result_view);
		// getViewLayout is checked for null inside setViewCloseable, so an absent view is skipped
		// here too.
		setViewCloseable(layout, result_view, false);

		layout.addShowViewShortcut(ID_OUTLINE);
		layout.addShowViewShortcut(ID_LOG);
		layout.addShowViewShortcut(ID_PROBLEM);
		layout.addShowViewShortcut(ID_TASK);
		layout.addShowViewShortcut(ID_BOOKMARK);

		// An editor opens only when the active one is not already an SQL editor, so resetting the
		// perspective does not stack a second one.
		if (!RunSQLUtility.isSQLEditorExist()) {
		    // Open SQL Editor
			RunSQLUtility.openSQLEditor();
		}
	}

	protected void setViewCloseable(IPageLayout layout, String viewId, boolean closeable) {
		IViewLayout viewLayout = layout.getViewLayout(viewId);
		if (viewLayout != null) {
		    viewLayout.setCloseable(closeable);
		}
	}

	/**
	 * Returns true exactly when the workbench view registry has a descriptor for the id.
	 */
	protected boolean isViewExists(String viewID) {
		IViewDescriptor viewDesc = Workbench.getInstance().getViewRegistry()
				.find(viewID);
		if (viewDesc != null)
			return true;
		return false;
	}

	/**
	 * Adds the given view to the folder if the view exists in the view
	 * registry.
	 * 
	 * @param folderLayout
	 * @param viewID
	 */
	protected void addIfExists(IFolderLayout folderLayout, String viewID) {
		if (isViewExists(viewID))
			folderLayout.addView(viewID);
	}

	/**
	 * Shell sharing mode: an installed offering whose id does not start with
	 * the Data Studio package prefix.
	 */
	private boolean isShellSharingMode()
	{
		boolean isShellSharingMode = false;
		try
		{	
			ILocation location = InstallInfoUtils.getCurrentLocation();
			if (location.getPackages() != null)
			{							
				// Only packages of kind "offering" are checked. The scan stops at the first
				// offering whose id lacks the prefix: an id such as com.ibm.datastudio.client lets
				// it go on, and any other id makes the result true.
				for (IPackage pkg : location.getPackages())
				{
					if ("offering".equals(pkg.getKind()))
					{
						String pkgId = pkg.getId();
						if (!pkgId.startsWith(DATASTUDIO_PACKAGE_ID_PREX))
						{
							isShellSharingMode = true;
							break;
						}
					}
				}
			}
			
		}
		catch (CoreException e) 
		{
			// Any CoreException is logged and the method returns false. It also returns false when
			// getPackages returns null.
			DataToolsPlugin.log(e);
		}		
		return isShellSharingMode;
	}
}
