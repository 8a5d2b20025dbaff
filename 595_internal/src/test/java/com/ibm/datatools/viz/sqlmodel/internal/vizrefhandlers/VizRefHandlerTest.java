/*
 * Checks that the structured references made by the table and column handlers carry their provider
 * kind and resolve, through the shared reference service, to the very same objects. The first test
 * places a database, schema, table and column in an XMI resource joined to the plug-in's resource
 * set. The second resolves a table that belongs to no resource.
 */
package com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;


import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.viz.sqlmodel.internal.TestPlatform;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.ref.StructuredReferenceService;

class VizRefHandlerTest {

	/**
	 * Runs once before the tests, so the platform and its reference service are running when the
	 * handlers are called.
	 */
	@BeforeAll
	static void platform() throws Exception {
		TestPlatform.start();
	}

	/** The references the visualisation keeps of a model's table and column (the kind and URI of each) resolve
	 * back to them through the reference service. */
	@Test
	void tableAndColumnReferencesResolveToTheirObjects() {
		// The table and column are placed inside a schema and database in a resource with a URI,
		// as the objects of a saved model are.
		XMIResourceImpl resource = new XMIResourceImpl(URI.createURI("platform:/resource/p/Sales.dbm")); //$NON-NLS-1$
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("CUSTOMER"); //$NON-NLS-1$
		schema.getTables().add(table);
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName("NAME"); //$NON-NLS-1$
		table.getColumns().add(column);
		resource.getContents().add(db);
		// Adding the resource to the plug-in's shared resource set makes it reachable when the
		// references are resolved.
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(resource);

		// The first argument is passed as null, so each handler builds its reference from the
		// object alone.
		StructuredReference tableRef = TableVizRefHandler.INSTANCE.getStructuredReference(null, table);
		StructuredReference columnRef = ColumnVizRefHandler.INSTANCE.getStructuredReference(null, column);

		assertEquals("table", tableRef.getProviderId()); //$NON-NLS-1$
		assertEquals("column", columnRef.getProviderId()); //$NON-NLS-1$
		// assertSame requires the very instance back, not an equal copy.
		assertSame(table, StructuredReferenceService.getInstance().resolveToDomainElement(null, tableRef));
		assertSame(column, StructuredReferenceService.getInstance().resolveToDomainElement(null, columnRef));
	}

	/** A table not yet in any resource gets a reference of its own that still resolves to it. */
	@Test
	void unsavedTableResolves() {
		// This table sits in no resource and has no URI to build on, yet its reference must still
		// resolve to the same instance.
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("ORDERS"); //$NON-NLS-1$
		StructuredReference ref = TableVizRefHandler.INSTANCE.getStructuredReference(null, table);
		assertSame(table, StructuredReferenceService.getInstance().resolveToDomainElement(null, ref));
	}
}
