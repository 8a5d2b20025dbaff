/*
 * Loads a small schema from an in-memory string through the XSD resource, then checks what
 * XSDChildUtility.getModelChildren returns at each level. The levels are the schema's global
 * elements, an element's attribute and child elements, a reference's target children, and nothing
 * for a simple element or an attribute.
 */
package com.ibm.datatools.metadata.mapping.ui.viewprovider.xsd;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceImpl;
import org.junit.jupiter.api.Test;

/**
 * The children an XML schema shows in the mapping editor's source or target pane: its global elements as roots,
 * under an element its attributes and then its child elements in document order (through sequences, choices
 * and references), nothing under a simple element.
 */
class XSDChildUtilityTest {

	/**
	 * Element order holds a sequence with a ref to customer, then a choice of two string elements,
	 * plus an int attribute id. Customer is a second global element with one string child, name.
	 */
	private static final String SCHEMA = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'>"
			+ "<xs:element name='order'><xs:complexType><xs:sequence>"
			+ "<xs:element ref='customer'/>"
			+ "<xs:choice><xs:element name='item' type='xs:string'/><xs:element name='note' type='xs:string'/></xs:choice>"
			+ "</xs:sequence><xs:attribute name='id' type='xs:int'/></xs:complexType></xs:element>"
			+ "<xs:element name='customer'><xs:complexType><xs:sequence><xs:element name='name' type='xs:string'/>"
			+ "</xs:sequence></xs:complexType></xs:element>"
			+ "</xs:schema>";

	/**
	 * Maps each component to its name so results compare with plain string lists; a component that
	 * is not an XSDNamedComponent fails the cast.
	 */
	private static List names(List components) {
		List names = new ArrayList();
		for (Object component : components) {
			names.add(((XSDNamedComponent) component).getName());
		}
		return names;
	}

	@Test
	void showsElementsAttributesAndChildElementsOfASchema() throws Exception {
		XSDResourceImpl resource = new XSDResourceImpl(URI.createURI("order.xsd"));
		// Loads with null options; the URI only names the resource and nothing is read from it.
		resource.load(new ByteArrayInputStream(SCHEMA.getBytes(StandardCharsets.UTF_8)), null);
		XSDSchema schema = (XSDSchema) resource.getContents().get(0);

		// Customer comes before order even though order is declared first, so index 1 in the next
		// line is order.
		assertEquals(List.of("customer", "order"), names(XSDChildUtility.getModelChildren(schema)), "the global elements, by name");
		XSDElementDeclaration order = (XSDElementDeclaration) XSDChildUtility.getModelChildren(schema).get(1);
		List children = XSDChildUtility.getModelChildren(order);
		// The attribute id comes first, then the child elements in document order, reaching
		// through the sequence, the reference and the choice.
		assertEquals(List.of("id", "customer", "item", "note"), names(children));
		// Index 1 is the ref to customer, whose children come from customer's own complex type.
		assertEquals(List.of("name"), names(XSDChildUtility.getModelChildren(children.get(1))),
				"a reference shows the referenced element's children");
		assertTrue(XSDChildUtility.getModelChildren(children.get(2)).isEmpty(), "a simple element has none");
		assertTrue(XSDChildUtility.getModelChildren(children.get(0)).isEmpty(), "an attribute has none");
	}
}
