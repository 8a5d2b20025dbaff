/*
 * Fails an entity when any of its relationship ends leads to an incomplete relationship: the end
 * has no relationship, the relationship lacks a parent or child end, or either end's entity is
 * null or an unresolved proxy. validate hands the walk to hasDanglingRelationship, which records
 * the offending object on the context and leaves the formatted text in m_message. validate then
 * reads that field, so the helper must run before the failure status is built. The first problem
 * found stops the walk.
 */
package com.ibm.datatools.validation.designSuggestions.logical;

import com.ibm.datatools.validation.designSuggestions.Messages;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.text.MessageFormat;
import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * Dangling Reference for Relationship
 */
public class DanglingReferenceRelationshipCheck extends AbstractModelConstraint {

	public static final String DANGLING_RELATIONSHIP_MESSAGE = Messages.DANGLING_RELATIONSHIP_MESSAGE;

	private IValidationContext m_context;
	/**
	 * hasDanglingRelationship writes this just before it returns true, and validate reads it in
	 * the same call; it holds the message with the entity name filled in.
	 */
	private String m_message;

	public IStatus validate(IValidationContext ctx) {

		m_context = ctx;

		EObject target = ctx.getTarget();
		if (target instanceof Entity) {
			Entity entity = (Entity) target;
			if (hasDanglingRelationship(entity, ctx)) {
				return ctx.createFailureStatus(new Object[] { m_message, "" }); //$NON-NLS-1$
			}
		}
		return ctx.createSuccessStatus();
	}

	private boolean hasDanglingRelationship(Entity entity, IValidationContext ctx) {
		Iterator iter = entity.getRelationshipEnds().iterator();
		while (iter.hasNext()) {
			RelationshipEnd end = (RelationshipEnd) iter.next();
			Relationship relationship = end.getRelationship();
			if (relationship == null) {
				ctx.addResult(entity);
				m_message = MessageFormat.format(DANGLING_RELATIONSHIP_MESSAGE, new Object[] { entity.getName() });
				return true;
			} else {
				// Decides which object is marked: the relationship when it lives in the same
				// resource as the entity, otherwise the entity itself.
				boolean sameResource = entity.eResource() == relationship.eResource();
				RelationshipEnd parentEnd = relationship.getParentEnd();
				if (parentEnd == null) {
					ctx.addResult((sameResource ? relationship : entity));
					m_message = MessageFormat.format(DANGLING_RELATIONSHIP_MESSAGE, new Object[] { entity.getName() });
					return true;
				} else {
					// eIsProxy is true when the reference points to an object EMF has not
					// resolved, which is treated the same as a missing entity.
					if (parentEnd.getEntity() == null || parentEnd.getEntity().eIsProxy()) {
						ctx.addResult((sameResource ? relationship : entity));
						m_message = MessageFormat.format(DANGLING_RELATIONSHIP_MESSAGE,
								new Object[] { entity.getName() });
						return true;
					} else {
						RelationshipEnd childEnd = relationship.getChildEnd();
						if (childEnd == null) {
							ctx.addResult((sameResource ? relationship : entity));
							m_message = MessageFormat.format(DANGLING_RELATIONSHIP_MESSAGE,
									new Object[] { entity.getName() });
							return true;
						} else {
							if (childEnd.getEntity() == null
									|| childEnd.getEntity().eIsProxy()) {
								ctx.addResult((sameResource ? relationship : entity));
								m_message = MessageFormat.format(DANGLING_RELATIONSHIP_MESSAGE, new Object[] { entity
										.getName() });
								return true;
							}
						}
					}
				}
			}
		}

		return false;
	}
}
