/*
 * Builds database, index and column models in memory, runs real property sections on them inside a
 * shell and reads back the widgets they laid out. platform() starts TestPlatform once and replaces
 * the database definition registry with a proxy that hands every getDefinition call the DB2 UDB
 * V9.7 definition loaded from a test resource. Each test gets a fresh shell and a database with
 * that vendor and version. show() creates a section's controls, gives it the element as its
 * selection and refreshes it. texts() then collects what the Text widgets show.
 */
package com.ibm.datatools.modeler.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.modeler.properties.column.ColumnTransformOptionDetails;
import com.ibm.datatools.modeler.properties.column.SchemaIdentifierFilter;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.modeler.properties.database.DatabaseDetails;
import com.ibm.datatools.modeler.properties.index.IndexPCTFreeDetails;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.dbdefinition.DatabaseDefinitionPackage;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The sections that lay out the built database, index and column rows: a database's product and version, an index's
 * fill factor, an XML column's schema identifiers and transform option.
 */
class PlacedSectionsTest {

	/** The tabbed page as far as a section uses it, its widget factory; made without its constructor, which reads the workbench's property contributors. */
	static class Page extends TabbedPropertySheetPage {
		/**
		 * Set by show() itself, since the page is allocated without a constructor and so starts
		 * with no factory.
		 */
		TabbedPropertySheetWidgetFactory factory;

		Page() {
			// Never runs in these tests, because show() allocates the page bare; super(null) only
			// satisfies the superclass constructor.
			super(null);
		}

		/**
		 * Every section shown here builds its widgets with the factory show() stored, not one of
		 * the page's own.
		 */
		public TabbedPropertySheetWidgetFactory getWidgetFactory() {
			return factory;
		}
	}

	private Shell shell;
	private Database database;

