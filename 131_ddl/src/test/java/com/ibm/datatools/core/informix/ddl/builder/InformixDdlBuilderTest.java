/*
 * Builds a small Informix model before each test and checks the DDL text that InformixDdlBuilder
 * returns for it. The database definition is resolved once for the class, after
 * DefinitionRegistryStandIn.install() has replaced the registry, and table() uses it to give every
 * column its INTEGER type. Each test gets a model with database stores, schema ann, tables orders
 * and customers, and a callback that records the builder's messages, so the tests can check both
 * the returned statements and the messages written when a statement cannot be made.
 */
package com.ibm.datatools.core.informix.ddl.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.db.models.informix.InformixModelFactory;
import com.ibm.db.models.informix.InformixSynonym;
import com.ibm.db.models.informix.constraints.ConstraintsFactory;
import com.ibm.db.models.informix.constraints.InformixForeignKey;
import com.ibm.db.models.informix.constraints.InformixPrimaryKey;
import com.ibm.db.models.informix.schema.InformixDatabase;
import com.ibm.db.models.informix.schema.SchemaFactory;
import com.ibm.db.models.informix.tables.InformixTable;
import com.ibm.db.models.informix.tables.TablesFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.IEngineeringCallBack;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The statements the Informix DDL generator puts in order, for a model of two tables joined by a
 * foreign key and a synonym.
 */
class InformixDdlBuilderTest {

	private static DatabaseDefinition definition;

	@BeforeAll
	static void definitions() throws Exception {
		// Must come first: getInstance() then answers from the definitions read off the class
		// path's plugin.xml files, keyed by product and version, and gives null if no "Informix"
		// "10.0" definition was found.
		DefinitionRegistryStandIn.install();
		definition = DatabaseDefinitionRegistryImpl.getInstance().getDefinition("Informix", "10.0");
	}

	private Schema schema;
	private InformixTable orders;
	private InformixTable customers;
	/**
	 * JUnit creates a new test instance for each test method by default, so each test starts with
	 * an empty list and a fresh builder.
	 */
	private final List<String> messages = new ArrayList<String>();
	private final InformixDdlBuilder builder = new InformixDdlBuilder();

	/**
	 * Puts the table in the current schema, so it must be called after model() has set schema;
	 * every column becomes INTEGER NOT NULL.
	 */
	private InformixTable table(String name, String... columns) {
		InformixTable table = TablesFactory.eINSTANCE.createInformixTable();
		table.setName(name);
		table.setSchema(schema);
		for (String c : columns) {
			Column column = SQLTablesFactory.eINSTANCE.createColumn();
			column.setName(c);
			column.setContainedType(definition.getPredefinedDataType(definition.getPredefinedDataTypeDefinition("INTEGER")));
			column.setNullable(false);
			table.getColumns().add(column);
		}
		return table;
	}

	@BeforeEach
	void model() {
		// The vendor and version match the key under which the registry holds the definition, so
		// lookups by database find the same definition as definitions() does.
		InformixDatabase database = SchemaFactory.eINSTANCE.createInformixDatabase();
		database.setName("stores");
		database.setVendor("Informix");
		database.setVersion("10.0");
		schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("ann");
		database.getSchemas().add(schema);
		orders = table("orders", "id", "customer");
		// The first assertion expects this value to appear as LOCK MODE ROW at the end of the
		// CREATE TABLE statement.
		orders.setLockMode(2);
		customers = table("customers", "id");
		// Every message the builder writes lands in messages, which the second test counts.
		builder.setEngineeringCallBack(new IEngineeringCallBack() {
			public void writeMessage(String message) {
				messages.add(message);
			}

			public String[] getMessages() {
				return messages.toArray(new String[0]);
			}
		});
	}

	@Test
	void tablesKeysAndSynonymsOfAModel() {
		// Runs of whitespace collapse to single spaces, so the comparison ignores the line breaks
		// and indentation in the builder's output.
		assertEquals("CREATE TABLE ann.orders ( id INTEGER NOT NULL, customer INTEGER NOT NULL ) LOCK MODE ROW",
				builder.createTable(orders, false, true).replaceAll("\\s+", " "));

		// The key on customers.id is what the foreign key on orders.customer points to; the
		// expected text takes the referenced table and column from it.
		InformixPrimaryKey pk = ConstraintsFactory.eINSTANCE.createInformixPrimaryKey();
		pk.setName("customers_pk");
		pk.getMembers().add(customers.getColumns().get(0));
		customers.getConstraints().add(pk);
		InformixForeignKey fk = ConstraintsFactory.eINSTANCE.createInformixForeignKey();
		fk.setName("orders_customer");
		fk.getMembers().add(orders.getColumns().get(1));
		fk.setUniqueConstraint(pk);
		orders.getConstraints().add(fk);
		assertEquals("ALTER TABLE ann.orders ADD CONSTRAINT FOREIGN KEY (customer) REFERENCES ann.customers (id) CONSTRAINT orders_customer",
				builder.addForeignKey(fk, false, true).replaceAll("\\s+", " "));

		InformixSynonym synonym = InformixModelFactory.eINSTANCE.createInformixSynonym();
		synonym.setName("buyers");
		synonym.setSchema(schema);
		synonym.setTable(customers);
		// The synonym statements are compared without collapsing whitespace, so they must match
		// exactly.
		assertEquals("CREATE SYNONYM ann.buyers FOR ann.customers", builder.createSynonym(synonym, false, true));
		assertEquals("DROP SYNONYM ann.buyers", builder.dropSynonym(synonym, false, true));
	}

	@Test
	void aSynonymOrForeignKeyWithoutItsTableGivesNoStatementButAMessage() {
		// This synonym has no table and the foreign key below has no members or referenced key;
		// each call returns null and writes one message, giving two messages, the first naming the
		// synonym as ann.lost.
		InformixSynonym synonym = InformixModelFactory.eINSTANCE.createInformixSynonym();
		synonym.setName("lost");
		synonym.setSchema(schema);
		assertNull(builder.createSynonym(synonym, false, true));
		InformixForeignKey fk = ConstraintsFactory.eINSTANCE.createInformixForeignKey();
		fk.setName("dangling");
		orders.getConstraints().add(fk);
		assertNull(builder.addForeignKey(fk, false, true));
		assertEquals(2, messages.size(), messages.toString());
		assertEquals(true, messages.get(0).contains("ann.lost"), messages.get(0));
	}
}
