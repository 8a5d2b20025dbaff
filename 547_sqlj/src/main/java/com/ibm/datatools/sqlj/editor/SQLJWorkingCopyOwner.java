package com.ibm.datatools.sqlj.editor;

import org.eclipse.core.resources.IFile;
import org.eclipse.jdt.core.IBuffer;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.WorkingCopyOwner;
import org.eclipse.jdt.internal.ui.javaeditor.DocumentAdapter;

/**
 * The owner of the SQLJ compilation units (the Java model's view of .sqlj files): their working copies are kept
 * apart from those of the Java files.
 */
public class SQLJWorkingCopyOwner extends WorkingCopyOwner {

	/** The owner of the SQLJ compilation units made from .sqlj files (SQLJUtilities.createSQLJCompilationUnit). */
	public static final SQLJWorkingCopyOwner PRIMARY = new SQLJWorkingCopyOwner();

	/** A working copy's buffer is the file's document, as the editor shows it. */
	public IBuffer createBuffer(ICompilationUnit workingCopy) {
		return new DocumentAdapter(workingCopy, (IFile) workingCopy.getResource());
	}
}
