/*
 * Runs a classic XSLT report end to end, as the XSLT report launch does. setUp declares three
 * extension points. It then contributes, from each plugin.xml on the class path, only the
 * extensions the run needs: all those of sqm core, the publishers extension of 479_core and the
 * integratingClients extension of 480_ui. The test keeps a small SQL model in a resource of
 * DataToolsPlugin's resource set, writes a style sheet and registers it as a report. It runs the
 * report through the run report manager and checks the text file it writes.
 */
package com.ibm.datatools.publish.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ccl.erf.repository.factory.ConfigurationFactory;
import com.ibm.ccl.erf.repository.factory.ModelFactory;
import com.ibm.ccl.erf.repository.factory.RepositoryFactory;
import com.ibm.ccl.erf.repository.internal.interfaces.IERFClient;
import com.ibm.ccl.erf.ui.factories.ManagerFactory;
import com.ibm.ccl.erf.ui.services.interfaces.IRunReportConfiguration;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A classic XSLT report run as the XSLT report launch runs it: the report added for the classic reports client,
 * the run report manager handing it to the client registered for it (DataModelLegacyIntegratingClient), which
 * publishes the model element's report XML through the report's style sheet into the output file.
 */
class ClassicReportRunTest {

	@BeforeAll
	static void setUp() throws Exception {
		DefinitionRegistryStandIn.install();
		// A DataToolsPlugin already made by another test class in the same run is reused.
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
		String points = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin>" //$NON-NLS-1$
				+ "<extension-point id=\"org.eclipse.datatools.connectivity.sqm.core.logicalContainment\" name=\"c\"/>" //$NON-NLS-1$
				+ "<extension-point id=\"com.ibm.ccl.erf.core.publishers\" name=\"p\"/>" //$NON-NLS-1$
				+ "<extension-point id=\"com.ibm.ccl.erf.ui.integratingClients\" name=\"i\"/></plugin>"; //$NON-NLS-1$
		// All three points are declared once, under one contributor, before any extension that
		// uses them.
		contribute(points, "report.run.test"); //$NON-NLS-1$
		Enumeration<URL> xmls = ClassicReportRunTest.class.getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
		while (xmls.hasMoreElements()) {
			URL xml = xmls.nextElement();
			String text;
			try (InputStream in = xml.openStream()) {
				// Declarations are stripped from every plugin.xml because the points were already
				// declared above.
				text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("<extension-point[^>]*/>", ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// Bundles are told apart by text in their URL; a plugin.xml matching none of the three
			// is read but not contributed.
			if (xml.toString().contains("connectivity.sqm.core-")) //$NON-NLS-1$
				contribute(text, "org.eclipse.datatools.connectivity.sqm.core"); //$NON-NLS-1$
			else if (xml.toString().contains("479_core")) //$NON-NLS-1$
				contribute(only(text, "com.ibm.ccl.erf.core.publishers"), "com.ibm.datatools.publish.core"); //$NON-NLS-1$ //$NON-NLS-2$
			else if (xml.toString().contains("480_ui")) //$NON-NLS-1$
				contribute(only(text, "com.ibm.ccl.erf.ui.integratingClients"), "com.ibm.datatools.publish.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/** The plugin.xml with only its extension to one point. */
	private static String only(String xml, String point) {
		// The xml must hold an extension to the point. Without one, start is -1 and substring
		// throws. Only the first such extension is kept, up to the first closing tag after it.
		int start = xml.indexOf("<extension point=\"" + point + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		int end = xml.indexOf("</extension>", start) + "</extension>".length(); //$NON-NLS-1$ //$NON-NLS-2$
		// The kept extension is wrapped in a minimal plugin document that addContribution can
		// read.
		return "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin>" + xml.substring(start, end) + "</plugin>"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static void contribute(String xml, String bundle) {
		// The bundle name becomes the contributor, so the extensions appear as coming from that
		// bundle.
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(bundle), false, null, null, DefinitionRegistryStandIn.TOKEN);
	}

	@Test
	void aClassicReportIsRunOnTheModelElement(@TempDir Path dir) throws Exception {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SALESDB"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		PersistentTable orders = SQLTablesFactory.eINSTANCE.createPersistentTable();
		orders.setName("ORDERS"); //$NON-NLS-1$
		schema.getTables().add(orders);
		PersistentTable items = SQLTablesFactory.eINSTANCE.createPersistentTable();
		items.setName("ITEMS"); //$NON-NLS-1$
		schema.getTables().add(items);
		// The resource is never saved. Adding it to the plugin's resource set is what leaves db
		// reachable under the URI given as the model location below.
		Resource model = new XMIResourceImpl(URI.createFileURI(dir.resolve("sales.dbm").toString())); //$NON-NLS-1$
		model.getContents().add(db);
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(model);

		Path xsl = dir.resolve("tables.xsl"); //$NON-NLS-1$
		// The style sheet writes the name of each element whose name is ORDERS or ITEMS, each
		// followed by ";". For this model that is "ORDERS;ITEMS;" in document order.
		Files.writeString(xsl, "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">" //$NON-NLS-1$
				+ "<xsl:output method=\"text\"/><xsl:template match=\"/\">" //$NON-NLS-1$
				+ "<xsl:for-each select=\"//*[@name='ORDERS' or @name='ITEMS']\"><xsl:value-of select=\"@name\"/>;</xsl:for-each>" //$NON-NLS-1$
				+ "</xsl:template></xsl:stylesheet>"); //$NON-NLS-1$
		URL reportURL = xsl.toUri().toURL();

		IERFClient client = ModelFactory.getInstance().getDefaultModel().getClientManager()
				.getClient("com.ibm.datatools.publish.ui.ClassicReports"); //$NON-NLS-1$
		// The same URL is given both as strings and as a URL, and client.getReport(reportURL) then
		// finds the report by that URL to add it to the repository.
		client.addReport(null, null, "XSLT Report Launch Configuration", reportURL.toString(), reportURL.toString(), //$NON-NLS-1$
				reportURL, null, true);
		RepositoryFactory.getInstance().getDefaultRepository().addReport(client.getReport(reportURL));

		IRunReportConfiguration rpc = ConfigurationFactory.getInstance().createRunReportConfiguration();
		rpc.setReport(reportURL.toString());
		Path out = dir.resolve("out").resolve("tables.txt"); //$NON-NLS-1$ //$NON-NLS-2$
		rpc.setOutLocation(out.toString());
		rpc.setFormat(IRunReportConfiguration.PDF_FORMAT);
		HashMap<String, Object> properties = new HashMap<String, Object>();
		properties.put("EXTRACTING_DIAGRAMS", Boolean.FALSE); //$NON-NLS-1$
		rpc.setProperties(properties);
		// The model location is db's URI in its resource, the file URI followed by "#" and db's
		// fragment.
		rpc.setModelLocation(EcoreUtil.getURI(db).toString());
		assertTrue(rpc.isValid());

		String written = ManagerFactory.getInstance().createRunReportManager().execute(rpc);
		// The returned path must equal the requested one. The out directory is not created by the
		// test, so reading the file also shows that the run created it.
		assertEquals(out.toString(), written);
		String text = Files.readString(out);
		assertTrue(text.contains("ORDERS;"), text); //$NON-NLS-1$
		assertTrue(text.contains("ITEMS;"), text); //$NON-NLS-1$
	}
}
