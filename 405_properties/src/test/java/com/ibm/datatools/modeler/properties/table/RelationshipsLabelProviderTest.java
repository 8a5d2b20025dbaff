/*
 * Checks the label of a child table's relationship row when the foreign key knows its parent only
 * through its unique constraint. The test builds schema S, with DEPT holding a primary key and EMP
 * holding a foreign key bound to it, and updates a RelationShipsTable section with EMP. It then
 * asks a RelationshipsLabelProvider built on that section for column 3 of the foreign key's row,
 * and expects the parent name qualified by its schema.
 */
package com.ibm.datatools.modeler.properties.table;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.modeler.properties.TestPlatform;

/**
 * The Relationships tab of a child table names the parent at the other end of a reverse-engineered foreign key, which
 * has its unique constraint (the parent's primary key) and no referenced table.
 */
class RelationshipsLabelProviderTest {

	@BeforeAll
	static void platform() throws Exception {
		TestPlatform.start();
	}

	@Test
	void aChildTablesForeignKeyNamesTheParentOfItsUniqueConstraint() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S"); //$NON-NLS-1$
		PersistentTable dept = SQLTablesFactory.eINSTANCE.createPersistentTable();
		dept.setName("DEPT"); //$NON-NLS-1$
		PersistentTable emp = SQLTablesFactory.eINSTANCE.createPersistentTable();
		emp.setName("EMP"); //$NON-NLS-1$
		schema.getTables().add(dept);
		schema.getTables().add(emp);
		PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		dept.getConstraints().add(pk);
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		emp.getConstraints().add(fk);
		// No referenced table is set, so the name S.DEPT can only come from the table that owns
		// the primary key.
		fk.setUniqueConstraint(pk);

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			RelationShipsTable table = new RelationShipsTable(shell, factory, null);
			// The provider is built on the section after update, so the section already holds EMP
			// when the label is requested.
			table.update(emp, false);
			assertEquals("S.DEPT", new RelationshipsLabelProvider(table).getColumnText(fk, 3)); //$NON-NLS-1$
		} finally {
			factory.dispose();
			shell.dispose();
		}
	}
}
