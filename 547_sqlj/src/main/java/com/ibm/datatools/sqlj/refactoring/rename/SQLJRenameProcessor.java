/*
 * Shared base for the SQLJ rename processors. It stores the new name, builds the rename
 * modifications once through the subclass's computeRenameModifications, and loads refactoring
 * participants from them. Before returning the participant list, it drops the debugger's
 * breakpoint rename-type participant.
 */
package com.ibm.datatools.sqlj.refactoring.rename;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.internal.corext.refactoring.rename.RenameModifications;
import org.eclipse.jdt.internal.corext.refactoring.tagging.INameUpdating;
import org.eclipse.jdt.internal.debug.core.refactoring.BreakpointRenameTypeParticipant;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.IParticipantDescriptorFilter;
import org.eclipse.ltk.core.refactoring.participants.RefactoringParticipant;
import org.eclipse.ltk.core.refactoring.participants.RenameArguments;
import org.eclipse.ltk.core.refactoring.participants.RenameProcessor;
import org.eclipse.ltk.core.refactoring.participants.SharableParticipants;

/**
 * Base class of the SQLJ rename processors
 */
public abstract class SQLJRenameProcessor extends RenameProcessor
										implements INameUpdating {	
	
	private String fNewElementName;
	private RenameModifications fRenameModifications;
	
	public final RefactoringParticipant[] loadParticipants(
		RefactoringStatus status, SharableParticipants shared) throws CoreException {
		RefactoringParticipant[] participants= 
			getRenameModifications().loadParticipants(status, this,
				getAffectedProjectNatures(), shared);
				
		// hide BreakpointRenameTypeParticipant by removing it
		int breakpointParticipant = -1;
		// Only the first matching participant is found; the loop stops there.
		for (int i = 0; i < participants.length; i++) {
			if (participants[i] instanceof BreakpointRenameTypeParticipant) {
				breakpointParticipant = i;
				break;
			}
		}
		
		if (breakpointParticipant != -1) {
			// For example, three participants with the breakpoint one at index 1 give a
			// two-element array holding indices 0 and 2 in their original order.
			RefactoringParticipant[] modifiedParticipants = new RefactoringParticipant[participants.length - 1];
			int j = 0;
			for (int i = 0; i < participants.length; i++) {
				if (i != breakpointParticipant) {
					modifiedParticipants[j] = participants[i];
					j++;
				} 
			}
			return modifiedParticipants;
			
		}
		
		return participants;
	}	
	
	private RenameModifications getRenameModifications() throws CoreException {
		// Computed on first use and cached, so later changes to the new name or to the reference
		// flag do not reach the modifications.
		if (fRenameModifications == null) {
			fRenameModifications= computeRenameModifications();
		}
		return fRenameModifications;
	}
	
	protected abstract RenameModifications computeRenameModifications() throws CoreException;
	
	/*
	 * @see INameUpdating#setNewElementName(java.lang.String)
	 */
	public void setNewElementName(String newName) {
		Assert.isNotNull(newName);
		fNewElementName= newName;
	}

	/*
	 * @see INameUpdating#getNewElementName()
	 */
	public String getNewElementName() {
		return fNewElementName;
	}
	
	public abstract boolean getUpdateReferences();
	
	protected abstract String[] getAffectedProjectNatures() throws CoreException; 
	
	protected RenameArguments createRenameArguments() {
		// Pairs the current new name with the subclass's reference-update flag.
		return new RenameArguments(getNewElementName(), getUpdateReferences());
	}
	
	protected IParticipantDescriptorFilter createParticipantDescriptorFilter() {
		return null;
	}
}
