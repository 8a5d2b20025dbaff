/*
 * Wraps a plain workspace file input in an SQLX file input that carries the owning project's
 * connection info and, when set, its default schema, before the SQLX editor receives it; other
 * inputs pass through unchanged.
 */
package com.ibm.datatools.project.internal.dev.editor;

import com.ibm.datatools.project.dev.util.ProjectHelper;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import com.ibm.datatools.sqlxeditor.ISQLXEditorInput;
import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditorFileEditorInput;

/**
 * This class is the SQL editor that attaches the project's connection and
 * default schema to plain file inputs.
 */
public class SQLEditorForDevProject extends SQLXEditor {

	public void doSetInput(IEditorInput input) throws CoreException {

		if (input instanceof IFileEditorInput){
			IFileEditorInput fileEditorInput = (IFileEditorInput) input;

			// Inputs that already implement ISQLXEditorInput are left as they are, so any
			// connection they carry is kept.
			if (!(input instanceof ISQLXEditorInput)){
				IFile editFile = fileEditorInput.getFile();
				IProject proj = ProjectHelper.getProject(editFile);

				if (proj != null){
					SQLXEditorFileEditorInput sqlEditorInput = new SQLXEditorFileEditorInput(editFile);
					ConnectionInfo connInfo = ProjectHelper.getConnectionInfo(proj);

					// Without connection info, the wrapper built above is dropped and the original
					// file input reaches the superclass.
					if (connInfo != null){
						sqlEditorInput.setConnectionInfo(connInfo);
						String schemaName = ProjectHelper.getCurrentSchemaInCatalogFormat(proj);
						
						// A null or empty schema leaves the wrapper's default schema unset.
						if (schemaName != null && schemaName.length() > 0){
							sqlEditorInput.setDefaultSchemaName(schemaName);
						}

						input = sqlEditorInput;
					}
				}
			}
		}

		// Runs on every path, with either the original or the wrapped input.
		super.doSetInput(input);
	}
	
}
