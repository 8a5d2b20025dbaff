package com.ibm.datatools.metadata.mapping.ui.viewprovider.xsd;

import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.AbstractViewProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDPackage;
import org.eclipse.xsd.XSDSchema;

/**
 * XSD schema provider Basic implementation of IViewcontentProvider.
 * provides the context for a MSL path with a XSDSchema as the container (XSDElements are included).
 * For common parts - location part, selection path, the IModelObject is XSDWrapperNode.
 */
public  class XSDWrappedViewProvider extends AbstractViewProvider {

	public XSDWrappedViewProvider() {
		provider = new XSDWrapperNodeItemProvider();
		sortProvider = new XSDWrapperNodeSortProvider();
	}

	/**
	 * @see IViewContentProvider#getSupportedPackages()
	 */
	public EPackage[] getSupportedPackages() {
		// only use this implementation for the XSD package
		return new EPackage[]{XSDPackage.eINSTANCE};
	}
	
	/**
	 * @see IViewContentProvider#isSchemaNode(Object)
	 */
	public boolean isSchemaNode(Object node){
		// Only wrapper nodes can be schema nodes.
		if(node instanceof IWrapperNode == false) return false;
		
		IWrapperNode wrapperNode = (IWrapperNode)node;
		
		Object o = null;
		// Prefers the schema from the resource specification; falls back to the schema owning the
		// wrapped element declaration.
		if (wrapperNode.getMSLResourceSpecification() != null)
			o = wrapperNode.getMSLResourceSpecification().getResourceObject();
		if (o instanceof XSDSchema == false){
			if(wrapperNode.getData() instanceof XSDElementDeclaration)
				o = ((XSDElementDeclaration)wrapperNode.getData()).getSchema();		
		}
		if (o instanceof XSDSchema){      
			List  schemas = ((XSDSchema)o).getElementDeclarations();
			// A node is a schema node only if its data is one of the schema's top-level element
			// declarations.
			return schemas.contains(wrapperNode.getData());
		}
		return false;
	}
	
	/**
	 * @see IViewContentProvider#createWrapperNodes(EObject, boolean)
	 */
	public IWrapperNode[] createWrapperNodes(EObject eObject, boolean skipResourceLevel) {
//		eObject is one of MSLPath, MSLResourceSpecification, or an XSD object
		MSLResourceSpecification resourceSpec = null;
		// Unwraps a resource specification but keeps it so the created nodes can refer back to it.
		if (eObject instanceof MSLResourceSpecification) {
			resourceSpec = (MSLResourceSpecification) eObject;
			eObject = resourceSpec.getResourceObject();
		}
		
		if (eObject instanceof MSLPath)
			eObject = ((MSLPath)eObject).getResourceObject();

		if(eObject instanceof XSDSchema){
			List declarations = ((XSDSchema)eObject).getElementDeclarations();
			List result = new ArrayList(declarations.size());
			Iterator iter = declarations.iterator();
			while (iter.hasNext()) {
//				if wrap Schema object itself, then getData will return schema object instead of elementdeclaration
				XSDElementDeclaration decl = (XSDElementDeclaration)iter.next();	
				// Each top-level declaration gets its own parentless node with index -1, rather
				// than one node for the schema.
				result.add(new XSDWrapperNode(this,null,-1,decl,resourceSpec));
			}
			return (IWrapperNode[])result.toArray(new IWrapperNode[result.size()]);
		} else {
			return new IWrapperNode[]{new XSDWrapperNode(this,null, -1, eObject, resourceSpec)};
		}
	}
	
	/**
	 * @see IViewContentProvider#getRootObject(MSLResourceSpecification)
	 * @return the root modelObject node
	 */
	public IWrapperNode getRootObject(MSLResourceSpecification resourceSpec) {
		// Returns null when the specification has no resource object.
		EObject rootObj = resourceSpec.getResourceObject();
		if(rootObj != null)
			return new XSDWrapperNode(this, null, -1, rootObj, resourceSpec);
		return null;
	}


	//TODO - need to subset all the top level elements.
	public List getSchemaObjects(MSLResourceSpecification specification) {
		IWrapperNode rootWrapperNode = getRootObject(specification);
		// For a schema root the children are the nodes; any other root is returned as a
		// single-element list.
		if (rootWrapperNode != null && rootWrapperNode.getData() instanceof XSDSchema)
			return rootWrapperNode.getChildren();
		else{
			if (rootWrapperNode != null)
				return Collections.singletonList(rootWrapperNode);
			else
				return Collections.EMPTY_LIST;			
		}
	}
	
	/**
	 * @see IViewContentProvider#getInitialSchemaProposal(MSLResourceSpecification)
	 */
	public List getInitialSchemaProposal(MSLResourceSpecification specification) {
		// Proposes only top-level elements never referenced from another top-level element's
		// content.
		List schemaObjects = getSchemaObjects(specification);
		if (schemaObjects.size() == 0)
			return Collections.EMPTY_LIST;
		List unwrappedSchemaObjects = new ArrayList(schemaObjects.size());
		Iterator iter = schemaObjects.iterator(); 
		while (iter.hasNext()){
			IWrapperNode wrapperNode = (IWrapperNode)iter.next();
			unwrappedSchemaObjects.add(wrapperNode.getData());
		}
		
		// Assumes the root data is an XSD component; schemaObjects was non-empty, so a root
		// exists.
		XSDSchema schema = ((XSDComponent)getRootObject(specification).getData()).getSchema();
		List allChilds = XSDChildUtility.getModelChildren(schema);
		XSDRootElementsVisitor visitor = new XSDRootElementsVisitor(schema, allChilds);
		visitor.doVisit();
		// counts lines up with allChilds by index, since the visitor was built from that list.
		int count[] = visitor.getCounts();

		List result = new ArrayList();
		for (int i = 0; i < allChilds.size(); i++) {
			// Zero means no other root references this element, so it is a proposal.
			if (count[i] == 0) {
				// Make sure the result we return matches the data type of the other
				// objects in the collection
				
				// Compare here the rootObject since the object inside the schemaObject is
				// not what we are looking for
				iter = schemaObjects.iterator();
				while (iter.hasNext()){
					IWrapperNode wrapperNode = (IWrapperNode)iter.next();
					// Returns the existing wrapper for the element so callers get the same node
					// type as getSchemaObjects.
					if (wrapperNode.getData().equals(allChilds.get(i))){
						result.add(wrapperNode);
						break;
					}
				}
			}
		}
		return result;
	}

	public boolean canExpandAll(Object obj){
		return false;
	}
    
	public boolean rcEqual(IWrapperNode obj1 , IWrapperNode obj2){
		// Two element nodes are equal when both resolve to the same declaration, so a reference
		// matches its target.
		if(obj1.getData() instanceof XSDElementDeclaration && obj2.getData() instanceof XSDElementDeclaration ){
			XSDElementDeclaration existResolvedDeclaration = 
				((XSDElementDeclaration)obj1.getData()).getResolvedElementDeclaration();
		    XSDElementDeclaration newResolvedDeclaration = 
		    	((XSDElementDeclaration)obj2.getData() ).getResolvedElementDeclaration();
		    if(existResolvedDeclaration != null && 
		    		newResolvedDeclaration != null && 
		    		existResolvedDeclaration == newResolvedDeclaration){
		    	return true;
		    }
		}		
		return super.rcEqual(obj1 , obj2);
	}

}
