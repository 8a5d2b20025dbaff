package com.ibm.datatools.project.dev.sybaseants.folders;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.routines.folders.RoutineFolder;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.SQLModelObject;
import com.ibm.db.models.db2.DB2Function;

/**
 * The Sybase functions folder of a data development project: the functions of the languages its folder definition
 * names (written after SybaseProceduresFolder).
 */
public class SybaseFunctionsFolder extends RoutineFolder {

	public SybaseFunctionsFolder() {
	}

	public SybaseFunctionsFolder(INode parent, String name, String displayName, FolderDefinition folder) {
		super(parent, name, displayName, folder);
		Object obj = folder.getSqlModelObjects().get(DB2Function.class);
		if (obj instanceof SQLModelObject) {
			setSupportedLanguages(((SQLModelObject) obj).getLanguages());
		}
	}
}
