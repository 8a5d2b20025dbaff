package com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships;

import com.ibm.datatools.diagram.logical.internal.ie.editparts.IELabelEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.relationships.IERelationshipRoleEditPolicy;

import org.eclipse.gmf.runtime.notation.View;

/**
 * Child-role label on an IE relationship: the base label behaviour with the role editing policy.
 */
public class IEChildRoleEditPart extends IELabelEditPart {
    public IEChildRoleEditPart(View view) {
        super(view);
    }

    protected void createDefaultEditPolicies() {
        super.createDefaultEditPolicies();
        installEditPolicy("updateItemEditing", new IERelationshipRoleEditPolicy()); //$NON-NLS-1$
    }
}
