/*
 * Builds an outline-view label for a for-clause element from its variable name, with the variable
 * icon.
 */
package com.ibm.datatools.sqlxeditor.outline;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.db.parsers.xquery.Ast.ForClauseElement;

public class ForClauseElementNode extends OutlineNodeInformation {
    
    public ForClauseElementNode(Object newObj) {
 
        super();
        // The argument must be a ForClauseElement, since the cast is unchecked.
        objName = ((ForClauseElement)newObj).getVarName().toString();
        objImage = SQLXEditorResources.getImage("variable");
    
    }

}
