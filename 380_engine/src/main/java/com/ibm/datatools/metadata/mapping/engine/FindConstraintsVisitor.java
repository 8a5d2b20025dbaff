/*
 * Collects the XML Schema identity constraints (key, keyref and unique) found on element
 * declarations during a walk of the schema from a root element. visitElementDeclaration keeps a
 * stack of PathInfo nodes, so each constraint is recorded with the chain of elements that leads to
 * the element declaring it. createSchemaConstraints turns each definition into a flat Vector, and
 * those Vectors are sorted into three lists by category. After the walk, getConstraints returns
 * the three lists.
 */
package com.ibm.datatools.metadata.mapping.engine;

import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDIdentityConstraintCategory;
import org.eclipse.xsd.XSDIdentityConstraintDefinition;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDXPathDefinition;

public class FindConstraintsVisitor extends XSDVisitor{

    private static final boolean debug = false;


    /**
     * These constants are the indices of the three lists in _constraints, and FK is also the side
     * value that processConstraints passes for every constraint.
     */
    public static final int KEY = 0;
    public static final int FK = 1;
    public static final int UNIQUE = 2;
    
    
    // each element of these vectors will be a vector itself:
    // name of the IC (string), side (integer),
    // for FK the name of the referenced key,
    // the context PathInfo, the selector XPath,
    // then the XPaths of the IC fields.
    
    
    Vector[]  _constraints;
    

    
    XSDElementDeclaration rootElement;
     
    /**
     * Holds the element declarations open on the current visit path and is passed to
     * checkRecursion; it is pushed and popped in step with pathStack.
     */
    Stack xsdObjs=new Stack(); 
    
    /**
     * Holds the PathInfo of each open element, with the innermost on top, so a child's PathInfo
     * can link to its parent's.
     */
    Stack pathStack=new Stack();
	    
    String prefix;



    /**
     * Forms a singly linked chain from one element declaration up to the first element visited;
     * each chain is shared by all the constraints recorded at that element.
     */
    class PathInfo{    
    	XSDNamedComponent xsdComponent;
    	PathInfo parent;
    	public PathInfo(XSDNamedComponent xsdComponent, PathInfo parentPath){
    	    this.xsdComponent=xsdComponent;
    	    parent=parentPath;
    	}
    	/**
    	 * Recurses to the root first and then appends this name, so a root with QName po and a
    	 * child item give "/po/item".
    	 */
    	public String getPath(){
    	    StringBuffer sb=new StringBuffer(xsdComponent.getQName());
    	        sb.insert(0,'/');
    	        if(parent!=null)
    	        		sb.insert(0,parent.getPath());
    	    return sb.toString();
    	}
    	
    	/**
    	 * Lists the members from this element outward, so the same chain gives [item, po], the
    	 * reverse of the order in getPath.
    	 */
    	public Vector getPathMembers(){
    	    Vector list=new Vector(3);
    	    list.add(xsdComponent);
    	    if(parent!=null)
    	        list.addAll(parent.getPathMembers());
    	    return list;
    	}
        }

    
    public FindConstraintsVisitor(XSDElementDeclaration rootElement){
        super();
        this.rootElement=rootElement;
              
        // Only indices 0 to 2 exist, matching KEY, FK and UNIQUE.
        _constraints=new Vector[3];
        _constraints[KEY]=new Vector();
        _constraints[FK]=new Vector();
        _constraints[UNIQUE]=new Vector();
    }
    
    public Vector[] getConstraints(){
        return _constraints;  
    }

