/*
 * Checks that ModelUtility.setInverseVP accepts a null verb phrase. A schema with a single element
 * declaration is built in a memory resource, and the call is made with null. The saved text must
 * still name the element.
 */
package com.ibm.datatools.transform.ldm.xsd.utils;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDConstants;
import org.eclipse.xsd.util.XSDResourceImpl;
import org.junit.jupiter.api.Test;

class ModelUtilityTest {

	@Test
	void aRelationshipEndWithoutVerbPhraseIsWritten() throws Exception {
		XSDSchema schema = XSDFactory.eINSTANCE.createXSDSchema();
		schema.setSchemaForSchemaQNamePrefix("xsd"); //$NON-NLS-1$
		// Binds the xsd prefix to the 2001 schema namespace so the schema's own components can be
		// written with qualified names.
		schema.getQNamePrefixToNamespaceMap().put("xsd", XSDConstants.SCHEMA_FOR_SCHEMA_URI_2001); //$NON-NLS-1$
		XSDElementDeclaration end = XSDFactory.eINSTANCE.createXSDElementDeclaration();
		end.setName("customerOrders"); //$NON-NLS-1$
		schema.getContents().add(end);
		XSDResourceImpl resource = new XSDResourceImpl(URI.createURI("memory:/Shop.xsd")); //$NON-NLS-1$
		resource.getContents().add(schema);
		// Builds the schema's DOM so that it exists before setInverseVP is called.
		schema.updateElement();

		ModelUtility.setInverseVP(end, null);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		resource.save(out, null);
		assertTrue(out.toString("UTF-8").contains("customerOrders"), out.toString("UTF-8")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
