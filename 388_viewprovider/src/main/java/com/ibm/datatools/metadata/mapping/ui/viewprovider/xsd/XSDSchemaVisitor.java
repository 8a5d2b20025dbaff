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
 * 
 * Implemented the visitor pattern over the XSD Schema structures.  
 * The visitor contract provides the variants on the XSD Structure.  
 * The structures in question:
 * XSDElementDeclaration
 * XSDModelGroup
 * XSDAttributeDeclaration
 * XSDSimpleTypeDefinition
 * XSDComplexTypeDefinition
 *   
 */
public interface XSDSchemaVisitor {
	/**
	 * Visits the Element Declaration.  
	 * @param ed the XSDElementDeclaration to be visited
	 * @param data this can be used to pass values down the visitor call
	 * @return information computed by the visitor, if required
	 */
	public Object visit(XSDElementDeclaration ed, Object data);
	/**
	 * Implementations typically dispatch to the simple or complex variant.
	 */
	public Object visit(XSDTypeDefinition td, Object data);
	public Object visit(XSDSimpleTypeDefinition std, Object data);
	public Object visit(XSDComplexTypeDefinition ctd, Object data);
	public Object visit(XSDAttributeGroupContent d, Object data);
	public Object visit(XSDAttributeUse d, Object data);
	public Object visit(XSDAttributeDeclaration d, Object data);
	public Object visit(XSDAttributeGroupDefinition d, Object data);
	public Object visit(XSDComplexTypeContent d, Object data);
	public Object visit(XSDParticle d, Object data);
	public Object visit(XSDParticleContent d, Object data);
	public Object visit(XSDModelGroup d, Object data);
	public Object visit(XSDModelGroupDefinition d, Object data);
}
