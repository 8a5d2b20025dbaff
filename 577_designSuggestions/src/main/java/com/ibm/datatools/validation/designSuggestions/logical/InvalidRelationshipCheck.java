/*
 * Validates a relationship by comparing the attributes of its child end's key with those of its
 * parent end's key. The counts must be equal, the data types must match position by position, and
 * for identifying relationships every child key attribute must be in the primary key. Non-specific
 * relationships pass without checks. validate and memberAttributesMatched share m_message: the
 * helper sets the specific message on failure, and validate sends it as the first failure
 * parameter with the relationship name as the second.
 */
package com.ibm.datatools.validation.designSuggestions.logical;

import com.ibm.datatools.validation.designSuggestions.Messages;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.RelationshipType;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * Checks that a relationship's parent and child keys match.
 */
public class InvalidRelationshipCheck extends AbstractModelConstraint {

	public static final String INVALID_RELATIONSHIP_MESSAGE = Messages.INVALID_RELATIONSHIP_MESSAGE;

	public static final String INVALID_CHILD_END_KEY_COUNT_MESSAGE = Messages.INVALID_CHILD_END_KEY_COUNT_MESSAGE;

	public static final String INVALID_CHILD_END_KEY_DATATYPE_MESSAGE = Messages.INVALID_CHILD_END_KEY_DATATYPE_MESSAGE;

	public static final String INVALID_IDENTIFYING_RELATIONSHIP_MESSAGE = Messages.INVALID_IDENTIFYING_RELATIONSHIP_MESSAGE;

	private IValidationContext m_context;
	/**
	 * Set on each failure path before validate builds the status; a missing end, key or key
	 * attribute list all use the general invalid-relationship message.
	 */
	private String m_message;

	/**
	 * @see org.eclipse.emf.validation.IModelConstraint#validate(IValidationContext
	 */
	public IStatus validate(IValidationContext ctx) {

		m_context = ctx;

		// the target is where this constraint is evaluating
		EObject target = ctx.getTarget();

		boolean isValid = true;
		if (target instanceof Relationship) {
			Relationship rel = (Relationship) target;

			RelationshipType type = rel.getRelationshipType();
			// The relationship type is compared before any end is read, so non-specific
			// relationships pass even with missing ends or keys.
			if ( type.equals(RelationshipType.NON_SPECIFIC_LITERAL))
				return ctx.createSuccessStatus();
			
			RelationshipEnd cEnd = rel.getChildEnd();
			RelationshipEnd pEnd = rel.getParentEnd();
			
			if ( (cEnd != null) && (pEnd != null) ) {
				Key pKey = rel.getParentEnd().getKey();
				Key cKey = rel.getChildEnd().getKey();
				if (pKey != null && cKey != null) {
					EList pAttrs = pKey.getAttributes();
					EList cAttrs = cKey.getAttributes();
					if (pAttrs != null && !pAttrs.isEmpty() && cAttrs != null && !cAttrs.isEmpty()){
						if (!memberAttributesMatched(rel, cAttrs, pAttrs)) {
							isValid = false;
						}
					} else {
						m_message = INVALID_RELATIONSHIP_MESSAGE;
						isValid = false;					
					}
				} else {
					m_message = INVALID_RELATIONSHIP_MESSAGE;
					isValid = false;					
				}
			} else {
				m_message = INVALID_RELATIONSHIP_MESSAGE;
				isValid = false;					
			}
			if (!isValid) {
				// Marks the relationship itself as the result object for the failure.
				ctx.addResult(rel);
				return ctx.createFailureStatus(new Object[] { m_message, rel.getName() }); //$NON-NLS-1$
			}
		}

		return ctx.createSuccessStatus();
	}

	private boolean memberAttributesMatched(Relationship rel, EList childAttributes, EList parentAttributes) {

		// first check the number of key attributes
		if (childAttributes.size() != parentAttributes.size()) {
			// The count mismatch is tested first so the positional loop below never reads past the
			// shorter list.
			m_message = INVALID_CHILD_END_KEY_COUNT_MESSAGE;
			return false;
		}

		// check for data types
		int count = childAttributes.size();
		for (int i = 0; i < count; i++) {
			Attribute childAttr = (Attribute) childAttributes.get(i);
			Attribute parentAttr = (Attribute) parentAttributes.get(i);
			if (!childAttr.getDataType().equals(parentAttr.getDataType())) {
				m_message = INVALID_CHILD_END_KEY_DATATYPE_MESSAGE;
				return false;
			}
		}

		// check for identifying relationships
		if (rel.isIdentifying()) {
			for (int i = 0; i < count; i++) {
				Attribute attr = (Attribute) childAttributes.get(i);
				if (!attr.isPartOfPrimaryKey()) {
					m_message = INVALID_IDENTIFYING_RELATIONSHIP_MESSAGE;
					return false;
				}
			}
		}

		return true;
	}
}
