/*
 * Runs Oracle UI code outside the workbench on in-memory Oracle models, after the class setup has
 * called OutsideWorkbench.install. One test executes two add-table commands on one schema and
 * undoes the second. The other builds the materialized view section in a shell, drives its widgets
 * with events sent by hand, and reads the view's attributes after the shell is gone.
 */
package com.ibm.datatools.oracle.ui.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.oracle.ui.OutsideWorkbench;
import com.ibm.datatools.oracle.ui.properties.MaterializedView.MVOthers;
import com.ibm.db.models.oracle.MaterializedView;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OracleTable;
import com.ibm.db.models.oracle.OracleTablespace;

/** New Table of an Oracle schema: an Oracle table, uniquely named, INITRANS 1, PCTFREE 10, in the default table tablespace of its database. */
class OracleCommandFactoryTest {

	/** Outside the workbench: the served Oracle definitions, the Oracle model's element factory (670_catalog) and the data tools UI plug-in. */
	@BeforeAll
	static void definitions() throws Exception {
		// install returns at once after its first complete run, so the other test classes that
		// call it share one setup.
		OutsideWorkbench.install();
	}

	@Test
	void addsOracleTablesInTheDefaultTablespaceAndUndoes() throws Exception {
		OracleDatabase database = OracleModelFactory.eINSTANCE.createOracleDatabase();
		database.setVendor("Oracle");
		database.setVersion("11");
		OracleTablespace users = OracleModelFactory.eINSTANCE.createOracleTablespace();
		users.setName("USERS");
		database.getTablespaces().add(users);
		// USERS is both one of the database's tablespaces and its default for tables, which is the
		// tablespace the new table is expected to get.
		database.setDefaultTableTablespace(users);
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SCOTT");
		schema.setDatabase(database);

		IDataToolsCommand first = OracleCommandFactory.INSTANCE.createAddTableCommand("Add Table", schema);
		first.execute(new NullProgressMonitor(), null);
		// The second command is created and run only after the first has run, so the first table
		// is already in the schema when the second one is named.
		IDataToolsCommand second = OracleCommandFactory.INSTANCE.createAddTableCommand("Add Table", schema);
		second.execute(new NullProgressMonitor(), null);

		assertEquals(2, schema.getTables().size());
		OracleTable a = (OracleTable) schema.getTables().get(0);
		OracleTable b = (OracleTable) schema.getTables().get(1);
		assertNotEquals(a.getName(), b.getName());
		assertEquals(1, a.getInitTrans());
		assertEquals(10, a.getPCTFree());
		assertSame(users, a.getTablespace());

		// Undoing only the second command removes its table and leaves the first.
		second.undo(new NullProgressMonitor(), null);
		assertEquals(1, schema.getTables().size());
	}

	/** The other materialized view properties: the refresh mode text and the for update, rewrite and use index check boxes set the attribute they name. */
	@Test
	void materializedViewPropertiesSetTheirAttributes() throws Exception {
		OracleDatabase database = OracleModelFactory.eINSTANCE.createOracleDatabase();
		database.setVendor("Oracle");
		database.setVersion("11");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		database.getSchemas().add(schema);
		MaterializedView view = OracleModelFactory.eINSTANCE.createMaterializedView();
		view.setName("SALES_MV");
		schema.getTables().add(view);

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			Composite parent = new Composite(shell, SWT.NONE);
			// The tests pass false where the widgets are meant to write; the index key list test
			// passes true for a read-only index.
			new MVOthers(parent, factory, null).update(view, false);
			List<Text> texts = new ArrayList<>();
			List<Button> boxes = new ArrayList<>();
			// Children come in creation order, so texts.get(0) is taken as the refresh mode text,
			// and every check box is ticked.
			for (Control c : parent.getChildren()) {
				if (c instanceof Text) {
					texts.add((Text) c);
				} else if (c instanceof Button) {
					boxes.add((Button) c);
				}
			}
			texts.get(0).setText("FAST");
			// setText alone writes nothing; the value is committed by the focus-out listener, so
			// that event is sent by hand.
			texts.get(0).notifyListeners(SWT.FocusOut, new Event());
			for (Button box : boxes) {
				// SWT's setSelection sends no Selection event, so each box is sent one explicitly.
				box.setSelection(true);
				box.notifyListeners(SWT.Selection, new Event());
			}
		} finally {
			shell.dispose();
			factory.dispose();
		}

		// The attributes were written to the model while the widgets lived, so they can be read
		// after disposal.
		assertEquals("FAST", view.getRefreshMode());
		assertTrue(view.isForUpdate());
		assertTrue(view.isRewriteEnabled());
		assertTrue(view.isUseIndex());
		// The name stays SALES_MV: the section's writes touch only the attributes they name.
		assertEquals("SALES_MV", view.getName());
	}
}
