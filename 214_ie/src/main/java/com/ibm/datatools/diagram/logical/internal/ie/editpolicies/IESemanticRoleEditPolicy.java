/*
 * Semantic edit policy that hands the inherited entity-relationship behavior the IE logical
 * element type.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies;

import com.ibm.datatools.diagram.internal.er.editpolicies.ERSemanticEditPolicy;
import com.ibm.datatools.diagram.logical.internal.ie.util.IELogicalType;

import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class IESemanticRoleEditPolicy extends ERSemanticEditPolicy {
		
	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.er.editpolicies.ERSemanticEditPolicy#getElementType()
	 */
	@Override
	protected IElementType getElementType() {
		// The shared IE type instance is returned on every call.
		return IELogicalType.INSTANCE;
	}

}
