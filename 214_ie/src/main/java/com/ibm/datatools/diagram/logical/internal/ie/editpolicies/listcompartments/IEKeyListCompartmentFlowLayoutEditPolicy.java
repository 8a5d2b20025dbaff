/*
 * Lets the user reorder attribute rows inside the key compartment. A drag within the compartment
 * becomes a command that moves the attribute within its entity's primary key attribute list.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies.listcompartments;

import com.ibm.datatools.diagram.internal.er.commands.MoveChildCommand;
import com.ibm.datatools.diagram.internal.er.editpolicies.listcompartments.ERKeyCompartmentFlowLayoutEditPolicy;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.View;

/**
 * <p>ERKeyCompartmentFlowLayoutEditPolicy extension for IE Models.  This allows nested Key 
 * labels to be reordered within the compartment.</p>
 */
public class IEKeyListCompartmentFlowLayoutEditPolicy extends
		ERKeyCompartmentFlowLayoutEditPolicy {


	/*
	 * Overridden so this EditPolicy can handle moving attributes that belong to the primary key 
	 */
	protected Command createMoveChildCommand(EditPart child, EditPart after, boolean before) {
		// Both edit parts must sit in the same compartment. A missing anchor row, or a row from
		// another parent, yields an unexecutable command, which blocks the drop.
		if ( child != null && after != null && child.getParent() == after.getParent() ) {
			EObject childElement = ViewUtil.resolveSemanticElement((View)child.getModel());
			EObject afterElement = ViewUtil.resolveSemanticElement((View)after.getModel());
			// The dragged attribute's container is used. If it is an Entity, the move targets that
			// entity's primary key on the Key attributes feature, and passes the anchor element
			// and the before flag.
			EObject owner = childElement.eContainer();
			if ( owner instanceof Entity) {
				MoveChildCommand childCmd = new MoveChildCommand("Move Child", ((Entity)owner).getPrimaryKey(), LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), childElement, afterElement, before);
				return childCmd;
			}
		}
		return UnexecutableCommand.INSTANCE;
	}
	
}
