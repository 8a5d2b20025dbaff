/*
 * Opens the accelerator monitor editor for a single selected accelerator whose stored procedure
 * interface version reports monitoring support. The run method first asks the user to confirm use
 * of the experimental feature through a confirmation dialog given a key string. It then turns on
 * ping error reporting and calls the static openEditor. openEditor follows the same steps as the
 * accelerator editor action: it requires a parent category and a connection profile, minimizes the
 * property sheet in the accelerator perspective, and opens the monitor editor, returning null
 * after an error dialog on any failure.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.accelmonitor.AcceleratorMonitorInput;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.ui.widgets.MessageBoxWithNeverAskAgain;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * An action for opening the accelerator monitor.
 *
 */
public class MonitorAcceleratorAction extends ObjectListActionProvider{
    private static final String COPYRIGHT =
	"*************************************************************\n" +//$NON-NLS-1$
	"Licensed Materials - Property of IBM\n" +//$NON-NLS-1$
	"5697-DA7\n" +//$NON-NLS-1$
	"(C) Copyright IBM Corp. 2010, 2017.\n" +//$NON-NLS-1$
	"US Government Users Restricted Rights -\n" +//$NON-NLS-1$
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +//$NON-NLS-1$
	"Contract with IBM Corporation\n" +//$NON-NLS-1$
	"*************************************************************";//$NON-NLS-1$

	public MonitorAcceleratorAction() {
		super("Monitor");//TODO move constant to NLS
		setImageDescriptor(ImageProvider.getImageDescriptor("MonitorAccelerator-16")); //$NON-NLS-1$
	}
	
	@Override
	protected boolean updateSelection(IStructuredSelection selection) {
		// The checks are ordered so the cast and the version query run only after the instanceof
		// test; an AbstractAccelerator that is not an Accelerator never enables this action.
		return super.updateSelection(selection)
				&& selection.size() == 1
				&& selection.getFirstElement() instanceof Accelerator
				&& ((Accelerator) selection.getFirstElement()).getStoredProcInterfaceVersion().hasMonitoring();
	}
	public void run() {
		IStructuredSelection  selection = getStructuredSelection();
		Object  obj = selection.getFirstElement();
		// Repeats the type check from updateSelection because run reads the stored selection again
		// instead of relying on enablement.
		if(!(obj instanceof Accelerator)){
			return;
		}
		// The last argument is a key string for this confirmation, distinct from the one the
		// trace-file action passes.
		boolean accept = MessageBoxWithNeverAskAgain.openConfirm(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				"Experimental Feature",//$NON-NLS-1$
				"The Accelerator Monitoring feature is still at the experimental stage and therefore not officially supported.\n"//$NON-NLS-1$
				+ "\n"//$NON-NLS-1$
				+ "The collection of monitoring information requires just a negligible share of your accelerator's processing resources, which should not impact the performance of your production environment.\n"//$NON-NLS-1$
				+ "\n"//$NON-NLS-1$
				+ "Do you want to continue?\n"//$NON-NLS-1$
				+ "\n",//$NON-NLS-1$
				"skipConfirmStartMonitoring");//$NON-NLS-1$ //TODO move strings to NLS
		// A false result stops the action before ping error reporting is changed or any editor is
		// opened.
		if (!accept) {
			return;
		}
		
		Accelerator acc = (Accelerator) obj;
		acc.setReportPingError(true);
    	openEditor(acc);
    }
	
	/**
	 * Open accelerator monitor for an accelerator.
	 * 
	 * @param accelerator Accelerator instance
	 * @return Editor instance
	 */
	public static IEditorPart openEditor(Accelerator accelerator) {
		AcceleratorCategory category = accelerator.getParent();
		// A missing category and a missing profile give the same error text, under a title that is
		// a literal string rather than a bundle message.
		if (category == null) {
			MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "Monitor accelerator error", //$NON-NLS-1$
					DSEMessages.ManageAcceleratorAction_The_accelerator_is_not_valid_anymore);
			return null;
		}
		IConnectionProfile dbProfile = category.getProfile();
		if (dbProfile == null) {
			MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "Monitor accelerator error", //$NON-NLS-1$
					DSEMessages.ManageAcceleratorAction_The_accelerator_is_not_valid_anymore);
			return null;
		}
		AcceleratorMonitorInput input = new AcceleratorMonitorInput(dbProfile, accelerator);
		try {
			// Minimize property sheet (accelerator perspective only)
			IWorkbenchPage wpage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			// Only in the accelerator perspective is the property sheet minimized; elsewhere the
			// page layout is left alone.
			if (wpage.getPerspective().getId().equals("com.ibm.datatools.aqt.acceleratorperspective")) { //$NON-NLS-1$
				IViewReference viewRef = wpage.findViewReference(IPageLayout.ID_PROP_SHEET);
				if (viewRef != null) {
					wpage.setPartState(viewRef, IWorkbenchPage.STATE_MINIMIZED);
				}
			}
			// Open input
			return wpage.openEditor(input, "com.ibm.datatools.aqt.accelmonitor.editor.AcceleratorMonitor", true); //$NON-NLS-1$
		} catch (PartInitException e) {
			// An editor that fails to initialize is reported with its localized message, and null
			// is returned instead of an editor.
			MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "Can not open Accelerator Monitor", e.getLocalizedMessage()); //$NON-NLS-1$
			return null;
		}
	}
}
