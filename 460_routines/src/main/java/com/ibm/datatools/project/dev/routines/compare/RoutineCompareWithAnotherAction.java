/*
 * Eclipse view action that opens a compare editor for a routine selection. isEnabled lazily builds
 * a RoutineCompareInput with save confirmation turned off and asks it whether the selection can be
 * compared. run hands the selection to that same input, opens the editor on the page captured in
 * init, then drops the input so the next check builds a fresh one.
 */
package com.ibm.datatools.project.dev.routines.compare;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.internal.BaseCompareAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;

public class RoutineCompareWithAnotherAction extends BaseCompareAction
		implements IViewActionDelegate {

	private RoutineCompareInput fInput;

	private IWorkbenchPage fWorkbenchPage;

	public void run(ISelection selection) {
		// Nothing happens unless isEnabled has already built an input.
		if (fInput != null) {
			fInput.setSelection(selection);
			fInput.initializeCompareConfiguration();
			CompareUI.openCompareEditorOnPage(fInput, fWorkbenchPage);
			fInput = null;
		}
	}

	protected boolean isEnabled(ISelection selection) {
		if (fInput == null) {
			CompareConfiguration cc = new CompareConfiguration();
			cc.setProperty("org.eclipse.compare.internal.CONFIRM_SAVE_PROPERTY",
					Boolean.FALSE);

			fInput = new RoutineCompareInput(cc);
		}
		return fInput.isEnabled(selection);
	}

	public void init(IViewPart view) {
		fWorkbenchPage = view.getSite().getPage();
	}

}
