/*
 * When the first selected element is a deployment group, runs a fresh OpenDeploymentGroupAction on
 * the same selection provider; any other element does nothing.
 */
package com.ibm.datatools.deployment.manager.ui.view.actions;

import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;

public class DoubleClickAction  extends Action
{
    ISelectionProvider provider;
    
    public DoubleClickAction(ISelectionProvider provider)
    {
        this.provider = provider;
    }

    public void run()
    {

        // The cast assumes the provider always returns a structured selection.
        IStructuredSelection selection = 
            (IStructuredSelection)provider.getSelection();
        
        Object firstElement = selection.getFirstElement();

        if (firstElement instanceof IDeploymentGroup)
        {
            new  OpenDeploymentGroupAction(ResourceLoader.DeploymentManager_VIEW_OPEN,  provider).run();
        }
    }
}
