/*
 * Opens the service configuration wizard to add a new service to a connected server.
 * selectionChanged enables the action only for a single selected element that is not a root node
 * and not a disconnected operator node, and it stores the selection for run. run finds the owning
 * OperServer from a ConfigRecordNode or ServicesNode parent, shows the wizard, and refreshes the
 * server only when the dialog closes with OK.
 */
package com.ibm.datatools.cac.console.ui.explorer.actions.popup;

import com.ibm.datatools.cac.common.ExtendedWizardDialog;
import com.ibm.datatools.cac.console.ui.explorer.providers.virtual.ConfigRecordNode;
import com.ibm.datatools.cac.console.ui.explorer.providers.virtual.ServicesNode;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.console.ui.virtual.IRootNode;
import com.ibm.datatools.cac.console.ui.wizards.config.ServiceConfigWizard;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class NewServiceAction implements IViewActionDelegate {

	private ISelection selection;
	
	protected ISelection getSelection() {
    	return this.selection;
    }
	
	public void run(IAction action) {

		Object   obj = ((IStructuredSelection) selection).getFirstElement();		    	    	
		OperServer operServer;
		
		if ( obj instanceof ConfigRecordNode ) {
			// The parent of either node type is cast to OperServer; any other selected type leaves
			// run with no effect.
			operServer = (OperServer)((ConfigRecordNode)obj).getParent();
		}
		else if (obj instanceof ServicesNode) {
			operServer = (OperServer)((ServicesNode)obj).getParent();	
		}
		else {
			return;			
		}
		
		// The true flag is passed to the wizard's constructor together with the server.
		final ServiceConfigWizard wizard = new ServiceConfigWizard( operServer, true );
		final ExtendedWizardDialog dialog = new ExtendedWizardDialog(Display.getCurrent().getActiveShell(), wizard, wizard.getHelpId() ) {};
		dialog.create();
		int iResult = dialog.open();
		// Cancelling the wizard leaves the server view unrefreshed.
		if ( iResult == dialog.OK) {
			operServer.refresh();
		}
	}
	
	public void init (IViewPart view) {}
	
    /**
     * Callers must check that the object is an IOperatorNode first, as selectionChanged does.
     */
    private boolean isConnected(Object current) { 
        IOperatorNode operNode = (IOperatorNode)current;
     	return operNode.isConnected();
     }    

    /**
     * A selection that is not structured leaves the stored selection unchanged.
     */
    protected void setSelection(ISelection selection) {
        if (selection instanceof IStructuredSelection) {
            this.selection = (IStructuredSelection)selection;
        }
    }

    public void selectionChanged(IAction action, ISelection sel) {
        
    	// Enablement changes only for a structured selection and a non-null action; the selection
    	// is stored in every case.
    	if (sel instanceof IStructuredSelection && action != null) {
            if (((IStructuredSelection)sel).size() == 1) {
                Object current = (((IStructuredSelection)sel).getFirstElement());
                // Example: a single connected operator node enables the action, a disconnected one
                // disables it, and two selected elements of any kind disable it.
                if ( current instanceof IRootNode || (current instanceof IOperatorNode && !isConnected(current))) {
                    action.setEnabled(false);
                } else {
                    action.setEnabled(true);
                }
            } else {
                action.setEnabled(false);
            }
        }        
        
        setSelection(sel);
    }
}
