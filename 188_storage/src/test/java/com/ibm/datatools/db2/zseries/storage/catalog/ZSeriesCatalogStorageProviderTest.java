/*
 * Checks that ZSeriesCatalogStorageProvider builds storage groups, database instances and table
 * spaces from catalog rows. It builds a small copy of four SYSIBM catalog tables in an in-memory
 * H2 database and wraps that connection in a ZSeriesCatalogDatabase. It registers the database's
 * connection, then loads storage groups first and database instances after. The later assertSame
 * checks that DB1 points at the SG1 object already created, not at a new one.
 */
package com.ibm.datatools.db2.zseries.storage.catalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;
import com.ibm.db.models.db2.zSeries.CCSIDType;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseType;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import java.sql.Connection;
import java.sql.DriverManager;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.junit.jupiter.api.Test;

/**
 * The storage objects of the z/OS catalog, made in an in-memory H2 database.
 */
class ZSeriesCatalogStorageProviderTest {

	@Test
	void storageGroupsDatabaseInstancesAndTheirTableSpacesAreReadFromTheCatalog() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the named in-memory H2 database alive after its connections
		// close, for as long as the JVM runs. The name zosstorage keeps it apart from the
		// zosmaxparts database of the other test.
		try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:zosstorage;DB_CLOSE_DELAY=-1", "sa", "")) {
			try (Statement s = connection.createStatement()) {
				s.execute("CREATE SCHEMA SYSIBM");
				// Both groups share the VCAT CAT1. The assertSame further down checks that the
				// provider builds one VCAT object and gives it to both groups.
				s.execute("CREATE TABLE SYSIBM.SYSSTOGROUP (NAME VARCHAR(128), VCATNAME VARCHAR(24), CREATOR VARCHAR(128),"
						+ " DATACLAS VARCHAR(24), MGMTCLAS VARCHAR(24), STORCLAS VARCHAR(24))");
				s.execute("INSERT INTO SYSIBM.SYSSTOGROUP VALUES ('SG1', 'CAT1', 'ANN', '', '', ''), ('SG2', 'CAT1', 'BOB', '', '', '')");
				s.execute("CREATE TABLE SYSIBM.SYSVOLUMES (SGNAME VARCHAR(128), VOLID VARCHAR(18))");
				// Only SG1 has volumes, two of them, so the volume list is checked in insertion
				// order. SG2 has none.
				s.execute("INSERT INTO SYSIBM.SYSVOLUMES VALUES ('SG1', 'VOL001'), ('SG1', 'VOL002')");
				s.execute("CREATE TABLE SYSIBM.SYSDATABASE (NAME VARCHAR(24), TYPE CHAR(1), BPOOL CHAR(8), ENCODING_SCHEME CHAR(1),"
						+ " INDEXBP CHAR(8), STGROUP VARCHAR(128), GROUP_MEMBER VARCHAR(24), CREATOR VARCHAR(128))");
				// DB1 has a blank type and encoding U, on SG1. WORK has type W, encoding E and a
				// NULL storage group. These rows drive the work-file and Unicode/EBCDIC asserts
				// below.
				s.execute("INSERT INTO SYSIBM.SYSDATABASE VALUES ('DB1', ' ', 'BP1', 'U', 'BP2', 'SG1', '', 'ANN'), ('WORK', 'W', 'BP0', 'E', 'BP0', NULL, '', 'SYSIBM')");
				s.execute("CREATE TABLE SYSIBM.SYSTABLESPACE (NAME VARCHAR(24), TYPE CHAR(1), LOG CHAR(1), DSSIZE INT, SEGSIZE INT,"
						+ " CLOSERULE CHAR(1), ERASERULE CHAR(1), MAXROWS INT, LOCKRULE CHAR(1), LOCKMAX INT, BPOOL CHAR(8),"
						+ " ENCODING_SCHEME CHAR(1), DBNAME VARCHAR(24), IMPLICIT CHAR(1), STATUS CHAR(1), CREATOR VARCHAR(128))");
				// TS1 and TS2 belong to DB1 and TSW to WORK. TS2's BP3 and LOG 'N' are what
				// getTablespace is checked against.
				s.execute("INSERT INTO SYSIBM.SYSTABLESPACE VALUES ('TS1', ' ', 'Y', 0, 4, 'N', 'N', 255, 'P', 0, 'BP1', 'U', 'DB1', 'N', 'A', 'ANN'),"
						+ " ('TS2', 'L', 'N', 0, 0, 'Y', 'N', 255, 'R', 0, 'BP3', 'E', 'DB1', 'N', 'A', 'ANN'),"
						+ " ('TSW', ' ', 'Y', 0, 0, 'N', 'N', 255, 'P', 0, 'BP0', 'E', 'WORK', 'N', 'A', 'SYSIBM')");
			}
			ZSeriesCatalogDatabase database = new ZSeriesCatalogDatabase(connection);
			database.setName("DSNZ");
			database.setVersion("V9 (New-Function Mode)");
			// The connection is registered before any provider call, through the reflective helper
			// below.
			register(database);
			ZSeriesCatalogStorageProvider provider = new ZSeriesCatalogStorageProvider();

