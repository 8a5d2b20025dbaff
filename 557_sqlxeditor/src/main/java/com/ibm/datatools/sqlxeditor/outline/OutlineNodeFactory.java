package com.ibm.datatools.sqlxeditor.outline;

import com.ibm.db.parsers.xquery.Ast.DirAttribute;
import com.ibm.db.parsers.xquery.Ast.DirCommentConstructor;
import com.ibm.db.parsers.xquery.Ast.DirElemConstructor;
import com.ibm.db.parsers.xquery.Ast.InheritNo;
import com.ibm.db.parsers.xquery.Ast.InheritYes;
import com.ibm.db.parsers.xquery.Ast.PreserveNo;
import com.ibm.db.parsers.xquery.Ast.PreserveYes;
import com.ibm.db.parsers.xquery.Ast.PrologNamespaceSetterImportList;
import com.ibm.db.parsers.xquery.Ast.PrologVarFunctionOptionList;
import com.ibm.db.parsers.xquery.Ast.URILiteral;

import lpg.runtime.IAst;

/**
 * This class provides a compartment for organizing all of the creation of all of the different types of
 * nodes for the outline view such as nodes for Namespace, BaseURI, etc.  When the ContentProvider 
 * needs to create different types of nodes for the Content Outline View, it will bring them in from 
 * here.
 */

public class OutlineNodeFactory {
    
    public OutlineNodeInformation getNodeInfo(Object newObj) {
    

        // This test runs first, so every child of a namespace/setter/import list becomes a
        // PrologDeclNode whatever its own type. The argument must be an IAst or the cast throws.
        if (((IAst)newObj).getParent() instanceof PrologNamespaceSetterImportList) {
            
            return new PrologDeclNode(newObj);
            
        }   else if (newObj instanceof PrologNamespaceSetterImportList || newObj instanceof PrologVarFunctionOptionList) {
            
            return new PrologGroupingsNode(newObj);
            
        } else if (newObj instanceof DirElemConstructor) {
            
            return new DirElemConstructorNode(newObj);
            
        } else if (newObj instanceof DirAttribute) {
            
            return new DirAttributeNode(newObj);
            
        } else if (newObj instanceof DirCommentConstructor) {
            
            return new DirCommentConstructorNode(newObj);
            
        } else if (newObj instanceof URILiteral) {
            
            return new URILiteralNode(newObj);
            
        } else if (newObj instanceof PreserveYes  || newObj instanceof PreserveNo || 
        					newObj instanceof InheritNo || newObj instanceof InheritYes) {
            
                return new PreserveorInheritNode(newObj);
            
        } else {
            
            // Any node type not matched above falls back to a SimpleNode, so this method never
            // returns null.
            return new SimpleNode(newObj);
        }
         
    }
}
