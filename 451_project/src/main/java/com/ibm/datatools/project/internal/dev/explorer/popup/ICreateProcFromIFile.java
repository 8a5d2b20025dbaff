/*
 * Declares a lookup that builds a DB2Procedure model from a workspace file.
 */
package com.ibm.datatools.project.internal.dev.explorer.popup;

import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.core.resources.IFile;

public interface ICreateProcFromIFile {
	public DB2Procedure getProcFromIFile(IFile aFile);
}
