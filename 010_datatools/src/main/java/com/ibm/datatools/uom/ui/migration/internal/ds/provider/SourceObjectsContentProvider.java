package com.ibm.datatools.uom.ui.migration.internal.ds.provider;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListModel;
import com.ibm.datatools.uom.migration.SystemUtility;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListContentProvider;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.ISchemaNode;

/**
 * This content provider filters the source system objects.
 */
public class SourceObjectsContentProvider extends ObjectListContentProvider {
	
	public SourceObjectsContentProvider (ObjectListModel model) {
		super(model);
	}
	
	/**
	 * Returns the array of model objects for the specified element.
	 *
	 * @param parent 
	 * 			parent element
	 * 
	 * @return list of elements
	 * 
	 * @see TreeContentProvider#getElements(Object)
	 **/
	public Object[] getElements(Object parent) {
		// Any parent that is not a flat folder whose create node is a schema node gets the
		// unfiltered list.
		Object[] elements = super.getElements(parent);
		if(parent instanceof FlatFolder && ((FlatFolder)parent).getCreateNode() instanceof ISchemaNode){
			Object[] r = SystemUtility.filterSystemObject(elements);
			return r;
		}
		return elements;
	}
	
	/**
	 * @see ContentProvider.TreeContentProvider#updateElement(int)
	 * @see ObjectListViewer#replaceElements(Object[])
	 **/
	public void updateElement(int index) {
		Object[] sortedContents = getModelContent();
		// Guards against a missing viewer and against an index outside the filtered content, so it
		// never indexes past the array.
		if (viewer != null && index >= 0 && sortedContents != null && sortedContents.length > index) {
			Object o = sortedContents[index];
			// While the viewer is busy the update is dropped rather than deferred, so that row may
			// keep stale content.
			if(!viewer.isBusy()) {
				viewer.replace(o, index);
			}
		}
	}
	
	/**
	 *@see ContentProvider.TreeContentProvider#getModelContent()
	 **/
	public Object[] getModelContent() {
		// Indexes passed to updateElement refer to this filtered array, not to the unfiltered
		// model content.
		Object[] r = super.getModelContent();
		r = SystemUtility.filterSystemObject(r);
		return r;
	}	
		
}
