/*
 * Builds a "dbo" schema holding a schema-bound SQL Server view and a distinct type whose nullable
 * flag is set to false. It saves them to an XMI file in a temporary directory, then reloads that
 * file in a fresh resource set. Both attribute values must come back through the loaded schema's
 * tables and user-defined types.
 */
package com.ibm.db.models.sqlserver;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SQLServerModelTest {

	@Test
	void schemaWithBoundViewAndNullableTypeSurvivesXmi(@TempDir Path dir) throws Exception {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("dbo");
		SQLServerView view = SQLServerModelFactory.eINSTANCE.createSQLServerView();
		view.setName("V1");
		// The reflective eSet with the package's attribute goes through the view's feature switch,
		// which casts the Boolean and calls setSchemaBinding, so this acts as
		// setSchemaBinding(true).
		view.eSet(SQLServerModelPackage.eINSTANCE.getSQLServerView_SchemaBinding(), Boolean.TRUE);
		view.setSchema(schema);
		assertTrue(schema.getTables().contains(view));
		SQLServerDistinctUserDefinedType type = SQLServerModelFactory.eINSTANCE.createSQLServerDistinctUserDefinedType();
		type.setName("PHONE");
		// Nullable is a Boolean object whose default is null, so a fresh type reads null, not
		// false; after FALSE is set, eIsSet reports it as set, so it is written out.
		assertNull(type.getNullable());
		type.setNullable(Boolean.FALSE);
		schema.getUserDefinedTypes().add(type);
		assertSame(schema, type.getSchema());

		ResourceSet rs = new ResourceSetImpl();
		// The "*" key maps every file extension to the XMI factory, so the .xmi URI gets an XMI
		// resource.
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		URI uri = URI.createFileURI(new File(dir.toFile(), "schema.xmi").getAbsolutePath());
		Resource out = rs.createResource(uri);
		out.getContents().add(schema);
		// a schema refers to its tables and types, which stand in the resource of their own
		out.getContents().add(view);
		out.getContents().add(type);
		out.save(null);

		ResourceSet rs2 = new ResourceSetImpl();
		rs2.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		// A second resource set makes the check read the file rather than the objects still in
		// memory; the schema was added first, so it is content 0.
		Schema loaded = (Schema) rs2.getResource(uri, true).getContents().get(0);
		assertTrue(((SQLServerView) loaded.getTables().get(0)).isSchemaBinding());
		assertEquals(Boolean.FALSE, ((SQLServerDistinctUserDefinedType) loaded.getUserDefinedTypes().get(0)).getNullable());
	}
}