	@BeforeAll
	static void platform() throws Exception {
		TestPlatform.start();
		// Reading eINSTANCE initialises and registers the dbdefinition EMF package before the
		// definition's .xmi file is loaded below.
		DatabaseDefinitionPackage.eINSTANCE.getName();
		// The constructor taking five strings and the file URL is reached through
		// getDeclaredConstructor and setAccessible rather than called directly.
		Constructor<DatabaseDefinitionImpl> create = DatabaseDefinitionImpl.class.getDeclaredConstructor(String.class, String.class,
				String.class, String.class, String.class, URL.class);
		create.setAccessible(true);
		URL file = PlacedSectionsTest.class.getClassLoader().getResource("runtime/vendors/DB2 UDB_9.7/DB2 UDB_9.7.xmi"); //$NON-NLS-1$
		// The resource path holds spaces, which are escaped as %20 so the string is a valid URL
		// for the definition to load from.
		DatabaseDefinition definition = create.newInstance("DB2 UDB", "V9.7", "DB2 UDB", "DB2 UDB", "V9.7", new URL(file.toString().replace(" ", "%20"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
		// Whatever its arguments, every getDefinition call gets this one definition, and every
		// other registry method returns null.
		DatabaseDefinitionRegistryImpl.INSTANCE = (DatabaseDefinitionRegistry) Proxy.newProxyInstance(
				DatabaseDefinitionRegistry.class.getClassLoader(), new Class<?>[] { DatabaseDefinitionRegistry.class },
				(proxy, method, args) -> method.getName().equals("getDefinition") ? definition : null); //$NON-NLS-1$
	}

	@BeforeEach
	void open() {
		// A new shell for each test keeps one section's widgets out of the next test's texts() and
		// combos; close() disposes it with all its children.
		shell = new Shell(Display.getDefault());
		database = SQLSchemaFactory.eINSTANCE.createDatabase();
		// Vendor and version are the same strings the definition was built with.
		database.setVendor("DB2 UDB"); //$NON-NLS-1$
		database.setVersion("V9.7"); //$NON-NLS-1$
	}

	@AfterEach
	void close() {
		shell.dispose();
	}

	@Test
	void databaseShowsItsProductAndVersion() throws Exception {
		show(new DatabaseDetails(), database);
		// The list must hold exactly these two texts in this order, so an extra or reordered Text
		// in the database section fails the test.
		assertEquals(List.of("DB2 UDB", "V9.7"), texts(shell)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void indexShowsItsFillFactor() throws Exception {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setDatabase(database);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setSchema(schema);
		Index index = SQLConstraintsFactory.eINSTANCE.createIndex();
		// The index belongs to a schema of the test database and to a table in that schema, so it
		// is as fully placed as the XML column below.
		index.setSchema(schema);
		index.setTable(table);
		index.setFillFactor(20);
		show(new IndexPCTFreeDetails(), index);
		// contains rather than equals lets other Text widgets sit beside the fill factor; the
		// whole list goes into the failure message.
		assertTrue(texts(shell).contains("20"), texts(shell).toString()); //$NON-NLS-1$
	}

	@Test
	void columnOfATableWithoutSchemaGetsNoSchemaIdentifiers() {
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		// The table has no schema, so nothing links the column to a database, and the filter turns
		// it down.
		column.setTable(SQLTablesFactory.eINSTANCE.createPersistentTable());
		assertFalse(new SchemaIdentifierFilter().select(column));
	}

	@Test
	void xmlColumnOfDB2_9_7GetsItsSchemaIdentifiersAndTransformOption() throws Exception {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setDatabase(database);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setSchema(schema);
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setTable(table);
		column.setContainedType(SQLDataTypesFactory.eINSTANCE.createXMLDataType());
		assertTrue(new SchemaIdentifierFilter().select(column));
		// The registry proxy returns the same definition for V9.7 and V8.2, so this change of
		// answer follows the database's own version string alone.
		database.setVersion("V8.2"); //$NON-NLS-1$
		assertFalse(new SchemaIdentifierFilter().select(column));

		// The transform option section is shown for the column while the database is still at
		// V8.2.
		show(new ColumnTransformOptionDetails(), column);
		List<CCombo> combos = new ArrayList<CCombo>();
		// Looks one level below the shell's children, where the section's combos sit inside a
		// composite; every direct child of the shell is cast to Composite, so any other kind of
		// control there throws.
		for (Control control : shell.getChildren())
			for (Control child : ((Composite) control).getChildren())
				if (child instanceof CCombo)
					combos.add((CCombo) child);
		// The first combo found must be visible and show the XML attribute option text from
		// ResourceLoader.
		assertTrue(combos.get(0).getVisible());
		assertEquals(ResourceLoader.COL_XML_ATTRIBUTE_OPTION_TEXT, combos.get(0).getText());
	}

	/**
	 * Runs a section through the same calls, in the same order, as the test page would:
	 * createControls, then setInput with a one-item selection, then refresh.
	 */
	private void show(AbstractDMDetailsSection section, Object element) throws Exception {
		// Unsafe is looked up by name, and its allocateInstance makes a Page without running any
		// constructor, so TabbedPropertySheetPage's own setup never runs.
		Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Page page = (Page) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, Page.class); //$NON-NLS-1$
		page.factory = new TabbedPropertySheetWidgetFactory();
		section.createControls(shell, page);
		// The site answers only getId, with the property sheet view's id; the part answers only
		// getSite, with that site, and every other call on either returns null.
		IWorkbenchPartSite site = (IWorkbenchPartSite) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IWorkbenchPartSite.class },
				(proxy, method, args) -> "getId".equals(method.getName()) ? "org.eclipse.ui.views.PropertySheet" : null); //$NON-NLS-1$ //$NON-NLS-2$
		IWorkbenchPart part = (IWorkbenchPart) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IWorkbenchPart.class },
				(proxy, method, args) -> "getSite".equals(method.getName()) ? site : null); //$NON-NLS-1$
		section.setInput(part, new StructuredSelection(element));
		section.refresh();
	}

	/**
	 * Searches depth first in child order, keeping each Text's value and descending into other
	 * composites; other controls are skipped.
	 */
	private static List<String> texts(Composite composite) {
		List<String> all = new ArrayList<String>();
		for (Control control : composite.getChildren()) {
			if (control instanceof Text)
				all.add(((Text) control).getText());
			else if (control instanceof Composite)
				all.addAll(texts((Composite) control));
		}
		return all;
	}
}
