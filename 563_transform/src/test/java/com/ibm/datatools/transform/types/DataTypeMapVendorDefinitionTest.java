/*
 * Checks DataTypeMapVendorDefinition, which loads a vendor's type maps from an XMI resource named
 * by a URI string. It looks up a vendor type from a generic type and back again, and iterates over
 * every map. With no file behind the URI, it maps nothing.
 */
package com.ibm.datatools.transform.types;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.db.models.logical.DataTypeMap;
import com.ibm.db.models.logical.LogicalDataModelFactory;

class DataTypeMapVendorDefinitionTest {

	/**
	 * Builds one map entry pairing a generic SQL type with a vendor type.
	 */
	private static DataTypeMap map(String generic, String vendor) {
		DataTypeMap m = LogicalDataModelFactory.eINSTANCE.createDataTypeMap();
		m.setGenericSQLType(generic);
		m.setVendorSpecificType(vendor);
		return m;
	}

	/** A vendor's data type map resource, as the datatypeMapResourceDefinition extension names it. */
	@Test
	void mapsTypesBothWaysFromTheResource(@TempDir Path dir) throws Exception {
		File file = dir.resolve("oracle.xmi").toFile();
		Resource resource = new XMIResourceImpl(URI.createFileURI(file.getPath()));
		resource.getContents().add(map("INTEGER", "NUMBER"));
		resource.getContents().add(map("CHARACTER VARYING", "VARCHAR2"));
		resource.getContents().add(map("DECIMAL", "NUMBER"));
		// Saving to a temporary file makes the definition load the maps from disk.
		resource.save(null);

		DataTypeMapVendorDefinition definition = new DataTypeMapVendorDefinition("Oracle", URI.createFileURI(file.getPath()).toString());
		assertEquals("VARCHAR2", definition.getVendorSpecificType("CHARACTER VARYING"));
		// NUMBER is the vendor type of both INTEGER and DECIMAL, and the lookup gives DECIMAL, the
		// later of the two.
		assertEquals("DECIMAL", definition.getGenericSQLType("NUMBER"));
		int count = 0;
		for (java.util.Iterator i = definition.getDataTypeMaps(); i.hasNext(); i.next())
			count++;
		// All three entries are iterated, including the two that share a vendor type.
		assertEquals(3, count);
	}

	@Test
	void aMissingResourceMapsNothing(@TempDir Path dir) {
		DataTypeMapVendorDefinition definition = new DataTypeMapVendorDefinition("Oracle",
				URI.createFileURI(dir.resolve("none.xmi").toString()).toString());
		// A missing file raises nothing: lookups give null and the iterator is empty.
		assertNull(definition.getVendorSpecificType("INTEGER"));
		assertFalse(definition.getDataTypeMaps().hasNext());
	}
}
