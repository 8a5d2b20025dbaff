/*
 * Checks the names of displayable elements in physical data models, meaning models stored in a
 * file with the dbm extension. Whether the model qualifies is decided once, for the first target,
 * and stored as the constraint's data, so later targets reuse that answer. In a qualifying model,
 * a displayable element fails if its name has a lowercase letter or any character that is not a
 * letter, a digit or an underscore; null names pass. Exceptions are printed and treated as
 * success.
 */
package com.ibm.datatools.validation.designSuggestions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * Check for lower case / invalid characters in names of displayable elements
 * of physical data models
 *
 */
public class NameCharacterRule extends AbstractModelConstraint {

	private static final String DBM_EXTENSION = "dbm"; //$NON-NLS-1$
	
	private static ContainmentService service = DataToolsPlugin.getDefault().getContainmentService();
	
	public IStatus validate(IValidationContext ctx) {
		try {
			EObject target = ctx.getTarget();
			boolean isPDM = false;
			if (ctx.getCurrentConstraintData() == null) {
				Resource res = target.eResource();
				if (res == null) {
					// An element outside any resource stores false, so every later target in the
					// run also passes.
					ctx.putCurrentConstraintData(new Boolean(false));
					return ctx.createSuccessStatus();	
				}
				
				String ext = EMFUtilities.getIFile(res).getFileExtension();
				// The comparison is case-sensitive, so a file ending in DBM does not qualify.
				if(ext.equals(DBM_EXTENSION)) {
					ctx.putCurrentConstraintData(new Boolean(true));
				}
				else {
					ctx.putCurrentConstraintData(new Boolean(false));
					return ctx.createSuccessStatus();
				}
			}
			
			
			isPDM = ((Boolean) ctx.getCurrentConstraintData()).booleanValue();
			
			if (!isPDM)
				return ctx.createSuccessStatus();
			
			ContainmentService service = DataToolsPlugin.getDefault().getContainmentService();
			boolean isDisplayable = service.isDisplayableElement(target);
			if (isDisplayable) {
				// Assumes that displayable elements are SQLObjects; a ClassCastException is caught
				// below and the element passes.
				SQLObject sqlObj = (SQLObject)target;
				String name = sqlObj.getName();
				if (name == null) return ctx.createSuccessStatus();
				// Example: Order_ID fails on its lowercase letters, ORDER-ID fails on the hyphen,
				// and ORDER_ID passes.
				if (containsLowerCaseChar(name) || containsInvalidChar(name)) 
					return ctx.createFailureStatus(new Object[] { name });					
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ctx.createSuccessStatus();
	}
	
	private boolean containsLowerCaseChar(String name) {
		boolean contains = false;		
		for (int i = 0; i < name.length(); i++) {
			char aChar = name.charAt(i);
			if (Character.isLowerCase(aChar)){
				contains = true;
				break;
			}
		}
		return contains;
	}
	
	private boolean containsInvalidChar(String name) {
		boolean isInvalid = false;		
		for (int i = 0; i < name.length(); i++) {
			char aChar = name.charAt(i);
			if (!(Character.isLetterOrDigit(aChar) || (aChar == '_'))) {
				isInvalid = true;
				break;
			}					
		}
		return isInvalid;
	}
	
}
