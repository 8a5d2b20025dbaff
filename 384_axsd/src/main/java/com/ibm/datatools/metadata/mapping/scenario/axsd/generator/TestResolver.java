/*
 * Resolves paths like its superclass, but pushes each starting component passed to matchPathAux
 * onto a stack before delegating. computeObjectForPath creates a fresh stack per call, so getStack
 * returns only the latest resolution's components, or null if no resolution has run.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.generator;

import com.ibm.datatools.metadata.mapping.model.impl.IXPath;
import com.ibm.datatools.metadata.mapping.model.resolvers.XSDDomainResolver;
import com.ibm.datatools.metadata.mapping.model.resolvers.XSDSchemaWalkVisitor;

import java.util.Stack;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDNamedComponent;

public class TestResolver extends XSDDomainResolver {

	private Stack fStack;

	/**
	 * Resets the stack of visited components before resolving the given path.
	 */
	public EObject computeObjectForPath(String xpath, EObject resourceObject) {
		fStack = new Stack();
		return super.computeObjectForPath(xpath, resourceObject);
	}

	protected XSDNamedComponent matchPathAux(
			XSDComponent startingPoint,
			XSDSchemaWalkVisitor visitor,
			String prefix,
			IXPath pathToMatch) {
		
		fStack.push(startingPoint);
		
		return super.matchPathAux(startingPoint, visitor, prefix, pathToMatch);
	}
	
	public Stack getStack(){
		return fStack;
	}
	
}
