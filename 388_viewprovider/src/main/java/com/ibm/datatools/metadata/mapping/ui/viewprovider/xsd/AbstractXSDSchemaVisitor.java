/*
 * Gives every XSDSchemaVisitor overload a default body that fails with an unchecked exception. A
 * subclass overrides only the variants its walk reaches, and any other variant it calls stops the
 * walk at once. Java picks the overload from the argument's declared type, so a subclass must
 * forward a general type such as XSDTypeDefinition to the narrower variant it overrides.
 */
package com.ibm.datatools.metadata.mapping.ui.viewprovider.xsd;

import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDAttributeGroupContent;
import org.eclipse.xsd.XSDAttributeGroupDefinition;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeContent;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDModelGroupDefinition;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDParticleContent;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * This provides a hosting class for the XSDSchemaVisitor that simply 
 * raises a RuntimeException "Not implemented" for all the methods of the
 * visitor.  This is to provide a partial implementation of the visitor
 * as a convenience.
 */
public abstract class AbstractXSDSchemaVisitor implements XSDSchemaVisitor {

	/**
	 * visit(XSDElementDeclaration)
	 */
	public Object visit(XSDElementDeclaration elemDecl, Object data) {
		throw new RuntimeException("Not implemented");
	}

	/**
	 * visit(XSDTypeDefinition)
	 */
	public Object visit(XSDTypeDefinition typeDef, Object data) {			
		// Reached whenever the argument's static type is XSDTypeDefinition, even if the object is
		// a complex or simple type, unless a subclass overrides this and forwards by instanceof.
		throw new RuntimeException("Not implemented");
	}	

	/**
	 * visit(XSDSimpleTypeDefinition)
	 */
	public Object visit(XSDSimpleTypeDefinition simpleDef, Object data) {
		
		throw new RuntimeException("Not implemented");
	}

	/**
	 * visit(XSDComplexTypeDefinition)
	 */
	public Object visit(XSDComplexTypeDefinition complexDef, Object data) {
		throw new RuntimeException("Not implemented");
	}

	/**
	 * visit(XSDAttributeGroupContent)
	 */
	public Object visit(XSDAttributeGroupContent attrGrpCont, Object data) {
		throw new RuntimeException("Not implemented");
	}

	/**
	 * visit(XSDAttributeUse)
	 */
	public Object visit(XSDAttributeUse attrUse, Object data) {
		throw new RuntimeException("Not implemented");
	}

	/**
	 * visit(XSDAttributeDeclaration)
	 */
	public Object visit(XSDAttributeDeclaration attrDecl, Object data) {
		throw new RuntimeException("Not implemented");
	}

	/**
	 * visit(XSDAttributeGroupDefinition)
	 */
	public Object visit(XSDAttributeGroupDefinition attrGrpDef, Object data) {
		throw new RuntimeException("Not implemented");
	}

	/**
	 * visit(XSDComplexTypeContent)
	 */
	public Object visit(XSDComplexTypeContent complexTypeCont, Object data) {		
		throw new RuntimeException("Not implemented");
	}

	/**
	 * visit(XSDParticle)
	 */
	public Object visit(XSDParticle particle, Object data) {		
		throw new RuntimeException("Not implemented");
	}

	/**
	 * visit(XSDParticleContent)
	 */
	public Object visit(XSDParticleContent particleCont, Object data) {			
		// XSDParticleContent is also the declared type of particle.getContent(), so passing that
		// result straight in lands here rather than on the element or model group variant.
		throw new RuntimeException("Not implemented");
	}

	/**
	 * visit(XSDModelGroup)
	 */
	public Object visit(XSDModelGroup modelGrp, Object data) {		
		throw new RuntimeException("Not implemented");
	}

	/**
	 * visit(XSDModelGroupDefinition)
	 */
	public Object visit(XSDModelGroupDefinition modelGrpDef, Object data) {		
		// Unless overridden this throws as well; XSDRootElementsVisitor resolves group definitions
		// itself and never calls this variant.
		throw new RuntimeException("Not implemented");
	}

}
