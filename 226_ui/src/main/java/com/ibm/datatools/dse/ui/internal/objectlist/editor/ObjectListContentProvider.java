/*
 * Supplies rows to the object list table viewer from an ObjectListModel. Full element requests run
 * the model's loader and, for the model's own container, return the sorter's contents. Lazy row
 * requests read the model's contents by index and push single rows into the viewer.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.editor;

import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provider to give the ObjectListDetails table viewer its contents. 
 * 
 */
public class ObjectListContentProvider implements IStructuredContentProvider, ILazyContentProvider 
{
	private final ObjectListModel model;

	
	public static Object getAncestorByType(Object obj, Class<?> type) {
		return ObjectListUtility.getAncestorByType(obj, type);
	}
	
	private TableViewer viewer = null;
	
	/**
	 * Constructor
	 * @param model 
	 */
	public ObjectListContentProvider(ObjectListModel model) 
	{
		this.model = model;
	}
	
	public static void registerAdditionalContent (IStructuredContentProvider provider) {
		ObjectListLoader.registerAdditionalContent(provider);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer inputViewer, Object oldInput, Object newInput) 
	{
		// The viewer is kept for updateElement, so it must be a TableViewer; any other viewer type
		// fails this cast.
		viewer = (TableViewer)inputViewer;
		// A null input skips loading but still refreshes the viewer.
		if (newInput != null)
		{
			//recalc the contents list
			getElements(newInput);
		}
		if (inputViewer != null) inputViewer.refresh();		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() 
	{
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object parent) 
	{
		Object[] ret = model.objectListLoader.loadElements(parent);
		// The loader runs for every parent, but its result is returned only for other parents; the
		// current container gets the sorter's ordered contents instead.
		return (parent == model.context.container) ? model.objectListSorter.getContents() : ret;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILazyContentProvider#updateElement(int)
	 */
	public void updateElement(int index) 
	{
		Object[] sortedContents = model.getContents();
		// An out-of-range index, no viewer yet or no contents leaves the row untouched.
		if(viewer == null || index < 0 || sortedContents == null || sortedContents.length <= index)
			return;
		final Object obj = sortedContents[index]; 
		// only replace element if viewer is ready 
		if(!viewer.isBusy())
			viewer.replace(obj, index);
	}
	
    /**
     * Copyright notice
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
