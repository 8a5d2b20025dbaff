package com.ibm.datatools.validation.designSuggestions.logical;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;

import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * Creates and returns an error message if an entity is not persistent and
 * one of its attributes is persistent or one of its owned relationships
 * is persistent.
 */
public class EntityAttributePersistentCheck extends AbstractModelConstraint {

	/* (non-Javadoc)
	 * @see org.eclipse.emf.validation.IModelConstraint#validate(org.eclipse.emf.validation.IValidationContext)
	 */
	public IStatus validate(IValidationContext ctx) {

		// the target is where this constraint is evaluating
		EObject target = ctx.getTarget();

		// A persistent entity always passes, since each failure also needs the entity to be
		// non-persistent. Empty attribute and relationship lists pass.
		if (target instanceof Entity) {
			Entity entity = (Entity) target;
			Iterator attrbIter = entity.getAttributes().iterator();
			
			while (attrbIter.hasNext()) {
				Attribute attribute = (Attribute) attrbIter.next();

				if (!entity.isPersistent() && attribute.isPersistent()) {
					// Fails at the first persistent attribute, naming only the entity.
					return ctx.createFailureStatus(new Object[] { entity.getName() });
				}
			}
			
			// Only the relationships the entity owns are checked, not those it joins through
			// relationship ends.
			Iterator ownedRelationshipIter = entity.getRelationships().iterator();			
			while(ownedRelationshipIter.hasNext()){
				Relationship rel = (Relationship) ownedRelationshipIter.next();
				if(!entity.isPersistent() && rel.isPersistent())
					return ctx.createFailureStatus(new Object[]{entity.getName()});
			}
		}

		// Fallback is return success
		return ctx.createSuccessStatus();
	}
}
