package com.ibm.datatools.dimensional.diagram.physical.ui.policies;

import com.ibm.datatools.diagram.internal.er.editpolicies.ERSemanticEditPolicy;
import com.ibm.datatools.dimensional.diagram.physical.ui.utils.DimensionalERType;

import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * The semantic policy of table shapes on physical dimensional diagrams: the commands it builds are of the
 * dimensional element types (facts, dimension, outrigger and bridge tables, hierarchies beside the ER ones).
 */
public class DimensionalERSemanticEditPolicy extends ERSemanticEditPolicy {

	protected IElementType getElementType() {
		return DimensionalERType.INSTANCE;
	}
}
