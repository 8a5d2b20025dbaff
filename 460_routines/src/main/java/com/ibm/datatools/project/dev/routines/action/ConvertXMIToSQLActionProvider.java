package com.ibm.datatools.project.dev.routines.action;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;

/**
 * Action provider to convert the routine XMI files into SQL scripts.
 *
 */
public class ConvertXMIToSQLActionProvider extends CommonActionProvider
{
    protected ConvertXMIToSQLAction action;

    /**
     * Create a new provider.
     */
    public ConvertXMIToSQLActionProvider()
    {
    }
    
    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.navigator.CommonActionProvider#init(org.eclipse.ui.navigator.ICommonActionExtensionSite)
     */
    public void init(ICommonActionExtensionSite aSite)
    {
        super.init(aSite);
        TreeViewer tv = (TreeViewer)aSite.getStructuredViewer();
        // The action needs a shell for its progress dialog, and the constructor rejects null.
        action = new ConvertXMIToSQLAction(tv.getControl().getShell());
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action.IMenuManager)
     */
    public void fillContextMenu(IMenuManager menu)
    {
        IStructuredSelection originalSelection = (IStructuredSelection)getContext().getSelection();
        // The action is added to the build group only when every adaptable element in the
        // selection is an XMI file.
        if(isSelectionValid(originalSelection))
        {
            action.selectionChanged(originalSelection);
            menu.appendToGroup(ICommonMenuConstants.GROUP_BUILD, action);
        }
    }
    
    /**
     * Is the selection valid?
     * @param originalSelection
     * @return true if no selected resource has an extension other than xmi
     */
    protected boolean isSelectionValid(IStructuredSelection originalSelection) {
       	for (Iterator itr =originalSelection.iterator(); itr.hasNext();) {
    		Object anObject = itr.next();
    		// Valid if all selected are xmi files
        	if (anObject instanceof IAdaptable){
        		Object adapted = ((IAdaptable)anObject).getAdapter(IResource.class);
        		if (adapted != null) {
                    // Assumes any adapted resource is a file; a folder or project adapter would
                    // fail this cast.
                    IFile file = (IFile) adapted;  
                    // Checks that the extension ends with "xmi" rather than equals it; a file with
                    // no extension makes getFileExtension return null.
                    if (!file.getFileExtension().endsWith("xmi")) {
                    	return false;
                    }
        		}
        	}
    	}
    	// Elements that are not adaptable, or that adapt to no resource, do not block the action.
    	return true;
	}

}
