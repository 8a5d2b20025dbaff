package com.ibm.datatools.diagram.logical.internal.ie.editpolicies.visibility.nodes;

import com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes.DiagramVisibilityAdapter;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Diagram-level adapter of the IE notation: each entity node on the diagram gets key, non-key
 * and description compartment adapters. Node additions and removals are followed by the
 * inherited diagram adapter, which calls adapt(Node, EObject) for each node.
 */
public class IEDiagramVisibilityAdapter extends DiagramVisibilityAdapter {

	public IEDiagramVisibilityAdapter(View view) {
		super(view);
	}

	protected void adapt(Node node, EObject obj) {
		if (isSupported(obj)) {
			List adaptersList = new ArrayList(3);
			adaptersList.add(new IEKeyVisibilityAdapter(node));
			adaptersList.add(new IENonKeyVisibilityAdapter(node));
			adaptersList.add(new IEDescriptionVisibilityAdapter(node));
			adapters.put(node, adaptersList);
		}
	}

	protected boolean isSupported(EObject obj) {
		return obj != null && LogicalDataModelPackage.eINSTANCE.getEntity().isSuperTypeOf(obj.eClass());
	}
}
