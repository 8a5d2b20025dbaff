/*
 * Labels DOM nodes in a tree. The icon depends on the node type: text, attribute and element nodes
 * each get their own registry image, and any other type gets none. Only element and attribute
 * nodes get text, namely their node name. Listener registration does nothing, and no property
 * change ever triggers a relabel.
 */
package com.ibm.datatools.core.internal.ui.providers;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLNodeLabelProvider implements ILabelProvider {
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
		ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
		if( element instanceof Node ) {
			Node node = (Node) element;
			// Non-Node elements and node types other than these three fall through to a null
			// image.
			int type = node.getNodeType();
			if ( type == Node.TEXT_NODE ) {
				return  resourceLoader.queryImageFromRegistry("tree_text.gif"); //$NON-NLS-1$
			}
			else if ( type == Node.ATTRIBUTE_NODE ) {
				return resourceLoader.queryImageFromRegistry("tree_attribute.gif"); //$NON-NLS-1$
			}
			else if ( type == Node.ELEMENT_NODE ) {
				return resourceLoader.queryImageFromRegistry("tree_element.gif"); //$NON-NLS-1$
			}
		
		}
		
		return null;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		// getText expects a Node; unlike getImage, it does not check the type first.
		Node node = (Node) element;
		int type = node.getNodeType();
		
		if ( type == Node.ELEMENT_NODE ) {
			return ((Element) element).getNodeName();
		}
		else if ( type == Node.ATTRIBUTE_NODE ) {
			return ((Node) element).getNodeName();
		} 
		
		// Text nodes still get an icon but show an empty label, as do every other non-element,
		// non-attribute type.
		return ""; //$NON-NLS-1$
	}

	public void addListener(ILabelProviderListener listener) {
	}

	public void dispose() {
	}

	/**
	 * Always false, so viewers never refresh labels because a property changed.
	 */
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	}

}
