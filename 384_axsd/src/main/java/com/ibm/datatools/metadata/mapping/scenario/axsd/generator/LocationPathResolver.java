/*
 * Resolves a slash-separated path against an XSD schema one step at a time, descending from each
 * matched feature into its type, and records each matched feature in a PathStack. getLocationPath
 * then builds a namespace-prefixed location path from that record. computeObjectForPath replaces
 * the stack on every call, so getLocationPath reflects only the latest resolution and needs one to
 * have run first.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.generator;

import com.ibm.datatools.metadata.mapping.model.impl.IXPath;
import com.ibm.datatools.metadata.mapping.model.resolvers.XSDDomainResolver;
import com.ibm.datatools.metadata.mapping.model.resolvers.XSDSchemaWalkVisitor;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDFeature;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDTypeDefinition;

public class LocationPathResolver extends XSDDomainResolver {

	private PathStack fStack;

	/**
	 * Resets the path stack before resolving the given path.
	 */
	public EObject computeObjectForPath(String xpath, EObject resourceObject) {
		fStack = new PathStack();		
		return super.computeObjectForPath(xpath, resourceObject);
	}

	protected XSDNamedComponent matchPathAux(
			XSDComponent startingPoint,
			XSDSchemaWalkVisitor visitor,
			String prefix,
			IXPath pathToMatch
			) {
		
		String head = pathToMatch.getXPathHead(1);
		// The leading slash is dropped so the visitor receives a bare step name.
		if(head.startsWith("/"))
			head = head.substring(1);

		
		XSDNamedComponent component = visitor.accept(startingPoint, head);
		// A step the visitor cannot match ends the whole walk with null.
		if (component == null) {
			return null;
		}
		
		if(component instanceof XSDFeature){
			try{
				// Any exception from push, including its recursion check, is caught and ignored,
				// so that step is not recorded while matching goes on.
				fStack.push(((XSDFeature)component).getResolvedFeature());
			}catch(Exception e){}
		}

		prefix = new String(prefix+"/"+head);
		
		
		IXPath rest = pathToMatch.createFromSuffix(1);
		// No steps left means this component is the match for the full path.
		if (rest.getPathElementCount() == 0) {
			return component;
		}
		if (component instanceof XSDFeature) {
			XSDFeature xsdFeature = (XSDFeature) component;
			XSDTypeDefinition type = xsdFeature.getType();
			if (type == null && xsdFeature.getResolvedFeature()!=null) {
				type = xsdFeature.getResolvedFeature().getType(); // for elements
																	// that
																	// refer to
																	// another
																	// element
			}
			return matchPathAux(type, visitor, prefix, rest);
		}
		// Only features have a type to descend into, so any other component with steps left yields
		// null.
		return null;
	}
	
	public String getLocationPath(ResourceSet resourceSet){
		return fStack.createLocationPath(resourceSet);
	}
}
