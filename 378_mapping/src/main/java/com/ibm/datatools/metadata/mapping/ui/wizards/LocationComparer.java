package com.ibm.datatools.metadata.mapping.ui.wizards;

import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;

import org.eclipse.jface.viewers.IElementComparer;

/**
 * Compares the nodes of the schema trees of the mapping wizards by location (the model file and the path of
 * the node), so that nodes made again for the same element count as the same (their check state kept).
 */
public class LocationComparer implements IElementComparer {

	public boolean equals(Object a, Object b) {
		if (a instanceof IWrapperNode && b instanceof IWrapperNode) {
			String la = key((IWrapperNode) a);
			String lb = key((IWrapperNode) b);
			return la != null && la.equals(lb);
		}
		return a == null ? b == null : a.equals(b);
	}

	public int hashCode(Object element) {
		if (element instanceof IWrapperNode) {
			String key = key((IWrapperNode) element);
			return key == null ? 0 : key.hashCode();
		}
		return element == null ? 0 : element.hashCode();
	}

	private static String key(IWrapperNode node) {
		String file = node.getMSLResourceSpecification() == null ? "" : node.getMSLResourceSpecification().getLocation(); //$NON-NLS-1$
		return node.getLocation() == null ? null : file + "|" + node.getLocation(); //$NON-NLS-1$
	}
}
