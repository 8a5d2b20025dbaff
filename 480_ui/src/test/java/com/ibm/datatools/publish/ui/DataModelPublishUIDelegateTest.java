/*
 * Checks Publish to Web end to end without a running workbench: setUp fills the extension registry
 * by hand, then the test publishes a one-table model and reads the HTML written to a temporary
 * folder. setUp has to run first, because doPublish finds its publishers through the extension
 * points and contributions it adds. contribute is the one path by which plugin XML enters the
 * registry. The test expects an index that carries the title and links exactly one "_root.html"
 * page, and that page must name the table.
 */
package com.ibm.datatools.publish.ui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ccl.erf.core.IPublisherContext;
import com.ibm.ccl.erf.core.PublishDetailLevel;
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
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Publish to Web of a physical model: the start publisher's index links the model's page, which the data model
 * publisher (found through the publishers registered by 479) wrote with the model's tables.
 */
class DataModelPublishUIDelegateTest {

	/**
	 * Runs once for the class, because the registry keeps its contributions, so adding the same
	 * plugin XML twice would declare its elements twice.
	 */
	@BeforeAll
	static void setUp() throws Exception {
		// Installed before any contribution, since every addContribution below passes
		// DefinitionRegistryStandIn.TOKEN as the key token the registry asks for.
		DefinitionRegistryStandIn.install();
		// A DataToolsPlugin is made only when none exists yet, so another test class that already
		// made one keeps it.
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
		// Declares both extension points up front, under a contributor of its own, so the
		// plugin.xml files read below can be added with their own declarations stripped out.
		String points = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin>" //$NON-NLS-1$
				+ "<extension-point id=\"org.eclipse.datatools.connectivity.sqm.core.logicalContainment\" name=\"c\"/>" //$NON-NLS-1$
				+ "<extension-point id=\"com.ibm.ccl.erf.core.publishers\" name=\"p\"/></plugin>"; //$NON-NLS-1$
		contribute(points, "publish.ui.test"); //$NON-NLS-1$
		// Every plugin.xml on the test class path is found, but only two of them are contributed;
		// the rest are read and dropped.
		Enumeration<URL> xmls = DataModelPublishUIDelegateTest.class.getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
		while (xmls.hasMoreElements()) {
			URL xml = xmls.nextElement();
			String text;
			try (InputStream in = xml.openStream()) {
				// Removes each self-closing extension-point declaration, because these points were
				// already declared by the points contribution above.
				text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("<extension-point[^>]*/>", ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// The data tools core jar is recognised by "connectivity.sqm.core-" in its URL and the
			// publish core by "479_core". From the latter, every extension at an org.eclipse.jet
			// point is cut out: (?s) lets the match run across lines, and the lazy .*? stops at
			// the first closing tag.
			if (xml.toString().contains("connectivity.sqm.core-")) //$NON-NLS-1$
				contribute(text, "org.eclipse.datatools.connectivity.sqm.core"); //$NON-NLS-1$
			else if (xml.toString().contains("479_core")) //$NON-NLS-1$
				contribute(text.replaceAll("(?s)<extension point=\"org.eclipse.jet[^\"]*\">.*?</extension>", ""), //$NON-NLS-1$ //$NON-NLS-2$
						"com.ibm.datatools.publish.core"); //$NON-NLS-1$
		}
	}

	/**
	 * The bundle name becomes the contributor, so the registry files the elements as declared by
	 * that bundle. The contribution is not persisted and has no translation bundle.
	 */
	private static void contribute(String xml, String bundle) {
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(bundle), false, null, null, DefinitionRegistryStandIn.TOKEN);
	}

	@Test
	void aModelIsPublishedToWebPagesLinkedFromTheIndex(@TempDir Path out) throws Exception {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SALESDB"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("ORDERS"); //$NON-NLS-1$
		schema.getTables().add(table);
		// The resource is never saved here; it gives the database a file URI inside the output
		// folder.
		Resource resource = new XMIResourceImpl(URI.createFileURI(out.resolve("sales.dbm").toString())); //$NON-NLS-1$
		resource.getContents().add(db);

		// The context is built with null and then filled with the properties the publish reads:
		// where to write, full detail, no diagram extraction, and the title.
		IPublisherContext context = new PublisherContext(null);
		context.setPropertyValue("OUTPUT_PATH", out.toString()); //$NON-NLS-1$
		context.setPropertyValue("DETAIL_LEVEL", PublishDetailLevel.FULL); //$NON-NLS-1$
		context.setPropertyValue("EXTRACTING_DIAGRAMS", Boolean.FALSE); //$NON-NLS-1$
		context.setPropertyValue("DocTitle", "Sales model"); //$NON-NLS-1$ //$NON-NLS-2$
		List<Object> elements = new ArrayList<Object>();
		elements.add(db);
		// Publishes only the database; the schema and the table are reached through it.
		DataModelPublishUIDelegate.doPublish(PublishMode.WEB, elements, context, new NullProgressMonitor());

		// The DocTitle value must appear in the index, as must a publish:link.
		String index = Files.readString(out.resolve("index.html")); //$NON-NLS-1$
		assertTrue(index.contains("Sales model"), index); //$NON-NLS-1$
		assertTrue(index.contains("publish:link"), index); //$NON-NLS-1$
		// listFiles returns null when the folder can't be listed, hence the null check before the
		// count of one.
		File[] pages = out.toFile().listFiles((dir, name) -> name.endsWith("_root.html")); //$NON-NLS-1$
		assertTrue(pages != null && pages.length == 1);
		String page = Files.readString(pages[0].toPath());
		assertTrue(page.contains("ORDERS"), page); //$NON-NLS-1$
		// The index must link the page under "content/" followed by its file name.
		assertTrue(index.contains("content/" + pages[0].getName()), index); //$NON-NLS-1$
	}
}
