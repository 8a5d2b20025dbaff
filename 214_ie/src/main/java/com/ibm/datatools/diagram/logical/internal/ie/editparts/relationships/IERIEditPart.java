package com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships;

import com.ibm.datatools.diagram.logical.internal.ie.editparts.IELabelEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.relationships.IERelationshipRIEditPolicy;

import org.eclipse.gmf.runtime.notation.View;

/**
 * Referential integrity label on an IE relationship: the base label behaviour with the referential integrity editing policy.
 */
public class IERIEditPart extends IELabelEditPart {
    public IERIEditPart(View view) {
        super(view);
    }

    protected void createDefaultEditPolicies() {
        super.createDefaultEditPolicies();
        installEditPolicy("updateItemEditing", new IERelationshipRIEditPolicy()); //$NON-NLS-1$
    }
}
