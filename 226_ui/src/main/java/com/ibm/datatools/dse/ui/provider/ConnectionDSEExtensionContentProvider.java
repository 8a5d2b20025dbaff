/*
 * Extends the connection profile navigator content so that it can show working set folders. When
 * ConnectionWorkingSetServices reports selected working sets, the pipelined children of the
 * database category, or of the root when categories are hidden, are replaced by one
 * WorkingSetVirtualFolder per set. getChildren then expands those folders into their profile
 * lists, and every other element is handled by the superclass.
 */
package com.ibm.datatools.dse.ui.provider;

import com.ibm.datatools.uom.ConnectionWorkingSetServices;
import com.ibm.datatools.dse.ui.provider.virtual.WorkingSetVirtualFolder;

import java.util.ArrayList;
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

public class ConnectionDSEExtensionContentProvider extends ConnectionProfileContentProvider implements
		IPipelinedTreeContentProvider {

	
	@Override
	public Object[] getChildren(Object parentElement) {
		// Only working set folders are expanded here; every other element keeps the superclass
		// behaviour.
		if(!(parentElement instanceof WorkingSetVirtualFolder)){
			return super.getChildren(parentElement);
		}
		WorkingSetVirtualFolder wsFolder  = (WorkingSetVirtualFolder) parentElement;
		List<IConnectionProfile>  list  = wsFolder.getChildren();
		
		return    list.toArray();
	}

	/**
	 * Flattens the elements of every given working set into one array; each adapter result is
	 * added as returned, with no null filtering or deduplication across sets.
	 */
	protected Object[] getSelectedConnectionProfiles(IWorkingSet[] p_workingSets) {
		ArrayList connectionProfiles = new ArrayList();
		if(p_workingSets !=  null && p_workingSets.length >0){
			for(int  i=0; i<p_workingSets.length;i++){
				IWorkingSet workingSet = (IWorkingSet)p_workingSets[i];
				IAdaptable[]  adaptables  = workingSet.getElements();
				if(adaptables != null && adaptables.length > 0){
					for(int  j=0; j <adaptables.length; j++){
						IAdaptable  adaptable  = (IAdaptable)adaptables[j];
						IConnectionProfile  connectionProfile = (IConnectionProfile)adaptable.getAdapter(IConnectionProfile.class);
						connectionProfiles.add(connectionProfile);
					}
				}
			}
		}
		return connectionProfiles.toArray();
	}

	public void getPipelinedChildren(Object parent, Set theCurrentChildren) {
		if (isShowCategories()) {
			// Only the children of the category with this id are replaced; other categories keep
			// their normal contents.
			if (parent instanceof ICategory && ((ICategory)parent).getId().equals("org.eclipse.datatools.connectivity.db.category")) {
				handleConnectionWorkingSet(theCurrentChildren);
			}
		} else {
			// With categories hidden, the children of whatever parent is passed are replaced.
			handleConnectionWorkingSet(theCurrentChildren);
		}		
	}
	public void handleConnectionWorkingSet(Set theCurrentChildren){
		IWorkingSet[]  workingSets  =  ConnectionWorkingSetServices.getSelectedWorkingSets();
		// With no selected working set, the set is left untouched and the normal profile children
		// remain.
		if(workingSets == null || workingSets.length <=0){
			return;
		}
	    ArrayList<WorkingSetVirtualFolder>  list  = new ArrayList<WorkingSetVirtualFolder>();
		for(int i=0;i<workingSets.length; i++){
			IWorkingSet  workingSet  = workingSets[i];
			// The set's name is passed as both of the first two constructor arguments, and the set
			// itself goes in as the third.
			WorkingSetVirtualFolder  wsFolder  = new WorkingSetVirtualFolder(workingSet.getName(),workingSet.getName(),workingSet);
			list.add(wsFolder);
		}
		// Clearing before adding replaces the children rather than adding to them: with sets "A"
		// and "B" selected, the children become exactly those two folders, and profiles are
		// reachable only inside them.
		theCurrentChildren.clear();
		theCurrentChildren.addAll(list);
	}

	public void getPipelinedElements(Object anInput, Set theCurrentElements) {
		// Top-level elements get the same replacement as children, so a root input is also
		// regrouped when categories are hidden.
		getPipelinedChildren(anInput,theCurrentElements);
	}

	public Object getPipelinedParent(Object anObject, Object suggestedParent) {
		return null;
	}

	/**
	 * The intercept hooks return null or false, so this provider makes no changes of its own to
	 * adds, removes, refreshes or updates passing through the pipeline.
	 */
	public PipelinedShapeModification interceptAdd(
			PipelinedShapeModification anAddModification) {
		return null;
	}

	public boolean interceptRefresh(PipelinedViewerUpdate refreshSynchronization) {
		return false;
	}

	public PipelinedShapeModification interceptRemove(
			PipelinedShapeModification removeModification) {
		return null;
	}

	public boolean interceptUpdate(PipelinedViewerUpdate anUpdateSynchronization) {
		return false;
	}
	public static String copyright() {	
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 
	}
}
