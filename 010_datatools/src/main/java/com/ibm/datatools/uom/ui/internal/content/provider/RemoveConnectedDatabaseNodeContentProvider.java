/*
 * Filters Common Navigator content so that database nodes added directly under a connection
 * profile are dropped, while every other pipelined change passes through unchanged. It contributes
 * no content of its own: its tree methods return null or false, and its intercept hooks return
 * their argument or false.
 */
package com.ibm.datatools.uom.ui.internal.content.provider;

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

/**
 * This class intercepts add events so that database nodes added directly
 * under a connection profile are dropped.
 */
public class RemoveConnectedDatabaseNodeContentProvider implements
		IPipelinedTreeContentProvider {

	/**
	 * The set is left as other extensions built it, so no children are added or removed at this
	 * stage.
	 */
	public void getPipelinedChildren(Object parent, Set theCurrentChildren) {
		// Nothing to do here.
	}

	public void getPipelinedElements(Object anInput, Set theCurrentElements) {
		// the new viewer input is handled the same way as children
		getPipelinedChildren(anInput, theCurrentElements);

	}

	public Object getPipelinedParent(Object anObject, Object suggestedParent) {
		return suggestedParent;
	}

	/**
	 * The modification's children set is edited in place through its iterator, so the removal
	 * changes what the navigator adds; a profile receiving a database and two other nodes keeps
	 * only the two others.
	 */
	public PipelinedShapeModification interceptAdd(PipelinedShapeModification add) {
		Object parent = add.getParent();
		// Additions under any other parent, such as a database or a folder, are returned
		// untouched.
		if ( !(parent instanceof IConnectionProfile)) {
			return add;
		}
		Set<Object> children = add.getChildren();
		Iterator<Object> iter = children.iterator();
		while(iter.hasNext()) {
			Object child = iter.next();
			if ( child instanceof Database ) {
				iter.remove();
			}
		}
		return add;
	}

	/**
	 * Returning false tells the navigator that this extension did not alter the refresh.
	 */
	public boolean interceptRefresh(PipelinedViewerUpdate refreshSynchronization) {
		return false;
	}

	public PipelinedShapeModification interceptRemove(
			PipelinedShapeModification removeModification) {
		return removeModification;
	}

	/**
	 * Update requests are likewise reported as unaltered.
	 */
	public boolean interceptUpdate(PipelinedViewerUpdate anUpdateSynchronization) {
		return false;
	}

	public void init(ICommonContentExtensionSite config) {

	}

	public void dispose() {

	}

	public Object getParent(Object element) {
		return null;
	}

	public boolean hasChildren(Object element) {
		return false;
	}

	/**
	 * Returning null means this extension supplies no children of its own; its only effect on the
	 * tree comes from interceptAdd.
	 */
	public Object[] getChildren(Object parentElement) {
		return null;
	}

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// nothing to do

	}

	public void restoreState(IMemento memento) {

	}

	public void saveState(IMemento memento) {

	}

	public static String copyright() { 
		return 
		"Licensed Materials - Property of Acme " +
		"5724-X85 " +
		"\ufffd Copyright Acme Corp." +
		" " +
		"2005, 2014." +
		" All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or " +
		"disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	}

}
