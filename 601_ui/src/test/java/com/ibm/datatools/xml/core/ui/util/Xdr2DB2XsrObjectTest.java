/*
 * Writes linked .xsd files into a JUnit temporary folder and converts the first one with
 * Xdr2DB2XsrObject and the WXS type. It then checks which documents the resulting DB2XMLSchema
 * holds and which references the converter lists as unresolved. One test covers an include cycle
 * plus a missing direct import; the other covers a missing import that is reached only through an
 * included document.
 */
package com.ibm.datatools.xml.core.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;
import com.ibm.db2.common.xmlutils.xdr.XdrObject;
import com.ibm.db2.common.xmlutils.xdr.XdrType;

class Xdr2DB2XsrObjectTest {

	private static final String XS = "xmlns:xs=\"http://www.w3.org/2001/XMLSchema\"";

	/** A schema to register: its document, the document it includes, and an import that is missing. */
	@Test
	void schemaAndItsDependentsBecomeTheDocumentsToRegister(@TempDir Path dir) throws Exception {
		// order.xsd includes item.xsd and imports party.xsd, which is never written.
		Files.writeString(dir.resolve("order.xsd"), "<xs:schema " + XS + " targetNamespace=\"urn:order\">"
				+ "<xs:include schemaLocation=\"item.xsd\"/>"
				+ "<xs:import namespace=\"urn:party\" schemaLocation=\"party.xsd\"/>"
				+ "<xs:element name=\"order\" type=\"xs:string\"/></xs:schema>");
		// item.xsd includes order.xsd again, closing a cycle between the two files.
		Files.writeString(dir.resolve("item.xsd"), "<xs:schema " + XS + " targetNamespace=\"urn:order\">"
				+ "<xs:include schemaLocation=\"order.xsd\"/><xs:element name=\"item\" type=\"xs:string\"/></xs:schema>");

		Xdr2DB2XsrObject converter = new Xdr2DB2XsrObject(dir.resolve("order.xsd").toUri().toURL(), XdrType.WXS);
		DB2XMLSchema schema = converter.getDB2XMLSchema();

		// Names are the file names without ".xsd", as the lookups of "order" and "item" below
		// expect.
		Map<String, DB2XMLSchemaDocument> byName = new HashMap<>();
		for (Object o : schema.getXmlSchemaDocs()) {
			byName.put(((DB2XMLSchemaDocument) o).getName(), (DB2XMLSchemaDocument) o);
		}
		assertEquals(2, byName.size(), "the cycle back to order.xsd adds no document");
		DB2XMLSchemaDocument order = byName.get("order");
		assertTrue(order.isPrimary());
		assertEquals("urn:order", order.getTargetNamespace());
		// The primary document keeps the absolute file path, while the included one keeps its
		// schemaLocation exactly as written ("item.xsd").
		assertEquals(dir.resolve("order.xsd").toString(), order.getFileName());
		DB2XMLSchemaDocument item = byName.get("item");
		assertFalse(item.isPrimary());
		assertEquals("item.xsd", item.getSchemaLocation());

		// Only the import of party.xsd is unresolved, because that file does not exist.
		// convertUnresolved2DB2 still turns it into a document named "party".
		List<?> unresolved = converter.getUnresolvedXsrObjects();
		assertEquals(1, unresolved.size());
		XdrObject party = (XdrObject) unresolved.get(0);
		assertEquals("party.xsd", party.getFile().getName());
		assertEquals("party", converter.convertUnresolved2DB2(party).getName());
	}

	/** A schema whose included document imports one that is missing: that import is unresolved too. */
	@Test
	void aMissingImportOfAnIncludedDocumentIsUnresolved(@TempDir Path dir) throws Exception {
		// Here order.xsd only includes item.xsd, and item.xsd holds the import of the missing
		// party.xsd.
		Files.writeString(dir.resolve("order.xsd"), "<xs:schema " + XS + " targetNamespace=\"urn:order\">"
				+ "<xs:include schemaLocation=\"item.xsd\"/><xs:element name=\"order\" type=\"xs:string\"/></xs:schema>");
		Files.writeString(dir.resolve("item.xsd"), "<xs:schema " + XS + " targetNamespace=\"urn:order\">"
				+ "<xs:import namespace=\"urn:party\" schemaLocation=\"party.xsd\"/>"
				+ "<xs:element name=\"item\" type=\"xs:string\"/></xs:schema>");

		Xdr2DB2XsrObject converter = new Xdr2DB2XsrObject(dir.resolve("order.xsd").toUri().toURL(), XdrType.WXS);

		// Two documents, order and item; the missing party.xsd adds none.
		assertEquals(2, converter.getDB2XMLSchema().getXmlSchemaDocs().size());
		List<?> unresolved = converter.getUnresolvedXsrObjects();
		assertEquals(1, unresolved.size());
		assertEquals("party.xsd", ((XdrObject) unresolved.get(0)).getFile().getName());
	}
}
