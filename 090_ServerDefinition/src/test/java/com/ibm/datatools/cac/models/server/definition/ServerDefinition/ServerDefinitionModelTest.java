/*
 * Tests the server definition model in two ways. One test builds a definition with a schema field
 * and a metric column, saves it to an XMI file and loads it back, then checks names, descriptions
 * and headers. The other checks that ServerDefinitionSwitch falls back to the supertype case
 * methods.
 */
package com.ibm.datatools.cac.models.server.definition.ServerDefinition;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.cac.models.server.definition.ServerDefinition.util.ServerDefinitionSwitch;

class ServerDefinitionModelTest {

	private final ServerDefinitionFactory f = ServerDefinitionFactory.eINSTANCE;

	/**
	 * Maps every extension to the XMI factory, so schema.xmi gets a resource factory whatever the
	 * global registry holds.
	 */
	private static ResourceSet xmi() {
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return set;
	}

	/** The schema definition as the console's definition plug-in reads it: field names and descriptions. */
	@Test
	void schemaFieldsSurviveXmiSaveAndLoad(@TempDir Path dir) throws Exception {
		ServerDefinition definition = f.createServerDefinition();
		definition.setName("ClassicIntegration_V9");
		definition.setVersion("9");
		SchemaField field = f.createSchemaField();
		field.setName("SERVICENAME");
		field.setDescription("Name of the service");
		definition.getSchemaFields().add(field);
		MetricColumn column = f.createMetricColumn();
		column.setName("CPU");
		column.setHeader("CPU time");
		definition.getMetricColumn().add(column);

		// A file under the JUnit temporary directory, which is removed after the test.
		URI uri = URI.createFileURI(dir.resolve("schema.xmi").toString());
		Resource out = xmi().createResource(uri);
		out.getContents().add(definition);
		// Null means the default save options.
		out.save(null);

		// A new resource set has nothing cached, so the definition is read back from the file
		// rather than taken from memory.
		ServerDefinition loaded = (ServerDefinition) xmi().getResource(uri, true).getContents().get(0);
		SchemaField loadedField = (SchemaField) loaded.getSchemaFields().get(0);
		assertEquals("SERVICENAME", loadedField.getName());
		assertEquals("Name of the service", loadedField.getDescription());
		assertEquals("CPU time", ((MetricColumn) loaded.getMetricColumn().get(0)).getHeader());
	}

	@Test
	void switchFallsBackToTheSuperTypes() {
		// Only the ENamedElement case is overridden. For a SchemaField, caseSchemaField returns
		// null first, and then this case answers "named PORT".
		ServerDefinitionSwitch named = new ServerDefinitionSwitch() {
			@Override
			public Object caseENamedElement(org.eclipse.emf.ecore.ENamedElement object) {
				return "named " + object.getName();
			}
		};
		SchemaField field = f.createSchemaField();
		field.setName("PORT");
		assertEquals("named PORT", named.doSwitch(field));
		// Every case and defaultCase return null, so the plain switch gives null.
		assertNull(new ServerDefinitionSwitch().doSwitch(field));
	}
}
