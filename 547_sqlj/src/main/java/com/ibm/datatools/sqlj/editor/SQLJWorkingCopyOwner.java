package com.ibm.datatools.sqlj.editor;

import org.eclipse.jdt.core.WorkingCopyOwner;

/**
 * The owner of the SQLJ compilation units (the Java model's view of .sqlj files): their working copies are kept
 * apart from those of the Java files.
 */
public class SQLJWorkingCopyOwner extends WorkingCopyOwner {

	/** The owner of the SQLJ compilation units made from .sqlj files (SQLJUtilities.createSQLJCompilationUnit). */
	public static final SQLJWorkingCopyOwner PRIMARY = new SQLJWorkingCopyOwner();
}
