/*
 * A routine folder for Sybase procedures that takes its supported languages from the folder
 * definition's SQL model object registered under the DB2Procedure class.
 */
package com.ibm.datatools.project.dev.sybaseants.folders;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.routines.folders.RoutineFolder;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.SQLModelObject;
import com.ibm.db.models.db2.DB2Procedure;

public class SybaseProceduresFolder extends RoutineFolder {

	public SybaseProceduresFolder() {
	}

	public SybaseProceduresFolder(INode parent, String name, String displayName,
											FolderDefinition folder) {

		super(parent, name, displayName, folder);
		
		// When there is no entry, or the entry is not an SQLModelObject, the supported languages
		// keep whatever the superclass constructor set.
		Object obj = folder.getSqlModelObjects().get(DB2Procedure.class);
		if(obj != null && obj instanceof SQLModelObject) {
			SQLModelObject smo= (SQLModelObject)obj;			
			setSupportedLanguages(smo.getLanguages());
		}
	}

}
