/*
 * Opens the same mapping wizard as its parent but also hands the wizard the selected files as its
 * source files.
 */
package com.ibm.datatools.project.integration.ui.actions;

import com.ibm.datatools.metadata.mapping.ui.wizards.MSLNewEditorWizard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Opens up the Mapping Wizard for user to generate a new Mapping Model,
 * using the selected files as source files.
 *
 */
public class NewMappingWizardFromAction extends NewMappingWizardAction {
    
    /**
     * Keeps each IFile as it is and adapts other IAdaptable elements to IResource. An element that
     * is neither, or that adapts to nothing, is dropped. The list keeps selection order and is set
     * even when empty.
     */
    public void prefillValues(MSLNewEditorWizard wizard)
    {
    	// Reads the raw selection, not the project that run may have passed to init.
    	List selectedFiles = ((IStructuredSelection) getSelection()).toList();
    	List sourceFiles = new ArrayList(selectedFiles.size());
    	Iterator iter = selectedFiles.iterator();
    	while(iter.hasNext())
    	{
    		Object obj = iter.next();
    		if(obj instanceof IFile)
    		{
    			sourceFiles.add(obj);
    		}
    		else if(obj instanceof IAdaptable)
    		{
    			IResource resource = null;
    			resource = (IResource) ((IAdaptable) obj).getAdapter(IResource.class);
    			if(resource != null)
    				sourceFiles.add(resource);
    		}
    	}
    	
    	wizard.setSourceFiles(sourceFiles);
    } 
    
}
