/*
 * Semantic edit policy for IE entities that limits how a generalization connection may be
 * reconnected at its target end. Such a drop is allowed only on the entity that is already the
 * generalization's supertype, where a ReassignGeneralizationSetCommand for that one generalization
 * is returned. Every other reconnect goes to the inherited IE semantic behavior.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies;

import com.ibm.datatools.diagram.logical.internal.ie.commands.ReassignGeneralizationSetCommand;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.IEEntityEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.generalizations.IEGeneralizationEditPart;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;

import java.util.Collections;

import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gef.requests.ReconnectRequest;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.notation.View;

public class IEEntitySemanticEditPolicy extends IESemanticRoleEditPolicy {

	@Override
	protected Command getReorientRelationshipTargetCommand(ReconnectRequest request) {
		ConnectionEditPart connectionEditPart = request.getConnectionEditPart();
		EditPart targetEditPart = request.getTarget();
		// Only a generalization connection dropped on an entity takes this path; every other
		// pairing goes to the superclass.
		if (targetEditPart instanceof IEEntityEditPart && connectionEditPart instanceof IEGeneralizationEditPart) {
			View targetView = (View)targetEditPart.getModel();
			View connectionView = (View)connectionEditPart.getModel();
			Entity entity = (Entity)ViewUtil.resolveSemanticElement(targetView);
			Generalization generalization = (Generalization)ViewUtil.resolveSemanticElement(connectionView);
			
			// Example: a generalization with supertype A that is dragged onto A gets the command,
			// while a drag onto B, or onto a view whose semantic element does not resolve, is
			// refused.
			if (entity != null && generalization != null && entity == generalization.getSupertype()) {
				return new ICommandProxy(new ReassignGeneralizationSetCommand(Collections.singletonList(generalization), entity));
			} else {
				return UnexecutableCommand.INSTANCE;
			}
		}
		
		return super.getReorientRelationshipTargetCommand(request);
	}

}
