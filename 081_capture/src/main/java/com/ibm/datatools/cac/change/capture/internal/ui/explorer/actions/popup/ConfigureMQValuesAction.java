/*
 * Opens the MQ-values configuration wizard for the catalog database reached from the first
 * selected explorer element, and refreshes that database in the server explorer when the wizard
 * ends with OK. The selection arrives through setSelection and is kept in a static field. run
 * reads it and resolves a publication queue or a queue node to its parent database before building
 * the wizard. Any exception is logged rather than passed on.
 */
package com.ibm.datatools.cac.change.capture.internal.ui.explorer.actions.popup;

import com.ibm.datatools.cac.change.capture.ui.ClassicRepPlugin;
import com.ibm.datatools.cac.change.capture.ui.virtual.ICACPublicationQNode;
import com.ibm.datatools.cac.change.capture.wizards.ConfigureMQValuesWizard;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.db2.cac.catalog.CACCatalogPubQueue;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.actions.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;

public class ConfigureMQValuesAction extends AbstractAction {
	/**
	 * Static, so the selection last set on any instance is the one every instance's run uses.
	 */
	private static ISelection selection = null;

	protected void setSelection(ISelection selection) { 
		ConfigureMQValuesAction.selection = selection;
	}   

	protected ISelection getSelection(){
		return selection;
	}

	public void run(IAction action) {
		try {
			CACCatalogDatabase cacCatalogDB=null;
			// Only the first element counts; a selection that is not a StructuredSelection throws
			// ClassCastException, which the catch below logs.
			Object element=((StructuredSelection)selection).getFirstElement();

			if(element instanceof CACCatalogPubQueue){
				cacCatalogDB=(CACCatalogDatabase)((CACCatalogPubQueue)element).getDatabase();
			}else if(element instanceof ICACPublicationQNode){
				cacCatalogDB=(CACCatalogDatabase)((ICACPublicationQNode)element).getParent();
			}else if(element instanceof CACCatalogDatabase){
				cacCatalogDB=(CACCatalogDatabase)element;
			}else{
				// Any other element type ends the action without opening a dialog.
				return;
			}

			ConfigureMQValuesWizard  wizard = new ConfigureMQValuesWizard(cacCatalogDB);

			WizardDialog wizardDialog =  new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
			wizardDialog.create();
			// The shell exists only after create(), so the 500 by 400 size is set between create()
			// and open().
			wizardDialog.getShell().setSize(500, 400);

			wizardDialog.open();

			// Return code 0 is Window.OK, meaning the user finished the wizard rather than
			// cancelling it.
			if(wizardDialog.getReturnCode()==0){
				IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(cacCatalogDB);
			}
		} catch (Exception e) {
			ClassicRepPlugin.getDefault().writeLog(Status.ERROR, 0, e.getMessage(), e);				
		}	
	}
}
