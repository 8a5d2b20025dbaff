/*
 * Checks a logical key model element during EMF model validation. It fails when any of the key's
 * attributes has a data type in a small excluded set, or when an alternate key has no attributes.
 * validate walks the key's attributes and asks supportsKey about each data type, and supportsKey
 * first strips any length suffix with extractTypeName. Each failure carries the key name and one
 * of two messages.
 */
package com.ibm.datatools.validation.designSuggestions.logical;

import com.ibm.datatools.validation.designSuggestions.Messages;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Key;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * Validate Key constraint to see if its attributes have supported logical datatypes. 
 *
 */
public class KeyConstraintAttributeCheck extends AbstractModelConstraint {
	/**
	 * The trailing space separates this prefix from the key name appended to it in the failure
	 * arguments.
	 */
	private static final String CONSTRAINT_MESSAGE = Messages.CONSTRAINT_MESSAGE + " ";
	private static final String EMPTY_ATTRIBUTE_MESSAGE = Messages.EMPTY_ATTRIBUTE_MESSAGE;
	private static final String INVALID_ATTRIBUTE_MESSAGE = Messages.INVALID_ATTRIBUTE_MESSAGE;
		
	private List m_elements = new ArrayList();
	public IStatus validate(IValidationContext ctx) {
		// The list is an instance field reused across calls, so it is emptied before each target
		// is checked.
		m_elements.clear();
		
		EObject target = ctx.getTarget();
		boolean isValid = true;
		if(target instanceof Key){
		   Key theKey = (Key)target;
		   EList attributes = theKey.getAttributes();	
		   if(!attributes.isEmpty()){
		   Iterator attrItor = attributes.iterator();
		   while(attrItor.hasNext()){
			   Attribute attr = (Attribute)attrItor.next();
			   String dataType = attr.getDataType();
			   if(!supportsKey(dataType)){
				   isValid = false;	
			   }
		   }
			if(!isValid){
				ctx.addResult(theKey);
				ctx.addResults(m_elements);
				return ctx.createFailureStatus(new Object[] { CONSTRAINT_MESSAGE +theKey.getName(), INVALID_ATTRIBUTE_MESSAGE });
			}else {
				return ctx.createSuccessStatus();
			}
				
		   }else{
			   // A key with no attributes that is not an alternate key falls through to the
			   // success status below.
			   if(theKey instanceof AlternateKey){
				   ctx.addResult(theKey);
				   return ctx.createFailureStatus(new Object[] { CONSTRAINT_MESSAGE +theKey.getName(), EMPTY_ATTRIBUTE_MESSAGE });
			   }
		   }
		
		}
		return ctx.createSuccessStatus();
	} // end validate	
	
/**
 * Check if a type is valid
 * @param datatype
 * @return
 */	
private boolean supportsKey(String datatype) {

		String datatypeName = extractTypeName(datatype);
		if (datatypeName == null)
			return false;
		// The comparison is case-insensitive on the stripped name, so "blob(1M)" becomes "blob"
		// and is rejected, while "VARCHAR(20)" becomes "VARCHAR" and passes.
		if (!(datatypeName.equalsIgnoreCase("DATALINK")) && !(datatypeName.equalsIgnoreCase("BOOLEAN")) && !(datatypeName.equalsIgnoreCase("BLOB")) && !(datatypeName.equalsIgnoreCase("CLOB")) ) { //$NON-NLS-1$ 
			return true;
		}

		return false;
	}

	/**
	 * Extract type name without length parameter
	 */
	private String extractTypeName(String datatype) {
		// A null type is returned unchanged, and supportsKey treats that null as unsupported.
		if (datatype == null || datatype.length() <= 0)
			return datatype;
		int indx = datatype.indexOf('(');
		if (indx >= 0)
			return datatype.substring(0, indx);
		return datatype;
	}

} // end class

// end file
