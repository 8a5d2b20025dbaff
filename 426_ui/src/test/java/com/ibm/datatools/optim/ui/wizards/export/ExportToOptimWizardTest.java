/*
 * Builds the export wizard outside the workbench on an in-memory SQL model and checks the OEF file
 * it writes. The class setup starts the plug-in's activator on a proxy bundle and opens one shell
 * for all tests. The helpers make tables with named columns and put model elements on a notation
 * diagram. The test builds the wizard from that diagram, creates its tables page in the shell,
 * edits one row through the cell modifier, finishes, and loads the written file back.
 */
package com.ibm.datatools.optim.ui.wizards.export;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.optim.ui.Activator;
import com.ibm.datatools.optim.ui.util.resources.ResourceLoader;
import com.ibm.nex.model.oef.AccessDefinition;
import com.ibm.nex.model.oef.TableMap;
import com.ibm.nex.model.oef.YesNoChoice;
import com.ibm.nex.resource.oef.impl.OEFResourceImpl;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Path;
import java.util.Collections;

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
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

class ExportToOptimWizardTest {

	/**
	 * Parent of the page's controls; it is made after the activator has started and is disposed
	 * once, in close.
	 */
	private static Shell shell;

	/** The plug-in started on a bundle whose root is the built classes, as the resource loader reads its texts and icons there. */
	@BeforeAll
	static void plugin() throws Exception {
		URL root = ResourceLoader.class.getProtectionDomain().getCodeSource().getLocation();
		// Every getEntry call gets the same root, whatever path is asked. hashCode and equals are
		// answered because a proxy that returns null from a method with a primitive result throws
		// NullPointerException; every other method returns null.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class[] { Bundle.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "getEntry": return root;
			case "getSymbolicName": return Activator.PLUGIN_ID;
			case "hashCode": return 1;
			case "equals": return p == a[0];
			default: return null;
			}
		});
		// The context only ever answers getBundle; every other method returns null.
		BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(), new Class[] { BundleContext.class },
				(p, m, a) -> m.getName().equals("getBundle") ? bundle : null);
		// Started directly, without an OSGi framework, and before any wizard page is made.
		new Activator().start(context);
		shell = new Shell(Display.getDefault());
	}

	@AfterAll
	static void close() {
		shell.dispose();
	}

	/**
	 * Columns are added in argument order, so index 0 is the first name given: ID of CUSTOMERS,
	 * while index 1 of ORDERS is CUST.
	 */
	private static PersistentTable table(Schema schema, String name, String... columns) {
		PersistentTable t = SQLTablesFactory.eINSTANCE.createPersistentTable();
		t.setName(name);
		t.setSchema(schema);
		for (String c : columns) {
			Column col = SQLTablesFactory.eINSTANCE.createColumn();
			col.setName(c);
			t.getColumns().add(col);
		}
		return t;
	}

	/**
	 * Each call adds a new node, so an element shown twice gets two nodes on the diagram; the cast
	 * is needed because setElement takes an EObject.
	 */
	private static void show(Diagram diagram, Object element) {
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setElement((org.eclipse.emf.ecore.EObject) element);
		diagram.insertChild(node);
	}

	/** Customers and their orders on a diagram, orders as reference table: the export file holds them with the key between them. */
	@Test
	void exportsTheDiagramTables(@TempDir Path dir) throws Exception {
		// The database and source schema names reappear in the parent's qualified name,
		// SHOP.APP.CUSTOMERS.
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SHOP");
		db.setVendor("DB2 UDB");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("APP");
		schema.setDatabase(db);
		PersistentTable customers = table(schema, "CUSTOMERS", "ID");
		PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		pk.getMembers().add(customers.getColumns().get(0));
		customers.getConstraints().add(pk);
		PersistentTable orders = table(schema, "ORDERS", "NO", "CUST");
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		fk.setName("FK_CUST");
		fk.setEnforced(true);
		// The foreign key's unique constraint is the customers key, which makes CUSTOMERS the
		// parent and ORDERS the child in the written relationship.
		fk.setUniqueConstraint(pk);
		fk.getMembers().add(orders.getColumns().get(1));
		orders.getConstraints().add(fk);
		PersistentTable other = table(schema, "OTHER", "X");
		ForeignKey outside = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		outside.setName("FK_OUT");
		// This key references a primary key that belongs to no table, so its parent is on no
		// diagram and the page is expected to leave FK_OUT out.
		outside.setUniqueConstraint(SQLConstraintsFactory.eINSTANCE.createPrimaryKey());
		other.getConstraints().add(outside);

		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		show(diagram, customers);
		show(diagram, orders);
		// Showing customers a second time gives four nodes for three tables, which the page is
		// expected to count once.
		show(diagram, customers);
		show(diagram, other);

		ExportToOptimWizard wizard = new ExportToOptimWizard(new DiagramEditPart(diagram));
		// the tables page as the wizard adds it (the relationships page asks the workbench for its help)
		wizard.addPages();
		TablesWizardPage page = (TablesWizardPage) wizard.getPages()[0];
		page.createControl(shell);
		try {
			// each table once; the key to a table not on the diagram is not offered
			assertEquals(3, page.m_allTables.size());
			assertEquals(Collections.singleton(fk), page.getAllFks().keySet());
			// Before any input, the start table and target schema are expected to come from the
			// model: CUSTOMERS and its schema APP.
			assertEquals(customers, page.getStartTable());
			assertEquals("APP", page.getTargetSchema());
			// no export file yet
			assertFalse(wizard.canFinish());
			assertEquals(ResourceLoader.ExportLocationMsg, page.getErrorMessage());

			File file = dir.resolve("shop.oef").toFile();
			page.setExportFile(file.getPath());
			page.setTargetSchema("TEST");
			assertTrue(wizard.canFinish());
			assertNull(page.getErrorMessage());
			// Row 1 is edited through the property names: COL_PROPETIES[1] sets the reference flag
			// and [3] the extract limit, as the asserts on the file's second table show. 250 is
			// set before -1 so that the refused value has an earlier one to keep.
			ColCellModifier cells = new ColCellModifier(page);
			cells.modify(page.exportTableViewer.getTable().getItem(1), TablesWizardPage.COL_PROPETIES[1], Boolean.TRUE);
			cells.modify(page.exportTableViewer.getTable().getItem(1), TablesWizardPage.COL_PROPETIES[3], "250");
			cells.modify(page.exportTableViewer.getTable().getItem(1), TablesWizardPage.COL_PROPETIES[3], "-1");
			assertTrue(wizard.performFinish());

			// Content 0 of the loaded resource is the access definition and content 1 the table
			// map.
			OEFResourceImpl res = new OEFResourceImpl(URI.createFileURI(file.getPath()));
			res.load(Collections.emptyMap());
			AccessDefinition ad = (AccessDefinition) res.getContents().get(0);
			assertEquals("CUSTOMERS", ad.getStartTableName());
			assertEquals(YesNoChoice.YES, ad.getTables().get(1).getReference());
			// a negative row limit is refused, the last positive one stays
			assertEquals(250, ad.getTables().get(1).getExtractLimit());
			// The parent name keeps the database and source schema, SHOP.APP.CUSTOMERS, while the
			// child takes the target schema, TEST.ORDERS; the table map's second source qualifier
			// is TEST as well.
			assertEquals("SHOP.APP.CUSTOMERS", ad.getRelationships().get(0).getParentTableName());
			assertEquals("TEST.ORDERS", ad.getRelationships().get(0).getChildTableName());
			assertEquals("TEST", ((TableMap) res.getContents().get(1)).getSourceQualifier2());
		} finally {
			// Disposed in finally, so a failed assertion leaves no page controls in the shared
			// shell.
			page.getControl().dispose();
		}
	}
}
