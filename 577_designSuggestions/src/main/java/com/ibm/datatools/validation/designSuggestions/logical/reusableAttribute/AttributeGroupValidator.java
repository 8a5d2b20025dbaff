package com.ibm.datatools.validation.designSuggestions.logical.reusableAttribute;

import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.AttributeReference;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.GroupAttribute;

import java.util.Iterator;

/**
 * 
 * The AttributeGroupValidator class for validating model objects related to reusable attribute feature.
 */
public class AttributeGroupValidator {
	
	private static AttributeGroupValidator instance = null;
	
	/*
	 * Default constructor, avoid extra init in it.
	 */
	private AttributeGroupValidator() {		
	}

	public static AttributeGroupValidator getDefault() {
	    if (instance == null) {
			instance = new AttributeGroupValidator();
		}
		return instance;
	}
	
	/**
	 * The method to verify whether the URI of a reference object can reference a GroupAttribute.
	 * @param attributeReference
	 * @return
	 */
	public boolean validateReferenceURI(AttributeReference attributeReference) {
		// A null reference or null URI fails without any lookup.
		if (attributeReference == null 
			|| attributeReference.getReferenceURI() == null) {
			return false;
		}
		
		try {		
			GroupAttribute groupAttrb = LogicalUIPlugin.getDefault().getGroupAttribute(attributeReference);
				
		    // Fails if no GroupAttribute is found, or if its resource exists but is not loaded. A
		    // GroupAttribute with no resource passes.
		    if (groupAttrb == null) {
		        // Cannot find any attribute.
		        return false;
		    } else if (groupAttrb.eResource() != null && !groupAttrb.eResource().isLoaded()){
		    	// GroupAttribute is not loaded yet.
		    	return false;
		    }
		} catch (Exception e) {
		    // Any exception from the lookup is treated as an invalid reference.
		    return false;
		}
		
		return true;
	}
	
	/**
	 *  The method to verify whether the name of the AttributeGroup of a revcerence object is consitent 
	 *  with its relative GroupAttribute.
	 * @param attributeReference
	 * @param groupAttribute
	 * @return
	 */
	public boolean validateAttributeReferenceGroupName(AttributeReference attributeReference, GroupAttribute groupAttribute) {
		try {
			// The comparison is case-sensitive. A null group or group name throws, and that is
			// caught and returned as a mismatch.
			if (groupAttribute.getAttributeGroup().getName().equals(attributeReference.getGroupName()))
				return true;
	        return false;
		} catch (Exception ex) {
			return false;
		}
	}
	
	/**
	 *  The method to verify whether the name of a revcerence object is consitent with its
	 *  related GroupAttribute.
	 * @param attributeReference
	 * @param groupAttribute
	 * @return
	 */
	public boolean validateAttributeReferenceAttributeName(AttributeReference attributeReference, GroupAttribute groupAttribute) {
		try {
			// The comparison is case-sensitive. A null GroupAttribute name throws, and that is
			// caught and returned as a mismatch.
			if (groupAttribute.getName().equals(attributeReference.getAttributeName()))
				return true;
	        return false;
		} catch (Exception ex) {
			return false;
		}
	}
	
	/**
	 * The method to verify if a referenced attribute is consistent with its original GroupAttribute.
	 * @param attribute
	 * @param groupAttribute
	 * @return
	 */
	public boolean validateReferenceAttribute(Attribute attribute, GroupAttribute groupAttribute) {	
		// An unloaded resource fails at once, before any property comparison.
		if (groupAttribute.eResource() != null && !groupAttribute.eResource().isLoaded()) {
			return false;
		}
			
		// Each copied property must match exactly, with null equal only to null. The first
		// difference fails the check.
		if (!isEqual(attribute.getName(), groupAttribute.getName()))
	        return false;
			
		if (!isEqual(attribute.getLabel(), groupAttribute.getLabel()))
	        return false;
				
		if (!isEqual(attribute.getDescription(), groupAttribute.getDescription()))
		    return false;
		
		if (!isEqual(attribute.getAbbreviation(), groupAttribute.getAbbreviation()))
		    return false;	
		
		if (!isEqual(attribute.getDataType(), groupAttribute.getDataType()))
		    return false;
				
		if (!isEqual(attribute.getDefaultValue(), groupAttribute.getDefaultValue()))
		    return false;
		
		if (attribute.isDerived() != groupAttribute.isDerived())
			return false;
		
		if (!isEqual(attribute.getDerivationExpression(), groupAttribute.getDerivationExpression()))
			return false;
		
		return true;
	}

	/**
	 * This method is to verify the number of attributes with same AttributeGroup in an Entity.
	 * @param entity
	 * @param attributeGroup
	 * @return
	 */
	public boolean validateReferenceGroupAttributeCount(Entity entity, AttributeGroup attributeGroup) {
		// Counts the entity attributes whose reference resolves into this group. The count must
		// equal the group's attribute count, so a group with 3 attributes but only 2 references in
		// the entity fails.
		int refCount = 0;
		
		for (Iterator iter = entity.getAttributes().iterator(); iter.hasNext();) {
			Attribute attribute = (Attribute) iter.next();
    		
			if (attribute.getAttributeReference() != null) {
			    GroupAttribute groupAttr = LogicalUIPlugin.getDefault().getGroupAttribute(attribute.getAttributeReference());
			    if (groupAttr != null) {
			    	if (groupAttr.getAttributeGroup() == attributeGroup) {
			    		refCount++;
			    	}
			    } else {
	        		// A reference that cannot be resolved fails the check at once, whichever group
	        		// it was meant for.
	        		return false;
	        	}
			}
		}
		
		if (refCount != attributeGroup.getAttributes().size())
			return false;
		
		
		return true;
	}
	
	/**
	 * Null-tolerant equality: two nulls are equal, and null never equals a non-null string.
	 */
	private boolean isEqual(String string1, String string2) {
		
		if (string1 == null) {
			if (string2 == null)
				return true;
			return false;
		}
		if (string2 == null)
			return false;
		
		return string1.equals(string2);
	}
}
