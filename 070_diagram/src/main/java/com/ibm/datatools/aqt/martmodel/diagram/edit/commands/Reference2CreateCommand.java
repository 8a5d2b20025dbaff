package com.ibm.datatools.aqt.martmodel.diagram.edit.commands;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;

import com.ibm.datatools.aqt.martmodel.ParentCardinality;
import com.ibm.datatools.aqt.martmodel.diagram.edit.policies.MartBaseItemSemanticEditPolicy;

/**
 * Creates a reference of parent cardinality n (an n:m link) from the source table to the target table.
 */
public class Reference2CreateCommand extends ReferenceCreateCommand {

	public Reference2CreateCommand(CreateRelationshipRequest request, EObject source, EObject target) {
		super(request, source, target);
	}

	protected boolean canCreate() {
		return MartBaseItemSemanticEditPolicy.LinkConstraints.canCreateReference_3002(getContainer(), getSource(),
				getTarget());
	}

	protected ParentCardinality getParentCardinality() {
		return ParentCardinality.N;
	}
}
