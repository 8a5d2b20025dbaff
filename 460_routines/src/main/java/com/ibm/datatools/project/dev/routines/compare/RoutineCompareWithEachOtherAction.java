/*
 * Object action that opens a compare editor on selected routines, with the same input life cycle
 * as the single-selection action: isEnabled builds the input, and run uses it and then clears it.
 * For SQL routines, run registers a part listener that holds the input's left and right resources.
 * When a compare editor on the page closes, the listener deletes those resources in one workspace
 * operation and unregisters itself. setActivePart supplies the page, so it must run before run.
 */
package com.ibm.datatools.project.dev.routines.compare;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.internal.BaseCompareAction;
import org.eclipse.compare.internal.CompareEditor;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;

public class RoutineCompareWithEachOtherAction extends BaseCompareAction
		implements IObjectActionDelegate {

	private RoutineCompareInput fInput;

	protected IWorkbenchPage fWorkbenchPage;

	private RoutinePartListener partListener = null;

	/**
	 * Holds the resources to delete and listens only for closing parts; the other callbacks are
	 * empty.
	 */
	private class RoutinePartListener implements IPartListener {

		protected IResource rRes;
		protected IResource lRes;

		void setRightRes(IResource aRes) {
			rRes = aRes;
		}

		void setLeftRes(IResource aRes) {
			lRes = aRes;
		}

		/**
		 * Reacts to the first CompareEditor closed on the page, whichever input that editor shows.
		 */
		public void partClosed(IWorkbenchPart part) {
			if (part instanceof CompareEditor) {
				try {
					IWorkspaceRunnable op = new IWorkspaceRunnable() {
						public void run(IProgressMonitor monitor)
								throws CoreException {
							if (rRes != null) {
								rRes.delete(0, monitor);
							}
							if (lRes != null) {
								lRes.delete(0, monitor);
							}
						}
					};
					// Both deletions run as one operation on the workspace root with AVOID_UPDATE,
					// so change notifications are batched. A CoreException is caught here, so the
					// listener below is removed even when deletion fails.
					ResourcesPlugin
							.getWorkspace()
							.run(
									op,
									ResourcesPlugin.getWorkspace().getRoot(),
									IWorkspace.AVOID_UPDATE,
									new NullProgressMonitor());
				} catch (CoreException e) {
				}
				fWorkbenchPage.removePartListener(this);
			}
		}

		public void partActivated(IWorkbenchPart part) {
		}

		public void partBroughtToTop(IWorkbenchPart part) {
		}

		public void partDeactivated(IWorkbenchPart part) {
		}

		public void partOpened(IWorkbenchPart part) {
		}
	}

	protected void run(ISelection selection) {
		// Only one listener stays registered at a time; the earlier one is detached before a new
		// compare starts.
		if (partListener != null) {
			fWorkbenchPage.removePartListener(partListener);
		}
		fInput.setSelection(selection);
		fInput.initializeCompareConfiguration();
		// Resources are tracked only for SQL routines; other languages register no listener.
		if("SQL".equals(fInput.getLanguage())){
			partListener = new RoutinePartListener();
			partListener.setLeftRes(fInput.getLeftResource());
			partListener.setRightRes(fInput.getRightResource());
			fWorkbenchPage.addPartListener(partListener);
		}
		CompareUI.openCompareEditorOnPage(fInput, fWorkbenchPage);
		fInput = null;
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

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		fWorkbenchPage = targetPart.getSite().getPage();
	}
}
