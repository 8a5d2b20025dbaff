/*
 * Checks that a federated server's remote database is derived from the server's catalog row and
 * options. Tables shaped like DB2's SYSCAT views are created in an in-memory H2 database and
 * loaded through LUWCatalogDatabase. The server found there is handed to DB2IIAdapterProvider,
 * whose remote server must also be the one the server then holds.
 */
package com.ibm.datatools.db2.luw.remotecatalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogFederatedServer;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogPlugin;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.RelationalRemoteServer;
import com.ibm.db.models.db2.luw.RemoteServer;

/**
 * The remote catalog of a federated server read from the SYSCAT views of the federated database,
 * made as DB2 shapes them in an in-memory H2 database.
 */
class DB2IIAdapterProviderTest {

	@Test
	void aFederatedServersRemoteDatabaseIsTheOneItsDbnameOptionNamesOfItsVendorAndVersion() throws Exception {
		// The plug-in is created only when getDefault reports none, so one already made in the
		// same JVM stays in place.
		if (EnterpriseCatalogPlugin.getDefault() == null)
			new EnterpriseCatalogPlugin(); // the workbench starts it
		// MODE=DB2 turns on H2's DB2 compatibility mode. The in-memory database lasts only while
		// this connection stays open, so the whole test runs inside this try block.
		try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:remotecatalog;MODE=DB2", "db2inst1", "")) {
			try (Statement s = connection.createStatement()) {
				s.execute("CREATE SCHEMA SYSCAT");
				s.execute("CREATE TABLE SYSCAT.WRAPPERS (WRAPNAME VARCHAR(128), LIBRARY VARCHAR(255), REMARKS VARCHAR(254))");
				s.execute("INSERT INTO SYSCAT.WRAPPERS VALUES ('DRDA', 'libdb2drda.so', NULL)");
				s.execute("CREATE TABLE SYSCAT.SERVERS (WRAPNAME VARCHAR(128), SERVERNAME VARCHAR(128), SERVERTYPE VARCHAR(30), SERVERVERSION VARCHAR(18), REMARKS VARCHAR(254))");
				// WRAPNAME DRDA matches the wrapper row, which is why the server's wrapper must be
				// that very wrapper object. SERVERTYPE DB2/UDB and SERVERVERSION 8.2 later come
				// back as vendor "DB2 UDB" and version "V8.2".
				s.execute("INSERT INTO SYSCAT.SERVERS VALUES ('DRDA', 'DB2SRV', 'DB2/UDB', '8.2', 'the sales server')");
				s.execute("CREATE TABLE SYSCAT.SERVEROPTIONS (SERVERNAME VARCHAR(128), OPTION VARCHAR(128), SETTING VARCHAR(2048))");
				// DBNAME is inserted first and is expected as the first option. Its SALESDB, not
				// the server name DB2SRV, becomes the remote database's name.
				s.execute("INSERT INTO SYSCAT.SERVEROPTIONS VALUES ('DB2SRV', 'DBNAME', 'SALESDB'), ('DB2SRV', 'NODE', 'salesnode')");
			}
			LUWCatalogDatabase database = new LUWCatalogDatabase(connection);
			LUWCatalogFederatedServer server = (LUWCatalogFederatedServer) database.getServers().get(0);
			assertEquals("DB2SRV", server.getName());
			assertSame(database.getWrappers().get(0), server.getWrapper());
			assertEquals("SALESDB", ((LUWOption) server.getOptions().get(0)).getValue());

			RemoteServer remoteServer = new DB2IIAdapterProvider().getRemoteServer(server);
			assertSame(remoteServer, server.getRemoteServer());
			ECatRemoteDatabase remoteDatabase = (ECatRemoteDatabase) ((RelationalRemoteServer) remoteServer).getDatabase();
			assertEquals("SALESDB", remoteDatabase.getName());
			assertEquals("DB2 UDB", remoteDatabase.getVendor());
			assertEquals("V8.2", remoteDatabase.getVersion());
			assertInstanceOf(LUWDatabase.class, remoteDatabase.getVendorDatabase());
		}
	}
}
