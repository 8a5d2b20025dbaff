package com.ibm.datatools.dimensional.diagram.logical.ui.policies;

import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.IESemanticRoleEditPolicy;
import com.ibm.datatools.dimensional.diagram.logical.ui.utils.DimensionalIEType;

import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * The semantic policy of entity shapes on logical dimensional diagrams: the commands it builds are of the
 * dimensional element types (facts, dimensions, bridges, outriggers, hierarchies beside the IE ones).
 */
public class DimensionalIESemanticEditPolicy extends IESemanticRoleEditPolicy {

	protected IElementType getElementType() {
		return DimensionalIEType.INSTANCE;
	}
}
