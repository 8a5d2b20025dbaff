/*
 * Renames an SQLJ compilation unit together with the Java type in its translated .java file,
 * handing the type part to an SQLJRenameTypeProcessor. The constructor finds the translated file
 * and records whether it is at least as new as the .sqlj source. It creates the type processor
 * only when a type with the unit's name exists. The reference-update flag, the final checks and
 * the change itself are all forwarded to that processor, so without one no references are updated
 * and no change is built. checkInitialConditions turns the two recorded flags into fatal errors.
 */
package com.ibm.datatools.sqlj.refactoring.rename;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.core.utils.BuildUtilities;
import com.ibm.datatools.sqlj.refactoring.RefactorUtilities;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.jdt.core.refactoring.RenameTypeArguments;
import org.eclipse.jdt.internal.corext.refactoring.participants.JavaProcessors;
import org.eclipse.jdt.internal.corext.refactoring.rename.RenameModifications;
import org.eclipse.jdt.internal.corext.refactoring.tagging.IReferenceUpdating;
import org.eclipse.jdt.internal.corext.util.JavaModelUtil;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;
import org.eclipse.ltk.core.refactoring.participants.RenameArguments;
import org.eclipse.osgi.util.NLS;

/**
 * Processor to rename the source part of an SQLJ compilation unit together with
 * the Java type of its translated .java file
 */
