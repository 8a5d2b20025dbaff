/*
 * Checks that the database and XML schema resolvers lead from a slash-separated mapping path to an
 * object of the mapped model, and from an object back to a path. The database model
 * SALES/APP/ORDERS, with columns ID and IN/OUT, is built through the SQL model factories. The
 * schema is parsed from an inline string through the XSD resource factory.
 */
package com.ibm.datatools.metadata.mapping.model.resolvers;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceFactoryImpl;
import org.junit.jupiter.api.Test;

/**
 * The resolvers' job: a mapping path leads to the object of the mapped model and back.
 */
class DomainResolverTest {

	@Test
	void databasePathsLeadToColumnsAndBack() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SALES");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("APP");
		db.getSchemas().add(schema);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("ORDERS");
		schema.getTables().add(table);
		Column id = SQLTablesFactory.eINSTANCE.createColumn();
		id.setName("ID");
		table.getColumns().add(id);
		Column slashed = SQLTablesFactory.eINSTANCE.createColumn();
		slashed.setName("IN/OUT");
		table.getColumns().add(slashed);

		DB2DomainResolver resolver = new DB2DomainResolver();
		// The computed path lists the database, schema, table and column names from the top, with
		// a null starting point.
		assertEquals("/SALES/APP/ORDERS/ID", resolver.computePathForObject(null, id));
		assertSame(id, resolver.computeObjectForPath("/SALES/APP/ORDERS/ID", db));
		// With the schema as the resource object, the path's first step is the schema's name and
		// not the database's.
		assertSame(table, resolver.computeObjectForPath("/APP/ORDERS", schema), "a schema resource starts at its own name");
		// Steps are split only at real slashes, and %2F is turned back into a slash before the
		// step is matched against the column name IN/OUT.
		assertSame(slashed, resolver.computeObjectForPath("/SALES/APP/ORDERS/IN%2FOUT", db), "a slash inside a name is written %2F");
		// A table that does not exist, or a path without a leading slash, gives null.
		assertNull(resolver.computeObjectForPath("/SALES/APP/NOTHERE/ID", db));
		assertNull(resolver.computeObjectForPath("APP/ORDERS", db), "a relative path does not resolve");
	}

	@Test
	void schemaPathsLeadToElements() throws Exception {
		String xsd = "<xsd:schema xmlns:xsd='http://www.w3.org/2001/XMLSchema'>"
				+ "<xsd:element name='order'><xsd:complexType><xsd:sequence>"
				+ "<xsd:element name='id' type='xsd:string'/><xsd:element name='total' type='xsd:decimal'/>"
				+ "</xsd:sequence></xsd:complexType></xsd:element></xsd:schema>";
		ResourceSetImpl resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xsd", new XSDResourceFactoryImpl());
		Resource resource = resourceSet.createResource(URI.createFileURI("/tmp/order.xsd"));
		// The schema is loaded from the in-memory string; the resource's URI only picks the
		// factory by its xsd extension here.
		resource.load(new ByteArrayInputStream(xsd.getBytes(StandardCharsets.UTF_8)), Map.of());
		XSDSchema schema = (XSDSchema) resource.getContents().get(0);

		XSDDomainResolver resolver = new XSDDomainResolver();
		// The steps go from the top-level element order to its local element total; the anonymous
		// complex type and its sequence between them are not steps.
		EObject total = resolver.computeObjectForPath("/order/total", schema);
		assertTrue(total instanceof XSDElementDeclaration);
		assertEquals("total", ((XSDElementDeclaration) total).getName());
		// The starting point given is written in braces, followed by a colon, in front of the
		// element path.
		assertEquals("{order.xsd}:/order/total", resolver.computePathForObject("order.xsd", total));
		assertNull(resolver.computeObjectForPath("/order/missing", schema));
	}
}
