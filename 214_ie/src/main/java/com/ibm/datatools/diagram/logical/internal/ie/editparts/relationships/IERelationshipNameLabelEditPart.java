package com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships;

import com.ibm.datatools.diagram.logical.internal.ie.editparts.IELabelEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.relationships.IERelationshipNameLabelEditPolicy;

import org.eclipse.gmf.runtime.notation.View;

/**
 * Name label on an IE relationship: the base label behaviour with the relationship name editing policy.
 */
public class IERelationshipNameLabelEditPart extends IELabelEditPart {
    public IERelationshipNameLabelEditPart(View view) {
        super(view);
    }

    protected void createDefaultEditPolicies() {
        super.createDefaultEditPolicies();
        installEditPolicy("updateItemEditing", new IERelationshipNameLabelEditPolicy()); //$NON-NLS-1$
    }
}
