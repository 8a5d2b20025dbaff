/*
 * Tree folder node for PL/SQL functions that takes its supported languages from the folder
 * definition's entry for DB2Function.
 */
package com.ibm.datatools.project.dev.plsql.oracle.folders;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.routines.folders.RoutineFolder;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.SQLModelObject;
import com.ibm.db.models.db2.DB2Function;

/**
 * Represents a PLSQLFunctions folder in a PLSQL project
 */
public class PLSQLFunctionsFolder extends RoutineFolder
{

  public PLSQLFunctionsFolder()
  {
    super();
  }
  
  public PLSQLFunctionsFolder(INode parent, String name, String displayName, FolderDefinition folder) {
	  
	 super (parent, name, displayName, folder);
	 // The model-object map is keyed by model class; when the definition holds no SQLModelObject
	 // under DB2Function, the languages set by RoutineFolder are kept.
	 Object obj = folder.getSqlModelObjects().get(DB2Function.class);
	 if (obj != null && obj instanceof SQLModelObject) {
		 SQLModelObject smo = (SQLModelObject)obj;
		 this.setSupportedLanguages(smo.getLanguages());
	 }
	  
  }
  	
}
