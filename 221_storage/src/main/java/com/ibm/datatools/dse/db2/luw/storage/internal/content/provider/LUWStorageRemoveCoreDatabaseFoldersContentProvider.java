/*
 * Pipelined navigator content provider that strips table space, buffer pool and partition group
 * nodes from children being added directly under a Database, but only while the shared flat
 * setting is on. Every other pipeline hook passes its input through or returns an empty answer,
 * and the provider adds no elements of its own.
 */
package com.ibm.datatools.dse.db2.luw.storage.internal.content.provider;

import com.ibm.datatools.db2.luw.storage.internal.ui.explorer.providers.virtual.LUWBufferPoolNode;
import com.ibm.datatools.db2.luw.storage.internal.ui.explorer.providers.virtual.LUWPartitionGroupNode;
import com.ibm.datatools.db2.luw.storage.internal.ui.explorer.providers.virtual.LUWTableSpaceNode;
import com.ibm.datatools.dse.db2.luw.storage.Copyright;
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

public class LUWStorageRemoveCoreDatabaseFoldersContentProvider implements IPipelinedTreeContentProvider {

	public static String copyright() { return Copyright.IBM_COPYRIGHT; }
	
    /**
     * Reads the same flat setting as LUWStorageFlatFoldersContentProvider, so these nodes are
     * removed exactly when that provider supplies its storage folders.
     */
    private boolean isFlat() {
        return FlatFoldersContentProvider.isFlat();
    }
    
	/**
	 * Leaves the set untouched, and getPipelinedElements relies on this as well.
	 */
	public void getPipelinedChildren(Object parent, Set theCurrentChildren) {

	}
	
	public void getPipelinedElements(Object anInput, Set theCurrentElements) {
		this.getPipelinedChildren(anInput, theCurrentElements);
	}
	
	public Object getPipelinedParent(Object anObject, Object suggestedParent) {
		return suggestedParent;
	}

	public PipelinedShapeModification interceptAdd(PipelinedShapeModification addModification) {
        // With flat mode off, the core storage nodes are kept.
        if (!isFlat())
        {
            return addModification;
        }
        
        Object parent = addModification.getParent();
        
        // Only additions whose parent is a Database are filtered.
        if (!(parent instanceof Database)) {
             return addModification;
        }
        
        // in flat mode the storage folders are shown by the flat folders provider instead
        Set children = addModification.getChildren();
        Iterator iter = children.iterator();
        Object c = null;
        while(iter.hasNext()) {
            c = iter.next();
            if (c instanceof LUWTableSpaceNode || c instanceof LUWBufferPoolNode || c instanceof LUWPartitionGroupNode) {
                // Removing through the iterator edits the set in place during the walk, whereas
                // calling children.remove here would throw ConcurrentModificationException.
                // Example: children {table space node, schema node} become {schema node}.
                iter.remove();
            }
        }

		// The same modification object is returned, now carrying the filtered set.
		return addModification;
	}

	/**
	 * Returns false, so the refresh is not altered.
	 */
	public boolean interceptRefresh(PipelinedViewerUpdate refreshSynchronization) {
		return false;
	}

	public PipelinedShapeModification interceptRemove(PipelinedShapeModification removeModification) {
        return removeModification;
	}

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
	 * Contributes no children directly, since all of its effect comes through interceptAdd.
	 */
	public Object[] getChildren(Object parentElement) {
		return null;
	}

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}

	public void restoreState(IMemento memento) {
		
	}

	public void saveState(IMemento memento) {
		
	}

}
