/*
 * Routine folder whose languages are read from the model object that the folder definition maps to
 * DB2Function. Without an SQLModelObject under that key, the languages stay unset and
 * getSupportedLanguages returns an empty list.
 */
package com.ibm.datatools.project.dev.routines.folders;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.SQLModelObject;
import com.ibm.db.models.db2.DB2Function;

public class UDFFolder extends RoutineFolder {

	public UDFFolder() {
		
	}
	
	public UDFFolder(INode parent, String id, String name, FolderDefinition folder) {
		super(parent, id, name, folder);
		Object obj = folder.getSqlModelObjects().get(DB2Function.class);
		if (obj != null && obj instanceof SQLModelObject) {
			SQLModelObject smo = (SQLModelObject) obj;
			setSupportedLanguages(smo.getLanguages());
		} 
	}
}
