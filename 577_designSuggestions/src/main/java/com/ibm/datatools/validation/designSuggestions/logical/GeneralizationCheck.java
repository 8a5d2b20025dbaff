/*
 * Validates generalizations in both directions. For a Generalization target, it compares the
 * subtype's foreign key with the supertype's primary key, attribute by attribute. For an Entity
 * target, hasDanglingGeneralization looks for proxy generalizations and for specializations whose
 * subtype is missing or does not list the specialization back. The helpers pick the message by
 * writing m_message, which validate then passes as the first failure parameter, so each helper has
 * to be called before the status is created. Any other target passes.
 */
package com.ibm.datatools.validation.designSuggestions.logical;

import com.ibm.datatools.validation.designSuggestions.Messages;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Key;

import java.text.MessageFormat;
import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * Generalization.
 */
public class GeneralizationCheck extends AbstractModelConstraint {

	public static final String INVALID_GENERALIZATION_MESSAGE = Messages.INVALID_GENERALIZATION_MESSAGE;

	public static final String INVALID_SUBTYPE_KEY_COUNT_MESSAGE = Messages.INVALID_SUBTYPE_KEY_COUNT_MESSAGE;

	public static final String INVALID_SUBTYPE_END_KEY_DATATYPE_MESSAGE = Messages.INVALID_SUBTYPE_KEY_DATATYPE_MESSAGE;

	public static final String DANGLING_RELATIONSHIP_MESSAGE =  Messages.DANGLING_RELATIONSHIP_MESSAGE;
	public static final String UNRESOLVED_GENERALIZATION_MESSAGE =  Messages.UNRESOLVED_GENERALIZATION_MESSAGE;
	
	private IValidationContext m_context;
	/**
	 * Holds either a fixed message or one already formatted with a name; it is set only on failure
	 * paths and read in the same validate call.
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
		if (target instanceof Generalization) {
			Generalization gen = (Generalization) target;

			Entity subtype = gen.getSubtype();
			Entity supertype = gen.getSupertype();
			
			// A generalization without a supertype passes outright, and one with a supertype but
			// no subtype fails below. When either key is missing, the check passes.
			if (supertype == null)
				return ctx.createSuccessStatus();
			else
				
			if ( subtype != null ) {
				Key supertypeKey = supertype.getPrimaryKey();
				Key subtypeKey = gen.getForeignKey();
				if (supertypeKey != null && subtypeKey != null) {
					EList pAttrs = supertypeKey.getAttributes();
					EList cAttrs = subtypeKey.getAttributes();
					if (pAttrs != null && !pAttrs.isEmpty() && cAttrs != null && !cAttrs.isEmpty()){
						if (!memberAttributesMatched(gen, cAttrs, pAttrs)) {
							isValid = false;
						}
					} else {
						// Both keys exist but one lists no attributes, so there is nothing to pair
						// up and the generalization is reported as invalid.
						m_message = INVALID_GENERALIZATION_MESSAGE;
						isValid = false;					
					}
				}
			} else {				
				m_message = INVALID_GENERALIZATION_MESSAGE;
				isValid = false;					
			}
			if (!isValid) {
				ctx.addResult(gen);
				return ctx.createFailureStatus(new Object[] { m_message, gen.getName() }); //$NON-NLS-1$
			}
		} else {
			if ( target instanceof Entity) {
				if ( hasDanglingGeneralization(ctx, (Entity) target)) {
					return ctx.createFailureStatus(new Object[] { m_message, "" }); //$NON-NLS-1$
				}
			}
		}
		
		return ctx.createSuccessStatus();
	}

	/**
	 * Pairs attributes by list position, so keys {id INTEGER, code CHAR(2)} and {code CHAR(2), id
	 * INTEGER} fail on the first pair even though they hold the same types. Data types are
	 * compared as exact strings.
	 */
	private boolean memberAttributesMatched(Generalization gen, EList childAttributes, EList parentAttributes) {

		// first check the number of key attributes
		if (childAttributes.size() != parentAttributes.size()) {
			m_message = INVALID_SUBTYPE_KEY_COUNT_MESSAGE;
			return false;
		}

		// check for data types
		int count = childAttributes.size();
		for (int i = 0; i < count; i++) {
			Attribute childAttr = (Attribute) childAttributes.get(i);
			Attribute parentAttr = (Attribute) parentAttributes.get(i);
			if (!childAttr.getDataType().equals(parentAttr.getDataType())) {
				m_message = INVALID_SUBTYPE_END_KEY_DATATYPE_MESSAGE;
				return false;
			}
		}

		return true;
	}
	
	private boolean hasDanglingGeneralization(IValidationContext ctx, Entity entity) {
		Iterator<Generalization> iter = entity.getGeneralizations().iterator();
		while(iter.hasNext() ) {
				Generalization generalization = iter.next();
				// A proxy generalization marks the entity itself and uses the
				// dangling-relationship message with the entity name.
				if(generalization.eIsProxy()) {
					ctx.addResult(entity);
					m_message = MessageFormat.format(DANGLING_RELATIONSHIP_MESSAGE, new Object[] { entity.getName() });
					return true;
				} 
		}
		iter = entity.getSpecializations().iterator();
		while (iter.hasNext()) {
			Generalization specialization = iter.next();

			Entity subtype = specialization.getSubtype();
			
			if (subtype == null || subtype.eIsProxy()) {
				ctx.addResult(specialization);
				m_message = MessageFormat.format(UNRESOLVED_GENERALIZATION_MESSAGE, new Object[] { specialization.getName() }); 
				return true;
			}

			// the subtype must refer back to this specialization
			boolean hasSubtype = false;
			// Checks the link from the other side: the specialization must be the very same
			// object, by reference, in the subtype's generalizations list; otherwise it is
			// reported as unresolved.
			Iterator<Generalization> subIter = subtype.getGeneralizations().iterator();
			while (subIter.hasNext()) {
				Generalization ref = subIter.next();
				if (ref == specialization) {
					hasSubtype = true;
					break;
				}
			}
			
			if (!hasSubtype) {
				ctx.addResult(specialization);
				m_message = MessageFormat.format(UNRESOLVED_GENERALIZATION_MESSAGE, new Object[] { specialization.getName() }); 
				return true;
			}
		}

		return false;
	}
	
}
