/*
 * Renames a type declared in a SQLJ source by driving a JDT RenameTypeProcessor built on the
 * same-named type of the generated Java file, then reshaping its output for the SQLJ side. Names
 * set on this processor are forwarded to the Java processor in their BuildUtilities.getBaseName
 * form, and reference updating and the name and final-condition checks are delegated to it.
 * createChange keeps the Java processor's change tree but drops compilation-unit renames and
 * changes named after the current type. postCreateChange then adds the SQLJ edits for the type
 * declaration, each constructor name and a rename of the SQLJ resource, merged into a
 * participant's SQLJ composite change when one exists.
 */
package com.ibm.datatools.sqlj.refactoring.rename;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.core.utils.BuildUtilities;
import com.ibm.datatools.sqlj.refactoring.RefactorUtilities;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.internal.corext.refactoring.Checks;
import org.eclipse.jdt.internal.corext.refactoring.changes.DynamicValidationStateChange;
import org.eclipse.jdt.internal.corext.refactoring.changes.RenameCompilationUnitChange;
import org.eclipse.jdt.internal.corext.refactoring.changes.TextChangeCompatibility;
import org.eclipse.jdt.internal.corext.refactoring.participants.JavaProcessors;
import org.eclipse.jdt.internal.corext.refactoring.rename.RenameModifications;
import org.eclipse.jdt.internal.corext.refactoring.rename.RenameTypeProcessor;
import org.eclipse.jdt.internal.corext.refactoring.tagging.IReferenceUpdating;
import org.eclipse.jdt.internal.corext.refactoring.util.ResourceUtil;
import org.eclipse.jdt.internal.corext.refactoring.util.TextChangeManager;
import org.eclipse.jdt.internal.corext.util.JavaModelUtil;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CompositeChange;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;
import org.eclipse.ltk.core.refactoring.participants.RefactoringArguments;
import org.eclipse.ltk.core.refactoring.participants.SharableParticipants;
import org.eclipse.osgi.util.NLS;
import org.eclipse.text.edits.ReplaceEdit;

