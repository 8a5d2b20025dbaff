package com.ibm.datatools.metadata.mapping.ui.viewprovider.xsd;

import com.ibm.datatools.metadata.mapping.engine.XSDVisitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDParticleContent;

/**
 * Implementation of a Path resolver for XSD.
 * This can work with any Wrapper node that has a XSD mapping for the data.
 */
public class XSDPathResolver implements MSLPathResolver {
	/**
	 * Computes the MSL path for the collection of objects; the qualified name
	 * of the last named component found is returned, null if there is none.
	 */
	public String computePathForObjects(Collection inputs){
		// Later inputs win: each match overwrites path, so the result comes from the last named
		// item, and an empty collection gives null.
		Iterator i = inputs.iterator();
		String path = null;
		while (i.hasNext()){
			Object o = i.next();
			// Particles are unwrapped because their content, not the particle, carries the name.
			if (o instanceof XSDParticle){
				XSDParticle particle = (XSDParticle)o;
				XSDParticleContent content = particle.getContent();
				if (content instanceof XSDNamedComponent){
					XSDNamedComponent component = (XSDNamedComponent) content;					
					path = component.getQName();
				}
			}
			else if (o instanceof XSDNamedComponent){
				XSDNamedComponent component = (XSDNamedComponent)o;
				path = component.getQName();
			}
			else if (o instanceof XSDWrapperNode){
				Object data = ((XSDWrapperNode)o).getData();
				if (data instanceof XSDNamedComponent){
					XSDNamedComponent component = (XSDNamedComponent)data;
					path = component.getQName();
				}				
			}
		}
		return path;
	}
	
	/**
	 * Collects element declarations whose qualified name ends the given path; traversal stops
	 * below a match.
	 */
	class InternalXSDVisitor extends XSDVisitor{
		public List result = 
			new ArrayList();
		
		protected String path;
		public InternalXSDVisitor(String path){
			this.path = path;
		}
		
		public void visitElementDeclaration(XSDElementDeclaration element) {
			// A suffix test, so "a:b" also matches a path ending in "xa:b"; path must not be null.
			if (path.endsWith(element.getQName()))
				result.add(element);
			else
				super.visitElementDeclaration(element);
		}
		public void visitAttributeDeclaration(XSDAttributeDeclaration attr) {
			super.visitAttributeDeclaration(attr);
		}
	}
}
