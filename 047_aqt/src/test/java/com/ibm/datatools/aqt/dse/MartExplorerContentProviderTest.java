/*
 * Builds a small accelerator tree in memory and checks how the explorer's content provider walks
 * it. The `profile` proxy gives a disconnected connection profile, and `table` makes accelerated
 * tables that are added under one accelerator. The test registers its category with the shared
 * `AcceleratorRoot` singleton first, because the provider resolves a database's children from
 * there. The `finally` block removes the category again, so later tests see an empty root.
 */
package com.ibm.datatools.aqt.dse;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableStatistics;
import com.ibm.datatools.aqt.isaomodel2.TTableStatus;

import java.lang.reflect.Proxy;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

class MartExplorerContentProviderTest {

	/** A connection profile of the name, not connected. */
	private static IConnectionProfile profile(String name) {
		// A dynamic proxy over the interface: it answers the name, a disconnected state, a hash
		// code from the name and identity equality, and null for every other method.
		return (IConnectionProfile) Proxy.newProxyInstance(MartExplorerContentProviderTest.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getName": //$NON-NLS-1$
						return name;
					case "getConnectionState": //$NON-NLS-1$
						return IConnectionProfile.DISCONNECTED_STATE;
					case "hashCode": //$NON-NLS-1$
						return name.hashCode();
					case "equals": //$NON-NLS-1$
						return proxy == args[0];
					default:
						return null;
					}
				});
	}

	/**
	 * The specification and the information get the same schema and name, 12 MB of used disk space
	 * and an acceleration status of true, so the table counts as accelerated.
	 */
	private static AcceleratedTable table(String schema, String name) {
		TTableSpecification spec = IsaoModelFactory.eINSTANCE.createTTableSpecification();
		spec.setSchema(schema);
		spec.setName(name);
		TTableInformation info = IsaoModelFactory.eINSTANCE.createTTableInformation();
		info.setSchema(schema);
		info.setName(name);
		TTableStatistics statistics = IsaoModelFactory.eINSTANCE.createTTableStatistics();
		statistics.setUsedDiskSpaceInMB(new java.math.BigInteger("12")); //$NON-NLS-1$
		info.setStatistics(statistics);
		TTableStatus status = IsaoModelFactory.eINSTANCE.createTTableStatus();
		status.setAccelerationStatus(true);
		info.setStatus(status);
		return new AcceleratedTable(spec, info, 1000);
	}

	@Test
	void aDatabaseShowsItsAcceleratorsAndTheirAcceleratedSchemas() {
		Display.getDefault(); // model events are fired on the display's thread: this one
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("DB1"); //$NON-NLS-1$
		AcceleratorCategory category = new AcceleratorCategory(profile("DB1"), db, StoredProcVersion.V5, false); //$NON-NLS-1$
		// Registering under the database is what makes `getChildren(db)` find the category, and it
		// is undone in the `finally` block.
		AcceleratorRoot.getInstance().addChild(db, category);
		Accelerator accelerator = new Accelerator("ACCEL1", category); //$NON-NLS-1$
		category.addChild(accelerator);
		accelerator.addChild(table("SALES", "ORDERS")); //$NON-NLS-1$ //$NON-NLS-2$
		accelerator.addChild(table("SALES", "ITEMS")); //$NON-NLS-1$ //$NON-NLS-2$
		accelerator.addChild(table("HR", "STAFF")); //$NON-NLS-1$ //$NON-NLS-2$

		MartExplorerContentProvider provider = new MartExplorerContentProvider();
		try {
			assertArrayEquals(new Object[] { category }, provider.getChildren(db));
			assertArrayEquals(new Object[] { accelerator }, provider.getChildren(category));
			Object[] schemas = provider.getChildren(accelerator);
			// Three tables in two schemas, SALES (ORDERS, ITEMS) and HR (STAFF), give two schema
			// children, because tables of the same schema share one node.
			assertEquals(2, schemas.length);
			AcceleratedSchema sales = accelerator.getChild("SALES"); //$NON-NLS-1$
			assertEquals(2, sales.getChildren().length);
			// HR.STAFF was added and HR.PAY was not, so the lookup must match both the schema and
			// the name.
			assertTrue(accelerator.isTableAlreadyAccelerated("HR", "STAFF")); //$NON-NLS-1$ //$NON-NLS-2$
			assertFalse(accelerator.isTableAlreadyAccelerated("HR", "PAY")); //$NON-NLS-1$ //$NON-NLS-2$
			assertSame(category, provider.getParent(accelerator));
		} finally {
			// The provider is disposed before the category leaves the root, inside `finally`, so a
			// failed assertion still leaves the singleton as it was.
			provider.dispose();
			AcceleratorRoot.getInstance().removeChild(db);
		}
	}
}
