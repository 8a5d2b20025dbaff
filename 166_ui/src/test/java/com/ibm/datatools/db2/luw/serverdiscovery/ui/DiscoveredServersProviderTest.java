/*
 * Tests that the servers provider closes every statement it prepares on the database's shared
 * connection. The test builds a Connection proxy that records the SQL of each prepared statement
 * and drops it again when that statement is closed. It registers the connection for a new database
 * through a ConnectionInfo proxy and then constructs the provider. The open list must be empty
 * afterwards.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.db2.luw.serverdiscovery.WrapperConfigFile;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.impl.LUWDatabaseImpl;

/**
 * Looking for the servers of a data source runs its statements on the database's shared
 * connection and leaves none of them open.
 */
class DiscoveredServersProviderTest {

	/**
	 * A new empty folder for each test, which holds the Informix wrapper's configuration file.
	 */
	@TempDir
	Path cfg;

	@Test
	void closesEveryStatementItRunsOnTheSharedConnection() throws Exception {
		Path xml = Files.writeString(cfg.resolve("informix.xml"), "<wrapper id=\"informix\" library=\"libdb2informix.so\"/>");
		new UiPlugin();
		String dataSource = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_INFORMIX_DATA_SOURCES;
		// Makes the Informix data source's wrapper configuration known to DataSourceManager before
		// the provider asks for it.
		new DataSourceManager().setWrapperConfigFile(dataSource, new WrapperConfigFile(xml.toFile()));
		// The SQL of each statement that is prepared but not yet closed; a text prepared twice
		// needs two closes.
		List<String> open = new ArrayList<>();
		// Only prepareStatement acts; every other Connection call gives the default of none.
		Connection con = proxy(Connection.class, (p, m, a) -> {
			if (!m.getName().equals("prepareStatement")) //$NON-NLS-1$
				return none(m);
			String sql = (String) a[0];
			open.add(sql);
			// Closing the statement removes its SQL, and executeQuery gives a result set whose
			// next returns false, so each query has no rows.
			return proxy(PreparedStatement.class, (s, sm, sa) -> {
				if (sm.getName().equals("close")) //$NON-NLS-1$
					open.remove(sql);
				if (sm.getName().equals("executeQuery")) //$NON-NLS-1$
					return proxy(ResultSet.class, (r, rm, ra) -> none(rm));
				return none(sm);
			});
		});
		LUWDatabaseImpl db = (LUWDatabaseImpl) LUWFactory.eINSTANCE.createLUWDatabase();
		db.setName("SAMPLE"); //$NON-NLS-1$
		// Hands out the proxy connection as the shared connection of the registered database.
		ConnectionInfo info = proxy(ConnectionInfo.class, (p, m, a) -> m.getName().equals("getSharedConnection") ? con : none(m)); //$NON-NLS-1$
		// The registry method is not public, so it is made accessible and called reflectively.
		Method register = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", ConnectionInfo.class, Database.class); //$NON-NLS-1$
		register.setAccessible(true);
		register.invoke(DatabaseConnectionRegistry.getInstance(), info, db);

		// The constructor alone runs the lookup, and that is enough to prepare and close the
		// statements.
		new DiscoveredServersProvider(db, dataSource);

		assertEquals(List.of(), open);
	}

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/**
	 * Gives false for boolean, 0 for int and null for anything else; a proxied method returning
	 * any other primitive type would fail on the null, so the code under test must not call one.
	 */
	private static Object none(Method m) {
		Class<?> type = m.getReturnType();
		return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
	}
}
