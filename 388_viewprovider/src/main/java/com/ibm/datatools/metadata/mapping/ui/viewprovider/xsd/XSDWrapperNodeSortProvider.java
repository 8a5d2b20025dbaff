package com.ibm.datatools.metadata.mapping.ui.viewprovider.xsd;

import com.ibm.datatools.metadata.mapping.ui.providers.impl.AbstractNodeSortProvider;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;

/**
 * The order of XML schema nodes in the mapping editor's trees: the global elements of a schema by name; the
 * attributes and elements within an element in document order (the order of a sequence counts).
 */
public class XSDWrapperNodeSortProvider extends AbstractNodeSortProvider {

	public int compare(Viewer viewer, Object e1, Object e2) {
		if (e1 instanceof XSDWrapperNode && e2 instanceof XSDWrapperNode) {
			Object node1 = ((XSDWrapperNode) e1).getData();
			Object node2 = ((XSDWrapperNode) e2).getData();
			if (node1 instanceof XSDElementDeclaration && node2 instanceof XSDElementDeclaration
					&& ((XSDElementDeclaration) node1).getContainer() instanceof XSDSchema
					&& ((XSDElementDeclaration) node2).getContainer() instanceof XSDSchema) {
				return this.collator.compare(((XSDElementDeclaration) node1).getName(),
						((XSDElementDeclaration) node2).getName());
			}
		}
		return 0;
	}
}
