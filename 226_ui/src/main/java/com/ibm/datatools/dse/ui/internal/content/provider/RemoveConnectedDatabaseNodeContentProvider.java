/*
 * Pipelined navigator content extension whose only effect is in interceptAdd: when children are
 * added under a connection profile, Database objects are removed from that set. It contributes no
 * elements of its own, and its tree, refresh, update and memento methods are no-ops or return
 * neutral values.
 */
package com.ibm.datatools.dse.ui.internal.content.provider;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.IPipelinedTreeContentProvider;
import org.eclipse.ui.navigator.PipelinedShapeModification;
import org.eclipse.ui.navigator.PipelinedViewerUpdate;

/**********************************************************************
 * 
 * Removes the database nodes added under a connection profile.
 * 
 **********************************************************************/

public class RemoveConnectedDatabaseNodeContentProvider implements
		IPipelinedTreeContentProvider {
	public static String copyright() { return "Licensed Materials - Property of Example Corp. \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved."; }
	public RemoveConnectedDatabaseNodeContentProvider() {
		super();
	}

	public void getPipelinedChildren(Object aParent, Set theCurrentChildren) {
	}

	public void getPipelinedElements(Object anInput, Set theCurrentElements) {
		// Delegates to getPipelinedChildren, which does nothing, so the current elements set is
		// left as is.
		getPipelinedChildren(anInput, theCurrentElements);
	}

	public Object getPipelinedParent(Object anObject, Object aSuggestedParent) {
		// Keeps whatever parent the pipeline proposed.
		return aSuggestedParent;
	}

	public PipelinedShapeModification interceptAdd(
			PipelinedShapeModification addModification) {
		Object parent = addModification.getParent();
		// Additions under any other parent pass through untouched.
		if( !(parent instanceof IConnectionProfile) ) return addModification;
		Set children = addModification.getChildren();
		// The iterator's remove is used so the set can shrink during the loop; a modification
		// adding {database, folder} under a profile leaves {folder}.
		for( Iterator iter = children.iterator(); iter.hasNext(); ) {
			Object child = iter.next();
			if( child instanceof Database) iter.remove();
		}
		// The same modification object is returned, now without the databases.
		return addModification;
	}

	public boolean interceptRefresh(PipelinedViewerUpdate refreshSynchronization) {
		// Reports that the refresh was not changed.
		return false;
	}

	public PipelinedShapeModification interceptRemove(
			PipelinedShapeModification removeModification) {
		return removeModification;
	}

	public boolean interceptUpdate(
			PipelinedViewerUpdate anUpdateSynchronization) {
		return false;
	}

	public void init(ICommonContentExtensionSite config) {
	}

	// ITreeContentProvider
	
	public void dispose() {
	}

	public Object getParent(Object element) {
		return null;
	}

	public boolean hasChildren(Object element) {
		return false;
	}

	public Object[] getChildren(Object parentElement) {
		// Supplies no children of its own; getElements returns this same null.
		return null;
	}

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	// IMementoAware

	public void restoreState(IMemento aMemento) {
	}

	public void saveState(IMemento aMemento) {
	}
}
