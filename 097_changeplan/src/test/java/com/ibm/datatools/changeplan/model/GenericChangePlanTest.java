package com.ibm.datatools.changeplan.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.changeplan.service.IChangePlanListener;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.ddl.service.changeplan.UserChange;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.apache.internal.derby.ddl.DerbyDdlGenerator;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GenericChangePlanTest {

	@BeforeAll
	static void registry() throws Exception {
		DefinitionRegistryStandIn.install();
		// the containment point the service's connection lookup and the DDL generators read
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(("<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point" //$NON-NLS-1$
				+ " id=\"org.eclipse.datatools.connectivity.sqm.core.logicalContainment\" name=\"containment\"/></plugin>").getBytes("UTF-8")), //$NON-NLS-1$ //$NON-NLS-2$
				ContributorFactorySimple.createContributor("changeplan.test"), false, null, null, DefinitionRegistryStandIn.TOKEN); //$NON-NLS-1$
	}

	/** A Derby database's plan, the one the service holds for it, is its open plan (the object list shows its bar while open). */
	@Test
	void theDatabasesPlanIsOpen() throws Exception {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SAMPLE"); //$NON-NLS-1$
		db.setVendor("Derby"); //$NON-NLS-1$
		db.setVersion("10.1"); //$NON-NLS-1$
		ChangePlan plan = ChangePlanService.createChangePlan("AddEmail", db, "derby.sample"); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(plan instanceof GenericChangePlan);
		assertTrue(plan.isOpen());
	}

	/** Deploy closes the database's open plan: its listeners (the object list, which then hides its plan bar) are told. */
	@Test
	void closingTheOpenPlanTellsItsListeners() throws Exception {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("DEPLOYED"); //$NON-NLS-1$
		db.setVendor("Derby"); //$NON-NLS-1$
		db.setVersion("10.1"); //$NON-NLS-1$
		ChangePlanService.openChangePlan(ChangePlanService.createChangePlan("NewTable", db, "derby.deployed")); //$NON-NLS-1$ //$NON-NLS-2$
		List<IChangePlanListener.Event> events = new ArrayList<IChangePlanListener.Event>();
		ChangePlanService.addActiveChangePlanListener("derby.deployed", events::add); //$NON-NLS-1$
		ChangePlanService.closeChangePlan("derby.deployed"); //$NON-NLS-1$
		assertEquals(Arrays.asList(IChangePlanListener.Event.CLOSE), events);
	}

	/** + on a schema's Tables folder: the plan's new table is in the schema (which holds its tables by a reference that is no containment). */
	@Test
	void aNewTableIsInItsSchema() throws Exception {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SHOP"); //$NON-NLS-1$
		db.setVendor("Derby"); //$NON-NLS-1$
		db.setVersion("10.1"); //$NON-NLS-1$
		Schema sales = SQLSchemaFactory.eINSTANCE.createSchema();
		db.getSchemas().add(sales);
		ChangePlan plan = ChangePlanService.createChangePlan("NewTable", db, "derby.shop"); //$NON-NLS-1$ //$NON-NLS-2$
		UserChange change = plan.createNewObject(new ArrayList<Object>(Arrays.asList(sales)), SQLTablesPackage.eINSTANCE.getPersistentTable());
		assertSame(sales, ((PersistentTable) change.getAfterObject()).getSchema());
	}

	/** + on a database's folder: the plan's new object has a name of its own (its editor's title read null). */
	@Test
	void aNewObjectIsNamed() throws Exception {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("NAMED"); //$NON-NLS-1$
		db.setVendor("Derby"); //$NON-NLS-1$
		db.setVersion("10.1"); //$NON-NLS-1$
		ChangePlan plan = ChangePlanService.createChangePlan("NewSchema", db, "derby.named"); //$NON-NLS-1$ //$NON-NLS-2$
		UserChange change = plan.createNewObject(new ArrayList<Object>(Arrays.asList(db)), SQLSchemaPackage.eINSTANCE.getSchema());
		assertEquals("Schema1", change.getAfterObject().getName()); //$NON-NLS-1$
	}

	/** A Derby table's delta DDL keeps its own index's drop and create, not those of its primary key's index (the key's drop drops it). */
	@Test
	void anAlteredTablesConstraintIndexIsLeftToItsConstraint() {
		Schema sales = SQLSchemaFactory.eINSTANCE.createSchema();
		sales.setName("SALES"); //$NON-NLS-1$
		PersistentTable orders = SQLTablesFactory.eINSTANCE.createPersistentTable();
		orders.setName("ORDERS"); //$NON-NLS-1$
		orders.setSchema(sales);
		PrimaryKey key = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		key.setName("SQL1"); //$NON-NLS-1$
		orders.getConstraints().add(key);
		Index keyIndex = index(orders, "SQL1"); //$NON-NLS-1$
		Index custIndex = index(orders, "ORD_CUST_IX"); //$NON-NLS-1$
		DerbyDdlGenerator derby = new DerbyDdlGenerator();
		String[] ddl = { drop(derby, custIndex), drop(derby, keyIndex), "DROP TABLE \"SALES\".\"ORDERS\"", create(derby, custIndex), //$NON-NLS-1$
				create(derby, keyIndex) };
		assertArrayEquals(new String[] { ddl[0], ddl[2], ddl[3] }, GenericChangePlan.withoutConstraintIndexes(ddl, orders, derby));
	}

	/** A key named in its DDL is backed by an index of a system name on its columns: a second alter leaves that index to the key too. */
	@Test
	void anAlteredTablesKeyIndexOfAnotherNameIsLeftToItsKey() {
		PersistentTable orders = SQLTablesFactory.eINSTANCE.createPersistentTable();
		orders.setName("ORDERS"); //$NON-NLS-1$
		orders.setSchema(SQLSchemaFactory.eINSTANCE.createSchema());
		orders.getSchema().setName("SALES"); //$NON-NLS-1$
		PrimaryKey key = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		key.setName("SQL1"); //$NON-NLS-1$
		org.eclipse.datatools.modelbase.sql.tables.Column id = SQLTablesFactory.eINSTANCE.createColumn();
		id.setName("ID"); //$NON-NLS-1$
		key.getMembers().add(id);
		orders.getConstraints().add(key);
		Index keyIndex = index(orders, "SQL2"); //$NON-NLS-1$
		DerbyDdlGenerator derby = new DerbyDdlGenerator();
		String[] ddl = { drop(derby, keyIndex), "DROP TABLE \"SALES\".\"ORDERS\"", create(derby, keyIndex) }; //$NON-NLS-1$
		assertArrayEquals(new String[] { ddl[1] }, GenericChangePlan.withoutConstraintIndexes(ddl, orders, derby));
	}

	private static String drop(DerbyDdlGenerator derby, Index index) {
		return derby.dropSQLObjects(new SQLObject[] { index }, true, true, new NullProgressMonitor())[0];
	}

	private static String create(DerbyDdlGenerator derby, Index index) {
		return derby.createSQLObjects(new SQLObject[] { index }, true, true, new NullProgressMonitor())[0];
	}

	private static Index index(PersistentTable table, String name) {
		Index index = SQLConstraintsFactory.eINSTANCE.createIndex();
		index.setName(name);
		index.setSchema(table.getSchema());
		index.setTable(table);
		org.eclipse.datatools.modelbase.sql.constraints.IndexMember member = SQLConstraintsFactory.eINSTANCE.createIndexMember();
		org.eclipse.datatools.modelbase.sql.tables.Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName("ID"); //$NON-NLS-1$
		member.setColumn(column);
		index.getMembers().add(member);
		return index;
	}
}
