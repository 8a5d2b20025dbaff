/*
 * Finds the child of an XSD component that one path step names. accept dispatches on runtime type
 * to a visit overload. A schema searches its global element declarations, and an element matches
 * only itself. A complex type searches its attributes for steps starting with "@" and its content
 * model for any other step. Model groups and attribute groups search their members, going back
 * through accept for nested groups. Each search returns the first match in order, or null.
 */
package com.ibm.datatools.metadata.mapping.model.resolvers;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDAttributeGroupDefinition;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeContent;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDDerivationMethod;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDParticleContent;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDTypeDefinition;

public class XSDSchemaWalkVisitor
{
	XSDSchema _schema;
	
	public XSDSchemaWalkVisitor(XSDSchema schema)
	{
		_schema = schema;
	}
	
	public XSDNamedComponent accept(XSDComponent component, String name)
	{
		if(component instanceof XSDSchema)
			return visit((XSDSchema) component, name);

		else if(component instanceof XSDElementDeclaration)
			return visit((XSDElementDeclaration) component, name);

		else if (component instanceof XSDComplexTypeDefinition)
			return visit((XSDComplexTypeDefinition) component, name);

		else if (component instanceof XSDModelGroup)
			return visit((XSDModelGroup) component, name);

		else if (component instanceof XSDAttributeGroupDefinition)
			return visit((XSDAttributeGroupDefinition) component, name);

		else
			return visit(component, name);
	}

	/**
	 * Unhandled types, simple types among them, print a message and give no match, so the path
	 * just fails to resolve.
	 */
	protected XSDNamedComponent visit(XSDComponent component, String name)
	{
		System.err.println("SHOULD NOT BE HERE!");
		return null;
	}

	protected XSDNamedComponent visit(XSDSchema schema, String elementName)
	{
		EList list = schema.getElementDeclarations();
		for(Iterator elementIterator = list.iterator(); elementIterator.hasNext();)
		{
			XSDElementDeclaration elmDecl = (XSDElementDeclaration) elementIterator.next();
			if(elmDecl.getQName().equals(elementName))
				return elmDecl;
		}
		
		return null;
	}


	protected XSDNamedComponent visit(XSDElementDeclaration elmDecl, String name)
	{
		String qname = elmDecl.getQName();
		// An element is a leaf here: it matches only its own qualified name, which lets a
		// model-group search test each particle's element.
		if(qname.equals(name))
			return elmDecl;
		return null;
	}

	
	protected XSDNamedComponent visit(XSDComplexTypeDefinition complexType, String name)
	{
		// Attribute steps carry a leading "@" that is dropped before comparing, e.g. "@id" matches
		// declaration id.
		if(name.startsWith("@"))
		{
			// The type's own attribute contents are searched first, with attribute groups expanded
			// through accept. The type's full list of attribute uses is then tried as a fallback.
			EList aList = complexType.getAttributeContents();
			for(Iterator attributeIterator = aList.iterator(); attributeIterator.hasNext();)
			{
				Object attribute = attributeIterator.next();
				if (attribute instanceof XSDAttributeUse)
				{
					XSDAttributeUse aUse = (XSDAttributeUse) attribute;
					XSDAttributeDeclaration attrDecl = aUse.getAttributeDeclaration();
					if (attrDecl.getQName().equals(name.substring(1)))
					{
						return attrDecl;
					}
				}
				else if (attribute instanceof XSDAttributeGroupDefinition)
				{
					XSDAttributeGroupDefinition attrGrpDef = (XSDAttributeGroupDefinition)attribute;
					XSDNamedComponent resolvedXSD = (XSDNamedComponent)accept(attrGrpDef, name);
					if (resolvedXSD != null) return resolvedXSD;
				}
			}
			
			
			EList attributeUses = complexType.getAttributeUses();
			for(Iterator itrAttrUses = attributeUses.iterator(); itrAttrUses.hasNext();)
			{
				XSDAttributeUse attribute = (XSDAttributeUse) itrAttrUses.next();
				XSDAttributeDeclaration attrDecl = attribute.getAttributeDeclaration();
				if (attrDecl.getQName().equals(name.substring(1)))
				{
					return attrDecl;
				}
			}
			return null;
		}
		else
		{
			XSDComplexTypeContent content = complexType.getContent();
			// Unless the type is a restriction, the base type's model group is searched first, so
			// a base child element wins over one of the same name in the type's own content.
			if(complexType.getDerivationMethod() != XSDDerivationMethod.RESTRICTION_LITERAL)
			{
				XSDTypeDefinition baseTypeDef = complexType.getBaseTypeDefinition();
				if(baseTypeDef.getComplexType() != null &&
				   baseTypeDef.getComplexType().getContent() instanceof XSDModelGroup)
				{
					XSDNamedComponent baseTypeDefResult = accept((XSDModelGroup) baseTypeDef.getComplexType().getContent(), name);
					if(baseTypeDefResult != null)
						return baseTypeDefResult;
				}
			}

			if(content instanceof XSDParticle)
			{
				XSDParticle particle = (XSDParticle)content;
				// The term is the model group itself, or the one a named group reference resolves to.
				XSDModelGroup modelGroup = (XSDModelGroup) particle.getTerm();
				return accept(modelGroup, name);
			}
		}
		return null;
	}

	protected XSDNamedComponent visit(XSDModelGroup modelGrp, String name)
	{
		EList list = modelGrp.getContents();
		for(Iterator particleIterator = list.iterator(); particleIterator.hasNext();)
		{
			// Only elements and nested groups are searched; any other particle content is printed
			// and skipped, and the first match in document order is returned.
			XSDParticle particle = (XSDParticle) particleIterator.next();
			XSDParticleContent content = particle.getContent();

			XSDNamedComponent resolvedXSD = null;

			if(content instanceof XSDElementDeclaration)
				resolvedXSD = accept((XSDElementDeclaration)content, name);
			else if(content instanceof XSDModelGroup)
				resolvedXSD = accept((XSDModelGroup)content, name);
			else
				System.err.println("Unhandled case: particle.getContent isa " + particle.getContent().getClass());
			if(resolvedXSD != null)
				return resolvedXSD;
		}
		return null;
	}

	protected XSDNamedComponent visit(XSDAttributeGroupDefinition attrGrpDef, String name)
	{
		// A reference to an attribute group is replaced by the group it refers to before its
		// attribute uses are searched.
		if (attrGrpDef.isAttributeGroupDefinitionReference())
			attrGrpDef = attrGrpDef.getResolvedAttributeGroupDefinition();
			
		EList aList = attrGrpDef.getAttributeUses();
		for(Iterator attributeIterator = aList.iterator(); attributeIterator.hasNext();)
		{
			XSDAttributeUse attrUse = (XSDAttributeUse) attributeIterator.next();
			XSDAttributeDeclaration attrDecl = attrUse.getAttributeDeclaration();
			// Unlike the complex-type search, this compares the plain name, again after dropping
			// the "@".
			if (attrDecl.getName().equals(name.substring(1)))
			{
				return attrDecl;
			}
		}
		return null;
	}
}
