package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * Deploys a mart to the single selected accelerator.
 */
public class DeployMartSourceAction extends SelectionListenerAction {

	/**
     * Creates a new action with text.
     *
     * @param text a string used as the text for the action,
     *   or <code>null</code> if there is no text
     */
    public DeployMartSourceAction(String text) {
        super(text);
        setImageDescriptor(ImageProvider.getImageDescriptor("DeployMart-16")); //$NON-NLS-1$
    }

    /**
     * Enables the action for a single selected accelerator.
     */
    protected boolean updateSelection(IStructuredSelection selection) {
        // Enabled only for exactly one selected element that is an AbstractAccelerator.
        return super.updateSelection(selection) && selection.size() == 1 && (selection.getFirstElement() instanceof AbstractAccelerator);
    }

	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	public void run() {
		IStructuredSelection selection = getStructuredSelection();        
        // run() repeats the empty and type checks on its own, so a call outside the enablement
        // rules does nothing.
        if (!selection.isEmpty()) 
        {
        	Object obj = selection.getFirstElement();
        	if(obj instanceof AbstractAccelerator){
        		AbstractAccelerator acc = (AbstractAccelerator)obj;
        		DeployUtilityForDSE.runJobFromDSE(acc);
        	}
        }
	}
}
