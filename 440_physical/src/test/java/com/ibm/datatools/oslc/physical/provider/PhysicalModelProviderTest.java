/*
 * Builds a small SQL model in memory and serializes it to RDF with
 * PhysicalModelProvider.getRdfString. The model is database SHOP, schema APP, and tables CUSTOMER
 * and ORDERS joined by a primary and a foreign key. When no extension registry exists, platform()
 * first sets one up, filled from the plugin.xml of the containment service bundle and of the
 * provider's bundle. The parsed statements are then scanned for the catalog and for the resources
 * titled CUSTOMER and ORDERS_CUSTOMER. The test checks vendor, titles, description, column count,
 * constraints and the foreign key's target.
 */
package com.ibm.datatools.oslc.physical.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.Test;

import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.ibm.datatools.oslc.core.rdf.RDFUtil;
import com.ibm.datatools.oslc.core.rdf.model.IRDFModel;
import com.ibm.datatools.oslc.domain.IOSLCDomain;

/**
 * A physical data model published as OSLC RDF: the database catalog with its schema, tables,
 * columns, keys and the table a foreign key refers to.
 */
class PhysicalModelProviderTest {

	/**
	 * Namespace of the SQL predicates looked for below; each predicate URI is this string followed
	 * by a local name.
	 */
	private static final String SQL = "http://open-services.net/ns/am/sql#";

	private static void platform() throws Exception {
		// Only the first call builds a registry; later calls find the default provider set at its
		// end and do nothing.
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			// One token serves as both master and user token, and addContribution below must be
			// given the same token.
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token);
			contribute(registry, PhysicalModelProvider.class, "com.ibm.datatools.oslc.physical", token);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		// For a class loaded from a jar, plugin.xml is read at the jar root through a jar: URL;
		// for a class directory, it is read at that directory's root.
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			// Registered under the bundle name, not persisted, with no contribution name or
			// translation bundle.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	private static Column column(PersistentTable table, String name) {
		Column c = SQLTablesFactory.eINSTANCE.createColumn();
		c.setName(name);
		table.getColumns().add(c);
		return c;
	}

	@Test
	void databaseModelBecomesRdf() throws Exception {
		platform();
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SHOP");
		db.setVendor("DB2 UDB");
		db.setVersion("V11.1");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("APP");
		db.getSchemas().add(schema);
		PersistentTable customer = SQLTablesFactory.eINSTANCE.createPersistentTable();
		customer.setName("CUSTOMER");
		customer.setDescription("Who buys");
		schema.getTables().add(customer);
		Column id = column(customer, "ID");
		column(customer, "NAME");
		PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		pk.setName("CUSTOMER_PK");
		// ID is the only key column; the foreign key below names this primary key as its unique
		// constraint.
		pk.getMembers().add(id);
		customer.getConstraints().add(pk);
		PersistentTable order = SQLTablesFactory.eINSTANCE.createPersistentTable();
		order.setName("ORDERS");
		schema.getTables().add(order);
		Column customerId = column(order, "CUSTOMER_ID");
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		fk.setName("ORDERS_CUSTOMER");
		fk.getMembers().add(customerId);
		fk.setUniqueConstraint(pk);
		// Both the key it refers to and its table are set, each pointing at CUSTOMER.
		fk.setReferencedTable(customer);
		order.getConstraints().add(fk);

		// Overriding useUUIDs makes the resource give UUID ids to the elements placed in it; the
		// database is added before serializing.
		XMIResourceImpl resource = new XMIResourceImpl(URI.createURI("shop.dbm")) {
			@Override
			protected boolean useUUIDs() {
				return true;
			}
		};
		resource.getContents().add(db);

		String rdf = new PhysicalModelProvider().getRdfString(db);
		IRDFModel model = RDFUtil.constructModel(rdf);

		Resource catalog = null;
		Set<String> titles = new HashSet<String>();
		Resource customerResource = null;
		Resource fkResource = null;
		// One pass over all statements. The object of a DatabaseCatalog predicate is taken as the
		// catalog, and every dc title is collected along with the subjects titled CUSTOMER and
		// ORDERS_CUSTOMER.
		for (Statement s : model.listStatements()) {
			String p = s.getPredicate().getURI();
			if (p.equals(SQL + "DatabaseCatalog")) {
				catalog = s.getObject().asResource();
			}
			if (p.equals(IOSLCDomain.DC_TITLE)) {
				String title = s.getString();
				titles.add(title);
				if (title.equals("CUSTOMER")) {
					customerResource = s.getSubject();
				} else if (title.equals("ORDERS_CUSTOMER")) {
					fkResource = s.getSubject();
				}
			}
		}
		// The RDF text is the failure message, so a failing run shows the whole document.
		assertNotNull(catalog, rdf);
		assertEquals("DB2 UDB", model.getResource(catalog, SQL + "vendor").asLiteral().getString());
		// containsAll, not equals, so further titled resources in the output do not fail the test.
		assertTrue(titles.containsAll(Set.of("SHOP", "APP", "CUSTOMER", "ID", "NAME", "CUSTOMER_PK", "ORDERS",
				"CUSTOMER_ID", "ORDERS_CUSTOMER")), titles.toString());
		assertEquals("Who buys", model.getResource(customerResource, IOSLCDomain.DC_DESCRIPTION).asLiteral().getString());
		// the table's columns and keys hang from it; the foreign key names the table it refers to
		int columns = 0;
		for (Statement s : model.listStatements()) {
			if (s.getSubject().equals(customerResource) && s.getPredicate().getURI().equals(SQL + "columns")) {
				columns++;
			}
		}
		// Two columns, ID and NAME, hang from CUSTOMER through the columns predicate.
		assertEquals(2, columns);
		assertNotNull(model.getResource(customerResource, SQL + "constraints"));
		RDFNode referenced = model.getResource(fkResource, SQL + "referencedTable");
		assertNotNull(referenced, rdf);
		// The referenced table must be the very resource titled CUSTOMER, not merely another node.
		assertEquals(customerResource, referenced);
	}
}
