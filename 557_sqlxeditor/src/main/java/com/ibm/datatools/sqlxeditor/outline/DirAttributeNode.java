package com.ibm.datatools.sqlxeditor.outline;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.db.parsers.xquery.Ast.DirAttribute;

/*
 * This class creates a DirAttributeNode object by extracting the attribute
 * name from the node that is passed in.  
 */
public class DirAttributeNode extends OutlineNodeInformation {
    
    public DirAttributeNode(Object newObj) {
    	
        super();
        // The cast throws ClassCastException unless a DirAttribute is passed; the label is its
        // qualified name.
        objName = ((DirAttribute)newObj).getQName().toString();
        objImage = SQLXEditorResources.getImage("attribute");
    
    }

}
