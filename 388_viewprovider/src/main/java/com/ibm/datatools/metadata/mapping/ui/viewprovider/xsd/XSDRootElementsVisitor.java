/*
 * Counts, for each element in a given list, how many element references to it are found in the
 * content reachable from the listed elements. doVisit walks each listed element in turn through
 * its type, complex content, model groups and nested element declarations, so getCounts is
 * meaningful only after it. The visit methods share a stack of the components on the current path:
 * each pushes itself before descending and pops before returning, and isRecursion checks that
 * stack so cycles end. A reference that resolves to a listed element bumps that element's slot and
 * is not entered.
 */
package com.ibm.datatools.metadata.mapping.ui.viewprovider.xsd;

import com.ibm.datatools.metadata.mapping.ui.providers.impl.ComposedViewProvider;

import java.util.Collection;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xsd.XSDComplexTypeContent;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDModelGroupDefinition;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.util.XSDResourceFactoryImpl;

/**
 * XSDRootElementsVisitor visits a XSD tree, verifying the top root elements
 * are not the subelement of any element
 */
public class XSDRootElementsVisitor extends AbstractXSDSchemaVisitor {
	XSDSchema _schema;
	/**
	 * One slot per entry of the root list, in the same order, starting at zero; for example, two
	 * references to the second root give _visitCount[1] == 2.
	 */
	int _visitCount[];

	Vector _rootList;
	Stack _xsdObj;
	// internal ViewProvider
	ComposedViewProvider viewProvider;
	
	public XSDRootElementsVisitor(XSDSchema xsdSchema, Collection rootList) {	
		// Registers the XSD resource factory for the xsd extension in the process-wide EMF
		// registry, so any resource set without its own mapping loads .xsd files with it.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xsd", new XSDResourceFactoryImpl());
		viewProvider = new ComposedViewProvider();
		_schema = xsdSchema;
		_visitCount = new int[rootList.size()];
		_rootList = new Vector(rootList);
	}

	public int[] getCounts() {
		return _visitCount;
	}

	public void doVisit() {
		int i = 0;
		Iterator r = _rootList.iterator(); 
		while (r.hasNext()) {
			// A fresh stack per root keeps an unbalanced leftover from one walk from being taken
			// as recursion in the next.
			_xsdObj = new Stack();
			XSDElementDeclaration xmlElm = (XSDElementDeclaration) r.next();
			visit(xmlElm, new Integer(i));
			i++;
		}
	}
	
	public Object visit(XSDElementDeclaration elmDecl, Object data) {
		// count a reference to a root element and stop there
		if (elmDecl.isElementDeclarationReference()) {
			XSDElementDeclaration refElmDecl = elmDecl.getResolvedElementDeclaration();
			int index = _rootList.indexOf(refElmDecl);
			// Only references to listed elements are counted and cut off; a self-reference inside
			// a root's own content counts that root too, since this check runs before isRecursion.
			if (index >= 0) {
				_visitCount[index] += 1;
				return null;
			}
		}

		XSDTypeDefinition typeDef = elmDecl.getType();
		
		// Don't handle recursion
		if (isRecursion(elmDecl))
			return null;
	
		// Pushed before the type is walked, so nested declarations resolving to this element are
		// seen as recursion.
		_xsdObj.push(elmDecl);    	
		visit(typeDef, data);
 		_xsdObj.pop();
		return null; 
	}

	public Object visit(XSDTypeDefinition typeDef, Object data) {
		if (typeDef instanceof XSDComplexTypeDefinition)
			return visit((XSDComplexTypeDefinition)typeDef, data);
		else
			return null;	
	}

	public Object visit(XSDComplexTypeDefinition complexDef, Object data) {
		
		if (isRecursion(complexDef)) return null;

		_xsdObj.push(complexDef);
		XSDComplexTypeContent cc = complexDef.getContent();
		
		XSDTypeDefinition baseTypeDef = complexDef.getBaseTypeDefinition();
		// Only a distinct base type without a target namespace is walked, so built-in XML Schema
		// types and bases in a namespaced schema are skipped; it runs after the push, so the base
		// sees complexDef on the stack.
		if (baseTypeDef != complexDef && baseTypeDef.getTargetNamespace() == null)
			visit(baseTypeDef, data);
		
		if(cc != null) {
			if (cc instanceof XSDParticle) {
				XSDParticle particle = (XSDParticle)cc;
				XSDModelGroup modelGroup = null;
				if (particle.getContent() instanceof XSDModelGroup)
					modelGroup = (XSDModelGroup) particle.getContent();
				else if (particle.getContent() instanceof XSDModelGroupDefinition) {
					XSDModelGroupDefinition modelDef = (XSDModelGroupDefinition) particle.getContent();
					if (modelDef.isModelGroupDefinitionReference()) 
						modelDef = modelDef.getResolvedModelGroupDefinition();
					modelGroup = modelDef.getModelGroup();
				} else {
					// Pops complexDef before returning, as no model group is visited here.
					System.err.println("visit(XSDComplexType): particle.getContent() = " + particle.getContent().getClass());
					_xsdObj.pop();
					return null;
				}
				if(modelGroup == null) {
					System.err.println("modelGroup == null!");
				} else
					visit(modelGroup, data);
			}
			else if (cc instanceof XSDSimpleTypeDefinition){
				_xsdObj.pop();
				return null;
			}
		} 
		_xsdObj.pop();
		return null;
	}

	public Object visit(XSDModelGroup modelGrp, Object data) {
		if (isRecursion(modelGrp)) return null;
		_xsdObj.push(modelGrp);
		
		EList list = modelGrp.getContents(); // XSDParticle 
		Iterator i = list.iterator();
		while (i.hasNext()) {
			XSDParticle particle = (XSDParticle)i.next();
			Object content = particle.getContent();
			if (content instanceof XSDModelGroupDefinition) {
				XSDModelGroupDefinition groupDef = (XSDModelGroupDefinition) content;
				if (groupDef.isModelGroupDefinitionReference())
					groupDef = groupDef.getResolvedModelGroupDefinition();					
				XSDModelGroup modelGroup = groupDef.getModelGroup();
				// If the resolved group has no model group, content stays a definition and matches
				// neither branch below, so it is skipped.
				if (modelGroup != null)  content = modelGroup;
			}
			if (content instanceof XSDElementDeclaration)
				visit((XSDElementDeclaration)content, data);
			else if (content instanceof XSDModelGroup)
				visit((XSDModelGroup)content, data);
		}
		_xsdObj.pop();
		return null;
	}
    
	/**
	 * Two tests: either the component itself is already on the path, or it is an element
	 * declaration resolving to the same declaration as one on the path, e.g. stack [X, type T,
	 * sequence] and a reference to X.
	 */
	private boolean isRecursion(XSDComponent object) {
		if(_xsdObj.contains(object))
			return true;
		
		// if this is resolved already in recursion, return true immediately
	    Iterator iter = _xsdObj.iterator();
	    while (iter.hasNext()){
	      Object obj = iter.next();
	      if(obj instanceof XSDElementDeclaration && object instanceof XSDElementDeclaration ){
	        XSDElementDeclaration existResolvedDeclaration = 
	          ((XSDElementDeclaration)obj).getResolvedElementDeclaration();
	        XSDElementDeclaration newResolvedDeclaration = 
	          ((XSDElementDeclaration)object ).getResolvedElementDeclaration();
	        if(existResolvedDeclaration != null && 
	            newResolvedDeclaration != null && 
	            existResolvedDeclaration == newResolvedDeclaration){
	        	return true;
	        }
	      }
	    }
	    return false;
	}
	
		
}
