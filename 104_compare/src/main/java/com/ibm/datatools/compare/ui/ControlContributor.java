/*
 * Extension contract that supplies controls for a workbench window and actions for a compare tree
 * viewer.
 */
package com.ibm.datatools.compare.ui;

import java.util.List;

import org.eclipse.ui.IWorkbenchWindow;

public interface ControlContributor {
		public List getControls(IWorkbenchWindow window);
		public List getActions(CompareTableTreeViewer treeviewer);
}
