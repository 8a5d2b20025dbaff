package com.ibm.datatools.sqlj.refactoring;

import com.ibm.datatools.sqlj.core.utils.BuildUtilities;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;

/**
 * What the SQLJ rename refactorings ask of the Java rules: whether a name makes a valid compilation unit name, and
 * the type a compilation unit is named after.
 */
public class RefactorUtilities {

	private static final RefactorUtilities INSTANCE = new RefactorUtilities();

	public static RefactorUtilities getInstance() {
		return INSTANCE;
	}

	/**
	 * The Java conventions' verdict on a compilation unit name (such as "Sales.java"): a fatal error for an
	 * invalid name, a warning for a discouraged one, else OK.
	 */
	public RefactoringStatus checkCompilationUnitName(String name) {
		IStatus status = JavaConventions.validateCompilationUnitName(name, JavaCore.VERSION_1_8, JavaCore.VERSION_1_8);
		if (status.getSeverity() == IStatus.ERROR)
			return RefactoringStatus.createFatalErrorStatus(status.getMessage());
		if (status.getSeverity() == IStatus.WARNING)
			return RefactoringStatus.createWarningStatus(status.getMessage());
		return new RefactoringStatus();
	}

	/** The top-level type of the unit named as the unit is (without its extension), or null when it has none. */
	public IType getTypeWithTheSameName(ICompilationUnit unit) {
		if (unit == null)
			return null;
		IType type = unit.getType(BuildUtilities.getBaseName(unit.getElementName()));
		return type.exists() ? type : null;
	}
}
