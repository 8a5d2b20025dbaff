/*
 * Tests that Finish on a data source folder removes that folder's filter from the connection of
 * the wrapper's database. The test builds a catalog database whose statements return empty
 * results, gives it an INFORMIX wrapper, and registers a ConnectionInfo proxy that records each
 * filter key it is asked to remove. It then builds the explorer path of nodes from the wrapper's
 * remote server folder down to the data source, and runs the wizard on that selection.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogWrapper;
import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.RemoteServerFolderNode;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.virtual.DataSourceNode;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.virtual.DiscoveredServersNode;

/**
 * Finish on a data source folder of a wrapper stores or removes the folder's filter in the
 * connection of the wrapper's database.
 */
class FederatedFilterWizardTest {

	@Test
	void finishRemovesTheFilterOfTheDataSourceFolder() throws Exception {
		// Every query run through this statement returns an empty result set.
		Statement empty = proxy(Statement.class, (s, m, a) -> m.getName().equals("executeQuery") ? proxy(ResultSet.class, (r, rm, ra) -> none(rm)) : none(m)); //$NON-NLS-1$
		// The catalog database hands out the empty statement for every createStatement call.
		LUWCatalogDatabase db = new LUWCatalogDatabase(proxy(Connection.class, (p, m, a) -> m.getName().equals("createStatement") ? empty : none(m))); //$NON-NLS-1$
		db.setName("SAMPLE"); //$NON-NLS-1$
		LUWCatalogWrapper wrapper = new LUWCatalogWrapper();
		wrapper.setName("INFORMIX"); //$NON-NLS-1$
		wrapper.setLUWDatabase(db);
		List<String> removed = new ArrayList<>();
		// Records the key of each removeFilter call; every other call gives the default of none.
		ConnectionInfo info = proxy(ConnectionInfo.class, (p, m, a) -> {
			if (m.getName().equals("removeFilter")) //$NON-NLS-1$
				removed.add((String) a[0]);
			return none(m);
		});
		// The registry method is not public, so it is made accessible and called reflectively.
		Method register = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", ConnectionInfo.class, Database.class); //$NON-NLS-1$
		register.setAccessible(true);
		register.invoke(DatabaseConnectionRegistry.getInstance(), info, db);
		// The node path is wrapper, then the remote servers folder, then the discovered folder,
		// then the data source IDS; the wizard finds the wrapper's database by going up this path.
		Object folder = new RemoteServerFolderNode(wrapper, "Remote Servers", "Remote Servers"); //$NON-NLS-1$ //$NON-NLS-2$
		DiscoveredServersNode discovered = new DiscoveredServersNode("Discovered", "Discovered", folder); //$NON-NLS-1$ //$NON-NLS-2$
		DataSourceNode dataSource = new DataSourceNode("IDS", "IDS", discovered); //$NON-NLS-1$ //$NON-NLS-2$

		// createControl needs a parent shell, which is disposed in finally even if an assertion
		// fails.
		Shell shell = new Shell(Display.getDefault());
		try {
			FederatedFilterWizard wizard = new FederatedFilterWizard(new StructuredSelection(dataSource));
			// The pages must exist before the first one can create its control.
			wizard.addPages();
			wizard.getPages()[0].createControl(shell);
			// No filter is entered on the page, so finishing must succeed by removing the filter
			// rather than storing one.
			assertTrue(wizard.performFinish());
		} finally {
			shell.dispose();
		}
		// The key joins the database name, the data source label and the predicate name with "::",
		// for example SAMPLE::IDS::DatatoolsDiscoveredServerFilterPredicate.
		assertEquals(List.of("SAMPLE::IDS::DatatoolsDiscoveredServerFilterPredicate"), removed); //$NON-NLS-1$
	}

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
	}

	private static Object none(Method m) {
		Class<?> type = m.getReturnType();
		return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
	}
}
