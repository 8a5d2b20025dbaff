package com.ibm.datatools.sqlxeditor.outline;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.db.parsers.xquery.Ast.DirElemConstructor;

/*
 * This class creates a DirElemConstructorNode object by 
 * extracting the element name from the Ast node that is passed in.
 */
public class DirElemConstructorNode extends OutlineNodeInformation {
    
    public DirElemConstructorNode(Object newObj) {
    
        super();
        // Only the start tag name becomes the label; the argument must be a DirElemConstructor or
        // the cast throws.
        objName = ((DirElemConstructor)newObj).getStartName().toString();
        objImage = SQLXEditorResources.getImage("element");
    
    }

}
