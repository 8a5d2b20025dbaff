/*
 * Round-trips a mart through MartModelTransformer. toMartDocument writes the mart and a diagram
 * string into one document; createDocumentResource plus load parse it back; toDiagramFiles splits
 * it into a model string and a diagram string. The model string is then loaded as an XMI resource
 * to check what survives. A document exported with a null diagram must make the way back fail with
 * an IOException.
 */
package com.ibm.datatools.aqt.martmodel.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.utilities.MartModelTransformer;

/**
 * Export and import of marts: a mart and its diagram become the accelerator's mart document, and the
 * document gives back the mart's model and diagram files.
 */
public class MartDocumentTest {

	/**
	 * Reading eINSTANCE initializes and registers the mart package before its factory is used, and
	 * the XMI load later needs it registered to resolve the mart namespace.
	 */
	private static Mart mart() {
		MartPackage.eINSTANCE.getName();
		Mart mart = MartFactory.eINSTANCE.createMart();
		mart.setName("ORDERMART"); //$NON-NLS-1$
		Table table = MartFactory.eINSTANCE.createTable();
		table.setSchema("SALES"); //$NON-NLS-1$
		table.setName("ORDERS"); //$NON-NLS-1$
		mart.getTable().add(table);
		return mart;
	}

	/**
	 * The document string is read as UTF-8 bytes into a resource that MartModelTransformer makes
	 * for the name mart.xml.
	 */
	private static XMLResource load(String document) throws IOException {
		XMLResource resource = MartModelTransformer.createDocumentResource(URI.createURI("mart.xml")); //$NON-NLS-1$
		resource.load(new ByteArrayInputStream(document.getBytes(StandardCharsets.UTF_8)), null);
		return resource;
	}

	@Test
	public void exportedMartImportsWithItsDiagram() throws Exception {
		// A minimal notation diagram; the import must return this exact string.
		String diagram = "<notation:Diagram xmlns:notation=\"http://www.eclipse.org/gmf/runtime/1.0.1/notation\" type=\"Mart\"/>"; //$NON-NLS-1$
		String document = MartModelTransformer.toMartDocument(mart(), diagram);
		// The document is passed as the message, so a failing check prints it.
		assertTrue(document.contains("martModel"), document); //$NON-NLS-1$
		assertTrue(document.contains("guiConfig"), document); //$NON-NLS-1$

		MartModelTransformer.DiagramFiles files = MartModelTransformer.toDiagramFiles(load(document));
		assertEquals(diagram, files.martDiagram);
		Resource model = new XMIResourceImpl(URI.createURI("default.mart")); //$NON-NLS-1$
		model.load(new ByteArrayInputStream(files.martModel.getBytes(StandardCharsets.UTF_8)), null);
		Mart imported = (Mart) model.getContents().get(0);
		assertEquals("ORDERMART", imported.getName()); //$NON-NLS-1$
		assertEquals("ORDERS", imported.getTable().get(0).getName()); //$NON-NLS-1$
		// The guiConfig found in the document doesn't come back in the imported model.
		assertEquals(null, imported.getGuiConfig());
	}

	@Test
	public void documentWithoutDiagramIsNotTransformed() throws Exception {
		String document = MartModelTransformer.toMartDocument(mart(), null);
		// The lambda holds both load and toDiagramFiles, so an IOException from either one passes;
		// only the exception type is checked.
		assertThrows(IOException.class, () -> MartModelTransformer.toDiagramFiles(load(document)));
	}
}
