/*
 * Reorients n:m references. It keeps the base command's reorient and column-clearing steps and
 * only swaps the link constraint it asks.
 */
package com.ibm.datatools.aqt.martmodel.diagram.edit.commands;

import org.eclipse.gmf.runtime.emf.type.core.requests.ReorientRelationshipRequest;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.edit.policies.MartBaseItemSemanticEditPolicy;

/**
 * Moves an end of an n:m reference to another table.
 */
public class Reference2ReorientCommand extends ReferenceReorientCommand {

	public Reference2ReorientCommand(ReorientRelationshipRequest request) {
		super(request);
	}

	/**
	 * Uses the 3002 constraint instead of the 1:n constraint 3001, and receives the ends the
	 * reference would have after the move.
	 */
	protected boolean canReorient(Mart container, Table source, Table target) {
		return MartBaseItemSemanticEditPolicy.LinkConstraints.canExistReference_3002(container, source, target);
	}
}
