package com.ibm.datatools.validation.designSuggestions.logical.reusableAttribute;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.validation.designSuggestions.Messages;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeReference;
import com.ibm.db.models.logical.GroupAttribute;
import com.ibm.icu.text.MessageFormat;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * ReferencedGroupAttributeCheck is to check if the group name and attribute name
 * of a reference are consistent with its original GroupAttribute and
 * if the attributes of a reference are consistent with its original GroupAttribute.
 * 
 * 
 */
public class ReferencedGroupAttributeCheck extends AbstractModelConstraint {

	public IStatus validate(IValidationContext ctx) {
		if (ctx.getTarget() instanceof AttributeReference) {
			try {		
	        	AttributeReference attributeReference = (AttributeReference) ctx.getTarget();	        
	        	AttributeGroupValidator validator = AttributeGroupValidator.getDefault();
	        	GroupAttribute groupAttribute;
	        	Attribute attribute;
	        	String errorMsg;
	        	String attrbName;
	        
        		// The constraint data holds the last reference checked. If the same object comes
        		// round again during this validation, it passes at once instead of being reported
        		// twice.
        		Object previousResult = ctx.getCurrentConstraintData();
        		if (previousResult == attributeReference) {
        			return ctx.createSuccessStatus();
        		}
        		// This is stored before any check runs, so a failing reference is remembered as
        		// well.
        		ctx.putCurrentConstraintData(attributeReference);
			
        		// Check if the reference URI is valid
        		if (!validator.validateReferenceURI(attributeReference)) {
        			// Stops here if the reference cannot be resolved or is not loaded. The checks
        			// below need the resolved GroupAttribute.
        			return ctx.createFailureStatus(new Object[] { Messages.INVALID_ATTRIBUTE_REFERENCE_URI_MESSAGE });	        			
        		} else {
        			// Check if the group name of the group attribute of the reference object is consistent with its original definition.
        			groupAttribute = (GroupAttribute) DataToolsPlugin.getDefault().getResourceSet().getEObject(URI.createURI(attributeReference.getReferenceURI()), true);
                	// The GroupAttribute is fetched from the shared resource set, with demand
                	// loading. The group name, the attribute name and then the properties are
                	// checked in that order, and only the first mismatch is reported.
                	if (!validator.validateAttributeReferenceGroupName(attributeReference, groupAttribute))
	        			return ctx.createFailureStatus(new Object[] { Messages.INVALID_ATTRIBUTE_REFERENCE_GROUP_NAME_MESSAGE });
                		        					
        			// Check if the attribute name of the group attribute of the reference object is consistent with its original definition.
                	if (!validator.validateAttributeReferenceAttributeName(attributeReference, groupAttribute))
	    				return ctx.createFailureStatus(new Object[] { Messages.INVALID_ATTRIBUTE_REFERENCE_ATTRIBUTE_NAME_MESSAGE });

	    			// Get the attribute associated with the reference.
	    			attribute = attributeReference.getAttribute();
		    			
	    			// Check if the referenced attribute is consistent with its original definition.
	    			if (!validator.validateReferenceAttribute(attribute, groupAttribute)) {
	    					// The attribute name is wrapped in double quotes before it is
	    					// formatted into the message pattern.
	    					attrbName = "\"" + attribute.getName() + "\"";
	    					errorMsg = MessageFormat.format(Messages.INVALID_REFERENCED_ATTRIBUTE_MESSAGE, new Object[] { attrbName });
	            			return ctx.createFailureStatus(new Object[] { errorMsg });
	                }
        		}
			    	
	        } catch (Exception e) {
	        	// Any exception during these checks produces success, not a failure.
	        	return ctx.createSuccessStatus();
	        }
	    }

	    return ctx.createSuccessStatus();
	}
}
