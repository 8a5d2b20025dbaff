/*
 * Routine folder that takes its supported languages from the folder definition's model object
 * stored under DB2Trigger. If that entry is missing or is not an SQLModelObject, nothing is set
 * and getSupportedLanguages yields an empty list.
 */
package com.ibm.datatools.project.dev.routines.folders;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.SQLModelObject;
import com.ibm.db.models.db2.DB2Trigger;

public class TriggerFolder extends RoutineFolder {

	public TriggerFolder() {
		
	}
	
	public TriggerFolder(INode parent, String id, String name, FolderDefinition folder) {
		super(parent, id, name, folder);
		Object obj = folder.getSqlModelObjects().get(DB2Trigger.class);
		if (obj != null && obj instanceof SQLModelObject) {
			SQLModelObject smo = (SQLModelObject) obj;
			setSupportedLanguages(smo.getLanguages());
		} 
	}
}
