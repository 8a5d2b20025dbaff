package com.ibm.datatools.sqlxeditor.outline;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.db.parsers.xquery.Ast.BaseURIDecl;
import com.ibm.db.parsers.xquery.Ast.BoundarySpaceDecl;
import com.ibm.db.parsers.xquery.Ast.ConstructionDecl;
import com.ibm.db.parsers.xquery.Ast.CopyNamespacesDecl;
import com.ibm.db.parsers.xquery.Ast.DefaultCollationDecl;
import com.ibm.db.parsers.xquery.Ast.DefaultNamespaceDecl;
import com.ibm.db.parsers.xquery.Ast.EmptyOrderDecl;
import com.ibm.db.parsers.xquery.Ast.ModuleImport;
import com.ibm.db.parsers.xquery.Ast.NamespaceDecl;
import com.ibm.db.parsers.xquery.Ast.OrderingModeDecl;
import com.ibm.db.parsers.xquery.Ast.SchemaImport;

/*
 * This class gets a node passed in and creates a PrologDeclNode object.  This object creates the text
 * for the Content Outline View that appears above the query.  Each line above the query comes from
 * the prolog.  This node creates the strings for all of the possible nodes that can appear above "begin xquery"
 * and "declare option saxon ..."  This class extracts the text from the nodes passed in and creates
 * new objects with icons (if applicable) and the processed string that appears for each line above the query.  
 */
public class PrologDeclNode extends OutlineNodeInformation {
	
    /**
     * Kept as a field so the private label builders can read the node without taking a parameter.
     */
    Object newObj;
    
	public PrologDeclNode(Object obj) {
       
		// A node matching none of the types below leaves objName null, so the outline shows no
		// text for it. Children of the import list that are not declarations reach here too.
		newObj = obj;
       	
       	// These if-then-else statements check the type of the node passed in and then 
       	// build a name for the node according to the type of prolog declaration that 
       	// it is, concatenating the information gathered from the node.  
       	if (newObj instanceof BoundarySpaceDecl) {
            
       		getBoundaryName();
            
       	} else if (newObj instanceof DefaultCollationDecl) {
            
       		getDefaultCollation();
       		
       	} else if (newObj instanceof NamespaceDecl) {
            
              getNamespaceName();
              
        } else if (newObj instanceof BaseURIDecl) {
            
              getBaseURI();
              
        } else if (newObj instanceof ConstructionDecl) {
        	
              getConstruction();
              
        } else if (newObj instanceof OrderingModeDecl) {
            
              getOrderingMode();
              
        } else if (newObj instanceof EmptyOrderDecl) {
            
              getEmptyOrder();
              
        } else if (newObj instanceof CopyNamespacesDecl) {
            
              getCopyNamespaces();
              
        } else if (newObj instanceof SchemaImport) {
           
        	getSchemaImport();
              
           
       } else if (newObj instanceof ModuleImport) {
           
        	getModuleImport();
              
       } else if (newObj instanceof DefaultNamespaceDecl) {
           
              getDefaultNamespace();
              
       }
       
       // Prolog declarations are always shown without an icon.
       objImage = null;
       }
	
	/*
	 * These methods extract the information from the node as a preparation to
	 * creating the label of the objects that represent lines in the prolog portion of 
	 * the content outline label.  If more text ones need to be added, they can appear after
	 * objName and then be added as concatenated strings to the node. 
	 */
	
    private void getBoundaryName() {
      
        // Despite the get prefix, these builders return nothing and only set objName. All but the
        // namespace builder use a fixed resource string, so two declarations of the same kind get
        // identical labels.
        objName = SQLXEditorResources.getString("PrologDeclNode.boundarySpace");
    }
    
    private void getDefaultCollation() {
        
    	objName = SQLXEditorResources.getString("PrologDeclNode.defaultCollation");
       
    }
    
    private void getNamespaceName() {
        
    	// The node's simple name is appended directly after the resource prefix, so any separator
    	// must be part of the resource string.
    	objName = SQLXEditorResources.getString("PrologDeclNode.namespace") + ((NamespaceDecl)newObj).getSimpleName().toString();
    }
    
    private void getBaseURI() { 
    	
    	objName = SQLXEditorResources.getString("PrologDeclNode.baseURI");
    }
   
    private void getConstruction() {
       
    	objName = SQLXEditorResources.getString("PrologDeclNode.construction");
    
    }
    
    private void getOrderingMode() { 	
        
    	objName = SQLXEditorResources.getString("PrologDeclNode.orderingMode");
    }
   
    private void getEmptyOrder() {
        
    	objName= SQLXEditorResources.getString("PrologDeclNode.emptyOrder");
       
    }
    
    private void getCopyNamespaces() {
        
    	objName = SQLXEditorResources.getString("PrologDeclNode.copyNamespaces");

    }
    
    private void getSchemaImport() {
        
    	objName= SQLXEditorResources.getString("PrologDeclNode.schemaImport");

    }
    
   
    private void getModuleImport() {
        
    	objName = SQLXEditorResources.getString("PrologDeclNode.moduleImport");

    }
   
    private void getDefaultNamespace() {
       
    	objName = SQLXEditorResources.getString("PrologDeclNode.defaultNamespace");

    }
}
