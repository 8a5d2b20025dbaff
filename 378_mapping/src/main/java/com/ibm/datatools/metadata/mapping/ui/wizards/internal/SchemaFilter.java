package com.ibm.datatools.metadata.mapping.ui.wizards.internal;

import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Shows the schema trees of the mapping wizards down to the schemas: the nodes below a schema node (its
 * tables, elements, attributes) are left out.
 */
public class SchemaFilter extends ViewerFilter {

	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (!(element instanceof IWrapperNode)) {
			return true;
		}
		IWrapperNode parent = ((IWrapperNode) element).getParent();
		if (parent == null && parentElement instanceof IWrapperNode) {
			parent = (IWrapperNode) parentElement;
		}
		return parent == null || parent.getViewProvider() == null || !parent.getViewProvider().isSchemaNode(parent);
	}
}
