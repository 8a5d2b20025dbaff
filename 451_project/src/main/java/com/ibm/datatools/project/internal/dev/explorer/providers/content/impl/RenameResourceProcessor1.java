/*
 * Uses the LTK internal RenameResourceProcessor for a given resource unchanged, except for name
 * validation. That step is replaced with an empty RefactoringStatus, so any other rename checks
 * come from the superclass.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.impl;

import org.eclipse.core.resources.IResource;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.internal.core.refactoring.resource.RenameResourceProcessor;

public class RenameResourceProcessor1 extends RenameResourceProcessor {

	public RenameResourceProcessor1(IResource resource) {
		super(resource);
	}
	
	 public RefactoringStatus validateNewElementName(String newName) {
	      
	        // Returns an OK status for every name, including an empty one.
	        return new RefactoringStatus();
	        
	    }
	  
}