			// The call's return value is not used. The groups are read back from the database
			// object it fills.
			provider.getStorageGroups(database);
			ZSeriesStorageGroup sg1 = database.getStorageGroup("SG1");
			assertEquals(List.of("SG1", "SG2"), names(database.getStorageGroups()));
			assertEquals("CAT1", sg1.getVcat().getName());
			assertSame(sg1.getVcat(), database.getStorageGroup("SG2").getVcat());
			assertEquals(List.of("VOL001", "VOL002"), sg1.getVolumeIds());

			provider.getDBInstances(database);
			// Index 0 is DB1 and index 1 is WORK, the order in which the rows were inserted.
			ZSeriesDatabaseInstance db1 = (ZSeriesDatabaseInstance) database.getDatabaseInstances().get(0);
			assertEquals("DB1", db1.getName());
			assertSame(sg1, db1.getStorageGroup());
			assertEquals(ZSeriesDatabaseType.WORKFILE_LITERAL, ((ZSeriesDatabaseInstance) database.getDatabaseInstances().get(1)).getDatabaseType());
			assertEquals(CCSIDType.UNICODE_LITERAL, db1.getEncodingScheme());
			assertEquals(CCSIDType.EBCDIC_LITERAL, ((ZSeriesDatabaseInstance) database.getDatabaseInstances().get(1)).getEncodingScheme());
			// TSW is absent because its DBNAME is WORK, so only DB1's two table spaces are listed,
			// in insertion order.
			assertEquals(List.of("TS1", "TS2"), names(((ZSeriesCatalogDBInstance) db1).getCatalogTablespaces()));
			ZSeriesTableSpace ts2 = provider.getTablespace(db1, "TS2");
			assertEquals("BP3", ts2.getBufferPoolName());
			assertEquals(false, ts2.isLog());
		}
	}

	/**
	 * Registers the database's connection as the workbench does when a profile connects: one
	 * without filters.
	 */
	private static void register(Database database) throws Exception {
		// Every method of this proxy answers false for a boolean return and 0 for an int return.
		// Every other return, object or not, gets null, which gives a connection info without
		// filters.
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(ConnectionInfo.class.getClassLoader(),
				new Class<?>[] { ConnectionInfo.class }, (proxy, method, args) -> {
					Class<?> type = method.getReturnType();
					return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
				});
		// getDeclaredMethod finds the non-public method declared on DatabaseConnectionRegistry
		// itself. setAccessible lets invoke call it on the shared instance.
		Method registration = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", ConnectionInfo.class, Database.class);
		registration.setAccessible(true);
		registration.invoke(DatabaseConnectionRegistry.getInstance(), info, database);
	}

	/**
	 * Maps each element to its SQLObject name in list order. An element that is not an SQLObject
	 * throws ClassCastException.
	 */
	private static List<String> names(List<?> objects) {
		List<String> names = new ArrayList<String>();
		for (Object o : objects)
			names.add(((SQLObject) o).getName());
		return names;
	}
}
