package com.ibm.datatools.adm.expertassistant.visitor;

import org.eclipse.emf.ecore.EObject;

/**
 * Base class to aid in creating the command model helper visitor delegates.
 * 
 */
public abstract class AbstractModelVisitorDelegate {

	/**
	 * The specific visitor for this AbstractModelVisitorDelegate extension
	 */
	protected ModelVisitor visitor = null;
	
	/**
	 * The DBA Watch Entry object used to update the status of the command
	 */
	protected Object dbaWatchCommandParentEntry = null;
	
	/**
	 * Method used to delegate the actual visiting to another method that can be overridden
	 * depending on the product type and version.
	 * @param target the command model object
	 */
	public void delegate(EObject target){
		// Visitor is chosen once from the first target and reused for every later target, even of
		// another kind.
		if (visitor == null) {
			setAdminCommandModelVisitor(target);
		}
		// Subclasses must assign visitor in setAdminCommandModelVisitor, or this call throws
		// NullPointerException.
		visitor.visit(target);		
	}

	/**
	 * Method to set the DBA Watch Entry object to be used to update the command status on error
	 * @param parentEntry the DBA Watch Entry object that contains the command
	 */
	public void setParentDBAWatchEntry(Object parentEntry) {
		dbaWatchCommandParentEntry = parentEntry;
	}
	
	/**
	 * Template method to set the appropriate ModelVisitor object
	 * @param target the command model object
	 */
	protected abstract void setAdminCommandModelVisitor(EObject target);
}
