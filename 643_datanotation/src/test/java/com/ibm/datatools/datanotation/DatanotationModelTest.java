/*
 * Tests for the datanotation model. One test checks that a single TableStyle answers reflective
 * eGet and eIsSet for features declared on several style classes, including the notation
 * FillStyle. The other builds a DataDiagram with a formatting style and saves it as XMI to a
 * temporary directory. It then reads the diagram back through a fresh ResourceSet and compares its
 * kind, name and fkColor.
 */
package com.ibm.datatools.datanotation;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DatanotationModelTest {

	@Test
	void tableStyleCarriesTheFeaturesOfAllItsStyles() {
		TableStyle style = DatanotationFactory.eINSTANCE.createTableStyle();
		style.setShowDataType(true);
		style.setShowFullyQualifiedName(true);
		style.setShowKeyCompartment(true);
		style.setFillColor(0xFFEECC);
		assertEquals(Boolean.TRUE, style.eGet(DatanotationPackage.Literals.DATA_ATTRIBUTE_STYLE__SHOW_DATA_TYPE));
		assertEquals(Boolean.TRUE, style.eGet(DatanotationPackage.Literals.DATA_SHAPE_NAME_STYLE__SHOW_FULLY_QUALIFIED_NAME));
		// The hex color is passed as an int, so eGet must return a boxed Integer for this
		// assertion to compare equal with the autoboxed literal.
		assertEquals(0xFFEECC, style.eGet(NotationPackage.Literals.FILL_STYLE__FILL_COLOR));
		// eIsSet reports true here because setShowKeyCompartment(true) was called just above.
		assertTrue(style.eIsSet(DatanotationPackage.Literals.DATA_COMPARTMENT_STYLE__SHOW_KEY_COMPARTMENT));
	}

	@Test
	void diagramWithStylesSavesAndLoads(@TempDir Path dir) throws Exception {
		DataDiagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();
		diagram.setName("Sales");
		diagram.setKind(DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL);
		diagram.setNotation(DataDiagramNotation.IE_CROW_FOOT_LITERAL);
		DataDiagramFormattingStyle formatting = DatanotationFactory.eINSTANCE.createDataDiagramFormattingStyle();
		formatting.setFkColor(255);
		diagram.getStyles().add(formatting);

		ResourceSet rs = new ResourceSetImpl();
		// Mapping "*" to the XMI factory lets the .dbx file name resolve to XMI without a factory
		// registered for that extension.
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		URI uri = URI.createFileURI(new File(dir.toFile(), "sales.dbx").getAbsolutePath());
		Resource r = rs.createResource(uri);
		r.getContents().add(diagram);
		r.save(null);

		// A second ResourceSet makes getResource read the file from disk instead of returning the
		// resource already held by rs.
		ResourceSet rs2 = new ResourceSetImpl();
		rs2.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		DataDiagram loaded = (DataDiagram) rs2.getResource(uri, true).getContents().get(0);
		assertSame(DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL, loaded.getKind());
		assertEquals("Sales", loaded.getName());
		// getStyle finds the formatting style by its EClass among the diagram's styles.
		DataDiagramFormattingStyle style = (DataDiagramFormattingStyle) loaded.getStyle(DatanotationPackage.Literals.DATA_DIAGRAM_FORMATTING_STYLE);
		assertEquals(255, style.getFkColor());
	}
}