public class SQLJRenameTypeProcessor extends SQLJRenameProcessor implements
		IReferenceUpdating {

	/**
	 * The type in the SQLJ compilation unit; its name ranges and constructors are the targets of
	 * the SQLJ text edits.
	 */
	private IType fType;
	/**
	 * Java-side processor over the generated file's type; it holds the update-references flag and
	 * the base-name form of the new name.
	 */
	private RenameTypeProcessor javaRenameTypeProcessor;

	public static final String IDENTIFIER= "com.ibm.datatools.sqlj.renameTypeProcessor"; //$NON-NLS-1$

	
	public RefactoringStatus initialize(RefactoringArguments arguments) {
		// the Java type rename processor takes its arguments (JavaRefactoringArguments) when it is made; it has
		// none to take later
		return new RefactoringStatus();
	}
	
	

	/**
	 * Creates a new rename type processor.
	 * @param type the type to rename
	 * @param javafile the generated Java file whose type is renamed by the underlying Java processor
	 */
	public SQLJRenameTypeProcessor(IType type, IFile javafile) {
		// The generated file becomes a compilation unit handle so RefactorUtilities can pick from
		// it the type sharing this type's name.
		ICompilationUnit cu =(ICompilationUnit)JavaCore.create(javafile);
		// Must be assigned before setNewElementName below, which forwards to it; in the other
		// order the constructor would throw a NullPointerException.
		javaRenameTypeProcessor = new RenameTypeProcessor(RefactorUtilities.getInstance().getTypeWithTheSameName(cu));
		fType= type;
		// Set the new element name to the current element name.
		setNewElementName(fType.getElementName());
		// Goes straight to the Java processor, so reference updating starts switched on.
		setUpdateReferences(true);
	}
	
	
	public IType getType() {
		return fType;
	}
	
	public void setNewElementName(String newName) {		
		super.setNewElementName(newName);
		// The Java processor receives the name in BuildUtilities.getBaseName form, the same form
		// isPrimaryType compares with a type name, while this processor keeps newName as given.
		javaRenameTypeProcessor.setNewElementName(BuildUtilities.getBaseName(newName));
	}
	
	protected RenameModifications computeRenameModifications() {
		// An empty set: no element renames are registered from here.
		RenameModifications result= new RenameModifications();
		return result;
	}
	
	
	// ---- IRefactoringProcessor ---------------------------------------------------
	
	
	public String getIdentifier() {
		return IDENTIFIER;
	}

	public boolean isApplicable() throws CoreException {
		return javaRenameTypeProcessor.isApplicable();
	}
	
	public String getProcessorName() {
		// Example: renaming p.Foo to Bar binds the message arguments "p.Foo" and "Bar".
		return NLS.bind(ResourceHandler.SQLJSearch_RenameType, new String[]{fType.getFullyQualifiedName('.'),  getNewElementName()});
	}
	
	protected String[] getAffectedProjectNatures() throws CoreException {
		return JavaProcessors.computeAffectedNatures(fType);
	}
	
	public Object[] getElements() {
		return new Object[] { fType };
	}	

	public String getCurrentElementName() {
		return fType.getElementName();	
		}
	
	public RefactoringStatus checkNewElementName(String newName) {
		// Validation is left wholly to the Java processor, with the name as given rather than its
		// base-name form.
		return javaRenameTypeProcessor.checkNewElementName(newName);
	}
	
	public Object getNewElement() {		
		IPackageFragment parent= (IPackageFragment)fType.getPackageFragment();
		ICompilationUnit cu;
        // Java element handles are lightweight, so the returned type may not exist until the
        // rename runs. Example: primary type Foo renamed to Bar gives type Bar in Bar.java of the
        // same package.
        if (isPrimaryType()) {
			// The compilation unit is renamed together with its primary type
			cu= parent.getCompilationUnit(getNewElementName() + ".java"); //$NON-NLS-1$
		} else {
			//We're only renaming a type inside a cu
			cu= fType.getCompilationUnit();
		}
		return cu.getType(getNewElementName());
	}

	
	
	public void setUpdateReferences(boolean update) {
		javaRenameTypeProcessor.setUpdateReferences(update);
	}
	
	public boolean canEnableUpdateReferences() {
		// Always true; the flag itself lives in the Java processor.
		return true;
	}

	public boolean getUpdateReferences() {
		return javaRenameTypeProcessor.getUpdateReferences();
	}

	protected void loadDerivedParticipants(RefactoringStatus status,
			List result, String[] natures, SharableParticipants shared)
			throws CoreException {
		// No derived participants are loaded.
	}

	// ---- IRefactoring ------------------------------------------------------------
	
	public RefactoringStatus checkInitialConditions(IProgressMonitor pm) throws CoreException {		
		return null;
	}
	
	
	public RefactoringStatus checkFinalConditions(IProgressMonitor pm,
			CheckConditionsContext context) throws CoreException {
		return javaRenameTypeProcessor.checkFinalConditions(pm, context);
	}

	public Change createChange(IProgressMonitor pm) throws CoreException {
		// The Java processor is given the same monitor, so its own progress reporting nests inside
		// this task.
		pm.beginTask("RenameTypeRefactoring.creating_change", 4); //$NON-NLS-1$
		pm.worked(1);
		// The cast expects the Java processor's root change to be a DynamicValidationStateChange;
		// any other root fails with a ClassCastException.
		DynamicValidationStateChange result = (DynamicValidationStateChange) javaRenameTypeProcessor
				.createChange(pm);
		// Children are read into this array once, before any are removed from result.
		Change[] changes = result.getChildren();

		// Drop the renames of the generated compilation unit and the changes named after the current type
		for (int i = 0; i < changes.length; i++) {
			
			// The rename of the generated Java file is left out; the SQLJ resource is renamed in
			// postCreateChange instead.
			if (changes[i] instanceof RenameCompilationUnitChange){
				result.remove(changes[i]);
			}
			// Example: with current name Foo, any child whose name reduces to Foo under
			// getBaseName is removed.
			if (BuildUtilities.getBaseName(changes[i].getName()).equals(
					getCurrentElementName())) {
				result.remove(changes[i]);
			}
		}
		pm.worked(1);		
	    return result;
	}

	public Change postCreateChange(Change[] participantChanges, IProgressMonitor pm) throws CoreException {
		CompositeChange sqljChanges = null;
		boolean sqljChangesFound = false;
		for (int i = 0; i < participantChanges.length; i++) {
			Change change = participantChanges[i];
			if (change instanceof CompositeChange) {
				CompositeChange compChange = (CompositeChange) change;
				// Only the first composite change carrying the SQLJ changes name is used; the loop
				// stops there.
				if (compChange.getName().equals(
						ResourceHandler.SQLJSearch_Changes)) {
					sqljChanges = compChange;
					sqljChangesFound = true;
					break;
				}

			}
		}
		if (sqljChanges == null) {
			// There aren't any standalone SQLJ changes from another processor - we'll stuff
			// all the changes in ours, instead, named the same way as the existing SQLJ changes.
			sqljChanges = new CompositeChange(
					ResourceHandler.SQLJSearch_Changes);		
		}
		// The manager keys its text changes by compilation unit, and here only fType's SQLJ unit
		// gets edits.
		TextChangeManager manager= createChangeManager(pm);
		sqljChanges.addAll(manager.getAllChanges());
		
		// The SQLJ resource is renamed to the new name plus .sqlj, e.g. Bar.sqlj for the new name
		// Bar.
		sqljChanges.add(new SQLJRenameResourceChange(ResourceUtil.getResource(fType),
						getNewElementName() + ".sqlj", ""));//$NON-NLS-1$ //$NON-NLS-2$
		if (sqljChangesFound == true) {
			// We already have a CompositeChange with the SQLJ edits 
			// registered in it
			// We have no need to recreate this change and we're signaling that
			// to the calling code by returning null
			return null;
		} else {
			return sqljChanges;
		}
	}
	
	private boolean isPrimaryType() {
		String cuName = fType.getCompilationUnit().getElementName();
		String  typeName = fType.getElementName();
			
		// Example: top-level type Foo in a unit whose name gives Foo under getBaseName is primary;
		// a nested type, or one named differently from its unit, is not.
		if (Checks.isTopLevel(fType)
			&& BuildUtilities.getBaseName(cuName).equals(typeName))
			return true;
		else
			return false;
		}
	
	private TextChangeManager createChangeManager(IProgressMonitor pm) throws CoreException {
		try {
			// The finally block calls done even when an edit cannot be built, so the monitor is
			// always finished.
			pm.beginTask("", 7); //$NON-NLS-1$
			TextChangeManager manager= new TextChangeManager();
			// Both steps add to the same manager, so the declaration and constructor edits land in
			// one text change for the SQLJ unit.
			addTypeDeclarationUpdate(manager);
			pm.worked(1);
			addConstructorRenames(manager);
			pm.worked(1);
			return manager;
		} finally {
			pm.done();
		}
	}
	
	private void addTypeDeclarationUpdate(TextChangeManager manager) throws CoreException {

				String name= ResourceHandler.SQLJSearch_RenameTypeRefactoring_updateType;
			 // Edit length is the current name's length, e.g. Foo to Bar replaces 3 characters at
			 // the declaration's name offset.
			 int typeNameLength= fType.getElementName().length();
			 
			ICompilationUnit cu= fType.getCompilationUnit();
			TextChangeCompatibility.addTextEdit(manager.get(cu), name,
				new ReplaceEdit(fType.getNameRange().getOffset(), typeNameLength, getNewElementName()));
			
		}
		
	private void addConstructorRenames(TextChangeManager manager) throws CoreException {
		
			ICompilationUnit cu= fType.getCompilationUnit();
			// Only methods declared directly in fType are examined.
			IMethod[] methods= fType.getMethods();
			
			 // Constructor names equal the type name, so the current name's length is the span to
			 // replace at each constructor's name offset.
			 int typeNameLength= fType.getElementName().length();
			for (int i= 0; i < methods.length; i++) {
				if (methods[i].isConstructor()) {
					
					String name= ResourceHandler.SQLJRename_rename_constructor;
					TextChangeCompatibility.addTextEdit(manager.get(cu), name, 
						new ReplaceEdit(methods[i].getNameRange().getOffset(), typeNameLength, getNewElementName()));
				}
			}
			
		}
	
	
	
	}
