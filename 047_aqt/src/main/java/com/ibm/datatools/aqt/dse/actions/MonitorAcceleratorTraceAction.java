/*
 * Lets the user pick a trace archive from disk and opens it in the accelerator monitor editor,
 * with no accelerator or connection involved. The run method delegates to the static runAction, so
 * the same flow can start without an action instance. That flow asks for confirmation of the
 * experimental feature, shows a file dialog, and passes any chosen path to openEditor. openEditor
 * builds a monitor input from the path alone, minimizes the property sheet in the accelerator
 * perspective and opens the monitor editor, returning null after an error dialog if opening fails.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.accelmonitor.AcceleratorMonitorInput;
import com.ibm.datatools.aqt.ui.widgets.MessageBoxWithNeverAskAgain;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class MonitorAcceleratorTraceAction extends ObjectListActionProvider{
    private static final String COPYRIGHT =
	"*************************************************************\n" +//$NON-NLS-1$
	"Licensed Materials - Property of IBM\n" +//$NON-NLS-1$
	"5697-DA7\n" +//$NON-NLS-1$
	"(C) Copyright IBM Corp. 2010, 2017.\n" +//$NON-NLS-1$
	"US Government Users Restricted Rights -\n" +//$NON-NLS-1$
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +//$NON-NLS-1$
	"Contract with IBM Corporation\n" +//$NON-NLS-1$
	"*************************************************************";//$NON-NLS-1$

	public MonitorAcceleratorTraceAction() {
		super("Monitor an accelerator trace file");//TODO move constant to NLS
		setImageDescriptor(ImageProvider.getImageDescriptor("MonitorAccelerator-16")); //$NON-NLS-1$
	}
	
	@Override
	protected boolean updateSelection(IStructuredSelection selection) {
		// Because enablement ignores the selection, the action stays enabled even when nothing is
		// selected; getAction in the base class still returns null when the first selected element
		// is not an accelerator.
		return true; // enabled regardless of the selection
	}
	public void run() {
		MonitorAcceleratorTraceAction.runAction();
    }
	
	public static void runAction() {
		boolean accept = MessageBoxWithNeverAskAgain.openConfirm(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				"Experimental Feature",//$NON-NLS-1$
				// TODO Move strings to NLS
				"The Accelerator Monitoring feature is still at the experimental stage and therefore not officially supported.\n"//$NON-NLS-1$
				+ "\n"//$NON-NLS-1$
				+ "Do you want to continue?\n"//$NON-NLS-1$
				+ "\n",//$NON-NLS-1$
				"skipConfirmStartMonitoringTrace");//$NON-NLS-1$
		// Declining stops the flow before the file dialog is shown.
		if (!accept) {
		 return;
		}
		
		FileDialog dlg = new FileDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.OPEN);
		dlg.setText("Select the DB2 Analytics Accelerator Trace file");//$NON-NLS-1$
		// The last filter, *.*, lets files with any other extension be chosen; nothing here checks
		// the file's format.
		dlg.setFilterExtensions(new String[]{"*.zip", "*.tgz", "*.*"});//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		String selectedFilePath = dlg.open();
		// FileDialog.open returns null when the user cancels, in which case no editor is opened.
		if (selectedFilePath != null) {
			MonitorAcceleratorTraceAction.openEditor(selectedFilePath);
		}
	}
    
	/**
	 * Open accelerator monitor for a trace file.
	 * 
	 * @param selectedFilePath Selected trace file path
	 * @return Editor instance
	 */
	public static IEditorPart openEditor(String selectedFilePath) {
		// This input carries only a file path, so the category and profile checks made for live
		// accelerators do not apply here.
		AcceleratorMonitorInput input = new AcceleratorMonitorInput(selectedFilePath);
		try {
			// Minimize property sheet (accelerator perspective only)
			IWorkbenchPage wpage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			if (wpage.getPerspective().getId().equals("com.ibm.datatools.aqt.acceleratorperspective")) { //$NON-NLS-1$
				IViewReference viewRef = wpage.findViewReference(IPageLayout.ID_PROP_SHEET);
				if (viewRef != null) {
					wpage.setPartState(viewRef, IWorkbenchPage.STATE_MINIMIZED);
				}
			}
			// Open input
			return wpage.openEditor(input, "com.ibm.datatools.aqt.accelmonitor.editor.AcceleratorMonitor", true); //$NON-NLS-1$
		} catch (PartInitException e) {
			MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "Can not open Accelerator Monitor", e.getLocalizedMessage()); //$NON-NLS-1$
			return null;
		}
	}
}
