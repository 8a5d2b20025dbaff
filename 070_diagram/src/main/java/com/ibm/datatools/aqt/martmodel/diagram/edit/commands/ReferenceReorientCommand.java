/*
 * Moves one end of an existing Reference to another table. The request's direction picks the end:
 * REORIENT_SOURCE replaces the parent and clears the parent columns, REORIENT_TARGET replaces the
 * dependent and clears the dependent columns. canExecute requires a Reference, and a Table at both
 * the old and the new end. It then asks canReorient about the pair of ends the link would have
 * after the move; subclasses override canReorient to use their own constraint.
 */
package com.ibm.datatools.aqt.martmodel.diagram.edit.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.commands.EditElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.ReorientRelationshipRequest;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.edit.policies.MartBaseItemSemanticEditPolicy;

/**
 * Moves an end of a reference to another table: the source end is the parent table, the target end the
 * dependent table. The reference's column pairs belonged to the old table and are cleared.
 */
public class ReferenceReorientCommand extends EditElementCommand {

	private final int reorientDirection;

	private final EObject oldEnd;

	private final EObject newEnd;

	public ReferenceReorientCommand(ReorientRelationshipRequest request) {
		super(request.getLabel(), request.getRelationship(), request);
		reorientDirection = request.getDirection();
		oldEnd = request.getOldRelationshipEnd();
		newEnd = request.getNewRelationshipEnd();
	}

	public boolean canExecute() {
		if (!(getElementToEdit() instanceof Reference) || !(newEnd instanceof Table)) {
			return false;
		}
		Reference link = getLink();
		// A reference outside a Mart is checked with a null container.
		Mart container = link.eContainer() instanceof Mart ? (Mart) link.eContainer() : null;
		if (reorientDirection == ReorientRelationshipRequest.REORIENT_SOURCE) {
			// Moving the source pairs the new table with the current dependent. Moving the target
			// pairs the current parent with the new table.
			return oldEnd instanceof Table && canReorient(container, (Table) newEnd, link.getDependent());
		}
		if (reorientDirection == ReorientRelationshipRequest.REORIENT_TARGET) {
			return oldEnd instanceof Table && canReorient(container, link.getParent(), (Table) newEnd);
		}
		// Any other direction cannot be executed.
		return false;
	}

	protected boolean canReorient(Mart container, Table source, Table target) {
		return MartBaseItemSemanticEditPolicy.LinkConstraints.canExistReference_3001(container, source, target);
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (!canExecute()) {
			throw new ExecutionException("Invalid arguments in reorient link command"); //$NON-NLS-1$
		}
		Reference link = getLink();
		// The else branch only ever sees REORIENT_TARGET, because canExecute rejects every other
		// direction.
		if (reorientDirection == ReorientRelationshipRequest.REORIENT_SOURCE) {
			link.setParent((Table) newEnd);
			// The old column pairing referred to the replaced table, so it is emptied.
			link.getParentColumn().clear();
		} else {
			link.setDependent((Table) newEnd);
			link.getDependentColumn().clear();
		}
		return CommandResult.newOKCommandResult(link);
	}

	protected Reference getLink() {
		return (Reference) getElementToEdit();
	}
}
