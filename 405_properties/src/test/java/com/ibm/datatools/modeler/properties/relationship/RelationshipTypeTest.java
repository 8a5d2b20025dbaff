/*
 * Tests RelationshipType, the property section that switches a foreign key between identifying and
 * non-identifying. Each test builds a schema in a resource of the DataToolsPlugin resource set,
 * plus a child table whose primary key and foreign key are given explicit columns, and puts a
 * relationship annotation on the key. It then calls setIdentifying and reads the result back
 * through getIdentifying and the members of the child's primary key. The column and primaryKey
 * helpers attach each new object to its table at once, so every object is contained from the
 * start.
 */
package com.ibm.datatools.modeler.properties.relationship;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.modeler.properties.TestPlatform;

/**
 * Making an identifying relationship non-identifying takes the foreign key's columns out of the
 * child's primary key.
 */
class RelationshipTypeTest {

	@BeforeAll
	static void platform() throws Exception {
		TestPlatform.start();
	}

	private static Column column(PersistentTable table, String name) {
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName(name);
		table.getColumns().add(column);
		return column;
	}

	/**
	 * Members are added in the order given, which the first test relies on when it compares the
	 * remaining key with a one-element list.
	 */
	private static PrimaryKey primaryKey(PersistentTable table, Column... members) {
		PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		pk.getMembers().addAll(Arrays.asList(members));
		table.getConstraints().add(pk);
		return pk;
	}

	@Test
	void nonIdentifyingTakesTheForeignKeyColumnsOutOfTheChildKey() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		Resource r = new XMIResourceImpl(URI.createURI("memory:/relationshipType.xmi")); //$NON-NLS-1$
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(r);
		r.getContents().add(schema);
		PersistentTable customers = SQLTablesFactory.eINSTANCE.createPersistentTable();
		PersistentTable orders = SQLTablesFactory.eINSTANCE.createPersistentTable();
		schema.getTables().addAll(Arrays.asList(customers, orders));
		PrimaryKey parentKey = primaryKey(customers, column(customers, "ID")); //$NON-NLS-1$
		Column orderNo = column(orders, "ORDER_NO"); //$NON-NLS-1$
		Column customer = column(orders, "CUSTOMER"); //$NON-NLS-1$
		// CUSTOMER is in both the child's primary key and the foreign key, the shape of an
		// identifying relationship: ORDERS is keyed on ORDER_NO and CUSTOMER.
		PrimaryKey childKey = primaryKey(orders, orderNo, customer);
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		orders.getConstraints().add(fk);
		fk.getMembers().add(customer);
		fk.setUniqueConstraint(parentKey);
		fk.setReferencedTable(customers);
		// The identifying flag is kept as the string true among the relationship annotation's
		// details.
		fk.addEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP).getDetails()
				.put(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP, "true"); //$NON-NLS-1$

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			RelationshipType type = new RelationshipType(shell, factory, null);
			// Turning the relationship off should remove CUSTOMER, the foreign key's only column,
			// from the child key and leave ORDER_NO in place.
			type.setIdentifying(fk, false);

			assertEquals(Arrays.asList(orderNo), childKey.getMembers());
			// The flag read back must reflect the change as well, not just the key members.
			assertEquals(false, type.getIdentifying(fk));
		} finally {
			factory.dispose();
			shell.dispose();
		}
	}

	@Test
	void aKeyWithoutTheIdentifyingEntryCanBeMadeIdentifying() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		Resource r = new XMIResourceImpl(URI.createURI("memory:/relationshipTypeNoEntry.xmi")); //$NON-NLS-1$
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(r);
		r.getContents().add(schema);
		PersistentTable orders = SQLTablesFactory.eINSTANCE.createPersistentTable();
		schema.getTables().add(orders);
		Column customer = column(orders, "CUSTOMER"); //$NON-NLS-1$
		PrimaryKey childKey = primaryKey(orders, column(orders, "ORDER_NO")); //$NON-NLS-1$
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		orders.getConstraints().add(fk);
		fk.getMembers().add(customer);
		// The annotation exists but has no identifying entry, which is the case where the flag has
		// never been written.
		fk.addEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			RelationshipType type = new RelationshipType(shell, factory, null);
			type.setIdentifying(fk, true);

			assertTrue(type.getIdentifying(fk));
			// Making the relationship identifying adds the foreign key column CUSTOMER to the
			// child key, which held only ORDER_NO before.
			assertTrue(childKey.getMembers().contains(customer));
		} finally {
			factory.dispose();
			shell.dispose();
		}
	}
}
