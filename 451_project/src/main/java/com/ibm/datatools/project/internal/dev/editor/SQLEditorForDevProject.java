package com.ibm.datatools.project.internal.dev.editor;

import com.ibm.datatools.project.dev.util.ProjectHelper;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.sqleditor.internal.ISQLEditorInput;
import org.eclipse.wst.rdb.sqleditor.internal.SQLEditor;
import org.eclipse.wst.rdb.sqleditor.internal.SQLEditorFileEditorInput;

/**
 * This class is the SQL editor that attaches the project's connection and
 * default schema to plain file inputs.
 */
public class SQLEditorForDevProject extends SQLEditor {

	/**
	 * Wraps a plain file input in an SQL editor input carrying the project's connection and
	 * default schema. Inputs that already implement ISQLEditorInput, files outside a project, and
	 * projects without connection info pass through unchanged.
	 */
	public void doSetInput(IEditorInput input) throws CoreException {

		if (input instanceof IFileEditorInput){
			IFileEditorInput fileEditorInput = (IFileEditorInput) input;

			if (!(input instanceof ISQLEditorInput)){
				IFile editFile = fileEditorInput.getFile();
				IProject proj = ProjectHelper.getProject(editFile);

				if (proj != null){
					SQLEditorFileEditorInput sqlEditorInput = new SQLEditorFileEditorInput(editFile);
					ConnectionInfo connInfo = ProjectHelper.getConnectionInfo(proj);

					if (connInfo != null){
						sqlEditorInput.setConnectionInfo(connInfo);
						String schemaName = ProjectHelper.getCurrentSchemaInCatalogFormat(proj);
						
						// An empty schema name is treated like null, so no default schema is set.
						if (schemaName != null && schemaName.length() > 0){
							sqlEditorInput.setDefaultSchemaName(schemaName);
						}

						// The input is replaced only when connection info exists; otherwise the
						// original file input reaches the superclass.
						input = sqlEditorInput;
					}
				}
			}
		}

		super.doSetInput(input);
	}
	
}
