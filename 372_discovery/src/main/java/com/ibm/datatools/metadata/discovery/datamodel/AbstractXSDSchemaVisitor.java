/*
 * Provides a visitor base for Eclipse XSD schema components, with one visit overload per component
 * kind that takes the component plus an opaque data argument and returns an Object. Every overload
 * here throws an unchecked RuntimeException, so a subclass must override each overload its
 * traversal reaches. Java picks the overload at compile time from the argument's static type.
 */
package com.ibm.datatools.metadata.discovery.datamodel;

import com.ibm.datatools.metadata.discovery.DiscoveryException;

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
 * An abstract (Visitor design pattern) class to standardize handling of the
 * XSD schema components. Every visit method throws unless a subclass overrides
 * it.
 */
public abstract class AbstractXSDSchemaVisitor {
	/**
	 * Declares DiscoveryException so that overrides may throw it, though this base body only
	 * throws an unchecked exception.
	 */
	public Object visit(XSDElementDeclaration elemDecl, Object data) throws DiscoveryException {
		throw new RuntimeException("Not implemented");
	}

	/**
	 * A simple type held in a variable typed XSDTypeDefinition lands here rather than in the
	 * simple-type overload, so an override may need to dispatch further itself.
	 */
	public Object visit(XSDTypeDefinition typeDef, Object data) throws DiscoveryException {
		throw new RuntimeException("Not implemented");
	}

	public Object visit(XSDSimpleTypeDefinition simpleDef, Object data) throws DiscoveryException {
		throw new RuntimeException("Not implemented");
	}

	public Object visit(XSDComplexTypeDefinition complexDef, Object data) throws DiscoveryException {
		throw new RuntimeException("Not implemented");
	}

	/**
	 * Declares no checked exception, so an override of this overload cannot throw
	 * DiscoveryException.
	 */
	public Object visit(XSDAttributeGroupContent attrGrpCont, Object data) {
		throw new RuntimeException("Not implemented");
	}

	public Object visit(XSDAttributeUse attrUse, Object data) {
		throw new RuntimeException("Not implemented");
	}

	public Object visit(XSDAttributeDeclaration attrDecl, Object data) throws DiscoveryException {
		throw new RuntimeException("Not implemented");
	}

	public Object visit(XSDAttributeGroupDefinition attrGrpDef, Object data) throws DiscoveryException {
		throw new RuntimeException("Not implemented");
	}

	public Object visit(XSDComplexTypeContent complexTypeCont, Object data) {
		throw new RuntimeException("Not implemented");
	}

	public Object visit(XSDParticle particle, Object data) {
		throw new RuntimeException("Not implemented");
	}

	public Object visit(XSDParticleContent particleCont, Object data) {
		throw new RuntimeException("Not implemented");
	}

	/**
	 * Declares DiscoveryException, unlike the particle and model-group-definition overloads around
	 * it.
	 */
	public Object visit(XSDModelGroup modelGrp, Object data) throws DiscoveryException {
		throw new RuntimeException("Not implemented");
	}

	public Object visit(XSDModelGroupDefinition modelGrpDef, Object data) {
		throw new RuntimeException("Not implemented");
	}
}
