package com.ibm.datatools.sqlxeditor.outline;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.db.parsers.xquery.Ast.DirCommentConstructor;

/*
 * This class gets a node passed in and creates a DirCommentConstructorNode
 * object by extracting the name of the node.  
 */
public class DirCommentConstructorNode extends OutlineNodeInformation {

    public DirCommentConstructorNode(Object newObj) {

        super();
        // The label is the whole comment content, so a long comment makes a long label; other node
        // types fail the cast.
        objName = ((DirCommentConstructor)newObj).getContent().toString();
        objImage = SQLXEditorResources.getImage("XMLcomment");
    }

}
