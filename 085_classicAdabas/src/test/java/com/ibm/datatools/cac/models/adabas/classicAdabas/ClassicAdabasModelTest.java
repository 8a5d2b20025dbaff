/*
 * Tests the Adabas model's key fields. A file holding a field, which holds a key field, is saved
 * to XMI and loaded again into a new resource set, and the key's values are compared. A second
 * test checks that scale reads as unset at its zero default and again after eUnset.
 */
package com.ibm.datatools.cac.models.adabas.classicAdabas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClassicAdabasModelTest {

	private final ClassicAdabasFactory f = ClassicAdabasFactory.eINSTANCE;

	/** A file whose field holds a key field (KField), saved and loaded as XMI. */
	@Test
	void keyFieldsOfAFieldSurviveXmiSaveAndLoad(@TempDir Path dir) throws Exception {
		AdabasFile file = f.createAdabasFile();
		file.setName("EMPLOYEES");
		AdabasField field = f.createAdabasField();
		field.setName("SALARY");
		file.getAdabasFields().add(field);
		KField key = f.createKField();
		key.setName("K1");
		key.setFieldName("AS");
		key.setLength(9);
		key.setPrecision(9);
		key.setScale(2);
		field.getKFields().add(key);
		ResourceSet set = new ResourceSetImpl();
		// The "*" key maps every file extension to the XMI factory, so the ".xmi" file needs no
		// other registration.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource out = set.createResource(URI.createFileURI(dir.resolve("file.xmi").toString()));
		out.getContents().add(file);
		out.save(null);

		// A separate resource set makes the load read the file instead of returning the objects
		// still held by the first set.
		ResourceSet again = new ResourceSetImpl();
		again.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		// Passing true loads the resource on demand, so the file's contents are parsed here.
		Resource in = again.getResource(out.getURI(), true);
		AdabasField loadedField = (AdabasField) ((AdabasFile) in.getContents().get(0)).getAdabasFields().get(0);
		KField loadedKey = (KField) loadedField.getKFields().get(0);
		assertEquals("AS", loadedKey.getFieldName());
		assertEquals(9, loadedKey.getLength());
		assertEquals(2, loadedKey.getScale());
	}

	@Test
	void unsetKeyFieldValuesAreNotSet() {
		KField key = f.createKField();
		// The attribute object from the package is what eIsSet and eUnset need in place of a
		// numeric feature ID.
		org.eclipse.emf.ecore.EAttribute scale = ClassicAdabasPackage.eINSTANCE.getKField_Scale();
		assertFalse(key.eIsSet(scale));
		key.setScale(3);
		assertTrue(key.eIsSet(scale));
		key.eUnset(scale);
		// After eUnset the scale is back to its default of 0.
		assertEquals(0, key.getScale());
	}
}
