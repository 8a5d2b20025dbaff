/*
 * Maps DOM nodes to tree labels and icons: element, attribute and text nodes each get their own
 * icon from the resource loader. Elements and attributes show their node name and text nodes their
 * value. Other node types get no icon and an empty label, and no listeners are kept.
 */
package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.apache.xerces.dom.DeferredTextImpl;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** 
 * A simple definition of a class that will map a DOM node
 * (element, attribute or text) to an associated label and image
 */
public class XMLNodeLabelProvider implements ILabelProvider {

	/**
	 * Non-Node objects and other node types yield null, so the viewer shows no icon.
	 */
	public Image getImage(Object element) {

		ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

		Image image = null;

		if (element instanceof Node) {
			short type = ((Node)element).getNodeType();

			if (type == Node.TEXT_NODE) {
				image = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/tree_text.gif");
			} else if (type == Node.ATTRIBUTE_NODE) {
				image = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/tree_attribute.gif");
			} else if (type == Node.ELEMENT_NODE) {
				image = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/tree_element.gif");
			} 
		} 
		
		return image;
	}

	public String getText(Object element) {
		String output = "";
	
		// Tweak display based on type 
		short type = ((Node)element).getNodeType();
		if (type == Node.ELEMENT_NODE) {
			output = ((Element)element).getNodeName();
		} else if (type == Node.TEXT_NODE) {
			output = ((DeferredTextImpl)element).getNodeValue();
		} else if (type == Node.ATTRIBUTE_NODE) {
			output = ((Node)element).getNodeName();
		}

		return output;
	}

	public void addListener(ILabelProviderListener listener) {
	}

	public void dispose() {
		
	}

	/**
	 * Returning false means no property change ever forces a label refresh.
	 */
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	}
}
