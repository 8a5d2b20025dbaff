/*
 * A label on a relationship's parent end that shows the role name. Beyond the inherited label
 * behaviour, it only installs the role editing policy under the "updateItemEditing" role, after
 * the superclass policies.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships;

import com.ibm.datatools.diagram.logical.internal.ie.editparts.IELabelEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.relationships.IERelationshipRoleEditPolicy;

import org.eclipse.gmf.runtime.notation.View;

public class IEParentRoleEditPart extends IELabelEditPart {

    public IEParentRoleEditPart(View view) {
        super(view);
    }

    protected void createDefaultEditPolicies() {
        super.createDefaultEditPolicies();
        installEditPolicy("updateItemEditing", new IERelationshipRoleEditPolicy()); //$NON-NLS-1$
    }

}
