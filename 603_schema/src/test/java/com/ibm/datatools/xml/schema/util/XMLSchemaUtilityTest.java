/*
 * Checks the register DDL text that XMLSchemaUtility builds for a primary document and one more
 * document. It also checks how a schema file's source and declared encoding are read back.
 */
package com.ibm.datatools.xml.schema.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XMLSchemaUtilityTest {

	/**
	 * Builds a model document with only its file name and schema location set; every other
	 * attribute keeps the model default.
	 */
	private static DB2XMLSchemaDocument document(Path file, String location) {
		DB2XMLSchemaDocument doc = DB2ModelFactory.eINSTANCE.createDB2XMLSchemaDocument();
		doc.setFileName(file.toString());
		doc.setSchemaLocation(location);
		return doc;
	}

	/** The register wizard's DDL for z/OS: register the primary document, add the others, complete, comment. */
	@Test
	void registerDdlForZOS() {
		DB2XMLSchemaDocument primary = document(Path.of("/x/po.xsd"), "http://example.org/po");
		DB2XMLSchemaDocument address = document(Path.of("/x/addr.xsd"), "http://example.org/addr");
		// The DDL separates lines with the platform separator, so the expected text is built with
		// the same one.
		String nl = System.getProperty("line.separator");

		String ddl = XMLSchemaUtility.generateRegisterXMLSchemaDdlContent(Arrays.asList(primary, address), primary, null,
				"PO", "orders", true, true, ";");

		String expected = "REGISTER XMLSCHEMA 'http://example.org/po'" + nl + " FROM 'file:////x/po.xsd'" + nl + " AS SYSXSR.PO;" + nl + nl
				+ "ADD XMLSCHEMA DOCUMENT TO SYSXSR.PO" + nl + " ADD 'http://example.org/addr'" + nl + " FROM 'file:////x/addr.xsd';" + nl + nl
				+ "COMPLETE XMLSCHEMA SYSXSR.PO" + nl + " ENABLE DECOMPOSITION;" + nl + nl;
		assertTrue(ddl.startsWith(expected), ddl);
		// The text after COMPLETE is checked only for the "orders" text and the ";" at the end.
		assertTrue(ddl.contains("orders") && ddl.endsWith(";"), ddl);
	}

	/** The document's source as the editor shows it, and the encoding its declaration names. */
	@Test
	void documentSourceAndEncoding(@TempDir Path dir) throws Exception {
		Path xsd = dir.resolve("po.xsd");
		// The bytes are encoded in ISO-8859-1, the encoding that the file's declaration names.
		Files.write(xsd, "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<schema/>".getBytes(StandardCharsets.ISO_8859_1));
		String nl = System.getProperty("line.separator");

		// Every line of the source, the last one included, ends with the platform separator.
		assertEquals("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>" + nl + "<schema/>" + nl,
				XMLSchemaUtility.getXMLSchemaDocumentSource(document(xsd, "po")));
		assertEquals("ISO-8859-1", XMLUtility.getEncoding(xsd.toString()));
	}
}
