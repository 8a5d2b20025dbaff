/*
 * Tests the COBOL copybook model. A group with a child element holding an 88 value is saved to XMI
 * and loaded again into a new resource set, and the child's picture and the 88 value's lower limit
 * are compared. A second test runs ClassicCobolSwitch on an 88 value and overrides only the
 * model-element case to show that the switch falls through to that step.
 */
package com.ibm.datatools.cac.models.cobol.classicCobol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.cac.models.cobol.classicCobol.util.ClassicCobolSwitch;

class ClassicCobolModelTest {

	private final ClassicCobolFactory f = ClassicCobolFactory.eINSTANCE;

	/** A copybook group referring to an element that holds its 88 value, saved and loaded as XMI. */
	@Test
	void copybookSurvivesXmiSaveAndLoad(@TempDir Path dir) throws Exception {
		CopybookObject group = f.createCopybookObject();
		group.setName("CUSTOMER");
		group.setLevel("01");
		CopybookObject status = f.createCopybookObject();
		status.setName("STATUS");
		status.setLevel("05");
		status.setPicture("X(1)");
		group.getCopybookObjects().add(status);
		Copybook88Value active = f.createCopybook88Value();
		// The quotes are part of the stored value, and the load must give back the same text
		// including them.
		active.setLowerLimit("'A'");
		status.getHas().add(active);

		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource out = set.createResource(URI.createFileURI(dir.resolve("copybook.xmi").toString()));
		out.getContents().add(group);
		out.getContents().add(status); // CopybookObjects only refers; the resource holds each element
		out.save(null);

		// A new resource set makes the values come from the saved file, not from the objects
		// created above.
		ResourceSet again = new ResourceSetImpl();
		again.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		// The group is the first content because it was added to the resource first.
		CopybookObject loaded = (CopybookObject) again.getResource(out.getURI(), true).getContents().get(0);
		CopybookObject loadedStatus = (CopybookObject) loaded.getCopybookObjects().get(0);
		assertEquals("X(1)", loadedStatus.getPicture());
		assertEquals("'A'", ((Copybook88Value) loadedStatus.getHas().get(0)).getLowerLimit());
	}

	@Test
	void switchReachesTheModelElementCaseOf88Values() {
		Copybook88Value value = f.createCopybook88Value();
		// Only caseEModelElement is overridden, so caseCopybook88Value returns null and the switch
		// falls through to it.
		Object result = new ClassicCobolSwitch() {
			@Override
			public Object caseEModelElement(EModelElement object) {
				return object;
			}
		}.doSwitch(value);
		// The same object is returned by the override, which shows the model-element step was
		// reached for an 88 value.
		assertSame(value, result);
	}
}
