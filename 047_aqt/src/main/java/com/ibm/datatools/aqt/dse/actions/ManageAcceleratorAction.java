/*
 * Opens the accelerator editor for one selected accelerator. updateSelection enables the action
 * only for a single accelerator, and run turns on ping error reporting for it and delegates to the
 * static openEditor, which other code can also call directly. openEditor checks that the
 * accelerator still has a parent category with a connection profile, then minimizes the property
 * sheet when the accelerator perspective is active. It then opens the editor on the active page;
 * every failure is reported in an error dialog and yields null.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.acceleditor.AcceleratorEditorInput;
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
 * An action for opening the accelerator editor.
 *
 */
public class ManageAcceleratorAction extends ObjectListActionProvider{
    private static final String COPYRIGHT =
	"*************************************************************\n" +//$NON-NLS-1$
	"Licensed Materials - Property of IBM\n" +//$NON-NLS-1$
	"5697-DA7\n" +//$NON-NLS-1$
	"(C) Copyright IBM Corp. 2010, 2017.\n" +//$NON-NLS-1$
	"US Government Users Restricted Rights -\n" +//$NON-NLS-1$
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +//$NON-NLS-1$
	"Contract with IBM Corporation\n" +//$NON-NLS-1$
	"*************************************************************";//$NON-NLS-1$

	public ManageAcceleratorAction() {
		super(DSEMessages.ManageAcceleratorAction_ActionName);
		setImageDescriptor(ImageProvider.getImageDescriptor("ManageAccelerator-16")); //$NON-NLS-1$
	}
	
	@Override
	protected boolean updateSelection(IStructuredSelection selection) {
		return super.updateSelection(selection)&& selection.size()==1&& selection.getFirstElement() instanceof AbstractAccelerator;
	}
	public void run() {
		IStructuredSelection  selection = getStructuredSelection();
		Object  obj = selection.getFirstElement();
		if(!(obj instanceof AbstractAccelerator)){
			return;
		}
		AbstractAccelerator acc = (AbstractAccelerator) obj;
		// Ping error reporting is switched on before the editor is opened, not after.
		acc.setReportPingError(true);
    	openEditor(acc);
    }
	
	/**
	 * Open accelerator editor for an accelerator.
	 * 
	 * @param accelerator Accelerator instance
	 * @return Editor instance
	 */
	public static IEditorPart openEditor(AbstractAccelerator accelerator) {
		AcceleratorCategory category = accelerator.getParent();
		// A null parent means the accelerator is no longer in a category; the user sees the same
		// not-valid-anymore error as for a missing profile, and null is returned.
		if (category == null) {
			MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), DSEMessages.ManageAcceleratorAction_AccelError, 
					DSEMessages.ManageAcceleratorAction_The_accelerator_is_not_valid_anymore);
			return null;
		}
		IConnectionProfile dbProfile = category.getProfile();
		if (dbProfile == null) {
			MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), DSEMessages.ManageAcceleratorAction_AccelError, 
					DSEMessages.ManageAcceleratorAction_The_accelerator_is_not_valid_anymore);
			return null;
		}
		AcceleratorEditorInput input = new AcceleratorEditorInput(dbProfile, accelerator);
		try {
			// Minimize property sheet (accelerator perspective only)
			IWorkbenchPage wpage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			// The perspective id is compared as an exact string, so in any other perspective the
			// property sheet is left as it is.
			if (wpage.getPerspective().getId().equals("com.ibm.datatools.aqt.acceleratorperspective")) { //$NON-NLS-1$
				IViewReference viewRef = wpage.findViewReference(IPageLayout.ID_PROP_SHEET);
				if (viewRef != null) {
					wpage.setPartState(viewRef, IWorkbenchPage.STATE_MINIMIZED);
				}
			}
			// Open input
			return wpage.openEditor(input, "com.ibm.datatools.aqt.acceleratorEditor",true); //$NON-NLS-1$
		} catch (PartInitException e) {
			MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), DSEMessages.ManageAcceleratorAction_AccelError, 
					e.getLocalizedMessage());
			return null;
		}
	}
}
