/*
 * Toolbar action that opens every node of one tree viewer at once; the constructor only sets the
 * label, tooltip and enabled and disabled icons, and run hands the work to the viewer.
 */
package com.ibm.datatools.project.ui.search.actions;

import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.ui.ProjectUIPlugin;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TreeViewer;

public class ExpandAllAction extends Action {

	/**
	 * Set once in the constructor and never null-checked, so a null viewer makes run fail.
	 */
	private TreeViewer fViewer;
	
	public ExpandAllAction(TreeViewer viewer) {
		super(ResourceLoader.DATATOOLS_PROJECT_UI_SEARCH_ACTION_EXPANDALL);
		fViewer = viewer;
		setToolTipText(ResourceLoader.DATATOOLS_PROJECT_UI_SEARCH_ACTION_EXPANDALL);
		setImageDescriptor(ProjectUIPlugin.getDefault().getImageDescriptor("elcl16/expandall.gif")); //$NON-NLS-1$
		setDisabledImageDescriptor(ProjectUIPlugin.getDefault().getImageDescriptor("dlcl16/expandall.gif")); //$NON-NLS-1$
	}

	public void run() {
		fViewer.expandAll();
	}

}
