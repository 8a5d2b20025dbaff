/*
 * Tree folder node for PL/SQL procedures that takes its supported languages from the folder
 * definition's entry for DB2Procedure.
 */
package com.ibm.datatools.project.dev.plsql.oracle.folders;

import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.routines.folders.RoutineFolder;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.SQLModelObject;
import com.ibm.db.models.db2.DB2Procedure;

/**
 * Represents a PLSQLProcedures folder in a PLSQL project
 */
public class PLSQLProceduresFolder extends RoutineFolder
{

  public PLSQLProceduresFolder()
  {
    super();
  }
  
  public PLSQLProceduresFolder(INode parent, String name, String displayName, FolderDefinition folder) {
	  
	 super (parent, name, displayName, folder);
	 // The model-object map is keyed by model class; when the definition holds no SQLModelObject
	 // under DB2Procedure, the languages set by RoutineFolder are kept.
	 Object obj = folder.getSqlModelObjects().get(DB2Procedure.class);
	 if (obj != null && obj instanceof SQLModelObject) {
		 SQLModelObject smo = (SQLModelObject)obj;
		 this.setSupportedLanguages(smo.getLanguages());
	 }
	  
  }
  	
}
