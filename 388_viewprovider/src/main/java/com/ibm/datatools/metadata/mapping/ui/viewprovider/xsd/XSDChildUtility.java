/*
 * getModelChildren picks the schema or element case and collects the attribute declarations first,
 * then addElements recurses through the particle content for the element declarations; each
 * reference is resolved, so a tree shows the declarations referred to.
 */
package com.ibm.datatools.metadata.mapping.ui.viewprovider.xsd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDParticleContent;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * The children an XML schema shows in the mapping editor's trees: a schema its global elements; an element
 * the attributes and then the elements of its complex type (through its sequences, choices and groups, in
 * document order, references resolved); other components none.
 */
public class XSDChildUtility {

	public static List getModelChildren(Object object) {
		if (object instanceof XSDSchema) {
			return new ArrayList(((XSDSchema) object).getElementDeclarations());
		}
		if (!(object instanceof XSDElementDeclaration)) {
			return Collections.EMPTY_LIST;
		}
		// Resolving first gives an element reference the type of the declaration it points to.
		XSDTypeDefinition type = ((XSDElementDeclaration) object).getResolvedElementDeclaration().getTypeDefinition();
		if (!(type instanceof XSDComplexTypeDefinition)) {
			return Collections.EMPTY_LIST;
		}
		XSDComplexTypeDefinition complexType = (XSDComplexTypeDefinition) type;
		List children = new ArrayList();
		for (Iterator i = complexType.getAttributeUses().iterator(); i.hasNext();) {
			children.add(((XSDAttributeUse) i.next()).getAttributeDeclaration().getResolvedAttributeDeclaration());
		}
		// Content that is not a particle, such as a simple type, adds no elements, which leaves
		// just the attributes.
		if (complexType.getContent() instanceof XSDParticle) {
			addElements(((XSDParticle) complexType.getContent()).getContent(), children);
		}
		return children;
	}

	private static void addElements(XSDParticleContent content, List children) {
		if (content instanceof XSDElementDeclaration) {
			children.add(((XSDElementDeclaration) content).getResolvedElementDeclaration());
		} else if (content instanceof XSDModelGroup) {
			// Each particle of a model group is visited in order, so nested groups flatten into
			// one list: a sequence (a, choice (b, c)) gives a, b, c.
			for (Iterator i = ((XSDModelGroup) content).getContents().iterator(); i.hasNext();) {
				addElements(((XSDParticle) i.next()).getContent(), children);
			}
		} else if (content instanceof org.eclipse.xsd.XSDModelGroupDefinition) {
			// A group reference is followed to its definition's model group and walked the same
			// way; a wildcard matches no branch and adds nothing.
			addElements(((org.eclipse.xsd.XSDModelGroupDefinition) content).getResolvedModelGroupDefinition().getModelGroup(),
					children);
		}
	}
}
