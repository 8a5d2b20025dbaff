/*
 * Builds an LTK rename refactoring around an SQLJRenameCompilationUnitProcessor and drives it from
 * the UI. create constructs the processor, and initialize pushes an optional new name and the
 * reference-update flag into it through the refactoring's adapters. preCheck and openDialog share
 * one lazily computed precheck status that is based only on isApplicable. openDialog shows the
 * fatal message if there is one; otherwise it saves editors and runs the rename wizard.
 */
package com.ibm.datatools.sqlj.refactoring.rename;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.refactoring.rename.wizard.SQLJCURenameWizard;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.internal.corext.refactoring.tagging.INameUpdating;
import org.eclipse.jdt.internal.corext.refactoring.tagging.IReferenceUpdating;
import org.eclipse.jdt.internal.ui.refactoring.RefactoringSaveHelper;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.RefactoringStatusEntry;
import org.eclipse.ltk.core.refactoring.participants.RenameProcessor;
import org.eclipse.ltk.core.refactoring.participants.RenameRefactoring;
import org.eclipse.ltk.ui.refactoring.RefactoringWizardOpenOperation;
import org.eclipse.swt.widgets.Shell;

/**
 * A support class so external clients can use the SQLJ rename refactoring.  This class 
 * can be used to trigger a specific rename refactoring of an .sqlj file 
 */
public class SQLJRenameSupport {
	
	/**
	 * Saves all dirty editors before the wizard opens.
	 */
	private RefactoringSaveHelper fSaveHelper= new RefactoringSaveHelper(RefactoringSaveHelper.SAVE_ALL);
	private RenameRefactoring fRefactoring;
	private RefactoringStatus fPreCheckStatus;
	/**
	 * Each interface class is looked up by name once and shared by all instances; if it is
	 * missing, a NoClassDefFoundError is thrown.
	 */
	static Class nameUpdatingClass;
	static Class referenceUpdatingClass;
	
	public static SQLJRenameSupport create(ICompilationUnit unit, String newName, int flags) throws CoreException {
		SQLJRenameCompilationUnitProcessor processor = new SQLJRenameCompilationUnitProcessor(unit);

		return new SQLJRenameSupport(processor, newName, flags);
	}
	
	private SQLJRenameSupport(RenameProcessor processor, String newName, int flags)
		throws CoreException {
		fRefactoring= new RenameRefactoring(processor);
		initialize(fRefactoring, newName, flags);
	}
	private void initialize(RenameRefactoring refactoring, String newName, int flags) {
		if (refactoring.getProcessor() == null) 
			return;
		
		Class nameType = nameUpdatingClass;
		if (nameType == null) {
			try {
				nameType = Class.forName("org.eclipse.jdt.internal.corext.refactoring.tagging.INameUpdating");	
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			nameUpdatingClass = nameType;
		}
		// A null newName, as SQLJRenameAction passes, leaves the processor's initial base name in
		// place.
		setNewName((INameUpdating)refactoring.getAdapter(nameType), newName);
		
		Class referenceType = referenceUpdatingClass;
		if (referenceType == null) {
			try {
				referenceType = Class.forName("org.eclipse.jdt.internal.corext.refactoring.tagging.IReferenceUpdating");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			referenceUpdatingClass = referenceType;
		}
		IReferenceUpdating reference= (IReferenceUpdating)refactoring.getAdapter(referenceType);
		if (reference != null) {
			// Bit 1 of flags sets the reference flag, so flags 3 gives true and flags 2 gives
			// false.
			reference.setUpdateReferences(updateReferences(flags));
		}
	}
	private void setNewName(INameUpdating nameUpdating, String newName) {
		if (newName != null) {
			nameUpdating.setNewElementName(newName);
		}
	}

	/**
	 * Checks whether preconditions for the rename can be met.
	 * 
	 * @return the result of the precondition check. The refactoring
	 *  can't be performed if the result's severity is greater then <code>Status.OK</code>
	 */
	public IStatus preCheck() throws CoreException {
		ensureChecked();
		if (fPreCheckStatus.hasFatalError()) {
			// The fatal entry goes through asStatus, which turns it into an IStatus.ERROR.
			return asStatus(fPreCheckStatus.getEntryMatchingSeverity(RefactoringStatus.FATAL));
		} else {
			// Any status without a fatal error is reported as a plain OK.
			return new Status(IStatus.OK, "com.ibm.datatools.sqlj", 0, "", null); //$NON-NLS-1$
		}
	}
	
	/**
	 * Open a rename dialog. If the rename isn't possible due to failed
	 * preconditions a dialog is presented to the user indicating the reason.
	 * 
	 * @param parent the shell used to bring up the dialog
	 * 
	 * @exception CoreException thrown by the precondition check
	 */
	public void openDialog(Shell parent) throws CoreException {
		
		ensureChecked();
		if (fPreCheckStatus.hasFatalError()) {
			String message= fPreCheckStatus.getMessageMatchingSeverity(RefactoringStatus.FATAL);
			MessageDialog.openInformation(
				parent,
				ResourceHandler.SQLJRename_dialog_title,
				message);
			return;
		}
		SQLJCURenameWizard wizard = new SQLJCURenameWizard(fRefactoring, 0);
		
		// If the user declines to save, the wizard does not open.
		if (!fSaveHelper.saveEditors(parent)) 
			return;
		
		try {
			RefactoringWizardOpenOperation operation= new RefactoringWizardOpenOperation(wizard);
			int result= operation.run(parent, ResourceHandler.SQLJRename_Rename_title);
			// Only a cancel or a failed initial check triggers a build through the save helper.
			if (result == IDialogConstants.CANCEL_ID
				|| result == RefactoringWizardOpenOperation.INITIAL_CONDITION_CHECKING_FAILED) {
				fSaveHelper.triggerBuild();
			}
		} catch(InterruptedException e) {
		}
	}
	// helpers
	private boolean updateReferences(int flags) {
		// flag 1: update references
		if ((flags & 1) != 0) {
			return true;
		} 
		return false;
	}
	
	private void ensureChecked() throws CoreException {
		if (fPreCheckStatus == null) {
			// Computed once per support and based only on applicability; the processor's own
			// initial conditions are checked when the wizard runs.
			if (!fRefactoring.isApplicable()) {
				fPreCheckStatus= RefactoringStatus.createFatalErrorStatus(ResourceHandler.SQLJRename_not_available);
			} else {
				fPreCheckStatus= new RefactoringStatus();
			}
		}
	}
	private IStatus asStatus(RefactoringStatusEntry entry) {
		int statusSeverity= IStatus.ERROR;
		// WARNING and ERROR both become IStatus.WARNING, while FATAL and any unlisted severity
		// keep the IStatus.ERROR default.
		switch (entry.getSeverity()) {
			case RefactoringStatus.WARNING:
			case RefactoringStatus.ERROR:
				statusSeverity= IStatus.WARNING;
				break;
			case RefactoringStatus.INFO:
				statusSeverity= IStatus.INFO;
				break;
			case RefactoringStatus.OK:
				statusSeverity= IStatus.OK;
				break;
		}
		// The entry's code and message are carried over unchanged.
		int code= entry.getCode();
		return new Status(statusSeverity, "com.ibm.datatools.sqlj", code, entry.getMessage(), null); 
	}
}