    /**
     * Visits one element: it builds and pushes its path node, records its constraints, lets the
     * base visitor descend into its content, then pops.
     */
    public void visitElementDeclaration(XSDElementDeclaration element){
        // The recursion test runs on the declaration as given, before a reference is swapped for
        // the declaration it resolves to.
        if(checkRecursion(element,xsdObjs))
            return;
        if(element.isElementDeclarationReference()){
            element=element.getResolvedElementDeclaration();
    	}
    		    
        PathInfo pinfo=null;
        
        if(pathStack.size()==0){ // first element in the path
            pinfo=new PathInfo(element,null);
        }
        else{
            PathInfo component=(PathInfo)pathStack.peek();
            pinfo=new PathInfo(element,component);
    	    
        }

        // The push has to come before processConstraints, which reads the context with peek, and
        // before the descent, so that child paths link to this node.
        pathStack.push(pinfo);	
        xsdObjs.push(element);

        processConstraints(element);
        super.visitElementDeclaration(element);
        
        // Popping after the descent restores the parent as the top of the stack, so the next
        // sibling links to the right parent.
        pathStack.pop();
        xsdObjs.pop();
    }
    
    
    void processConstraints(XSDElementDeclaration element){
	    // so we need to get all XML IC's relativized to the current position
	    // and add them to the structures
	    
	  
	    PathInfo context=(PathInfo)pathStack.peek();
    	// check IDC of this element
    		Iterator i=element.getIdentityConstraintDefinitions().iterator();
    		// A definition whose category is not key, keyref or unique falls through every branch
    		// in createSchemaConstraints and is not recorded.
    		while(i.hasNext()){
    		    XSDIdentityConstraintDefinition idConstDef=(XSDIdentityConstraintDefinition)i.next();
    		    createSchemaConstraints(idConstDef, context,FK);
    		}
    }
    
    
    /**
     * Builds one Vector per definition, with entries in the order name, side, (referenced key name
     * for keyref only), context, selector XPath, then one XPath per field. For example, a key with
     * two fields yields six entries.
     */
    protected void createSchemaConstraints(XSDIdentityConstraintDefinition idConstDef, PathInfo context, int side) {
        
     // get Constraint name
        String constrName=idConstDef.getName();
        
        //get Constraint category
        XSDIdentityConstraintCategory  idCat=idConstDef.getIdentityConstraintCategory();
        String idCatName=idCat.getName();
        
        
        
        EList fields=idConstDef.getFields();
        XSDXPathDefinition selector=idConstDef.getSelector();    
        	
        // The category is matched by its exact name string.
        if(idCatName.equals("key") ){
            Vector keyStruct=new Vector();
            keyStruct.add(constrName);
            keyStruct.add(new Integer(side));
            keyStruct.add(context);
            
            // add selector to the structure
            

		String selectorXPath=selector.getValue();
		keyStruct.add(selectorXPath);
                

		
            Iterator f=fields.iterator();
            // add the XPath of each field
            while(f.hasNext()){
                XSDXPathDefinition fieldXPath=(XSDXPathDefinition)f.next();
                keyStruct.add(fieldXPath.getValue());
            }
            
            _constraints[KEY].add(keyStruct);
            
        }
        else if(idCatName.equals("keyref")){
            // For a keyref, the referenced key's name is taken from the definition itself, so it
            // is stored even if that key sits on a different element.
            XSDIdentityConstraintDefinition keyDef=idConstDef.getReferencedKey();

            Vector keyStruct=new Vector();
            keyStruct.add(constrName);
            keyStruct.add(new Integer(side));
            // add the name of the target IC
            keyStruct.add(keyDef.getName());
            
            keyStruct.add(context);
	
	    // add selector to the structure
            String selectorXPath=selector.getValue();
            keyStruct.add(selectorXPath);	    
          
          
            
            
            Iterator f=fields.iterator();
            // add the XPath of each field
            while(f.hasNext()){
	    	XSDXPathDefinition fieldXPath=(XSDXPathDefinition)f.next();
                keyStruct.add(fieldXPath.getValue());
            }
                
            _constraints[FK].add(keyStruct);
        }   
        else if(idCatName.equals("unique")){
            // A unique entry has the same layout as a key entry and differs only in the list it is
            // added to.
            Vector keyStruct=new Vector();
            keyStruct.add(constrName);
            keyStruct.add(new Integer(side));
            keyStruct.add(context);
            
		// add selector to the structure
		String selectorXPath=selector.getValue();
		keyStruct.add(selectorXPath);
                

		
            Iterator f=fields.iterator();
            // add the XPath of each field
            while(f.hasNext()){
                XSDXPathDefinition fieldXPath=(XSDXPathDefinition)f.next();
                keyStruct.add(fieldXPath.getValue());
            }
            
            _constraints[UNIQUE].add(keyStruct);
            
        }    
    }

}
