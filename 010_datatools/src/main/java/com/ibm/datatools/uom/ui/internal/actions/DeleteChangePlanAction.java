/*
 * Deletes the change plans picked in an object-list selection. Each open and dirty plan triggers a
 * Yes/No/Cancel prompt: Yes clears its dirty flag and queues it, No keeps it, and Cancel stops the
 * whole action before anything is deleted. Closed or clean plans are queued without asking. The
 * queued plans are deleted in one run under a progress dialog, and the object list is refreshed
 * afterwards on every path except Cancel.
 */
package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.uom.internal.objectlist.prop.cp.ChangePlanModelImpl;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.internal.actions.changeplan.ChangePlanBaseAction;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.dbtools.pkey.Activator;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 * Action for deleting a ChangePlan.
 */
class DeleteChangePlanAction extends ChangePlanBaseAction {

	/**
	 * Captured at construction, so run acts on that selection rather than on whatever is selected
	 * when it executes.
	 */
	private ISelection curSelection;

	public DeleteChangePlanAction(ISelection selection) {
		curSelection = selection;
	}
	
	@Override
	public void run() {
		// A non-structured selection deletes nothing but still reaches the refresh at the end.
		if (curSelection instanceof IStructuredSelection) {
			IStructuredSelection sel = (IStructuredSelection)curSelection;

			final List<ChangePlan> toDelete = new ArrayList<ChangePlan>();

			for (Iterator<Object> it = sel.iterator(); it.hasNext();) {
				Object obj = it.next();
				// Elements of other types, and models whose change plan is null, are skipped
				// without notice.
				if (obj instanceof ChangePlanModelImpl) {
					final ChangePlan changePlanToDelete = ((ChangePlanModelImpl)obj).getChangePlan();

					if (changePlanToDelete != null) {
						// Starts true so that plans that are not both open and dirty are queued
						// without a prompt.
						boolean deleteFile = true;

						//If the changePlan isOpen (visible) and dirty, and the user tries to delete the change plan,
						//make sure the user know the change plan is open and whether to save changes to it.
						if (changePlanToDelete.isOpen() && changePlanToDelete.isDirty()) {
							MessageDialog dialog = new MessageDialog(ObjectListUtility.getActiveWorkbenchWindow().getShell(),
									IAManager.DeleteChangePlan, null, NLS.bind(IAManager.DeleteChangePlan_WarningMessage, changePlanToDelete.getName()),
									MessageDialog.QUESTION_WITH_CANCEL, new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL },
									0);
							// Button indexes follow the label array, 0 Yes, 1 No, 2 Cancel; Cancel
							// returns at once, dropping plans already queued and skipping the
							// refresh.
							int userSelection = dialog.open();
							if (userSelection == 0) {
								//make the change clean. If current then don't save and delete the file.
								changePlanToDelete.setDirty(false);
							}
							else if (userSelection == 2) {
								//keep the change plan as is. No need to refresh the object list here. Just return.
								return;
							}

							// Only Yes queues the plan; No, or closing the dialog, which gives
							// neither 0 nor 2, leaves it and moves on to the next element.
							deleteFile = userSelection == 0;
						}

						if (deleteFile) {
							toDelete.add(changePlanToDelete);
						}
					}
				}
			}

			if (toDelete.size() > 0) {
				ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());
				try {
					// Runs the deletion in a forked, cancelable operation; toDelete is final so
					// the anonymous runnable can capture it.
					progressMonitorDialog.run(true, true, new IRunnableWithProgress() {
						public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
							ChangePlanService.deleteChangePlans(toDelete, monitor);
						}
					});
				} catch (InvocationTargetException e) {
					// Failures and interruption are only logged, and control still falls through
					// to the refresh.
					Activator.log(e);
				} catch (InterruptedException e) {
					Activator.log(e);
				}
			}
		}

		refreshObjectList();
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; } 
};
