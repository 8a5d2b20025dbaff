/*
 * Gives a JFace tree viewer the nodes of a DOM tree. A Document input yields only its root
 * element; any other input yields its children, which getChildren builds fresh on every call, so
 * hasChildren does the same work. getParent walks back up, stepping from an attribute to the
 * element that owns it.
 */
package com.ibm.datatools.core.internal.ui.providers;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Tree content of an XML document: from the root element down, each element's attributes and
 * then its child elements and non-blank text.
 */
public class XMLNodeContentProvider implements ITreeContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Document) {
			Node root = ((Document) inputElement).getDocumentElement();
			return root == null ? new Object[0] : new Object[] { root };
		}
		return getChildren(inputElement);
	}

	/**
	 * Attributes come first, then child nodes in document order; comments, CDATA sections and
	 * whitespace-only text are dropped. For <a x="1"> hi <b/></a> the children are x, the text "
	 * hi " and b. Anything that is not a Node gives an empty array.
	 */
	public Object[] getChildren(Object parentElement) {
		List children = new ArrayList();
		if (parentElement instanceof Node) {
			Node node = (Node) parentElement;
			NamedNodeMap attributes = node.getAttributes();
			if (attributes != null) {
				for (int i = 0; i < attributes.getLength(); i++) {
					children.add(attributes.item(i));
				}
			}
			NodeList nodes = node.getChildNodes();
			for (int i = 0; i < nodes.getLength(); i++) {
				Node child = nodes.item(i);
				if (child.getNodeType() == Node.ELEMENT_NODE
						|| (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().length() > 0)) {
					children.add(child);
				}
			}
		}
		return children.toArray();
	}

	public Object getParent(Object element) {
		// An attribute's DOM parent node is null, so its owner element stands in.
		if (element instanceof Attr) {
			return ((Attr) element).getOwnerElement();
		}
		if (element instanceof Node) {
			return ((Node) element).getParentNode();
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
