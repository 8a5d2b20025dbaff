package com.ibm.datatools.sqlxeditor.outline;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.db.parsers.xquery.Ast.InheritYes;
import com.ibm.db.parsers.xquery.Ast.PreserveNo;
import com.ibm.db.parsers.xquery.Ast.PreserveYes;

/*
 * This class creates a PreserveorInheritNode object.  On the outline view, the boundary-space declaration
 * will be "declare boundary space ( preserve | strip )".  On the outline view, the PreserveorInherit
 * object represents the preserve | strip part of the boundary-space declaration.
 *  
 * A depiction of preserve and strip or inherit and no-inherit is shown as part of the label 
 * for the node.
 */
public class PreserveorInheritNode extends OutlineNodeInformation {
    
    public PreserveorInheritNode(Object newObj) {
      
        super();
        
        // Each flag type maps to one resource key, so the label text is changed in the resource
        // bundle, not here.
        if (newObj instanceof PreserveYes) {
            
            objName = SQLXEditorResources.getString("PreserveorInheritNode.preserveYes");
            
        } else if (newObj instanceof PreserveNo) {
            
            objName = SQLXEditorResources.getString("PreserveorInheritNode.preserveNo");
            
        } else if (newObj instanceof InheritYes) {
            
            objName = SQLXEditorResources.getString("PreserveorInheritNode.inheritYes");
            
        } else {
            
        	// Anything not matched above gets the inherit-no label; the factory passes only the
        	// four flag types, so in practice this is InheritNo.
        	objName = SQLXEditorResources.getString("PreserveorInheritNode.inheritNo"); 
        }
        // No icon for these nodes.
        objImage = null;
    }

}
