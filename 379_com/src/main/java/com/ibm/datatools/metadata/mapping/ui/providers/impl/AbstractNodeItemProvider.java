/*
 * A JFace tree content and label provider over IWrapperNode elements. Tree structure comes from
 * the nodes' own getChildren and getParent, while text and images come from a delegate
 * ILabelProvider applied to each node's wrapped data object. getElements and hasChildren both go
 * through getChildren, so any input that is not a wrapper node shows as an empty tree.
 */
package com.ibm.datatools.metadata.mapping.ui.providers.impl;

import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;

import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public abstract class AbstractNodeItemProvider extends LabelProvider implements
		ITreeContentProvider {
	static Object[] EMPTY_ARRAY = new Object[0];


	
	protected ILabelProvider delegate;
	protected MSLResourceSpecification mslResource;
	
	/**
	 * Constructor
	 * 
	 */
	
	public AbstractNodeItemProvider(ILabelProvider delegate) {
		this.delegate = delegate;
		// The resource starts unset and changes only through setResource.
		this.mslResource = null;
	}	
	
	/**
	 * @return Returns the delegate.
	 */
	protected ILabelProvider getDelegate() {
		return delegate;
	}
	
	protected void setResource(MSLResourceSpecification resourceSpecification) {
		mslResource = resourceSpecification;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object element) {
		// Elements that are not wrapper nodes, and wrappers whose child list is null, both fall
		// through to an empty array, so the viewer never receives null.
		if (element instanceof IWrapperNode) {
			IWrapperNode node = (IWrapperNode) element;
			List list = node.getChildren();
			if (list != null)
				return list.toArray();
		
		}
		return new Object[0];
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element) {
		if (element instanceof IWrapperNode) {
			IWrapperNode node = (IWrapperNode) element;
			return node.getParent();
		} 
		return null;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element) {

		// This builds the whole child array just to test its length, so it costs as much as
		// getChildren, which may rebuild the node's wrappers.
		if (getChildren(element).length > 0)
			return true;
		return false;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {

		return getChildren(inputElement);
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		// The node is unwrapped so the delegate labels the model object, not the wrapper itself.
		if (element instanceof IWrapperNode)
			element = ((IWrapperNode) element).getData();
		return getDelegate().getText(element);
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
		Image result = null;

		// Images are unwrapped the same way; the result is null whenever the delegate has no image
		// for the data.
		if (element instanceof IWrapperNode) {
			IWrapperNode wrapperNode = (IWrapperNode) element;
			Object data = wrapperNode.getData();
			result = getDelegate().getImage(data);
		} else {
			result = getDelegate().getImage(element);
		}

		return result;
	}


}
