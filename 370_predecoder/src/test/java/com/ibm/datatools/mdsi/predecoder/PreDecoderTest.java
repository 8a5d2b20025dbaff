/*
 * Runs the pre-decoder's command-line entry on EMF models saved to a temporary folder and reads
 * its output back as XML. Three tests write a small model, call main with -in and -out (one also
 * passes -dbhost) and then look up output elements by their name attribute. They check how the
 * vendor, the host option and descriptions carry over, and how a glossary with no name is named. A
 * fourth test checks that an input path with no file behind it still gives a well-formed output
 * file with no elements under its root.
 */
package com.ibm.datatools.mdsi.predecoder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.ibm.datatools.internal.core.resource.DataModelResource;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelFactory;
import com.ibm.db.models.naming.NamingStandard;

class PreDecoderTest {

	/**
	 * JUnit fills this with a new empty folder for each test, so the models and outputs of one
	 * test never meet another's.
	 */
	@TempDir
	Path dir;

	@Test
	void physicalModelIsPreDecoded() throws Exception {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SALES");
		db.setVendor("DB2 UDB");
		db.setVersion("V9.7");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("APP");
		db.getSchemas().add(schema);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("CUSTOMER");
		schema.getTables().add(table);
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName("ID");
		column.setDescription("The customer number");
		table.getColumns().add(column);
		// The save helper writes the database, schema and table as roots of one model file and
		// returns its path for -in.
		String in = save("sales.dbm", db, schema, table);
		String out = dir.resolve("decoded.tmp").toString();

		PreDecoder.main(new String[] { "-in", in, "-out", out, "-dbhost", "localhost" });

		// The output must parse as XML; every later check finds its element by name attribute, not
		// by position.
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(out);
		Element database = named(doc, "SALES");
		// the vendor is reduced to the DBMS name and the connection option is filled in
		assertEquals("DB2", database.getAttribute("vendor"));
		assertEquals("localhost", database.getAttribute("dbHost"));
		assertNotNull(named(doc, "APP"));
		assertNotNull(named(doc, "CUSTOMER"));
		// the model's description becomes the decoder's long description
		assertEquals("The customer number", named(doc, "ID").getAttribute("longDescription"));
	}

	@Test
	void databaseWithoutVendorIsPreDecoded() throws Exception {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("LOCAL");
		String in = save("local.dbm", db);
		String out = dir.resolve("local.tmp").toString();

		PreDecoder.main(new String[] { "-in", in, "-out", out });

		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(out);
		// With no vendor set, the database element is still written, and its vendor attribute is
		// an empty string.
		assertEquals("", named(doc, "LOCAL").getAttribute("vendor"));
	}

	@Test
	void unnamedGlossaryIsNamedAfterItsFile() throws Exception {
		NamingStandard standard = NamingModelFactory.eINSTANCE.createNamingStandard();
		Glossary named = NamingModelFactory.eINSTANCE.createGlossary();
		named.setName("terms");
		Glossary unnamed = NamingModelFactory.eINSTANCE.createGlossary();
		standard.getGlossaries().add(named);
		standard.getGlossaries().add(unnamed);
		String in = save("terms.ndm", standard, named, unnamed);
		String out = dir.resolve("glossary.tmp").toString();

		PreDecoder.main(new String[] { "-in", in, "-out", out });

		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(out);
		// The named glossary keeps "terms", and the unnamed one is expected to take the file's
		// base name; because "terms" is already used it is expected to get the suffix "_1".
		assertNotNull(named(doc, "terms"));
		assertNotNull(named(doc, "terms_1"));
	}

	@Test
	void missingInputIsReportedAndAnEmptyOutputWritten() throws Exception {
		String out = dir.resolve("none.tmp").toString();

		// The missing.dbm path is never created, so the input does not exist; main is expected to
		// report this rather than throw, since the test goes on.
		PreDecoder.main(new String[] { "-in", dir.resolve("missing.dbm").toString(), "-out", out });

		assertTrue(Files.exists(Path.of(out)));
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(out);
		// The "*" tag matches every element below the root, so a count of 0 means the root is the
		// only element.
		assertEquals(0, doc.getDocumentElement().getElementsByTagName("*").getLength());
	}

	/**
	 * Saves the given roots together into one data model resource at dir/file, with default save
	 * options, and returns that file's path.
	 */
	private String save(String file, EObject... roots) throws IOException {
		Resource resource = new DataModelResource(URI.createFileURI(dir.resolve(file).toString()));
		resource.getContents().addAll(List.of(roots));
		resource.save(null);
		return dir.resolve(file).toString();
	}

	/**
	 * Returns the first element in document order whose name attribute equals the given name, or
	 * null when none does. getAttribute gives "" for an absent attribute, so elements with no name
	 * never match a non-empty name.
	 */
	private static Element named(Document doc, String name) {
		NodeList all = doc.getElementsByTagName("*");
		for (int i = 0; i < all.getLength(); i++) {
			Element e = (Element) all.item(i);
			if (name.equals(e.getAttribute("name")))
				return e;
		}
		return null;
	}
}
