/*
 * Builds the initial page layout of a perspective around the editor area. A non-closable explorer
 * sits on the left, with a project explorer under it, and a folder below the editor holds the
 * property sheet and SQL result tabs. The id constants name those views and folders.
 */
package com.ibm.datatools.adm.workbench.ui.perspective;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

import com.ibm.datatools.adm.workbench.ui.Copyright;

public class PerspectiveFactory implements IPerspectiveFactory {

	static public final String ID_ADMVIEW = "com.ibm.datatools.admin.explorer";
	static public final String ID_DPE = "com.ibm.datatools.project.ui.projectExplorer";
	static public final String ID_PROPERTY = "org.eclipse.ui.views.PropertySheet";
	
	static public final String ID_TASK = "org.eclipse.ui.views.TaskList";
	static public final String ID_PROBLEM = "org.eclipse.ui.views.ProblemView";
	static public final String ID_LOG = "org.eclipse.pde.runtime.LogView";
	static public final String ID_MODEL_REPORT = "com.ibm.datatools.modeler.modelanalysis.ModelReportView";
	static public final String ID_SQL_RESULT = "org.eclipse.datatools.sqltools.result.resultView";
	static public final String ID_BOOKMARK = "org.eclipse.ui.views.BookmarkView";
	static public final String ID_OUTLINE = "org.eclipse.ui.views.ContentOutline";
	static public final String ID_CONSOLE = "org.eclipse.ui.console.ConsoleView";
	static public final String ID_SEARCH = "org.eclipse.search.ui.views.SearchView";	

	static public final String ID_BOTTOM_LEFT_FOLDER = "com.ibm.datatools.adm.workbench.BottomLeftFolder";
	static public final String ID_BOTTOM_RIGHT_FOLDER = "com.ibm.datatools.adm.workbench.BottomRightFolder";
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IPerspectiveFactory#createInitialLayout(org.eclipse.ui.IPageLayout)
	 */
	public void createInitialLayout(IPageLayout layout) {
		// create the left view (25%)
		layout.addStandaloneView(ID_ADMVIEW, true, 
				IPageLayout.LEFT, 0.25f, IPageLayout.ID_EDITOR_AREA);
		// getViewLayout finds only a view that is already in the layout, so this must come after
		// the add; false hides the close control.
		layout.getViewLayout(ID_ADMVIEW).setCloseable(false);
		
		// Divides the explorer's space: the explorer keeps 0.66 on top and the project explorer
		// gets the lower 34%, so the explorer must be added first as its reference.
		layout.addStandaloneView(ID_DPE, true, 
				IPageLayout.BOTTOM, 0.66f, ID_ADMVIEW);
		layout.getViewLayout(ID_DPE).setCloseable(false);

		// create the bottom right folder (34%)
		IFolderLayout bottomRight = layout.createFolder(ID_BOTTOM_RIGHT_FOLDER, 
				IPageLayout.BOTTOM, 0.66f, IPageLayout.ID_EDITOR_AREA);

		// add views to the bottom right folder
		bottomRight.addView(ID_PROPERTY);
		// The property sheet is the first tab of the folder, which takes the lower 34% of the
		// editor area and leaves the editor the top 66%.
		layout.getViewLayout(ID_PROPERTY).setCloseable(false);
		
		bottomRight.addView(ID_SQL_RESULT);
		layout.getViewLayout(ID_SQL_RESULT).setCloseable(false);
	}

	/**
	 * Return the copyright from this program
	 * 
	 * @return the license from this program
	 */
	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
