/*
 * Makes a project node for a proxy project named "Dev1" through the shared NodeFactory, then an
 * XML folder node under it. Checks that the parent and child links agree in both directions.
 * Checks that the XML folder's five subfolders come in a fixed order: schemas, documents, WSDL,
 * XSLT, mappings.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IWSDLFolder;
import com.ibm.datatools.project.dev.node.IXMLDocumentsFolder;
import com.ibm.datatools.project.dev.node.IXMLFolder;
import com.ibm.datatools.project.dev.node.IXMLMappingsFolder;
import com.ibm.datatools.project.dev.node.IXSDFolder;
import com.ibm.datatools.project.dev.node.IXSLTFolder;

/** The folders of a development project's node in the Data Project Explorer. */
class NodeFactoryTest {

	@Test
	void theXMLFolderHoldsSchemaDocumentWSDLXSLTAndMappingFolders() {
		// Only getName answers. Every other project method returns null.
		IProject project = (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class[] { IProject.class },
				(p, m, a) -> m.getName().equals("getName") ? "Dev1" : null);
		NodeFactory factory = NodeFactory.getInstance();
		IDatabaseDevelopmentProject projectNode = factory.makeDatabaseDevelopmentProjectNode(project);

		IXMLFolder xml = factory.makeXMLFolderNode(projectNode, "XML", "XML");

		// The folder points to its project node, and the node's children list holds the folder.
		assertSame(projectNode, xml.getParent());
		assertTrue(projectNode.getChildren().contains(xml));
		List children = xml.getChildren();
		// The children's toString is the failure message, so a wrong count shows which folders
		// were made.
		assertEquals(5, children.size(), children.toString());
		assertTrue(children.get(0) instanceof IXSDFolder);
		assertTrue(children.get(1) instanceof IXMLDocumentsFolder);
		assertTrue(children.get(2) instanceof IWSDLFolder);
		assertTrue(children.get(3) instanceof IXSLTFolder);
		// no product edition holds the mappings back
		assertTrue(children.get(4) instanceof IXMLMappingsFolder);
	}
}
