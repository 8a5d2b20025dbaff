/*
 * Builds the initial workbench layout for an Eclipse perspective: two explorer views in a folder
 * left of the editor area, and a placeholder folder below it where properties, SQL results and the
 * APG viewer appear once opened. The workbench calls createInitialLayout when it builds the
 * perspective.
 */
package com.ibm.datatools.aqt.e4.perspective;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IPlaceholderFolderLayout;

public class AcceleratorPerspectiveFactory implements IPerspectiveFactory {
	
	// Administration + Database Development views
	public static final String ID_ADMVIEW = "com.ibm.datatools.admin.explorer";
	public static final String ID_DPE = "com.ibm.datatools.project.ui.projectExplorer";
	
	public static final String ID_PROPERTIES = "org.eclipse.ui.views.PropertySheet";
	public static final String ID_SQLRESULTS = "org.eclipse.datatools.sqltools.result.resultView";
	public static final String ID_APGVIEWER = "com.ibm.datatools.visualexplain.apg.ui.views.APGViewer";

	@Override
	public void createInitialLayout(IPageLayout layout) {
		// explorer views on the left, placeholder tabs below the editor area
		
		final IFolderLayout folderL = layout.createFolder("leftFolder", IPageLayout.LEFT, 0.25F, "org.eclipse.ui.editorss");
		folderL.addView(ID_ADMVIEW);
		folderL.addView(ID_DPE);
		// The view layouts are looked up after the views are added, and both explorers are made
		// uncloseable.
		layout.getViewLayout(ID_ADMVIEW).setCloseable(false);
		layout.getViewLayout(ID_DPE).setCloseable(false);

		// A placeholder folder stays hidden until one of its views opens; the ratio 0.66 leaves
		// the editor area two thirds of the height above it.
		final IPlaceholderFolderLayout folderR2 = layout.createPlaceholderFolder("bottomRightFolder", IPageLayout.BOTTOM, 0.66F, "org.eclipse.ui.editorss");
		folderR2.addPlaceholder(ID_PROPERTIES);
		folderR2.addPlaceholder(ID_SQLRESULTS);
		folderR2.addPlaceholder(ID_APGVIEWER);
	}

}
