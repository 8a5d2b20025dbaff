package com.ibm.datatools.sqlxeditor.outline;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.db.parsers.xquery.Ast.PrologNamespaceSetterImportList;

/*
 * This class creates a PrologGroupingsNode by extracting the type of node it is:
 * PrologNamespaceSetterImportList or PrologVarFunctionOptionList.
 */
public class PrologGroupingsNode extends OutlineNodeInformation {
    
    public PrologGroupingsNode(Object newObj) {
      
        super();
        
        if (newObj instanceof PrologNamespaceSetterImportList) {
            
            // Anything other than a PrologNamespaceSetterImportList gets the
            // variables-and-functions label; the factory passes only the two list types here.
            objName = SQLXEditorResources.getString("PrologGroupingsNode.namespacesSettings");
            
        } else {
            
        	objName = SQLXEditorResources.getString("PrologGroupingsNode.variablesAndFunctions"); 
        }
        // No icon for the grouping nodes.
        objImage = null;
    }

}
