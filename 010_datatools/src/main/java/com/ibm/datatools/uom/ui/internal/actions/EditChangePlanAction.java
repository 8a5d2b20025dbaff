/*
 * Opens the selected change plan for editing and then shows its detail view. It first calls
 * ChangePlanService.openChangePlan. If another plan is already open, the user chooses what happens
 * to it. When that plan has unsaved changes, the choices are save, discard or cancel; otherwise
 * they are confirm or cancel. A drill-down flag records whether the user cancelled. Failures are
 * reported in error dialogs. Whatever the outcome, any warnings about invalid user changes are
 * queued for display.
 */
package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.changeplan.exception.ChangePlanException;
import com.ibm.datatools.changeplan.exception.PlanAlreadyOpenException;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.PersistentChangePlan;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.core.internal.ui.util.ErrorDetailsDialog;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanModel;
import com.ibm.datatools.uom.ui.actions.listview.Utility;
import com.ibm.datatools.uom.ui.internal.actions.changeplan.ChangePlanBaseAction;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * <p>
 * Open and edit an existing change plan.
 * </p>
 *
 */
public class EditChangePlanAction extends ChangePlanBaseAction {

	public EditChangePlanAction(IChangePlanModel selectedObject) {
		super(selectedObject);
	}

	public void run() {
		ChangePlan changePlan = getSelectedChangePlan();

		// Read before the open attempt, so the choice of dialog depends on the plan that was
		// active when the action started.
		ChangePlan oldActiveChangePlan = Utility.getActiveChangePlan(false);
		
		// Stays true on success and on every error path; only a cancel in one of the dialogs
		// clears it. So the detail view is shown even after a ChangePlanException.
		boolean drillDownToDetailView = true;
        try {
            ChangePlanService.openChangePlan(changePlan);
        } catch (PlanAlreadyOpenException e) {
        	IWorkbenchWindow wrkw = ObjectListUtility.getActiveWorkbenchWindow();
        	Shell shell = wrkw.getShell();
        	MessageDialog dialog = null;
        	
        	if (oldActiveChangePlan != null && oldActiveChangePlan.isDirty()) {
        		dialog = new MessageDialog(shell, IAManager.EditChangePlanActionProvider_Confirm_Modify_Change_Plan, null,
					NLS.bind(IAManager.EditChangePlanActionProvider_Confirm_Change_Another_Change_Plan, changePlan.getName(),
						oldActiveChangePlan.getName()), MessageDialog.QUESTION, new String[] {
					IAManager.EditChangePlanActionProvider_OK, IAManager.EditChangePlanActionProvider_Discard,
					IAManager.EditChangePlanActionProvider_Cancel }, 2);
        		// open returns the index of the pressed button (0 OK, 1 Discard, 2 Cancel). Cancel
        		// is also the default button. Any other value, such as closing the dialog, falls
        		// to the last branch.
        		int result = dialog.open();

        		if (result == 0) {
        			// Saving and opening happens only for a PersistentChangePlan. For any other
        			// plan nothing is opened in this branch, yet the flag stays true and the
        			// detail view is still shown.
        			if (changePlan instanceof PersistentChangePlan) {
        				try {
        					ChangePlanService.openChangePlanAndSaveCurrent((PersistentChangePlan) changePlan);	
        				} catch (ChangePlanException e1) {
        					MessageDialog.openError(shell,
        						IAManager.ObjectAdministrationEditor_ErrorInConnection, e1.getLocalizedMessage());
        				}
        			}
        		} else if (result == 1) {
        			try {
        				// Discard: the current plan's pending changes are dropped and the selected
        				// plan is opened in its place.
        				ChangePlanService.openChangePlanAndCancelCurrent(changePlan);
        			} catch (ChangePlanException e1) {
        				MessageDialog.openError(shell, 
        					IAManager.ObjectAdministrationEditor_ErrorInConnection, e1.getLocalizedMessage());
        			}
        		} else {
        			drillDownToDetailView = false;
        		}

        	} else {
        		// The active plan has no unsaved changes (or there is none), so only OK and Cancel
        		// are offered, with Cancel (index 1) as the default.
        		dialog = new MessageDialog(shell,  IAManager.EditChangePlanActionProvider_Confrim_Active_Another_Change_Plan, null,
        				NLS.bind(IAManager.EditChangePlanActionProvider_Active_New_Change_Plan, changePlan.getName()), MessageDialog.QUESTION,
        				new String[] { IAManager.EditChangePlanActionProvider_OK, IAManager.EditChangePlanActionProvider_Cancel }, 1);
        		int result = dialog.open();
        		
        		if (result == 0) {
        			try {
						// With nothing to save, confirming uses the same cancel-current call as
						// Discard above.
						ChangePlanService.openChangePlanAndCancelCurrent(changePlan);
					} catch (ChangePlanException e1) {
						MessageDialog.openError(shell,  IAManager.ObjectAdministrationEditor_ErrorInConnection, e1.getLocalizedMessage());					
					}
        		} else {
        			drillDownToDetailView = false;
        		}
        	}
        	
        } catch (ChangePlanException e) {
        	// Any other failure from the first open attempt is shown in a dialog, and execution
        	// continues to the warnings and the drill-down.
        	IWorkbenchWindow wrkw = ObjectListUtility.getActiveWorkbenchWindow();
        	Shell shell = wrkw.getShell();
        	MessageDialog.openError(shell,  IAManager.ObjectAdministrationEditor_ErrorInConnection, e.getLocalizedMessage());
        }
		
		  // Runs on every path, including after a cancel.
		  showChangePlanWarning(changePlan);
		  
		if (drillDownToDetailView) {
			ShowChangePlanDetailAction.showChangePlanDetail(selectedObject.getParent(), changePlan, true);
		}
	
	}

	/**
	 * Returns early on a null or empty list. Otherwise Display.getCurrent().asyncExec queues the
	 * dialog to open after the current UI event finishes, which is after run() has returned.
	 * getCurrent is non-null only on the UI thread.
	 */
	private static void showChangePlanWarning(ChangePlan changePlan) {
		final List<String> warnings = changePlan.getInvalidUserChangeWarnings();
		if(warnings == null || warnings.isEmpty()) {
			return;
		}
		Display.getCurrent().asyncExec(new Runnable() {
			@Override
			public void run() {
				ErrorDetailsDialog edd = new ErrorDetailsDialog(IAManager.EditChangePlanAction_Error_Title,
						IAManager.EditChangePlanAction_Error_Description, warnings.toArray(new String[0]));
				edd.open();
			}
		});
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
