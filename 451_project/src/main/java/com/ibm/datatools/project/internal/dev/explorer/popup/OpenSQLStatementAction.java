/*
 * Opens the selected SQL statement file in an editor. The editor type comes from the menu action's
 * ID and is checked against the file before the editor ID is resolved. The editor opens only when
 * the project has connection info and re-establishing that connection succeeds; every failed check
 * ends the action without opening anything.
 */
package com.ibm.datatools.project.internal.dev.explorer.popup;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.sqlbuilder.internal.util.WorkbenchUtility;
import com.ibm.datatools.sqlbuilder.model.ConnectionHelper;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.ide.IDE;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.sqleditor.internal.SQLEditorFileEditorInput;

/**
 * This class is the action that is called by the open menu item in Project
 * Explorer
 */
public class OpenSQLStatementAction extends SQLStatementActionForDevProject {
    
	public void run(IAction action) {
		String actionID = action.getId();
        String editorType = null;
        String editorID = null;

	    Object selectedObject = getSelectedObject(); 
	    IFile fileResource = getFileResource(selectedObject); 
	    IDatabaseDevelopmentProject devProject = getProject(selectedObject); 

        if (fileResource != null && devProject != null){
            editorType = getEditorType(actionID);
			// The editor type taken from the action ID is checked against the file, and a null
			// result stops the action.
			editorType = verifyEditorTypeForStatement(fileResource, editorType);
			
			if (editorType != null){
				editorID = getEditorID(actionID, editorType);
				
				if (editorID != null){
					SQLEditorFileEditorInput input = createFileEditorInput(fileResource);

					if (input != null){
						ConnectionInfo connInfo = getConnectionInfo(devProject);
						
						if (connInfo != null){
							// The editor opens only after the connection is re-established
							// successfully; otherwise nothing happens and no message is shown.
							boolean ok = ConnectionHelper.reestablishConnection(connInfo); 

							if (ok){
								WorkbenchUtility.openEditor(input, editorID);
								// Records this editor as the file's default, so later opens of the
								// file use it.
								IDE.setDefaultEditor(fileResource, editorID);
							}
						}
					}
				}
			}
        }
	}
}