public class SQLJRenameCompilationUnitProcessor extends SQLJRenameProcessor
												implements IReferenceUpdating {
	
	/**
	 * Null when the translated .java file is missing or holds no type with the unit's name; each
	 * delegating method checks for null.
	 */
	private SQLJRenameTypeProcessor fRenameTypeProcessor;
	/**
	 * True only when a type processor exists and the unit's structure is known.
	 */
	private boolean fCanRenameType= false;
	/**
	 * Set when the translated .java file is no older than the .sqlj file.
	 */
	private boolean fCurrentTransExists= false;
	private ICompilationUnit fCu;
	
	public static final String IDENTIFIER= "com.ibm.datatools.sqlj.renameCompilationUnitProcessor";
	
	public String getIdentifier() {
		return IDENTIFIER;
	}
	public String getProcessorName() {
		// Binds the current file name, with its extension, and the new name into the processor's
		// title.
		return NLS.bind(ResourceHandler.SQLJRename_RenameCU, new String[] { fCu.getElementName(), getNewElementName() });
	}
	

	public SQLJRenameCompilationUnitProcessor(ICompilationUnit unit) throws CoreException {
		fCu= unit;
		Assert.isNotNull(fCu, "compilationUnit");
		// Must run before setNewElementName so the override below can pass the initial name on to
		// the type processor.
		computeRenameTypeRefactoring();
		setNewElementName(BuildUtilities.getBaseName(fCu.getElementName()));	//new name must not contain extension
	}
	

	
	/*
	 * @see org.eclipse.jdt.internal.corext.refactoring.participants.JavaProcessors.JavaProcessor#isApplicable() 
	 */
	public boolean isApplicable() {
		// Only primary, writable units qualify; SQLJRenameSupport.ensureChecked turns false into a
		// fatal precheck status.
		if (!JavaModelUtil.isPrimary(fCu)) {
			return false;
		}
		if (fCu.isReadOnly()) {
			return false;
		}
		return true;
	}
	/*
	 * @see org.eclipse.jdt.internal.corext.refactoring.participants.JavaProcessors.JavaProcessor#getAffectedProjectNatures()
	 */
	protected String[] getAffectedProjectNatures() throws CoreException {
		return JavaProcessors.computeAffectedNatures(fCu);
	}
	/*
	 * @see org.eclipse.jdt.internal.corext.refactoring.participants.JavaProcessors.JavaProcessor#getElements()
	 */
	public Object[] getElements() {
		return new Object[] { fCu };
	}	
	
	/*
	 * @see org.eclipse.jdt.internal.corext.refactoring.rename.RenameProcessor#computeRenameModifications()
	 */
	protected RenameModifications computeRenameModifications() throws CoreException {
		RenameModifications result= new RenameModifications();
		// Participants see the unit renamed and, when a type processor exists, the type renamed to
		// the same base name.
		result.rename(fCu, new RenameArguments(getNewElementName(), getUpdateReferences()));
		if (fRenameTypeProcessor != null) {
			String newTypeName = BuildUtilities.getBaseName(getNewElementName());
			RenameTypeArguments arguments = 
				new RenameTypeArguments(newTypeName, getUpdateReferences(), false, null);
			result.rename(fRenameTypeProcessor.getType(), arguments, null);
		}
		return result;
	}
	
	// the current name of the cu, without its extension
	public String getCurrentElementName() {
		return BuildUtilities.getBaseName(fCu.getElementName());
	}
	/*
	 * @see Refactoring#checkNewElementName()
	 */
	public RefactoringStatus checkNewElementName(String newName) throws CoreException {
		Assert.isNotNull(newName, "new name"); //$NON-NLS-1$
		// The base name is checked both as a unit name with ".java" added and by the type
		// processor.
		String typeName = BuildUtilities.getBaseName(newName);
		RefactoringStatus result= RefactorUtilities.getInstance().checkCompilationUnitName(typeName + ".java");//$NON-NLS-1$
		// check with the JDT type rename processor on the *base* name (without extension)
		if (fRenameTypeProcessor != null)
			result.merge(fRenameTypeProcessor.checkNewElementName(typeName));
		
		return result;
	}
	/*
	 * @see org.eclipse.jdt.internal.corext.refactoring.rename.RenameUnitProcessor#getNewElement()
	 */
	public Object getNewElement() {
		IJavaElement parent= fCu.getParent();
		// Outside a package fragment, or with an invalid new name, the current unit is returned
		// unchanged.
		if (parent.getElementType() != IJavaElement.PACKAGE_FRAGMENT) {
			return fCu;
		}
		IPackageFragment pack= (IPackageFragment)parent;
		
		if (JavaConventions.validateCompilationUnitName(getNewElementName() + ".java").getSeverity() == IStatus.ERROR) {//$NON-NLS-1$
			return fCu;
		}
		// The current extension is kept: renaming "Foo.sqlj" to "Bar" takes
		// "Foo.sqlj".substring(3), which is ".sqlj", and gives "Bar.sqlj".
		return pack.getCompilationUnit(getNewElementName() + fCu.getElementName().substring(getCurrentElementName().length()));
	}	
	
	/*
	 * @see INameUpdating#setNewElementName(java.lang.String)
	 */
	public void setNewElementName(String newName) {
		super.setNewElementName(newName);
		
		// propagate the same new name on to the type-rename refactoring too
		if (fRenameTypeProcessor != null)
			fRenameTypeProcessor.setNewElementName(BuildUtilities.getBaseName(newName));
	}
	
	/*
	 * @see IReferenceUpdating#canEnableUpdateReferences()
	 */
	public boolean canEnableUpdateReferences() {
		// Without a type processor, reference updating cannot be offered.
		if (fRenameTypeProcessor == null)
			return false;
		
		return fRenameTypeProcessor.canEnableUpdateReferences();
	}
	/*
	 * @see IReferenceUpdating#setUpdateReferences(boolean)
	 */
	public void setUpdateReferences(boolean update) {
		// propagate this to the type rename processor
		
		if (fRenameTypeProcessor != null)
			fRenameTypeProcessor.setUpdateReferences(update);
	}
	
	/*
	 * @see IReferenceUpdating#getUpdateReferences()
	 */
	public boolean getUpdateReferences() {
		// get it from fRenameTypeProcessor; there's nowhere else
		
		if (fRenameTypeProcessor == null)
			return false;
		
		// The flag is stored only in the type processor, so without one it reads false and
		// setUpdateReferences has no effect.
		return fRenameTypeProcessor.getUpdateReferences();
	}
	/*
	 * @see org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor#checkInitialConditions(IProgressMonitor)
	 */
	public RefactoringStatus checkInitialConditions(IProgressMonitor pm) throws CoreException {
		// A missing or stale translation is reported before a missing type.
		if (!fCurrentTransExists) {
			return RefactoringStatus.createFatalErrorStatus(ResourceHandler.SQLJRename_noCurrentTranslation);
		}
		if (!fCanRenameType) {
			return RefactoringStatus.createFatalErrorStatus(ResourceHandler.SQLJRename_notPrimaryType);
		}
		
		return new RefactoringStatus();
	}
	/*
	 * @see org.eclipse.ltk.core.refactoring.participants.RenameProcessor#checkFinalConditions()
	 */
	public RefactoringStatus checkFinalConditions(IProgressMonitor pm, CheckConditionsContext context) throws CoreException {
		try {
			if (fRenameTypeProcessor == null)
				return null;
			
			// Only the type processor's conditions are checked; the unit rename adds none here.
			return fRenameTypeProcessor.checkFinalConditions(pm, context);
		}
		finally { 
			// The monitor is marked done even when the type processor throws.
			pm.done(); 
		}
	}
	
	private void computeRenameTypeRefactoring() throws CoreException {
		IFile sqljfile = (IFile)fCu.getResource();
		IFile javafile = BuildUtilities.getAssociatedJavaFile(sqljfile);		
		
		// Returning here leaves the type processor null and both flags false, so
		// checkInitialConditions fails with the no-current-translation message.
		if (!javafile.exists()) {
			// the java file is not created.  Don't allow refactoring
			return;
		}
		
		// Equal stamps count as current; a .sqlj stamp of 2000 against a .java stamp of 1500
		// leaves fCurrentTransExists false.
		if (sqljfile.getLocalTimeStamp() <= javafile.getLocalTimeStamp()) {
			// the translated .java file is not older than the .sqlj file
			fCurrentTransExists = true;
		}
		
		// check if there is a java type with the same name
		IType type= RefactorUtilities.getInstance().getTypeWithTheSameName(fCu);
	
		// if there is none, then disable "type rename"
		if (type != null) {
			fRenameTypeProcessor= new SQLJRenameTypeProcessor(type, javafile);
		} else {
			fRenameTypeProcessor= null;
		}
		
		fCanRenameType= (fRenameTypeProcessor != null) && fCu.isStructureKnown();
	}
	
	/*
	 * @see org.eclipse.ltk.core.refactoring.participants.RenameProcessor#createChange(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public Change createChange(IProgressMonitor pm) throws CoreException {	
		if (fRenameTypeProcessor == null)
			return null;
		
		// The change comes from the type processor alone; this processor adds no separate change
		// for the unit.
		Change change= fRenameTypeProcessor.createChange(pm);
	
		return change;
	}
	
	/*
	 * @see org.eclipse.ltk.core.refactoring.participants.RenameProcessor#postCreateChange(org.eclipse.ltk.core.refactoring.Change[],
	 * 	org.eclipse.core.runtime.IProgressMonitor)
	 */
	public Change postCreateChange(Change[] participantChanges, IProgressMonitor pm) throws CoreException {
		if (fRenameTypeProcessor == null)
			return null;
		
		return fRenameTypeProcessor.postCreateChange(participantChanges, pm);
	}
	
}
