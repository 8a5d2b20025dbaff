/*
 * Refactoring wizard for a SQLJ compilation-unit rename: it adds one input page seeded with the
 * processor's current element name and hands out that processor, fetched from the refactoring as
 * an adapter of a class loaded by name once and then cached.
 */
package com.ibm.datatools.sqlj.refactoring.rename.wizard;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.refactoring.rename.SQLJRenameCompilationUnitProcessor;

import org.eclipse.ltk.core.refactoring.Refactoring;
import org.eclipse.ltk.ui.refactoring.RefactoringWizard;

public class SQLJCURenameWizard extends RefactoringWizard {

	
	public SQLJCURenameWizard(Refactoring refactoring, int flags) {
		super(refactoring, flags);
		
	}

	protected void addUserInputPages() {
		
		String initialSetting= null;
		initialSetting= getRenameCompilationUnitProcessor().getCurrentElementName();
		addPage(new SQLJCURenameInputPage(ResourceHandler.SQLJRename_RenameInputWizardPage_desc, initialSetting));
	
	
	}

	/**
	 * The input page calls this during validation; the cast fails if the adapter is not a
	 * SQLJRenameCompilationUnitProcessor.
	 */
	public SQLJRenameCompilationUnitProcessor getRenameCompilationUnitProcessor() {
		Refactoring refactoring= getRefactoring();
		return ((SQLJRenameCompilationUnitProcessor) refactoring
		    .getAdapter(processorClass != null
		        ? processorClass
		        : (processorClass = getClass("com.ibm.datatools.sqlj.refactoring.rename.SQLJRenameCompilationUnitProcessor")))); //$NON-NLS-1$
	}

	// Processor class, loaded by name on first use and cached
	static Class processorClass;
	
	static private Class getClass(String className) {
		Class result= null;
		try {
			result= Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		} 
		return result;
	}		


}
