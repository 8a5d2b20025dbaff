// Stand-in for org.eclipse.gmf.runtime.emf.type.core.requests.ReorientRelationshipRequest of the graphical
// modelling runtime (not served): a request to move the source or the target end of a relationship to
// another element.
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Names a relationship, its old and new end, and whether the source (1) or target (2) end moves;
 * the relationship is the edit helper context.
 */
public class ReorientRelationshipRequest extends AbstractEditCommandRequest {

	public static final int REORIENT_SOURCE = 1;

	public static final int REORIENT_TARGET = 2;

	private final EObject relationship;

	private final EObject newRelationshipEnd;

	private final EObject oldRelationshipEnd;

	private final int direction;

	public ReorientRelationshipRequest(TransactionalEditingDomain editingDomain, EObject relationship,
			EObject newRelationshipEnd, EObject oldRelationshipEnd, int direction) {
		super(editingDomain);
		this.relationship = relationship;
		this.newRelationshipEnd = newRelationshipEnd;
		this.oldRelationshipEnd = oldRelationshipEnd;
		this.direction = direction;
	}

	public ReorientRelationshipRequest(EObject relationship, EObject newRelationshipEnd, EObject oldRelationshipEnd,
			int direction) {
		this(domainOf(relationship), relationship, newRelationshipEnd, oldRelationshipEnd, direction);
	}

	public EObject getRelationship() {
		return relationship;
	}

	public EObject getNewRelationshipEnd() {
		return newRelationshipEnd;
	}

	public EObject getOldRelationshipEnd() {
		return oldRelationshipEnd;
	}

	/** REORIENT_SOURCE or REORIENT_TARGET. */
	public int getDirection() {
		return direction;
	}

	public Object getEditHelperContext() {
		return relationship;
	}
}
