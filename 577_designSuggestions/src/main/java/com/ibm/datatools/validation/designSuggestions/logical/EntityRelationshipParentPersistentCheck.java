package com.ibm.datatools.validation.designSuggestions.logical;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * Creates and returns an error message if a relationship and its child
 * entity are persistent and its parent entity is not persistent.
 */
public class EntityRelationshipParentPersistentCheck extends AbstractModelConstraint {

	/* (non-Javadoc)
	 * @see org.eclipse.emf.validation.IModelConstraint#validate(org.eclipse.emf.validation.IValidationContext)
	 */
	public IStatus validate(IValidationContext ctx) {

		// the target is where this constraint is evaluating
		EObject target = ctx.getTarget();

		if (target instanceof Relationship) {
			Relationship relationship = (Relationship) target;
			// Passes if the relationship is not persistent, or its child end or child entity is
			// missing or not persistent.
			if(relationship.isPersistent()) {
				Entity child = relationship.getChildEnd() != null ? relationship.getChildEnd().getEntity() : null;
				if(child != null && child.isPersistent()) {
				    Entity parent = relationship.getParentEnd() != null ? relationship.getParentEnd().getEntity() : null;
				    // Fails when the parent end or parent entity is missing, or the parent is not
				    // persistent.
				    if (parent != null && parent.isPersistent())
				    	return ctx.createSuccessStatus();
				    
				    // Each parameter is wrapped in its own one-element array. A missing parent
				    // entity gives an empty parent name.
				    Object[] params = { new Object[] {relationship.getName()}, new Object[] {parent != null ? parent.getName() : ""} };
					return ctx.createFailureStatus(params);
				}
			}
		}

		// Fallback is return success
		return ctx.createSuccessStatus();
	}
}
