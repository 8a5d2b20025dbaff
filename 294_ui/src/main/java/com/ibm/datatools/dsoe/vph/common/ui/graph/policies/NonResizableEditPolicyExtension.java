package com.ibm.datatools.dsoe.vph.common.ui.graph.policies;

import org.eclipse.gef.editpolicies.NonResizableEditPolicy;

/**
 * Selection handles of a node of the user defined join sequence; the node is neither resized nor
 * moved freely (its place comes from the tree layout; dragging exchanges nodes instead).
 */
public class NonResizableEditPolicyExtension extends NonResizableEditPolicy
{

	public NonResizableEditPolicyExtension()
	{
		setDragAllowed(false);
	}
}
