/*
 * Checks two things. First, the modeler's DistinctUDTFilter rejects a distinct type in a
 * ZSeriesDatabase and accepts one in a plain Database. Second, this module's plugin.xml registers
 * exactly the expected general-tab sections for z/OS distinct types. That second part scans every
 * plugin.xml the class loader can see, keeps only those whose URL contains the module name, and
 * reads their propertySection elements with the JDK DOM parser.
 */
package com.ibm.datatools.db2.zseries.ui.properties.distinctUDT;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.db2.Platform;
import com.ibm.datatools.modeler.properties.distinctUDT.DistinctUDTFilter;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDistinctUserDefinedType;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The General tab of a z/OS distinct type: the modeler's general section of distinct types leaves z/OS types out,
 * and this plug-in's section takes them (its source type, with the length, scale or interval).
 */
class GeneralDistinctUDTDetailsTest {

	@BeforeAll
	static void platform() throws Exception {
		Platform.start();
	}

	@Test
	void zSeriesDistinctTypesGetThisPluginsGeneralSection() throws Exception {
		ZSeriesDatabase zos = ZSeriesFactory.eINSTANCE.createZSeriesDatabase();
		// Each type is put into a schema of its own database, and each database carries its own
		// vendor string; the z/OS one is a ZSeriesDatabase and the other a plain Database.
		zos.setVendor("DB2 UDB zSeries"); //$NON-NLS-1$
		ZSeriesDistinctUserDefinedType zosType = ZSeriesFactory.eINSTANCE.createZSeriesDistinctUserDefinedType();
		schemaOf(zos).getUserDefinedTypes().add(zosType);
		Database luw = SQLSchemaFactory.eINSTANCE.createDatabase();
		luw.setVendor("DB2 UDB"); //$NON-NLS-1$
		DistinctUserDefinedType luwType = SQLDataTypesFactory.eINSTANCE.createDistinctUserDefinedType();
		schemaOf(luw).getUserDefinedTypes().add(luwType);
		assertFalse(new DistinctUDTFilter().select(zosType));
		assertTrue(new DistinctUDTFilter().select(luwType));

		// this plug-in's General tab sections of z/OS distinct types
		List<String> sections = new ArrayList<String>();
		// getResources returns every plugin.xml visible to the class loader, one for each bundle
		// or jar that has one.
		Enumeration<URL> xmls = getClass().getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
		while (xmls.hasMoreElements()) {
			URL xml = xmls.nextElement();
			// Descriptors of other modules are skipped.
			if (!xml.toString().contains("184_zseries")) //$NON-NLS-1$
				continue;
			try (InputStream in = xml.openStream()) {
				// getElementsByTagName searches the whole document, so it does not matter where in
				// the file a propertySection is nested.
				NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("propertySection"); //$NON-NLS-1$
				for (int i = 0; i < list.getLength(); i++) {
					Element section = (Element) list.item(i);
					NodeList inputs = section.getElementsByTagName("input"); //$NON-NLS-1$
					// A section counts only when it is on the general tab and has exactly one
					// input whose type is the z/OS distinct type class; a section with several
					// inputs is left out even if one of them matches.
					if ("com.ibm.datatools.properties.tab.general".equals(section.getAttribute("tab")) && inputs.getLength() == 1 //$NON-NLS-1$ //$NON-NLS-2$
							&& ZSeriesDistinctUserDefinedType.class.getName().equals(((Element) inputs.item(0)).getAttribute("type"))) //$NON-NLS-1$
						sections.add(section.getAttribute("class")); //$NON-NLS-1$
				}
			}
		}
		// sort(null) sorts in natural String order, so the comparison does not depend on the order
		// in the file; a duplicate entry would remain and fail the equality check.
		sections.sort(null);
		assertEquals(List.of(GeneralDistinctUDTDetails.class.getName(), WithComparisonDetails.class.getName()), sections);
	}

	/**
	 * Creates a schema and links it to the database through setDatabase; the caller adds the type
	 * to it.
	 */
	private static Schema schemaOf(Database database) {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setDatabase(database);
		return schema;
	}
}
