/*
 * Lets a JFace tree viewer show IWrapperNode trees by acting as both content and label provider.
 * Tree structure comes from each wrapper node's getChildren and getParent. Text and images come
 * from a delegate label provider applied to the node's wrapped data, not to the node itself.
 * Elements that are not wrapper nodes have no children or parent and are handed to the delegate
 * unchanged.
 */
package com.ibm.datatools.metadata.mapping.ui.providers.impl;

import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;

import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Base item provider that enables us to use wrapper node categories with the TreeViewer.
 *
 * @see IWrapperNode
 */

public abstract class AbstractNodeItemProvider extends LabelProvider
															implements ITreeContentProvider {
                                  
															
	static Object[] EMPTY_ARRAY = new Object[0];
	protected ILabelProvider delegate;
	protected MSLResourceSpecification mslResource;
	
	/**
	 * The delegate is dereferenced by getText and getImage without a null check, so it must be
	 * non-null before labels are asked for.
	 */
	public AbstractNodeItemProvider(ILabelProvider delegate) {
		this.delegate = delegate;
		mslResource = null; 
	}
	
	protected ILabelProvider getDelegate () {
		return delegate;
	}
	
	protected void setResource(MSLResourceSpecification res) {
		mslResource = res;
	}
	
	/**
	 * @see ITreeContentProvider#getChildren(Object)
	 */
	public Object[] getChildren(Object element) {
		if (element instanceof IWrapperNode) {
			List list = ((IWrapperNode)element).getChildren();
			if (list != null) {
				return list.toArray();
			}
		}
		// Reached for non-wrapper elements and for nodes whose child list is null; both yield no
		// children.
		return new Object[0];
	}
	
	/**
	 * @see ITreeContentProvider#getParent(Object)
	 */
	public Object getParent(Object element) {
		if (element instanceof IWrapperNode) {
			return ((IWrapperNode)element).getParent();
		}
	    return null;
	}

	/**
	 * @see ITreeContentProvider#hasChildren(Object)
	 */
	public boolean hasChildren(Object element) {
                // Goes through getChildren, so hasChildren and getChildren always agree for the
                // same element.
                if (getChildren(element).length > 0)
                        return true;
                return false;
        }


	/**
	 * @see ITreeContentProvider#getElements(Object)
	 */
	public Object[] getElements(Object inputElement) {
		// The viewer input is treated like a node, so its children become the top-level elements.
		return getChildren(inputElement);
	}
	
	/**
	 * @see ILabelProvider#getText(Object)
	 */
	
	public String getText(Object element) {
		Object delegateElement = element;
		if (element instanceof IWrapperNode) {
			// Unwraps the node so the delegate labels the model object it holds.
			delegateElement = ((IWrapperNode)element).getData();
		}
		return getDelegate().getText(delegateElement);
	}

	/**
	 * @see ILabelProvider#getImage(Object)
	 */
	public Image getImage(Object element) {
		Image image = null;
		if(element instanceof IWrapperNode) {
			Object o = ((IWrapperNode)element).getData();
			image = (Image)getDelegate().getImage(o);
		} else {
			image = (Image)getDelegate().getImage(element);
		}
		return image;
	}

}
