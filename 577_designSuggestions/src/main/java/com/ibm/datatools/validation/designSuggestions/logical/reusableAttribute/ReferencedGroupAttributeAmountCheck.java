package com.ibm.datatools.validation.designSuggestions.logical.reusableAttribute;

import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.Entity;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * ReferencedGroupAttributeAmountCheck is to check if the amount of the referenced attributes 
 * in an entity by same AttributeGroup is equal to the number of attributes of this AttributeGroup.
 * 
 * 
 */
public class ReferencedGroupAttributeAmountCheck extends AbstractModelConstraint {
	
	public IStatus validate(IValidationContext ctx) {
		// Targets that are not Entities always pass.
		if (ctx.getTarget() instanceof Entity) {
		    try {
		    	Entity entity = (Entity) ctx.getTarget();
			    List groups = LogicalUIPlugin.getDefault().getReferencedAttributeGroups(entity);

			    AttributeGroupValidator validator = AttributeGroupValidator.getDefault();
			    // Each AttributeGroup referenced by the entity is checked in turn. The first
			    // mismatch fails with no message arguments.
			    for (int i = 0; i < groups.size(); i++) {
				    if (!validator.validateReferenceGroupAttributeCount(entity, (AttributeGroup)groups.get(i))) {
				        return ctx.createFailureStatus(new Object[] {});
				    }
			    }
		    } catch (Exception e) {
	        	// Any exception during the lookups is reported as success, so the entity is not
	        	// flagged.
	        	return ctx.createSuccessStatus();
	        }
		}

		return ctx.createSuccessStatus();
	}
}
