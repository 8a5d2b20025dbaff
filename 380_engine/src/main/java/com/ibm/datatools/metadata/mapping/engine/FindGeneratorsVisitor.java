/*
 * Walks a schema to find generators, which are element paths that can repeat, and a single root
 * generator. Element visits build PathInfo chains on pathStack, and particle visits push the
 * enclosing particle so that an element can read its maxOccurs. An element whose particle allows
 * anything other than exactly one occurrence becomes a GeneratorInfo, made of a prefixed path and
 * its chain of members. The simpleElms stack records whether each open element has a child that
 * did not become a generator. For XSD input, that flag also makes the root a generator.
 */
package com.ibm.datatools.metadata.mapping.engine;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDParticle;

import com.ibm.datatools.metadata.mapping.engine.MSLEngine.IGeneratorInfo;

public class FindGeneratorsVisitor extends XSDVisitor{

    private static final boolean debug = false;

    ArrayList generators;
    private IGeneratorInfo _rootGenerator;
        
    
    Stack particles=new Stack(); 
    Stack pathStack=new Stack();
    Stack simpleElms=new Stack();
	    
    String prefix;

    /**
     * When true, a root that has a non-repeating child element is also added to generators.
     */
    boolean isXSDSchema;


    /**
     * Unlike the PathInfo of the constraint visitor, the root contributes nothing to the path, so
     * a root po with a child item gives "/item", and the root alone gives "".
     */
    class PathInfo{    
    	XSDNamedComponent xsdComponent;
    	PathInfo parent;
    	public PathInfo(XSDNamedComponent xsdComponent, PathInfo parentPath){
    	    this.xsdComponent=xsdComponent;
    	    parent=parentPath;
    	}
    	public String getPath(){
    		StringBuffer sb=new StringBuffer();
		if(parent!=null){
    	    		sb.append(xsdComponent.getQName());
    	        	sb.insert(0,'/');
    	        	sb.insert(0,parent.getPath());
		    }
    		return sb.toString();
    	}
    	
    	    	
    	public List getPathMembers(){
    	    List list=new ArrayList(3);
    	    list.add(xsdComponent);
    	    if(parent!=null)
    	        list.addAll(parent.getPathMembers());
    	    return list;
    	}
        }
	
	/**
	 * Equality, ordering and hash code all depend only on the path string, so two generators with
	 * the same path count as equal even if their member lists differ.
	 */
	class GeneratorInfo implements IGeneratorInfo{
	    String path;
	    List members;

	    public GeneratorInfo(String path, List members){
		this.path=path;
		this.members=members;
	    }
	    public List getMembers(){
		return members;
	    }

	    public String getPath(){
		return path;
	    }
	    public String toString(){
		return new StringBuffer("G").append(path).toString();
	    }

	    public int compareTo(Object o) {
		    GeneratorInfo otherGenInfo= (GeneratorInfo)o;
		    return getPath().compareTo(otherGenInfo.getPath());
	    }

	    public boolean equals(Object o){
		    if (compareTo (o)==0)
			    return true;
		    else
		    	return false;
	    }	


	    public int hashCode(){
		    return getPath().hashCode();
	    }
	

	}

    
    public FindGeneratorsVisitor(String prefix, boolean isXSDSchema){
        super();
        generators=new ArrayList();
        this.prefix=prefix;
		this.isXSDSchema = isXSDSchema;
    }
    
    
    public List getGenerators(){
        return generators;  
    }

    
    /**
     * Joins the prefix and the path and appends the result to generators. With prefix "/doc" and
     * the path "/item", the stored path is "/doc/item"; a null or empty prefix leaves the path
     * unchanged.
     */
    protected void addGenerator(PathInfo pathInfo){
        String xpath=pathInfo.getPath();
	    if(prefix!=null && prefix.length()>0)
		    xpath=new StringBuffer(prefix).append(xpath).toString();
	    List members=pathInfo.getPathMembers();
	    
	IGeneratorInfo genInfo=new GeneratorInfo(xpath,members);
	generators.add(genInfo);
    }
    
	/**
	 * Builds the same value as addGenerator but does not add it to the list.
	 */
	private IGeneratorInfo createGenerator(PathInfo pathInfo) {
		String xpath = pathInfo.getPath();
		if (prefix != null && prefix.length() > 0)
			xpath = new StringBuffer(prefix).append(xpath).toString();
		List members = pathInfo.getPathMembers();

		IGeneratorInfo genInfo = new GeneratorInfo(xpath, members);
		return genInfo;
	}

     /**
      * This override is empty, so attributes never produce generators.
      */
     public void visitAttributeDeclaration(XSDAttributeDeclaration attr){
    }
    
    
    public void visitElementDeclaration(XSDElementDeclaration element){
        XSDElementDeclaration realElm=element;
        if(element.isElementDeclarationReference()){
            realElm=element.getResolvedElementDeclaration();
        }
            
        PathInfo pinfo=null;
        
        if(pathStack.size()==0){ // first element in the path
            // The PathInfo keeps the declaration as given, which may be a reference, while the
            // descent below uses the resolved declaration.
            pinfo=new PathInfo(element,null);
        }
        else{
            PathInfo component=(PathInfo)pathStack.peek();
            pinfo=new PathInfo(element,component);
        }
        pathStack.push(pinfo);
	    
	    
	    
	    
        boolean generatorAdded=false;
        // check the maxOccurs of the current element:
        // if it isn't 1 the element repeats and is a new generator
        
        if(particles.size()>0){ // inside a particle
            XSDParticle particle=(XSDParticle)particles.peek();
            int maxOccurs=particle.getMaxOccurs();
            // Any maxOccurs other than 1, such as 0 or unbounded, makes the element a generator.
            if(maxOccurs!=1){
                addGenerator(pinfo);
                generatorAdded=true;
            }
        }
	    
	    if(generatorAdded==false){
		    // mark the enclosing element as having a
		    // non-repeating child element
		    if(simpleElms.size()>0){
			    // Replacing the top flag tells the enclosing element that it has at least one
			    // child that is not a generator.
			    simpleElms.pop();
			    simpleElms.push(Boolean.TRUE);
		    }
	    }
	    // This element's own flag starts false, and its children may set it to true during the
	    // descent.
	    simpleElms.push(Boolean.FALSE);
        super.visitElementDeclaration(realElm);
        
        pathStack.pop();	    		    

	    Boolean hasSimpleElement=(Boolean)simpleElms.pop();
	    // An empty stack after the pop means this element was the first one visited, and each such
	    // root overwrites _rootGenerator.
	    if(pathStack.size()==0) { // a root generator
	    	    if(isXSDSchema == true && hasSimpleElement==Boolean.TRUE){
	    	    	    // for XSD input, a root with non-repeating child
	    	    	    // elements is a generator too
	    	    	    addGenerator(pinfo);
	    	    }
		    _rootGenerator=createGenerator(pinfo);
	    }
    }
       
    
    
    public void visitParticle(XSDParticle particle){
    	if (checkRecursion(particle,particles))
    		return;
	    // The particle stays on top while the base visitor descends, so elements inside it see its
	    // maxOccurs through peek.
	    particles.push(particle);
	    super.visitParticle(particle);
	    particles.pop();
    }


    /**
     * Returns a new one-element list, which holds null if no element has been visited.
     */
    public List getRootGenerator(){
	    List l=new ArrayList();
	    l.add(_rootGenerator);
	    return l;
    }
	
}
