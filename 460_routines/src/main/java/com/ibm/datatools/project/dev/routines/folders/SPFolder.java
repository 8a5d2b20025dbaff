/*
 * Routine folder whose supported languages come from the folder definition's model object
 * registered under DB2Procedure. When no SQLModelObject is registered there, the list stays unset
 * and getSupportedLanguages returns an empty list.
 */
package com.ibm.datatools.project.dev.routines.folders;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.SQLModelObject;
import com.ibm.db.models.db2.DB2Procedure;

public class SPFolder extends RoutineFolder {

	public SPFolder() {
		
	}
	
	public SPFolder(INode parent, String id, String name, FolderDefinition folder) {
		super(parent, id, name, folder);
		Object obj = folder.getSqlModelObjects().get(DB2Procedure.class);
		if (obj != null && obj instanceof SQLModelObject) {
			SQLModelObject smo = (SQLModelObject) obj;
			setSupportedLanguages(smo.getLanguages());
		} 
	}
}
