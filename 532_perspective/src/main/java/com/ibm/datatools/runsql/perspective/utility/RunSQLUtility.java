/*
 * Static helpers for the perspective. openSQLEditor builds editor input for a default-named script
 * in the temp project and opens it with the editor id that OverrideEditor resolves for
 * "SQLXEditor2". It then makes that id the default editor for the file. isSQLEditorExist checks
 * the type of the active editor; the factory calls it first and opens an editor only when it
 * returns false.
 */
package com.ibm.datatools.runsql.perspective.utility;

import com.ibm.datatools.core.sqlxeditor.extensions.multiPageEditor.SQLXMultiPageEditor2;
import com.ibm.datatools.sqlxeditor.extensions.OverrideEditor;
import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;

import org.eclipse.core.resources.IProject;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class RunSQLUtility {

	public static void openSQLEditor() {
		SQLScriptUtils scriptUtils = SQLScriptUtils.getInstance();
		IProject tempProj = scriptUtils.getProjectByName(SQLXUtility.TEMP_PROJECT_NAME);
		String tmpScriptName = scriptUtils.getDefaultScriptName(tempProj);

		//Open an SQL Editor
		IEditorInput editorInput = SQLXUtility.getFileStoreEditorInput("", tmpScriptName, //$NON-NLS-1$
				null, null, true);
		// The same resolved id is used to open the editor and to register it as the file's
		// default, so the file reopens in the same editor.
		String overrideSQLXEditor_DSE = OverrideEditor.checkOverrideEditorExist("SQLXEditor2");//$NON-NLS-1$
		scriptUtils.openEditor(editorInput, overrideSQLXEditor_DSE);
		
		scriptUtils.setDefaultEditorForFileResource(overrideSQLXEditor_DSE,
				SQLXUtility.getFileFromEditorInput(editorInput));
	}
	
	public static boolean isSQLEditorExist(){
		// Needs an active window and page. Only the active editor counts, so an SQL editor open
		// behind another editor gives false.
		IEditorPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
        .getActivePage().getActiveEditor();
        if(part instanceof SQLXMultiPageEditor2){
        	return true;
        }else{
        	return false;
        }        
	}
}
