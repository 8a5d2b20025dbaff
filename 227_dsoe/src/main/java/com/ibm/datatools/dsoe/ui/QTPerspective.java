package com.ibm.datatools.dsoe.ui;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * The query tuning perspective: the tuning projects (Project Explorer) and the Data Source
 * Explorer on the left of the editors (the workflow editor of a tuning project opens there),
 * the properties below them. The wizards that create or import tuning projects switch to it.
 */
public class QTPerspective implements IPerspectiveFactory {

	public static final String ID = "com.ibm.datatools.querytuner.perspective.id";

	public void createInitialLayout(IPageLayout layout) {
		String editorArea = layout.getEditorArea();
		IFolderLayout left = layout.createFolder("left", IPageLayout.LEFT, 0.25f, editorArea);
		left.addView(Identifier.ID_PROJECT_NAVIGATOR_VIEW);
		IFolderLayout bottomLeft = layout.createFolder("bottomLeft", IPageLayout.BOTTOM, 0.5f, "left");
		bottomLeft.addView(Identifier.ID_DATA_SOURCE_EXPLORER_VIEW);
		IFolderLayout bottom = layout.createFolder("bottom", IPageLayout.BOTTOM, 0.7f, editorArea);
		bottom.addView(IPageLayout.ID_PROP_SHEET);

		layout.addShowViewShortcut(Identifier.ID_PROJECT_NAVIGATOR_VIEW);
		layout.addShowViewShortcut(Identifier.ID_DATA_SOURCE_EXPLORER_VIEW);
		layout.addShowViewShortcut(IPageLayout.ID_PROP_SHEET);
	}
}
