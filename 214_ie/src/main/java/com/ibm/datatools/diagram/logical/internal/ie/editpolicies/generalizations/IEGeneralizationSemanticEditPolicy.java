/*
 * Lets the user drag the target end of a generalization connection onto another generalization
 * connection to move it into that connection's generalization set. The reorient request is checked
 * and, if valid, turned into a SetCommand on the Generalization's generalization set feature. The
 * command is labelled with a localized string.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies.generalizations;

import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.generalizations.IEGeneralizationEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.IESemanticRoleEditPolicy;
import com.ibm.datatools.diagram.logical.internal.ie.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gef.requests.ReconnectRequest;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.notation.View;

/**
 * SemanticEditPolicy for Generalization EditParts
 *  
 */

public class IEGeneralizationSemanticEditPolicy extends IESemanticRoleEditPolicy {

	/**
	 * Loaded once when the class initialises and used as the label of every reassignment command.
	 */
	private static String LABEL = ResourceLoader.INSTANCE.queryString("DATATOOLS.DIAGRAM.IE.LOGICAL.ALTER_GENERALIZATION_SET"); //$NON-NLS-1$

	protected Command getReorientRelationshipTargetCommand(ReconnectRequest request) {

		ConnectionEditPart connectionEditPart = request.getConnectionEditPart();

		EditPart targetEditPart = request.getTarget();

		// Dropping onto anything other than a generalization connection, or dragging anything
		// else, is refused.
		if (!(targetEditPart instanceof IEGeneralizationEditPart) || !(connectionEditPart instanceof IEGeneralizationEditPart)) {
			return UnexecutableCommand.INSTANCE;
		}

		View targetView = (View) targetEditPart.getModel();
		View connectionView = (View) connectionEditPart.getModel(); 		

		Generalization targetGeneralization = (Generalization)ViewUtil.resolveSemanticElement(targetView);
		Generalization generalization = (Generalization)ViewUtil.resolveSemanticElement(connectionView);

		// The move is refused when either view has no element, when the two generalizations have
		// different supertypes, or when they already share a set, since then the set would not
		// change.
		if (targetGeneralization == null || generalization == null ||
				targetGeneralization.getSupertype() != generalization.getSupertype() || 
				targetGeneralization.getGeneralizationSet() == generalization.getGeneralizationSet()) {
			return UnexecutableCommand.INSTANCE;
		}

		SetCommand cmd =
			new SetCommand(
					LABEL,
					generalization,
					LogicalDataModelPackage.eINSTANCE.getGeneralization_GeneralizationSet(),
					targetGeneralization.getGeneralizationSet());

		// Wrapped in a proxy so the GMF command can be returned as a GEF command.
		return new ICommandProxy(cmd);
	}

}
