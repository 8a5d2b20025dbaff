/*
 * Extends the connection profile navigator content so that the category with id
 * ADMIN_EXPLORER_WORKING_SET_ID shows one virtual folder per working set selected through
 * ConnectionWorkingSetServices, and each folder shows the connection profiles in that set. It
 * answers both through plain getChildren and through the Common Navigator pipeline hooks, which
 * share handleConnectionWorkingSet to create the folders. Every other element is left to the
 * inherited connection profile provider, and the intercept hooks leave the navigator's own updates
 * untouched.
 */
package com.ibm.datatools.adm.explorer.ui.workingsets.provider;

import com.ibm.datatools.adm.explorer.ui.workingsets.ConnectionWorkingSetServices;
import com.ibm.datatools.adm.explorer.ui.workingsets.WorkingSetVirtualFolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.ICategory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ui.navigator.ConnectionProfileContentProvider;
import org.eclipse.ui.IWorkingSet;
import org.eclipse.ui.navigator.IPipelinedTreeContentProvider;
import org.eclipse.ui.navigator.PipelinedShapeModification;
import org.eclipse.ui.navigator.PipelinedViewerUpdate;

/*
 * This is an extension of the connection profile content provider to add the
 * concept of working sets.
 * 
 * The working set folders are shown under the category
 * ADMIN_EXPLORER_WORKING_SET_ID.
 */
public class WorkingSetContentProvider extends ConnectionProfileContentProvider implements IPipelinedTreeContentProvider {

	public WorkingSetContentProvider() {
		super();
	}

	public Object[] getChildren(Object parentElement) {
		// If this is the top level of the navigator the category matters
		if (parentElement instanceof ICategory && ADMIN_EXPLORER_WORKING_SET_ID.equals(((ICategory)parentElement).getId())) {
			// A HashSet keeps no order, so the folders may come back in a different order from the
			// one in which the working sets were selected.
			Set<WorkingSetVirtualFolder> children = new HashSet<WorkingSetVirtualFolder>();

			handleConnectionWorkingSet(children);
			return children.toArray();
		} else if (parentElement instanceof WorkingSetVirtualFolder ) {
			WorkingSetVirtualFolder wsFolder = (WorkingSetVirtualFolder)parentElement;
			List<IConnectionProfile> list = wsFolder.getChildren();
			return list.toArray();
		} else {
			return super.getChildren(parentElement);
		}
	}
	
    /**
     * Flattens the elements of all the given working sets into one array; a profile that belongs
     * to two sets appears twice, and null or empty input yields an empty array.
     */
    protected Object[] getSelectedConnectionProfiles (IWorkingSet[] p_workingSets) {
        ArrayList<IConnectionProfile> connectionProfiles = new ArrayList<IConnectionProfile>();
        IConnectionProfile connectionProfile = null;
        if ( p_workingSets != null && p_workingSets.length > 0 ) {
            for ( int i=0; i < p_workingSets.length; i++ ) {
                IWorkingSet workingSet = p_workingSets[i];
                IAdaptable[] adaptables = workingSet.getElements();
                if (adaptables != null && adaptables.length > 0) {
                    for (int j = 0; j < adaptables.length; j++) {
                        IAdaptable adaptable = adaptables[j];
                        
                        connectionProfile = (IConnectionProfile)adaptable.getAdapter(IConnectionProfile.class);
                        
                        connectionProfiles.add(connectionProfile);
                    }
                }
            }
        }
        
        return connectionProfiles.toArray();
    }
	
    /**
     * Adds one fresh folder per selected working set to the caller's set, using the set's name as
     * both name and display name; nothing is added when no working sets are selected.
     */
    public void handleConnectionWorkingSet (Set<WorkingSetVirtualFolder> theCurrentChildren ) {
        IWorkingSet[] workingSets = ConnectionWorkingSetServices.getSelectedWorkingSets();
        
        if (workingSets != null && workingSets.length > 0) {
        	ArrayList<WorkingSetVirtualFolder> list = new ArrayList<WorkingSetVirtualFolder>();
        	WorkingSetVirtualFolder wsFolder = null;
        	for ( int i=0; i < workingSets.length; i++ ) {
        		IWorkingSet workingSet = workingSets[i];
        		wsFolder = new WorkingSetVirtualFolder(workingSet.getName(), workingSet.getName(), workingSet);
        		list.add(wsFolder);
        	}
        		
        	theCurrentChildren.addAll(list);
        }
    }
    
	public static final String  ADMIN_EXPLORER_WORKING_SET_ID = "com.ibm.datatools.adm.explorer.ui.workingsets"; //$NON-NLS-1$
	
    /**
    * @see IPipelinedTreeContentProvider#getPipelinedChildren(Object, Set)
    */
    public void getPipelinedChildren(Object parent, Set theCurrentChildren) {
        // Contributes folders only for the working-set category; for any other parent, the set of
        // children is left as the navigator passed it.
        if ( (parent instanceof ICategory && ADMIN_EXPLORER_WORKING_SET_ID.equals(((ICategory)parent).getId())) 
                        ) {
            handleConnectionWorkingSet(theCurrentChildren);
        }
    }

    /**
     * @see IPipelinedTreeContentProvider#getPipelinedElements(Object, Set)
     */
    public void getPipelinedElements(Object anInput, Set theCurrentElements) {
        // Root elements are handled like children of the input, so the folders also appear when
        // the category itself is the viewer input.
        getPipelinedChildren(anInput, theCurrentElements);
    }

    /**
     * @see IPipelinedTreeContentProvider#getPipelinedParent(Object, Object)
     */
    public Object getPipelinedParent(Object anObject, Object suggestedParent) {
        return null;
    }

    /**
     * @see IPipelinedTreeContentProvider#interceptAdd(PipelinedShapeModification)
     */
    public PipelinedShapeModification interceptAdd(PipelinedShapeModification anAddModification) {
    	return null;
    }

    /**
     * @see IPipelinedTreeContentProvider#interceptRefresh(PipelinedViewerUpdate)
     */
    public boolean interceptRefresh(PipelinedViewerUpdate refreshSynchronization) {
        // Returning false reports that the refresh was not changed; interceptUpdate does the same
        // for updates.
        return false;
    }

    /**
     * @see IPipelinedTreeContentProvider#interceptRemove(PipelinedShapeModification)
     */
    public PipelinedShapeModification interceptRemove(PipelinedShapeModification removeModification) {
        return null;
    }

    /**
     * @see IPipelinedTreeContentProvider#interceptUpdate(PipelinedViewerUpdate)
     */
    public boolean interceptUpdate(PipelinedViewerUpdate anUpdateSynchronization) {
        return false;
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
