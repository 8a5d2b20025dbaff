/*
 * Tests that DataModelPublisher, in REPORT mode, writes a SQL model's data as XML to the file
 * named by the context's OUTPUT_PATH and OUTPUT_FILE properties, and fills the context's link
 * properties. setUp runs once before both tests. It registers the logicalContainment extension
 * point, then adds the extensions from the connectivity.sqm.core plugin.xml found on the class
 * path. Each test builds an in-memory model, fills a PublisherContext, publishes one element of
 * the model and reads the written file back.
 */
package com.ibm.datatools.publish.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ccl.erf.core.IPublisherContext;
import com.ibm.ccl.erf.core.PublishMode;
import com.ibm.ccl.erf.core.PublisherContext;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsFactory;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The report publish of a physical model: its XML data written to the report's output file. */
class DataModelPublisherTest {

	@BeforeAll
	static void setUp() throws Exception {
		DefinitionRegistryStandIn.install();
		// The plugin is created only when getDefault gives null, so a run in which another test
		// class already made one keeps that instance.
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
		// the data tools' containment of the SQL model (its extension point and the data tools' own extensions)
		String point = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\"" //$NON-NLS-1$
				+ "org.eclipse.datatools.connectivity.sqm.core.logicalContainment\" name=\"containment\"/></plugin>"; //$NON-NLS-1$
		// The point is contributed as its own small plugin document before the extensions that use
		// it. It is not persisted, has no translation bundle, and is registered under the
		// DefinitionRegistryStandIn token.
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(point.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("publish.test"), false, null, null, DefinitionRegistryStandIn.TOKEN); //$NON-NLS-1$
		// getResources gives one plugin.xml per jar or directory on the class path, so the loop
		// sees every bundle's manifest.
		Enumeration<URL> xmls = DataModelPublisherTest.class.getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
		while (xmls.hasMoreElements()) {
			URL xml = xmls.nextElement();
			// The trailing hyphen matches the jar name followed by its version. Bundles whose
			// names only start with connectivity.sqm.core, such as a ".ui" one, are skipped.
			if (xml.toString().contains("connectivity.sqm.core-")) { //$NON-NLS-1$
				String text;
				try (InputStream in = xml.openStream()) {
					// Extension-point declarations are cut out because the point was already
					// contributed above. The pattern removes only self-closing declarations.
					text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("<extension-point[^>]*/>", ""); //$NON-NLS-1$ //$NON-NLS-2$
				}
				// The extensions go under a second contributor name, separate from the one that
				// declared the point.
				RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)),
						ContributorFactorySimple.createContributor("publish.test.sqm"), false, null, null, DefinitionRegistryStandIn.TOKEN); //$NON-NLS-1$
			}
		}
	}

	@Test
	void aPhysicalModelIsPublishedToTheXMLOfItsReport(@TempDir Path out) throws Exception {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("HRDB"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("HR"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("EMPLOYEE"); //$NON-NLS-1$
		PersistentTable dept = SQLTablesFactory.eINSTANCE.createPersistentTable();
		dept.setName("DEPARTMENT"); //$NON-NLS-1$
		dept.setDescription("The departments of the company"); //$NON-NLS-1$
		schema.getTables().add(table);
		schema.getTables().add(dept);

		IPublisherContext context = new PublisherContext(null);
		context.setPropertyValue("OUTPUT_PATH", out.toString()); //$NON-NLS-1$
		context.setPropertyValue("OUTPUT_FILE", "hr.xml"); //$NON-NLS-1$ //$NON-NLS-2$
		context.setPropertyValue("name", "HR tables"); //$NON-NLS-1$ //$NON-NLS-2$
		// With EXTRACTING_DIAGRAMS false the publish asks for no diagram images, and the model
		// here has none.
		context.setPropertyValue("EXTRACTING_DIAGRAMS", Boolean.FALSE); //$NON-NLS-1$
		// The whole Database is published, so schema and tables reach the XML through its
		// containment.
		new DataModelPublisher().publish(PublishMode.REPORT, db, context);

		File xml = out.resolve("hr.xml").toFile(); //$NON-NLS-1$
		assertTrue(xml.isFile());
		String text = Files.readString(xml.toPath());
		// The file text is passed as the failure message, so a failing check shows what was
		// written.
		assertTrue(text.contains("HRDB"), text); //$NON-NLS-1$
		assertTrue(text.contains("EMPLOYEE"), text); //$NON-NLS-1$
		assertTrue(text.contains("DEPARTMENT"), text); //$NON-NLS-1$
		assertTrue(text.contains("The departments of the company"), text); //$NON-NLS-1$
		// Parsing throws on malformed XML, so reaching the next line shows the file is
		// well-formed.
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml);
		// The "*" pattern matches every descendant element, so a count above zero means the root
		// has content.
		assertTrue(doc.getDocumentElement().getElementsByTagName("*").getLength() > 0); //$NON-NLS-1$
		// The publish records the output file name as OVERVIEW_LINK_FILE and copies the "name"
		// property into OVERVIEW_LINK_NAME. It sets imagesDir to the file name plus "_images/", so
		// "hr.xml" gives "hr.xml_images/".
		assertEquals("hr.xml", context.getPropertyValue("OVERVIEW_LINK_FILE")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("HR tables", context.getPropertyValue("OVERVIEW_LINK_NAME")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("hr.xml_images/", context.getPropertyValue("imagesDir")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void aSchemaIsPublishedWithTheActionOfATriggerThatHasNoWhenClause(@TempDir Path out) throws Exception {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SHOPDB"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SHOP"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("ORDERS"); //$NON-NLS-1$
		schema.getTables().add(table);
		Trigger trigger = SQLTablesFactory.eINSTANCE.createTrigger();
		trigger.setName("ORDERS_AUDIT"); //$NON-NLS-1$
		// The subject table ties the trigger to ORDERS in the model, beside its place in the
		// schema's triggers.
		trigger.setSubjectTable(table);
		schema.getTriggers().add(trigger);
		SQLStatementDefault action = SQLStatementsFactory.eINSTANCE.createSQLStatementDefault();
		action.setSQL("INSERT INTO AUDIT VALUES (1)"); //$NON-NLS-1$
		trigger.getActionStatement().add(action);

		IPublisherContext context = new PublisherContext(null);
		context.setPropertyValue("OUTPUT_PATH", out.toString()); //$NON-NLS-1$
		context.setPropertyValue("OUTPUT_FILE", "shop.xml"); //$NON-NLS-1$ //$NON-NLS-2$
		context.setPropertyValue("EXTRACTING_DIAGRAMS", Boolean.FALSE); //$NON-NLS-1$
		// Here the Schema, not the Database, is the published element, so publishing can start
		// below the root.
		new DataModelPublisher().publish(PublishMode.REPORT, schema, context);

		String text = Files.readString(out.resolve("shop.xml")); //$NON-NLS-1$
		assertTrue(text.contains("ORDERS_AUDIT"), text); //$NON-NLS-1$
		assertTrue(text.contains("INSERT INTO AUDIT VALUES (1)"), text); //$NON-NLS-1$
	}
}
