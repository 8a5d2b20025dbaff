/*
 * Runs the explorer's refresh of a database's accelerator category against services registered for
 * a test vendor. It checks that the refresh creates the listed accelerator with its schema and
 * table. `registerServices` puts a database identifier and a service provider into the global
 * registries. The refresh then obtains the accelerator list and the virtual accelerator's tables
 * from that provider, not from a database. Registration must therefore happen before the category
 * is refreshed.
 */
package com.ibm.datatools.aqt.dse.jobs;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.DatabaseServiceProvider;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableInformations;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableStatistics;
import com.ibm.datatools.aqt.isaomodel2.TTableStatus;
import com.ibm.datatools.aqt.utilities.AbstractListAcceleratorUtility.ListAcceleratorItem;
import com.ibm.datatools.aqt.utilities.DatabaseIdentifier;
import com.ibm.datatools.aqt.utilities.DatabaseIdentifierRegistry;
import com.ibm.datatools.aqt.utilities.ListAcceleratorUtility;
import com.ibm.datatools.aqt.utilities.VirtualAcceleratorsManager;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

class RefresherTest {

	/** Answers a method of the interface with null, false or 0, or with the given answer for the named method. */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, String name, Object answer) {
		// `equals` compares proxies by identity and `hashCode` uses the identity hash, so the
		// proxy behaves consistently as a key. With a null name no method matches, so the
		// `Connection` proxy at the refresh call answers every method with false or null.
		return (T) Proxy.newProxyInstance(RefresherTest.class.getClassLoader(), new Class<?>[] { type }, (p, m, args) ->
				m.getName().equals(name) ? answer : m.getName().equals("equals") ? Boolean.valueOf(p == args[0]) //$NON-NLS-1$
				: m.getName().equals("hashCode") ? Integer.valueOf(System.identityHashCode(p)) //$NON-NLS-1$
				: m.getReturnType() == boolean.class ? Boolean.FALSE : null);
	}

	/** The database's accelerators and their tables as the catalog of a database of the vendor ACCELTEST lists them. */
	private static void registerServices(IConnectionProfile profile) {
		// A single table, SALES.ORDERS, with 1 MB of used disk space and an acceleration status of
		// true; this is what the refresh should show as accelerated.
		TTableInformation orders = IsaoModelFactory.eINSTANCE.createTTableInformation();
		orders.setSchema("SALES"); //$NON-NLS-1$
		orders.setName("ORDERS"); //$NON-NLS-1$
		TTableStatistics statistics = IsaoModelFactory.eINSTANCE.createTTableStatistics();
		statistics.setUsedDiskSpaceInMB(java.math.BigInteger.ONE);
		orders.setStatistics(statistics);
		TTableStatus status = IsaoModelFactory.eINSTANCE.createTTableStatus();
		status.setAccelerationStatus(true);
		orders.setStatus(status);
		final TTableInformations tables = IsaoModelFactory.eINSTANCE.createTTableInformations();
		tables.getTable().add(orders);
		final List<ListAcceleratorItem> accelerators = new ArrayList<ListAcceleratorItem>();
		// The only accelerator the list utility reports, created with the flag true.
		accelerators.add(new ListAcceleratorItem("VACCEL1", true)); //$NON-NLS-1$
		DatabaseServiceProvider provider = new DatabaseServiceProvider() {
			public DatabaseIdentifier getDatabaseIdentifier() {
				return new DatabaseIdentifier() {
					// The profile matches by identity, so only the exact proxy created in the test
					// belongs to this identifier.
					public boolean belongsTo(IConnectionProfile cP) {
						return cP == profile;
					}

					public boolean belongsTo(Database dBase) {
						// A database matches by its vendor, which the test sets to ACCELTEST
						// before building the category.
						return "ACCELTEST".equals(dBase.getVendor()); //$NON-NLS-1$
					}
				};
			}

			@SuppressWarnings("unchecked")
			public <T> T getInstance(Class<T> serviceClass, Object[] args) {
				// The list utility is a proxy whose `getAccelerators` returns the one-item list
				// and whose other methods return null or false.
				if (serviceClass == ListAcceleratorUtility.class)
					return (T) proxy(ListAcceleratorUtility.class, "getAccelerators", accelerators); //$NON-NLS-1$
				// Both methods of this info utility return null.
				if (serviceClass == DWAInfoUtility.class)
					return (T) new DWAInfoUtility() {
						public String[] readDBMembers(IConnectionProfile p, AccelInfo info) {
							return null;
						}

						public AccelInfo getAccelInfo(AbstractAccelerator accelerator) {
							return null;
						}
					};
				// The constructor takes `args[0]` as the connection. `getTables` returns the same
				// one-table list for any accelerator name, the accelerator always exists, and the
				// changing methods do nothing.
				if (serviceClass == VirtualAcceleratorsManager.class)
					return (T) new VirtualAcceleratorsManager((Connection) args[0]) {
						public TTableInformations getTables(String acceleratorName, SubProgressMonitor monitor) {
							return tables;
						}

						public void addVirtualAccelerator(String acceleratorName, String description) {
						}

						public void removeVirtualAccelerator(String acceleratorName, SubProgressMonitor monitor) {
						}

						public boolean isVirtualAcceleratorExisting(String acceleratorName) {
							return true;
						}

						public void addTables(String acceleratorName, List<? extends TTableReference> t, SubProgressMonitor monitor, int recommendationType) {
						}

						public void removeTables(String acceleratorName, List<TTableReference> t, SubProgressMonitor monitor) {
						}

						public void setAcceleration(String acceleratorName, List<? extends TTableReference> t, boolean enable, SubProgressMonitor monitor) {
						}
					};
				// Any other service class yields null.
				return null;
			}
		};
		DatabaseIdentifierRegistry.register(provider.getDatabaseIdentifier());
		DatabaseLookupService.register(provider);
	}

	@Test
	void theExplorersRefreshOfADatabaseListsTheAcceleratedSchemasOfItsAccelerators() throws Exception {
		Display.getDefault(); // model events are fired on the display's thread: this one
		// The profile answers `getName` with ZOS, the same name passed to the refresh below.
		IConnectionProfile profile = proxy(IConnectionProfile.class, "getName", "ZOS"); //$NON-NLS-1$ //$NON-NLS-2$
		registerServices(profile);
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("ZOSLOC"); //$NON-NLS-1$
		db.setVendor("ACCELTEST"); //$NON-NLS-1$
		AcceleratorCategory category = new AcceleratorCategory(profile, db, StoredProcVersion.V5, false);

		// The progress monitor is a `SubMonitor` over a `NullProgressMonitor`, so no progress is
		// shown.
		Refresher.refreshAccelCategory(category, proxy(Connection.class, null, null), "ZOS", false, true, //$NON-NLS-1$
				SubMonitor.convert(new NullProgressMonitor()));

		// The category's child is looked up by the name the list utility reported.
		AbstractAccelerator accelerator = category.getChild("VACCEL1"); //$NON-NLS-1$
		assertNotNull(accelerator);
		assertNotNull(accelerator.getChild("SALES")); //$NON-NLS-1$
		// ORDERS is found under SALES because the virtual accelerators manager returned it with an
		// acceleration status of true.
		assertTrue(accelerator.isTableAlreadyAccelerated("SALES", "ORDERS")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
