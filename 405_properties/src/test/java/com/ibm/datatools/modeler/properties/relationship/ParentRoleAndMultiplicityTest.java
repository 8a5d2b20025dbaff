/*
 * Exercises ParentRoleAndMultiplicity, the property section for the parent end of a foreign key,
 * against small EMF models built in memory. The first test links a foreign key in one table to the
 * primary key of another table in a named schema, and checks that update fills the schema field
 * from that parent. The second test gives a foreign key no relationship annotation and places its
 * schema in a resource of the DataToolsPlugin resource set. It then types a role name, fires a
 * focus-out, and expects the name under the parent role entry of the modeling annotation. Each
 * test makes and disposes its own shell and widget factory.
 */
package com.ibm.datatools.modeler.properties.relationship;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.modeler.properties.TestPlatform;

/**
 * The parent end of a foreign key shows the parent table's schema and keeps the role name typed.
 */
class ParentRoleAndMultiplicityTest {

	@BeforeAll
	static void platform() throws Exception {
		TestPlatform.start();
	}

	@Test
	void showsTheParentSchema() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SHOP"); //$NON-NLS-1$
		PersistentTable customers = SQLTablesFactory.eINSTANCE.createPersistentTable();
		customers.setName("CUSTOMERS"); //$NON-NLS-1$
		PersistentTable orders = SQLTablesFactory.eINSTANCE.createPersistentTable();
		schema.getTables().add(customers);
		schema.getTables().add(orders);
		PrimaryKey parentKey = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		customers.getConstraints().add(parentKey);
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		orders.getConstraints().add(fk);
		// The key reaches the parent table only through its unique constraint, because no
		// referenced table is set. SHOP can therefore only come from the schema of the table that
		// owns the primary key.
		fk.setUniqueConstraint(parentKey);

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			ParentRoleAndMultiplicity parent = new ParentRoleAndMultiplicity(shell, factory, null);
			parent.update(fk, true);

			assertEquals("SHOP", parent.m_schemaNameText.getText()); //$NON-NLS-1$
		} finally {
			// Both the factory and the shell are disposed in the finally block, so a failed
			// assertion still releases the widgets.
			factory.dispose();
			shell.dispose();
		}
	}

	@Test
	void storesARoleNameOnAForeignKeyWithoutRelationshipAnnotation() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		PersistentTable orders = SQLTablesFactory.eINSTANCE.createPersistentTable();
		schema.getTables().add(orders);
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		orders.getConstraints().add(fk);
		Resource r = new XMIResourceImpl(URI.createURI("memory:/role.xmi")); //$NON-NLS-1$
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(r);
		// Unlike the first test, this one places the schema in a resource of the plugin's resource
		// set, through the command manager, before the role name is edited.
		DataToolsPlugin.getDefault().getCommandManager().addContents(r, schema);

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			ParentRoleAndMultiplicity parent = new ParentRoleAndMultiplicity(shell, factory, null);
			parent.update(fk, false);
			parent.m_roleNameText.setText("BUYER"); //$NON-NLS-1$
			// Firing focus-out mimics the user leaving the field after typing. The foreign key had
			// no relationship annotation, so the assertion below only passes if committing the
			// name creates that annotation.
			parent.m_roleNameText.notifyListeners(SWT.FocusOut, new Event());

			assertEquals("BUYER", fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP).getDetails() //$NON-NLS-1$
					.get(RDBCorePlugin.FK_PARENT_ROLE_NAME));
		} finally {
			factory.dispose();
			shell.dispose();
		}
	}
}
