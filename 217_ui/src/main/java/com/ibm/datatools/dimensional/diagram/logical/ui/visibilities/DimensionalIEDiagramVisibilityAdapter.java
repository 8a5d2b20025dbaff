package com.ibm.datatools.dimensional.diagram.logical.ui.visibilities;

import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.visibility.nodes.IEDiagramVisibilityAdapter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Diagram-level adapter of logical dimensional diagrams: each entity gets the IE key, non-key and
 * description adapters and the adapter of its hierarchy compartment.
 */
public class DimensionalIEDiagramVisibilityAdapter extends IEDiagramVisibilityAdapter {

	public DimensionalIEDiagramVisibilityAdapter(View view) {
		super(view);
	}

	protected void adapt(Node node, EObject obj) {
		super.adapt(node, obj);
		List adaptersList = (List) adapters.get(node);
		if (adaptersList != null) {
			adaptersList.add(new IEHierarchyVisibilityAdapter(node));
		}
	}
}
