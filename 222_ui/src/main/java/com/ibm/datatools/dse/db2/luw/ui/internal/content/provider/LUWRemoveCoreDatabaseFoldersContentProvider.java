/*
 * Keeps the remote server and federated database object folders out of the navigator tree under a
 * database when flat folder mode is on. It adds no content of its own: every plain content method
 * returns null or false. interceptAdd edits each pipelined addition in place before it reaches the
 * viewer. The other pipelined hooks and lifecycle methods pass their input through or do nothing.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.provider;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.FederatedDatabaseObjectsFolderNode;
import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.RemoteServerFolderNode;
import com.ibm.datatools.uom.ui.internal.content.provider.FlatFoldersContentProvider;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.IPipelinedTreeContentProvider;
import org.eclipse.ui.navigator.PipelinedShapeModification;
import org.eclipse.ui.navigator.PipelinedViewerUpdate;

public class LUWRemoveCoreDatabaseFoldersContentProvider implements
		IPipelinedTreeContentProvider {

	public LUWRemoveCoreDatabaseFoldersContentProvider() {

	}

	public static String copyright() {

		return "Licensed Materials - Property of IBM 5724-X85\u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

	/**
	 * No implementation; this provider only intercepts pipelined additions.
	 */
	public void init(ICommonContentExtensionSite config) {

	}

	/**
	 * No children.
	 */
	public Object[] getChildren(Object parentElement) {
		return null;

	}

	/**
	 * No parent.
	 */
	public Object getParent(Object element) {
		return null;
	}

	/**
	 * No children.
	 */
	public boolean hasChildren(Object element) {
		return false;
	}

	/**
	 * No elements.
	 */
	public Object[] getElements(Object inputElement) {
		// Delegating to getChildren makes this return null, so the extension adds no root elements
		// of its own.
		return getChildren(inputElement);
	}

	/**
	 * Leaves the pipelined children unchanged.
	 */
	public void getPipelinedChildren(final Object aParent,
			final Set theCurrentChildren) {

		return;

	}

	/**
	 * Leaves the pipelined elements unchanged.
	 */
	public void getPipelinedElements(final Object anInput,
			final Set theCurrentElements) {

		// Shares the no-op with getPipelinedChildren, so the current elements set is never
		// modified.
		this.getPipelinedChildren(anInput, theCurrentElements);

	}
	

	/**
	 * Keeps the suggested parent.
	 */
	public Object getPipelinedParent(final Object anObject,
			final Object aSuggestedParent) {

		return aSuggestedParent;
	}

	/**
	 * In flat folder mode, drops the remote server and federated database
	 * object folders added under a database.
	 */
	public PipelinedShapeModification interceptAdd(
			final PipelinedShapeModification anAddModification) {

		// The flat mode check comes first, so outside flat mode every addition passes through
		// untouched, whatever its parent.
		if (!FlatFoldersContentProvider.isFlat()) {
			return anAddModification;
		}
		
		Object parent = anAddModification.getParent();
		// Only additions whose parent is a Database are filtered; folders added under any other
		// parent stay.
		if (! (parent instanceof Database)) {
			return anAddModification;
		}
		
		// The set is the modification's own children, so removing from it changes what the viewer
		// receives.
		Set children = anAddModification.getChildren();
		
		// Removal goes through the iterator, which avoids the ConcurrentModificationException a
		// direct Set.remove during this loop would cause.
		Iterator iter = children.iterator();
		while (iter.hasNext()) {
			Object child = iter.next();
			
			if (child instanceof RemoteServerFolderNode) {
				iter.remove();
			}
			
			if (child instanceof FederatedDatabaseObjectsFolderNode) {
				iter.remove();
			}
		}

		// The same modification object is returned, with its children filtered in place; it may
		// now hold no children.
		return anAddModification;
	}

	/**
	 * Passes the removal through unchanged.
	 */
	public PipelinedShapeModification interceptRemove(
			final PipelinedShapeModification aRemoveModification) {

		return aRemoveModification;
	}

	/**
	 * Refreshes are not intercepted.
	 */
	public boolean interceptRefresh(
			final PipelinedViewerUpdate aRefreshSynchronization) {

		// Returning false reports that this provider changed nothing in the refresh.
		return false;
	}

	/**
	 * Updates are not intercepted.
	 */
	public boolean interceptUpdate(
			final PipelinedViewerUpdate anUpdateSynchronization) {

		return false;
	}

	public void dispose() {

	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}

	public void restoreState(IMemento aMemento) {

	}

	public void saveState(IMemento aMemento) {

	}
	

}
